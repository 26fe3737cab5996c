/*
 * Shows a shipping-address form for buying one product, posts the order, and opens the order
 * screen with the returned order id. onCreate reads the product id, wires the form views bound by
 * ButterKnife, and sets up the three-level region picker through initRegion. getProvince, getCity
 * and getArea each fetch one level into its own list (cities1, cities2, cities3) and hand that
 * list to the AddressSelector. Choosing a province starts the city fetch, choosing a city starts
 * the area fetch, and choosing an area writes the joined names into dq and stores areaId, which
 * later becomes addressCode in the order. Four field checks restyle the send button whenever a
 * field changes, and the send click repeats its own validation before posting.
 */
package com.lornelio.musician.other;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.R;
import com.lornelio.musician.bean.AddressProvincesBean;
import com.lornelio.musician.bean.CityInterface;
import com.lornelio.musician.bean.OnItemClickListener;
import com.lornelio.musician.bean.RewardPointDetail;
import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.ui.AddressSelector;
import com.lornelio.musician.utils.KeyBoard;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.NumberUtils;
import com.lornelio.musician.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Form for the consignee name, phone, region and street address of a single product order.
 */
public class HarvestActivity extends BaseActivity {

    @BindView(R.id.edt_name)
    EditText name;
    @BindView(R.id.edt_phone)
    EditText phone;
    @BindView(R.id.tv_dq)
    TextView dq;
    @BindView(R.id.edt_dz)
    EditText dz;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.activity_harp_principal_qualication_audit_address)
    AddressSelector addressSelector;
    @BindView(R.id.activity_harp_principal_qualication_audit_address_layout)
    RelativeLayout activity_harp_principal_qualication_audit_address_layout;
    @BindView(R.id.activity_harp_principal_qualication_audit_address_close)
    ImageView close;
    /**
     * Region lists, one per picker level: cities1 holds provinces, cities2 the cities of the
     * chosen province, cities3 the areas of the chosen city. Each fetch clears and refills its
     * list, and a tab switch shows the cached list again.
     */
    private ArrayList<AddressProvincesBean.DataBean> cities1 = new ArrayList<>();
    private ArrayList<AddressProvincesBean.DataBean> cities2 = new ArrayList<>();
    private ArrayList<AddressProvincesBean.DataBean> cities3 = new ArrayList<>();
    /**
     * Set by the picker's item clicks. areaId is sent as addressCode, and province, cityName and
     * areaName are joined into dq.
     */
    String areaId, areaName, cityName, cityId, provinceId, province;
    /**
     * Product id taken from the launching intent and sent as productId.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_harves);
        super.onCreate(savedInstanceState);

        // Requires a Bundle extra named data. getBundleExtra returns null without it, and this
        // line then throws a NullPointerException; a bundle with no int id reads as 0.
        id = getIntent().getBundleExtra("data").getInt("id");
        //初始化地区选择
        initRegion();

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Closes the region panel without choosing anything, so dq and the stored ids keep any
        // earlier choice.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity_harp_principal_qualication_audit_address_layout.getVisibility() == View.VISIBLE) {
                    activity_harp_principal_qualication_audit_address_layout.setVisibility(View.GONE);
                }
            }
        });
        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A field counts as filled when its trimmed text is non-empty, and all four must
                // be filled for the green style. Only the colour and background change here, so
                // send stays clickable and its handler checks the fields again.
                if (s.toString().trim().length() > 0 && phone.getText().toString().trim().length() > 0 && dz.getText().toString().trim().length() > 0 && dq.getText().toString().trim().length() > 0) {
                    send.setTextColor(getResources().getColor(R.color.text_green));
                    send.setBackground(getDrawable(R.drawable.rectangle_8_green));
                } else {
                    send.setTextColor(getResources().getColor(R.color.zhu));
                    send.setBackground(getDrawable(R.drawable.player_edit_btn_disable));
                }
            }
        });
        // Same four-field check as the name watcher, with this field's value read from the edited
        // text.
        dz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0 && phone.getText().toString().trim().length() > 0 && name.getText().toString().trim().length() > 0 && dq.getText().toString().trim().length() > 0) {
                    send.setTextColor(getResources().getColor(R.color.text_green));
                    send.setBackground(getDrawable(R.drawable.rectangle_8_green));
                } else {
                    send.setTextColor(getResources().getColor(R.color.zhu));
                    send.setBackground(getDrawable(R.drawable.player_edit_btn_disable));
                }
            }
        });
        // Same four-field check again, so editing any one of the three text fields refreshes the
        // button style.
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0 && name.getText().toString().trim().length() > 0 && dz.getText().toString().trim().length() > 0 && dq.getText().toString().trim().length() > 0) {
                    send.setTextColor(getResources().getColor(R.color.text_green));
                    send.setBackground(getDrawable(R.drawable.rectangle_8_green));
                } else {
                    send.setTextColor(getResources().getColor(R.color.zhu));
                    send.setBackground(getDrawable(R.drawable.player_edit_btn_disable));
                }
            }
        });
        dq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard before showing the panel over the form.
                KeyBoard.hintKeyBoard(HarvestActivity.this);
                if (activity_harp_principal_qualication_audit_address_layout.getVisibility() == View.GONE) {
                    activity_harp_principal_qualication_audit_address_layout.setVisibility(View.VISIBLE);
                }
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sname = name.getText().toString().trim();
                String sphone = phone.getText().toString().trim();
                String sdq = dq.getText().toString().trim();
                String sdz = dz.getText().toString().trim();
                // Checks run in field order and stop at the first failure with a toast, so each
                // tap shows at most one message.
                if (TextUtils.isEmpty(sname)) {
                    ToastUtils.show("请输入收件人真实姓名");
                    return;
                }
                // Phone format is decided by NumberUtils.isMobileNO on the trimmed text.
                if (!NumberUtils.isMobileNO(sphone)) {
                    ToastUtils.show("请输入正确手机号");
                    return;
                }
                // A region text equal to this literal counts as no region chosen.
                if("请输入".equals(sdq)){
                    ToastUtils.show("没有选择所在区域");
                    return;
                }
                if (TextUtils.isEmpty(sdz)) {
                    ToastUtils.show("没有填写详细地址");
                    return;
                }
                // Purchase payload: areaId as addressCode, the shown region text as addressName,
                // and the product id from the intent.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("addressCode", areaId);
                    jsonObject.put("addressDetail", sdz);
                    jsonObject.put("addressName", sdq);
                    jsonObject.put("consigneeName", sname);
                    jsonObject.put("consigneePhone", sphone);
                    jsonObject.put("productId", id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // On success the response data is parsed as RewardPointDetail, and its jfOrderId
                // is passed as the int extra id to OrderActivity. onFail is empty, so a failed
                // post leaves the form as it was with no message from this handler.
                NetUtils.postFormData("/api/jfv2/jf/product/buy", jsonObject, new NetUtils.NetCallback() {
                    @Override
                    public void onSuccess(ResponseCommon common) {
                        String data = common.getData();
                        RewardPointDetail rewardPointDetail = JSONObject.parseObject(data, RewardPointDetail.class);
                        int jfOrderId = rewardPointDetail.getJfOrderId();
                        Bundle bundle=new Bundle();
                        bundle.putInt("id",jfOrderId);
                        skip(OrderActivity.class,bundle,true);
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
            }
        });
    }

    /**
     * Starts the province fetch and wires the picker; its three tabs match the three fetched
     * levels.
     */
    private void initRegion() {
        getProvince();
        //设置选项卡的数量
        addressSelector.setTabAmount(3);
        //监听地区条目点击事件
        addressSelector.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector selector, CityInterface city, int id) {
                // id is the level of the clicked item: 0 province, 1 city, 2 area. Levels 0 and 1
                // store the choice and load the next level's list, and level 2 completes the
                // region. Example: choosing Guangdong, then Shenzhen, then Nanshan sets dq to
                // Guangdong,Shenzhen,Nanshan.
                switch (id) {
                    case 1:
                        HarvestActivity.this.cityId = city.getCityId();
                        getArea(HarvestActivity.this.cityId);
                        HarvestActivity.this.cityName = city.getCityName();
                        break;
                    case 0:
                        HarvestActivity.this.provinceId = city.getCityId();
                        getCity(HarvestActivity.this.provinceId);
                        HarvestActivity.this.province = city.getCityName();
                        break;
                    case 2:
                        HarvestActivity.this.areaId = city.getCityId();
                        HarvestActivity.this.areaName = city.getCityName();
                        // province and cityName come from the earlier clicks; a level never
                        // clicked shows as null in the joined text.
                        dq.setText(province+","+cityName+","+areaName);
                        activity_harp_principal_qualication_audit_address_layout.setVisibility(View.GONE);
                        // Repeats the four-field check here because setting dq's text fires no
                        // watcher.
                        if (dq.getText().toString().trim().length() > 0 && name.getText().toString().trim().length() > 0 && dz.getText().toString().trim().length() > 0 && phone.getText().toString().trim().length() > 0 ) {
                            send.setTextColor(getResources().getColor(R.color.text_green));
                            send.setBackground(getDrawable(R.drawable.rectangle_8_green));
                        } else {
                            send.setTextColor(getResources().getColor(R.color.zhu));
                            send.setBackground(getDrawable(R.drawable.player_edit_btn_disable));
                        }
                        break;
                    default:
                        break;
                }
            }

        });
        //监听选项卡切换事件
        addressSelector.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector selector, AddressSelector.Tab tab) {
                int index = tab.getIndex();
                // Switching tabs shows the list already fetched for that level without a new
                // request.
                switch (index) {
                    case 0:
                        selector.setCities(cities1, HarvestActivity.this);
                        break;
                    case 1:
                        selector.setCities(cities2, HarvestActivity.this);
                        break;
                    case 2:
                        selector.setCities(cities3, HarvestActivity.this);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabReselected(AddressSelector selector, AddressSelector.Tab tab) {

            }
        });
    }

    private void getProvince() {
        // The top level is fetched with null as the parent segment of the path.
        NetUtils.getFormData("/api/syspublic/city/null/subset", new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon common) {
                String data = common.getData();
                List<AddressProvincesBean.DataBean> dataBeans = JSONObject.parseArray(data, AddressProvincesBean.DataBean.class);
                cities1.clear();
                // With null data the list stays cleared and the selector is not updated, so it
                // keeps showing its previous list.
                if (dataBeans != null) {
                    for (int i = 0; i < dataBeans.size(); i++) {
                        cities1.add(dataBeans.get(i));
                    }
                    addressSelector.setCities(cities1, HarvestActivity.this);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    private void getCity(String cityId) {
        // The argument is the chosen province's id, used as the parent; the result fills cities2.
        NetUtils.getFormData("/api/syspublic/city/" + cityId + "/subset", new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon common) {
                String data = common.getData();
                List<AddressProvincesBean.DataBean> dataBeans = JSONObject.parseArray(data, AddressProvincesBean.DataBean.class);
                cities2.clear();
                if (dataBeans != null) {
                    for (int i = 0; i < dataBeans.size(); i++) {
                        cities2.add(dataBeans.get(i));
                    }
                    addressSelector.setCities(cities2, HarvestActivity.this);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    private void getArea(String areaId) {
        // The argument is the chosen city's id; the result fills cities3, the last level.
        NetUtils.getFormData("/api/syspublic/city/" + areaId + "/subset", new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon common) {
                String data = common.getData();
                List<AddressProvincesBean.DataBean> dataBeans = JSONObject.parseArray(data, AddressProvincesBean.DataBean.class);
                cities3.clear();
                if (dataBeans != null) {
                    for (int i = 0; i < dataBeans.size(); i++) {
                        cities3.add(dataBeans.get(i));
                    }
                    addressSelector.setCities(cities3, HarvestActivity.this);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back first closes an open region panel and finishes the activity only when the panel is
        // hidden. A repeat count of 0 ignores repeats from a held key, and returning true skips
        // the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if (activity_harp_principal_qualication_audit_address_layout.getVisibility() == View.VISIBLE) {
                activity_harp_principal_qualication_audit_address_layout.setVisibility(View.GONE);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
