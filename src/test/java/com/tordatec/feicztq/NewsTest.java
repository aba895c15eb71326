/*
 * Robolectric tests of the news rows added below a city's weather in the detail list. They check
 * how many news and ad rows appear, that reaching the end loads one more page, what each row
 * shows, which rows open an article, and how fresh pages, pending resets and empty pages are
 * handled. ads finds ad rows by view type 3, row scrolls a position into view and returns its item
 * view, and news builds a minimal news entity from JSON.
 */
package com.tordatec.feicztq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordatec.haotq.main.NewsViewModel;
import com.tordatec.haotq.main.adapter.entity.GGEntity;
import com.tordatec.haotq.main.adapter.entity.TitleLineEntity;
import com.tordatec.haotq.news_detail.NewsArticleActivity_VM;
import com.tordatec.haotq.utils.StringUtils;
import com.tordatec.news.adapter.entity.NewsMultiEntity;
import com.tordatec.news.api_bean.bean.NewsInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import o5.b;

public class NewsTest extends AppTest {

    /** Positions of the ad rows. */
    static List<Integer> ads(WeaListFragment_feicztq detail) {
        List<Integer> ads = new ArrayList<>();
        // Scans every adapter position in turn, so the positions come back in ascending order.
        for (int i = 0; i < detail.mWeaMainAdapter.getItemCount(); i++) {
            if (detail.mWeaMainAdapter.getItemViewType(i) == 3) ads.add(i);
        }
        return ads;
    }

