package app.store;

import android.content.Context;

import com.tordaro.shipmerchant.common.data.db.model.DaoMaster;
import com.tordaro.shipmerchant.common.data.db.model.IdentityInfoDao;
import com.tordaro.shipmerchant.common.data.db.model.MerchantInfoDao;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the named app database; creates all tables on first run and
 * the identity and merchant tables on upgrade.
 */
public class DbOpenHelper extends DaoMaster.OpenHelper {

    public DbOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onCreate(Database db) {
        DaoMaster.createAllTables(db, false);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        IdentityInfoDao.createTable(db, false);
        MerchantInfoDao.createTable(db, false);
    }

    public final void addAddressColumn(Database db) {
        String updateTable = "ALTER TABLE 'USER' ADD COLUMN 'ADDRESS' TEXT;";
        db.execSQL(updateTable);
    }
}
