/*
 * Tests the exit flow and the two ad aspects on the launched home screen. Back on home must show
 * the exit dialog with the global native ad at 0.85 of the screen width. Its exit button finishes
 * every activity and ignores a second press soon after, while its other button keeps the app open
 * and swaps the held ad. joinPoint builds a join point by hand, so the aspects can be called
 * directly and their proceed calls counted.
 */
package com.tordatec.feicztq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.tordatec.gg.GlobalAd;
import com.tordatec.gg.aop.appexitgg.AppexitGGAspect;
import com.tordatec.gg.aop.rewardgg.RewardGGAspect;
import com.tordatec.gg.aop.rewardgg.RewardGG_Dialog;
import com.tordatec.privacy.MoreActivity;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

import ad.NativeAdWrapper;

public class ExitTest extends AppTest {

    @Test
    public void backOnHomeShowsTheExitAdAndExitEndsEveryActivity() throws Exception {
        HomeActivity_feicztq home = launch();
        Activity other = Robolectric.buildActivity(MoreActivity.class).setup().get();
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View ad = ((ViewGroup) dialog.findViewById(R.id.exit_ad_container)).getChildAt(0);
        // The dialog must show the very ad view object that GlobalAd holds, moved into the
        // container.
        assertSame(GlobalAd.Companion.getInstance().getNativeAdWrapper().getAd().getAdView(), ad);
        assertEquals(texts(ad).get(0), "广告");
        assertEquals((int) (home.getResources().getDisplayMetrics().widthPixels * 0.85f), dialog.getWindow().getAttributes().width);
        dialog.findViewById(R.id.exit_exit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
        // An activity started separately from home is finished too, so exit reaches more than the
        // activity that showed the dialog.
        assertTrue(other.isFinishing());
    }

    @Test
    public void aSecondExitClickMomentsLaterIsDropped() throws Exception {
        launch().onBackPressed();
        View exit = ShadowDialog.getLatestDialog().findViewById(R.id.exit_exit);
        exit.performClick();
        Activity later = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // A click right after the first one finishes nothing; after six settle rounds, the third
        // click finishes activities again.
        exit.performClick();
        assertFalse(later.isFinishing());
        settle(6);
        exit.performClick();
        assertTrue(later.isFinishing());
    }

    @Test
    public void theOtherButtonStaysAndDropsTheShownAd() throws Exception {
        HomeActivity_feicztq home = launch();
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        NativeAdWrapper shown = GlobalAd.Companion.getInstance().getNativeAdWrapper();
        dialog.findViewById(R.id.exit_other).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        // After the other button, GlobalAd holds a different wrapper from the one that was shown.
        assertNotSame(shown, GlobalAd.Companion.getInstance().getNativeAdWrapper());
    }

    @Test
    public void exitAspectAsksForActivitiesAndFragmentsAndProceedsForAnythingElse() throws Throwable {
        AtomicInteger proceeded = new AtomicInteger();
        AppexitGGAspect aspect = AppexitGGAspect.aspectOf();
        // A target that is neither an activity nor a fragment proceeds at once, with no dialog.
        aspect.doAppexitGGMethod(joinPoint(new Object(), proceeded), null);
        assertEquals(1, proceeded.get());

        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        aspect.doAppexitGGMethod(joinPoint(plain, proceeded), null);
        Dialog plainDialog = ShadowDialog.getLatestDialog();
        assertTrue(plainDialog.isShowing());
        // For a plain activity, the other button lets the advised method run, so the count reaches
        // 2.
        plainDialog.findViewById(R.id.exit_other).performClick();
        assertEquals(2, proceeded.get());

        HomeActivity_feicztq home = launch();
        aspect.doAppexitGGMethod(joinPoint(home.getSupportFragmentManager().findFragmentByTag("MultiCityWeaFragment"), proceeded), null);
        Dialog fragmentDialog = ShadowDialog.getLatestDialog();
        assertTrue(fragmentDialog.isShowing());
        // Asking again from the home activity replaces the fragment's dialog, which closes.
        aspect.doAppexitGGMethod(joinPoint(home, proceeded), null);
        Dialog activityDialog = ShadowDialog.getLatestDialog();
        assertFalse(fragmentDialog.isShowing());
        // Destroying home closes its dialog through the lifecycle observer, and nothing further
        // proceeds.
        controller.pause().stop().destroy();
        assertFalse(activityDialog.isShowing());
        assertEquals(2, proceeded.get());
    }

    @Test
    public void rewardAspectAsksItsQuestionAndProceedsOnYesOnly() throws Throwable {
        HomeActivity_feicztq home = launch();
        Method rewardVideo = HomeActivity_feicztq.class.getDeclaredMethod("rewardVideo");
        rewardVideo.setAccessible(true);
        rewardVideo.invoke(home);
        // Calling rewardVideo directly must still raise the question dialog with this message.
        assertEquals("感谢惠顾广告，直接打开？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        AtomicInteger proceeded = new AtomicInteger();
        RewardGG_Dialog question = rewardVideo.getAnnotation(RewardGG_Dialog.class);
        RewardGGAspect.aspectOf().aroundJoinPoint(joinPoint(home, proceeded), question);
        // The negative button leaves the count at 0; only the positive one lets the method
        // proceed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle(1);
        assertEquals(0, proceeded.get());
        RewardGGAspect.aspectOf().aroundJoinPoint(joinPoint(home, proceeded), question);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(1);
        assertEquals(1, proceeded.get());
    }

    /** A join point on self, woven as the app's advised methods are, whose body counts its runs. */
    static ProceedingJoinPoint joinPoint(Object self, AtomicInteger proceeded) {
        Factory factory = new Factory("ExitTest.java", ExitTest.class);
        // The static part describes the execution of a void method, and both this and target are
        // set to self.
        Object[] state = {Factory.makeJP(factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "advised", "ExitTest", "", "", "", "void"), 1), self, self)};
        return new AroundClosure(state) {
            @Override
            public Object run(Object[] args) {
                return proceeded.incrementAndGet();
            }
        }.linkClosureAndJoinPoint(69648);
    }
}
