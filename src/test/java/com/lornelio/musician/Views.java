package com.lornelio.musician;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.musician.utils.NetUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** What the shop and profile tests do on screen: open a main tab, find list rows and texts, follow started activities. */
final class Views {

    private Views() {
    }

    /**
     * Lets ButterKnife take clicks again. Its click debounce re-enables itself with a runnable posted to the main
     * looper; a runnable still queued when a test ends is dropped with the looper, which would leave every later
     * ButterKnife click in this JVM ignored.
     */
    static void clicksEnabled() throws ReflectiveOperationException {
        // enabled is a static field of DebouncingOnClickListener, hence the null receiver. If
        // ButterKnife renames it, this throws NoSuchFieldException.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Taps a view as a finger does, a moment after what came before (so ButterKnife's click debounce has ended): a touch
     * down and up at the centre of the view, dispatched to its window. So the tap reaches whatever lies on top there, and
     * a view that is hidden, has no size or lies off the screen can't be tapped.
     */
    static void tap(View view) {
        press(view, 0);
    }

    /** Holds a finger on the view until it counts as a long press, then lifts it. */
    static void longPress(View view) {
        // The hold runs 100 ms past the timeout, so the long-press check posted on the down with
        // that delay has run before the up arrives.
        press(view, ViewConfiguration.getLongPressTimeout() + 100);
    }

    private static void press(View view, long holdMillis) {
        // Before layout, size and location are zero or stale, so the checks below would fail or
        // aim at the wrong spot.
        waitFor("the screen to lay out", () -> !view.isLayoutRequested() && !view.getRootView().isLayoutRequested());
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        // a finger first scrolls a list or a scrolling page until the view is in sight
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        assertTrue(name + " lies off the screen at " + x + "," + y, x < window.getWidth() && y < window.getHeight());
        // Both events use now as their down time, so the view sees one gesture. The up lands 50 ms
        // after the clock, which is after any hold.
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        window.dispatchTouchEvent(down);
        if (holdMillis > 0) {
            ShadowLooper.idleMainLooper(holdMillis, TimeUnit.MILLISECONDS);
        }
        MotionEvent up = MotionEvent.obtain(now, SystemClock.uptimeMillis() + 50, MotionEvent.ACTION_UP, x, y, 0);
        window.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        // A view performs its click from a runnable posted on the up, so this idle is what runs
        // the click handler.
        ShadowLooper.idleMainLooper();
    }

    /** A view of the dialog on screen, once the dialog shows it. */
    static <T extends View> T dialog(int id) {
        View[] found = new View[1];
        waitFor("a dialog with " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id), () -> {
            Dialog d = Screens.dialog();
            return d != null && d.isShowing() && (found[0] = d.findViewById(id)) != null;
        });
        @SuppressWarnings("unchecked") T view = (T) found[0];
        return view;
    }

    /** Opens the main screen and taps its bottom tab (0 记录, 1 练习, 3 乐园, 4 我的); returns that tab's fragment. */
    static <T extends Fragment> T tab(ActivityController<MainActivity> main, int index, Class<T> type) {
        return tab(main.get(), index, type);
    }

    static <T extends Fragment> T tab(MainActivity main, int index, Class<T> type) {
        ViewGroup tabs = main.findViewById(R.id.main_btwln);
        tap(tabs.getChildAt(index));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                int[] at = new int[2];
                // Each tab's view sits directly in the pager. The tab counts as shown once its
                // left edge reaches x 0 of the window.
                View pager = (View) f.getView().getParent();
                waitFor("the tab to slide in", () -> {
                    pager.computeScroll(); // what drawing each frame does on a phone
                    f.getView().getLocationInWindow(at);
                    return at[0] == 0;
                });
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static ActivityController<MainActivity> main() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The activity of this type that the app started, created and resumed, with its controller to pause and resume it. */
    static <T extends Activity> ActivityController<T> started(Class<T> type) {
        Intent intent = startedIntent(type);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The intent with which the app started an activity of this type. */
    static Intent startedIntent(Class<?> type) {
        Intent[] found = new Intent[1];
        waitFor(type.getSimpleName() + " to start", () -> {
            // getNextStartedActivity removes each intent it returns, so intents for other
            // activities read here are dropped and a later call won't see them.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static void assertNotStarted(Class<?> type) {
        // Posted work runs first, so a start made from it is caught. The loop also empties the
        // queue of started intents.
        ShadowLooper.idleMainLooper();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(type.getName(), i.getComponent() == null ? null : i.getComponent().getClassName());
        }
    }

    /** Like Screens.waitFor, and lets posted frames and delayed work run too (list layout, dialogs). */
    static void waitFor(String what, BooleanSupplier condition) {
        Screens.waitFor(what, () -> {
            // Each poll moves the main looper's clock on by 20 ms, so delayed posts fire while
            // waiting.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /** Waits until the app's requests have all been answered and handled (screens keep some answers in fields only). */
    static void settled() {
        // Counts calls in flight and calls queued for a free slot. Only both at zero count as
        // settled.
        waitFor("the app's requests", () -> NetUtils.client.dispatcher().runningCallsCount() == 0
                && NetUtils.client.dispatcher().queuedCallsCount() == 0);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void waitForText(View root, String text) {
        waitFor("\"" + text + "\"", () -> find(root, text) != null);
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The list row (the RecyclerView child) that shows this text, scrolling the lists as the user does until it shows. */
    static View item(View root, String text) {
        View[] row = new View[1];
        waitFor("a row \"" + text + "\"", () -> {
            View v = find(root, text);
            // Climbs from the matching text to the direct child of its RecyclerView, which is the
            // row.
            while (v != null && !(v.getParent() instanceof RecyclerView)) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            if (v == null) {
                // Nothing matched in a row yet, so every shown list moves one step before the next
                // poll.
                scroll(root);
            }
            row[0] = v;
            return v != null;
        });
        return row[0];
    }

    private static void scroll(View v) {
        if (v instanceof RecyclerView && v.isShown()) {
            RecyclerView list = (RecyclerView) v;
            if (list.canScrollVertically(1)) {
                // Scrolls 20 px per poll. At the bottom the list jumps back to the top, so a row
                // above the starting point is still reached.
                list.scrollBy(0, 20);
            } else {
                list.scrollToPosition(0);
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                scroll(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** The shown TextView whose whole text is this text. */
    static TextView find(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any text that contains this one, ignoring case, so the loop
        // keeps only exact matches.
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : views) {
            // isShown skips matches that are hidden themselves or sit under a hidden parent.
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
                return (TextView) v;
            }
        }
        return null;
    }

    /** The first view of this type under root. */
    static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
