/*
 * Maps IdentityInfo objects to rows of the IDENTITY_INFO SQLite table through greenDAO, with the
 * user name string as the primary key. One sequence of 28 columns runs through the whole class:
 * the Properties ordinals, the column order in createTable, the 1-based bind indices in both
 * bindValues overloads, and the cursor offsets in readKey and both readEntity overloads. Position
 * n in one place must therefore match n, or n+1 for binds, in every other. Writes go from entity
 * to statement through bindValues, and reads go from cursor to entity through readEntity, with
 * readKey pulling only the key column. createTable must have run on a database before any read or
 * write reaches this table.
 */
package com.tordaro.shipmerchant.common.data.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.tordaro.shipmerchant.module.user.entity.IdentityInfo;

/**
 * The key type is String, and getKey, hasKey and updateKeyAfterInsert all return or test the same
 * userName field, so the key never comes from SQLite's integer rowid.
 */
public class IdentityInfoDao extends AbstractDao<IdentityInfo, String> {

    /**
     * This is the table name without quotes; the SQL in createTable and dropTable spells the same
     * name inside double quotes, so a rename has to change all three places.
     */
    public static final String TABLENAME = "IDENTITY_INFO";

    /**
     * Holds column descriptors for building queries; each Property takes, in order, the ordinal,
     * the Java type, the entity field name, the primary-key flag and the column name.
     */
    public static class Properties {
        /**
         * This is the only descriptor with the primary-key flag set, and its ordinal 0 is why the
         * key is read at cursor offset+0 and bound at parameter index 1.
         */
        public final static Property USERNAME = new Property(0, String.class, "userName", true, "USER_NAME");
        public final static Property NAME = new Property(1, String.class, "name", false, "NAME");
        /**
         * The full and relative variants of each picture link are separate columns; this pair,
         * ordinals 2 and 3, binds at indices 3 and 4 and reads from offset+2 and offset+3.
         */
        public final static Property IDCARDFONTURL = new Property(2, String.class, "idCardFontUrl", false, "ID_CARD_FONT_URL");
        public final static Property IDCARDFONTRELATIVEURL = new Property(3, String.class, "idCardFontRelativeUrl", false, "ID_CARD_FONT_RELATIVE_URL");
        public final static Property IDCARDBACKURL = new Property(4, String.class, "idCardBackUrl", false, "ID_CARD_BACK_URL");
        public final static Property IDCARDBACKRELATIVEURL = new Property(5, String.class, "idCardBackRelativeUrl", false, "ID_CARD_BACK_RELATIVE_URL");
        public final static Property IDCARDHANDURL = new Property(6, String.class, "idCardHandUrl", false, "ID_CARD_HAND_URL");
        public final static Property IDCARDHANDRELATIVEURL = new Property(7, String.class, "idCardHandRelativeUrl", false, "ID_CARD_HAND_RELATIVE_URL");
        public final static Property IDCARDNO = new Property(8, String.class, "idCardNo", false, "ID_CARD_NO");
        public final static Property MERCHANTNAME = new Property(9, String.class, "merchantName", false, "MERCHANT_NAME");
        public final static Property BUSSINESSLICENSE = new Property(10, String.class, "bussinessLicense", false, "BUSSINESS_LICENSE");
        public final static Property BUSSINESSLICENSEURL = new Property(11, String.class, "bussinessLicenseUrl", false, "BUSSINESS_LICENSE_URL");
        public final static Property BUSSINESSLICENSERELATIVEURL = new Property(12, String.class, "bussinessLicenseRelativeUrl", false, "BUSSINESS_LICENSE_RELATIVE_URL");
        /**
         * Ordinal 13 means authState binds at index 14 in bindValues and reads from column
         * offset+13 in readEntity; adding a column in the middle means shifting every later
         * ordinal, bind index and offset by one.
         */
        public final static Property AUTHSTATE = new Property(13, String.class, "authState", false, "AUTH_STATE");
        public final static Property REMARK = new Property(14, String.class, "remark", false, "REMARK");
        public final static Property ADDRESS = new Property(15, String.class, "address", false, "ADDRESS");
        public final static Property IMGRELATIVEURL = new Property(16, String.class, "imgRelativeUrl", false, "IMG_RELATIVE_URL");
        public final static Property IMGURL = new Property(17, String.class, "imgUrl", false, "IMG_URL");
        public final static Property INVOICEURL = new Property(18, String.class, "invoiceUrl", false, "INVOICE_URL");
        public final static Property INVOICERELATIVEURL = new Property(19, String.class, "invoiceRelativeUrl", false, "INVOICE_RELATIVE_URL");
        public final static Property PERMITPIC = new Property(20, String.class, "permitPic", false, "PERMIT_PIC");
        public final static Property PERMITRELATIVEPICURL = new Property(21, String.class, "permitRelativePicUrl", false, "PERMIT_RELATIVE_PIC_URL");
        public final static Property REALNAMESTATE = new Property(22, String.class, "realNameState", false, "REAL_NAME_STATE");
        public final static Property SIGNAGREEMENTSTATE = new Property(23, String.class, "signAgreementState", false, "SIGN_AGREEMENT_STATE");
        public final static Property COMMISSIONAGENTNAME = new Property(24, String.class, "commissionAgentName", false, "COMMISSION_AGENT_NAME");
        public final static Property COMMISSIONAGENTCARD = new Property(25, String.class, "commissionAgentCard", false, "COMMISSION_AGENT_CARD");
        public final static Property COMMISSIONAGENTMOBILE = new Property(26, String.class, "commissionAgentMobile", false, "COMMISSION_AGENT_MOBILE");
        /**
         * The last ordinal is 27, so a row holds 28 columns and the highest bind index used
         * anywhere is 28.
         */
        public final static Property ISWHITENAME = new Property(27, String.class, "isWhiteName", false, "IS_WHITE_NAME");
    }

