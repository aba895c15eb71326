/*
 * Holds the city DAO for one session, built from the master's shared config map. The config is
 * cloned so the identity scope (the entity cache) belongs to this session alone, and clear()
 * empties that cache.
 */
package com.tordatec.citygreendao.localDB.table;

import com.tordatec.citygreendao.city.bean.CityDBBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session根据需要执行特定类的Dao操作，并在该会话期间跟踪实体
 */
public class DaoSession extends AbstractDaoSession {

    public final DaoConfig cityDBBeanDaoConfig;

    public final CityDBBeanDao cityDBBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must contain CityDBBeanDao, which DaoMaster's constructor ensures. Cloning keeps
        // this session's cache apart from other sessions.
        cityDBBeanDaoConfig = daoConfigMap.get(CityDBBeanDao.class).clone();
        cityDBBeanDaoConfig.initIdentityScope(type);

        cityDBBeanDao = new CityDBBeanDao(cityDBBeanDaoConfig, this);

        // Maps the entity class to its DAO so the session's generic entity methods can find it.
        registerDao(CityDBBean.class, cityDBBeanDao);
    }
    
    public void clear() {
        // Forgets loaded entities, so later loads read fresh rows from the database.
        cityDBBeanDaoConfig.clearIdentityScope();
    }

    public CityDBBeanDao getCityDBBeanDao() {
        return cityDBBeanDao;
    }

}
