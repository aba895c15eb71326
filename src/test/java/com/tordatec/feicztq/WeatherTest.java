/*
 * Robolectric tests of the weather detail opened from a grid card. They check the header texts,
 * the temperature digit images and weather animation, the order of row types, the hourly and daily
 * strips and the hourly curve values, and a sub-zero city. They also cover the city menu, the
 * refresh after the city screen returns, and the back button. Finally they parse a city's hourly
 * page through the view model and run the static rules that turn temperatures, times and weather
 * words into numbers, labels and icons.
 */
package com.tordatec.feicztq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.tordatec.feicztq.NewsTest.row;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordatec.baselibrary.livedatabus.LiveDataBus;
import com.tordatec.citycityv.CityActivity_VM;
import com.tordatec.citygreendao.application.ApplicationLike_citygreendao;
import com.tordatec.citygreendao.city.bean.CityDBBean;
import com.tordatec.citygreendao.util.ZzmWeaUtils;
import com.tordatec.feicztq.adapter.WeaHoursAdapter;
import com.tordatec.feicztq.view.MultiHourWeaView;
import com.tordatec.haotq.main.WeaEntityUtils_Json;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import weather.HourWeather;

public class WeatherTest extends AppTest {

    /**
     * The drawable's resource id, read from its Robolectric shadow.
     */
    static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tappingACityShowsItsTodayHourlyAndDailyWeather() throws Exception {
        WeaListFragment_feicztq detail = openCard(launchGrid(5), 4);
        assertEquals("武汉", detail.mWea0a.getText().toString());
        assertEquals("08:15 发布", detail.mWea0b.getText().toString());
        // Temperature is drawn as digit images: number_1 then number_2 give 12.
        assertEquals(R.drawable.number_1, image(detail.mWea1a));
        assertEquals(R.drawable.number_2, image(detail.mWea1b));
        // The expected condition changes at 18:00, so the test reads the clock itself.
        assertEquals(Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 18 ? "晴" : "多云", detail.mWea1d.getText().toString());
        assertEquals("湿度 61%", detail.mWea1_2a.getText().toString());
        // Index 0 of getCompoundDrawables is the left drawable.
        assertNotNull(detail.mWea1_2a.getCompoundDrawables()[0]);
        assertEquals("空气 良", detail.mWea1_2c.getText().toString());
        assertEquals("东北风 2级", detail.mWea1_2e.getText().toString());
        assertEquals(R.drawable.sun, image(detail.mGifImageView));

        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < 13; i++) types.add(detail.mWeaMainAdapter.getItemViewType(i));
        // Thirteen rows with the hourly strip at 2 (type 8), the daily strip at 4 (type 10) and
        // six single-day rows of type 7 from 6 to 11.
        assertEquals(Arrays.asList(-1, 12, 8, 12, 10, 12, 7, 7, 7, 7, 7, 7, 13), types);

