/*
 * Detail screen for a points-redeemable product, which arrives as a RewardPointDetail parcelable.
 * refreshData requests the user's point total and the full product record from the server. When
 * the product record arrives, it fills in the banner, texts, membership badge and redeem button,
 * and stores the price, required tier and inventory in fields. The redeem click checks those
 * fields in a fixed order: inventory, then points, then tier against MusicianApp's type. It then
 * opens HarvestActivity with the product id, or shows a dialog or toast instead. onResume reloads
 * user and membership info into MusicianApp and then calls refreshData again.
 */
package com.lornelio.musician.other;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lornelio.musician.AdData;
import com.lornelio.musician.FunImageAdapter;
import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.R;
import com.lornelio.musician.bean.RewardPointDetail;
import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.dialog.HyDialog;
import com.lornelio.musician.splash.MemberInfoType;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.splash.UserInfo;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.StringUtils;
import com.lornelio.musician.utils.ToastUtils;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class FunCommodityDetailActivity extends BaseActivity {

    @BindView(R.id.iv_icon)
    ImageView coverImage;
    @BindView(R.id.tv_sub)
    TextView title;
    @BindView(R.id.tv_jf)
    TextView pointsLabelView;
    @BindView(R.id.tv_name)
    TextView pointsPriceView;
    @BindView(R.id.tv_sj)
    TextView marketPriceView;
    @BindView(R.id.tv_js)
    TextView introView;
    @BindView(R.id.tv_hy)
    TextView membershipView;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.ad_banner_t)
    Banner banner;
    @BindView(R.id.tvBanner)
    TextView tvBanner;
    /**
     * Number of banner images, used for the "current/total" page label.
     */
    private int bannerTotal;

    /**
     * Points price of the product, set when the product record arrives; it is 0 until then.
     */
    private int jfProductPrice;
    /**
     * User's point total from the count endpoint; it stays 0, or keeps its last value, if the
     * request fails or the data is not an integer.
     */
    private int total;
    /**
     * Copy taken from the launching intent; it is only used to read the product id, because the
     * server response uses a local of the same name.
     */
    RewardPointDetail rewardPointDetail;
    int id;
    /**
     * Minimum membership tier code; the values 101, 102 and 103 get their own badge, and any other
     * value is shown as a regular points product.
     */
    private int memberType;
    /**
     * Stock count from the server; the redeem check rejects any value of 0 or less.
     */
    int jfCommodityInventory;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_commodity_detail);
        super.onCreate(savedInstanceState);

        // The launcher must supply this extra, since the id is read from it on the next line.
        rewardPointDetail = getIntent().getParcelableExtra("RewardPointDetail");
        id = rewardPointDetail.getJfProductId();
        // refreshData also runs after each successful refreshHy in onResume, so on first start the
        // product is requested twice.
        refreshData();
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: stock, points, tier. For example, with inventory 3,
                // total 500 and price 800, the points dialog is shown. If a click comes before any
                // response, inventory is still 0, so only the toast appears.
                if (jfCommodityInventory>0){
                    if (total >= jfProductPrice){
                        // Tier codes are compared numerically: a user type of 102 can redeem a 101
                        // product, but not a 103 one.
                        if (MusicianApp.getInstance().type >= memberType){
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", id);
                            skip(HarvestActivity.class, bundle, false);
                        }else{
                            // The OK action starts the membership intent from
                            // MusicianApp.buildMemberIntent(1), using whatever activity
                            // ReflectionUtils.getActivity returns.
                            new HyDialog("由于您的权益不足\n您暂时无法兑换该类商品",new HyDialog.CallBack(){//membership
                                @Override
                                protected boolean ok() {
                                    Activity activity = ReflectionUtils.getActivity();
                                    activity.startActivity(MusicianApp.buildMemberIntent(1));
                                    return true;
                                }
                            }).showNow(getSupportFragmentManager(), "会员");
                        }
                    }else{
                        // The not-enough-points dialog leads to the same membership intent as the
                        // tier dialog.
                        new HyDialog("由于积分不足\n您无法兑换该商品",new HyDialog.CallBack(){//membership
                            @Override
                            protected boolean ok() {
                                Activity activity = ReflectionUtils.getActivity();
                                activity.startActivity(MusicianApp.buildMemberIntent(1));
                                return true;
                            }
                        }).showNow(getSupportFragmentManager(), "会员");
                    }
                }else{
                    ToastUtils.show("暂时无法兑换商品");
                }
            }
        });
        membershipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each message lists the tiers that pass the numeric check above; for example,
                // memberType 102 names the year and two-year cards.
                if (memberType == 101) {
                    ToastUtils.show("此商品季卡会员、年卡会员、两年卡会员可兑换");
                } else if (memberType == 102) {
                    ToastUtils.show("此商品年卡会员、两年卡会员可兑换");
                } else if (memberType == 103) {
                    ToastUtils.show("此商品两年卡会员可兑换");
                } else {
                    ToastUtils.show("此商品基本卡会员、季卡会员、年卡会员、两年卡会员可兑换");
                }
            }
        });
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages are zero-based, so position 2 of 5 images shows "3/5".
                tvBanner.setText((position+1)+"/"+bannerTotal);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void refreshData() {
        NetUtils.getFormData("/api/jfv2/jf/count", new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon ret) {
                try {
                    // The data string must be a plain integer; any other value is caught here and
                    // total keeps its previous value.
                    total = Integer.parseInt(ret.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int Code, String msg) {

            }
        });
        NetUtils.getFormData("/api/jfv2/jf/product/" + id, new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon ret) {
                // This local shadows the field, so the intent copy is left untouched.
                RewardPointDetail rewardPointDetail = JSONObject.parseObject(ret.getData(), RewardPointDetail.class);
                // All UI and field updates below depend on ReflectionUtils.getActivity; when it
                // returns null, price, tier and inventory keep their previous values.
                if (ReflectionUtils.getActivity() != null) {
                    ReflectionUtils.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String imgList = rewardPointDetail.getJfProductImgList();
                            // The image list is comma-separated: "a.jpg,b.jpg,c.jpg" gives three
                            // banner pages and the label "1/3".
                            String[] split = imgList.split(",");
                            bannerTotal = split.length;
                            tvBanner.setText(1+"/"+bannerTotal);
                            List<AdData> mBannerList = new ArrayList<>();
                            for (int i = 0; i < split.length; i++) {
                                AdData data = new AdData();
                                data.setContent(split[i]);
                                mBannerList.add(data);
                            }
                            FunImageAdapter imageAdapter = new FunImageAdapter(mBannerList);
                            banner.setAdapter(imageAdapter).
                                    setIndicator(new CircleIndicator(MusicianApp.mAppContext));
                            jfProductPrice = rewardPointDetail.getJfProductPrice();
                            String jfProductIntroduce = rewardPointDetail.getJfProductIntroduce();
                            // On API 24 and later, the two-argument fromHtml is used with compact
                            // mode; older versions use the single-argument form.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                introView.setText(Html.fromHtml(jfProductIntroduce,Html.FROM_HTML_MODE_COMPACT));
                            } else {
                                introView.setText(Html.fromHtml(jfProductIntroduce));
                            }
                            pointsPriceView.setText(rewardPointDetail.getJfProductPrice()+"");
                            marketPriceView.setText("市场价:"+StringUtils.m2(rewardPointDetail.getPrice())+"元");
                            title.setText(rewardPointDetail.getJfProductTitle());
                            memberType = rewardPointDetail.getMemberType();
                            if (memberType==103){
                                membershipView.setTextColor(getResources().getColor(R.color.white));
                                membershipView.setBackground(getDrawable(R.drawable.funcommodity_hyc));
                                membershipView.setText("两年卡会员");
                            }else if (memberType==102){
                                membershipView.setTextColor(getResources().getColor(R.color.white));
                                membershipView.setBackground(getDrawable(R.drawable.funcommodity_hyg));
                                membershipView.setText("年卡会员");
                            }else  if (memberType==101){
                                membershipView.setTextColor(getResources().getColor(R.color.white));
                                membershipView.setText("季卡会员");
                                membershipView.setBackground(getDrawable(R.drawable.funcommodity_hyl));
                            }else{
                                membershipView.setText("音贝商品");
                                membershipView.setTextColor(getResources().getColor(R.color.color_6ee6c8));
                                membershipView.setBackground(getDrawable(R.drawable.shape_icon_choose_select));
                            }
                            // The button stays clickable either way; only its background reflects
                            // the stock, and the click handler checks inventory again.
                            jfCommodityInventory = rewardPointDetail.getJfCommodityInventory();
                            if (rewardPointDetail.getJfCommodityInventory()>0){
                                send.setBackground(getDrawable(R.drawable.funcommodity_dh));
                            }else{
                                send.setBackground(getDrawable(R.drawable.funcommodity_dhh));
                            }
                            // Glide ties the cover load to this activity's lifecycle and decodes
                            // the image as a bitmap.
                            Glide.with(FunCommodityDetailActivity.this).asBitmap().load(rewardPointDetail.getJfProductImg()).into(coverImage);
                        }
                    });
                }
            }


            @Override
            public void onFail(int Code, String msg) {

            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so a tier change made on another screen is
        // picked up before the next redeem check.
        refreshHy();

    }
    public void refreshHy() {
        NetUtils.getFormData("/api/user/infov2", new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon ret) {
                // The data JSON holds userInfo and membersInfo as nested strings, and each is
                // parsed separately into its own type.
                JSONObject jsonObject = JSONObject.parseObject(ret.getData());
                String userInfo = jsonObject.getString("userInfo");
                final UserInfo userInfo1 = JSONObject.parseObject(userInfo, UserInfo.class);
                MusicianApp.getInstance().mUserInfo = userInfo1;
                final String membersInfo = jsonObject.getString("membersInfo");
                MemberInfoType memberInfoType = JSONObject.parseObject(membersInfo, MemberInfoType.class);
                MusicianApp.getInstance().mMemberInfos = memberInfoType.getList();
                // This type is the value the redeem click compares against memberType.
                MusicianApp.getInstance().type = memberInfoType.getType();
                // Points and product are fetched again only after user info succeeds, so the
                // fields refresh together with the tier.
                refreshData();
            }

            @Override
            public void onFail(int Code, String msg) {

            }
        });
    }
}
