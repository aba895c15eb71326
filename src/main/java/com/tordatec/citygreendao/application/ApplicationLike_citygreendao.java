package com.tordatec.citygreendao.application;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tordatec.citygreendao.localDB.table.DaoMaster;
import com.tordatec.citygreendao.localDB.table.DaoSession;

import app.AppExit;

/**
 * The app's Application: opens the city database and starts the router and the activity list that
 * AppExit closes.
 */
public class ApplicationLike_citygreendao extends Application {

    private static ApplicationLike_citygreendao sApplicationLike;
    private DaoSession mDaoSession;

    public static ApplicationLike_citygreendao getApplicationLike() {
        return sApplicationLike;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sApplicationLike = this;
        mDaoSession = DaoMaster.newDevSession(this, "city.db");
        AppExit.register(this);
        ARouter.init(this);
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
