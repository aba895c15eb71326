/*
 * Loads weather for the current city and publishes it to observers. getWeaData passes the city
 * name from ZzmWeaUtils to the model's requestWeaData, and the model's onSuccess callback hands
 * the list to toView_onLoadData, which posts it on weaCmaCnList_LiveData.
 */
package com.tordatec.feicztq;

import androidx.lifecycle.MutableLiveData;

import com.tordatec.citygreendao.application.ApplicationLike_citygreendao;
import com.tordatec.citygreendao.localDB.table.CityDBBeanDao;
import com.tordatec.citygreendao.util.ZzmWeaUtils;
import com.tordatec.haotq.base_vm.BaseViewModel;

import java.util.ArrayList;

import model.WeaJsoupModel;
import model.WeaJsoupModelImpl;

public class WeajsoupViewModel extends BaseViewModel {

    public static final String TAG = "WeajsoupViewModel";

    public MutableLiveData<Boolean> finishRefresh_LiveData = new MutableLiveData();
    public MutableLiveData<Boolean> isLoading_LiveData = new MutableLiveData();
    public MutableLiveData<ArrayList<Object>> weaCmaCnList_LiveData = new MutableLiveData();

    public CityDBBeanDao mCityDbDao = ApplicationLike_citygreendao.getApplicationLike()
            .getDaoSession()
            .getCityDBBeanDao();

    public WeaJsoupModel mWeaJsoupModel = new WeaJsoupModelImpl();

    private void toView_onLoadData(ArrayList<Object> allList) {
        // postValue may be called from any thread and delivers the list to observers on the main
        // thread, so this works whichever thread the model's callback runs on.
        weaCmaCnList_LiveData.postValue(allList);
    }

    public void getWeaData() {

        mWeaJsoupModel.requestWeaData(
                ZzmWeaUtils.getCurCityName(),
                new WeaJsoupModel.Callback<ArrayList<Object>>() {

                @Override
                public void onSuccess(ArrayList<Object> all_weas) {
                    toView_onLoadData(all_weas);
                }
            }
        );

    }

}
