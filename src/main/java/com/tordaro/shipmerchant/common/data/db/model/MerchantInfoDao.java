/*
 * Maps MerchantInfo objects to rows of MERCHANT_INFO and back, for greenDAO's generic load, insert
 * and update paths. Column positions are fixed by the ordinals in Properties. bindValues writes a
 * field to statement index ordinal plus one, and both readEntity forms read it from cursor index
 * offset plus ordinal. The CREATE TABLE order, the ordinals, the bind indexes and the constructor
 * argument order therefore have to change together. Two object fields pass through GsonConverter
 * and are stored as JSON text, one field is an INTEGER, and the rest are plain TEXT.
 */
package com.tordaro.shipmerchant.common.data.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tordaro.shipmerchant.module.user.entity.CSSCustomField;
import com.tordaro.shipmerchant.module.user.entity.MerchantInfo;
import com.tordaro.shipmerchant.module.user.entity.WechatInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for MerchantInfo (greenDAO generated form): table MERCHANT_INFO keyed by the String
 * userName; the customer-service field and the WeChat info are stored as JSON text.
 */
public class MerchantInfoDao extends AbstractDao<MerchantInfo, String> {

    /**
     * The CREATE and DROP statements below spell out the name rather than reading this constant,
     * so a rename has to touch them too.
     */
    public static final String TABLENAME = "MERCHANT_INFO";

    /**
     * Properties of entity MerchantInfo, for QueryBuilder and column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only primary-key property. Its column is declared TEXT PRIMARY KEY NOT
         * NULL, so the key is the user name string, not a row id.
         */
        public final static Property USERNAME = new Property(0, String.class, "userName", true, "USER_NAME");
        public final static Property NAME = new Property(1, String.class, "name", false, "NAME");
        public final static Property MERCHANT = new Property(2, String.class, "merchant", false, "MERCHANT");
        public final static Property QRCODE = new Property(3, String.class, "qrCode", false, "QR_CODE");
        public final static Property PAYCODESTATE = new Property(4, String.class, "payCodeState", false, "PAY_CODE_STATE");
        public final static Property IMAGEURL = new Property(5, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property ROLENUM = new Property(6, String.class, "roleNum", false, "ROLE_NUM");
        public final static Property COMPANYCODE = new Property(7, String.class, "companyCode", false, "COMPANY_CODE");
        public final static Property INTERMEDIATEMODELSTATE = new Property(8, String.class, "intermediateModelState", false, "INTERMEDIATE_MODEL_STATE");
        public final static Property OPENACCOUNT = new Property(9, String.class, "openAccount", false, "OPEN_ACCOUNT");
        public final static Property BANKNAME = new Property(10, String.class, "bankName", false, "BANK_NAME");
        public final static Property BIZBANKNAME = new Property(11, String.class, "bizBankName", false, "BIZ_BANK_NAME");
        public final static Property DEPOSITBANKNAME = new Property(12, String.class, "depositBankName", false, "DEPOSIT_BANK_NAME");
        public final static Property REALNAMESTATE = new Property(13, String.class, "realNameState", false, "REAL_NAME_STATE");
        public final static Property SIGNAGREEMENTSTATE = new Property(14, String.class, "signAgreementState", false, "SIGN_AGREEMENT_STATE");
        public final static Property COMMISSIONAGENTNAME = new Property(15, String.class, "commissionAgentName", false, "COMMISSION_AGENT_NAME");
        public final static Property COMMISSIONAGENTCARD = new Property(16, String.class, "commissionAgentCard", false, "COMMISSION_AGENT_CARD");
        public final static Property COMMISSIONAGENTMOBILE = new Property(17, String.class, "commissionAgentMobile", false, "COMMISSION_AGENT_MOBILE");
        public final static Property AUTHSTATE = new Property(18, String.class, "authState", false, "AUTH_STATE");
        public final static Property ISWHITENAME = new Property(19, String.class, "isWhiteName", false, "IS_WHITE_NAME");
        public final static Property ISCREDITEXTENSION = new Property(20, String.class, "isCreditExtension", false, "IS_CREDIT_EXTENSION");
        /**
         * The one Integer property: it is bound with bindLong and read with getInt, while every
         * other column is text.
         */
        public final static Property ISCARRIERCOMPANY = new Property(21, Integer.class, "isCarrierCompany", false, "IS_CARRIER_COMPANY");
        public final static Property CUSTOMERSERVICESYSTEMUSERID = new Property(22, String.class, "customerServiceSystemUserId", false, "CUSTOMER_SERVICE_SYSTEM_USER_ID");
        public final static Property CUSTOMERSERVICESYSTEMNICKNAME = new Property(23, String.class, "customerServiceSystemNickName", false, "CUSTOMER_SERVICE_SYSTEM_NICK_NAME");
        public final static Property ISPUSHCONTROL = new Property(24, String.class, "isPushControl", false, "IS_PUSH_CONTROL");
        /**
         * Declared as String because the column holds JSON text. The entity's own value is a
         * CSSCustomField, converted by customerServiceSystemCustomFieldConverter.
         */
        public final static Property CUSTOMERSERVICESYSTEMCUSTOMFIELD = new Property(25, String.class, "customerServiceSystemCustomField", false, "CUSTOMER_SERVICE_SYSTEM_CUSTOM_FIELD");
        /**
         * The last ordinal is 26, so the table has 27 columns. A new property would take ordinal
         * 27, bind index 28 and cursor offset plus 27.
         */
        public final static Property WECHATINFO = new Property(26, String.class, "wechatInfo", false, "WECHAT_INFO");
    }

