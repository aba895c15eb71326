/*
 * Shows one city's weather: header views filled from the today list, a grid of forecast rows, and
 * pages of news below them with ad entries mixed in. A refresh calls
 * MainMulTimeweaViewModel.getWeaData. Its today list fills the header through refreshToday, and
 * its main list replaces the adapter data, resets the ad position and queues a reset news request.
 * News requests are Task objects queued on an OptimusTaskManager; each one sets mCurTask and asks
 * NewsViewModel for a page. The page handler calls mCurTask.doNextTask afterwards, either directly
 * or through insertGG, while mPendingResets lets pages belonging to a replaced list be dropped.
 */
package com.tordatec.feicztq;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordatec.baselibrary.livedatabus.LiveDataBus;
import com.tordatec.feicztq.adapter.WeaMainMultiTimeAdapter;
import com.tordatec.gg.csj.nativeExpressGGList.GetNativeCSJ;
import com.tordatec.haotq.base.BaseFragment_VM;
import com.tordatec.haotq.main.NewsViewModel;
import com.tordatec.haotq.main.adapter.entity.GGEntity;
import com.tordatec.haotq.main.adapter.entity.Wea0Entity;
import com.tordatec.haotq.main.adapter.entity.Wea1Entity;
import com.tordatec.news.api_bean.bean.NewsInfo;
import com.daimajia.slider.library.SliderLayout;
import com.lzx.optimustask.OptimusTaskManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import o5.b;

import pl.droidsonroids.gif.GifImageView;

import router.RouteUtils;

public class WeaListFragment_feicztq extends BaseFragment_VM {

    public static final String TAG = "Fragment_feicztq";
    public Toolbar mToolBar;
    public RecyclerView mRvWeaMainList;
    public WeaMainMultiTimeAdapter mWeaMainAdapter;
    public MainMulTimeweaViewModel mainweaViewModel;
    public NewsViewModel newsViewModel;

    public TextView mBack;


    public String mWallpaperName="wallpaper_feicztq";

    //标识新闻类型的关键字
    public static final String NEWS_TYPE_KEY = "NewsTypeKey";

    public String mNewsId;
    public SliderLayout mAdSlider;
    /**
     * Adapter index where insertGG puts the next ad; initFirstAdPosition sets it, and insertGG
     * advances and clamps it.
     */
    public int mPosition_Ad;
    /**
     * The first ad goes FIRST_AD_POSITION items past the weather rows and later ones every
     * ITEMS_PER_AD items, so insertGG steps by 4 because the ad itself takes a slot.
     */
    public final int FIRST_AD_POSITION = 3;
    public final int ITEMS_PER_AD = 3;
    public GifImageView mGifImageView;
    public TextView mWea0a;
    public TextView mWea0b;
    public ImageView mWea1a;
    public ImageView mWea1b;
    public ImageView mWea1c;
    public TextView mWea1d;
    public TextView mWea1_2a;
    public TextView mWea1_2c;
    public TextView mWea1_2e;


    /**
     * 功能：获取数字图片对应的ID
     * input :nNumber>-1 and nNumber<11
     */

    private int getTemImageResID(int nNumber) {

        int nResID = 0;
        List temnumberList = new ArrayList<>();
        temnumberList.add(R.drawable.number_0);
        temnumberList.add(R.drawable.number_1);
        temnumberList.add(R.drawable.number_2);
        temnumberList.add(R.drawable.number_3);
        temnumberList.add(R.drawable.number_4);
        temnumberList.add(R.drawable.number_5);
        temnumberList.add(R.drawable.number_6);
        temnumberList.add(R.drawable.number_7);
        temnumberList.add(R.drawable.number_8);
        temnumberList.add(R.drawable.number_9);
        temnumberList.add(R.drawable.ic_minus);

        // Index 0 to 9 gives the digit drawable of that value and 10 gives the minus sign;
        // anything else, such as -1 or 11, returns 0.
        if (nNumber > -1 && nNumber < 11)
            nResID = (int) temnumberList.get(nNumber);
        return nResID;
    }

