/*
 * Robolectric tests of the points shop and the practice ranking, both reached from tab 3 of the
 * main screen. A product is opened by its listed name, and its detail screen is waited for and
 * settled before redeem is tapped. Each gate is then checked through a toast, a dialog's text, or
 * a next screen that does not start. One test first gives the user a membership with
 * Purchases.member so a member-only product can be redeemed. It then follows the address form, the
 * order, the order history and the points detail. The ranking test derives the expected weekly
 * minutes from per-day practice seconds, filtered to the current week.
 */
package com.lornelio.musician;

import static com.lornelio.musician.Views.assertNotStarted;
import static com.lornelio.musician.Views.item;
import static com.lornelio.musician.Views.root;
import static com.lornelio.musician.Views.text;
import static com.lornelio.musician.Views.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lornelio.musician.fun.OrderHistoryActivity;
import com.lornelio.musician.other.FunCommodityDetailActivity;
import com.lornelio.musician.other.HarvestActivity;
import com.lornelio.musician.other.OrderActivity;
import com.lornelio.musician.other.RankingNewActivity;
import com.lornelio.musician.other.RewardInfoActivity;
import com.lornelio.musician.record.WebYsActivity;
import com.lornelio.musician.utils.NetUtils;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import lessons.Purchases;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The points shop (browse, redeem with an address, history, points detail, the gates) and the practice ranking. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @Before
    public void setUp() throws Exception {
        // Every test logs in afterwards, so the backend has to be ready first.
        Screens.backend();
        Views.clicksEnabled();
    }

    @Test
    public void aProductIsRedeemedWithAnAddressAndShowsInTheHistory() {
        Purchases.member(Screens.server(), "13800000003", 1, 3, 700); // the product is for two-year members
        Screens.login("13800000003");
        View fun = funTab();
        // The tab loads the user's points asynchronously; 3000 is the balance before redeeming.
        waitForText(fun, "3000");
        Views.tap(item(fun, "钢琴防尘罩"));

        FunCommodityDetailActivity detail = Screens.started(FunCommodityDetailActivity.class);
        // The detail screen has loaded once the price of 800 points shows.
        waitForText(root(detail), "800");
        // Each test settles the detail screen before tapping send, so the tap lands on a fully
        // loaded screen.
        Views.settled();
        Views.tap(detail.findViewById(R.id.send));

        HarvestActivity harvest = Screens.started(HarvestActivity.class);
        ((EditText) harvest.findViewById(R.id.edt_name)).setText("王同学");
        ((EditText) harvest.findViewById(R.id.edt_phone)).setText("13800000003");
        ((EditText) harvest.findViewById(R.id.edt_dz)).setText("天河路100号");
        Views.tap(harvest.findViewById(R.id.tv_dq));
        // The region picker is inside the address screen. Province, city and district are tapped
        // in that order, and tv_dq joins them with commas.
        View selector = harvest.findViewById(R.id.activity_harp_principal_qualication_audit_address);
        Views.tap(item(selector, "广东省"));
        Views.tap(item(selector, "广州市"));
        Views.tap(item(selector, "天河区"));
        assertEquals("广东省,广州市,天河区", text(harvest, R.id.tv_dq));
        Views.tap(harvest.findViewById(R.id.send));

        OrderActivity order = Screens.started(OrderActivity.class);
        waitForText(root(order), "钢琴防尘罩");
        assertEquals("待发货", text(order, R.id.tvZt));
        // The order's address is the region string, a space, then the street line.
        assertEquals("广东省,广州市,天河区 天河路100号", text(order, R.id.tvDz));
        assertEquals("800积分", text(order, R.id.tvJf));

        // The tab view is kept from before, so the order history and points detail open from it
        // without going back to the main screen.
        Views.tap(fun.findViewById(R.id.tv_order));
        OrderHistoryActivity history = Screens.started(OrderHistoryActivity.class);
        // Only the lookup of the row matters here; the returned view is not used.
        item(root(history), "钢琴防尘罩");
        Views.tap(fun.findViewById(R.id.iv_reward));
        RewardInfoActivity reward = Screens.started(RewardInfoActivity.class);
        // 2200 is the 3000 points shown on the tab minus the product's 800.
        waitForText(root(reward), "2200");
        item(root(reward), "兑换钢琴防尘罩");
    }

    @Test
    public void aShippedOrderShowsItsTracking() {
        // The seed gives this user a shipped order for the metronome, which the history lists.
        Screens.login("13800000001");
        View fun = funTab();
        Views.tap(fun.findViewById(R.id.tv_order));
        OrderHistoryActivity history = Screens.started(OrderHistoryActivity.class);
        Views.tap(item(root(history), "电子节拍器"));

        OrderActivity order = Screens.started(OrderActivity.class);
        waitForText(root(order), "顺丰速运: SF1234567890");
        // Next to the carrier and tracking number, the status field reads as shipped.
        assertEquals("已发货", text(order, R.id.tvCg));
    }

    @Test
    public void stockAndPointsGateTheRedemption() {
        Screens.login("13800000002");
        View fun = funTab();
        Views.tap(item(fun, "古筝指甲套装"));
        FunCommodityDetailActivity detail = Screens.started(FunCommodityDetailActivity.class);
        waitForText(root(detail), "古筝指甲套装");
        Views.settled();
        Views.tap(detail.findViewById(R.id.send));
        // The first product cannot be redeemed at all, so a toast refuses it before the points are
        // checked.
        assertTrue(ShadowToast.showedToast("暂时无法兑换商品"));

        Views.tap(item(fun, "电子节拍器"));
        detail = Screens.started(FunCommodityDetailActivity.class);
        waitForText(root(detail), "电子节拍器");
        Views.settled();
        Views.tap(detail.findViewById(R.id.send));
        // The metronome is in stock, but this user lacks the points. A dialog says so, and the
        // address form never opens.
        assertEquals("由于积分不足\n您无法兑换该商品", Views.<TextView>dialog(R.id.tv_js).getText().toString());
        assertNotStarted(HarvestActivity.class);
    }

    @Test
    public void theAddressFormWantsAValidPhoneAndARegion() {
        // This user has enough points for the metronome, so the address form opens and its own
        // checks can be tested.
        Screens.login("13800000001");
        Views.tap(item(funTab(), "电子节拍器"));
        FunCommodityDetailActivity detail = Screens.started(FunCommodityDetailActivity.class);
        waitForText(root(detail), "电子节拍器");
        Views.settled();
        Views.tap(detail.findViewById(R.id.send));

        HarvestActivity harvest = Screens.started(HarvestActivity.class);
        ((EditText) harvest.findViewById(R.id.edt_name)).setText("张女士");
        ((EditText) harvest.findViewById(R.id.edt_phone)).setText("1380000");
        ((EditText) harvest.findViewById(R.id.edt_dz)).setText("建国路1号");
        Views.tap(harvest.findViewById(R.id.send));
        assertTrue(ShadowToast.showedToast("请输入正确手机号"));
        ((EditText) harvest.findViewById(R.id.edt_phone)).setText("13800000001");
        Views.tap(harvest.findViewById(R.id.send));
        // With a valid phone, a missing region is the next refusal, and no order is created.
        assertTrue(ShadowToast.showedToast("没有选择所在区域"));
        assertNotStarted(OrderActivity.class);
    }

    @Test
    public void aProductForHigherMembersLeadsToTheMemberCentre() {
        Screens.login("13800000001");
        View fun = funTab();
        Views.tap(item(fun, "钢琴乐伴礼盒"));
        FunCommodityDetailActivity detail = Screens.started(FunCommodityDetailActivity.class);
        // The detail screen is ready once it shows the membership level the product requires.
        waitForText(root(detail), "两年卡会员");
        Views.settled();
        Views.tap(detail.findViewById(R.id.send));

        assertEquals("由于您的权益不足\n您暂时无法兑换该类商品", Views.<TextView>dialog(R.id.tv_js).getText().toString());
        // Confirming the shortage dialog opens the member centre web page. Its url is
        // NetUtils.MEMBER with "1" appended.
        Views.tap(Views.dialog(R.id.tv_confirm));
        WebYsActivity web = Screens.started(WebYsActivity.class);
        assertEquals(NetUtils.MEMBER + "1", web.getIntent().getStringExtra("url"));
    }

    @Test
    public void theRankingShowsTodayAndThisWeek() {
        Screens.login("13800000001");
        Views.tap(funTab().findViewById(R.id.tv_ranking));
        RankingNewActivity ranking = Screens.started(RankingNewActivity.class);
        View root = root(ranking);
        // The date is taken when the test runs, so the expected labels and the week's range match
        // the day of the run.
        LocalDate today = LocalDate.now();
        DateTimeFormatter dots = DateTimeFormatter.ofPattern("yyyy.MM.dd");

        // the first row is the user's own device with its place; seed: 1417 s practised today on 小明's device, the most
        View own = item(root, "小明");
        // 1417 s shows as 23min: 1417 / 60 is 23 in integer minutes, and the 37 left over are
        // dropped.
        waitForText(own, "23min");
        assertEquals("1", ((TextView) own.findViewById(R.id.tv_profile_rank)).getText().toString());
        assertEquals(today.format(dots), text(ranking, R.id.tv_time));

        Views.tap(ranking.findViewById(R.id.week));
        // The week runs from this week's Monday to the Sunday six days later.
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        assertEquals(monday.format(dots) + "-" + monday.plusDays(6).format(dots), text(ranking, R.id.tv_time));
        int seconds = 0;
        // Each pair is a day offset from today and the seconds practised on it, as this test
        // expects the seed to hold.
        int[][] practised = {{0, 1417}, {-1, 1690}, {-2, 2100}, {-4, 900}, {-9, 1800}};
        for (int[] day : practised) {
            // Only days from Monday on count. Run on a Wednesday, the offsets 0, −1 and −2
            // (Wednesday, Tuesday, Monday) add up to 1417 + 1690 + 2100 = 5207 s, which shows as
            // 86min. The −4 and −9 days fall before Monday. Run on a Monday, only 1417 s counts,
            // giving 23min.
            seconds += today.plusDays(day[0]).isBefore(monday) ? 0 : day[1];
        }
        waitForText(root, seconds / 60 + "min");
    }

    /** Opens the main screen and its tab 3 (乐园) as the user does; returns the tab's view. */
    private static View funTab() {
        // Tab index 3 must hold a FunFragment; its view is where the shop products, orders and
        // ranking are tapped.
        return Views.tab(Views.main(), 3, FunFragment.class).getView();
    }
}
