/*
 * Shows a three-column grid of weather cards for several cities, and a tap on a card opens the
 * single-city weather list for that city. A refresh starts an empty list and asks MiniweaViewModel
 * for data. updateViews runs it, and a post on key_CityActivityReturn also triggers it. Each
 * WeaMiniEntity the view model emits is appended, and the grid is rebuilt with blank cells that
 * centre small counts. initConfigs must create the adapter before initViews wires it to the
 * RecyclerView.
 */
package com.tordatec.feicztq;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordatec.baselibrary.livedatabus.LiveDataBus;
import com.tordatec.citygreendao.util.ZzmWeaUtils;
import com.tordatec.feicztq.adapter.MultiCityWeaMiniAdapter;
import com.tordatec.feicztq.adapter.entity.BlankEntity;
import com.tordatec.haotq.base.BaseFragment_VM;
import com.tordatec.haotq.main.MiniweaViewModel;
import com.tordatec.haotq.main.adapter.entity.WeaMiniEntity;

import java.util.ArrayList;
import java.util.List;

import o5.b;

import router.RouteUtils;

public class MultiCityWeaFragment extends BaseFragment_VM {

    public static final String TAG = "Fragment_feicztq";

    public ImageView mBack;
    public TextView mTitle;
    public ImageView mAddcity;

    public RecyclerView mRvWeaMiniList;
    public MultiCityWeaMiniAdapter mWeaMiniAdapter;
    public GridLayoutManager manager2;

    public MiniweaViewModel miniweaViewModel;
    public List miniwealist;
    /**
     * A copy of miniwealist plus the BlankEntity padding, handed to the adapter, so the list of
     * received cards itself stays unpadded.
     */
    public List miniwealist_adapter;

    //标识新闻类型的关键字
    public static final String NEWS_TYPE_KEY = "NewsTypeKey";
    public String mNewsId;


