package com.tordatec.haotq.main;

import androidx.lifecycle.MutableLiveData;

import com.tordatec.citygreendao.application.ApplicationLike_citygreendao;
import com.tordatec.haotq.base_vm.BaseViewModel;
import com.tordatec.haotq.util.Util;
import com.tordatec.news.adapter.entity.NewsMultiEntity;
import com.tordatec.news.api_bean.bean.NewsInfo;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import o5.b;

/** A news channel, page after page from the news server (GET news/CHANNEL/PAGE, from page 0). */
public class NewsViewModel extends BaseViewModel {

    public MutableLiveData<List<b>> newsList_LiveData = new MutableLiveData<>();
    public MutableLiveData<NewsInfo> newsAd_LiveData = new MutableLiveData<>();
    public String mChannelId;
    public int mPage;

    public void setData(String channelId) {
        mChannelId = channelId;
    }

    /** Posts the next page, or the first again on a reset; a page that can't be had is posted as an empty list. */
    public void getNewsData(boolean isReset) {
        if (isReset) mPage = 0;
        int page = mPage++;
        Observable.fromCallable(() -> loadPage(page))
                .subscribeOn(Schedulers.io())
                .subscribe(newsList_LiveData::postValue, error -> newsList_LiveData.postValue(new ArrayList<>()));
    }

    private List<b> loadPage(int page) throws Exception {
        String server = Util.getServerUrl(ApplicationLike_citygreendao.getApplicationLike());
        JSONArray items = new JSONArray(Util.httpGet(server + "news/" + mChannelId + "/" + page));
        List<b> list = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            list.add(new NewsMultiEntity(NewsInfo.parse(items.getJSONObject(i))));
        }
        return list;
    }
}
