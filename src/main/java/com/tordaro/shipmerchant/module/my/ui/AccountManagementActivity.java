/*
 * Lists the accounts saved in the local user database and lets the user switch to, add or remove
 * one. loadData reloads every stored account into list and passes it to the base list activity.
 * onResume runs loadData and then checkMerchantInfo, which fetches merchant info for the current
 * account when it has no role number and reloads the list on success. Tapping a row that is not
 * the current account logs in with its saved credentials and opens the screen that matches the
 * returned role. The delete button asks for confirmation, removes the account from the UserInfo
 * table and, if it was the current account, clears the login status and opens the login screen.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.app.MerchantApi;
import com.tordaro.shipmerchant.app.MvpApp;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.ui.BaseListActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.module.main.others.SwipeListView;
import com.tordaro.shipmerchant.module.main.ui.MainActivity;
import com.tordaro.shipmerchant.module.my.entity.LoginBean;
import com.tordaro.shipmerchant.module.receivingorder.ui.ReceiveMainActivity;
import com.tordaro.shipmerchant.module.user.entity.MerchantInfo;
import com.tordaro.shipmerchant.module.user.entity.User;
import com.tordaro.shipmerchant.module.user.ui.LoginActivity;
import com.tordaro.shipmerchant.widget.empty.EmptyLayout;
import com.mirovio.library.widget.CustomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import app.prefs.PrefStore;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 账号管理
 */

