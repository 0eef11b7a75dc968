/*
 * Shows four order counts for a chosen time window and lets the user open the waybill list behind
 * each count. dateFlag holds the window, "1" to "4", matching the popup entries today, yesterday,
 * last 7 days and last month, and it starts at "1". Choosing an entry sets the flag, dismisses the
 * popup, relabels tv_param and calls loadStatistics, which posts the flag and fills the four count
 * views from the response. Each count row opens StaticsWayBillAct with the current flag and its
 * own state. Login events trigger another statistics load.
 */
package com.tordaro.shipmerchant.module.receivingorder.ui.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import api.ApiUrls;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.LoginEvent;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseFragment;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.module.order.ui.StaticsWayBillAct;
import com.tordaro.shipmerchant.module.receivingorder.entity.StaticData;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class StaticFragment extends BaseFragment {
    @BindView(R.id.tv_left)
    TextView tvLeft;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.imgv_right)
    ImageView imgvRight;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Shows the selected window's label. Clicking it, or iv_xl, opens the window popup.
     */
    @BindView(R.id.tv_param)
    TextView tvParam;

    @BindView(R.id.ll_param)
    LinearLayout llParam;

    /**
     * Receives StaticData.getLoadCount(). The ss, qs and pay count views take the unload, receive
     * and pay counts.
     */
    @BindView(R.id.tv_sf_count)
    TextView tvSfCount;

    @BindView(R.id.tv_sf_count_unit)
    TextView tvSfCountUnit;

    @BindView(R.id.rl_sf)
    RelativeLayout rlSf;

    @BindView(R.id.tv_ss_count)
    TextView tvSsCount;

    @BindView(R.id.tv_ss_count_unit)
    TextView tvSsCountUnit;

    @BindView(R.id.rl_ss)
    RelativeLayout rlSs;

    @BindView(R.id.tv_qs_count)
    TextView tvQsCount;

    @BindView(R.id.tv_qs_count_unit)
    TextView tvQsCountUnit;

    @BindView(R.id.rl_qs)
    RelativeLayout rlQs;

    @BindView(R.id.tv_pay_count)
    TextView tvPayCount;

    @BindView(R.id.tv_pay_count_unit)
    TextView tvPayCountUnit;

    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;

    /**
     * Null until setupPopupWindow runs in initViews. showPopupWindow does nothing while it is
     * null.
     */
    public PopupWindow popupWindow;

    public Unbinder unbinder;
    public Unbinder butterUnbinder;
    /**
     * Sent as flag both to the statistics request and to StaticsWayBillAct, so the opened list
     * matches the window whose counts are shown.
     */
    public String dateFlag = "1";
    public boolean dataLoaded = false;

    @OnClick(R.id.iv_xl)
    public void oniv_xlViewClicked(View view) {
        showPopupWindow(view);
    }

    /**
     * The pay row sends state 4. The qs, sf and ss rows below send 3, 1 and 2, each paired with
     * the current dateFlag.
     */
    @OnClick(R.id.rl_pay)
    public void onrl_payViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("flag", this.dateFlag);
        bundle.putString("state", "4");
        ActivityNavigator.start(getActivity(), StaticsWayBillAct.class, bundle);
    }

    @OnClick(R.id.rl_qs)
    public void onrl_qsViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("flag", this.dateFlag);
        bundle.putString("state", "3");
        ActivityNavigator.start(getActivity(), StaticsWayBillAct.class, bundle);
    }

    @OnClick(R.id.rl_sf)
    public void onrl_sfViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("flag", this.dateFlag);
        bundle.putString("state", "1");
        ActivityNavigator.start(getActivity(), StaticsWayBillAct.class, bundle);
    }

    @OnClick(R.id.rl_ss)
    public void onrl_ssViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("flag", this.dateFlag);
        bundle.putString("state", "2");
        ActivityNavigator.start(getActivity(), StaticsWayBillAct.class, bundle);
    }

    @OnClick(R.id.tv_param)
    public void ontv_paramViewClicked(View view) {
        showPopupWindow(view);
    }

    /**
     * Static accessors used by the popup's anonymous click listeners.
     */
    public static PopupWindow getPopupWindow(StaticFragment staticFragment) {

        return staticFragment.popupWindow;
    }

    public static void setDateFlag(StaticFragment staticFragment, String str) {

        staticFragment.dateFlag = str;
    }

    @Override
    public int getLayoutId() {

        return R.layout.fragment_receive_static;
    }

    /**
     * Reloads the counts for the current window after a login, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {

        loadStatistics();
    }

    @Override
    public void initViews(View view) {

        this.tvLeft.setVisibility(View.GONE);
        this.toolbarTitle.setText("统计");
        // Statistics are requested before the popup exists, which works because loadStatistics
        // never touches the popup.
        loadStatistics();
        setupPopupWindow();
    }

    public void showPopupWindow(View view) {

        if (this.popupWindow != null) {
            // Centers a 120dp-wide box horizontally. On a 1080px-wide screen at density 3,
            // contentWidth is 360 and startX is (1080-360)/2 = 360. startY is 112dp, which is
            // 336px there, and it is passed negated as the y offset.
            int windowWidth = getResources().getDisplayMetrics().widthPixels;
            float contentWidth = 120.0F * getResources().getDisplayMetrics().density;
            int startX = (int) ((windowWidth - contentWidth) / 2.0D);
            int startY = (int) (112.0F * getResources().getDisplayMetrics().density);
            this.popupWindow.showAtLocation(view, 2, startX, -startY);
        }
    }

    public final void setupPopupWindow() {

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_static_pop, null);
        TextView todayTextView = contentView.findViewById(R.id.tv_today);
        TextView tommorTextView = contentView.findViewById(R.id.tv_tommorw);
        TextView weekTextView = contentView.findViewById(R.id.tv_week);
        TextView monthTextView = contentView.findViewById(R.id.tv_month);
        // -2 is WRAP_CONTENT for both width and height, so the popup takes the size of its
        // inflated content.
        this.popupWindow = new PopupWindow(contentView, -2, -2);
        this.popupWindow.setAnimationStyle(R.style.RightTopPopAnim);
        this.popupWindow.setFocusable(true);
        // A transparent background together with focusable and outside-touchable lets a tap
        // outside the popup, or Back, dismiss it.
        this.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        this.popupWindow.setOutsideTouchable(true);
        todayTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The flag is set before loadStatistics runs, so the request carries the newly
                // chosen window.
                StaticFragment.setDateFlag(StaticFragment.this, "1");
                StaticFragment.getPopupWindow(StaticFragment.this).dismiss();
                StaticFragment.this.tvParam.setText("今天");
                StaticFragment.this.loadStatistics();
            }
        });
        tommorTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                StaticFragment.setDateFlag(StaticFragment.this, "2");
                StaticFragment.getPopupWindow(StaticFragment.this).dismiss();
                StaticFragment.this.tvParam.setText("昨天");
                StaticFragment.this.loadStatistics();
            }
        });
        weekTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                StaticFragment.setDateFlag(StaticFragment.this, "3");
                StaticFragment.getPopupWindow(StaticFragment.this).dismiss();
                StaticFragment.this.tvParam.setText("近7天");
                StaticFragment.this.loadStatistics();
            }
        });
        monthTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                StaticFragment.setDateFlag(StaticFragment.this, "4");
                StaticFragment.getPopupWindow(StaticFragment.this).dismiss();
                StaticFragment.this.tvParam.setText("近1个月");
                StaticFragment.this.loadStatistics();
            }
        });
    }

    /**
     * Only dateFlag and the common params are sent. onError is empty, so a failed request leaves
     * the previous counts on screen.
     */
    public void loadStatistics() {

        if (!this.dataLoaded) {
            this.dataLoaded = true;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("flag", this.dateFlag);
        OkHttpUtils.post().url(ApiUrls.statisticsUrl).params(CommonParams.addCommonParams(params)).build().execute(new UpdateCallback<CommonResponse<StaticData>>(this) {
            @Override
            public void onResponse(CommonResponse<StaticData> commonResponse, int i) {
                commonResponse.toString();
                // Counts are written only when isSecretOk() returns false and data is non-null.
                if (!commonResponse.isSecretOk()) {
                    StaticData data = commonResponse.getData();
                    if (data != null) {
                        StaticFragment.this.tvSfCount.setText(data.getLoadCount());
                        StaticFragment.this.tvSsCount.setText(data.getUnloadCount());
                        StaticFragment.this.tvQsCount.setText(data.getReceiveCount());
                        StaticFragment.this.tvPayCount.setText(data.getPayCount());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception exc, int i) {
            }
        });
    }
}