    /**
     * Builds the DAO from greenDAO's per-table configuration alone, without a session.
     */
    public IdentityInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Does the same, but also passes the owning DaoSession to AbstractDao.
     */
    public IdentityInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }


    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "IDENTITY_INFO"
        // (...), so a repeat call on an existing table does nothing; with false, a second call
        // fails because SQLite will not create a table that already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column is nullable TEXT except USER_NAME, which is the NOT NULL primary key; an
        // entity whose userName is null leaves parameter 1 as NULL, and SQLite rejects that row
        // under this constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"IDENTITY_INFO\" (" +
                "\"USER_NAME\" TEXT PRIMARY KEY NOT NULL ," + // 0: userName
                "\"NAME\" TEXT," + // 1: name
                "\"ID_CARD_FONT_URL\" TEXT," + // 2: idCardFontUrl
                "\"ID_CARD_FONT_RELATIVE_URL\" TEXT," + // 3: idCardFontRelativeUrl
                "\"ID_CARD_BACK_URL\" TEXT," + // 4: idCardBackUrl
                "\"ID_CARD_BACK_RELATIVE_URL\" TEXT," + // 5: idCardBackRelativeUrl
                "\"ID_CARD_HAND_URL\" TEXT," + // 6: idCardHandUrl
                "\"ID_CARD_HAND_RELATIVE_URL\" TEXT," + // 7: idCardHandRelativeUrl
                "\"ID_CARD_NO\" TEXT," + // 8: idCardNo
                "\"MERCHANT_NAME\" TEXT," + // 9: merchantName
                "\"BUSSINESS_LICENSE\" TEXT," + // 10: bussinessLicense
                "\"BUSSINESS_LICENSE_URL\" TEXT," + // 11: bussinessLicenseUrl
                "\"BUSSINESS_LICENSE_RELATIVE_URL\" TEXT," + // 12: bussinessLicenseRelativeUrl
                "\"AUTH_STATE\" TEXT," + // 13: authState
                "\"REMARK\" TEXT," + // 14: remark
                "\"ADDRESS\" TEXT," + // 15: address
                "\"IMG_RELATIVE_URL\" TEXT," + // 16: imgRelativeUrl
                "\"IMG_URL\" TEXT," + // 17: imgUrl
                "\"INVOICE_URL\" TEXT," + // 18: invoiceUrl
                "\"INVOICE_RELATIVE_URL\" TEXT," + // 19: invoiceRelativeUrl
                "\"PERMIT_PIC\" TEXT," + // 20: permitPic
                "\"PERMIT_RELATIVE_PIC_URL\" TEXT," + // 21: permitRelativePicUrl
                "\"REAL_NAME_STATE\" TEXT," + // 22: realNameState
                "\"SIGN_AGREEMENT_STATE\" TEXT," + // 23: signAgreementState
                "\"COMMISSION_AGENT_NAME\" TEXT," + // 24: commissionAgentName
                "\"COMMISSION_AGENT_CARD\" TEXT," + // 25: commissionAgentCard
                "\"COMMISSION_AGENT_MOBILE\" TEXT," + // 26: commissionAgentMobile
                "\"IS_WHITE_NAME\" TEXT);"); // 27: isWhiteName
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false and no table present, execSQL throws instead of doing nothing; a
        // successful drop discards every stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IDENTITY_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Binds an entity for inserts and updates through Android's own statement class; the
     * DatabaseStatement overload below must stay in step with it, field by field.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, IdentityInfo entity) {
        // Bindings on a statement persist between executions, so clearing them first makes every
        // field that is null on this entity go in as SQL NULL, instead of keeping a value bound
        // for an earlier entity.
        stmt.clearBindings();

        // Each field binds at its Property ordinal plus one because SQLite parameters are 1-based;
        // a null field is skipped and, after the clear above, stays NULL.
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(1, userName);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String idCardFontUrl = entity.getIdCardFontUrl();
        if (idCardFontUrl != null) {
            stmt.bindString(3, idCardFontUrl);
        }

        String idCardFontRelativeUrl = entity.getIdCardFontRelativeUrl();
        if (idCardFontRelativeUrl != null) {
            stmt.bindString(4, idCardFontRelativeUrl);
        }

        String idCardBackUrl = entity.getIdCardBackUrl();
        if (idCardBackUrl != null) {
            stmt.bindString(5, idCardBackUrl);
        }

        String idCardBackRelativeUrl = entity.getIdCardBackRelativeUrl();
        if (idCardBackRelativeUrl != null) {
            stmt.bindString(6, idCardBackRelativeUrl);
        }

        String idCardHandUrl = entity.getIdCardHandUrl();
        if (idCardHandUrl != null) {
            stmt.bindString(7, idCardHandUrl);
        }

        String idCardHandRelativeUrl = entity.getIdCardHandRelativeUrl();
        if (idCardHandRelativeUrl != null) {
            stmt.bindString(8, idCardHandRelativeUrl);
        }

        String idCardNo = entity.getIdCardNo();
        if (idCardNo != null) {
            stmt.bindString(9, idCardNo);
        }

        String merchantName = entity.getMerchantName();
        if (merchantName != null) {
            stmt.bindString(10, merchantName);
        }

        String bussinessLicense = entity.getBussinessLicense();
        if (bussinessLicense != null) {
            stmt.bindString(11, bussinessLicense);
        }

        String bussinessLicenseUrl = entity.getBussinessLicenseUrl();
        if (bussinessLicenseUrl != null) {
            stmt.bindString(12, bussinessLicenseUrl);
        }

        String bussinessLicenseRelativeUrl = entity.getBussinessLicenseRelativeUrl();
        if (bussinessLicenseRelativeUrl != null) {
            stmt.bindString(13, bussinessLicenseRelativeUrl);
        }

        // authState is ordinal 13 and binds at 14, matching AUTH_STATE as the fourteenth column in
        // createTable.
        String authState = entity.getAuthState();
        if (authState != null) {
            stmt.bindString(14, authState);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(15, remark);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(16, address);
        }

        String imgRelativeUrl = entity.getImgRelativeUrl();
        if (imgRelativeUrl != null) {
            stmt.bindString(17, imgRelativeUrl);
        }

        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(18, imgUrl);
        }

        String invoiceUrl = entity.getInvoiceUrl();
        if (invoiceUrl != null) {
            stmt.bindString(19, invoiceUrl);
        }

        String invoiceRelativeUrl = entity.getInvoiceRelativeUrl();
        if (invoiceRelativeUrl != null) {
            stmt.bindString(20, invoiceRelativeUrl);
        }

        String permitPic = entity.getPermitPic();
        if (permitPic != null) {
            stmt.bindString(21, permitPic);
        }

        String permitRelativePicUrl = entity.getPermitRelativePicUrl();
        if (permitRelativePicUrl != null) {
            stmt.bindString(22, permitRelativePicUrl);
        }

        String realNameState = entity.getRealNameState();
        if (realNameState != null) {
            stmt.bindString(23, realNameState);
        }

        String signAgreementState = entity.getSignAgreementState();
        if (signAgreementState != null) {
            stmt.bindString(24, signAgreementState);
        }

        String commissionAgentName = entity.getCommissionAgentName();
        if (commissionAgentName != null) {
            stmt.bindString(25, commissionAgentName);
        }

        String commissionAgentCard = entity.getCommissionAgentCard();
        if (commissionAgentCard != null) {
            stmt.bindString(26, commissionAgentCard);
        }

        String commissionAgentMobile = entity.getCommissionAgentMobile();
        if (commissionAgentMobile != null) {
            stmt.bindString(27, commissionAgentMobile);
        }

        String isWhiteName = entity.getIsWhiteName();
        if (isWhiteName != null) {
            // Index 28 pairs with ordinal 27, the last column, so the statement's 28 value
            // parameters are all covered by this method.
            stmt.bindString(28, isWhiteName);
        }
    }

    /**
     * Binds the same fields as the SQLiteStatement overload, but on greenDAO's DatabaseStatement
     * wrapper; any change to column order or to the null handling has to be made in both methods.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, IdentityInfo entity) {
        stmt.clearBindings();

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(1, userName);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String idCardFontUrl = entity.getIdCardFontUrl();
        if (idCardFontUrl != null) {
            stmt.bindString(3, idCardFontUrl);
        }

        String idCardFontRelativeUrl = entity.getIdCardFontRelativeUrl();
        if (idCardFontRelativeUrl != null) {
            stmt.bindString(4, idCardFontRelativeUrl);
        }

        String idCardBackUrl = entity.getIdCardBackUrl();
        if (idCardBackUrl != null) {
            stmt.bindString(5, idCardBackUrl);
        }

        String idCardBackRelativeUrl = entity.getIdCardBackRelativeUrl();
        if (idCardBackRelativeUrl != null) {
            stmt.bindString(6, idCardBackRelativeUrl);
        }

        String idCardHandUrl = entity.getIdCardHandUrl();
        if (idCardHandUrl != null) {
            stmt.bindString(7, idCardHandUrl);
        }

        String idCardHandRelativeUrl = entity.getIdCardHandRelativeUrl();
        if (idCardHandRelativeUrl != null) {
            stmt.bindString(8, idCardHandRelativeUrl);
        }

        String idCardNo = entity.getIdCardNo();
        if (idCardNo != null) {
            stmt.bindString(9, idCardNo);
        }

        String merchantName = entity.getMerchantName();
        if (merchantName != null) {
            stmt.bindString(10, merchantName);
        }

        String bussinessLicense = entity.getBussinessLicense();
        if (bussinessLicense != null) {
            stmt.bindString(11, bussinessLicense);
        }

        String bussinessLicenseUrl = entity.getBussinessLicenseUrl();
        if (bussinessLicenseUrl != null) {
            stmt.bindString(12, bussinessLicenseUrl);
        }

        String bussinessLicenseRelativeUrl = entity.getBussinessLicenseRelativeUrl();
        if (bussinessLicenseRelativeUrl != null) {
            stmt.bindString(13, bussinessLicenseRelativeUrl);
        }

        String authState = entity.getAuthState();
        if (authState != null) {
            stmt.bindString(14, authState);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(15, remark);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(16, address);
        }

        String imgRelativeUrl = entity.getImgRelativeUrl();
        if (imgRelativeUrl != null) {
            stmt.bindString(17, imgRelativeUrl);
        }

        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(18, imgUrl);
        }

        String invoiceUrl = entity.getInvoiceUrl();
        if (invoiceUrl != null) {
            stmt.bindString(19, invoiceUrl);
        }

        String invoiceRelativeUrl = entity.getInvoiceRelativeUrl();
        if (invoiceRelativeUrl != null) {
            stmt.bindString(20, invoiceRelativeUrl);
        }

        String permitPic = entity.getPermitPic();
        if (permitPic != null) {
            stmt.bindString(21, permitPic);
        }

        String permitRelativePicUrl = entity.getPermitRelativePicUrl();
        if (permitRelativePicUrl != null) {
            stmt.bindString(22, permitRelativePicUrl);
        }

        String realNameState = entity.getRealNameState();
        if (realNameState != null) {
            stmt.bindString(23, realNameState);
        }

        String signAgreementState = entity.getSignAgreementState();
        if (signAgreementState != null) {
            stmt.bindString(24, signAgreementState);
        }

        String commissionAgentName = entity.getCommissionAgentName();
        if (commissionAgentName != null) {
            stmt.bindString(25, commissionAgentName);
        }

        String commissionAgentCard = entity.getCommissionAgentCard();
        if (commissionAgentCard != null) {
            stmt.bindString(26, commissionAgentCard);
        }

        String commissionAgentMobile = entity.getCommissionAgentMobile();
        if (commissionAgentMobile != null) {
            stmt.bindString(27, commissionAgentMobile);
        }

        String isWhiteName = entity.getIsWhiteName();
        if (isWhiteName != null) {
            stmt.bindString(28, isWhiteName);
        }
    }

    @Override
    public final boolean isEntityUpdateable() {
        // This constant true tells AbstractDao that instances of this entity may be changed and
        // written back, rather than treated as read-only.
        return true;
    }

    @Override
    public String getKey(IdentityInfo entity) {
        // A null entity gives a null key instead of a NullPointerException; otherwise the key is
        // the user name, which may itself be null on an entity that was never stored.
        if (entity != null) {
            return entity.getUserName();
        } else {
            return null;
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column, turning SQL NULL into Java null; offset lets the row start
        // partway through a wider cursor, so offset 5 reads column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Builds a fresh entity from one cursor row; the 28 constructor arguments are passed in
     * ordinal order, so the IdentityInfo constructor's parameter order must match the Properties
     * ordinals exactly.
     */
    @Override
    public IdentityInfo readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first so that SQL NULL becomes Java null; with offset
        // 0, userName comes from column 0 and isWhiteName from column 27, and with offset 2 they
        // come from columns 2 and 29.
        IdentityInfo entity = new IdentityInfo(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userName
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // idCardFontUrl
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // idCardFontRelativeUrl
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // idCardBackUrl
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // idCardBackRelativeUrl
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // idCardHandUrl
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // idCardHandRelativeUrl
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // idCardNo
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // merchantName
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // bussinessLicense
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // bussinessLicenseUrl
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // bussinessLicenseRelativeUrl
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // authState
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // remark
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // address
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // imgRelativeUrl
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // imgUrl
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // invoiceUrl
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // invoiceRelativeUrl
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // permitPic
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // permitRelativePicUrl
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // realNameState
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // signAgreementState
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // commissionAgentName
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // commissionAgentCard
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // commissionAgentMobile
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27) // isWhiteName
        );
        // No field is validated here: a row that is NULL in every column still yields an entity,
        // with all of its fields null.
        return entity;
    }

    /**
     * Overwrites every field of an entity that already exists from one row, so the same object
     * instance is kept instead of a new one being created.
     */
    @Override
    public void readEntity(Cursor cursor, IdentityInfo entity, int offset) {
        // Even userName is reset, so passing a row with a different key changes this entity's key;
        // a NULL column clears the field to null rather than leaving the old value.
        entity.setUserName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIdCardFontUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIdCardFontRelativeUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdCardBackUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIdCardBackRelativeUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIdCardHandUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIdCardHandRelativeUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIdCardNo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMerchantName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBussinessLicense(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBussinessLicenseUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBussinessLicenseRelativeUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAuthState(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRemark(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAddress(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setImgRelativeUrl(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setImgUrl(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setInvoiceUrl(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setInvoiceRelativeUrl(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPermitPic(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPermitRelativePicUrl(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setRealNameState(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSignAgreementState(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setCommissionAgentName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setCommissionAgentCard(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setCommissionAgentMobile(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        // Column offset+27 is the last one read; nothing past the 28th column of the row is
        // touched.
        entity.setIsWhiteName(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
    }

    @Override
    public final String updateKeyAfterInsert(IdentityInfo entity, long rowId) {
        // rowId is ignored because the key is the text USER_NAME column, not SQLite's integer
        // rowid; the key returned is simply the user name the entity already carries.
        return entity.getUserName();
    }

    @Override
    public boolean hasKey(IdentityInfo entity) {
        // A non-null user name counts as having a key, which greenDAO's save uses to choose update
        // over insert; unlike getKey, this method does not check for a null entity, so one must be
        // passed.
        return entity.getUserName() != null;
    }

}
