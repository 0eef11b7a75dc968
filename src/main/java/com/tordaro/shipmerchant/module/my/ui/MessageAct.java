package com.tordaro.shipmerchant.module.my.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.module.my.entity.Info;
import com.tordaro.shipmerchant.module.my.entity.UpdateInfoEvent;
import com.tordaro.shipmerchant.module.user.entity.MerchantInfo;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.widget.CustomDialog;
import com.tencent.mmkv.MMKV;

import api.AppKeys;
import api.ApiUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息中心
 */

public class MessageAct extends BaseActivity {

    public MerchantInfo merchantInfo;
    public ArrayList<Fragment> fragments;
    public String tabTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.imgv_right)
    ImageView imgvRight;
    @BindView(R.id.vp_main)
    ViewPager vpMain;
    @BindView(R.id.stl_main)
    SlidingTabLayout stlMain;

    @Override
    public CharSequence getTitleText() {
        return "消息中心";
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        loadData();
    }

    public void loadData() {

    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        leftTextView.setVisibility(View.VISIBLE);
        tvRight.setText("全部设为已读");
        tvRight.setVisibility(View.VISIBLE);
        // Four list fragments are built every time this method runs. Fragment and title positions
        // must stay in the same order, because setViewPager matches them by index.
        fragments = new ArrayList<>();
        // The unread count arrives asynchronously. onClickRight reads only what has been cached in
        // MMKV, so a tap before the reply sees the previous or default value.
        fetchMessageInfo();
        MessageListFragment messageList = MessageListFragment.newInstance(MessageAct.this);
        // The empty type is used for the first tab, which shows all messages. Types "1", "2" and
        // "3" go with the titles at positions 1 to 3.
        messageList.type = "";
        MessageListFragment tradeList = MessageListFragment.newInstance(MessageAct.this);
        tradeList.type = "1";
        MessageListFragment shipList = MessageListFragment.newInstance(MessageAct.this);
        shipList.type = "2";
        MessageListFragment otherList = MessageListFragment.newInstance(MessageAct.this);
        otherList.type = "3";
        fragments.add(messageList);
        fragments.add(tradeList);
        fragments.add(shipList);
        fragments.add(otherList);
        // The titles array and the fragments list must both hold four entries in the same order.
        stlMain.setViewPager(vpMain, new String[]{"全部", "交易消息", "运单消息", "其他"}, MessageAct.this, fragments);
    }

    /**
     * 获取未读消息数信息
     */
    public void fetchMessageInfo() {
        Map<String, String> bizParamsMap = new HashMap<>();
        OkHttpUtils.post().url(ApiUrls.unlookedCountUrl).params(
                CommonParams.addCommonParams(bizParamsMap)).build()
                .execute(new UpdateCallback<CommonResponse<Info>>(MessageAct.this, context) {

                    @Override
                    public void onResponse(CommonResponse<Info> response, int id) {
                        response.toString();
                        if (!response.isSecretOk()) {
                            Info info = response.getData();
                            // Only a response of type "1" overwrites the cached count. Any other
                            // type keeps the earlier value.
                            if (info != null && "1".equals(info.getType())) {
                                MMKV.defaultMMKV().encode(AppKeys.infoCountKey, info.getCount());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    @OnClick({R.id.tv_right})
    public void onClickRight() {
        // Count stays 0 if the cached value is missing or not a whole number. In that case the
        // toast is shown instead of the dialog.
        int count = 0;
        try {
            count = Integer.valueOf(MMKV.defaultMMKV().decodeString(AppKeys.infoCountKey, "0"));
        } catch (Exception e) {
        }
        if (count == 0) {
            showToast("暂无未读信息");
            return;
        }
        final CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage("确认将这些消息全部设为已读吗?");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The mark-all request is sent only after the user confirms. Cancel just closes
                // the dialog.
                requestMarkAllRead();
            }
        });
        builder.create().show();
    }

    /**
     * Marks every message as read on the server. The tabs reload through UpdateInfoEvent only when
     * the returned state is "1".
     */
    public final void requestMarkAllRead() {
        Map<String, String> bizParamsMap = new HashMap<>();
        bizParamsMap.put("isLooked", "1");
        OkHttpUtils.post().url(ApiUrls.updateLookedAllUrl).params(
                CommonParams.addCommonParams(bizParamsMap)).build()
                .execute(new UpdateCallback<CommonResponse<Commonbase>>(MessageAct.this, context) {

                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        if (!response.isSecretOk()) {
                            Commonbase info = response.getData();
                            if (info != null) {
                                // The server's message is shown whether or not the update
                                // succeeded.
                                showToast(info.getInfo());
                            }
                            if (info != null && "1".equals(info.getState())) {
                                EventBus.getDefault().post(new UpdateInfoEvent());
                            }
                        }
                    }


                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }
}
