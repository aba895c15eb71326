package com.tordatec.citygreendao.localDB.table;

import com.tordatec.citygreendao.city.bean.CityDBBean;

import da.a;

import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import z9.c;

/**
 * Session根据需要执行特定类的Dao操作，并在该会话期间跟踪实体
 */
public class DaoSession extends c {

    public final a cityDBBeanDaoConfig;

    public final CityDBBeanDao cityDBBeanDao;

    public DaoSession(ba.a db, IdentityScopeType type, Map<Class<? extends z9.a<?, ?>>, a>
            daoConfigMap) {
        super(db);

        // Each session works on its own clone of the master's config, so what the session applies
        // to it stays out of other sessions. The lookup needs CityDBBeanDao to be registered in
        // DaoMaster.
        cityDBBeanDaoConfig = daoConfigMap.get(CityDBBeanDao.class).clone();
        cityDBBeanDaoConfig.d(type);

        cityDBBeanDao = new CityDBBeanDao(cityDBBeanDaoConfig, this);

        registerDao(CityDBBean.class, cityDBBeanDao);
    }
    
    public void clear() {
        cityDBBeanDaoConfig.a();
    }

    public CityDBBeanDao getCityDBBeanDao() {
        return cityDBBeanDao;
    }

}
