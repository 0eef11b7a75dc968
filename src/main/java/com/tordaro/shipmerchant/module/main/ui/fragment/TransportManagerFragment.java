/*
 * Hosts the waybill tab pages and the toolbar around them. createTabs builds six tabs when
 * PrefStore.getCreditExtension() is "1" and five otherwise, giving each a "categoryId" argument
 * that matches its position. Badges for unread messages and unread service-center items both go
 * through setBadgeCount; the message count is read from MMKV once at init, and the service count
 * arrives through ServiceCenterUnRead events. The toolbar's left icon opens order search, while
 * the right icons open messages or, through the tab adapter created in onActivityCreated, the
 * service entry.
 */
package com.tordaro.shipmerchant.module.main.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.Nullable;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.entity.BaseEvent;
import com.tordaro.shipmerchant.common.entity.EventType;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.module.my.ui.MessageAct;
import com.tordaro.shipmerchant.module.order.ui.SearchOrderAct;
import com.tencent.mmkv.MMKV;

import api.AppKeys;

import app.prefs.PrefStore;
import app.ui.list.BaseTabFragment;


import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransportManagerFragment extends BaseTabFragment {

    public service.TabPagerAdapter tabAdapter;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_left)
    ImageView tvLeft;

    @BindView(R.id.unread_msg)
    TextView unreadMsg;

    @BindView(R.id.unread_service)
    TextView unreadService;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tabAdapter = new service.TabPagerAdapter(getBaseActivity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_transport_manager;
    }

    /**
     * Zero hides the badge, 1 to 99 shows the number, and above 99 shows "99+". Below 10, a fixed
     * 14dp size with the red_tv_bottom background is used; otherwise the badge wraps its text on
     * red_bottom. For example, 7 gives a fixed "7", 42 a wrapped "42", and 150 a wrapped "99+".
     */
    private void setBadgeCount(TextView tv, int count) {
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
        // The cast needs the badge to sit directly in a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv.getLayoutParams();
        // Margin and size changes are applied together by setLayoutParams.
        if (count < 10) {
            layoutParams.setMarginStart((int) getResources().getDimension(R.dimen.dp_13));
            layoutParams.width = (int) getResources().getDimension(R.dimen.dp_14);
            layoutParams.height = (int) getResources().getDimension(R.dimen.dp_14);
            tv.setBackground(getResources().getDrawable(R.drawable.red_tv_bottom));
            tv.setPadding((int) getResources().getDimension(R.dimen.dp_4), 0, 0, 0);
        } else {
            layoutParams.setMarginStart((int) getResources().getDimension(R.dimen.dp_14));
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tv.setBackground(getResources().getDrawable(R.drawable.red_bottom));
            tv.setPadding((int) getResources().getDimension(R.dimen.dp_4), 0, (int) getResources().getDimension(R.dimen.dp_4), (int) getResources().getDimension(R.dimen.dp_1));
        }
        tv.setLayoutParams(layoutParams);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(BaseEvent baseEvent) {
        // The event data is parsed here with no catch, so text that is not a number throws in this
        // handler.
        if (baseEvent.type == EventType.ServiceCenterUnRead) {
            int count = Integer.valueOf(baseEvent.data);
            setBadgeCount(unreadService, count);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.imgv_right)
    public void onimgv_rightViewClicked() {
        ActivityNavigator.startActivity(getActivity(), MessageAct.class);
    }

    @OnClick(R.id.imgv_service)
    public void onimgv_serviceViewClicked() {
        tabAdapter.openService();
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        toolbarTitle.setText("运单");
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.startActivity(getActivity(), SearchOrderAct.class);
            }
        });
    }


    @Override
    public void initAdditional() {
        super.initAdditional();
        // The unread-message badge is read only here at init.
        loadUnreadCount();
    }


    @Override
    public TabItem[] createTabs() {
        // Only the credit-extension mode adds the 待结算 tab; 已完成 then takes index "5" instead of
        // "4", while the first four tabs keep indexes 0 to 3 in both modes.
        if (PrefStore.getCreditExtension().equals("1")) {
            TabItem item1 = new TabItem("待确认", TransportFragment3.class, createTabArgs("0"));
            TabItem item2 = new TabItem("待装货", WaitLoadFragment.class, createTabArgs("1"));
            TabItem item3 = new TabItem("运输中", TransportFragment.class, createTabArgs("2"));
            TabItem item4 = new TabItem("待签收", SignFragment.class, createTabArgs("3"));
            TabItem item6 = new TabItem("待结算", SettleFragment.class, createTabArgs("4"));
            TabItem item5 = new TabItem("已完成", HistoryWaybillFragment.class, createTabArgs("5"));
            return new TabItem[]{item1, item2, item3, item4, item6, item5};
        } else {
            TabItem item1 = new TabItem("待确认", TransportFragment3.class, createTabArgs("0"));
            TabItem item2 = new TabItem("待装货", WaitLoadFragment.class, createTabArgs("1"));
            TabItem item3 = new TabItem("运输中", TransportFragment.class, createTabArgs("2"));
            TabItem item4 = new TabItem("待签收", SignFragment.class, createTabArgs("3"));
            TabItem item5 = new TabItem("已完成", HistoryWaybillFragment.class, createTabArgs("4"));
            return new TabItem[]{item1, item2, item3, item4, item5};
        }
    }

    private void loadUnreadCount() {
        int count;
        try {
            // A missing key reads as "0", and unparsable text falls back to 0; both hide the
            // badge.
            count = Integer.valueOf(MMKV.defaultMMKV().decodeString(AppKeys.infoCountKey, "0"));
        } catch (Exception e) {
            count = 0;
        }
        setBadgeCount(unreadMsg, count);
    }

    /**
     * Each tab fragment receives its index as a string under "categoryId".
     */
    public Bundle createTabArgs(String index) {
        Bundle args = new Bundle();
        args.putString("categoryId", index);
        return args;
    }

}
