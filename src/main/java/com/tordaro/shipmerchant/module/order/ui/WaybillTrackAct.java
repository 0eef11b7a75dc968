/*
 * Shows a waybill's status, number and ship name, and switches a content area between three
 * fragments: a timeline, a track view and an order log. initAdditional copies the order values
 * from the launching intent into fields. initToolbar then builds one argument Bundle from them,
 * creates the three fragments and shows the timeline first, so it depends on initAdditional
 * running before it. Tab clicks land in onClick, which restyles the three tabs and replaces the
 * content with one of the reused fragment instances. The more icon opens a web page for the order,
 * and onDestroy lets the track fragment release its WebView.
 */
package com.tordaro.shipmerchant.module.order.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.ui.BaseActivity;

import module.order.track.OrderLogFragment;
import module.order.track.WaybillTimelineFragment;
import module.order.track.WaybillTrackFragment;

import api.ServerConfig;

public class WaybillTrackAct extends BaseActivity {


    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.content_layout)
    FrameLayout contentLayout;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_watting)
    ImageView ivWatting;
    @BindView(R.id.tv_process)
    TextView tvProcess;
    @BindView(R.id.cv1)
    CardView cv1;
    @BindView(R.id.tv_track_number_title)
    TextView tvTrackNumberTitle;
    @BindView(R.id.tv_track_number)
    TextView tvTrackNumber;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.tv_ship_name)
    TextView tvShipName;
    @BindView(R.id.tv_timeline)
    TextView tvTimeline;
    @BindView(R.id.tv_track)
    TextView tvTrack;
    @BindView(R.id.tv_log)
    TextView tvLog;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    // fragment
    public FragmentManager fragmentManager;
    /**
     * Reassigned on every click, because a committed FragmentTransaction cannot be reused.
     */
    public FragmentTransaction transaction;
    /**
     * The three fragments are created once and reused across tab switches, so each replace shows
     * the same instance again.
     */
    public WaybillTimelineFragment timelineFragment;
    public OrderLogFragment logFragment;
    public WaybillTrackFragment trackFragment;
    /**
     * These defaults stay empty only when the intent has no extras; otherwise each field is
     * overwritten with the extra's value, which is null if that key is missing.
     */
    public String orderId = "";
    public String orderNo = "";
    public String orderState = "";
    public String driverCancelState = "";
    public String merCancelState = "";

    /**
     * Copies whatever orderNo holds to the clipboard as plain text, then confirms with a toast.
     */
    @OnClick(4137)
    public void copyOrderNum() {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("运单号", orderNo);
        cm.setPrimaryClip(clipData);
        showToast("已复制运单号");
    }

    public String mmsi;
    public String shipName;

    @Override
    public int getLayoutId() {
        return R.layout.act_waybill_track;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();

        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();

        // One Bundle carrying orderId, orderState and mmsi is handed to all three fragments.
        Bundle data = new Bundle();
        data.putString("orderId", orderId);
        data.putString("orderState", orderState);
        data.putString("mmsi", mmsi);

        timelineFragment = new WaybillTimelineFragment();
        logFragment = new OrderLogFragment();
        logFragment.setArguments(data);


        timelineFragment.setArguments(data);
        trackFragment = new WaybillTrackFragment();
        trackFragment.setArguments(data);

        // The timeline fragment fills an empty content_layout first, under the same tag that onClick
        // uses for it.
        if (fragmentManager.findFragmentById(R.id.content_layout) == null)
            transaction.add(R.id.content_layout, timelineFragment, "waybillTimeLineFragment");
        // Committed even when content_layout already holds a fragment; in that case the
        // transaction is empty.
        transaction.commit();

        // These four views use the activity itself as their listener, so their clicks land in
        // onClick below.
        tvTimeline.setOnClickListener(this);
        tvTrack.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        tvLog.setOnClickListener(this);
        /**
         * 订单状态值说明 orderSate：
         * 1:待装货，2运输中、3已卸货、4已签收 5已完成 6已取消 8等待企业结算
         */
        if ("1".equals(orderState)) {
            tvProcess.setText("待装货");
        } else if ("2".equals(orderState)) {
            tvProcess.setText("运输中");
        } else if ("3".equals(orderState)) {
            tvProcess.setText("已卸货");
        } else if ("4".equals(orderState)) {
            tvProcess.setText("已签收");
        } else if ("5".equals(orderState)) {
            tvProcess.setText("已完成");
        } else if ("6".equals(orderState)) {

            // For a cancelled order the driver flag is checked before the merchant flag; with
            // neither set, the generic cancelled label is shown. States not listed, such as "7",
            // leave the layout's text unchanged.
            if ("1".equals(driverCancelState)) {
                tvProcess.setText("船东已取消");
            } else if ("1".equals(merCancelState)) {
                tvProcess.setText("企业已取消");
            } else {
                tvProcess.setText("已取消");
            }
        } else if ("8".equals(orderState)) {
            tvProcess.setText("等待企业结算");
        }

        tvTrackNumber.setText(orderNo);
        tvShipName.setText(shipName);

        mIvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is the server base URL plus a fixed path ending in orderId; with no
                // extras, orderId stays empty.
                Uri uri = Uri.parse(ServerConfig.getBaseUrl() + "/index.html#/ship/shipmap/" + orderId);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        if (getIntent() != null && getIntent().getExtras() != null) {
            orderId = getIntent().getExtras().getString("orderId");
            orderNo = getIntent().getExtras().getString("orderNo");
            orderState = getIntent().getExtras().getString("orderState");
            driverCancelState = getIntent().getExtras().getString("driverCancelState");
            merCancelState = getIntent().getExtras().getString("merCancelState");
            mmsi = getIntent().getExtras().getString("mmsi");
            shipName = getIntent().getExtras().getString("shipName");
        }
    }

    @Override
    public void onClick(View v) {
        // A fresh transaction is begun on every click; the back branch adds nothing to it, but it
        // is still committed at the end.
        transaction = fragmentManager.beginTransaction();
        // Each tab branch sets the background and text colour of all three tabs, so no style from
        // the previous tab remains, and only the track tab shows the more icon.
        if (R.id.tv_timeline == v.getId()) {
            tvTimeline.setBackgroundResource(R.drawable.tab_left_unselect_border);
            tvTimeline.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvLog.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            tvLog.setTextColor(getResources().getColor(R.color.white));
            tvTrack.setBackgroundResource(R.drawable.tab_right_unselect_border);
            tvTrack.setTextColor(getResources().getColor(R.color.white));
            mIvMore.setVisibility(View.GONE);
            // The tag matches the one used at startup, so the timeline added first and the one
            // replaced in here share a tag.
            transaction.replace(R.id.content_layout, timelineFragment, "waybillTimeLineFragment");
        } else if (R.id.tv_track == v.getId()) {
            tvTimeline.setBackgroundResource(R.drawable.tab_left_select_border);
            tvTimeline.setTextColor(getResources().getColor(R.color.white));
            tvLog.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            tvLog.setTextColor(getResources().getColor(R.color.white));
            tvTrack.setBackgroundResource(R.drawable.tab_right_select_border);
            tvTrack.setTextColor(getResources().getColor(R.color.colorPrimary));
            mIvMore.setVisibility(View.VISIBLE);
            transaction.replace(R.id.content_layout, trackFragment, "waybillTrackFragment");
        } else if (R.id.tv_log == v.getId()) {
            tvLog.setBackgroundColor(getResources().getColor(R.color.white));
            tvLog.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvTrack.setBackgroundResource(R.drawable.tab_right_unselect_border);
            tvTrack.setTextColor(getResources().getColor(R.color.white));
            tvTimeline.setBackgroundResource(R.drawable.tab_left_select_border);
            tvTimeline.setTextColor(getResources().getColor(R.color.white));
            mIvMore.setVisibility(View.GONE);
            transaction.replace(R.id.content_layout, logFragment, "waybillLogFragment");
        } else if (R.id.tv_back == v.getId()) {
            finish();
        }
        transaction.commit();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // trackFragment stays null only if initToolbar never ran, which is why it is checked here.
        if (trackFragment!=null)trackFragment.destroyWebView();
    }
}
