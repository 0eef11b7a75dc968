/*
 * Lists the dispatch records of one goods source, with paging, keyword search and two sort orders
 * that are never both active. loadData posts the page, the source id, a request tag and whichever
 * of keyword, timeSort and stateSort is set, and the callback hands the records to the base list's
 * onDataLoaded. The sort headers, the search result and the add-dispatch result each change these
 * fields and then call refresh2 to reload. Each row's cancel button reaches cancelDispatch through
 * ShipRecordAdapter and the dialog listeners, and a successful cancel also reloads.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import androidx.core.content.ContextCompat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseListActivity;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.module.goods.entity.SourceAppointRecord;
import com.tordaro.shipmerchant.module.goods.entity.SourceAppointRecordData;
import com.tordaro.shipmerchant.module.main.ui.MainActivity;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import api.ApiUrls;
import api.AppKeys;

import adapter.ItemAdapter;

import java.lang.reflect.Type;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 指派选择船只
 */
public class ChooseShipAct extends BaseListActivity<SourceAppointRecord> {

    @BindView(R.id.date_arrow)
    ImageView ivDateArrow;
    @BindView(R.id.state_arrow)
    ImageView ivStateArrow;
    @BindView(R.id.tv_dispatch_date_title)
    TextView tvDispatchDateTitle;
    @BindView(R.id.tv_dispatch_state_title)
    TextView tvDispatchStateTitle;
    @BindView(R.id.tv_search_keyWord)
    TextView tvSearchKeyWord;

    // 货源ID
    public String sourceId;

    /**
     * These are the codes sent as timeSort or stateSort, and the click handlers toggle between
     * them.
     */
    public final String sortDescending = "2";
    public final String sortAscending = "1";

    // 搜索关键字
    public String keyWord = "";

    // 派单状态排序
    public String stateSort = null;

    // 派单时间排序
    public String timeSort = sortAscending;

    @Override
    public Type getDataType() {
        return null;
    }

    @Override
    public ItemAdapter createAdapter() {
        return new ShipRecordAdapter(this, R.layout.item_choose_ship);
    }

    @Override
    public CharSequence getTitleText() {
        return "已选船舶";
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_choose_ship_list;
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        // Without a sourceId extra the field stays null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("sourceId")) {
                sourceId = getIntent().getExtras().getString("sourceId");
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
    }

