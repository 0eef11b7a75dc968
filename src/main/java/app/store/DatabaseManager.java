package app.store;

import android.database.sqlite.SQLiteDatabase;

import com.tordaro.shipmerchant.app.MvpApp;
import com.tordaro.shipmerchant.common.data.db.model.IdentityInfoDao;
import com.tordaro.shipmerchant.common.data.db.model.MerchantInfoDao;
import com.tordaro.shipmerchant.module.user.entity.IdentityInfo;
import com.tordaro.shipmerchant.module.user.entity.MerchantInfo;

import app.prefs.PrefStore;

import kc.k_2;

import dao.DaoMaster;
import dao.DaoSession;

public class DatabaseManager {

    public static DatabaseManager instance;

    public static DbOpenHelper dbHelper;

    public static DaoMaster daoMaster;

    public static DaoSession daoSession;

    public static SQLiteDatabase database;

    public DatabaseManager() {
        if (instance == null) {
            dbHelper = new DbOpenHelper(MvpApp.getApplication(), "hdd.db");
            database = dbHelper.getWritableDatabase();
            daoMaster = new DaoMaster(database);
            daoSession = daoMaster.newSession();
        }
    }

    public static DatabaseManager getInstance() {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager();
                }
            }
        }
        return instance;
    }

    public DaoMaster getDaoMaster() {
        return daoMaster;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public void saveIdentityInfo(IdentityInfo identityInfo) {
        getDaoSession().getIdentityInfoDao().N(identityInfo);
    }

    public void saveMerchantInfo(MerchantInfo merchantInfo) {
        getDaoSession().getMerchantInfoDao().N(merchantInfo);
    }

    public IdentityInfo queryIdentityInfo() {
        String userName = PrefStore.getUserName();
        k_2<IdentityInfo> qb = getDaoSession().getIdentityInfoDao().b0();
        k_2<IdentityInfo> hqb = qb
                .M(IdentityInfoDao.Properties.userName.b(userName));
        if (hqb.v().isEmpty()) {
            return null;
        } else {
            return hqb.v().get(0);
        }
    }

    public MerchantInfo queryMerchantInfo() {
        String userName = PrefStore.getUserName();
        k_2<MerchantInfo> qb = getDaoSession().getMerchantInfoDao().b0();
        k_2<MerchantInfo> hqb = qb.M
                (MerchantInfoDao.Properties.userName.b(userName));
        if (hqb.v().isEmpty()) {
            return null;
        } else {
            return hqb.v().get(0);
        }
    }

    public String getIdentityNumber() {
        IdentityInfo identityInfo = queryIdentityInfo();
        if (identityInfo == null) {
            return "";
        }
        return identityInfo.getAuthState();
    }
}