    /**
     * 更新今天详细天气
     */
    private void refreshToday(List<b> listtoday) {

        // Entries of types other than 4 and 5 are skipped; if several entries share one of these
        // types, each overwrites the same views and the last one wins.
        Iterator iterator = listtoday.iterator();

        while(iterator.hasNext())
        {
            b baseentity = (b) iterator.next();

            if(baseentity.getItemType()==4) {
                Wea0Entity entity = (Wea0Entity) baseentity;

                // The first header text is set even when the entity is not ready; the second waits
                // for getReady.
                mWea0a.setText(entity.getWea0A());
                if (entity.getReady()) {
                    mWea0b.setText(entity.getWea0B());
                }
            }else if(baseentity.getItemType()==5) {

                Wea1Entity entity = (Wea1Entity) baseentity;

                if (entity.getReady()) {
                    // Each of the three digit images comes from getTemImageResID, so getWea1A,
                    // getWea1B and getWea1C must each be 0 to 10 for an image id to be found.
                    mWea1a.setImageResource(getTemImageResID(entity.getWea1A()));
                    mWea1b.setImageResource(getTemImageResID(entity.getWea1B()));
                    mWea1c.setImageResource(getTemImageResID(entity.getWea1C()));

                    //18点及以后是晚上，展示夜间的天气，否则显示白天的天气
                    Calendar c = Calendar.getInstance();
                    //Hour of day (0-23)
                    if(c.get(Calendar.HOUR_OF_DAY)<18)
                        mWea1d.setText(entity.getWea1D_Day());
                    else
                        mWea1d.setText(entity.getWea1D_Night());


                    // The background follows the day condition at any hour, while the text above
                    // switches to the night condition from 18:00.
                    setBackgroundByGif(entity.getWea1D_Day());

                    // Puts an icon to the left of the text; a resource id of 0 leaves the current
                    // icon in place.
                    setImage(mWea1_2a, entity.getWea1_2A());

                    mWea1_2a.setText(entity.getWea1_2B());

                    mWea1_2c.setText(entity.getWea1_2D());

                    setImage(mWea1_2e, entity.getWea1_2E());
                    mWea1_2e.setText(entity.getWea1_2F());
                }
            }
        }

    }

    public void onTodayWeaData(List<b> listtoday) {
        // Null, empty and single-entry lists are ignored, so at least two entries are needed to
        // refresh the header.
        if(listtoday!=null && listtoday.size()>1)
        refreshToday(listtoday);


        return;
    }





    // 根据天气状况设置背景动画
    private void setBackgroundByGif(String strWeacondition){

        // The condition must be non-null, since a switch on a null String throws
        // NullPointerException. Conditions grouped under one case share a drawable, and any string
        // not listed gets R.drawable.other.
        switch (strWeacondition){
            case "晴":
                mGifImageView.setImageResource(R.drawable.sun);
                break;
            case "雷阵雨":
            case "雷阵雨伴有冰雹":
            case "雨夹雪":
            case "冻雨":
            case "小雨":
            case "小到中雨":
            case "阵雨":
            case "中雨":
            case "中到大雨":
            case "大雨":
            case "大到暴雨":
            case "暴雨":
            case "大暴雨":
            case "特大暴雨":
            case "暴雨到大暴雨":
            case "大暴雨到特大暴雨":

                mGifImageView.setImageResource(R.drawable.rain);
                break;

            case "阵雪":
            case "小雪":
            case "小到中雪":
            case "中雪":
            case "中到大雪":
            case "大雪":
            case "大到暴雪":
            case "暴雪":
                mGifImageView.setImageResource(R.drawable.snow);
                break;
            case "雾":
            case "霾":
                mGifImageView.setImageResource(R.drawable.wu);
                break;
            case "沙尘暴":
            case "强沙尘暴":
            case "浮尘":
            case "扬沙":
                mGifImageView.setImageResource(R.drawable.sha);
                break;
            case "多云":
                mGifImageView.setImageResource(R.drawable.cloud);
                break;
            case "阴":
                mGifImageView.setImageResource(R.drawable.yin);
                break;
            default:
                mGifImageView.setImageResource(R.drawable.other);
                break;
        }

    }

