/*
 * Renders the merchant's account tab. It is a pull-to-refresh screen that shows the merchant's
 * name, company, avatar, status tag, wallet total, points and unread badges, and opens the related
 * screens when a row is tapped. updateUserView reads the locally stored MerchantInfo and LoginBean
 * to decide which rows are visible. refreshData starts three server requests (merchant info,
 * wallet total, monthly points), and their callbacks write straight into the bound views.
 * refreshData runs on view setup, on every onResume, on pull-to-refresh and on ReloadDataEvent,
 * while login and unread-count events trigger narrower updates. Changing the avatar is a chain:
 * popup picker, camera or album, crop screen, image upload, then posting the returned file URL as
 * the logo.
 */
package com.tordaro.shipmerchant.module.main.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.app.MerchantApi;
import com.tordaro.shipmerchant.app.MvpApp;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.data.network.LoginEvent;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.entity.BaseEvent;
import com.tordaro.shipmerchant.common.entity.EventType;
import com.tordaro.shipmerchant.common.entity.MerRealData;
import com.tordaro.shipmerchant.common.entity.MerSignData;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.ui.BaseFragment;
import com.tordaro.shipmerchant.common.utils.ActivityHelper;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.AmountFormatter;
import com.tordaro.shipmerchant.common.utils.FileUtils;
import com.tordaro.shipmerchant.common.utils.MediaConstants;
import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;
import com.tordaro.shipmerchant.common.utils.ToastUtils;
import com.tordaro.shipmerchant.common.utils.UploadUtils;
import com.tordaro.shipmerchant.module.main.others.ShareDialog;
import com.tordaro.shipmerchant.module.main.ui.ClipImageActivity;
import com.tordaro.shipmerchant.module.main.ui.HandleOrderEventAct;
import com.tordaro.shipmerchant.module.main.ui.LookDriverAct;
import com.tordaro.shipmerchant.module.main.ui.MainActivity;
import com.tordaro.shipmerchant.module.my.entity.Info;
import com.tordaro.shipmerchant.module.my.entity.LoginBean;
import com.tordaro.shipmerchant.module.my.entity.MonthlyBalance;
import com.tordaro.shipmerchant.module.my.entity.SettlementBankBean;
import com.tordaro.shipmerchant.module.my.entity.UpdateInfoEvent;
import com.tordaro.shipmerchant.module.my.ui.DataManagerAct;
import com.tordaro.shipmerchant.module.my.ui.FeedBackAct;
import com.tordaro.shipmerchant.module.my.ui.MessageAct;
import com.tordaro.shipmerchant.module.my.ui.MyPointAct;
import com.tordaro.shipmerchant.module.my.ui.MyWalletAct;
import com.tordaro.shipmerchant.module.my.ui.QrcodeActivity;
import com.tordaro.shipmerchant.module.my.ui.SettingActivity;
import com.tordaro.shipmerchant.module.my.ui.TradesAct;
import com.tordaro.shipmerchant.module.receivingorder.entity.ReloadDataEvent;
import com.tordaro.shipmerchant.module.user.entity.MerchantInfo;
import com.tordaro.shipmerchant.module.user.entity.Upload;
import com.tordaro.shipmerchant.module.user.person.AddUserIDcardActivity;
import com.tordaro.shipmerchant.module.user.ui.AuditActivity;
import com.tordaro.shipmerchant.module.user.ui.AuthSfzActivity;
import com.tordaro.shipmerchant.module.user.ui.MyEsignActivity;
import com.tordaro.shipmerchant.module.user.ui.WechatStatusAct;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.widget.CustomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import api.ApiUrls;
import api.AppKeys;
import app.prefs.PrefStore;
import app.store.DatabaseManager;

import com.hjq.permissions.OnPermissionCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import service.TabPagerAdapter;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import com.jakewharton.rxbinding4.view.RxView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Views are bound by ButterKnife in onCreateView and released in onDestroyView. Outside that
 * window the BindView fields are null, which is why several network callbacks check refreshLayout
 * or tvName for null before touching them.
 */
public class MyFragment extends BaseFragment {

