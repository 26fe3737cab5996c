/*
 * Shows an exam order summary built from Intent extras and pays for it. onCreate fills the level,
 * unit and up to five music slots, hiding slots whose text matches the fixed literal, creates a
 * timestamp and nonce for this screen, and asks the server for the price list. getData finds the
 * entry whose gradeId equals typeNum and shows its price. pay signs id, price text, timestamp and
 * nonce with MD5, posts the order and, on success, stores the order id and price, opens the
 * returned URL through an order intent and closes this screen.
 */
package com.lornelio.musician.simulated;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.R;
import com.lornelio.musician.bean.MusicBook;
import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.dialog.TestMusicGzDialog;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.utils.Md5Util;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.SharedPUtil;
import com.lornelio.musician.utils.StringUtils;
import com.lornelio.musician.devices.presenter.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class TestOrderPayActivity extends BaseActivity {

    @BindView(R.id.view1)
    RelativeLayout view1;
    @BindView(R.id.view2)
    RelativeLayout view2;
    @BindView(R.id.view3)
    RelativeLayout view3;
    @BindView(R.id.view4)
    RelativeLayout view4;
    @BindView(R.id.view5)
    RelativeLayout view5;
    @BindView(R.id.music1)
    TextView music1;
    @BindView(R.id.music2)
    TextView music2;
    @BindView(R.id.music3)
    TextView music3;
    @BindView(R.id.music4)
    TextView music4;
    @BindView(R.id.music5)
    TextView music5;
    /**
     * The music strings and typeStr, dwStr come from Intent extras; priceNum stays null until
     * getData finds a matching grade.
     */
    private String musicStr1, musicStr2, musicStr3, musicStr4, musicStr5, typeStr, dwStr, priceNum;
    private int typeNum;
    @BindView(R.id.tv1)
    TextView dw;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.pay)
    TextView pay;
    @BindView(R.id.tv_gz)
    TextView gz;
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.tv_title_bar)
    TextView title;
    @BindView(R.id.mv_gz)
    ImageView mv;
    /**
     * The timestamp, nonce and id are fixed once in onCreate, so repeated pay taps on this screen
     * sign with the same three values.
     */
    long gettimechuo;
    String sjStr, signature;
    int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so it exists when the base class's onCreate
        // runs; the bound views are used right after that call.
        setContentView(R.layout.activity_testorderpay);
        super.onCreate(savedInstanceState);

        title.setText("订单支付");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pay.setOnClickListener(v -> pay());

        Intent intent = getIntent();
        // yqType and typeNum fall back to 1 when the Intent lacks them.
        yqType = intent.getIntExtra("yqType", 1);
        musicList = intent.getStringArrayListExtra("musicList");
        dwStr = intent.getStringExtra("dw");
        typeNum = intent.getIntExtra("typeNum", 1);
        typeStr = intent.getStringExtra("typeStr");
        musicStr1 = intent.getStringExtra("music1");
        musicStr2 = intent.getStringExtra("music2");
        musicStr3 = intent.getStringExtra("music3");
        musicStr4 = intent.getStringExtra("music4");
        musicStr5 = intent.getStringExtra("music5");
        dw.setText(dwStr);
        // Example: typeNum 3 shows "lv.3" in the bundled font.
        type.setText("lv." + typeNum);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/test_pay.ttf");
        type.setTypeface(typeface);

        // Each of the five slots is handled alike: matching the literal hides its whole row,
        // anything else is shown as text.
        if (musicStr1.equals("请选择")) {
            view1.setVisibility(View.GONE);
        } else {
            music1.setText(musicStr1);
        }

        if (musicStr2.equals("请选择")) {
            view2.setVisibility(View.GONE);
        } else {
            music2.setText(musicStr2);
        }

        if (musicStr3.equals("请选择")) {
            view3.setVisibility(View.GONE);
        } else {
            music3.setText(musicStr3);
        }

        if (musicStr4.equals("请选择")) {
            view4.setVisibility(View.GONE);
        } else {
            music4.setText(musicStr4);
        }

        if (musicStr5.equals("请选择")) {
            view5.setVisibility(View.GONE);
        } else {
            music5.setText(musicStr5);
        }

        // The rule icon switches to the top image while the dialog is open and back to the bottom
        // image when the dialog calls its callback.
        gz.setOnClickListener(v -> {
            mv.setImageResource(R.mipmap.icon_test_top);
            new TestMusicGzDialog(data -> mv.setImageResource(R.mipmap.icon_test_bottom), "计价规则")
                    .show(getSupportFragmentManager(), "计价规则");

        });
        // The timestamp and the short random nonce go into both the signature and the request
        // body, so they must be the same values in each.
        gettimechuo = TimeUtil.gettimechuo();
        sjStr = StringUtils.generateShortUuid();
        // The order id is the level offset by 100; for example typeNum 3 gives id 103.
        id = typeNum + 100;
        getData();
    }

    List<MusicBook> musicBookListAll = new ArrayList<>();

    private void getData() {
        NetUtils.getFormData("/api/mock/price", new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon rc) {
                // The price list is parsed as a JSON array of MusicBook.
                musicBookListAll = JSONObject.parseArray(rc.getData(), MusicBook.class);
                for (MusicBook musicBook : musicBookListAll) {
                    // Only the first entry whose gradeId equals typeNum is used; the loop stops
                    // there, and with no match the price field and priceNum stay unset.
                    if (musicBook.getGradeId() == typeNum) {
                        priceNum = StringUtils.m2(musicBook.getPrice());
                        // The price is written on the UI thread because the network callback may
                        // arrive on another thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                price.setText(priceNum);
                                Typeface typeface = Typeface.createFromAsset(getAssets(), "font/test_pay.ttf");
                                price.setTypeface(typeface);
                            }
                        });
                        break;
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * yqType becomes instrumentType in the request, and musicList's size is sent as musicNum.
     */
    int yqType;
    ArrayList<String> musicList = new ArrayList<>();

    private void pay() {

        try {
            // The MD5 input is plain string concatenation: for id 103 it is "103" followed by the
            // shown price text, the timestamp digits and the nonce. The signature takes the
            // TextView's text while the body sends priceNum; both come from the same getData
            // result once the price has loaded.
            signature = Md5Util.get(id
                    + price.getText().toString().trim() + gettimechuo + sjStr
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Field names here are the keys of the request body; each value is read from fields that
        // onCreate and getData set.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("grade", typeStr);
            jsonObject.put("gradeId", typeNum);
            jsonObject.put("id", id);
            jsonObject.put("instrumentType", yqType);
            jsonObject.put("musicList", musicList);
            jsonObject.put("musicNum", musicList.size());
            jsonObject.put("nonceStr", sjStr);
            jsonObject.put("price", priceNum);
            jsonObject.put("signature", signature);
            jsonObject.put("testCo", dwStr);
            jsonObject.put("timestamp", gettimechuo);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The response data is parsed as a payBean holding the new order's id and the page URL for
        // payment.
        NetUtils.postFormData("/api/mock/exam/pay", jsonObject, new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon rc) {
                payBean payBean = JSONObject.parseObject(rc.getData(), payBean.class);
                // The order id and price are kept in shared preferences so later screens can read
                // them after this activity finishes.
                SharedPUtil.setInt("payOrderId", payBean.getId());
                SharedPUtil.setString("testPrice", priceNum);
                // finish follows startActivity, so backing out of the payment page does not return
                // to this summary.
                startActivity(MusicianApp.buildOrderIntent(payBean.getH5Url(), priceNum, 1, payBean.getId()));
                finish();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Holds the pay response fields id and h5Url, filled by fastjson through the public getters
     * and setters.
     */
    public static class payBean {
        private int id;
        private String h5Url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getH5Url() {
            return h5Url;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }
    }
}
