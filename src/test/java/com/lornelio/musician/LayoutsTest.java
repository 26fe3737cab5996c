/*
 * Checks by reflection that the generated binding classes work against really inflated layouts
 * under Robolectric. classesUnder walks the compiled classes directory to list class names that
 * end in a given suffix. The first test calls the static inflate of every databinding class. The
 * second pairs each ButterKnife _ViewBinding class with its layout from BUTTERKNIFE, inflates that
 * layout and runs the binding constructor on an object made by allocate. Both tests gather
 * failures into a list and assert once at the end, so one broken layout does not hide the others.
 */
package com.lornelio.musician;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Every layout inflates through its view-binding class, and every ButterKnife-bound class finds its views. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /** ButterKnife targets and the layout each one binds against (from its setContentView / inflate). */
    private static final Map<String, Integer> BUTTERKNIFE = new LinkedHashMap<>();

    static {
        // Keys are class names relative to com.lornelio.musician, exactly as
        // everyButterKnifeTargetFindsItsViews derives them from the _ViewBinding file name. A key
        // that differs by one character is reported as "no layout known". Several keys may share a
        // layout: other.PlayActivity and other.PlaySearchActivity both map to activity_play.
        BUTTERKNIFE.put("ui.MetronomeImageView", R.layout.view_metronome_img);
        BUTTERKNIFE.put("fun.OrderHistoryActivity", R.layout.activtity_orderhistory);
        BUTTERKNIFE.put("profile.SettingActivity", R.layout.activity_setting);
        BUTTERKNIFE.put("profile.PhoneVerifyActivity", R.layout.activity_phoneverify);
        BUTTERKNIFE.put("profile.PhoneChangeActivity", R.layout.activity_phonechange);
        // A class directly in the root package has no prefix, so its key is the bare class name.
        BUTTERKNIFE.put("MainActivity", R.layout.activity_base);
        BUTTERKNIFE.put("record.ScoreDetailActivity", R.layout.activity_score_detail);
        BUTTERKNIFE.put("record.WebYsActivity", R.layout.activity_yswebview);
        BUTTERKNIFE.put("practise.SearchActivity", R.layout.activity_search);
        BUTTERKNIFE.put("practise.ClientZitherTestActivity", R.layout.activity_client_zither_test);
        BUTTERKNIFE.put("practise.ClientPianoTestActivity", R.layout.activity_client_piano_test);
        // A nested target keeps the '$' of its binary name, because the key is cut from the
        // compiled class file's name.
        BUTTERKNIFE.put("adapter.PianoKeysErrorAdapter$PianoKeysErrorViewHolder", R.layout.piano_keys_error_adapter);
        BUTTERKNIFE.put("other.FunCommodityDetailActivity", R.layout.activity_commodity_detail);
        BUTTERKNIFE.put("other.EditNickNameActivity", R.layout.activity_edit_nick_name);
        BUTTERKNIFE.put("other.ProfileEditActivity", R.layout.activity_profile_edit);
        BUTTERKNIFE.put("other.RankingNewActivity", R.layout.activity_rankingnew);
        BUTTERKNIFE.put("other.PracticeDetailSearchActivity", R.layout.activity_practice_detail);
        BUTTERKNIFE.put("other.HarvestActivity", R.layout.activity_harves);
        BUTTERKNIFE.put("login.Login", R.layout.login_verify_code);
        BUTTERKNIFE.put("RecordFragment", R.layout.fragment_record);
        BUTTERKNIFE.put("simulated.TestMusicActivity", R.layout.activity_testmusic);
        BUTTERKNIFE.put("simulated.MusicBaseActivity", R.layout.activity_musicbase);
        BUTTERKNIFE.put("simulated.TestSendActivity", R.layout.activity_testvediostart);
        BUTTERKNIFE.put("simulated.TestorderDetailActivity", R.layout.activity_testorderdetail);
        BUTTERKNIFE.put("simulated.TestActivity", R.layout.activity_simulated_test);
        BUTTERKNIFE.put("simulated.TestOrderPayActivity", R.layout.activity_testorderpay);
        BUTTERKNIFE.put("simulated.TestStartActivity", R.layout.activity_teststart);
        BUTTERKNIFE.put("simulated.TestOrderListActivity", R.layout.activity_testorderlist);
        BUTTERKNIFE.put("simulated.TestVedioStartActivity", R.layout.activity_testsend);
        BUTTERKNIFE.put("simulated.MusicBaseDetailActivity", R.layout.activity_musicbasedetail);
        BUTTERKNIFE.put("devices.activity.HumidityNewValueActivity2", R.layout.activity_temperature_new_value_layout2);
        BUTTERKNIFE.put("devices.activity.WifiConnectActivity", R.layout.activity_wifi_connect);
        BUTTERKNIFE.put("devices.activity.TemperatureNewValueActivity2", R.layout.activity_temperature_new_value_layout2);
        BUTTERKNIFE.put("devices.activity.SharePersonListActivity", R.layout.activity_share_person_list);
        BUTTERKNIFE.put("devices.activity.MusicAuthorActivity", R.layout.activity_music_author_info);
        BUTTERKNIFE.put("devices.activity.BleActivity", R.layout.activity_ble_connect);
        BUTTERKNIFE.put("devices.activity.DeviceListActivity", R.layout.activity_device_list);
        BUTTERKNIFE.put("devices.activity.EnjoyEditPerformerInfoActivity", R.layout.activity_enjoy_edit_performer_info_layout);
        BUTTERKNIFE.put("devices.activity.NewWIFIConnectionActivity2", R.layout.activity_new_wifi_connection_layout2);
        BUTTERKNIFE.put("devices.presenter.EnjoyEditPerformerInstrumentsPopupWindow", R.layout.pop_window_enjoy_edit_performer_instruments_layout);
        BUTTERKNIFE.put("devices.presenter.ConfirmConnectionDescDialog", R.layout.dialog_confirm_connection_desc_layout);
        BUTTERKNIFE.put("record.RecordDetailActivity", R.layout.activity_rcord_detail);
        BUTTERKNIFE.put("practise.EnjoyMainMetronomeActivity", R.layout.activity_enjoy_main_metronome_layout);
        BUTTERKNIFE.put("other.MessageActivity", R.layout.activity_message);
        BUTTERKNIFE.put("other.PlayActivity", R.layout.activity_play);
        BUTTERKNIFE.put("other.PlaySearchActivity", R.layout.activity_play);
        BUTTERKNIFE.put("devices.activity.ConfirmConnectionActivity2", R.layout.activity_confirm_connection_layout2);
    }

    /** Views such as the camera preview need an Activity as their context. */
    private final Activity context = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    /**
     * Views are inflated through this Activity-backed inflater, so they get the activity's themed
     * context. setup() has already driven the activity through its lifecycle up to resumed before
     * any test body runs.
     */
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        List<String> failures = new ArrayList<>();
        // These are the fully qualified names of every compiled class under databinding whose name
        // ends in Binding. They are sorted, so failures are listed in a stable order.
        List<String> bindings = classesUnder("com/lornelio/musician/databinding", "Binding");
        for (String name : bindings) {
            Class<?> binding = Class.forName(name);
            try {
                try {
                    // Ordinary layouts generate inflate(LayoutInflater, ViewGroup, boolean). It is
                    // called with attachToParent false and a throwaway FrameLayout, so layout
                    // params resolve without attaching the view.
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    inflate.invoke(null, inflater, new FrameLayout(context), false);
                } catch (NoSuchMethodException merge) {
                    // Layouts whose root is a merge tag generate only the two-argument inflate,
                    // which must attach to the parent. NoSuchMethodException from the
                    // three-argument lookup therefore falls back to this form.
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, new FrameLayout(context));
                }
            } catch (InvocationTargetException e) {
                // Reflection wraps whatever the binding threw, so the cause is recorded rather
                // than the wrapper.
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        // The floor of more than 100 bindings keeps the test from passing vacuously when the walk
        // finds few or no Binding classes and the failure list stays empty.
        assertTrue(bindings.size() + " bindings, failed:\n" + String.join("\n", failures), failures.isEmpty() && bindings.size() > 100);
    }

    @Test
    public void everyButterKnifeTargetFindsItsViews() throws Exception {
        List<String> failures = new ArrayList<>();
        // ButterKnife generates a Target_ViewBinding class for each target. For a nested target
        // the generated name keeps the '$', e.g.
        // adapter.PianoKeysErrorAdapter$PianoKeysErrorViewHolder_ViewBinding.
        List<String> viewBindings = classesUnder("com/lornelio/musician", "_ViewBinding");
        for (String name : viewBindings) {
            // This strips the 22-character package prefix and the 12-character suffix. For
            // example, com.lornelio.musician.profile.SettingActivity_ViewBinding becomes
            // profile.SettingActivity.
            String target = name.substring("com.lornelio.musician.".length(), name.length() - "_ViewBinding".length());
            Integer layout = BUTTERKNIFE.get(target);
            // An unmapped target is counted as a failure rather than skipped, so adding a
            // ButterKnife class without an entry in BUTTERKNIFE fails the test.
            if (layout == null) {
                failures.add(target + ": no layout known");
                continue;
            }
            Constructor<?> constructor = null;
            // The (Target, View) constructor binds against an explicit source view. The loop keeps
            // the last public two-argument constructor whose second parameter is View. If none
            // matches, constructor stays null, and the NullPointerException below is caught as a
            // RuntimeException and recorded for that target.
            for (Constructor<?> c : Class.forName(name).getConstructors()) {
                if (c.getParameterCount() == 2 && c.getParameterTypes()[1] == View.class) {
                    constructor = c;
                }
            }
            try {
                // A fresh FrameLayout parent per target lets layout params resolve while the
                // inflated tree stays unattached.
                View source = inflater.inflate(layout, new FrameLayout(context), false);
                // The target is allocated without running its constructor, so only the binding's
                // own work runs against the source view. Anything it throws arrives wrapped in an
                // InvocationTargetException.
                constructor.newInstance(allocate(constructor.getParameterTypes()[0]), source);
            } catch (InvocationTargetException e) {
                failures.add(target + ": " + e.getCause());
            } catch (RuntimeException e) {
                // Exceptions raised outside the constructor, such as a failure while inflating the
                // layout itself, are recorded here with their own message.
                failures.add(target + ": " + e);
            }
        }
        // Requiring the class count to equal the map size catches stale entries. Every class found
        // needs a key, so a key whose class no longer exists leaves the map larger than the count.
        assertTrue(viewBindings.size() + " ButterKnife bindings, failed:\n" + String.join("\n", failures),
                failures.isEmpty() && viewBindings.size() == BUTTERKNIFE.size());
    }

    private static List<String> classesUnder(String dir, String suffix) throws Exception {
        // The path is relative to the working directory, so the classes must already be compiled
        // under target/classes there.
        Path root = new File("target/classes").toPath();
        try (Stream<Path> files = Files.walk(root.resolve(dir))) {
            // Each path is made relative to the root, filtered on the suffix plus ".class",
            // stripped of those six characters, and its slashes turned into dots. For example,
            // com/lornelio/musician/databinding/XBinding.class becomes
            // com.lornelio.musician.databinding.XBinding. The try-with-resources closes the
            // directory walk.
            return files.map(p -> root.relativize(p).toString())
                    .filter(f -> f.endsWith(suffix + ".class"))
                    .map(f -> f.substring(0, f.length() - 6).replace('/', '.'))
                    .sorted().collect(Collectors.toList());
        }
    }

    /** The bound object without running its constructor: only its fields are set. */
    private static Object allocate(Class<?> type) throws Exception {
        // allocateInstance on sun.misc.Unsafe, reached through its theUnsafe field, returns an
        // object with every field at its default and no constructor or initializer run. That lets
        // activities, views and dialogs serve as bind targets without a context or lifecycle.
        Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        f.setAccessible(true);
        Object unsafe = f.get(null);
        return unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, type);
    }
}