    /**
     * Stores newsId under NEWS_TYPE_KEY in the arguments, and onCreate reads it back into mNewsId.
     */
    public static MultiCityWeaFragment newInstance(String newsId) {
        MultiCityWeaFragment homeFragment = new MultiCityWeaFragment();
        Bundle bundle = new Bundle();
        bundle.putString(NEWS_TYPE_KEY, newsId);
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    /**
     * 生成layout
     */
    @Override
    public int attachLayoutRes() {
        return R.layout.fragment_multicitywea;
    }

    @Override
    public void createrViewModel() {
        miniweaViewModel = new ViewModelProvider(this).get(MiniweaViewModel.class);
    }

    @Override
    public void getDatas() {

        // Sets the current city to a fixed name; tapping a card later overwrites it with that
        // card's city.
        ZzmWeaUtils.setCurCityName("武汉");
    }

    @Override
    public void initConfigs() {
        List<b> dataMini = new ArrayList<>();
        mWeaMiniAdapter = new MultiCityWeaMiniAdapter(dataMini);
    }

    @Override
    public void initListeners() {

        View.OnClickListener backListener = v -> {
            RouteUtils.navigate("/comcayerprivacy/MoreActivity");
        };
        mBack.setOnClickListener(backListener);

        View.OnClickListener addListener = v -> {
            RouteUtils.navigate("/comcayercitycityv/CityActivity_VM");
        };
        mAddcity.setOnClickListener(addListener);


    }

    @Override
    public void initViews() {

        mBack = mRootView.findViewById(R.id.top_back);
        mTitle = mRootView.findViewById(R.id.top_title);
        mTitle.setText("可选择多个城市天气");
        mAddcity = mRootView.findViewById(R.id.top_addcity);

        mRvWeaMiniList = mRootView.findViewById(R.id.multicity_rv_wea_checked_list);

        mWeaMiniAdapter.setOnItemClickListener(new m5.b.j() {
            @Override
            public void onItemClick(m5.b adapter, View view, int position) {


                // Only items of type 14 are acted on, and the cast to WeaMiniEntity relies on that
                // type; taps on items of any other type do nothing.
                if (((b) adapter.getItem(position)).getItemType() == 14) {

                    ZzmWeaUtils.setCurCityName(((WeaMiniEntity) adapter.getItem(position)).getWeaMiniA());

                    replaceFragment(R.id.fl_container, WeaListFragment_feicztq.newInstance("T1348647909107"), "WeaListFragment_feicztq");
                }

            }
        });

        mRvWeaMiniList.setAdapter(mWeaMiniAdapter);
        // Three columns, because the padding in onMiniWeaData_Entity is laid out for rows of
        // three.
        manager2 = new GridLayoutManager(getActivity(), 3);
        mRvWeaMiniList.setLayoutManager(manager2);


        regiester_CityEvent();
    }

    @Override
    public void getData_VM() {

    }

    @Override
    public void observeLivaData_VM() {

        miniweaViewModel.weaMiniEntity_LiveData.observe(this, new Observer<WeaMiniEntity>() {
            @Override
            public void onChanged(WeaMiniEntity entity) {
                onMiniWeaData_Entity(entity);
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

    public void onMiniWeaData_Entity(WeaMiniEntity entity) {

        miniwealist.add(entity);

        if (miniwealist == null)
            return;


        // Padding arranges up to four cards symmetrically in rows of three; a size of zero, or
        // five or more, gets no blanks.
        miniwealist_adapter = new ArrayList(miniwealist);

        // One card: four blanks in front give [B,B,B,B,E], so the card is the middle of the second
        // row.
        if (miniwealist.size() == 1) {
            miniwealist_adapter.add(0, new BlankEntity());
            miniwealist_adapter.add(0, new BlankEntity());
            miniwealist_adapter.add(0, new BlankEntity());


            miniwealist_adapter.add(0, new BlankEntity());

        } else if (miniwealist.size() == 2) {
            // Two cards: three blanks at 0 give [B,B,B,E1,E2], then a blank at 4 gives
            // [B,B,B,E1,B,E2], a second row of card, gap, card.
            miniwealist_adapter.add(0, new BlankEntity());
            miniwealist_adapter.add(0, new BlankEntity());
            miniwealist_adapter.add(0, new BlankEntity());

            miniwealist_adapter.add(4, new BlankEntity());

        } else if (miniwealist.size() == 3) {
            // Three cards: blanks at 0, 2 and 4, each index counted after the previous insert,
            // give [B,E1,B,E2,B,E3], one card centred above two.
            miniwealist_adapter.add(0, new BlankEntity());

            miniwealist_adapter.add(2, new BlankEntity());

            miniwealist_adapter.add(4, new BlankEntity());

        } else if (miniwealist.size() == 4) {

            // Four cards: blanks at 1 then 4 give [E1,B,E2,E3,B,E4], two cards with a gap between
            // them in each row.
            miniwealist_adapter.add(1, new BlankEntity());

            miniwealist_adapter.add(4, new BlankEntity());

        }

        // The whole padded list replaces the adapter data on every entity, so the layout is
        // recomputed as each card arrives.
        mWeaMiniAdapter.setNewData(miniwealist_adapter);


        return;
    }


    @Override
    public void onResume() {
        super.onResume();
        hideLoading();
    }


    @Override
    public void updateViews(boolean isRefresh) {
        updateMiniWea_toMiniweaViewModel();
    }

    public void updateMiniWea_toMiniweaViewModel() {
        // A fresh list and an emptied grid come before the request, so cards from the previous
        // refresh are not kept.
        miniwealist = new ArrayList();

        mWeaMiniAdapter.setNewData(new ArrayList());

        miniweaViewModel.getWeaData();

    }

    public void regiester_CityEvent() {
        LiveDataBus.get()
                .with("key_CityActivityReturn", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String s) {

                        // Any post on this key reloads all cards, whatever its string.
                        updateViews(true);
                    }
                });
    }

}
