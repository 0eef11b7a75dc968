/*
 * Keeps a local SQLite table of signed-in users, one row per user name, holding login details,
 * role, the merchant flag, and WeChat binding and reminder fields. saveLoginBean writes the login
 * part of a row. The read and update methods then select the row whose userName equals the name
 * PrefStore currently holds, so they find data only after that name is stored and a row for it
 * exists. Creation and upgrade share one create statement, and upgrade adds a column check, so
 * older tables gain new columns and keep their rows.
 */
package app.store;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.tordaro.shipmerchant.app.MvpApp;
import com.tordaro.shipmerchant.module.my.entity.LoginBean;
import com.tordaro.shipmerchant.module.user.entity.MerchantInfo;
import com.tordaro.shipmerchant.module.user.entity.WechatInfo;

import app.prefs.PrefStore;

import java.util.ArrayList;
import java.util.List;

public class UserDbHelper extends SQLiteOpenHelper {
    // 数据库名
    public static final String DATABASE_NAME = "user_db";

    // 表名
    public static final String TABLE_NAME = "UserInfo";

    // 用户名
    public static final String COL_USER_NAME = "userName";

    // 密码
    public static final String COL_PASSWORD = "password";

    // 头像链接
    public static final String COL_HEAD_URL = "headurl";

    // 姓名
    public static final String COL_NAME = "name";

    // 角色名称
    public static final String COL_ROLE = "role";

    // 角色数字
    public static final String COL_ROLE_NUM = "roleNum";

    // 是否商户
    public static final String COL_MERCHANT = "merchant";

    // unionId
    public static final String COL_UNION_ID = "unionId";

    // 昵称
    public static final String COL_NICKNAME = "nickname";

    // 头像链接
    public static final String COL_AVATAR = "avatar";

    // 是否绑定微信
    public static final String COL_BIND_STATUS = "bindStatus";

    // 是否关注公众号
    public static final String COL_SUBSCRIBE_STATUS = "subscribeStatus";

    // 用户是否需要显示微信绑定提醒
    public static final String COL_REMIND_BIND = "remindBind";

    // 上次微信绑定提醒时间
    public static final String COL_LAST_REMIND_BIND_TIME = "lastRemindBindTime";

    // 用户是否需要显示公众号关注提醒
    public static final String COL_REMIND_SUBSCRIBE = "remindSubscribe";

    // 上次公众号关注提醒时间
    public static final String COL_LAST_REMIND_SUBSCRIBE_TIME = "lastRemindSubscribeTime";

    /*版本*/
    public static final int DATABASE_VERSION = 3;
    public Context context;

    //创建表的sql
    public String CREATE_TABLE_SQL = "create table if not exists " + TABLE_NAME + "(" +
            "id integer primary key autoincrement," +
            COL_USER_NAME + " varchar(20)," +
            COL_PASSWORD + " varchar(20)," +
            COL_HEAD_URL + " text," +
            COL_NAME + " text," +
            COL_ROLE + " Text," +
            COL_ROLE_NUM + " Text," +
            COL_MERCHANT + " Text," +
            COL_UNION_ID + " Text," +
            COL_NICKNAME + " Text," +
            COL_AVATAR + " Text," +
            COL_BIND_STATUS + " Text," +
            COL_SUBSCRIBE_STATUS + " Text," +
            COL_REMIND_BIND + " Text," +
            COL_LAST_REMIND_BIND_TIME + " Text," +
            COL_REMIND_SUBSCRIBE + " Text," +
            COL_LAST_REMIND_SUBSCRIBE_TIME + " Text" +
            ")";

    /**
     * 创建数据库的时候调用
     * 用于创建表
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // "if not exists" lets onUpgrade call this on a database that already has the table
        // without an error.
        db.execSQL(CREATE_TABLE_SQL);
    }

    /**
     * 数据库升级的时候调用
     * 当数据库版本增加的时候，需要做什么跟新
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            //创建表
            onCreate(db);
            addColumnIfMissing(db, TABLE_NAME, COL_ROLE);
            addColumnIfMissing(db, TABLE_NAME, COL_ROLE_NUM);
            addColumnIfMissing(db, TABLE_NAME, COL_MERCHANT);
            addColumnIfMissing(db, TABLE_NAME, COL_UNION_ID);
            addColumnIfMissing(db, TABLE_NAME, COL_NICKNAME);
            addColumnIfMissing(db, TABLE_NAME, COL_AVATAR);
            addColumnIfMissing(db, TABLE_NAME, COL_BIND_STATUS);
            addColumnIfMissing(db, TABLE_NAME, COL_SUBSCRIBE_STATUS);
            addColumnIfMissing(db, TABLE_NAME, COL_REMIND_BIND);
            addColumnIfMissing(db, TABLE_NAME, COL_LAST_REMIND_BIND_TIME);
            addColumnIfMissing(db, TABLE_NAME, COL_REMIND_SUBSCRIBE);
            addColumnIfMissing(db, TABLE_NAME, COL_LAST_REMIND_SUBSCRIBE_TIME);
        }
    }

    /**
     * Adds the column as TEXT; a second call does nothing because the existence check then finds
     * the column.
     */
    public final void addColumnIfMissing(SQLiteDatabase db, String tableName, String columnName) {
        if (!columnExists(db, tableName, columnName)) {
            db.execSQL("Alter table " + tableName + " add column " + columnName + " TEXT ");
        }
    }

