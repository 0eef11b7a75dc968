/*
 * Lists the orders behind one statistics entry. The state and flag extras from the intent are
 * posted, along with paging fields and a request tag, to the order-statistics endpoint, and each
 * returned Order is rendered into an item_receive_order row. Replies older than the latest request
 * are dropped by comparing tags. Tapping a row opens TrackDetailAct with the order's id, and each
 * row also has a button that copies the order number.
 */
package com.tordaro.shipmerchant.module.order.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import api.ApiUrls;
import api.AppKeys;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseListActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.AmountFormatter;
import com.tordaro.shipmerchant.module.main.entity.Order;
import com.tordaro.shipmerchant.module.main.entity.OrderData;
import com.tordaro.shipmerchant.module.receivingorder.ui.TrackDetailAct;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

public class StaticsWayBillAct extends BaseListActivity<Order> {

  /**
   * Filters read from the intent extras by initAdditional. When the intent has no extras they stay
   * null, and loadData still puts them into the request map as null values.
   */
  public String state;
  public String flag;

  @Override
  public int getLayoutId() {
    return R.layout.act_history_waybill;
  }

  @Override
  public CharSequence getTitleText() {
    return "统计详情";
  }

  @Override
  public void initAdditional() {
    super.initAdditional();
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      state = bundle.getString("state");
      flag = bundle.getString("flag");
    }
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Order e = adapter.getItem(position);
    HashMap<String, String> paramMap = new HashMap<>();
    Bundle bundle = new Bundle();
    bundle.putString("orderId", e.getOrderId());
    ActivityNavigator.startActivity(context, TrackDetailAct.class, bundle);
  }

  @Override
  public Type getDataType() {
    return null;
  }

  @Override
  public ItemAdapter<Order> createAdapter() {
    return new ItemAdapter<Order>(R.layout.item_receive_order) {
      @Override
      public void convert(ViewHolder viewHolder, final Order order, int position) {
        if (!TextUtils.isEmpty(order.getOrderState())) {
          viewHolder.getView(R.id.tv_status).setVisibility(View.VISIBLE);
          viewHolder.setText(R.id.tv_status, order.getOrderState());
        } else {
          viewHolder.getView(R.id.tv_status).setVisibility(View.GONE);
        }
        viewHolder.setText(R.id.tv_start, order.getStartCity());
        viewHolder.setText(R.id.tv_end, order.getEndCity());

        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
          Date startDate = format.parse(order.getLoadingDate());
          // Date.getMonth is zero-based, hence the +1. This format has no 日 and always appends the
          // tolerance, so a date string of yyyy-03-05 with tolerance "2" gives "3月5+2天装货". A null
          // or unparsable date throws inside the try, and the catch clears the text.
          viewHolder.setText(R.id.tv_load_time, String.format("%1$s月%2$s+", (startDate.getMonth() + 1), startDate.getDate()) + order.getToleranceDays() + "天装货");
        } catch (Exception e) {
          viewHolder.setText(R.id.tv_load_time, "");
        }
        viewHolder.setText(R.id.tv_amont, order.getAmount());

        // Source types longer than eight characters keep only their first eight characters,
        // followed by "...".
        String mSourceType = order.getSourceType();
        if (mSourceType != null && mSourceType.length() > 8) {
          mSourceType = mSourceType.substring(0, 8) + "...";
        }
        viewHolder.setText(R.id.tv_sort, mSourceType);

        // Monthly orders ("1") get the formatted freight with a trailing 元. All other orders get
        // the R.string.yuan text as a prefix.
        if ("1".equals(order.getIsMonthly())) {
          viewHolder.setText(R.id.tv_money, AmountFormatter.formatAmount(order.getFreight()) + "元");
        } else {
          viewHolder.setText(R.id.tv_money, getResources().getString(R.string.yuan) + AmountFormatter.formatAmount(order.getFreight()));
        }

        viewHolder.setText(R.id.tv_driver, order.getDriverName());
        viewHolder.setText(R.id.tv_cardnum, order.getShipName());
        viewHolder.setText(R.id.tv_no, order.getOrderNo());
        final RequestOptions options = RequestOptions.errorOf(R.mipmap.my_photo).placeholder(R.mipmap.my_photo);
        Glide.with(context).load(order.getDriverHeadUrl()).apply(options).into((CircleImageView) viewHolder.getView(R.id.iv_photo));
        // Set on every bind and closed over this row's order, so a recycled row copies the number
        // of the order it currently shows.
        viewHolder.getView(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); //获取系统剪贴板
            ClipData clip = ClipData.newPlainText("运单号", order.getOrderNo());
            clipboard.setPrimaryClip(clip);
            showToast("已复制运单号");
          }
        });
      }
    };
  }

  @Override
  public void loadData() {
    // Unlike the search results, this request sends no orderMaxId: only paging, the two filters
    // and a tag made from the current milliseconds.
    HashMap<String, String> paramMap = new HashMap<>();
    paramMap.put("pageSize", String.valueOf(pageSize));
    paramMap.put("pageNo", String.valueOf(pageIndex));
    paramMap.put("flag", flag);
    paramMap.put("state", state);
    pageTag = String.valueOf(System.currentTimeMillis());
    paramMap.put(AppKeys.clientReqIdKey, pageTag);
    OkHttpUtils.post().url(ApiUrls.orderStatisMobileUrl).params(CommonParams.addCommonParams(paramMap)).build().execute(new UpdateCallback<CommonResponse<OrderData>>(this) {
      @Override
      public void onError(Call call, Exception e, int id) {
      }

      @Override
      public void onResponse(CommonResponse<OrderData> response, int id) {
        response.toString();
        if (!response.isSecretOk()) {
          try {
            // Tags of equal length compare digit by digit, so a reply to an earlier request,
            // tagged with a smaller timestamp, compares lower and is dropped. A null tag in the
            // reply throws and falls into the catch below.
            if (response.getClientReqId().compareTo(pageTag) < 0) {// 过期回包
              return;
            } else {
              OrderData data = response.getData();
              // A reply without data or without a list is ignored. An empty list is still handed
              // to onDataLoaded.
              if (data != null && data.getOrderList() != null) {
                onDataLoaded(data.getOrderList());
              }
            }
          } catch (Exception e) {
            // An exception while reading the response still calls onDataLoaded, passing null.
            onDataLoaded(null);
          }
        }
      }
    });
  }
}