    /**
     * Created in onViewCreated for the current activity; the service-center row click calls
     * openService on it.
     */
    public TabPagerAdapter serviceCenter;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.iv_photo)
    CircleImageView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.rl_user_center)
    RelativeLayout rlUserCenter;
    @BindView(R.id.tv_unread_service)
    TextView tvUnreadService;
    @BindView(R.id.rl_driver)
    RelativeLayout rlDriver;

    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.rl_integral)
    RelativeLayout rlIntegral;
    @BindView(R.id.rl_link)
    RelativeLayout rlLink;
    @BindView(R.id.rl_wallet)
    RelativeLayout rlWallet;
    @BindView(R.id.rl_trade)
    RelativeLayout rl_trade;
    @BindView(R.id.rl_auth_info)
    RelativeLayout rlAuthInfo;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.rl_data_manager)
    RelativeLayout rlDataManager;
    @BindView(R.id.tv_red)
    TextView tvRed;
    @BindView(R.id.tv_wechat_nick)
    TextView tvWechatNick;
    @BindView(R.id.tv_wallet)
    TextView mTvWallet;
    /**
     * Returned by ButterKnife.bind in onCreateView and used once in onDestroyView to release the
     * bound views.
     */
    public Unbinder unbinder;
    /**
     * Holds whichever copy was written last. refreshMerchantInfo stores the network result here,
     * while updateUserView and the tag click overwrite it from DatabaseManager.
     */
    public MerchantInfo merchantInfo;
    /**
     * True only when a login record exists and its role string is exactly "2", "3" or "7". For
     * example, role "5" gives false and the data manager row is hidden.
     */
    private boolean hasFullAccess(){
        LoginBean loginBean = MvpApp.userDatabase.getLoginBean();
        if (loginBean == null) {
            return false;
        }
        if (loginBean.getRole().equals("2") || loginBean.getRole().equals("3")|| loginBean.getRole().equals("7")) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Hides the badge at zero, shows the number up to 99 and "99+" above that. Separately, it
     * picks a fixed dp_14 square for counts under 10 and a wrap-content pill with side padding
     * otherwise. For example, 7 shows "7" in the square, and 150 shows "99+" in the pill.
     */
    private void setBadgeCount(TextView tv, int count) {
        if (count == 0) {
            tv.setVisibility(View.GONE);
        } else if (count > 99) {
            tv.setVisibility(View.VISIBLE);
            tv.setText("99+");
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(String.valueOf(count));
        }

        // Both variables refer to the badge's layout params; one is cast to RelativeLayout params
        // only to reach the start margin. The setLayoutParams call at the end applies the margin
        // and the size together.
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) tv.getLayoutParams();
        ViewGroup.LayoutParams params = tv.getLayoutParams();
        if (count < 10) {
            params1.setMarginStart((int) getResources().getDimension(R.dimen.dp_13));
            params.width = (int) getResources().getDimension(R.dimen.dp_14);
            params.height = (int) getResources().getDimension(R.dimen.dp_14);
            tv.setBackground(getResources().getDrawable(R.drawable.red_tv_bottom));
            tv.setPadding(0, (int) getResources().getDimension(R.dimen.dp_m_2), 0, 0);
        } else {
            params1.setMarginStart((int) getResources().getDimension(R.dimen.dp_14));
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tv.setBackground(getResources().getDrawable(R.drawable.red_bottom));
            tv.setPadding(
                    (int) getResources().getDimension(R.dimen.dp_4),
                    0,
                    (int) getResources().getDimension(R.dimen.dp_4),
                    (int) getResources().getDimension(R.dimen.dp_1)
            );
        }

        // Reassigning the params makes the view lay out again, so the new width, height and margin
        // take effect.
        tv.setLayoutParams(params);
    }

    @BindView(R.id.tv_setting)
    TextView tvSetting;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * A null URI is ignored. Otherwise the image is sent as the intent data to ClipImageActivity
     * with extra type "1". The cropped result comes back to onActivityResult under
     * REQUEST_CODE_CROP.
     */
    public void startImageCrop(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getActivity(), ClipImageActivity.class);

        intent.putExtra("type", "1");
        intent.setData(uri);

        startActivityForResult(intent, REQUEST_CODE_CROP);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * Request codes for the three-step avatar flow. The camera and album launches in
     * showAvatarPicker pass the literals 100 and 101, which equal the first two constants, so
     * their results reach the matching branches below.
     */
    public static final int REQUEST_CODE_CAMERA = 100;
    public static final int REQUEST_CODE_ALBUM = 101;
    public static final int REQUEST_CODE_CROP = 102;
    public static final int REQUEST_CODE_RESERVED_1 = 103;
    public static final int REQUEST_CODE_RESERVED_2 = 104;


    /**
     * getView() is available by this point, which bindClickListeners needs in order to find the
     * call and avatar rows.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindClickListeners();
    }


    public boolean shouldLoadOnResume() {
        return true;
    }

    /**
     * Routes the avatar flow. A camera result goes to cropping using the file path stored
     * beforehand, an album result goes to cropping using the returned URI, and a crop result is
     * resolved to a file path and uploaded. Any result other than RESULT_OK does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                if (resultCode == Activity.RESULT_OK) {
                    // The camera result is read from a path saved in MMKV under
                    // MEDIA_FILE_PATH_KEY, not from the returned intent. An empty or missing path
                    // skips cropping.
                    String outPath = MMKV.defaultMMKV().decodeString(MediaConstants.MEDIA_FILE_PATH_KEY);
                    if (!TextUtils.isEmpty(outPath)) {
                        startImageCrop(Uri.fromFile(new File(outPath)));
                    }
                }
                break;
            case REQUEST_CODE_ALBUM:
                if (resultCode == Activity.RESULT_OK) {
                    Uri newUri = data.getData();
                    startImageCrop(newUri);
                }
                break;
            case REQUEST_CODE_CROP:
                if (resultCode == Activity.RESULT_OK) {
                    final Uri selectedUri = data.getData();
                    if (selectedUri == null) {
                        // A crop result without a URI returns here, so super.onActivityResult is
                        // not reached for that case.
                        return;
                    }
                    // uploadAvatar works on a filesystem path, so the content URI from the crop
                    // screen is converted first.
                    String outPath = FileUtils.getFilePath(getActivity(), selectedUri);
                    uploadAvatar(outPath);
                }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the number with cancel and call buttons. The call button sends ACTION_CALL with a tel:
     * URI, which dials directly, so it relies on the call permission granted in onCallClicked.
     */
    public void showCallDialog(final String phone) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setMessage(phone);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
            }
        });

        builder.create().show();
    }

    /**
     * 刷新钱包总额
     */
    public final void refreshWalletBalance() {
        // The params map holds only strings, so the credit-wallet flag is sent as the text "true".
        Map<String, String> params = new HashMap<>();
        params.put("includeCreditWallet", String.valueOf(true));
        OkHttpUtils.post().url(ApiUrls.userAllBalanceUrl)
                .params(CommonParams.addCommonParams(params))
                .build()
                .execute(new UpdateCallback<CommonResponse<SettlementBankBean>>(MyFragment.this, getBaseActivity()) {
                    @Override
                    public void onResponse(CommonResponse<SettlementBankBean> response, int id) {
                        // This success path is the only one of the three refreshData requests that
                        // ends the pull-to-refresh spinner. The merchant-info and points callbacks
                        // never call finishRefresh.
                        if (null != refreshLayout) {
                            refreshLayout.finishRefresh();
                        }
                        response.toString();
                        if (response.isSuccess()) {
                            SettlementBankBean bankBean = response.getData();
                            boolean allSuccess = bankBean.getAllSuccess();
                            if (allSuccess) {
                                String totalAvailableBalance = bankBean.getTotalAvailableBalance();
                                // A zero total in any of the three textual forms shows "0元"
                                // without formatting. Other values go through AmountFormatter and
                                // get the 元 suffix; for example, "0.00" becomes "0元".
                                if ("0".equals(totalAvailableBalance) || "0.0".equals(totalAvailableBalance) || "0.00".equals(totalAvailableBalance)) {
                                    tvMoney.setText("0元");
                                } else {
                                    tvMoney.setText(AmountFormatter.formatAmount(totalAvailableBalance) + "元");
                                }
                            } else {
                                // When the server reports that not every wallet answered, only the
                                // unit is shown and no figure.
                                tvMoney.setText("元");
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (null != refreshLayout) {
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Fetches merchant info through MerchantApi. On success it stores the result, fills name,
     * company, wallet label, avatar and status tag, then calls updateUserView to recompute row
     * visibility. Failures are ignored through the empty onError3.
     */
    public final void refreshMerchantInfo() {
        MerchantApi.getMerchantInfo(new MerchantApi.MerchantInfoCallback() {
            @Override
            public void onError3() {
            }

            @Override
            public void onSuccess(MerchantInfo mchInfo) {
                merchantInfo = mchInfo;
                // A null tvName means the views are not bound, so the view writes in this block
                // are skipped.
                if (tvName != null) {
                    tvName.setText(mchInfo.getName());
                    tvCompany.setText(merchantInfo.getMerchant());
                    // The wallet label gets the company code in brackets only when the code is
                    // non-empty; otherwise the label keeps its previous text.
                    if (!TextUtils.isEmpty(merchantInfo.getCompanyCode())){
                        mTvWallet.setText("钱包" + "(" + merchantInfo.getCompanyCode() + ")");
                    }
                    RequestOptions options = RequestOptions.errorOf(R.mipmap.my_photo)
                            .placeholder(R.mipmap.my_photo);
                    Glide.with(getActivity()).load(mchInfo.getImageUrl()).apply(options).into(ivPhoto);

                    // 显示用户状态
                    String authState = merchantInfo.getAuthState();//认证状态
                    String realNameState = merchantInfo.getRealNameState();//实名状态
                    String signAgreementState = merchantInfo.getSignAgreementState();//签约协议状态
                    // Status tag table, always visible. authState "1" leads on to the real-name
                    // check, then to the signing check. "3" means pending review, and anything
                    // else, including null, means not authenticated. For example, auth "1",
                    // realName "1" and sign "0" shows "未签署". ontv_tagViewClicked applies the same
                    // table to decide which flow to start.
                    if ("1".equals(authState)) {
                        tv_tag.setVisibility(View.VISIBLE);
                        if ("1".equals(realNameState)) {
                            if ("2".equals(signAgreementState)) {
                                tv_tag.setText("会员");
                            } else {
                                tv_tag.setText("未签署");
                            }
                        } else {
                            tv_tag.setText("未实名");
                        }
                    } else if ("3".equals(authState)) {
                        tv_tag.setVisibility(View.VISIBLE);
                        tv_tag.setText("待审核");
                    } else {
                        tv_tag.setVisibility(View.VISIBLE);
                        tv_tag.setText("未认证");
                    }
                }
                // updateUserView reloads merchantInfo from DatabaseManager and replaces the value
                // just stored. The row visibility therefore follows the stored copy, not this
                // response object.
                updateUserView();
            }
        });
    }

    public final void refreshIntegral() {
        // Posts only the common params. On success the server's available-balance text is shown
        // unchanged; on error nothing happens and the refresh spinner is left alone.
        OkHttpUtils.post().url(ApiUrls.monthlyBalanceUrl)
                .params(CommonParams.createCommonParams())
                .build()
                .execute(new UpdateCallback<CommonResponse<MonthlyBalance>>(MyFragment.this, getBaseActivity()) {
                    @Override
                    public void onResponse(CommonResponse<MonthlyBalance> response, int id) {
                        response.toString();
                        if (response.isSuccess()) {
                            MonthlyBalance balance = response.getData();
                            tvIntegral.setText(balance.getAvailableBalance());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }


    @Override
    public void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public void initViews(View view) {
        // On pull-down the reload is delayed by 300 ms and posted on the refresh layout's view, so
        // it runs on the main thread. It then reloads the three data sources and posts
        // UpdateInfoEvent, which upInfoState handles by fetching the unread count.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
                        EventBus.getDefault().post(new UpdateInfoEvent());
                    }
                }, 300);
            }
        });
        // Only pull-down is used; load-more is switched off because this screen has no paged list.
        refreshLayout.setEnableLoadMore(false);
        // Cached local data is drawn first, so the screen is filled before the three network
        // requests in refreshData return.
        updateUserView();
        refreshData();
    }

    /**
     * Computes row visibility and header text from the locally stored merchant info and login
     * record. It stops early when either record is missing or the credit-extension flag is null,
     * leaving the views as they were.
     */
    public final void updateUserView() {
        // Sets the base-class flag before any early return, so it is set even when no local data
        // exists.
        isViewCreated = true;
        merchantInfo = DatabaseManager.getInstance().queryMerchantInfo();
        LoginBean loginBean = MvpApp.userDatabase.getLoginBean();
        if (loginBean == null||merchantInfo==null) {
            return;
        }
        // Without this null check, the equals calls on the flag below would throw.
        if(merchantInfo.getIsCreditExtension()==null){
            return;
        }

        String roleNum = loginBean.getRoleNum();
        if (merchantInfo.getIsCreditExtension().equals("1")) {
            rlDriver.setVisibility(View.VISIBLE);
        } else {
            rlDriver.setVisibility(View.GONE);
        }

        // The points row is hidden for roles three, four and five, and for any merchant whose
        // credit-extension flag is not "1".
        if (loginBean.isRoleThree() || loginBean.isRoleFive()|| loginBean.isRoleFour() || !merchantInfo.getIsCreditExtension().equals("1")) {
            rlIntegral.setVisibility(View.GONE);
        } else {
            rlIntegral.setVisibility(View.VISIBLE);
        }
        // This runs after the credit-extension check, so roleNum "2" hides the driver row even
        // when credit extension is "1".
        if ("2".equals(roleNum)) {
            rlDriver.setVisibility(View.GONE);
        }
        // The wallet row is visible only for roles two, six and seven.
        if (loginBean.isRoleTwo()||loginBean.isRoleSeven()|| loginBean.isRoleSix()) {
            rlWallet.setVisibility(View.VISIBLE);
        } else {
            rlWallet.setVisibility(View.GONE);
        }

        if(hasFullAccess()){
            rlDataManager.setVisibility(View.VISIBLE);
        }else {
            rlDataManager.setVisibility(View.GONE);
        }

        // The auth-info row depends on the identity number kept in DatabaseManager, not on the
        // login role. It is shown only for "2" or "7".
        String identityNumber = DatabaseManager.getInstance().getIdentityNumber();
        if("2".equals(identityNumber)||"7".equals(identityNumber)){
            rlAuthInfo.setVisibility(View.VISIBLE);
        }else {
            rlAuthInfo.setVisibility(View.GONE);
        }

        tvName.setText(merchantInfo.getName());
        tvCompany.setText(merchantInfo.getMerchant());
        if(merchantInfo.getCompanyCode()!=null&&!merchantInfo.getCompanyCode().isEmpty()){
            mTvWallet.setText("钱包" + "(" + merchantInfo.getCompanyCode() + ")");
        }
        RequestOptions options = RequestOptions.errorOf(R.mipmap.my_photo)
                .placeholder(R.mipmap.my_photo);
        Glide.with(getActivity()).load(merchantInfo.getImageUrl()).apply(options).into(ivPhoto);

        // The message badge is redrawn from the count cached in MMKV; no request is made here.
        refreshRedBadge();

        if (!loaded) {
            loaded = true;
        }

        // With wrapper info present, an empty nickname shows "未绑定" and a non-empty one shows the
        // nickname. When the wrapper is null, the label is left unchanged.
        if (merchantInfo.getWechatInfo() != null) {
            if (TextUtils.isEmpty(merchantInfo.getWechatInfo().getNickname())) {
                tvWechatNick.setText("未绑定");
            } else {
                tvWechatNick.setText(merchantInfo.getWechatInfo().getNickname());
            }
        }

    }

    public final void bindClickListeners() {
        View view = getView();

        RxView.clicks(view.findViewById(R.id.rl_link))
                .subscribe(clickEvent -> onCallClicked(clickEvent));

        RxView.clicks(view.findViewById(R.id.iv_photo))
                .subscribe(clickEvent -> onAvatarClicked(clickEvent));
    }

    /**
     * Asks for call permission. A denial shows a toast explaining why the permission is needed.
     * The dialog opens only when every requested permission was granted, using the number from
     * R.string.customer_phone.
     */
    public final void onCallClicked(Unit clickEvent) throws Throwable {
        SystemIntentUtils.requestCallPermission(this.getContext(), new OnPermissionCallback() {
            @Override
            public void onDenied(@NonNull List<String> denied, boolean doNotAskAgain) {
                ToastUtils.showToast(SystemIntentUtils.getCallPermissionDesc(MyFragment.this.getContext()));
            }

            @Override
            public void onGranted(@NonNull List<String> granted, boolean allGranted) {
                if (!allGranted) {
                    return;
                }
                showCallDialog(MyFragment.this.getString(R.string.customer_phone));
            }
        });
    }

    public final void onAvatarClicked(Unit clickEvent) throws Throwable {
        showAvatarPicker();
    }

    /**
     * Shows a bottom popup with camera, album and cancel buttons and dims the activity window to
     * half opacity while it is open. The camera and album buttons each ask for their permission
     * first. They dismiss the popup only after the launch on grant; a denial shows a toast and
     * leaves the popup open.
     */
    public final void showAvatarPicker() {

        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_popupwindow, null);

        TextView btn_camera = (TextView) popupView.findViewById(R.id.btn_camera);
        TextView btn_photo = (TextView) popupView.findViewById(R.id.btn_photo);
        TextView btn_cancel = (TextView) popupView.findViewById(R.id.btn_cancel);

        PopupWindow popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a transparent background and outside touch enabled, a tap outside the popup
        // dismisses it, and the dismiss listener then restores full opacity.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);

        View parent = getView();
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // The same attributes object is edited and reapplied here and again in the dismiss
        // listener, which sets alpha back to 1.
        final WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
        attributes.alpha = 0.5f;
        getActivity().getWindow().setAttributes(attributes);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                attributes.alpha = 1f;
                getActivity().getWindow().setAttributes(attributes);
            }
        });
        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemIntentUtils.requestCameraPermission(MyFragment.this.getBaseActivity(), new OnPermissionCallback() {
                    @Override
                    public void onDenied(@NonNull List<String> denied, boolean doNotAskAgain) {
                        ToastUtils.showToast(SystemIntentUtils.getCameraPermissionDesc(MyFragment.this.getContext()));
                    }

                    @Override
                    public void onGranted(@NonNull List<String> granted, boolean allGranted) {
                        if (!allGranted) {
                            return;
                        }
                        // 100 equals REQUEST_CODE_CAMERA, so the result takes the camera branch of
                        // onActivityResult.
                        SystemIntentUtils.openCameraFromFragment(MyFragment.this, 100);
                        popupWindow.dismiss();
                    }
                });
            }
        });

        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemIntentUtils.requestImagePermission(MyFragment.this.getBaseActivity(), new OnPermissionCallback() {
                    @Override
                    public void onDenied(@NonNull List<String> denied, boolean doNotAskAgain) {
                        ToastUtils.showToast(SystemIntentUtils.getGalleryPermissionDesc(MyFragment.this.getContext()));
                    }

                    @Override
                    public void onGranted(@NonNull List<String> granted, boolean allGranted) {
                        if (!allGranted) {
                            return;
                        }
                        // 101 equals REQUEST_CODE_ALBUM, so the picked image reaches the album
                        // branch and then cropping.
                        SystemIntentUtils.openImagePickerFromFragment(MyFragment.this, 101);
                        popupWindow.dismiss();
                    }
                });
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });


    }

    /**
     * Sends the uploaded file URL as logoUrl. The full refresh runs only when isSecretOk() is
     * false and the returned state is "1" (compared case-insensitively), so the header reloads
     * from the server.
     */
    public void uploadLogoUrl(String imgFileUrl) {
        Map<String,String>  params= new HashMap<>();
        params.put("logoUrl",imgFileUrl);
        OkHttpUtils.post().params(CommonParams.addCommonParams(params))
                .url(ApiUrls.uploadLogoUrl)
                .build()
                .execute(new UpdateCallback<CommonResponse<Commonbase>>(MyFragment.this) {
                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        if (!response.isSecretOk()) {
                            Commonbase merchantInfo = response.getData();
                            if (merchantInfo != null) {
                                if ("1".equalsIgnoreCase(merchantInfo.getState())) {
                                    refreshData();
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (null != refreshLayout) {
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }
    /**
     * Uploads the cropped file. The response carries two URLs: imgUrl is shown in the avatar
     * immediately through Glide, and imgFileUrl is passed to uploadLogoUrl to be saved. Nothing
     * follows when isSecretOk() is true or the data is null.
     */
    public void uploadAvatar(String path) {


        UploadUtils.uploadImage(path, new UpdateCallback<CommonResponse<Upload>>(MyFragment.this) {
            @Override
            public void onResponse(CommonResponse<Upload> response, int id) {
                if (!response.isSecretOk()) {
                    Upload upload = response.getData();
                    if (upload != null) {
                        RequestOptions options = RequestOptions.errorOf(R.mipmap.my_photo)
                                .placeholder(R.mipmap.my_photo);
                        Glide.with(getActivity()).load(upload.getImgUrl()).apply(options).into(ivPhoto);
                        String imgFileUrl = upload.getImgFileUrl();
                        uploadLogoUrl(imgFileUrl);

                    }
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (null != refreshLayout) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * Set to true by refreshData and updateUserView and never set back to false in this class.
     */
    public boolean loaded = false;

    @OnClick(R.id.rl_service_center)
    public void onrl_service_centerViewClicked() {
        // serviceCenter is created in onViewCreated, before any click on the bound row can happen.
        serviceCenter.openService();
    }

    @OnClick(R.id.ll_qrcode)
    public void onll_qrcodeViewClicked() {
        // The QR screen opens only after checkLogin passes and merchant info is stored locally.
        if(checkLogin() && DatabaseManager.getInstance().queryMerchantInfo() != null) {
            ActivityNavigator.startActivity(getActivity(), QrcodeActivity.class);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * Starts three independent requests with no ordering between their callbacks. Among them, only
     * the wallet request ends the spinner on success.
     */
    public void refreshData() {
        if (!loaded) {
            loaded = true;
        }
        refreshMerchantInfo();
        refreshWalletBalance();
        refreshIntegral();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs every time the fragment resumes, including after returning from the crop,
        // signing or verification screens, so changes made there appear.
        refreshData();
    }

    /**
     * A ReloadDataEvent posted anywhere triggers the full three-request reload on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(ReloadDataEvent event) {
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upInfoState(UpdateInfoEvent event) {
        refreshInfoState();
    }

    /**
     * Reads the cached count as a string, defaulting to "0". A value that fails to parse is
     * treated as 0. The update is posted with runOnUiThread so the badge is changed on the UI
     * thread whichever thread calls this. For example, "120" shows "99+".
     */
    public final void refreshRedBadge() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int count = 0;
                try {
                    count = Integer.valueOf(MMKV.defaultMMKV().decodeString(AppKeys.infoCountKey, "0"));
                } catch (Exception ignored) {

                }
                setBadgeCount(tvRed, count);
            }
        });
    }

    public void refreshInfoState() {
        Map<String, String> params = new HashMap<>();
        // The request sends only the common params, since the map stays empty.
        OkHttpUtils.post().url(ApiUrls.unlookedCountUrl)
                .params(CommonParams.addCommonParams(params))
                .build()
                .execute(new UpdateCallback<CommonResponse<Info>>(MyFragment.this) {
                    @Override
                    public void onResponse(CommonResponse<Info> response, int id) {
                        response.toString();
                        if (!response.isSecretOk()) {
                            Info info = response.getData();
                            // The cache and badge are updated only when data is present and its
                            // state is "1". The count is written under infoCountKey, where
                            // refreshRedBadge reads it back.
                            if (info != null && "1".equals(info.getState())) {
                                MMKV.defaultMMKV().encode(AppKeys.infoCountKey, info.getCount());
                                refreshRedBadge();

                                // The bottom-bar reset happens only when the host is MainActivity;
                                // other hosts just get the local badge.
                                BaseActivity activity = getBaseActivity();
                                if (activity instanceof MainActivity) {
                                    ((MainActivity) activity).resetBottomBar();
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (null != refreshLayout) {
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Only ServiceCenterUnRead is handled, and its data string is parsed as an int. A positive
     * count is shown as-is without the 99+ cap used by setBadgeCount; zero or a negative count
     * hides the badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent event) {
        if (event.type == EventType.ServiceCenterUnRead) {
            int data = Integer.valueOf(event.data);
            if (data > 0) {
                tvUnreadService.setVisibility(View.VISIBLE);
                tvUnreadService.setText(String.valueOf(data));
            } else {
                tvUnreadService.setVisibility(View.GONE);
            }
        }
    }

    /**
     * After login, only the wallet total is requested and the rest is redrawn from local storage.
     * Merchant info and points wait for the next refreshData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        refreshWalletBalance();
        updateUserView();
    }

    @OnClick(R.id.rl_wx_guide)
    public void onWechatGuideClicked() {
        // Opens the operation guide in the in-app web page, with the title shown in its header.
        ActivityNavigator.openWebPage(this.getBaseActivity(),
                "https://mp.weixin.qq.com/s/fo4MiwXWdoP9VBXfMvJq0w",
                "操作指引", "");
    }

    @OnClick(R.id.rl_wechat_account)
    public void onWechatAccountClicked() {
        ActivityNavigator.startActivity(getActivity(), WechatStatusAct.class);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Window setup is applied before super.onViewCreated. A new TabPagerAdapter is then made
        // each time the view is created, tied to the current activity.
        ActivityHelper.setupWindow(getActivity());
        super.onViewCreated(view, savedInstanceState);
        serviceCenter = new TabPagerAdapter(getBaseActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binds on the view produced by the base class, which is what makes every BindView field
        // and @OnClick handler usable.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    /**
     * 销毁ButterKnife
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView; from here on the bound fields no longer reference views.
        unbinder.unbind();
    }

    @OnClick(R.id.rl_auth_info)
    public void onrl_auth_infoViewClicked() {
        // The ID-card verification screen opens only after checkLogin passes.
        if(checkLogin()) {
            ActivityNavigator.startActivity(getActivity(), AuthSfzActivity.class);
        }
    }

    /**
     * Asks the server for a real-name link, giving the app's deep link as the return target. State
     * "2" with a link opens MyEsignActivity with the url and flowId. State "1" means real-name is
     * already done, so it shows a toast and reloads. Any other state shows the server's info text.
     * A network error shows a retry toast.
     */
    private void startRealNameAuth() {

        Map<String, String> params = new HashMap<>();
        String redirectUrl = "shipmerchantesign://shipmerchant/realBack";
        params.put("redirectUrl", redirectUrl);
        OkHttpUtils.post().
                url(ApiUrls.realNameAuthUrl)
                .params(CommonParams.addCommonParams(params))
                .build()
                .execute(new UpdateCallback<CommonResponse<MerRealData>>(this) {
                    @Override
                    public void onResponse(CommonResponse<MerRealData> response, int id) {
                        response.toString();
                        MerRealData info = response.getData();
                        if (info != null) {
                            String shortLink = info.getShortLink();
                            //实名连接请求成功
                            if ("2".equals(info.getState())) {
                                if (!TextUtils.isEmpty(shortLink)) {
                                    Intent intent = new Intent(getActivity(), MyEsignActivity.class);
                                    intent.putExtra("url", shortLink);
                                    intent.putExtra("flowId", info.getFlowId());
                                    startActivity(intent);
                                } else {
                                    ToastUtils.showToastWithDuration(getActivity(), "获取实名认证连接失败，请联系客服", Toast.LENGTH_LONG);
                                }
                                //已经实名认证
                            } else if ("1".equals(info.getState())) {
                                ToastUtils.showToastWithDuration(getActivity(), "已实名！", Toast.LENGTH_LONG);
                                refreshData();
                            } else {
                                ToastUtils.showToastWithDuration(getActivity(), info.getInfo(), Toast.LENGTH_LONG);
                            }
                        }


                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.toString();
                        ToastUtils.showToastWithDuration(getActivity(), "获取实名认证连接失败，请检查网络后重试", Toast.LENGTH_LONG);
                        if (null != refreshLayout) {
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Same shape as startRealNameAuth, but for contract signing. Here "2" with a link opens the
     * signing page, "3" rather than "1" means already signed, and any other state shows the
     * server's text.
     */
    private void startContractSign() {
        Map<String, String> params = new HashMap<>();
        String redirectUrl = "shipmerchantesign://shipmerchant/signBack";
        // redirectUrl and appScheme both carry the same deep link.
        String appScheme = "shipmerchantesign://shipmerchant/signBack";
        params.put("redirectUrl", redirectUrl);
        params.put("appScheme", appScheme);

        OkHttpUtils.post().
                url(ApiUrls.signatureLinkUrl)
                .params(CommonParams.addCommonParams(params))
                .build()
                .execute(new UpdateCallback<CommonResponse<MerSignData>>(this) {
                    @Override
                    public void onResponse(CommonResponse<MerSignData> response, int id) {
                        MerSignData info = response.getData();
                        if (info != null) {
                            String singUrl = info.getSingUrl();
                            //签约连接请求成功
                            if ("2".equals(info.getState())) {
                                if (!TextUtils.isEmpty(singUrl)) {
                                    Intent intent = new Intent(getActivity(), MyEsignActivity.class);
                                    intent.putExtra("url", singUrl);
                                    intent.putExtra("flowId", info.getFlowId());
                                    startActivity(intent);
                                } else {
                                    ToastUtils.showToastWithDuration(getActivity(), "获取协议签署连接失败，请联系客服", Toast.LENGTH_LONG);
                                }
                                //已签约
                            } else if ("3".equals(info.getState())) {
                                ToastUtils.showToastWithDuration(getActivity(), "已签署协议！", Toast.LENGTH_LONG);
                                refreshData();
                            } else {
                                ToastUtils.showToastWithDuration(getActivity(), info.getInfo(), Toast.LENGTH_LONG);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.toString();
                        ToastUtils.showToastWithDuration(getActivity(), "获取协议签署连接失败，请检查网络后重试", Toast.LENGTH_LONG);
                        if (null != refreshLayout) {
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    @OnClick(R.id.rl_data_manager)
    public void onrl_data_managerViewClicked() {
    // The data-manager screen opens only after checkLogin; the row itself is shown only when
    // hasFullAccess is true.
    if(checkLogin()) {
        ActivityNavigator.startActivity(getActivity(), DataManagerAct.class);
    }
    }
    @OnClick(R.id.rl_handle_things)
    public void onrl_handle_thingsViewClicked() {
        // The handle-things screen is opened with alertKey set to false.
        Bundle bundle = new Bundle();
        bundle.putBoolean(AppKeys.alertKey, false);
        ActivityNavigator.startActivityWithBundle(getActivity(), HandleOrderEventAct.class, bundle);
    }
    @OnClick(R.id.rl_driver)
    public void onrl_driverViewClicked() {
        // The driver screen opens only after checkLogin; updateUserView decides whether this row
        // is visible at all.
        if(checkLogin()) {
            ActivityNavigator.startActivity(getActivity(), LookDriverAct.class);
        }
    }

    @OnClick(R.id.rl_trade)
    public void onrl_tradeViewClicked() {
        ActivityNavigator.startActivity(getActivity(), TradesAct.class);
    }

    @OnClick(R.id.rl_wallet)
    public void onrl_walletViewClicked() {
        // Like the QR code row, the wallet needs a login and stored merchant info.
        if(checkLogin() && DatabaseManager.getInstance().queryMerchantInfo() != null) {
            ActivityNavigator.startActivity(getActivity(), MyWalletAct.class);
        }
    }

    @OnClick(R.id.rl_integral)
    public void onrl_integralViewClicked() {
        // The points screen opens only after checkLogin.
        if(checkLogin()) {
            ActivityNavigator.startActivity(getActivity(), MyPointAct.class);
        }
    }

    @OnClick(R.id.rl_message)
    public void onrl_messageViewClicked() {
        ActivityNavigator.startActivity(getActivity(), MessageAct.class);
    }

    @OnClick(R.id.rl_setting)
    public void onrl_settingViewClicked() {
        ActivityNavigator.startActivity(getActivity(), SettingActivity.class);
    }

    @OnClick(R.id.rl_shre)
    public void onrl_shreViewClicked(){
        // The share dialog is hosted by the child fragment manager, so it belongs to this fragment
        // rather than the activity.
        new ShareDialog().show(getChildFragmentManager(), "shareDialog");
    }

    @OnClick(R.id.rl_help)
    public void onrl_helpViewClicked() {
        ActivityNavigator.startActivity(getActivity(), FeedBackAct.class);
    }

    /**
     * Reloads merchant info from DatabaseManager and applies the same table as the status tag, but
     * starts the next step. A member only has the text reset; unsigned starts contract signing;
     * not real-named starts real-name auth; pending opens AuditActivity. Any other authState goes
     * to identity verification, picked by PrefStore roleNum: "2" opens AddUserIDcardActivity and
     * anything else opens AuthSfzActivity.
     */
    @OnClick(R.id.tv_tag)
    public void ontv_tagViewClicked() {
        merchantInfo = DatabaseManager.getInstance().queryMerchantInfo();
        String authState = merchantInfo.getAuthState();
        String realNameState = merchantInfo.getRealNameState();
        String signAgreementState = merchantInfo.getSignAgreementState();
        if ("1".equals(authState)) {
            if ("1".equals(realNameState)) {
                if ("2".equals(signAgreementState)) {
                    tv_tag.setText("会员");
                } else {
                    startContractSign();
                }
            } else {
                startRealNameAuth();
            }
        } else if ("3".equals(authState)) {
            startActivity(new Intent(getContext(), AuditActivity.class));
        } else {
            // 跳转至身份认证
            String roleNum = PrefStore.getRoleNum();

            // Only authState "0" passes registFlag true. For example, auth "0" with role "5" opens
            // AuthSfzActivity with the flag, while a null authState opens the same screen without
            // a bundle.
            if ("0".equals(authState)) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("registFlag", true);
                if ("2".equals(roleNum)) {
                    ActivityNavigator.startActivityWithBundle(getContext(), AddUserIDcardActivity.class, bundle);
                } else {
                    ActivityNavigator.startActivityWithBundle(getContext(), AuthSfzActivity.class, bundle);
                }
            } else {
                if ("2".equals(roleNum)) {
                    ActivityNavigator.startActivity(getContext(), AddUserIDcardActivity.class);
                } else {
                    ActivityNavigator.startActivity(getContext(), AuthSfzActivity.class);
                }
            }
        }
    }


}
