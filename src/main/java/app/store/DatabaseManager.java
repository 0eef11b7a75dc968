/*
 * Keeps one process-wide greenDAO session over the "hdd.db" database. It uses that session to save
 * and look up the identity and merchant records of the user whose name PrefStore currently holds.
 * getInstance builds the object once, and its constructor opens the database through DbOpenHelper
 * and stores the helper, database, master and session in static fields that the other methods
 * read.
 */
package app.store;

import android.database.sqlite.SQLiteDatabase;

import com.tordaro.shipmerchant.app.MvpApp;
import com.tordaro.shipmerchant.common.data.db.model.DaoMaster;
import com.tordaro.shipmerchant.common.data.db.model.DaoSession;
import com.tordaro.shipmerchant.common.data.db.model.IdentityInfoDao;
import com.tordaro.shipmerchant.common.data.db.model.MerchantInfoDao;
import com.tordaro.shipmerchant.module.user.entity.IdentityInfo;
import com.tordaro.shipmerchant.module.user.entity.MerchantInfo;

import app.prefs.PrefStore;

import org.greenrobot.greendao.query.QueryBuilder;

public class DatabaseManager {

    public static DatabaseManager instance;

    public static DbOpenHelper dbHelper;

    public static DaoMaster daoMaster;

    public static DaoSession daoSession;

    public static SQLiteDatabase database;

    /**
     * The database is opened only while no instance exists, so the static session is set up once,
     * when getInstance creates the first object.
     */
    public DatabaseManager() {
        if (instance == null) {
            dbHelper = new DbOpenHelper(MvpApp.getApplication(), "hdd.db");
            database = dbHelper.getWritableDatabase();
            daoMaster = new DaoMaster(database);
            daoSession = daoMaster.newSession();
        }
    }

    /**
     * The lock is taken only while instance is null, and the inner check stops a thread that
     * waited on the lock from building a second object.
     */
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

    /**
     * insertOrReplace overwrites a stored row with the same primary key instead of failing on the
     * duplicate.
     */
    public void saveIdentityInfo(IdentityInfo identityInfo) {
        getDaoSession().getIdentityInfoDao().insertOrReplace(identityInfo);
    }

    public void saveMerchantInfo(MerchantInfo merchantInfo) {
        getDaoSession().getMerchantInfoDao().insertOrReplace(merchantInfo);
    }

    public IdentityInfo queryIdentityInfo() {
        String userName = PrefStore.getUserName();
        QueryBuilder<IdentityInfo> qb = getDaoSession().getIdentityInfoDao().queryBuilder();
        QueryBuilder<IdentityInfo> hqb = qb
                .where(IdentityInfoDao.Properties.USERNAME.eq(userName));
        // A user name with no matching row, or no stored name at all, gives null rather than an
        // exception.
        if (hqb.list().isEmpty()) {
            return null;
        } else {
            return hqb.list().get(0);
        }
    }

    public MerchantInfo queryMerchantInfo() {
        String userName = PrefStore.getUserName();
        QueryBuilder<MerchantInfo> qb = getDaoSession().getMerchantInfoDao().queryBuilder();
        QueryBuilder<MerchantInfo> hqb = qb.where
                (MerchantInfoDao.Properties.USERNAME.eq(userName));
        if (hqb.list().isEmpty()) {
            return null;
        } else {
            return hqb.list().get(0);
        }
    }

    /**
     * Returns the matching identity record's auth state, or an empty string when the current user
     * has no record.
     */
    public String getIdentityNumber() {
        IdentityInfo identityInfo = queryIdentityInfo();
        if (identityInfo == null) {
            return "";
        }
        return identityInfo.getAuthState();
    }
}
