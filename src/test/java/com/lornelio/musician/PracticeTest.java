/*
 * Robolectric tests that drive the practice tab of MainActivity and the library search through
 * their real views, after a backend and a login are prepared for each test. Each test taps a view
 * and then polls with waitFor, which moves the main looper's clock on in 20 ms steps until a
 * condition on the screen holds, so asynchronous loads and layout can run. Rows are found by
 * scrolling a RecyclerView one position at a time and reading the first visible, non-empty tv_name
 * or tv_zj text, so lists are compared by what is actually rendered. The first test expects
 * favourites changed on the detail screen to show on the tab once the main activity is paused and
 * resumed.
 */
package com.lornelio.musician;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.musician.other.PlayActivity;
import com.lornelio.musician.other.PracticeDetailActivity;
import com.lornelio.musician.other.PracticeDetailSearchActivity;
import com.lornelio.musician.practise.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Browsing the practice books and favourites on the practice tab, and searching the library. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class PracticeTest {

    @Before
    public void setUp() throws Exception {
        // Set up before any activity is built; the books, favourites and search results expected
        // below are the data served for this account.
        Screens.backend();
        Screens.login("13800000001");
        // Granted before any screen starts, so permission checks made by the screens these tests
        // reach pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the speaker: a piece's play screen loads its demo audio
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void tearDown() {
        // what is left on screen settles (ButterKnife re-enables its clicks on the next loop)
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void browsingTheGuzhengBooksAndChangingFavourites() {
        // The controller is kept so the activity can be paused and resumed near the end of the
        // test.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View tab = practiceTab(main.get());
        RecyclerView books = books(tab);
        // The books arrive asynchronously, so the test polls for one known title before it
        // compares the whole list.
        waitFor("the piano books", () -> texts(books).contains("钢琴基础教程 第一册"));
        assertEquals(List.of("钢琴基础教程 第一册", "钢琴考级曲集（一至三级）"), texts(books));
        assertTrue(shown(tab.findViewById(R.id.vp_collect), "小星星变奏曲"));

        // The filter tap must come first, because chooseFromPopup reads the most recently opened
        // popup window.
        Views.tap(tab.findViewById(R.id.tv_filter));
        chooseFromPopup("古筝");
        waitFor("the guzheng books", () -> texts(books).contains("古筝流行小曲"));
        assertEquals(List.of("古筝考级曲集（一至三级）", "古筝流行小曲"), texts(books));
        // The favourites pager reloads separately from the book grid, so it gets its own wait.
        waitFor("the guzheng favourites", () -> shown(tab.findViewById(R.id.vp_collect), "小燕子"));
        assertFalse(shown(tab.findViewById(R.id.vp_collect), "小星星变奏曲"));

        Views.tap(tab.findViewById(R.id.tv_level));
        // The poll checks for equality rather than contains, because the earlier two-book guzheng
        // list already contains this title.
        waitFor("the graded books", () -> texts(books).equals(List.of("古筝考级曲集（一至三级）")));
        click(books, "古筝考级曲集（一至三级）");
        PracticeDetailActivity detail = Screens.started(PracticeDetailActivity.class);
        RecyclerView pieces = detail.findViewById(R.id.recycler_view);
        waitFor("the book's contents", () -> texts(pieces).size() == 3);
        assertEquals("共3首曲目", ((TextView) detail.findViewById(R.id.tv_list_count)).getText().toString());
        assertEquals(List.of("小燕子", "浏阳河", "采茶扑蝶"), texts(pieces));
        // A selected iv_collect marks a favourite; 小燕子 was among the guzheng favourites on the
        // tab.
        assertTrue(row(pieces, "小燕子").findViewById(R.id.iv_collect).isSelected());

        // Each tap toggles one piece: 浏阳河 was not a favourite and is added, 小燕子 was one and is
        // removed, and each toast is awaited before the next tap.
        Views.tap(row(pieces, "浏阳河").findViewById(R.id.iv_collect));
        waitFor("the favourite to be saved", () -> ShadowToast.showedToast("收藏成功"));
        Views.tap(row(pieces, "小燕子").findViewById(R.id.iv_collect));
        waitFor("the favourite to be removed", () -> ShadowToast.showedToast("取消成功"));
        detail.finish();

        // The test expects pausing and resuming the kept controller to make the tab show the
        // favourites again, now with 浏阳河 and without 小燕子.
        main.pause().resume();
        waitFor("the new favourites", () -> shown(tab.findViewById(R.id.vp_collect), "浏阳河"));
        assertFalse(shown(tab.findViewById(R.id.vp_collect), "小燕子"));
    }

    @Test
    public void searchingFindsBooksAndPiecesAndKeepsTheWord() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Views.tap(practiceTab(main).findViewById(R.id.search));
        SearchActivity search = Screens.started(SearchActivity.class);
        // With the box still empty, the search only shows a prompt toast.
        Views.tap(search.findViewById(R.id.tvSearch));
        assertTrue(ShadowToast.showedToast("请输入搜索名称"));

        ((EditText) search.findViewById(R.id.search)).setText("第");
        Views.tap(search.findViewById(R.id.tvSearch));
        RecyclerView all = search.findViewById(R.id.rv_all);
        waitFor("the results", () -> texts(all).size() == 3);
        // The results mix books and single pieces, in the order the list renders them.
        assertEquals(List.of("拜厄 第8条", "钢琴基础教程 第一册", "车尔尼599 第19条"), texts(all));

        click(all, "钢琴基础教程 第一册");
        PracticeDetailSearchActivity book = Screens.started(PracticeDetailSearchActivity.class);
        RecyclerView pieces = book.findViewById(R.id.recycler_view);
        waitFor("the book's contents", () -> texts(pieces).size() == 5);
        assertEquals("共5首曲目", ((TextView) book.findViewById(R.id.tv_list_count)).getText().toString());
        // The tap goes to the row's name text, which opens the piece's play screen with the piece
        // as the title and the book as the subtitle.
        Views.tap(row(pieces, "欢乐颂").findViewById(R.id.tv_name));
        PlayActivity play = Screens.started(PlayActivity.class);
        assertEquals("欢乐颂", ((TextView) play.findViewById(R.id.tv_title_bar)).getText().toString());
        assertEquals("钢琴基础教程 第一册", ((TextView) play.findViewById(R.id.tv_sub)).getText().toString());

        // A new SearchActivity instance still lists 第 in its flowlayout, which shows the keyword
        // outlives the activity that searched for it.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertTrue(shown(again.findViewById(R.id.flowlayout), "第"));
    }

    // ---- helpers shared by the practice tests ----

    /** Runs the main looper, letting its clock move on a frame at a time (so views are laid out), until the condition holds. */
    static void waitFor(String what, BooleanSupplier condition) {
        // Every poll first moves the clock on 20 ms, running whatever falls due in that time, and
        // only then checks the condition; Screens.waitFor repeats the poll.
        Screens.waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** The activity of this type that the app started, created and resumed like the system would (the clock moving on). */
    static <T extends android.app.Activity> T started(Class<T> type) {
        return launched(type).get();
    }

    /** As {@link #started}, keeping the activity's controller (to take it through the rest of its life). */
    static <T extends android.app.Activity> ActivityController<T> launched(Class<T> type) {
        // A one-element array lets the lambda pass the intent it found back out.
        android.content.Intent[] found = new android.content.Intent[1];
        waitFor(type.getSimpleName() + " to start", () -> {
            // Drains the application's queue of started activities; intents for other classes are
            // consumed here and will not be found by a later call.
            for (android.content.Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        // setup() takes the activity through create, start and resume with the intent the app
        // sent, so its extras reach the activity.
        return Robolectric.buildActivity(type, found[0]).setup();
    }

    static View practiceTab(MainActivity main) {
        // The practice tab is the tab at index 1 of MainActivity.
        return Views.tab(main, 1, PracticeFragment.class).getView();
    }

    /** The tab's book grid (the favourites pager's pages hold lists with the same id). */
    static RecyclerView books(View tab) {
        // Only the root's direct children are searched, so the lists with the same id inside the
        // favourites pager's pages are skipped.
        ViewGroup root = (ViewGroup) tab;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == R.id.recycler_view) {
                return (RecyclerView) root.getChildAt(i);
            }
        }
        throw new AssertionError("no book grid");
    }

    /** The tv_name / tv_zj texts of a list's rows, in order, scrolling through it as the user does. */
    static List<String> texts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // A list with no adapter gives an empty result, and the item count is read again on every
        // pass.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            String text = name(at(list, i));
            // Rows with no visible name are skipped, so the result can be shorter than the item
            // count.
            if (text != null) {
                out.add(text);
            }
        }
        return out;
    }

    /** The row at this position, scrolled into view. */
    private static View at(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            // A row that is not laid out is scrolled to, and one 20 ms frame lets RecyclerView
            // bind it; if it is still missing, the result is null.
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder == null ? null : holder.itemView;
    }

    private static String name(View row) {
        // tv_name is tried before tv_zj, and the first visible view with non-empty text wins; a
        // null row gives null.
        for (int id : new int[]{R.id.tv_name, R.id.tv_zj}) {
            TextView v = row == null ? null : row.findViewById(id);
            if (v != null && v.getVisibility() == View.VISIBLE && v.getText().length() > 0) {
                return v.getText().toString();
            }
        }
        return null;
    }

    static View row(RecyclerView list, String name) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            View row = at(list, i);
            if (name.equals(name(row))) {
                return row;
            }
        }
        // The failure lists the texts actually rendered, so the wrong row names can be seen.
        throw new AssertionError("no row " + name + " in " + texts(list));
    }

    static void click(RecyclerView list, String name) {
        Views.tap(row(list, name));
    }

    /** Whether some visible view under root shows this text. */
    static boolean shown(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case, so a
        // partial match also counts.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            // isShown() is false if this view or any of its ancestors is not visible.
            if (v.isShown()) {
                return true;
            }
        }
        return false;
    }

    /** Taps an entry of the drop-down list that the screen just opened. */
    static void chooseFromPopup(String entry) {
        // Must be called right after the tap that opens the drop-down, because only the newest
        // popup window is read.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("a drop-down list", popup);
        ListView list = popup.getContentView().findViewById(R.id.dropdown_list);
        // Waits until the list has a child view for every adapter entry, so no entry is missed
        // when the children are scanned below.
        waitFor("the drop-down list", () -> list.getChildCount() == list.getAdapter().getCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            // contentEquals compares the CharSequence directly, without converting it to a String.
            if (entry.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.content)).getText())) {
                Views.tap(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }
}
