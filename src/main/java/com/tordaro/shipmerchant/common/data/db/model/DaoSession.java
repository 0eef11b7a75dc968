/*
 * Builds one DAO per entity from the master's config map and registers each DAO under its entity
 * class, so the generic session methods can route an entity to its DAO. Each config is cloned
 * before its identity scope is set. That gives every session its own cache of loaded objects and
 * leaves the shared map untouched. clear empties those caches.
 */
package com.tordaro.shipmerchant.common.data.db.model;

import com.tordaro.shipmerchant.module.user.entity.IdentityInfo;
import com.tordaro.shipmerchant.module.user.entity.MerchantInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * greenDAO session (generated form): holds one DAO per entity, all on the same database.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig identityInfoDaoConfig;
    private final DaoConfig merchantInfoDaoConfig;
    private final DaoConfig regionDaoConfig;

    private final IdentityInfoDao identityInfoDao;
    private final MerchantInfoDao merchantInfoDao;
    private final RegionDao regionDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the scope type and cache private to this session. Setting them on the
        // shared config instead would let sessions share cached entities.
        identityInfoDaoConfig = daoConfigMap.get(IdentityInfoDao.class).clone();
        identityInfoDaoConfig.initIdentityScope(type);

        merchantInfoDaoConfig = daoConfigMap.get(MerchantInfoDao.class).clone();
        merchantInfoDaoConfig.initIdentityScope(type);

        regionDaoConfig = daoConfigMap.get(RegionDao.class).clone();
        regionDaoConfig.initIdentityScope(type);

        identityInfoDao = new IdentityInfoDao(identityInfoDaoConfig, this);
        merchantInfoDao = new MerchantInfoDao(merchantInfoDaoConfig, this);
        regionDao = new RegionDao(regionDaoConfig, this);

        registerDao(IdentityInfo.class, identityInfoDao);
        registerDao(MerchantInfo.class, merchantInfoDao);
        registerDao(Region.class, regionDao);
    }

    /**
     * Only the in-memory identity caches are emptied. Rows in the database stay, and the next load
     * reads them again.
     */
    public void clear() {
        identityInfoDaoConfig.clearIdentityScope();
        merchantInfoDaoConfig.clearIdentityScope();
        regionDaoConfig.clearIdentityScope();
    }

    public IdentityInfoDao getIdentityInfoDao() {
        return identityInfoDao;
    }

    public MerchantInfoDao getMerchantInfoDao() {
        return merchantInfoDao;
    }

    public RegionDao getRegionDao() {
        return regionDao;
    }

}