    public final boolean columnExists(SQLiteDatabase db, String tableName, String columnName) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("PRAGMA table_info(" + tableName + ")", null);
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex("name"));
                if (name.equals(columnName)) {
                    return true;
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    public UserDbHelper(@Nullable Context context, @Nullable String name, @Nullable SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
    }

    /**
     * Works on the database of MvpApp.userDatabase. Every row with the bean's user name is deleted
     * before the insert, leaving the new row as the only one for that name. Only the login columns
     * are written, so the name and WeChat fields saved earlier for that user stay empty until
     * saveMerchantInfo writes them again.
     */
    @SuppressLint("Range")
    public void saveLoginBean(LoginBean loginBean) {
        // 先判断数据库里是不是存在对应的账户，如果已经存在对应的账户就先删除一遍
        SQLiteDatabase database = MvpApp.userDatabase.getWritableDatabase();
        Cursor cursor = database.query(TABLE_NAME, null, null, null,
                null, null, null);
        if (cursor.moveToFirst()) {
            do {
                if (cursor.getString(cursor.getColumnIndex(COL_USER_NAME)).
                        equals(loginBean.getUserName())) {
                    database.delete(TABLE_NAME, "userName = ?", new String[]{loginBean.getUserName()});
                }
            } while (cursor.moveToNext());
        }
        cursor.close();

        // 添加数据
        ContentValues values = new ContentValues();
        values.put(COL_USER_NAME, loginBean.getUserName());
        values.put(COL_PASSWORD, loginBean.getPassword());
        values.put(COL_HEAD_URL, loginBean.getHeadUrl());
        values.put(COL_MERCHANT, loginBean.getMerchant());
        values.put(COL_ROLE, loginBean.getRole());
        values.put(COL_ROLE_NUM, loginBean.getRoleNum());
        database.insert(TABLE_NAME, null, values);
    }

    /**
     * Reads every row in table order, and an empty table gives an empty list. Values go to
     * LoginBean as user name, password, head URL, name, role number, merchant and role, in that
     * order.
     */
    @SuppressLint("Range")
    public List<LoginBean> getAllUsers() {
        List<LoginBean> loginBeans = new ArrayList<>();

        String[] columns = {COL_USER_NAME, COL_PASSWORD, COL_HEAD_URL, COL_NAME, COL_ROLE_NUM,
                COL_MERCHANT, COL_ROLE};

        SQLiteDatabase database = getWritableDatabase();

        Cursor cursor = database.query(TABLE_NAME, columns, null, null,
                null, null, null);

        if (cursor.moveToFirst()) {
            do {
                loginBeans.add(new LoginBean(
                        cursor.getString(cursor.getColumnIndexOrThrow(COL_USER_NAME)),
                        cursor.getString(cursor.getColumnIndexOrThrow(COL_PASSWORD)),
                        cursor.getString(cursor.getColumnIndexOrThrow(COL_HEAD_URL)),
                        cursor.getString(cursor.getColumnIndexOrThrow(COL_NAME)),
                        cursor.getString(cursor.getColumnIndexOrThrow(COL_ROLE_NUM)),
                        cursor.getString(cursor.getColumnIndexOrThrow(COL_MERCHANT)),
                        cursor.getString(cursor.getColumnIndexOrThrow(COL_ROLE))
                ));
            } while (cursor.moveToNext());
        }
        cursor.close();

        return loginBeans;
    }

    /**
     * Returns the first row for the current PrefStore user name, or null when there is none. After
     * a successful read the finally block closes the cursor, so the close after the if runs only
     * when no row matched. A failure while reading is rethrown unchecked.
     */
    public LoginBean getLoginBean() {
        String[] columns = {COL_USER_NAME, COL_PASSWORD, COL_HEAD_URL, COL_NAME, COL_ROLE_NUM,
                COL_MERCHANT, COL_ROLE};

        String selection = "userName=?";
        String[] args = {PrefStore.getUserName()};

        SQLiteDatabase database = getWritableDatabase();

        Cursor cursor = database.query(TABLE_NAME, columns, selection, args,
                null, null, null);

        if (cursor.moveToFirst()) {
            try {
                return new LoginBean(
                        cursor.getString(cursor.getColumnIndexOrThrow(COL_USER_NAME)),
                        cursor.getString(cursor.getColumnIndexOrThrow(COL_PASSWORD)),
                        cursor.getString(cursor.getColumnIndexOrThrow(COL_HEAD_URL)),
                        cursor.getString(cursor.getColumnIndexOrThrow(COL_NAME)),
                        cursor.getString(cursor.getColumnIndexOrThrow(COL_ROLE_NUM)),
                        cursor.getString(cursor.getColumnIndexOrThrow(COL_MERCHANT)),
                        cursor.getString(cursor.getColumnIndexOrThrow(COL_ROLE))
                );
            } catch (Exception e) {
                throw new RuntimeException(e);
            } finally {
                cursor.close();
            }
        }
        cursor.close();
        return null;
    }

    /**
     * Does the same lookup as getLoginBean for the WeChat columns. A missing row gives a
     * WechatInfo built with no arguments instead of null.
     */
    public WechatInfo getWechatInfo() {
        String[] columns = {COL_UNION_ID, COL_NICKNAME, COL_AVATAR, COL_BIND_STATUS,
                COL_SUBSCRIBE_STATUS, COL_REMIND_BIND, COL_LAST_REMIND_BIND_TIME,
                COL_REMIND_SUBSCRIBE, COL_LAST_REMIND_SUBSCRIBE_TIME};

        String selection = "userName=?";
        String[] args = {PrefStore.getUserName()};

        SQLiteDatabase database = getWritableDatabase();
        Cursor cursor = database.query(TABLE_NAME, columns, selection, args,
                null, null, null);

        if (cursor.moveToFirst()) {
            try {
                return new WechatInfo(
                        cursor.getString(cursor.getColumnIndexOrThrow(COL_UNION_ID)),
                        cursor.getString(cursor.getColumnIndexOrThrow(COL_NICKNAME)),
                        cursor.getString(cursor.getColumnIndexOrThrow(COL_AVATAR)),
                        cursor.getString(cursor.getColumnIndexOrThrow(COL_BIND_STATUS)),
                        cursor.getString(cursor.getColumnIndexOrThrow(COL_SUBSCRIBE_STATUS)),
                        cursor.getString(cursor.getColumnIndexOrThrow(COL_REMIND_BIND)),
                        cursor.getString(cursor.getColumnIndexOrThrow(COL_LAST_REMIND_BIND_TIME)),
                        cursor.getString(cursor.getColumnIndexOrThrow(COL_REMIND_SUBSCRIBE)),
                        cursor.getString(cursor.getColumnIndexOrThrow(COL_LAST_REMIND_SUBSCRIBE_TIME))
                );
            } catch (Exception e) {
                throw new RuntimeException(e);
            } finally {
                cursor.close();
            }
        }
        cursor.close();
        return new WechatInfo();

    }

    /**
     * Changes only the password of rows matching the current user name. With no such row nothing
     * is written and no error is raised, and database errors come back as unchecked exceptions.
     */
    public void updatePassword(String password) {
        ContentValues values = new ContentValues();
        values.put(COL_PASSWORD, password);

        String selection = "userName=?";
        String[] args = {PrefStore.getUserName()};
        try {
            SQLiteDatabase database = getWritableDatabase();
            database.update(TABLE_NAME, values, selection, args);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Updates the row for the current user name and never inserts one, so it has an effect only
     * after saveLoginBean has created that row.
     */
    public void saveMerchantInfo(MerchantInfo info) {
        ContentValues values = new ContentValues();
        values.put(COL_NAME, info.getName());
        values.put(COL_ROLE_NUM, info.getRoleNum());
        // Without WeChat info, the WeChat columns are left out of the update and keep their stored
        // values.
        if (info.getWechatInfo() != null) {
            values.put(COL_UNION_ID, info.getWechatInfo().getUnionId());
            values.put(COL_NICKNAME, info.getWechatInfo().getNickname());
            values.put(COL_AVATAR, info.getWechatInfo().getAvatar());
            values.put(COL_BIND_STATUS, info.getWechatInfo().getBindStatus());
            values.put(COL_SUBSCRIBE_STATUS, info.getWechatInfo().getSubscribeStatus());
            values.put(COL_REMIND_BIND, info.getWechatInfo().getRemindBind());
            values.put(COL_LAST_REMIND_BIND_TIME, info.getWechatInfo().getLastRemindBindTime());
            values.put(COL_REMIND_SUBSCRIBE, info.getWechatInfo().getRemindSubscribe());
            values.put(COL_LAST_REMIND_SUBSCRIBE_TIME, info.getWechatInfo().getLastRemindSubscribeTime());
        }

        String selection = "userName=?";
        String[] args = {PrefStore.getUserName()};
        try {
            SQLiteDatabase database = getWritableDatabase();
            database.update(TABLE_NAME, values, selection, args);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
