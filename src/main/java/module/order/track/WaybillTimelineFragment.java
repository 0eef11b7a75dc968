/*
 * Builds an order's status timeline from the order log endpoint and shows it as a list. loadData
 * posts the orderId from the arguments with a millisecond stamp kept in pageTitle and ignores
 * replies whose echoed stamp sorts below the latest one. It only uses a payload whose state is
 * "1". Each log of type "4" gets a copied entry of type "9" placed just before it, and the
 * expanded list goes to onDataLoaded. createAdapter maps each type code to a fixed label and
 * marker icon, and for types "4" and "5" offers a link that opens the entry's comma-separated
 * image URLs in an image preview screen.
 */
package module.order.track;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatTextView;

import com.github.vipulasri.timelineview.TimelineView;
import com.tordaro.shipmerchant.R;
import api.ApiUrls;
import api.AppKeys;
import adapter.ItemAdapter;
import adapter.ViewHolder;
import app.ui.list.BaseListFragment;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.ResourceUtils;
import com.tordaro.shipmerchant.module.order.entity.LogsData;
import com.tordaro.shipmerchant.module.order.entity.WaybillLog;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class WaybillTimelineFragment extends BaseListFragment<WaybillLog> {
    /**
     * Stays empty until loadData reads the "orderId" argument; if the argument is absent, the
     * request is sent with an empty id.
     */
    public String orderId = "";

    @Override
    public void loadData() {
        if (getArguments() != null && getArguments().containsKey("orderId")) {
            orderId = getArguments().getString("orderId");
        }
        Map<String, String> param = new HashMap<>();
        param.put("orderId", orderId);
        // The stamp is both stored and sent, so each new load makes the replies to earlier loads
        // stale.
        pageTitle = String.valueOf(System.currentTimeMillis());
        param.put(AppKeys.clientReqIdKey, pageTitle);
        OkHttpUtils.post().params(CommonParams.addCommonParams(param))
                .url(ApiUrls.orderLogsUrl)
                .build()
                .execute(new UpdateCallback<CommonResponse<LogsData>>(this) {

                    @Override
                    public void onResponse(CommonResponse<LogsData> response, int id) {
                        response.toString();
                        // The list is processed only when isSecretOk() returns false; when it
                        // returns true the reply is ignored and onDataLoaded is not called.
                        if (!response.isSecretOk()) {
                            //防止请求数据返回时间不一致，错乱
                            if (response.getClientReqId().compareTo(pageTitle) < 0) {
                                // Stale replies are dropped by comparing the stamps as strings,
                                // which orders millisecond values of equal length numerically.
                                return;
                            }
                            LogsData data = response.getData();
                            // A null payload, or any state other than "1", also leaves the list
                            // untouched, because showLogs is never reached.
                            if (data != null && "1".equals(data.state)) {
                                List<WaybillLog> logs = data.logs;
                                // A new list is built instead of changing logs in place, because
                                // entries are inserted during the loop.
                                List<WaybillLog> list = new ArrayList<>();
                                if (logs != null) {
                                    for (int i = 0; i < logs.size(); i++) {
                                        WaybillLog iLog = logs.get(i);
                                        // Type matching is case-insensitive here but exact in the
                                        // adapter; for digit codes the two agree. For example,
                                        // types 1,2,3,4,5 become 1,2,3,9,4,5, so each "9" row sits
                                        // directly before its type "4" source row.
                                        if ("4".equalsIgnoreCase(iLog.getType())) {
                                            // The copy carries the same createTime and imgUrl as
                                            // its source, so both rows show the same time, but the
                                            // adapter shows the image link only on the type "4"
                                            // row.
                                            WaybillLog waybillLog = new WaybillLog();
                                            waybillLog.setType("9");
                                            waybillLog.imgUrl = iLog.imgUrl;
                                            waybillLog.longitude = iLog.longitude;
                                            waybillLog.latitude = iLog.latitude;
                                            waybillLog.createTime = iLog.createTime;
                                            waybillLog.des = iLog.des;
                                            waybillLog.driverName = iLog.driverName;
                                            waybillLog.mobile = iLog.mobile;
                                            waybillLog.merchantName = iLog.merchantName;
                                            waybillLog.loadAddress = iLog.loadAddress;
                                            waybillLog.unloadAddress = iLog.unloadAddress;
                                            list.add(waybillLog);
                                            list.add(iLog);
                                        } else {
                                            list.add(iLog);
                                        }
                                    }
                                }
                                // When logs is null, showLogs still runs and receives an empty
                                // list.
                                showLogs(list);
                            }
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
        return new ItemAdapter<WaybillLog>(R.layout.item_waybill) {
            @SuppressLint("WrongViewCast")
            @Override
            public void convert(ViewHolder holder, @SuppressLint("RecyclerView") WaybillLog item, int position) {
                // Each branch below sets a fixed label into tv_log and picks a marker, using the
                // selected variant of the icon at position 0.
                String type = item.getType();
                boolean isStart = position == 0;

                TimelineView timeMarker = holder.getView(R.id.time_marker);
                // A type outside "1" to "9" matches no branch, so neither the label nor the marker
                // is set for that row.
                if ("1".equals(type)) {
                    holder.setText(R.id.tv_log, "企业发布货源");
                    if (isStart) {
                        timeMarker.setMarker(ResourceUtils.getDrawable(getActivity(), R.drawable.icon_order_one_select));
                    } else {
                        timeMarker.setMarker(ResourceUtils.getDrawable(getActivity(), R.drawable.icon_order_one));
                    }
                } else if ("2".equals(type)) {
                    holder.setText(R.id.tv_log, "船东接单");
                    if (isStart) {
                        timeMarker.setMarker(ResourceUtils.getDrawable(getActivity(), R.drawable.icon_order_one_select));
                    } else {
                        timeMarker.setMarker(ResourceUtils.getDrawable(getActivity(), R.drawable.icon_order_one));
                    }
                } else if ("3".equals(type)) {
                    holder.setText(R.id.tv_log, "企业确认船东接单");
                    if (isStart) {
                        timeMarker.setMarker(ResourceUtils.getDrawable(getActivity(), R.drawable.icon_order_one_select));
                    } else {
                        timeMarker.setMarker(ResourceUtils.getDrawable(getActivity(), R.drawable.icon_order_one));
                    }
                } else if ("4".equals(type)) {
                    holder.setText(R.id.tv_log, "船东装货签到");
                    if (isStart) {
                        timeMarker.setMarker(ResourceUtils.getDrawable(getActivity(), R.drawable.icon_order_one_select));
                    } else {
                        timeMarker.setMarker(ResourceUtils.getDrawable(getActivity(), R.drawable.icon_order_one));
                    }
                } else if ("5".equals(type)) {
                    holder.setText(R.id.tv_log, "船东卸货签到");
                    if (isStart) {
                        timeMarker.setMarker(ResourceUtils.getDrawable(getActivity(), R.drawable.icon_order_one_select));
                    } else {
                        timeMarker.setMarker(ResourceUtils.getDrawable(getActivity(), R.drawable.icon_order_one));
                    }
                } else if ("6".equals(type)) {
                    holder.setText(R.id.tv_log, "企业已签收");
                    if (isStart) {
                        timeMarker.setMarker(ResourceUtils.getDrawable(getActivity(), R.drawable.icon_order_one_select));
                    } else {
                        timeMarker.setMarker(ResourceUtils.getDrawable(getActivity(), R.drawable.icon_order_one));
                    }
                } else if ("7".equals(type)) {
                    holder.setText(R.id.tv_log, "企业支付运费");
                    if (isStart) {
                        // Type "7" uses the second icon pair instead of the first.
                        timeMarker.setMarker(ResourceUtils.getDrawable(getActivity(), R.drawable.icon_order_two_select));
                    } else {
                        timeMarker.setMarker(ResourceUtils.getDrawable(getActivity(), R.drawable.icon_order_two));
                    }
                } else if ("8".equals(type)) {
                    holder.setText(R.id.tv_log, "运单完成");
                    if (isStart) {
                        // Type "8" uses the end icon whether or not it is the first row.
                        timeMarker.setMarker(ResourceUtils.getDrawable(getActivity(), R.drawable.icon_order_end));
                    } else {
                        timeMarker.setMarker(ResourceUtils.getDrawable(getActivity(), R.drawable.icon_order_end));
                    }
                } else if ("9".equals(type)) {
                    // Type "9" is the entry that loadData places before each type "4" log.
                    holder.setText(R.id.tv_log, "运输中");
                    if (isStart) {
                        timeMarker.setMarker(ResourceUtils.getDrawable(getActivity(), R.drawable.icon_order_one_select));
                    } else {
                        timeMarker.setMarker(ResourceUtils.getDrawable(getActivity(), R.drawable.icon_order_one));
                    }
                }

                ((AppCompatTextView) holder.getView(R.id.tv_link)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                ((AppCompatTextView) holder.getView(R.id.tv_link)).getPaint().setAntiAlias(true);//抗锯齿
                // setFlags replaces the paint's whole flag set with underline alone, which is why
                // anti-alias is switched back on just above. The link is shown and given a click
                // handler only for types "4" and "5"; every other row hides it.
                if ("4".equals(type) || "5".equals(type)) {
                    ((AppCompatTextView) holder.getView(R.id.tv_link)).setVisibility(View.VISIBLE);
                    ((AppCompatTextView) holder.getView(R.id.tv_link)).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            List<String> list = new ArrayList<>();
                            // imgUrl is split on commas; for example "a.jpg,,b.jpg" yields three
                            // parts, and the empty middle part is skipped below, leaving two
                            // images.
                            String[] split = item.getImgUrl().split(",");
                            if (split != null && split.length != 0) {
                                for (int i = 0; i < split.length; i++) {
                                    list.add(split[i]);
                                }
                            } else {
                                split[0] = item.getImgUrl();
                            }
                            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                // Empty parts are skipped; an empty imgUrl splits into a single
                                // empty part, so nothing is added and the toast is shown.
                                if (!TextUtils.isEmpty(list.get(i))) {
                                    ImageInfo info = new ImageInfo();
                                    // The same URL serves as both the thumbnail and the full
                                    // image.
                                    info.setThumbnailUrl(list.get(i));
                                    info.setBigImageUrl(list.get(i));
                                    imageInfo.add(info);
                                }
                            }
                            if (imageInfo.size() > 0) {
                                Bundle bundle = new Bundle();
                                // The preview screen receives the image list under the
                                // "IMAGE_INFO" key.
                                bundle.putParcelableArrayList("IMAGE_INFO", imageInfo);
                                ActivityNavigator.startActivity(getActivity(), ImagePreviewActivity.class, bundle);
                            } else {
                                // Reached when no non-empty URL remains; the message says there is
                                // no weighbridge slip yet and asks the user to contact customer
                                // service.
                                getBaseActivity().showToastWithDuration("暂无磅单信息，请联系客服处理", 1);
                            }
                        }
                    });
                } else {
                    ((AppCompatTextView) holder.getView(R.id.tv_link)).setVisibility(View.GONE);
                }
                ((AppCompatTextView) holder.getView(R.id.tv_content)).setVisibility(View.GONE);

                // Same "yyyy-MM-dd HH:mm:ss" parsing as the log list. tv_content is hidden for
                // every row, and a parse failure leaves month and time blank.
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("HH:mm");
                String dt = item.getCreateTime();
                try {
                    Date date = simpleDateFormat1.parse(dt);
                    // The zero-based getMonth plus one gives the month, and the day is
                    // space-padded to two places, so month 3 day 5 shows as "3月 5日".
                    holder.setText(R.id.tv_month, String.format("%1$d月%2$2d日", date.getMonth() + 1, date.getDate()));
                    holder.setText(R.id.tv_time, simpleDateFormat2.format(date));
                } catch (Exception e1) {
                    holder.setText(R.id.tv_month, "");
                    holder.setText(R.id.tv_time, "");
                }
            }
        };
    }

}
