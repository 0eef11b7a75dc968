/*
 * Shows an order's modification log as a vertical timeline list. loadData reads orderId from the
 * fragment arguments and stamps the request with the current time in milliseconds, kept in
 * pageTitle. It posts the request with the common parameters added and hands the returned logs to
 * onDataLoaded of the base list fragment. A reply whose echoed request id sorts below the latest
 * stamp is dropped, so only the newest request fills the list. createAdapter renders each log with
 * its description, a marker that differs for the first row, and its creation time split into
 * month/day and hour:minute.
 */
package module.order.track;

import android.view.View;
import android.widget.AdapterView;

import com.github.vipulasri.timelineview.TimelineView;
import com.tordaro.shipmerchant.R;
import api.ApiUrls;
import api.AppKeys;
import adapter.ItemAdapter;
import adapter.ViewHolder;
import app.ui.list.BaseListFragment;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.ResourceUtils;
import com.tordaro.shipmerchant.module.order.entity.WaybillLog;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class OrderLogFragment extends BaseListFragment<WaybillLog> {
    /**
     * Stays empty until loadData finds an "orderId" argument; if the argument is missing, the
     * request is still sent with an empty id.
     */
    public String orderId = "";

    @Override
    public void loadData() {
        if (getArguments() != null && getArguments().containsKey("orderId")) {
            orderId = getArguments().getString("orderId");
        }
        Map<String, String> param = new HashMap<>();
        param.put("orderId", orderId);
        // Each call overwrites pageTitle with a fresh stamp and sends the same value as the client
        // request id, so a later call makes replies to earlier calls stale.
        pageTitle = String.valueOf(System.currentTimeMillis());
        param.put(AppKeys.clientReqIdKey, pageTitle);
        OkHttpUtils.post().params(CommonParams.addCommonParams(param))
                .url(ApiUrls.waybillModificationLogListUrl)
                .build()
                .execute(new UpdateCallback<CommonResponse<List<WaybillLog>>>(this) {

                    @Override
                    public void onResponse(CommonResponse<List<WaybillLog>> response, int id) {
                        response.toString();
                        //防止请求数据返回时间不一致，错乱
                        if (response.getClientReqId().compareTo(pageTitle) < 0) {
                            // The ids are compared as strings, which matches numeric order for
                            // millisecond stamps of equal length: a reply carrying a stamp ending
                            // in 000 is dropped once pageTitle holds the one ending in 500.
                            return;
                        }
                        List<WaybillLog> logs = response.getData();
                        // The request carries no page parameter, so only page 1 receives the logs;
                        // for any other page value onDataLoaded is called with null instead.
                        if (page == 1) {
                            showLogs(logs);
                        } else {
                            showEmptyLogs(null);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    private void showLogs(Collection<WaybillLog> entities) {
        onDataLoaded(entities);
    }

    private void showEmptyLogs(Collection<WaybillLog> entities) {
        onDataLoaded(entities);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_timeline;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
    }

    @Override
    public ItemAdapter<WaybillLog> createAdapter() {
        return new ItemAdapter<WaybillLog>(R.layout.item_waybill_logs) {
            @Override
            public void convert(ViewHolder holder, WaybillLog item, int position) {
                // Only position 0 gets the selected marker icon, which sets the first entry of the
                // list apart.
                boolean isStart = position == 0;

                TimelineView timeMarker = holder.getView(R.id.time_marker);

                holder.setText(R.id.tv_log, item.getOpDesc());
                if (isStart) {
                    timeMarker.setMarker(ResourceUtils.getDrawable(getActivity(), R.drawable.icon_order_one_select));
                } else {
                    timeMarker.setMarker(ResourceUtils.getDrawable(getActivity(), R.drawable.icon_order_one));
                }
                // The link view in this row layout is not used by the log list, so it is hidden on
                // every row.
                holder.getView(R.id.tv_link).setVisibility(View.GONE);

                // createTime is expected in the "yyyy-MM-dd HH:mm:ss" shape, and the shown time
                // uses the 24-hour "HH:mm" pattern.
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("HH:mm");
                String dt = item.getCreateTime();
                // If parsing fails, month and time are cleared for this item.
                try {
                    Date date = simpleDateFormat1.parse(dt);
                    // Date.getMonth is zero-based, hence the +1, and the day is space-padded to
                    // width 2, so month 3 day 5 prints as "3月 5日" while day 15 prints as "3月15日".
                    holder.setText(R.id.tv_month, String.format("%1$d月%2$2d日", date.getMonth() + 1, date.getDate()));
                    holder.setText(R.id.tv_time, simpleDateFormat2.format(date));
                    holder.setText(R.id.tv_content, item.getContent());
                } catch (Exception e1) {
                    holder.setText(R.id.tv_month, "");
                    holder.setText(R.id.tv_time, "");
                    // tv_content is filled on this path as well, so the content text still shows
                    // when the time cannot be parsed.
                    holder.setText(R.id.tv_content, item.getContent());
                }
            }
        };
    }

}
