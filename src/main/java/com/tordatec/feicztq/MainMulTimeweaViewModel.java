/*
 * Loads weather for the current city from two sources and publishes it to the UI through LiveData.
 * getWeaData starts both requests, and the daily and hourly results are stored in fields.
 * doWeaMainList splits the daily list into a today part and a main part, inserting a blank item
 * and the hourly entity into the main part. Both callbacks rebuild only once the daily list
 * exists, so whichever request finishes second produces the final lists.
 */
package com.tordatec.feicztq;

import androidx.lifecycle.MutableLiveData;

import com.tordatec.citygreendao.application.ApplicationLike_citygreendao;
import com.tordatec.citygreendao.localDB.table.CityDBBeanDao;
import com.tordatec.citygreendao.util.ZzmWeaUtils;
import com.tordatec.feicztq.adapter.entity.BlankEntity;
import com.tordatec.feicztq.adapter.entity.WeaMultiTimeEntity;
import com.tordatec.haotq.base_vm.BaseViewModel;
import com.tordatec.haotq.main.WeaEntityUtils_Json;
import com.tordatec.weather.api_bean.bean.WeaJsonBean;
import com.tordatec.weather.m_wea.IWeaModel;
import com.tordatec.weather.m_wea.WeaModel;

import java.util.ArrayList;
import java.util.List;

import model.WeaJsoupModel;
import model.WeaJsoupModelImpl;

import o5.b;

import weather.HourWeather;

/*
相似的范围：但是请设想一下这个场景: Activity 由于配置了横竖屏切换，导致 Activity 被回收重建
ViewModel仍然存活, 并且所持有的数据都在此时恢复了, 之前 Activity 中有个字段用来计数, 那么 ViewModel 中我们可以用来存储这个数
据，ViewModel中的数据恢复有助于提高效率，这是个立竿见影的效果, 如果Activity 被用户“杀死”那么 ViewModel 和 Activity 会同时销
毁，因此不需要担心用户无法返回到退出前的样子.
 */

public class MainMulTimeweaViewModel extends BaseViewModel {
    public static final String TAG = "MainMulTimeweaViewModel";
    public MutableLiveData<Boolean> finishRefresh_LiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLoading_LiveData = new MutableLiveData<>();
    public MutableLiveData<List<b>> weaMainList_LiveData = new MutableLiveData<>();
    public MutableLiveData<List<b>> weaTodayList_LiveData = new MutableLiveData<>();
    /**
     * Fetched from the application's shared DaoSession when the view model is constructed.
     */
    public CityDBBeanDao mCityDbDao = ApplicationLike_citygreendao
            .getApplicationLike()
            .getDaoSession()
            .getCityDBBeanDao();
    public IWeaModel mWeaModel = new WeaModel();
    public List<b> mWeaMainList;
    public WeaJsoupModel mWeaJsoupModel = new WeaJsoupModelImpl();
    public List<HourWeather> mHour3dataBeanList;

    public void getWeaData(){
        mWeaModel.getData(ZzmWeaUtils.getCurCityName(),new IWeaModel.OnLinstener<WeaJsonBean>(){
            @Override
            public void onSuccess(WeaJsonBean t) {
                mWeaMainList = WeaEntityUtils_Json.getCurWeaList(t);
                // A null result skips publishing and leaves the LiveData unchanged.
                if(mWeaMainList != null){
                    doWeaMainList();
                }
            }
        });

        mWeaJsoupModel.requestWeaData(ZzmWeaUtils.getCurCityName(), new WeaJsoupModel.Callback<List>() {
            @Override
            public void onSuccess(List result) {
                mHour3dataBeanList = result;
                // The hourly list alone is not enough to publish. If it arrives first, it is
                // stored and picked up when the daily callback builds the lists.
                if(mWeaMainList != null){
                    doWeaMainList();
                }
            }
        });
    }

    private void doWeaMainList(){
        // subList ends are exclusive, so for a list of 10 the today list holds indexes 0 and 1 and
        // the other list holds indexes 3 to 8. The list needs at least 4 items, since subList(3,
        // size - 1) throws when size - 1 is below 3.
        List<b> _weaMainCurList = new ArrayList<>(mWeaMainList.subList(0,2));
        List<b> _weaMainOtherList = new ArrayList<>(mWeaMainList.subList(3,mWeaMainList.size()-1));
        //添加空布局+短临
        _weaMainOtherList.add(0,new BlankEntity());
        // Inserted at index 2, after the blank item and the first daily item; in the 10-item
        // example the list grows from 6 to 8 items.
        if(mHour3dataBeanList != null) _weaMainOtherList.add(2,new WeaMultiTimeEntity(mHour3dataBeanList));
        toView_onLoadData(_weaMainOtherList,_weaMainCurList);
    }

    private void toView_onLoadData(List<b> _weaMainOtherList,List<b> _weaMainCurList) {
        // postValue may be called off the main thread. Observers receive the values later on the
        // main thread, and several quick posts can collapse into the latest value.
        finishRefresh_LiveData.postValue(true);
        isLoading_LiveData.postValue(false);
        weaMainList_LiveData.postValue(_weaMainOtherList);
        weaTodayList_LiveData.postValue(_weaMainCurList);
    }
}