    /**
     * One converter per object-valued column, each holding the class Gson uses to rebuild the
     * value from the stored JSON.
     */
    private final GsonConverter<CSSCustomField> customerServiceSystemCustomFieldConverter = new GsonConverter<>(CSSCustomField.class);
    private final GsonConverter<WechatInfo> wechatInfoConverter = new GsonConverter<>(WechatInfo.class);

    /**
     * Config-only form, used without a session.
     */
    public MerchantInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * The form DaoSession calls, passing its cloned config, so this DAO's identity scope belongs
     * to that session.
     */
    public MerchantInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS MERCHANT_INFO,
        // which leaves an existing table and its rows alone. DaoMaster's OpenHelper passes false
        // because its onCreate runs on a database that has no tables yet.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here is the physical order the cursor offsets rely on; the trailing
        // comments give each column's ordinal.
        db.execSQL("CREATE TABLE " + constraint + "\"MERCHANT_INFO\" (" + //
                "\"USER_NAME\" TEXT PRIMARY KEY NOT NULL," + // 0: userName
                "\"NAME\" TEXT," + // 1: name
                "\"MERCHANT\" TEXT," + // 2: merchant
                "\"QR_CODE\" TEXT," + // 3: qrCode
                "\"PAY_CODE_STATE\" TEXT," + // 4: payCodeState
                "\"IMAGE_URL\" TEXT," + // 5: imageUrl
                "\"ROLE_NUM\" TEXT," + // 6: roleNum
                "\"COMPANY_CODE\" TEXT," + // 7: companyCode
                "\"INTERMEDIATE_MODEL_STATE\" TEXT," + // 8: intermediateModelState
                "\"OPEN_ACCOUNT\" TEXT," + // 9: openAccount
                "\"BANK_NAME\" TEXT," + // 10: bankName
                "\"BIZ_BANK_NAME\" TEXT," + // 11: bizBankName
                "\"DEPOSIT_BANK_NAME\" TEXT," + // 12: depositBankName
                "\"REAL_NAME_STATE\" TEXT," + // 13: realNameState
                "\"SIGN_AGREEMENT_STATE\" TEXT," + // 14: signAgreementState
                "\"COMMISSION_AGENT_NAME\" TEXT," + // 15: commissionAgentName
                "\"COMMISSION_AGENT_CARD\" TEXT," + // 16: commissionAgentCard
                "\"COMMISSION_AGENT_MOBILE\" TEXT," + // 17: commissionAgentMobile
                "\"AUTH_STATE\" TEXT," + // 18: authState
                "\"IS_WHITE_NAME\" TEXT," + // 19: isWhiteName
                "\"IS_CREDIT_EXTENSION\" TEXT," + // 20: isCreditExtension
                "\"IS_CARRIER_COMPANY\" INTEGER," + // 21: isCarrierCompany
                "\"CUSTOMER_SERVICE_SYSTEM_USER_ID\" TEXT," + // 22: customerServiceSystemUserId
                "\"CUSTOMER_SERVICE_SYSTEM_NICK_NAME\" TEXT," + // 23: customerServiceSystemNickName
                "\"IS_PUSH_CONTROL\" TEXT," + // 24: isPushControl
                "\"CUSTOMER_SERVICE_SYSTEM_CUSTOM_FIELD\" TEXT," + // 25: customerServiceSystemCustomField
                "\"WECHAT_INFO\" TEXT);"); // 26: wechatInfo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MERCHANT_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Writes the entity's fields into a statement whose placeholders follow the table's column
     * order, starting at index 1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MerchantInfo entity) {
        // A statement can be reused for several entities, so earlier bindings are cleared first.
        // Without this, a field that is null now would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();

        // Index 1 is the primary key. A null user name leaves it unbound, so the column stays NULL
        // and the NOT NULL constraint rejects the insert.
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(1, userName);
        }
        // Every later field follows the same pattern at index ordinal plus one. For example, name
        // has ordinal 1 and goes to index 2, and a null value is simply not bound.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String merchant = entity.getMerchant();
        if (merchant != null) {
            stmt.bindString(3, merchant);
        }
        String qrCode = entity.getQrCode();
        if (qrCode != null) {
            stmt.bindString(4, qrCode);
        }
        String payCodeState = entity.getPayCodeState();
        if (payCodeState != null) {
            stmt.bindString(5, payCodeState);
        }
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(6, imageUrl);
        }
        String roleNum = entity.getRoleNum();
        if (roleNum != null) {
            stmt.bindString(7, roleNum);
        }
        String companyCode = entity.getCompanyCode();
        if (companyCode != null) {
            stmt.bindString(8, companyCode);
        }
        String intermediateModelState = entity.getIntermediateModelState();
        if (intermediateModelState != null) {
            stmt.bindString(9, intermediateModelState);
        }
        String openAccount = entity.getOpenAccount();
        if (openAccount != null) {
            stmt.bindString(10, openAccount);
        }
        String bankName = entity.getBankName();
        if (bankName != null) {
            stmt.bindString(11, bankName);
        }
        String bizBankName = entity.getBizBankName();
        if (bizBankName != null) {
            stmt.bindString(12, bizBankName);
        }
        String depositBankName = entity.getDepositBankName();
        if (depositBankName != null) {
            stmt.bindString(13, depositBankName);
        }
        String realNameState = entity.getRealNameState();
        if (realNameState != null) {
            stmt.bindString(14, realNameState);
        }
        String signAgreementState = entity.getSignAgreementState();
        if (signAgreementState != null) {
            stmt.bindString(15, signAgreementState);
        }
        String commissionAgentName = entity.getCommissionAgentName();
        if (commissionAgentName != null) {
            stmt.bindString(16, commissionAgentName);
        }
        String commissionAgentCard = entity.getCommissionAgentCard();
        if (commissionAgentCard != null) {
            stmt.bindString(17, commissionAgentCard);
        }
        String commissionAgentMobile = entity.getCommissionAgentMobile();
        if (commissionAgentMobile != null) {
            stmt.bindString(18, commissionAgentMobile);
        }
        String authState = entity.getAuthState();
        if (authState != null) {
            stmt.bindString(19, authState);
        }
        String isWhiteName = entity.getIsWhiteName();
        if (isWhiteName != null) {
            stmt.bindString(20, isWhiteName);
        }
        String isCreditExtension = entity.getIsCreditExtension();
        if (isCreditExtension != null) {
            stmt.bindString(21, isCreditExtension);
        }
        // The Integer is unboxed into a long for bindLong; for example, 1 is stored as the INTEGER
        // 1 in IS_CARRIER_COMPANY.
        Integer isCarrierCompany = entity.getIsCarrierCompany();
        if (isCarrierCompany != null) {
            stmt.bindLong(22, isCarrierCompany);
        }
        String customerServiceSystemUserId = entity.getCustomerServiceSystemUserId();
        if (customerServiceSystemUserId != null) {
            stmt.bindString(23, customerServiceSystemUserId);
        }
        String customerServiceSystemNickName = entity.getCustomerServiceSystemNickName();
        if (customerServiceSystemNickName != null) {
            stmt.bindString(24, customerServiceSystemNickName);
        }
        String isPushControl = entity.getIsPushControl();
        if (isPushControl != null) {
            stmt.bindString(25, isPushControl);
        }
        // The converter turns the object into JSON before binding, so the column holds text. The
        // null check here means the converter's own null branch is never reached on this path.
        CSSCustomField customerServiceSystemCustomField = entity.getCustomerServiceSystemCustomField();
        if (customerServiceSystemCustomField != null) {
            stmt.bindString(26, customerServiceSystemCustomFieldConverter.convertToDatabaseValue(customerServiceSystemCustomField));
        }
        // The last bound field, at index 27, matching WECHAT_INFO at ordinal 26.
        WechatInfo wechatInfo = entity.getWechatInfo();
        if (wechatInfo != null) {
            stmt.bindString(27, wechatInfoConverter.convertToDatabaseValue(wechatInfo));
        }
    }

    /**
     * Covers raw platform statements; wrapping them keeps a single list of bindings to edit when a
     * column changes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MerchantInfo entity) {
        // The same bindings as for greenDAO's own statement type.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. For example, with offset
        // 5, USER_NAME is read from column 5 and WECHAT_INFO from column 31.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public MerchantInfo readEntity(Cursor cursor, int offset) {
        // Arguments go to the MerchantInfo constructor in ordinal order, so they must match its
        // parameter order exactly. Each column is checked with isNull first so that NULL becomes
        // null, which getInt alone could not give for the Integer field.
        MerchantInfo entity = new MerchantInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userName
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // merchant
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // qrCode
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // payCodeState
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // imageUrl
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // roleNum
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // companyCode
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // intermediateModelState
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // openAccount
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // bankName
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // bizBankName
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // depositBankName
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // realNameState
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // signAgreementState
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // commissionAgentName
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // commissionAgentCard
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // commissionAgentMobile
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // authState
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // isWhiteName
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // isCreditExtension
                cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // isCarrierCompany
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // customerServiceSystemUserId
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // customerServiceSystemNickName
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // isPushControl
                cursor.isNull(offset + 25) ? null : customerServiceSystemCustomFieldConverter.convertToEntityProperty(cursor.getString(offset + 25)), // customerServiceSystemCustomField
                cursor.isNull(offset + 26) ? null : wechatInfoConverter.convertToEntityProperty(cursor.getString(offset + 26)) // wechatInfo
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MerchantInfo entity, int offset) {
        // Refills an existing object in place at the same offsets as the constructor form. A
        // refresh therefore overwrites every field, setting to null each one whose column is NULL.
        entity.setUserName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMerchant(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setQrCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPayCodeState(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImageUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRoleNum(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCompanyCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIntermediateModelState(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOpenAccount(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBankName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBizBankName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDepositBankName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRealNameState(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSignAgreementState(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCommissionAgentName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCommissionAgentCard(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCommissionAgentMobile(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setAuthState(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIsWhiteName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setIsCreditExtension(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // NULL gives a null Integer; otherwise the int read from the cursor is boxed.
        entity.setIsCarrierCompany(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setCustomerServiceSystemUserId(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCustomerServiceSystemNickName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setIsPushControl(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        // The JSON columns pass through the converters here as well. A non-null string that Gson
        // cannot parse makes it throw from this line.
        entity.setCustomerServiceSystemCustomField(cursor.isNull(offset + 25) ? null : customerServiceSystemCustomFieldConverter.convertToEntityProperty(cursor.getString(offset + 25)));
        entity.setWechatInfo(cursor.isNull(offset + 26) ? null : wechatInfoConverter.convertToEntityProperty(cursor.getString(offset + 26)));
    }

    @Override
    protected final String updateKeyAfterInsert(MerchantInfo entity, long rowId) {
        // The key is the user name the entity already carries, not the SQLite row id, so the row
        // id is ignored after insert.
        return entity.getUserName();
    }

    @Override
    public String getKey(MerchantInfo entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getUserName();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MerchantInfo entity) {
        // Only a null user name counts as having no key.
        return entity.getUserName() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true because the in-place readEntity above can refill an existing MerchantInfo.
        return true;
    }

}