    @Override
    public void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNo", String.valueOf(pageIndex));
        params.put("sourceId", sourceId);
        // A fresh millisecond stamp is made for each request and sent as the client request id, so
        // the callback can tell whether a reply belongs to the latest load.
        pageTag = String.valueOf(System.currentTimeMillis());
        params.put(AppKeys.clientReqIdKey, pageTag);
        // An empty keyword and a null sort field are left out of the request; the click handlers
        // keep at most one of timeSort and stateSort set.
        if (!TextUtils.isEmpty(keyWord)) {
            params.put("keyWord", keyWord);
        }
        if (!TextUtils.isEmpty(timeSort)) {
            params.put("timeSort", timeSort);
        }
        if (!TextUtils.isEmpty(stateSort)) {
            params.put("stateSort", stateSort);
        }
        OkHttpUtils
                .post().url(ApiUrls.sourceAppointRecordUrl)
                .params(CommonParams.addCommonParams(params))
                .build().execute(new UpdateCallback<CommonResponse<SourceAppointRecordData>>(this, context) {
            @Override
            public void onBefore(Request request, int id) {
                if (loadingView != null) {
                    loadingView.showLoading();
                }
                super.onBefore(request, id);
            }

            @Override
            public void onResponse(CommonResponse<SourceAppointRecordData> response, int id) {
                response.toString();
                if (!response.isSecretOk()) {
                    // A reply whose id sorts before the current pageTag is dropped, e.g. pageTag
                    // "1500" and reply "1200" compare negative. Any exception in here, such as a
                    // null request id, loads null into the list instead.
                    try {
                        // 丢弃早于当前请求的响应
                        if (response.getClientReqId().compareTo(pageTag) < 0)
                            return;
                        SourceAppointRecordData data = response.getData();
                        // A null payload leaves the list unchanged.
                        if (data != null)
                            onDataLoaded(data.getSourceAppointRecord());
                    } catch (Exception e) {
                        onDataLoaded(null);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });

    }

    /**
     * 取消指派
     *
     * @param receiveId 船舶-货源关联记录ID
     */
    public void cancelDispatch(String receiveId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("receiveId", receiveId);
        OkHttpUtils
                .post().url(ApiUrls.cancelChoseDriverUrl)
                .params(CommonParams.addCommonParams(params))
                .build().execute(new UpdateCallback<CommonResponse<Commonbase>>(this, context) {

            @Override
            public void onResponse(CommonResponse<Commonbase> response, int id) {
                response.toString();
                if (!response.isSecretOk()) {
                    Commonbase commonbase = response.getData();
                    // Only state "1" triggers a reload, but the server's info text is toasted for
                    // any non-null payload.
                    if (commonbase != null && "1".equals(commonbase.getState())) {
                        refresh2();// 重新加载数据
                    }
                    if (commonbase != null) {
                        showToast(commonbase.getInfo());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * 添加指派
     */
    @OnClick(R.id.btn_add)
    public void add() {
        Bundle bundle = new Bundle();
        // onActivityResult matches request code 100 to reload after this screen returns.
        bundle.putString("sourceId", sourceId);
        ActivityNavigator.startActivityForResult(this, SelectDriverAct.class, bundle, 100);
    }

    /**
     * 返回
     */
    @OnClick(R.id.tv_left)
    public void back() {
        // Opens MainActivity, then finishes this screen.
        ActivityNavigator.startActivity(context, MainActivity.class);
        finish();
    }

    /**
     * 点击派单时间排序
     */
    @OnClick(R.id.ll_dispatch_date)
    public void clickDispatchDate() {
        // When coming from state sort (timeSort is null), this clears stateSort, greys its header,
        // resets its arrow and highlights the date header, and the else branch below then starts
        // at ascending. Otherwise a click flips "1" to "2" with the arrow up, or "2" to "1" with
        // the arrow down.
        if (TextUtils.isEmpty(timeSort)) {
            stateSort = null;
            tvDispatchStateTitle.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            ivStateArrow.setImageResource(R.mipmap.double_arrow);
            tvDispatchDateTitle.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        }
        if (!TextUtils.isEmpty(timeSort) && timeSort.equals(sortAscending)) {
            timeSort = sortDescending;
            ivDateArrow.setImageResource(R.mipmap.shiptrade_arrowup);
        } else {
            timeSort = sortAscending;
            ivDateArrow.setImageResource(R.mipmap.shiptrade_arrowdown);
        }
        refresh2();
    }

    /**
     * 点击派单状态排序
     */
    @OnClick(R.id.ll_dispatch_state)
    public void clickDispatchState() {
        // This mirrors clickDispatchDate: switching to state sort clears timeSort, so the first
        // click always lands on sortAscending and later clicks alternate.
        if (TextUtils.isEmpty(stateSort)) {
            timeSort = null;
            tvDispatchDateTitle.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            ivDateArrow.setImageResource(R.mipmap.double_arrow);
            tvDispatchStateTitle.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        }
        if (!TextUtils.isEmpty(stateSort) && stateSort.equals(sortAscending)) {
            stateSort = sortDescending;
            ivStateArrow.setImageResource(R.mipmap.shiptrade_arrowup);
        } else {
            stateSort = sortAscending;
            ivStateArrow.setImageResource(R.mipmap.shiptrade_arrowdown);
        }
        refresh2();
    }

    /**
     * 点击搜索
     */
    @OnClick(R.id.ll_search)
    public void clickSearch() {
        Bundle bundle = new Bundle();
        // The current keyword, if any, goes to the search screen, and request code 1 routes its
        // result back.
        if (!TextUtils.isEmpty(keyWord)) {
            bundle.putString("keyWord", keyWord);
        }
        ActivityNavigator.startActivityForResult(this, SearchDriverAct.class, bundle, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {// 从选择船舶页面返回
                refresh2();// 重新加载数据
            } else if (requestCode == 1) {// 从搜索页面返回

                // 接收名称搜索关键词
                if (data != null && data.getExtras() != null) {
                    // A missing "shipName" extra yields "", which clears the search on the next
                    // load. A result with no extras keeps the old keyword but still reloads.
                    keyWord = data.getExtras().getString("shipName", "");
                    tvSearchKeyWord.setText(keyWord);
                }

                refresh2();
            }
        }
    }

}
