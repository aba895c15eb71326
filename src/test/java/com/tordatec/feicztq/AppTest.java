package com.tordatec.feicztq;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Base of the app's tests: the stand-in server up, the app pointed at it, the launcher started as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    public StubServer server;
    public ActivityController<? extends Activity> controller;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(new File("stubs/data")).start(0);
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit()
                .putString("server_url", "http://127.0.0.1:" + server.getPort() + "/").commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The activity that the manifest's launcher entry names, built through its whole start. */
    public HomeActivity_feicztq launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        while (nextStarted() != null) ; // the storage permission request starts an activity too
        return (HomeActivity_feicztq) controller.get();
    }

    /** Launches and waits for the grid to hold its cards (count of adapter items). */
    public HomeActivity_feicztq launchGrid(int items) throws Exception {
        HomeActivity_feicztq home = launch();
        waitFor(() -> grid(home).getAdapter().getItemCount() == items);
        return home;
    }

    public static RecyclerView grid(Activity activity) {
        return activity.findViewById(R.id.multicity_rv_wea_checked_list);
    }

    /** Taps the grid's card at this position and waits for the detail list with its first news page. */
    public static WeaListFragment_feicztq openCard(HomeActivity_feicztq home, int position) throws InterruptedException {
        settle(3);
        grid(home).findViewHolderForAdapterPosition(position).itemView.performClick();
        settle(2);
        WeaListFragment_feicztq detail = (WeaListFragment_feicztq) home.getSupportFragmentManager().findFragmentByTag("WeaListFragment_feicztq");
        waitFor(() -> detail.mWeaMainAdapter.getItemCount() > 20 && detail.mPendingResets == 0);
        return detail;
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper (and the background work it waits for) until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            settle(1);
        }
    }

    /** Runs the main looper for a few rounds of 100 ms, letting background threads answer in between. */
    public static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The texts of the visible text views under this view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
