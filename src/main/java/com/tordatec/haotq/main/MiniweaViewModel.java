/*
 * Loads one weather card per saved city and sets each card in turn on weaMiniEntity_LiveData on
 * the main thread. The city names are read from the database in id order. WeaModel then fetches
 * them one after another on the io scheduler.
 */
package com.tordatec.haotq.main;

import androidx.lifecycle.MutableLiveData;

import com.tordatec.citygreendao.application.ApplicationLike_citygreendao;
import com.tordatec.citygreendao.city.bean.CityDBBean;
import com.tordatec.citygreendao.localDB.table.CityDBBeanDao;
import com.tordatec.citygreendao.util.ZzmWeaUtils;
import com.tordatec.haotq.base_vm.BaseViewModel;
import com.tordatec.haotq.main.adapter.entity.WeaMiniEntity;
import com.tordatec.weather.api_bean.bean.WeaJsonBean;
import com.tordatec.weather.m_wea.WeaModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The grid's cards: one WeaMiniEntity per saved city, in the order saved, or for the current city when none is saved. */
public class MiniweaViewModel extends BaseViewModel {

    /**
     * Holds one card at a time. An observer that is inactive while several cards are set gets only
     * the last one.
     */
    public MutableLiveData<WeaMiniEntity> weaMiniEntity_LiveData = new MutableLiveData<>();
    public CityDBBeanDao mCityDbDao = ApplicationLike_citygreendao.getApplicationLike().getDaoSession().getCityDBBeanDao();
    public WeaModel mWeaModel = new WeaModel();

    /** A city the weather server does not know gets no card. */
    public void getWeaData() {
        List<String> cities = new ArrayList<>();
        // This query runs on the calling thread, because subscribeOn only affects the Observable
        // chain below.
        for (CityDBBean city : mCityDbDao.queryBuilder().orderAsc(CityDBBeanDao.Properties.Id).list()) {
            cities.add(city.getCityname());
        }
        if (cities.isEmpty()) cities.add(ZzmWeaUtils.getCurCityName());
        // concatMap waits for each city before starting the next, so cards arrive in saved order.
        // onErrorResumeNext drops only the card of the city that failed.
        Observable.fromIterable(cities)
                .concatMap(city -> Observable.fromCallable(() -> toMiniEntity(city, mWeaModel.load(city)))
                        .onErrorResumeNext(Observable.empty()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(weaMiniEntity_LiveData::setValue);
    }

    private static WeaMiniEntity toMiniEntity(String city, WeaJsonBean bean) {
        // forecast[0] is today. For example, type "多云" and night "晴" give B "白天：多云", C "夜间：晴", D
        // as low and high joined by "~", and the cloud icon.
        WeaJsonBean.Forecast today = bean.forecast.get(0);
        return new WeaMiniEntity(city, "白天：" + today.type, "夜间：" + today.night,
                today.low + "~" + today.high, WeaEntityUtils_Json.getWeaIcon(today.type));
    }
}
