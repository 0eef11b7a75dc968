package app.store;

import android.content.Context;

import com.tordaro.shipmerchant.common.data.db.model.IdentityInfoDao;
import com.tordaro.shipmerchant.common.data.db.model.MerchantInfoDao;

import hc.a_2;

import dao.DaoMaster;

/**
 * Opens the named app database; creates all tables on first run and
 * the identity and merchant tables on upgrade.
 */
public class DbOpenHelper extends DaoMaster.DaoMasterHelper {

    public DbOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void h(a_2 db) {
        DaoMaster.createAllTables(db, false);
    }

    @Override
    public void j(a_2 db, int oldVersion, int newVersion) {
        IdentityInfoDao.createTable(db, false);
        MerchantInfoDao.createTable(db, false);
    }

    public final void addAddressColumn(a_2 db) {
        String updateTable = "ALTER TABLE 'USER' ADD COLUMN 'ADDRESS' TEXT;";
        db.b(updateTable);
    }
}