public class AccountManagementActivity extends
        BaseListActivity<LoginBean> {

    public static boolean sCanDelete = false;
    /**
     * This writable handle is taken when the activity is constructed; in this class it is used
     * only for the delete in the confirm dialog.
     */
    public SQLiteDatabase db = MvpApp.userDatabase.getWritableDatabase();
    /**
     * loadData refills this shared list and checkMerchantInfo scans it for the current account.
     */
    public List<LoginBean> list = new ArrayList<>();

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.iv_right)
    ImageView imgvRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.but_add_s)
    Button mButAdd;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listView)
    SwipeListView listView;
    @BindView(R.id.error_layout)
    EmptyLayout errorLayout;
    /**
     * These static helpers let the anonymous classes inside the adapter reach members of the
     * activity.
     */
    public static void openDeleteConfirm(AccountManagementActivity accountManagementActivity, LoginBean item) {
        accountManagementActivity.showDeleteConfirm(item);
    }

    /**
     * getAdapter and getAdapterInstance both return the same adapter field.
     */
    public static ItemAdapter getAdapter(AccountManagementActivity accountManagementActivity) {
        return accountManagementActivity.adapter;
    }

    public static ItemAdapter getAdapterInstance(AccountManagementActivity accountManagementActivity) {
        return accountManagementActivity.adapter;
    }

    @Override
    public ItemAdapter createAdapter() {
        return new ItemAdapter<LoginBean>(R.layout.item_login_manage) {
            @Override
            public void convert(ViewHolder holder, final LoginBean item, final int position) {
                //用户头像
                CircleImageView head = holder.getView(R.id.iv_photo);
                // The default photo serves both as the placeholder while the image loads and as
                // the image shown if loading fails.
                String url = item.getHeadUrl();
                RequestOptions options = RequestOptions.errorOf(R.mipmap.my_photo)
                        .placeholder(R.mipmap.my_photo);
                Glide.with(AccountManagementActivity.this).load(url).apply(options).into(head);
                LinearLayout ll_old = holder.getView(R.id.ll_old);
                LinearLayout ll_new = holder.getView(R.id.ll_new);
                // Accounts without a role number use the older layout with name and phone, and
                // accounts with one use the newer layout that also shows the merchant. Both
                // layouts are set explicitly each time because row views are reused.
                if (TextUtils.isEmpty(item.getRoleNum())) {
                    ll_old.setVisibility(View.VISIBLE);
                    ll_new.setVisibility(View.GONE);
                    holder.setText(R.id.tv_user_name, item.getName());
                    holder.setText(R.id.tv_phone, item.getUserName());
                } else {
                    ll_old.setVisibility(View.GONE);
                    ll_new.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_merchant, item.getMerchant());
                    holder.setText(R.id.tv_name, item.getName());
                    holder.setText(R.id.tv_phone_new, item.getUserName());
                }

                TextView tvStatus = holder.getView(R.id.tv_status);
                LinearLayout ll_driver = holder.getView(R.id.ll_driver);
                // The row whose user name matches the logged-in name gets the check badge, and
                // every other row gets a plain white background.
                if (item.getUserName().equals(PrefStore.getUserName())) {
                    tvStatus.setBackgroundResource(R.mipmap.good);
                    tvStatus.setText("");
                } else {
                    tvStatus.setBackgroundColor(Color.parseColor("#ffffff"));
                }
                ll_driver.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the current account does nothing; tapping any other account
                        // starts a fresh login with that row's saved password.
                        if (!item.getUserName().equals(PrefStore.getUserName())) {
                            // 登录新的账号
                            switchAccount(item.getUserName(), item.getPassword());
                        }
                    }
                });
                Button btnDelete = holder.getView(R.id.btn_delete);
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item is looked up again through the adapter by the bound position,
                        // not taken from the captured item.
                        LoginBean item = (LoginBean) getAdapter(AccountManagementActivity.this).getItem(position);
                        openDeleteConfirm(AccountManagementActivity.this, item);
                        // The list is redrawn at once, before the user answers the dialog; the
                        // actual removal is shown later when the dialog calls refresh2.
                        getAdapterInstance(AccountManagementActivity.this).notifyDataSetChanged();
                    }
                });
            }
        };
    }

    @Override
    public Type getDataType() {
        // This returns null, because loadData here fills the list from the local database and not
        // from a parsed type.
        return null;
    }

    @Override
    @SuppressLint("Range")
    public void loadData() {
        // Clearing first stops accounts from appearing twice when loadData runs again from
        // onResume or after the merchant info loads.
        if (list != null) {
            list.clear();
        }
        // The load is marked as a refresh before the data is handed to the base class.
        isRefreshing = true;
        list.addAll(MvpApp.userDatabase.getAllUsers());
        // 数据源
        if (list != null) {
            // onDataLoaded receives the same list instance that the next load will clear and
            // refill.
            onDataLoaded(list);
        }
    }

    /**
     * 切换账号
     */
    public void switchAccount(String phoneNum, String pwd) {
        // The loading dialog is dismissed in both the success callback and the failure callback.
        showLoading();

        MerchantApi.loginByAuth(context, phoneNum, pwd,
                new MerchantApi.LoginCallback() {
                    @Override
                    public void onSuccess(User data) {
                        dismissLoading();
                        // Role "4" opens the receiving-order main screen, and every other role
                        // opens the general main screen.
                        if ("4".equals(data.getRole())) {
                            ActivityNavigator.start(context, ReceiveMainActivity.class);
                        } else {
                            ActivityNavigator.start(context, MainActivity.class);
                        }
                    }

                    @Override
                    public void onFail(CommonResponse data) {
                        dismissLoading();
                    }
                });
    }

    public final void checkMerchantInfo() {
        // The loop stops at the first entry that is the current user and has no role number, so at
        // most one merchant-info request is made per call.
        for (LoginBean loginBean : list) {
            if (loginBean.getUserName().equals(PrefStore.getUserName()) && TextUtils.isEmpty(loginBean.getRoleNum())) {
                MerchantApi.getMerchantInfo(new MerchantApi.MerchantInfoCallback() {
                    // Errors are ignored here, so the list keeps whatever was loaded before.
                    @Override
                    public void onError3() {
                    }

                    @Override
                    public void onSuccess(MerchantInfo data) {
                        // This rereads the database only; loadData does not call
                        // checkMerchantInfo, so a success cannot start another request.
                        loadData();
                    }
                });
                break;
            }
        }
    }

    public final void showDeleteConfirm(LoginBean item) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setTitle("温馨提示");
        builder.setMessage("您是否确定删除该账号？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(
                    DialogInterface dialog,
                    int which) {

                dialog.dismiss();
            }
        });

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(
                    DialogInterface dialog,
                    int which) {
                // The name is read before the delete so it can be compared with the removed entry
                // afterwards.
                String name = PrefStore.getUserName();//当前用户名
                // This removes every UserInfo row with the given user name, so duplicate entries
                // for one name are all deleted.
                db.delete("UserInfo", "userName = ?", new String[]{item.getUserName()});
                refresh2();
                // Deleting the logged-in account marks the user as logged out and opens the login
                // screen with type "1"; deleting any other account only refreshes the list.
                if (name.equals(item.getUserName())) {//删除的是当前账号
                    PrefStore.setLoginStatus(false);
                    Intent intent = new Intent();
                    intent.setClass(AccountManagementActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
            }
        });

        builder.create().show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_management;
    }

    @Override
    public CharSequence getTitleText() {
        return "轻触列表以切换账号";
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Every account comes from one database read, so load-more paging is turned off.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        mButAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(AccountManagementActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("type", "1");//新增账号
                // This sends the same type "1" that follows the deletion of the current account,
                // plus a relogin flag that the delete path does not send.
                intent.putExtra("relogin", true);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads on every return to this screen, so accounts added on the login screen
        // appear; checkMerchantInfo runs afterwards so it scans the fresh list.
        loadData();
        checkMerchantInfo();
    }
}
