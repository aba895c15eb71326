/*
 * Checks the city grid and city storage against the local server that AppTest starts. It covers
 * the first-start layout, adding cities through CityActivity_VM, how the grid pads one to five
 * cities with blank cells, loading saved cities, the city DAO and its dev upgrade, and LiveDataBus
 * delivery. cells renders the grid as a string so each layout can be asserted in one line.
 */
package com.tordatec.feicztq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;

import com.tordatec.baselibrary.livedatabus.LiveDataBus;
import com.tordatec.citycityv.CityActivity_VM;
import com.tordatec.citygreendao.application.ApplicationLike_citygreendao;
import com.tordatec.citygreendao.city.bean.CityDBBean;
import com.tordatec.citygreendao.localDB.table.CityDBBeanDao;
import com.tordatec.citygreendao.localDB.table.DaoMaster;
import com.tordatec.citygreendao.localDB.table.DaoSession;
import com.tordatec.citygreendao.util.ZzmWeaUtils;
import com.tordatec.haotq.main.adapter.entity.WeaMiniEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import o5.b;

public class CityTest extends AppTest {

    static DaoSession session() {
        return ApplicationLike_citygreendao.getApplicationLike().getDaoSession();
    }

    /** The grid's items as text: "." for a blank cell, else the card's city. */
    static String cells(HomeActivity_feicztq home) {
        StringBuilder cells = new StringBuilder();
        // Item type 14 marks a city card and any other type is a blank cell, so "....武汉" means
        // four blanks and then the card.
        for (Object item : ((MultiCityWeaFragment) home.getSupportFragmentManager().findFragmentByTag("MultiCityWeaFragment")).mWeaMiniAdapter.getData()) {
            cells.append(((b) item).getItemType() == 14 ? ((WeaMiniEntity) item).getWeaMiniA() : ".");
        }
        return cells.toString();
    }

    @Test
    public void firstStartShowsWuhansCardInTheMiddle() throws Exception {
        HomeActivity_feicztq home = launchGrid(5);
        settle(3);
        // With no saved city, the grid still shows one card, for 武汉, after four blank cells.
        assertEquals("....武汉", cells(home));
        View card = grid(home).findViewHolderForAdapterPosition(4).itemView;
        assertEquals(Arrays.asList("武汉", "晴", "多云", "6℃~15℃"), texts(card));
        // The weather icon must have been created from R.drawable.sun, checked through the shadow
        // drawable's resource id.
        assertEquals(R.drawable.sun, shadowOf(((ImageView) card.findViewById(R.id.weamini_e)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void addedCitiesGetACardEachAndAnEmptyNameIsRefused() throws Exception {
        HomeActivity_feicztq home = launchGrid(5);
        home.findViewById(R.id.top_addcity).performClick();
        CityActivity_VM city = Robolectric.buildActivity(CityActivity_VM.class, nextStarted()).setup().get();
        EditText name = city.findViewById(R.id.city_name);
        name.setText("  ");
        city.findViewById(R.id.city_add).performClick();
        // A name of only spaces is refused with a toast, and nothing is saved.
        assertEquals("请输入城市名", ShadowToast.getTextOfLatestToast());
        assertEquals(0, session().getCityDBBeanDao().count());
        for (String added : new String[]{"上海", "北京"}) {
            name.setText(added);
            city.findViewById(R.id.city_add).performClick();
        }
        city.finish();
        // Two cities give six cells, with blanks before and between the cards.
        waitFor(() -> cells(home).equals("...上海.北京"));

        grid(home).findViewHolderForAdapterPosition(0).itemView.performClick();
        settle(2);
        // Tapping the blank cell at position 0 still pushes one back stack entry.
        assertEquals(1, home.getSupportFragmentManager().getBackStackEntryCount());
        WeaListFragment_feicztq detail = openCard(home, 5);
        // Opening the card at position 5 makes 北京 the current city, and the detail header shows
        // it.
        assertEquals("北京", ZzmWeaUtils.getCurCityName());
        assertEquals("北京", detail.mWea0a.getText().toString());
    }

    @Test
    public void gridPadsOneToFourCitiesAndNotFive() throws Exception {
        HomeActivity_feicztq home = launchGrid(5);
        MultiCityWeaFragment grid = (MultiCityWeaFragment) home.getSupportFragmentManager().findFragmentByTag("MultiCityWeaFragment");
        // Starting from an empty city list, each added card changes the layout: one to four cities
        // get blanks placed as in expected, while five fill the grid with none.
        grid.miniwealist = new ArrayList();
        String[] expected = {"....1", "...1.2", ".1.2.3", "1.23.4", "12345"};
        for (int i = 1; i <= 5; i++) {
            grid.onMiniWeaData_Entity(new WeaMiniEntity("" + i, "白天：晴", "夜间：晴", "1℃~2℃", R.drawable.sun));
            assertEquals(expected[i - 1], cells(home));
        }
    }

    @Test
    public void savedCitiesLoadInTheOrderSavedAndAnUnknownOneGetsNoCard() throws Exception {
        CityDBBeanDao dao = session().getCityDBBeanDao();
        // 火星 is saved between the other two but gets no card, so three saved cities yield six grid
        // items in the order they were saved.
        for (String city : new String[]{"哈尔滨", "火星", "武汉"}) dao.insert(new CityDBBean(null, city, null));
        assertEquals("...哈尔滨.武汉", cells(launchGrid(6)));
    }

    @Test
    public void cityDaoRoundTripAndTheDevUpgradeDropsRows() {
        CityDBBeanDao dao = session().getCityDBBeanDao();
        CityDBBean wuhan = new CityDBBean(null, "武汉", "101200101");
        dao.insert(wuhan);
        long bare = dao.insert(new CityDBBean(null, "上海", null));
        // Clearing the session empties its identity cache, so the next load reads the row back
        // from the database instead of returning the same object.
        session().clear();
        CityDBBean loaded = dao.load(wuhan.getId());
        assertEquals(Arrays.asList("武汉", "101200101"), Arrays.asList(loaded.getCityname(), loaded.getCitykey()));
        assertNull(dao.load(bare).getCitykey());
        loaded.setCityname("武昌");
        dao.update(loaded);
        session().clear();
        assertEquals("武昌", dao.load(wuhan.getId()).getCityname());
        // Upgrading from schema 4 to 5 with the dev helper drops the rows, so the count falls to
        // 0.
        new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "city.db").onUpgrade(dao.getDatabase(), 4, 5);
        assertEquals(0, dao.count());
    }

    @Test
    public void theBusGivesObserversOnlyWhatIsSetAfterTheyStart() throws Exception {
        HomeActivity_feicztq home = launch();
        MutableLiveData<String> channel = LiveDataBus.get().with("key_test", String.class);
        // A value set before observe is not delivered, unlike plain LiveData, which hands its
        // latest value to a new observer.
        channel.setValue("before");
        List<String> seen = new ArrayList<>();
        channel.observe(home, seen::add);
        channel.setValue("after");
        assertEquals(Arrays.asList("after"), seen);
    }
}
