/*
 * Robolectric tests of the home activity. Launching asks for both storage permissions, shows the
 * grid fragment tagged MultiCityWeaFragment over a background, and checks the weather drawer item.
 * Drawer items are checked only after the drawer has fully closed, and back presses and the
 * weather item both return to the same grid instance as the single back stack entry. The top bar
 * buttons start the more and city screens. The static helpers choose, slideDrawer and body drive
 * the drawer and read the body text of a started terms-type screen, and the other tests reuse
 * them.
 */
package com.tordatec.feicztq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tordatec.citycityv.CityActivity_VM;
import com.tordatec.privacy.MoreActivity;
import com.tordatec.privacy.PrivacyPolicyActivity;
import com.tordatec.privacy.TermsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

public class HomeTest extends AppTest {

    /**
     * Both permission names, in the order the launch request must list them;
     * grantedPermissionsAreNotAskedFor grants the same two before launching.
     */
    static final String READ = "android.permission.READ_EXTERNAL_STORAGE", WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";

    @Test
    public void startShowsTheWallpaperAndGridAndAsksForStorage() throws Exception {
        HomeActivity_feicztq home = launch();
        // getLastRequestedPermission holds the latest request recorded by the activity shadow;
        // comparing the arrays as lists checks both names and their order.
        assertEquals(Arrays.asList(READ, WRITE), Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions));
        // Later tests look the grid up by this tag to prove the same instance survives popping
        // back to it.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("MultiCityWeaFragment").isVisible());
        assertNotNull(home.mFlContainer.getBackground());
        assertTrue(home.mNavView.getMenu().findItem(R.id.nav_weather).isChecked());
    }

    @Test
    public void grantedPermissionsAreNotAskedFor() throws Exception {
        // Granting both on the application shadow before launch means the activity's checks pass,
        // so no request is recorded and getLastRequestedPermission stays null.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ, WRITE);
        assertNull(shadowOf(launch()).getLastRequestedPermission());
    }

    @Test
    public void drawerItemsActOnceTheDrawerHasClosed() throws Exception {
        HomeActivity_feicztq home = launch();
        // choose returns only once the drawer is no longer visible, so each following check sees
        // only what ran after the close.
        choose(home, R.id.user_terms);
        // body asserts the started component and returns the text of a screen built from that same
        // intent.
        assertEquals(home.getString(R.string.terms_text), body(TermsActivity.class, nextStarted()));
        choose(home, R.id.privacy_policy);
        assertEquals(home.getString(R.string.privacy_text), body(PrivacyPolicyActivity.class, nextStarted()));
        choose(home, R.id.user_feedback);
        // The feedback item starts nothing; it shows an alert dialog whose message must contain
        // the feedback mail address.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("feedback@mail.example"));
        choose(home, R.id.nav_weather);
        // With the grid already showing, the weather item starts no activity and leaves the back
        // stack at its one grid entry.
        assertNull(nextStarted());
        assertEquals(1, home.getSupportFragmentManager().getBackStackEntryCount());
        choose(home, R.id.nav_exit);
        // The exit item shows a dialog whose content holds R.id.exit_exit.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.exit_exit));
    }

    @Test
    public void backClosesTheDrawerThenPopsToTheGridAndChecksItsItem() throws Exception {
        HomeActivity_feicztq home = launchGrid(5);
        Fragment grid = home.getSupportFragmentManager().findFragmentByTag("MultiCityWeaFragment");
        openCard(home, 4);
        slideDrawer(home, true);
        // While the drawer is open, the first back press only closes it, so the two entries (grid
        // and detail) are still on the stack afterwards.
        home.onBackPressed();
        slideDrawer(home, false);
        assertEquals(2, home.getSupportFragmentManager().getBackStackEntryCount());
        // Another item is checked first, so the later assertion shows that popping to the grid
        // re-checks the weather item.
        home.mNavView.setCheckedItem(R.id.user_terms);
        home.onBackPressed();
        settle(3);
        assertEquals(1, home.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(home.mNavView.getMenu().findItem(R.id.nav_weather).isChecked());
        // assertSame shows the pop reuses the original grid fragment rather than building a new
        // one.
        assertSame(grid, home.getSupportFragmentManager().findFragmentByTag("MultiCityWeaFragment"));
        assertTrue(grid.isVisible());
    }

    @Test
    public void theWeatherItemReturnsToTheGridInTheStack() throws Exception {
        HomeActivity_feicztq home = launchGrid(5);
        FragmentManager manager = home.getSupportFragmentManager();
        Fragment grid = manager.findFragmentByTag("MultiCityWeaFragment");
        openCard(home, 4);
        // The detail is pushed as the second entry under the name WeaListFragment_feicztq, above
        // the grid at index 0.
        assertEquals("WeaListFragment_feicztq", manager.getBackStackEntryAt(1).getName());
        home.mNavView.setCheckedItem(R.id.user_terms);
        // From the detail, the weather item pops back down to the grid entry instead of pushing
        // another one: one entry remains, named for the grid and holding the same instance.
        choose(home, R.id.nav_weather);
        settle(2);
        assertEquals(1, manager.getBackStackEntryCount());
        assertEquals("MultiCityWeaFragment", manager.getBackStackEntryAt(0).getName());
        assertSame(grid, manager.findFragmentByTag("MultiCityWeaFragment"));
    }

    @Test
    public void theTopBarOpensMoreAndTheCityScreen() throws Exception {
        HomeActivity_feicztq home = launch();
        home.findViewById(R.id.top_back).performClick();
        // The more screen is built from the intent the top back button started, so its own buttons
        // can be clicked here.
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, nextStarted()).setup().get();
        more.findViewById(R.id.more_terms).performClick();
        assertEquals(TermsActivity.class.getName(), nextStarted().getComponent().getClassName());
        more.findViewById(R.id.more_privacy).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), nextStarted().getComponent().getClassName());
        home.findViewById(R.id.top_addcity).performClick();
        assertEquals(CityActivity_VM.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Drives a drawer item as a user would: open the drawer, run the item's menu action, then wait
     * until the drawer has finished closing.
     */
    static void choose(HomeActivity_feicztq home, int itemId) throws InterruptedException {
        slideDrawer(home, true);
        home.mNavView.getMenu().performIdentifierAction(itemId, 0);
        slideDrawer(home, false);
    }

    /** Opens or lets close the drawer; its slide advances in computeScroll, which a drawn frame would call. */
    static void slideDrawer(HomeActivity_feicztq home, boolean open) throws InterruptedException {
        // Only opening needs a trigger here; for a close, the item action or back press has
        // already begun it, so false just waits.
        if (open) home.openDrawer_HomeAcyivity();
        waitFor(() -> {
            home.mDrawerLayout.computeScroll();
            // Opening counts as done when the drawer reports open; closing counts only when it is
            // not visible at all, which is stricter, since a drawer mid-slide is still visible.
            return open ? home.mDrawerLayout.isDrawerOpen(Gravity.START) : !home.mDrawerLayout.isDrawerVisible(Gravity.START);
        });
        settle(1);
    }

    /**
     * The bound accepts TermsActivity or a subclass such as PrivacyPolicyActivity. It asserts the
     * intent targets that class, then sets up a screen from the intent and returns its
     * R.id.text_body text.
     */
    static String body(Class<? extends TermsActivity> type, Intent started) {
        assertEquals(type.getName(), started.getComponent().getClassName());
        return ((TextView) Robolectric.buildActivity(type, started).setup().get().findViewById(R.id.text_body)).getText().toString();
    }
}
