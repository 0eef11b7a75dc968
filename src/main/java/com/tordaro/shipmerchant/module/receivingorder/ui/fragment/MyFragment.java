package com.tordaro.shipmerchant.module.receivingorder.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.app.MerchantApi;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.data.network.LoginEvent;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseFragment;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.FileUtils;
import com.tordaro.shipmerchant.common.utils.MediaConstants;
import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;
import com.tordaro.shipmerchant.common.utils.UploadUtils;
import com.tordaro.shipmerchant.module.main.ui.ClipImageActivity;
import com.tordaro.shipmerchant.module.my.entity.Info;
import com.tordaro.shipmerchant.module.my.entity.UpdateInfoEvent;
import com.tordaro.shipmerchant.module.my.ui.FeedBackAct;
import com.tordaro.shipmerchant.module.my.ui.MessageAct;
import com.tordaro.shipmerchant.module.my.ui.SettingActivity;
import com.tordaro.shipmerchant.module.user.entity.MerchantInfo;
import com.tordaro.shipmerchant.module.user.entity.Upload;
import com.tordaro.shipmerchant.module.user.ui.AuthSfzActivity;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.widget.CustomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;

import de.hdodenhof.circleimageview.CircleImageView;

import api.ApiUrls;
import api.AppKeys;
import app.prefs.PrefStore;
import app.store.DatabaseManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import com.jakewharton.rxbinding4.view.RxView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;

public class MyFragment extends BaseFragment {

    public static final int requestTakePhoto = 100;
    public static final int requestPickPhoto = 101;
    public static final int requestCropPhoto = 102;
    public Unbinder unbinder;
    public MerchantInfo merchantInfo;

