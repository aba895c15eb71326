/*
 * Robolectric tests of library pieces outside the activities. They cover how the particle view
 * places and draws itself, objects built over proxied download interfaces that answer keyed
 * ValueSets and pass call keys on to the proxy's setters, listener objects that report each event
 * under its own key, and the wallpaper helpers in MyUtil_feicztq. backed makes a map-backed proxy,
 * so a test can seed getter answers and later read what the setters stored. value reads one key
 * from a ValueSet as a plain Object.
 */
package com.tordatec.feicztq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.api.if_.if_;
import com.bytedance.sdk.openadsdk.api.if_.j;
import com.bytedance.sdk.openadsdk.api.if_.r;
import com.bytedance.sdk.openadsdk.api.if_.tc;
import com.bytedance.sdk.openadsdk.api.if_.w_2;
import com.bytedance.sdk.openadsdk.api.if_.x_2;
import com.bytedance.sdk.openadsdk.api.if_.z_2;
import com.peldanex.particlelibrary.ParticleView;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.DownloadShortInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bridgeutil.ValueSetBuilder;
import particle.Particle;

/**
 * Runs directly under RobolectricTestRunner rather than extending AppTest, and builds bare
 * activities instead of launching the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    @Test
    public void particleViewAdvancesAndPaintsEachParticleOnlyWhileAnAnimatorIsSet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ParticleView view = new ParticleView(activity);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Built with only a context, the view must add itself as the last child of the activity's
        // decor view.
        assertSame(view, decor.getChildAt(decor.getChildCount() - 1));
        Particle particle = new Particle(0xFFFF0000, 10, 20, 5, 100, 40);
        view.particles = new Particle[][]{{particle}};
        Canvas canvas = new Canvas(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        // With no animator set, draw leaves the particle at x 10, y 20 and full alpha 1.
        assertEquals(Arrays.asList(10f, 20f, 1f), Arrays.asList(particle.x, particle.y, particle.alpha));
        view.animator = ValueAnimator.ofFloat(0f, 1f);
        view.animator.setCurrentFraction(0.5f);
        view.draw(canvas);
        // With the animator's fraction at 0.5, draw moves the particle to 60, 40 and halves its
        // alpha to 0.5.
        assertEquals(Arrays.asList(60f, 40f, 0.5f), Arrays.asList(particle.x, particle.y, particle.alpha));
        // The paint alpha follows the particle: 0.5 × 255 = 127.5, stored as the int 127.
        assertEquals(127, view.paint.getAlpha());

        // Inflated from a layout, the view goes into the parent the layout gives it.
        ParticleView inflated = new ParticleView(activity, Robolectric.buildAttributeSet().build());
        FrameLayout parent = new FrameLayout(activity);
        parent.addView(inflated);
        assertSame(parent, inflated.getParent());
    }

    /** An interface whose getters answer from values and whose setters store into it under their own names. */
    static <T> T backed(Class<T> type, Map<String, Object> values) {
        // newProxyInstance sends every interface method to the lambda, loaded through the
        // interface's own class loader.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Any one-argument method counts as a setter and is stored under its method name, so
            // the tests read names such as setLinkMode from the map afterwards.
            if (args != null && args.length == 1) {
                values.put(method.getName(), args[0]);
                return null;
            }
            // Unset getters answer false for boolean and 0 for int, because a proxy that returns
            // null for a primitive return type throws NullPointerException; other types get null.
            return values.getOrDefault(method.getName(), method.getReturnType() == boolean.class ? false : method.getReturnType() == int.class ? 0 : null);
        }));
    }

    /**
     * Reading as Object keeps values boxed, so Integer 2 and Long 7L are different under equals;
     * this is why some expected lists use 7L and 100L.
     */
    static Object value(ValueSet set, int key) {
        return set.objectValue(key, Object.class);
    }

    @Test
    public void downloadBridgesGiveValuesUnderTheirKeysAndActOnCallKeys() {
        // Map.of gives an immutable map, so it is copied into a HashMap that the proxy's setters
        // can write into.
        Map<String, Object> controllerValues = new HashMap<>(Map.of("getLinkMode", 2, "getDownloadMode", 1, "enableNewActivity", true));
        if_ controller = new if_(backed(DownloadController.class, controllerValues));
        ValueSet values = controller.values();
        // Keys 223300, 223301 and 223316 must return the seeded getLinkMode, getDownloadMode and
        // enableNewActivity answers; 223314 has no seeded answer and reads false.
        assertEquals(Arrays.asList(2, 1, true, false), Arrays.asList(value(values, 223300), value(values, 223301), value(values, 223316), value(values, 223314)));
        // Each call key carries its argument under a second key. Afterwards the proxy map shows
        // which setter received it; for example, 5 sent with 223311 ends up under setDownloadMode.
        controller.call(223311, ValueSetBuilder.create().putInt(223320, 5).build(), Void.class);
        controller.call(223312, ValueSetBuilder.create().putInt(223321, 6).build(), Void.class);
        controller.call(223313, ValueSetBuilder.create().putBoolean(223322, true).build(), Void.class);
        controller.call(223317, ValueSetBuilder.create().putBoolean(223323, false).build(), Void.class);
        assertEquals(Arrays.asList(5, 6, true, false), Arrays.asList(controllerValues.get("setDownloadMode"),
                controllerValues.get("setLinkMode"), controllerValues.get("setEnableShowComplianceDialog"), controllerValues.get("setEnableNewActivity")));
        // Built over null, the object must still answer the defaults 0, false and null instead of
        // throwing, and its call returns null.
        ValueSet none = new if_(null).values();
        assertEquals(Arrays.asList(0, false, null), Arrays.asList(value(none, 223300), value(none, 223302), value(none, 223306)));
        assertNull(new if_(null).call(223311, ValueSetBuilder.create().putInt(223320, 5).build(), Void.class));

        Map<String, Object> configValues = new HashMap<>(Map.of("getRefer", "list", "getDownloadScene", 3));
        x_2 config = new x_2(backed(DownloadEventConfig.class, configValues));
        // Same pattern over the event config: 223500 and 223510 give the seeded refer and scene,
        // and 223511 reads false.
        assertEquals(Arrays.asList("list", 3, false), Arrays.asList(value(config.values(), 223500), value(config.values(), 223510), value(config.values(), 223511)));
        config.call(223515, ValueSetBuilder.create().putInt(223516, 9).build(), Void.class);
        config.call(223517, ValueSetBuilder.create().putString(223518, "feed").build(), Void.class);
        assertEquals(Arrays.asList(9, "feed"), Arrays.asList(configValues.get("setDownloadScene"), configValues.get("setRefer")));
        assertEquals(Arrays.asList(null, 0), Arrays.asList(value(new x_2(null).values(), 223500), value(new x_2(null).values(), 223510)));

        DownloadShortInfo info = new DownloadShortInfo();
        info.id = 7;
        info.status = 2;
        info.totalBytes = 100;
        info.currentBytes = 40;
        info.fileName = "app.apk";
        info.onlyWifi = true;
        ValueSet shortInfo = new j(info).values();
        // Ids and byte counts come back as Long and status as Integer, so the expected list mixes
        // 7L with 2; key 223707 reads 0 although the test sets no field for it.
        assertEquals(Arrays.asList(7L, 2, 100L, 40L, "app.apk", 0, true), Arrays.asList(value(shortInfo, 223702), value(shortInfo, 223703),
                value(shortInfo, 223704), value(shortInfo, 223705), value(shortInfo, 223706), value(shortInfo, 223707), value(shortInfo, 223708)));
        ValueSet noInfo = new j(null).values();
        // Over null, id and status read -1, the file name is the empty string and the flag is
        // false.
        assertEquals(Arrays.asList(-1L, -1, "", false), Arrays.asList(value(noInfo, 223702), value(noInfo, 223703), value(noInfo, 223706), value(noInfo, 223708)));
        // With the same info passed under 223709, call 223700 answers true; the object built over
        // null answers false.
        assertEquals(true, new j(info).call(223700, ValueSetBuilder.create().putObject(223709, info).build(), Boolean.class));
        assertEquals(false, new j(null).call(223700, ValueSetBuilder.create().putObject(223709, info).build(), Boolean.class));
    }

    @Test
    public void listenerBridgesForwardEachEventWithItsValues() {
        List<Integer> keys = new ArrayList<>();
        List<Result> results = new ArrayList<>();
        // The lambda records each forwarded key with its Result, so both order and payload can be
        // checked after all events have fired.
        tc status = new tc((key, result) -> {
            keys.add(key);
            results.add(result);
        });
        DownloadShortInfo info = new DownloadShortInfo();
        DownloadModel model = new DownloadModel() {
        };
        status.onIdle();
        status.onDownloadStart(model, null);
        status.onDownloadActive(info, 40);
        status.onDownloadPaused(info, 41);
        status.onDownloadFailed(info);
        status.onInstalled(info);
        status.onDownloadFinished(info);
        // The seven events must arrive as the consecutive keys 223600 to 223606, in call order.
        assertEquals(Arrays.asList(223600, 223601, 223602, 223603, 223604, 223605, 223606), keys);
        assertNull(results.get(0));
        // The passed model itself, not a copy, must be reachable from the value under 223201, and
        // the value under 223203 must reflect the null second argument.
        assertSame(model, ((z_2) value(results.get(1).values(), 223201)).if__3);
        assertNull(((if_) value(results.get(1).values(), 223203)).if__3);
        // Active and paused pass their int argument, 40 and 41, under 223608.
        assertEquals(Arrays.asList(40, 41), Arrays.asList(value(results.get(2).values(), 223608), value(results.get(3).values(), 223608)));
        // Results 2 to 6 each carry the same info instance under 223607.
        for (int i = 2; i < 7; i++) assertSame(info, ((j) value(results.get(i).values(), 223607)).if__3);

        keys.clear();
        results.clear();
        r button = new r((key, result) -> {
            keys.add(key);
            results.add(result);
        });
        button.handleComplianceDialog(true);
        button.handleMarketFailedComplianceDialog();
        w_2 click = new w_2((key, result) -> {
            keys.add(key);
            results.add(result);
        });
        click.onItemClick(model, null, null);
        // One list collects keys across both listeners: 223100 and 223110 for the two dialog
        // callbacks, then 223200 for the item click.
        assertEquals(Arrays.asList(223100, 223110, 223200), keys);
        assertEquals(true, value(results.get(0).values(), 223101));
        assertNull(results.get(1));
        assertSame(model, ((z_2) value(results.get(2).values(), 223201)).if__3);
        // Under 223202 the click result must hold an x_2 even though null was passed for that
        // argument.
        assertTrue(value(results.get(2).values(), 223202) instanceof x_2);
        // A listener built over null must take an event without throwing; reaching the end of the
        // test is the only check.
        new tc(null).onDownloadActive(info, 1);
    }

    @Test
    public void wallpaperByNameFallsBackToWallpaper0AndPadsBelowTheStatusBar() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A name that has a drawable gives its id; an unknown name falls back to
        // R.drawable.wallpaper_0.
        assertEquals(R.drawable.rain, MyUtil_feicztq.getResId_zzm(activity, "rain"));
        assertEquals(R.drawable.wallpaper_0, MyUtil_feicztq.getResId_zzm(activity, "wallpaper_feicztq"));
        FrameLayout group = new FrameLayout(activity);
        MyUtil_feicztq.setBackground_zzm(group, activity, "snow");
        assertEquals(R.drawable.snow, shadowOf(group.getBackground()).getCreatedFromResId());
        int statusBar = MyUtil_feicztq.getStatusBarHeight_zzm(activity);
        assertTrue(statusBar > 0);
        // The window's status bar is made translucent, so content can draw beneath it; the top
        // padding equal to the bar height keeps the group's children below it.
        assertEquals(statusBar, group.getPaddingTop());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0);
    }
}
