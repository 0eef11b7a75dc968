package com.tordaro.shipmerchant.module.my.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import adapter.ItemAdapter;
import adapter.ViewHolder;
import app.ui.list.BaseListFragment;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.LoginEvent;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.module.my.entity.Info;
import com.tordaro.shipmerchant.module.my.entity.MessageData;
import com.tordaro.shipmerchant.module.my.entity.UpdateInfoEvent;
import com.tordaro.shipmerchant.module.receivingorder.entity.ReloadDataEvent;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import api.ApiUrls;
import api.AppKeys;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageListFragment extends BaseListFragment {

    /**
     * This field is static, so each newInstance call replaces it. Every instance shares the
     * activity passed in last.
     */
    public static Activity hostActivity;

    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * Sent as the type filter. The host sets it after newInstance and before loading.
     */
    public String type = "";
    /**
     * The first onResumeRefresh skips refresh3; every later resume reloads the list.
     */
    public boolean firstLoad = true;
    public boolean loading = false;

    public static MessageListFragment newInstance(Activity activity) {
        MessageListFragment fragment = new MessageListFragment();
        hostActivity = activity;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (hostActivity == getActivity()) {
            hostActivity = null;
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        onLoadFailed();
        refreshFirstPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(ReloadDataEvent reloadDataEvent) {
        refreshFirstPage();
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (!firstLoad) {
            refreshFirstPage();
        }
        firstLoad = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateInfoEvent(UpdateInfoEvent updateInfoEvent) {
        // Posted after messages are read or deleted, so every tab reloads its list.
        refreshFirstPage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_list;
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        llSearch.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The bundle keys must match those read in MessageDetailAct.initAdditional.
        Info info = (Info) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("infoId", info.getInfoId());
        bundle.putString("title", info.getTitle());
        bundle.putString("content", info.getContent());
        bundle.putString("time", info.getCreateTime());
        ActivityNavigator.startActivity(getActivity(), MessageDetailAct.class, bundle);
    }

    @Override
    public void loadData() {
        if (!loading) {
            loading = true;
        }
        Map<String, String> bizParamsMap = new HashMap<>();
        bizParamsMap.put("type", type);
        bizParamsMap.put("pageNo", String.valueOf(page));
        bizParamsMap.put("pageSize", String.valueOf(pageSize));
        // A millisecond timestamp tags each request. For example, a reply tagged 1000 is dropped
        // once a request tagged 1005 has been sent. String comparison follows numeric order only
        // while both values have the same number of digits.
        pageTitle = String.valueOf(System.currentTimeMillis());
        bizParamsMap.put(AppKeys.clientReqIdKey, pageTitle);
        OkHttpUtils.post().url(ApiUrls.infoListUrl).params(
                CommonParams.addCommonParams(bizParamsMap)).build()
                .execute(new UpdateCallback<CommonResponse<MessageData>>(MessageListFragment.this, getContext()) {

                    @Override
                    public void onResponse(CommonResponse<MessageData> response, int id) {
                        response.toString();

                        if (!response.isSecretOk()) {
                            try {
                                // ignore responses to requests older than the latest one
                                if (response.getClientReqId().compareTo(pageTitle) < 0) {
                                    return;
                                }
                                MessageData data = response.getData();
                                if (data != null) {
                                    onDataLoaded(data.getInfoList());
                                }
                            } catch (Exception e) {
                                // Any exception while reading the reply, including a missing
                                // client request id, is passed on as a null list.
                                onDataLoaded(null);
                            }
                        }
                    }


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network errors only end the loading state and add no data.
                        onLoadFinished();
                    }
                });
    }

    @Override
    public ItemAdapter createAdapter() {
        return new ItemAdapter<Info>(R.layout.item_message) {

            @Override
            public void convert(ViewHolder holder, Info info, int position) {
                // Only "0" is shown as unread. Any other value, including null, is shown as read.
                if ("0".equals(info.getIsLooked())) {
                    ((TextView) holder.getView(R.id.tv_status)).setTextColor(Color.parseColor("#F33925"));
                    holder.setText(R.id.tv_status, "[未读]");
                } else {
                    ((TextView) holder.getView(R.id.tv_status)).setTextColor(Color.parseColor("#696969"));
                    holder.setText(R.id.tv_status, "[已读]");
                }
                holder.setText(R.id.tv_time, info.getCreateTime());
                holder.setText(R.id.tv_title, info.getTitle());
                holder.setText(R.id.tv_content, info.getContent());
            }
        };
    }

}
