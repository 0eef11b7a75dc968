/*
 * Shows the result list of an order search. initAdditional reads the filter map from the intent,
 * and loadData copies it, adds paging fields and a request tag, and posts it to the order-list
 * endpoint. The callback drops stale replies and passes the orders to onDataLoaded from
 * BaseListActivity, and each Order is rendered into an item_transport row. Tapping a row opens
 * OrderDetailAct with the order id and the search's flag. Each row also has a button that copies
 * the order number to the clipboard.
 */
package com.tordaro.shipmerchant.module.order.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import app.prefs.PrefStore;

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
import com.tordaro.shipmerchant.module.order.entity.SearchOrderHashMap;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

public class SearchOrderResultAct extends BaseListActivity<Order> {

  /**
   * Starts as an empty SearchOrderHashMap so loadData has a holder when the intent carries no
   * "param" extra. It is replaced by that extra when present, and the extra may itself be null,
   * hence the null checks below.
   */
  public SearchOrderHashMap searchParams = new SearchOrderHashMap();

  @Override
  public int getLayoutId() {
    return R.layout.act_history_waybill;
  }

  @Override
  public CharSequence getTitleText() {
    return "搜索结果";
  }

  @Override
  public void initAdditional() {
    super.initAdditional();
    Bundle bundle = getIntent().getExtras();
    if (bundle != null && bundle.containsKey("param")) {
      searchParams = (SearchOrderHashMap) bundle.getSerializable("param");
    }
  }