    @BindView(R.id.iv_photo)
    CircleImageView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_renzhen)
    TextView tvRenzhen;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;
    @BindView(R.id.rl_user_center)
    RelativeLayout rlUserCenter;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.rl_link)
    RelativeLayout rlLink;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_red)
    TextView tvRed;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_receive_my;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindLinkClick();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri uri;
        switch (requestCode) {
            case requestTakePhoto: {    // 拍照
                if (resultCode == Activity.RESULT_OK) {
                    String filePath = MMKV.defaultMMKV().decodeString(MediaConstants.MEDIA_FILE_PATH_KEY);
                    if (!TextUtils.isEmpty(filePath)) {
                        File cropFile = new File(filePath);
                        uri = Uri.fromFile(cropFile);
                        startClipImage(uri);
                    }
                }
                break;
            }

            case requestPickPhoto: {    // 从相册中选取
                if (resultCode == Activity.RESULT_OK) {
                    uri = data.getData();
                    startClipImage(uri);
                }
                break;
            }

            case requestCropPhoto: {    // 取得裁剪后的图片
                if (resultCode == Activity.RESULT_OK) {
                    final Uri uri1 = data.getData();
                    if (uri1 == null) {
                        return;
                    }
                    uploadPhoto(FileUtils.getPath(getActivity(), uri1));
                }
                break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void startClipImage(Uri resultUri) {
        if (resultUri == null) {
            return;
        }
        Intent clipImg = new Intent();
        clipImg.setClass(getActivity(), ClipImageActivity.class);
        clipImg.putExtra("type", "1");
        Uri uri = resultUri;
        clipImg.setData(uri);
        startActivityForResult(clipImg, requestCropPhoto);
    }

    public void uploadPhoto(String filePath) {
        UploadUtils.uploadFile(filePath, new UpdateCallback<CommonResponse<Upload>>(this) {
            @Override
            public void onResponse(CommonResponse<Upload> response, int id) {
                if (response.isSecretOk()) {
                } else {
                    Upload commonbase = response.getData();
                    if (commonbase != null) {
                        RequestOptions mRequestOptions = RequestOptions.errorOf(R.mipmap.my_photo).placeholder(R.mipmap.my_photo);
                        Glide.with(getActivity()).load(commonbase.getImgUrl()).apply(mRequestOptions).into(ivPhoto);
                        String logoStr = commonbase.getImgFileUrl();
                        // 上传头像路径
                        uploadLogoUrl(logoStr);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    public void uploadLogoUrl(String path) {
        Map<String, String> params = new HashMap<>();
        params.put("logoUrl", path);
        OkHttpUtils.post().params(CommonParams.addCommonParams(params))
                .url(ApiUrls.uploadLogoUrl).build()
                .execute(new UpdateCallback<CommonResponse<Commonbase>>(this) {
                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        if (response.isSecretOk()) {
                            return;
                        }
                        Commonbase commonbase = response.getData();
                        if (commonbase != null) {
                            if ("1".equalsIgnoreCase(commonbase.getState())) {

                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });

    }

    public boolean allowsLoad() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        if (getUserVisibleHint()) {
            loadMerchantInfo();
        }
    }

    @OnClick(R.id.rl_help)
    public void onrl_helpViewClicked() {
        ActivityNavigator.startActivity(getActivity(), FeedBackAct.class);
    }

    @OnClick(R.id.rl_message)
    public void onrl_messageViewClicked() {
        ActivityNavigator.startActivity(getActivity(), MessageAct.class);
    }

    @OnClick(R.id.rl_setting)
    public void onrl_settingViewClicked() {
        ActivityNavigator.startActivity(getActivity(), SettingActivity.class);
    }

    @OnClick(R.id.tv_renzhen)
    public void ontv_renzhenViewClicked() {
        if (PrefStore.isLoggedIn())
            ActivityNavigator.startActivity(getActivity(), AuthSfzActivity.class);
    }

    @Override
    public void initViews(View view) {
        isViewCreated = true;

        merchantInfo = DatabaseManager.getInstance().queryMerchantInfo();
        if (merchantInfo != null) {
            tvName.setText(merchantInfo.getName());
            tvCompany.setText(merchantInfo.getMerchant());
            RequestOptions mRequestOptions = RequestOptions.errorOf(R.mipmap.my_photo).placeholder(R.mipmap.my_photo);
            Glide.with(getActivity()).load(merchantInfo.getImageUrl()).apply(mRequestOptions).into(ivPhoto);
        }

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMerchantInfo();
                    }
                }, 300);
            }
        });
        refreshLayout.setEnableLoadMore(false);

        if (!loaded) {
            loaded = true;
        }
        loadMerchantInfo();
        loadRedCount();
    }

    public void loadMerchantInfo() {
        if(!loaded){
            loaded=true;
        }
        MerchantApi.getMerchantInfo(new MerchantApi.MerchantInfoCallback() {
            @Override
            public void onSuccess(MerchantInfo data) {
                String state = data.state;
                // The views are unbound once the fragment's view is destroyed.
                if ("1".equals(state) && tvName != null) {
                    tvName.setText(data.getName());
                    tvCompany.setText(data.getMerchant());
                    RequestOptions mRequestOptions = RequestOptions.errorOf(R.mipmap.my_photo).placeholder(R.mipmap.my_photo);
                    Glide.with(getActivity()).load(data.getImageUrl()).apply(mRequestOptions).into(ivPhoto);
                }
            }

            @Override
            public void onError3() {
            }
        });
    }
    public boolean loaded = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upInfoState(UpdateInfoEvent event) {
        loadUserInfo();
    }

    private void requestCallPermission(Unit event) throws Throwable {
        SystemIntentUtils.requestCallPermission(getContext(), new PermissionCallback(this));
    }

    public void showCallDialog(final String phoneNumber) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setMessage(phoneNumber);

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phoneNumber);
                intent.setData(data);
                startActivity(intent);
            }
        });

        builder.create().show();
    }

    private void bindLinkClick() {
        RxView.clicks(getView().findViewById(R.id.rl_link)).subscribe(
            (event) -> requestCallPermission(event));
    }

    public void loadUserInfo() {
        Map<String, String> params = new HashMap<>();
        OkHttpUtils.post().url(ApiUrls.unlookedCountUrl)
            .params(CommonParams.addCommonParams(params)).build()
            .execute(new UpdateCallback<CommonResponse<Info>>(this) {
                @Override
                public void onResponse(CommonResponse<Info> response, int id) {
                    response.toString();
                    if (response.isSecretOk()) {
                        return;
                    } else {
                        Info info = response.getData();
                        String state = info == null ? null : info.getState();
                        if ("1".equals(state)) {
                            MMKV.defaultMMKV().encode(AppKeys.infoCountKey, info.getCount());
                            refreshRedCount(MyFragment.this);
                        }
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                }
            });

    }

    private void loadRedCount() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int count = 0;
                try {
                    count = Integer.valueOf(MMKV.defaultMMKV().decodeString(AppKeys.infoCountKey, "0"));
                } catch (Exception e) {
                    // a stored value that is not a number leaves the count at 0
                }
                showRedBadge(MyFragment.this, tvRed, count);
            }
        });
    }

    public static void refreshRedCount(MyFragment fragment) {
        fragment.loadRedCount();
    }

    public static void showRedBadge(MyFragment fragment, TextView tv, int count) {
        fragment.applyRedBadge(tv, count);
    }

    private void applyRedBadge(TextView tv, int count) {
        if (count == 0) {
            tv.setVisibility(View.GONE);
        } else {
            if (count > 99) {
                tv.setVisibility(View.VISIBLE);
                tv.setText("99+");
            } else {
                tv.setVisibility(View.VISIBLE);
                tv.setText(String.valueOf(count));
            }
        }
        RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) tv.getLayoutParams();
        ViewGroup.LayoutParams params = tv.getLayoutParams();
        if (count < 10) {
            rp.setMarginStart((int) getResources().getDimension(R.dimen.dp_13));
            params.width = (int) getResources().getDimension(R.dimen.dp_14);
            params.height = (int) getResources().getDimension(R.dimen.dp_14);
            tv.setBackground(getResources().getDrawable(R.drawable.red_tv_bottom));
            tv.setPadding(0, (int) getResources().getDimension(R.dimen.dp_m_2), 0, 0);
        } else {
            rp.setMarginStart((int) getResources().getDimension(R.dimen.dp_14));
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tv.setBackground(getResources().getDrawable(R.drawable.red_bottom));
            tv.setPadding((int) getResources().getDimension(R.dimen.dp_4), 0,
                (int) getResources().getDimension(R.dimen.dp_4), (int) getResources().getDimension(R.dimen.dp_1));
        }
        tv.setLayoutParams(params);
    }

}