    private void setImage(TextView tv, int resID) {

        if (resID == 0)
            return;

        Drawable drawablePic = mContext.getResources().getDrawable(resID);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; the other three sides are cleared.
        if (drawablePic != null) {
            // 设置图片的大小
            drawablePic.setBounds(0, 0, drawablePic.getMinimumWidth(), drawablePic.getMinimumHeight());

            // 设置图片为左侧图标
            tv.setCompoundDrawables(drawablePic, null, null, null);

        }
    }

    /**
     * The Task whose news request is in flight; page handlers call doNextTask on it to let the
     * queue move on.
     */
    public Task mCurTask;

    /**
     * 静态实例化 Fragment，并获取从 Activity 传入的参数（新闻类型）
     *
     * @param newsId 新闻的类型Id
     * @return 天气列表 Fragment
     */
    public static WeaListFragment_feicztq newInstance(String newsId) {
        WeaListFragment_feicztq newsListFragment = new WeaListFragment_feicztq();
        Bundle bundle = new Bundle();
        bundle.putString(NEWS_TYPE_KEY, newsId);
        newsListFragment.setArguments(bundle);
        return newsListFragment;
    }

    /**
     * 生成layout
     */
    @Override
    public int attachLayoutRes() {
        return R.layout.fragment_wea_list_feicztq;
    }

    @Override
    public void createrViewModel() {


        // 获取视图控制对象，以获取相应的数据
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);

        // Both view models are scoped to this fragment; setData receives the mNewsId that onCreate
        // reads from the arguments.
        newsViewModel = viewModelProvider.get(NewsViewModel.class);
        newsViewModel.setData(mNewsId);