    static View row(WeaListFragment_feicztq detail, int position) throws InterruptedException {
        // RecyclerView has holders only for laid-out positions, so scrolling first keeps
        // findViewHolderForAdapterPosition from returning null.
        detail.mRvWeaMainList.scrollToPosition(position);
        settle(2);
        return detail.mRvWeaMainList.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void newsFollowTheWeatherWithAdsAndTheEndLoadsTheNextPage() throws Exception {
        WeaListFragment_feicztq detail = openCard(launchGrid(5), 4);
        // 13 weather rows, then 8 news rows and 2 ads: 23 rows in all.
        assertEquals(13 + 8 + 2, detail.mWeaMainAdapter.getItemCount());
        // News fills 13–15, 17–19 and 21–22, with the ads at 16 and 20.
        assertEquals(Arrays.asList(16, 20), ads(detail));
        assertEquals("寒潮来袭 多地气温将下降8到10摄氏度", texts(row(detail, 13)).get(0));
        View ad = row(detail, 16);
        assertEquals("广告", texts(ad).get(0));

        row(detail, 22);
        // Bringing the last row, 22, into view loads the next page: 23 + 4 news + 2 ads = 29 rows.
        waitFor(() -> detail.mWeaMainAdapter.getItemCount() == 23 + 4 + 2);
        assertEquals(Arrays.asList(16, 20, 23, 27), ads(detail));
        assertEquals("南方多地迎来冬季第一场雨", texts(row(detail, 24)).get(0));
        row(detail, 28);
        settle(5);
        // Reaching row 28, the end of the second page, loads nothing more, so the count stays 29.
        assertEquals(29, detail.mWeaMainAdapter.getItemCount());
    }

    @Test
    public void newsRowsShowTheirItemAndANormalOneOpensItsArticle() throws Exception {
        WeaListFragment_feicztq detail = openCard(launchGrid(5), 4);
        View normal = row(detail, 13);
        // A normal row shows its title, a source clipped with an ellipsis, and its time.
        assertEquals(Arrays.asList("寒潮来袭 多地气温将下降8到10摄氏度", "中央气象台天气预…", "2026-12-16 07:30:00"), texts(normal));
        ImageView icon = normal.findViewById(R.id.iv_icon);
        // Waits until the icon shows something other than R.mipmap.icon_zzm.
        waitFor(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() != R.mipmap.icon_zzm);

        View photos = row(detail, 15);
        assertEquals(View.VISIBLE, photos.findViewById(R.id.iv_icon_3).getVisibility());
        // Row 22 hides the third image but shows the second, unlike row 15, which shows the third.
        assertEquals(View.GONE, row(detail, 22).findViewById(R.id.iv_icon_3).getVisibility());
        assertEquals(View.VISIBLE, row(detail, 22).findViewById(R.id.iv_icon_2).getVisibility());

        View special = row(detail, 17);
        assertEquals("专题", ((TextView) special.findViewById(R.id.label_view)).getText().toString());
        special.findViewById(R.id.item_ripple).performClick();
        // The labelled special row starts no activity when clicked.
        assertNull(nextStarted());

        row(detail, 13).findViewById(R.id.item_ripple).performClick();
        Intent article = nextStarted();
        // Clicking a normal row starts the article screen with the item's postid N001 under
        // POSTID.
        assertEquals("N001", article.getStringExtra(NewsArticleActivity_VM.POSTID));
        TextView body = Robolectric.buildActivity(NewsArticleActivity_VM.class, article).setup().get().findViewById(R.id.text_body);
        waitFor(() -> body.getText().toString().startsWith("受强冷空气影响"));

        // putExtra changes the same intent, so this screen asks for the unknown postid N999 and
        // must end with the fallback text in the body.
        TextView missing = Robolectric.buildActivity(NewsArticleActivity_VM.class, article.putExtra(NewsArticleActivity_VM.POSTID, "N999"))
                .setup().get().findViewById(R.id.text_body);
        waitFor(() -> missing.getText().toString().equals("文章暂时无法打开"));
    }

    @Test
    public void adRulesPendingResetsAndEmptyPages() throws Exception {
        WeaListFragment_feicztq detail = openCard(launchGrid(5), 4);
        // Replaces the list with two title rows, so later positions start from a known base of 2.
        detail.onMainWeaData(new ArrayList<>(Arrays.asList(new TitleLineEntity("a"), new TitleLineEntity("b"))));
        detail.mCurTask = detail.new Task(false);
        detail.onLoadMoreData(Collections.singletonList(news("x")));
        // Two titles and one news row at 2 put the ad at position 3.
        assertEquals(Arrays.asList(3), ads(detail));

        detail.mPendingResets = 1;
        detail.onLoadMoreData(Collections.singletonList(news("y")));
        // With a reset pending, the row count stays 4 after another page arrives.
        assertEquals(4, detail.mWeaMainAdapter.getItemCount());

        detail.mPendingResets = 0;
        WeaListFragment_feicztq.Task waiting = detail.new Task(false) {
            @Override
            public void doTask() {
                // waiting records itself in mCurTask when its doTask runs, so the final check
                // shows the empty page led to waiting being run.
                detail.mCurTask = this;
            }
        };
        detail.taskManager.h(detail.mCurTask = detail.new Task(false) {
            @Override
            public void doTask() {
            }
        });
        detail.taskManager.h(waiting);
        detail.onLoadMoreData(new ArrayList<>());
        assertEquals(waiting, detail.mCurTask);

        NewsViewModel unknown = new NewsViewModel();
        unknown.setData("T0");
        unknown.getNewsData(true);
        waitFor(() -> unknown.newsList_LiveData.getValue() != null);
        // With the key T0, the view model still publishes a value, and that value is an empty
        // list.
        assertTrue(unknown.newsList_LiveData.getValue().isEmpty());
        // A short source comes back unchanged, and null becomes the empty string.
        assertEquals(Arrays.asList("短来源", ""), Arrays.asList(StringUtils.clipNewsSource("短来源"), StringUtils.clipNewsSource(null)));
    }

    static b news(String postid) throws Exception {
        // The JSON carries only postid and title, both set to the given string.
        return new NewsMultiEntity(NewsInfo.parse(new JSONObject().put("postid", postid).put("title", postid)));
    }
}