        RecyclerView hours = detail.mWeaMainAdapter.mRecyclerView_Hours;
        assertEquals(8, hours.getAdapter().getItemCount());
        // Eight hourly items; the first shows 08:00 and its condition.
        assertEquals(Arrays.asList("08:00", "晴"), texts(hours.getChildAt(0)));
        MultiHourWeaView curve = hours.getChildAt(1).findViewById(R.id.hour_temp_view);
        // For the second hour the curve gets the strip's range 6 to 14, its own 12, the previous
        // hour's 9 and the next hour's 14.
        assertEquals(Arrays.asList(6, 14, 12, 9, 14), Arrays.asList(curve.minValue, curve.maxValue, curve.currentValue, curve.lastValue, curve.nextValueH));
        detail.mRvWeaMainList.scrollToPosition(4);
        // Scrolling to 4 lays out the daily strip so its children can be read.
        settle(2);
        RecyclerView days = detail.mWeaMainAdapter.mRecyclerView_Days;
        assertEquals(7, days.getAdapter().getItemCount());
        assertEquals(Arrays.asList("12-16", "晴"), texts(days.getChildAt(0)));
        detail.mRvWeaMainList.scrollToPosition(6);
        settle(2);
        // Row 6, the first single-day row, shows a weekday, the condition, then the high and the
        // low.
        assertEquals(Arrays.asList("星期四", "多云", "13℃", "7℃"), texts(detail.mRvWeaMainList.findViewHolderForAdapterPosition(6).itemView));
    }

    @Test
    public void aCityBelowZeroShowsTheMinusSignAndItsOwnValues() throws Exception {
        // With this city inserted before launch, the card opened at index 4 must show it.
        ApplicationLike_citygreendao.getApplicationLike().getDaoSession().getCityDBBeanDao().insert(new CityDBBean(null, "哈尔滨", null));
        WeaListFragment_feicztq detail = openCard(launchGrid(5), 4);
        assertEquals("哈尔滨", detail.mWea0a.getText().toString());
        // -15 comes out as a minus image, then 1 and 5, matching getTempDigits("-15") = {10, 1,
        // 5}, where 10 selects the minus.
        assertEquals(Arrays.asList(R.drawable.ic_minus, R.drawable.number_1, R.drawable.number_5),
                Arrays.asList(image(detail.mWea1a), image(detail.mWea1b), image(detail.mWea1c)));
        assertEquals(R.drawable.snow, image(detail.mGifImageView));
        MultiHourWeaView curve = detail.mWeaMainAdapter.mRecyclerView_Hours.getChildAt(0).findViewById(R.id.hour_temp_view);
        // The hourly curve stays below zero: min -22, max -11, current -18.
        assertEquals(Arrays.asList(-22, -11, -18), Arrays.asList(curve.minValue, curve.maxValue, curve.currentValue));
    }

    @Test
    public void backMenuAndTheCityEventFromTheDetail() throws Exception {
        HomeActivity_feicztq home = launchGrid(5);
        WeaListFragment_feicztq detail = openCard(home, 4);
        detail.onOptionsItemSelected(new RoboMenuItem(R.id.item_city));
        assertEquals(CityActivity_VM.class.getName(), nextStarted().getComponent().getClassName());

        AtomicInteger lists = new AtomicInteger();
        // observeForever needs no lifecycle owner; each list the view model publishes bumps the
        // counter.
        detail.mainweaViewModel.weaMainList_LiveData.observeForever(list -> lists.incrementAndGet());
        int before = lists.get();
        // No holder is kept for reuse, so the refreshed list binds both strips in new holders.
        detail.mRvWeaMainList.getRecycledViewPool().setMaxRecycledViews(8, 0);
        detail.mRvWeaMainList.getRecycledViewPool().setMaxRecycledViews(10, 0);
        // Posting the city screen's return event must publish a new main list, seen as the counter
        // passing before.
        LiveDataBus.get().with("key_CityActivityReturn", String.class).setValue("CityActivity_VM");
        waitFor(() -> lists.get() > before);
        settle(3);
        // Positions 2 and 4 are the hourly and daily strips; after the refresh each must have
        // laid-out children.
        for (int position : new int[]{2, 4}) {
            RecyclerView strip = row(detail, position).findViewById(R.id.recycler_view_zzm);
            assertTrue(strip.getChildCount() > 0);
        }

        detail.mBack.performClick();
        settle(3);
        // The detail's back button pops to the grid, leaving one entry with the grid visible.
        assertEquals(1, home.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("MultiCityWeaFragment").isVisible());
    }

    @Test
    public void theHourlyModelReadsTheCitysPageForBothViewModels() throws Exception {
        ZzmWeaUtils.setCurCityName("上海");
        WeajsoupViewModel viewModel = new WeajsoupViewModel();
        // With the current city set first, getWeaData publishes the parsed hours; the first
        // entry's fields are then compared in getter order.
        viewModel.getWeaData();
        waitFor(() -> viewModel.weaCmaCnList_LiveData.getValue() != null);
        HourWeather first = (HourWeather) viewModel.weaCmaCnList_LiveData.getValue().get(0);
        assertEquals(Arrays.asList("16日08时", "d00", "小雨", "8℃", "东风", "<3级", "0"),
                Arrays.asList(first.getTime(), first.getImage(), first.getWea(), first.getTemp(), first.getFx(), first.getFl(), first.getType()));
    }

    @Test
    public void temperatureTimeDigitAndIconRules() {
        // getTemp drops the degree sign and keeps the sign for one- and two-digit values.
        assertEquals(Arrays.asList(12, 5, -5, -15), Arrays.asList(WeaHoursAdapter.getTemp("12℃"),
                WeaHoursAdapter.getTemp("5℃"), WeaHoursAdapter.getTemp("-5℃"), WeaHoursAdapter.getTemp("-15℃")));
        // A day-and-hour string becomes the hour with :00; a string without that form, such as
        // 12-16, comes back unchanged.
        assertEquals("08:00", WeaHoursAdapter.getTime("16日08时"));
        assertEquals("12-16", WeaHoursAdapter.getTime("12-16"));
        // Three slots, with -1 for unused ones: 12 gives {1, 2, -1}, -15 gives {10, 1, 5} and 0
        // gives {0, -1, -1}.
        assertArrayEquals(new int[]{1, 2, -1}, WeaEntityUtils_Json.getTempDigits("12"));
        assertArrayEquals(new int[]{10, 1, 5}, WeaEntityUtils_Json.getTempDigits("-15"));
        assertArrayEquals(new int[]{0, -1, -1}, WeaEntityUtils_Json.getTempDigits("0"));
        int[] icons = {R.drawable.rain, R.drawable.snow, R.drawable.wu, R.drawable.sha, R.drawable.cloud, R.drawable.yin, R.drawable.sun, R.drawable.other};
        String[] types = {"雨夹雪", "小雪", "霾", "扬沙", "多云", "阴", "晴", "冰雹"};
        // Words and icons are paired by index, and the message argument names the word that
        // failed.
        for (int i = 0; i < types.length; i++) assertEquals(types[i], icons[i], WeaEntityUtils_Json.getWeaIcon(types[i]));
    }
}