        mainweaViewModel = viewModelProvider.get(MainMulTimeweaViewModel.class);
    }

    @Override
    public void getDatas() {

        // Ad loading is tied to the fragment lifecycle and asks for three ads; the request runs on
        // the IO scheduler and its result is delivered on the main thread.
        GetNativeCSJ nativeCSJ = GetNativeCSJ.getInstance(getActivity());
        nativeCSJ.bindLifecycle(getLifecycle());
        nativeCSJ.setAdCount(3);
        nativeCSJ.loadAds()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                });
    }

    @Override
    public void getData_VM() {

    }

    @Override
    public void initConfigs() {
        List<b> data = new ArrayList<>();
        // initViews uses this adapter and toNewsViewModel uses the task manager, so this must run
        // before either of them.
        mWeaMainAdapter = new WeaMainMultiTimeAdapter(data);

        taskManager = new OptimusTaskManager();
    }


    @Override
    public void initListeners() {

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Back replaces this fragment with a new multi-city grid in the same container
                // instead of popping it.
                replaceFragment(R.id.fl_container,MultiCityWeaFragment.newInstance("T1348647909108") , "MultiCityWeaFragment");


            }
        });

    }

    @Override
    public void initViews() {

        mGifImageView=mRootView.findViewById(R.id.gifImageView);
        mWea0a=mRootView.findViewById(R.id.wea0a);
        mWea0b=mRootView.findViewById(R.id.wea0b);

        mWea1a=mRootView.findViewById(R.id.wea1a);
        mWea1b=mRootView.findViewById(R.id.wea1b);
        mWea1c=mRootView.findViewById(R.id.wea1c);
        mWea1d=mRootView.findViewById(R.id.wea1d);
        mWea1_2a=mRootView.findViewById(R.id.wea1_2a);
        mWea1_2c=mRootView.findViewById(R.id.wea1_2c);
        mWea1_2e=mRootView.findViewById(R.id.wea1_2e);



        mToolBar = mRootView.findViewById(R.id.tool_bar);
        mRvWeaMainList = mRootView.findViewById(R.id.rv_news_list);

        mBack=mRootView.findViewById(R.id.action_back);

        initToolBar(mToolBar, false,"");
        // Without this call, onCreateOptionsMenu would not add the city menu.
        setHasOptionsMenu(true);

        // Reaching the end of the list asks for the next news page, queued as a non-reset Task
        // behind any pending request.
        mWeaMainAdapter.setOnLoadMoreListener(new m5.b.l_2() {
            @Override
            public void onLoadMoreRequested() {
                toNewsViewModel(false);
            }
        }, mRvWeaMainList);


        // Six columns: type 7 items take two spans, three to a row. Types 3, 8, 10 and -1 take all
        // six, and any other type also gets getSpanCount, so every type except 7 fills a whole
        // row.
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 6);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                int type = mWeaMainAdapter.getItemViewType(position);
                if (type == 3) {
                    return 6;
                }
                if (type == 7) {
                    return 2;
                }
                if (type == 8) {
                    return 6;
                }
                if (type == 10) {
                    return 6;
                }
                if (type == -1) {
                    return 6;
                }


                return manager.getSpanCount();

            }
        });

        mRvWeaMainList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mWeaMainAdapter.openLoadAnimation(3);
        mRvWeaMainList.setAdapter(mWeaMainAdapter);
        mRvWeaMainList.setLayoutManager(manager);
        mWeaMainAdapter.expandAll();

        // A return from the city picker runs updateViews, which reloads the weather and then the
        // news.
        regiester_CityEvent();
    }

    public void regiester_CityEvent() {
        LiveDataBus.get()
                .with("key_CityActivityReturn", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String s) {

                        updateViews(true);
                    }
                });
    }


    @Override
    public void observeLivaData_VM() {
        newsViewModel.newsAd_LiveData.observe(this, new Observer<NewsInfo>() {

            @Override
            public void onChanged(@Nullable NewsInfo info) {
                loadAdData(info);
            }
        });

        newsViewModel.newsList_LiveData.observe(this, new Observer<List<b>>() {
            @Override
            public void onChanged(@Nullable List<b> list) {
                onLoadMoreData(list);
            }
        });

        mainweaViewModel.finishRefresh_LiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isFinishRefresh) {

                // Unboxes the Boolean, so the view model must post true or false, not null.
                if (isFinishRefresh) {
                    finishRefresh();
                }
            }
        });
        mainweaViewModel.isLoading_LiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isLoading) {

                if (isLoading) {
                    showLoading();
                } else {
                    hideLoading();
                }
            }
        });
        // Order matters: the new weather rows replace the adapter data and set the ad position
        // before the reset news task is queued, so news pages are added after them.
        mainweaViewModel.weaMainList_LiveData.observe(this, new Observer<List<b>>() {
            @Override
            public void onChanged(@Nullable List<b> list) {
                onMainWeaData(list);

                toNewsViewModel(true);
            }
        });

        mainweaViewModel.weaTodayList_LiveData.observe(this,new Observer<List<b>>()
        {
            @Override
            public void onChanged(@Nullable List<b> list) {
                onTodayWeaData(list);
            }

        });

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mNewsId = getArguments().getString(NEWS_TYPE_KEY);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_city, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Consumes only the city item; for any other item it returns false.
        if (item.getItemId() == R.id.item_city) {

            RouteUtils.navigate("/comcayercitycityv/CityActivity_VM");

            return true;
        }

        return false;
    }



    private void initFirstAdPosition() {
        isAdLoading = false;
        // The first ad goes three items past the current end; with 5 weather rows mPosition_Ad
        // becomes 8, so news must be appended before an ad fits.
        mPosition_Ad = (FIRST_AD_POSITION + mWeaMainAdapter.getItemCount());
    }

    /**
     * Keeps insertGG from starting a second pass while one is inserting.
     */
    public Boolean isAdLoading = false;

    public OptimusTaskManager taskManager;

    private void insertGG() {

        if (isAdLoading)
            return;

        isAdLoading = true;

        // A single GGEntity instance is inserted at every slot in this pass.
        GGEntity ms = new GGEntity();


        while (true) {

            // With at most three items the normal ad position cannot be reached, so one ad is
            // appended at the end (index 2 for two items) and the pass stops.
            if (FIRST_AD_POSITION >= mWeaMainAdapter.getItemCount()) {
                //末尾加一个广告。
                int itemCount = mWeaMainAdapter.getItemCount();
                mWeaMainAdapter.addData(itemCount, ms);
                mWeaMainAdapter.notifyItemInserted(itemCount);
                break;
            }

            // Stops once the position is past the end; in this branch the ternary yields
            // getItemCount, so the next pass starts at the current end.
            if (mPosition_Ad >= mWeaMainAdapter.getItemCount()) {
                mPosition_Ad = mPosition_Ad < mWeaMainAdapter.getItemCount() ? mPosition_Ad :
                        mWeaMainAdapter.getItemCount();
                break;
            }
            // With 15 items and mPosition_Ad at 8, ads go in at 8, 12 and 16 while the count grows
            // to 18; then 20 is past the end and the position is clamped to 18.
            mWeaMainAdapter.addData(mPosition_Ad, ms);
            mWeaMainAdapter.notifyItemInserted(mPosition_Ad);

            mPosition_Ad += ITEMS_PER_AD + 1;
        }

        isAdLoading = false;
        // Lets the queue run the next request now that this page and its ads are in.
        mCurTask.doNextTask();

    }


    public void loadAdData(NewsInfo info) {
    }

    public void onLoadMoreData(List<b> list) {
        // A page that comes while a reset task waits belongs to a list that has been replaced.
        if (mPendingResets > 0) {
            // The page is dropped, but the queue still advances so the pending reset task can
            // start.
            mCurTask.doNextTask();
            return;
        }
        if (list == null || list.isEmpty()) {
            // An empty or missing page marks load-more as failed and advances the queue without
            // inserting ads.
            onLoadNoData();
            mCurTask.doNextTask();
            return;
        }
        mWeaMainAdapter.addData(list);
        mWeaMainAdapter.loadMoreComplete();
        // insertGG advances the queue, so this path does not call doNextTask itself.
        insertGG();
    }

    public void onLoadNoData() {
        mWeaMainAdapter.loadMoreFail();
    }

    public void onMainWeaData(List<b> list) {
        if (list != null) {
            // A null list leaves both the adapter data and the ad position unchanged.
            mWeaMainAdapter.setNewData(list);
            initFirstAdPosition();
        }


        return;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto cycling starts here and stops in onStop, in each case only when a slider exists.
        if (mAdSlider != null) {
            mAdSlider.startAutoCycle();
        }
        hideLoading();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mAdSlider != null) {
            mAdSlider.stopAutoCycle();
        }
    }

    @Override
    public void updateViews(boolean isRefresh) {
        // Every refresh, including the city-return event, reloads the weather first; the news
        // follows when weaMainList_LiveData emits.
        updateMainWea_toMainweaViewModel();

    }


    /**
     * Number of reset tasks queued but not yet started. If the city changes while a page is in
     * flight, it becomes 1 and the old page is dropped when it arrives. The reset task then brings
     * it back to 0, and its own page is accepted.
     */
    public int mPendingResets = 0;

    public void toNewsViewModel(boolean isReset) {
        // Each call queues a new Task; a reset task reads the news again from the first page.
        if (isReset) mPendingResets++;
        taskManager.h(new Task(isReset));


    }


    public void updateMainWea_toMainweaViewModel() {
        mainweaViewModel.getWeaData();
    }


    /**
     * One queued news request; isReset chooses a reload from the first page over the next page.
     */
    public class Task extends w7.b {
        public final boolean isReset;

        public Task(boolean isReset) {
            this.isReset = isReset;
        }

        @Override
        public void finishTask() {

        }

        @Override
        public void doTask() {

            // Set before the request so the page handler can advance the queue through it; the
            // counter drops first so this reset task's own page is not dropped.
            mCurTask = this;
            if (isReset) mPendingResets--;
            newsViewModel.getNewsData(isReset);
        }
    }

}
