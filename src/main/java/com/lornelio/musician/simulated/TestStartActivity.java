/*
 * Shows a confirmation screen before a mock exam is exchanged. onCreate reads the grade name,
 * level, dw text, remaining count and chosen songs from the intent extras, fills the header, and
 * calls refhView to lay out up to five song rows. Tapping next opens TestStartDialog. Only its ok
 * callback calls submitExam, which posts the stored fields to the exchange endpoint. On success it
 * opens TestSendActivity with the id the server returns.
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
import com.lornelio.musician.R;
import com.lornelio.musician.bean.TestKjBean;
import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.dialog.TestStartDialog;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

public class TestStartActivity extends BaseActivity {////测评开始确认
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
    @BindView(R.id.tv1)
    TextView dw;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.tv_title_bar)
    TextView title;
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.times)
    TextView times;
    @BindView(R.id.musicNum)
    TextView musicNum;
    @BindView(R.id.line)
    View line;
    /**
     * Text from the dw extra; it is shown in the dw view and sent unchanged as testCo.
     */
    private String testCo;
    private String grade;
    /**
     * Level from the type extra; it is displayed as lv. plus the number (e.g. 3 gives lv.3) and
     * sent as gradeId.
     */
    private int gradeId;
    private int timesKs;
    private int instrumentType;
    /**
     * Song names shown in the rows; onCreate replaces this list with the list extra.
     */
    List<String> musicList=new ArrayList<>();
    private int id;
    /**
     * Song ids sent as musicList; the size of this list, not of the name list, becomes musicNum in
     * the request.
     */
    private List<Integer> musicIdList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_teststart);
        super.onCreate(savedInstanceState);
        Bundle b = getIntent().getExtras();
        grade = b.getString("typeStr");
        musicList= (List<String>) b.getSerializable("list");
        musicIdList= (List<Integer>) b.getSerializable("listID");
        timesKs=b.getInt("times");
        instrumentType=b.getInt("instrumentType");
        gradeId=b.getInt("type");
        testCo=b.getString("dw");
        type.setText("lv."+gradeId);
        // The font is loaded from the app assets on each creation and is applied only to the level
        // text.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/test_pay.ttf");
        type.setTypeface(typeface);
        dw.setText(testCo);
        times.setText(timesKs+"次");
        refhView();
        title.setText("考试详情");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TestStartActivity.this.finish();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is submitted until the dialog's ok callback fires; cancel does nothing,
                // so the user stays on this screen.
                new TestStartDialog(new TestStartDialog.CallBack() {
                    @Override
                    protected void ok(int money) {
                       // Passes the fields captured in onCreate; musicNum is the id count, so
                       // three ids give 3.
                       submitExam(grade,gradeId,instrumentType,musicIdList,musicIdList.size(),testCo);
                    }

                    @Override
                    public void cancel(int money) {

                    }
                }).showNow(getSupportFragmentManager(), "开始考试");
            }
        });
    }


    //兑换模拟考试
    public void submitExam(String name , int type , int instrument , List<Integer> musicIdList, int musicNum,String testCo){
        // Builds the JSON body with fastjson: grade name, level id, instrument type, id list, song
        // count and testCo.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("grade",name);
            jsonObject.put("gradeId",type);
            jsonObject.put("instrumentType",instrument);
            jsonObject.put("musicList",musicIdList);
            jsonObject.put("musicNum",musicNum);
            jsonObject.put("testCo",testCo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posts the body as form data; the callback parses the response data as a TestKjBean whose
        // id identifies the exchanged exam item.
        NetUtils.postFormData("/api/mock/exam/exchange", jsonObject, new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                final TestKjBean testKjBeans= JSONObject.parseObject(responseCommon.getData(),TestKjBean.class);
                // The screen switch goes through runOnUiThread so that it runs on the main thread,
                // whichever thread delivers the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(TestStartActivity.this,TestSendActivity.class).putExtra("id", testKjBeans.getId()));
                    }
                });

            }
            // A failed exchange shows no message and opens no screen.
            @Override
            public void onFail(int errno, String errmsg) {

            }
        });
    }


    /**
     * Fills up to five fixed rows from musicList and hides the rest. With three names, rows 1 to 3
     * get text and rows 4 and 5 become GONE. With none, every row is hidden and the header reads
     * 曲目(0). Names past the fifth are not shown, though the header still counts them.
     */
    public void refhView(){
        musicNum.setText("曲目("+musicList.size()+")");
        // The divider is hidden only when exactly one song is listed.
        if(musicList.size()==1){
            line.setVisibility(View.GONE);
        }
        if(musicList.size()>=1){
            music1.setText(musicList.get(0));
        }else {
            view1.setVisibility(View.GONE);
        }
        if(musicList.size()>=2){
            music2.setText(musicList.get(1));
        }else {
            view2.setVisibility(View.GONE);
        }
        if(musicList.size()>=3){
            music3.setText(musicList.get(2));
        }else {
            view3.setVisibility(View.GONE);
        }
        if(musicList.size()>=4){
            music4.setText(musicList.get(3));
        }else {
            view4.setVisibility(View.GONE);
        }
        if(musicList.size()>=5){
            music5.setText(musicList.get(4));
        }else {
            view5.setVisibility(View.GONE);
        }
    }
}