  /**
   * The flag from the search filters, when there is one, is forwarded so the detail screen gets
   * the flag the list was queried with. The orderId comes from the adapter item at the tapped
   * position.
   */
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    PrefStore.getRole();
    Order e = adapter.getItem(position);
    Bundle bundle = new Bundle();
    if (searchParams != null && searchParams.getParams() != null) {
      String flag = searchParams.getParams().get("flag");
      bundle.putString("flag", flag);
    }
    bundle.putString("orderId", e.getOrderId());
    ActivityNavigator.startActivity(context, OrderDetailAct.class, bundle);
  }


  /**
   * Id of the first order in the latest non-empty page received. It is sent back as orderMaxId for
   * page 2 and later, and it stays empty until a page containing orders arrives.
   */
  public String orderMaxId = "";

  @Override
  public Type getDataType() {
    return null;
  }

  @Override
  public ItemAdapter<Order> createAdapter() {
    return new ItemAdapter<Order>(R.layout.item_transport) {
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

        // A null or unparsable load date is caught below, and in that case the load-time text is
        // cleared.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
          Date startDate = format.parse(order.getLoadingDate());
          // Date.getMonth is zero-based, hence the +1. A toleranceDays of null, empty or "0" drops
          // the "+N天" part: a date string of yyyy-03-05 with tolerance "2" gives "3月5日 +2天装货", and
          // with "0" it gives "3月5日装货".
          if (order.getToleranceDays() != null && !"".equals(order.getToleranceDays()) && !"0".equals(order.getToleranceDays())) {
            viewHolder.setText(R.id.tv_load_time, String.format("%1$s月%2$s日 +", (startDate.getMonth() + 1), startDate.getDate()) + order.getToleranceDays() + "天装货");
          } else {
            viewHolder.setText(R.id.tv_load_time, String.format("%1$s月%2$s日装货", (startDate.getMonth() + 1), startDate.getDate()));
          }
        } catch (Exception e) {
          viewHolder.setText(R.id.tv_load_time, "");
        }

        // The mark is made visible first because a recycled row may have hidden it. Roles "1", "2"
        // and "3" each pick an icon, and any other value or null hides it again.
        ImageView iv_mark = viewHolder.getView(R.id.iv_mark);
        iv_mark.setVisibility(View.VISIBLE);
        if (order.getRoleNum() != null) {
          if (order.getRoleNum().equals("1")) {
            iv_mark.setImageResource(R.mipmap.individual_ship_mark);
          } else if (order.getRoleNum().equals("2")) {
            iv_mark.setImageResource(R.mipmap.ship_captain_mark);
          } else if (order.getRoleNum().equals("3")) {
            iv_mark.setImageResource(R.mipmap.agent_mark);
          } else {
            iv_mark.setVisibility(View.GONE);
          }
        } else {
          iv_mark.setVisibility(View.GONE);
        }

        viewHolder.setText(R.id.tv_loadAddress, order.getLoadAddress());
        viewHolder.setText(R.id.tv_unloadAddress, order.getUnloadAddress());

        // Null and empty amounts both hide tv_amount and view_amount together, so the two always
        // share one visibility.
        if (order.getAmount() != null) {
          if (!order.getAmount().equals("")) {
            viewHolder.getView(R.id.tv_amount).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.view_amount).setVisibility(View.VISIBLE);
            viewHolder.setText(R.id.tv_amount, order.getAmount());
          } else {
            viewHolder.getView(R.id.tv_amount).setVisibility(View.GONE);
            viewHolder.getView(R.id.view_amount).setVisibility(View.GONE);
          }
        } else {
          viewHolder.getView(R.id.tv_amount).setVisibility(View.GONE);
          viewHolder.getView(R.id.view_amount).setVisibility(View.GONE);
        }

        // Source types longer than eight characters are cut to the first eight plus "...", so a
        // ten-character value shows as eight characters and an ellipsis. A null value is passed to
        // setText unchanged.
        String mSourceType = order.getSourceType();
        if (mSourceType != null && mSourceType.length() > 8) {
          mSourceType = mSourceType.substring(0, 8) + "...";
        }
        viewHolder.setText(R.id.tv_sort, mSourceType);

        // Monthly orders ("1") show the formatted freight followed by 元. All other orders put the
        // R.string.yuan text in front of it.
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
        if ("1".equals(order.getIsMonthly())) {
          viewHolder.getView(R.id.tv_monthly_type).setVisibility(View.VISIBLE);
        } else {
          viewHolder.getView(R.id.tv_monthly_type).setVisibility(View.GONE);
        }

        if ("1".equals(order.getIsTon())) {
          viewHolder.getView(R.id.iv_batch_type).setVisibility(View.VISIBLE);
        } else {
          viewHolder.getView(R.id.iv_batch_type).setVisibility(View.GONE);
        }
        // The listener is set on every bind and closes over this row's order, so a recycled row
        // copies the number of the order it currently shows.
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
    // The filters are copied into a fresh map, so the paging keys and request tag added below
    // never land in searchParams itself. Each page therefore starts from the original filters.
    HashMap<String, String> paramMap = new HashMap<>();
    if (searchParams != null && searchParams.getParams() != null) {
      paramMap = new HashMap<>(searchParams.getParams());
    }
    paramMap.put("pageSize", String.valueOf(pageSize));
    paramMap.put("pageNo", String.valueOf(pageIndex));
    // Page 1 never carries orderMaxId, so a reload from the first page does not send an id kept
    // from an earlier load.
    if (pageIndex > 1 && !TextUtils.isEmpty(orderMaxId)) {
      paramMap.put("orderMaxId", orderMaxId);
    }
    pageTag = String.valueOf(System.currentTimeMillis());
    paramMap.put(AppKeys.clientReqIdKey, pageTag);
    OkHttpUtils.post().url(ApiUrls.orderListUrl).params(CommonParams.addCommonParams(paramMap)).build().execute(new UpdateCallback<CommonResponse<OrderData>>(this, context) {
      @Override
      public void onError(Call call, Exception e, int id) {
      }

      @Override
      public void onResponse(CommonResponse<OrderData> response, int id) {
        response.toString();
        if (!response.isSecretOk()) {
          try {
            // Tags of equal length compare digit by digit. A reply tagged "1000" that arrives
            // after a newer request tagged "2000" compares below it and is dropped, leaving the
            // newer page to fill the list.
            if (response.getClientReqId().compareTo(pageTag) < 0) {// 过期回包
              return;
            } else {
              OrderData data = response.getData();
              // A reply with no data or no list is ignored without calling onDataLoaded. An empty
              // list is still passed on.
              if (data != null && data.getOrderList() != null) {
                if (data.getOrderList().size() > 0) {
                  orderMaxId = data.getOrderList().get(0).getOrderId();
                }
                onDataLoaded(data.getOrderList());
              }
            }
          } catch (Exception e) {
            // Any exception here, such as a null client id, still calls onDataLoaded, passing null.
            onDataLoaded(null);
          }
        }
      }
    });

  }
}
