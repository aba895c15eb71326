package com.tordatec.citygreendao.application;

import android.app.Application;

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
        h3.a.init(this);
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
