/*
 * Shows one merchandise item and lets the user choose a specification and pay for it. getData
 * fetches the item from "/api/foundation/merchandise/1", then fills the image, name, rich-text
 * introduction and a two-column grid of specifications. mList is shared with the adapter. Tapping
 * a row changes the price views and the id field, and pay() reads both of them. pay() posts a
 * signed request to "/api/foundation/pay", saves the returned order id and price, opens the order
 * screen with the returned H5 URL and closes this one.
 */
package com.lornelio.musician.simulated;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.R;
import com.lornelio.musician.bean.MusicBaseDetail;
import com.lornelio.musician.bean.MusicBaseDetails;
import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.utils.Md5Util;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.SharedPUtil;
import com.lornelio.musician.utils.StringUtils;
import com.lornelio.musician.devices.presenter.TimeUtil;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class MusicBaseDetailActivity extends BaseActivity {
    /**
     * The adapter holds this same list instance, so adding to it and calling notifyDataSetChanged
     * is how rows appear. It stays empty until getData succeeds.
     */
    private List<MusicBaseDetails> mList = new ArrayList<>();
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.imageView)
    ImageView mv;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.tv3)
    TextView price2;
    @BindView(R.id.pay)
    TextView pay;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.content)
    TextView content;
    MusicBaseDetailActivity.MusicBaseDetailAdapter musicBaseDetailAdapter;
    /**
     * The id of the selected specification. It is set to the first one on load and to the tapped
     * one on each click, and it is 0 until data arrives.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_musicbasedetail);
        super.onCreate(savedInstanceState);
        // Both values are taken once for each activity instance, so every pay() call from this
        // screen signs and sends the same gettimechuo and sjStr.
        gettimechuo = TimeUtil.gettimechuo();
        sjStr = StringUtils.generateShortUuid();
        // Two columns, filled row by row: specifications 0 and 1 share the first row.
        mRv.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
        musicBaseDetailAdapter = new MusicBaseDetailActivity.MusicBaseDetailAdapter(this, mList);
        mRv.setAdapter(musicBaseDetailAdapter);
        // Listeners are attached right after, so a tap on pay before the response arrives sends id
        // 0.
        getData();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
    }

    private void getData() {
        NetUtils.getFormData("/api/foundation/merchandise/1", new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon object) {
                final MusicBaseDetail musicBaseDetail = JSONObject.parseObject(object.getData(), MusicBaseDetail.class);
                // The callback changes the list and id directly, while all view changes go through
                // runOnUiThread below.
                mList.addAll(musicBaseDetail.getSpecifications());
                // Clears every flag and then marks the first entry, so exactly one row is checked
                // and highlighted. This needs at least one specification.
                for (MusicBaseDetails musicBaseDetail2 : mList) {
                    musicBaseDetail2.setCheck(false);
                }
                mList.get(0).setCheck(true);
                id = mList.get(0).getId();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skips view work if the activity is closing or destroyed before the
                        // response arrives.
                        if (isFinishing() || isDestroyed()) return;
                        Glide.with(MusicBaseDetailActivity.this).asBitmap().load(musicBaseDetail.getPicture()).into(mv);
                        title.setText(musicBaseDetail.getMerchandiseName());
                        // The result is kept in the richText field, bound to this Runnable.
                        richText = RichText.from(musicBaseDetail.getIntroduce())
                                .autoFix(true) // 自动修复不规范的标签
                                .autoPlay(true)
                                .resetSize(false)
                                .bind(this)
                                .into(content);
                        // Shows the first specification's prices, which matches the id chosen
                        // above.
                        price.setText(StringUtils.m2(mList.get(0).getPrice()));
                        price2.setText(StringUtils.m2(mList.get(0).getOriginalPrice()));
                        // The font is loaded from assets on each call and applied to both price
                        // views.
                        Typeface fontFa = Typeface.createFromAsset(getAssets(), "font/test_pay.ttf");
                        price.setTypeface(fontFa);
                        price2.setTypeface(fontFa);
                        musicBaseDetailAdapter.notifyDataSetChanged();
                    }
                });

            }

            // Failures are ignored, so the screen stays without data.
            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    long gettimechuo;
    String sjStr;
    String signature;

    private void pay() {
        try {
            // For example, id 7, price text "99.00", gettimechuo 1000 and sjStr "ab" concatenate
            // to "799.001000ab". If the call throws, signature keeps its earlier value, or null on
            // the first call.
            signature = Md5Util.get(id + price.getText().toString().trim() + gettimechuo + sjStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
            object.put("nonceStr", sjStr);
            // The price is read back from the TextView, so it is the same formatted string that
            // went into the signature.
            object.put("price", price.getText().toString().trim());
            object.put("signature", signature);
            object.put("timestamp", gettimechuo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetUtils.postFormData("/api/foundation/pay", object, new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon object) {
                // The response data is parsed with the bean type declared in TestOrderPayActivity.
                final TestOrderPayActivity.payBean pay = JSONObject.parseObject(object.getData(), TestOrderPayActivity.payBean.class);
                // The order id and price are stored under these keys so they can be read after
                // this activity finishes.
                SharedPUtil.setInt("musicBasePayOrderId", pay.getId());
                SharedPUtil.setString("musicBasePrice", price.getText().toString().trim());
                // The price passed on is again the displayed text of the selected specification.
                startActivity(MusicianApp.buildOrderIntent(pay.getH5Url(), price.getText().toString().trim(), 3, pay.getId()));
                // Closing here means back navigation from the order screen does not return to this
                // item.
                finish();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    private RichText richText;

    /**
     * A non-static inner class, so its click handler can write the activity's price views and id
     * field directly.
     */
    public class MusicBaseDetailAdapter extends RecyclerView.Adapter<MusicBaseDetailAdapter.Holder> {

        private final FragmentActivity mActivity;
        private final List<MusicBaseDetails> mList;

        public MusicBaseDetailAdapter(FragmentActivity activity, List<MusicBaseDetails> employee) {
            this.mActivity = activity;
            this.mList = employee;
        }

        @NonNull
        @Override
        public MusicBaseDetailAdapter.Holder onCreateViewHolder(@NonNull android.view.ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_musicbase_details, parent, false);
            return new MusicBaseDetailAdapter.Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MusicBaseDetailAdapter.Holder holder, int position) {
            holder.tv.setText(mList.get(position).getSpecificationName());
            // The check flag chooses the green background and text color, otherwise black
            // background and grey text.
            if (mList.get(position).isCheck()) {
                holder.tv.setBackground(MusicBaseDetailActivity.this.getDrawable(R.drawable.rectangle_37_green));
                holder.tv.setTextColor(MusicBaseDetailActivity.this.getResources().getColor(R.color.color_28ddb6));
            } else {
                holder.tv.setBackground(MusicBaseDetailActivity.this.getDrawable(R.drawable.rectangle_37_black));
                holder.tv.setTextColor(MusicBaseDetailActivity.this.getResources().getColor(R.color.color_B2B4B5));
            }
            // A new listener is set on each bind and captures the bound position.
            // notifyDataSetChanged rebinds every row, so positions stay current.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Keeps single selection: all flags are cleared before the tapped one is set.
                    for (MusicBaseDetails musicBaseDetail : mList) {
                        musicBaseDetail.setCheck(false);
                    }
                    mList.get(position).setCheck(true);
                    // This goes through the activity's field, which holds this same adapter
                    // instance, so every row redraws with the new highlight.
                    musicBaseDetailAdapter.notifyDataSetChanged();
                    price.setText(StringUtils.m2(mList.get(position).getPrice()));
                    price2.setText(StringUtils.m2(mList.get(position).getOriginalPrice()));
                    Typeface fontFa = Typeface.createFromAsset(getAssets(), "font/test_pay.ttf");
                    price.setTypeface(fontFa);
                    price2.setTypeface(fontFa);
                    // id is updated together with the price text, so the next pay() call signs the
                    // tapped specification.
                    id = mList.get(position).getId();
                }
            });

        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        /**
         * Caches the item's TextView so binding does not look it up again.
         */
        public class Holder extends RecyclerView.ViewHolder {
            TextView tv;

            public Holder(View itemView) {
                super(itemView);
                tv = (TextView) itemView.findViewById(R.id.tv);
            }
        }

    }

    @Override
    protected void setStatusBar() {
        //更改状态栏颜色
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.getDecorView().setSystemUiVisibility(flag);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getColor(R.color.transparent));
            // The window background is set explicitly so the area behind the transparent status
            // bar shows this drawable.
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.bkcolor));
            View decorView = window.getDecorView();
        }
    }

    @Override
    public int getActionBarColor() {
        // Alpha 00, so the action bar color is fully transparent.
        return Color.parseColor("#00000000");
    }
}
