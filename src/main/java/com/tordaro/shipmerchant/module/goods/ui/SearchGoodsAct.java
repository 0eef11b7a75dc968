/*
 * Screen that collects goods search filters and hands them to the search result screen. Values
 * chosen through address screens, picker dialogs, event-bus messages and a date picker are held in
 * the public fields and shown in the matching views. onbtn_nextViewClicked then re-reads the dates
 * and the publisher name from the views, copies every filled-in value into a SearchGoodsEvent and
 * starts SearchGoodResultAct with it. initToolbar must run before any date field is tapped,
 * because it builds the shared time picker. clickRightTextView resets the form.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.entity.BaseEvent;
import com.tordaro.shipmerchant.common.entity.EventType;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.module.address.entity.Address;
import com.tordaro.shipmerchant.module.address.ui.ChooseAddressAct;
import com.tordaro.shipmerchant.module.goods.entity.SearchGoodsEvent;
import com.tordaro.shipmerchant.module.goods.entity.SourceTypeEvent;
import com.tordaro.shipmerchant.module.goods.others.GoodSourceDialog;
import com.tordaro.shipmerchant.module.goods.others.PickerDialog;
import com.tordaro.shipmerchant.module.order.ui.SearchGoodResultAct;

import api.ShipDictionary;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * 搜索货源信息，基本结果输入界面
 */

public class SearchGoodsAct extends BaseActivity {

  @BindView(R.id.rl_name)
  RelativeLayout rlName; // 发布人
  @BindView(R.id.et_create_name)
  EditText etCreateName;

  @BindView(R.id.rl_load_address)
  RelativeLayout rlLoadAddress; // 装货地
  @BindView(R.id.tv_load_flag)
  TextView tvLoadFlag;
  @BindView(R.id.tv_load_address)
  TextView tvLoadAddress;
  @BindView(R.id.iv_address_arrow)
  ImageView ivAddressArrow;

  @BindView(R.id.rl_unload_address)
  RelativeLayout rlUnloadAddress; // 卸货地
  @BindView(R.id.tv_unload_flag)
  TextView tvUnloadFlag;
  @BindView(R.id.tv_unload_address)
  TextView tvUnloadAddress;
  @BindView(R.id.iv_unload_address_arrow)
  ImageView ivUnloadAddressArrow;

  @BindView(R.id.rl_car_type)
  RelativeLayout rlCarType; // 船舶类型
  @BindView(R.id.tv_car_type)
  TextView tvCarType;
  @BindView(R.id.iv_car_type_arrow)
  ImageView ivCarTypeArrow;

  @OnClick(R.id.rl_car_type)
  public void onrl_car_typeViewClicked() {
    // PickerDialog gets the options from ShipDictionary and the EventType.ShipTypes tag, which is
    // the tag onCBLXEvent filters on.
    final List<String> dataList =
        ShipDictionary.shipTypeOptions();
    PickerDialog dialog =
        new PickerDialog(dataList, EventType.ShipTypes, "请选择船舶类型");
    dialog.show(getSupportFragmentManager(), "CBLXDialog");
  }

  @BindView(R.id.rl_source_type)
  RelativeLayout rlSourceType; // 货源类型
  @BindView(R.id.tv_source_type)
  TextView tvSourceType;
  @BindView(R.id.iv_source_type_arrow)
  ImageView ivSourceTypeArrow;

  @OnClick(R.id.rl_source_type)
  public void onrl_source_typeViewClicked() {
    GoodSourceDialog dilog = new GoodSourceDialog();
    // The current source type code is passed under the key "index" only when one is held.
    // Otherwise the dialog gets no arguments.
    if (!TextUtils.isEmpty(sourceTypeCode)) {
      Bundle bundle = new Bundle();
      bundle.putString("index", sourceTypeCode);
      dilog.setArguments(bundle);
    }
    dilog.show(getSupportFragmentManager(), "goodSourceDialog");
  }

  @BindView(R.id.rl_goods_name)
  RelativeLayout rlGoodsName; // 货物名称
  @BindView(R.id.rl_time)
  RelativeLayout rlTime; // 装货日期
  @BindView(R.id.tv_load_date_flag)
  TextView tvLoadDateFlag;

  @BindView(R.id.tv_load_date_start)
  TextView tvLoadDateStart;

  @OnClick(R.id.tv_load_date_start)
  public void ontv_load_date_startViewClicked(View v) {
    // pickedDateType tells the shared picker's callback which range end it is filling. The clicked
    // TextView is passed to show so the callback can write the date into it.
    pickedDateType = "1";
    timePicker.show(v);
  }

  @BindView(R.id.tv_load_date_end)
  TextView tvLoadDateEnd;

  @OnClick(R.id.tv_load_date_end)
  public void ontv_load_date_endViewClicked(View v) {
    pickedDateType = "2";
    timePicker.show(v);
  }

  @BindView(R.id.rl_publishtime)
  RelativeLayout rlPublishtime;// 发布时间
  @BindView(R.id.tv_create_time_flag)
  TextView tvCreateTimeFlag;
  @BindView(R.id.tv_create_time_start)
  TextView tvCreateTimeStart;

  @OnClick(R.id.tv_create_time_start)
  public void ontv_create_time_startViewClicked(View v) {
    // Values "3" and "4" select the publish-date range, which the callback checks against
    // createTimeEnd and createTimeStart.
    pickedDateType = "3";
    timePicker.show(v);
  }

  @BindView(R.id.tv_create_time_end)
  TextView tvCreateTimeEnd;

  @OnClick(R.id.tv_create_time_end)
  public void ontv_create_time_endViewClicked(View v) {
    pickedDateType = "4";
    timePicker.show(v);
  }

  @BindView(R.id.btn_next)
  Button btnNext;

  @BindView(R.id.cb_yjd)
  CheckBox cbYjd;

  @BindView(R.id.cb_jdz)
  CheckBox cbJdz;

  /**
   * Builds the single date picker shared by the four date fields and styles its dialog to slide in
   * at the bottom at full width.
   */
  private void initTimePicker() {
    // The first three setType flags and labels cover year, month and day. This matches the
    // yyyy-MM-dd text the callback writes, and no time of day is picked.
    timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
      @Override
      public void onTimeSelect(Date date, View v) {//选中事件回调
        // In yyyy-MM-dd the fields are fixed-width, zero-padded and ordered year, month, day, so a
        // plain string compareTo orders dates correctly. For two dates in the same year the month
        // digits decide, and "09" sorts before "10" because '0' < '1'.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String time = simpleDateFormat.format(date);
        // Only one of the four blocks matches, since pickedDateType holds a single value. A start
        // later than the held end, or an end earlier than the held start, shows a toast and
        // returns before the view is updated, so the field keeps its old text. An equal date is
        // accepted, and with no opposite bound any date is accepted.
        if ("3".equals(pickedDateType)) {// 发布日期开始
          if (TextUtils.isEmpty(createTimeEnd)) {
            createTimeStart = time;
          } else if (time.compareTo(createTimeEnd) > 0) {
            showToast("发布日期的开始日期应小于或等于结束日期");
            return;
          } else {
            createTimeStart = time;
          }
        }
        if ("4".equals(pickedDateType)) {// 发布日期结束
          if (TextUtils.isEmpty(createTimeStart)) {
            createTimeEnd = time;
          } else if (time.compareTo(createTimeStart) < 0) {
            showToast("发布日期的结束日期应大于或等于开始日期");
            return;
          } else {
            createTimeEnd = time;
          }
        }
        if ("1".equals(pickedDateType)) {// 装货日期开始
          if (TextUtils.isEmpty(loadDateEnd)) {
            loadDateStart = time;
          } else if (time.compareTo(loadDateEnd) > 0) {
            showToast("装货日期的开始日期应小于于或等于结束日期");
            return;
          } else {
            loadDateStart = time;
          }
        }
        if ("2".equals(pickedDateType)) {// 装货日期结束
          if (TextUtils.isEmpty(loadDateStart)) {
            loadDateEnd = time;
          } else if (time.compareTo(loadDateStart) < 0) {
            showToast("装货日期的结束日期应大于或等于开始日期");
            return;
          } else {
            loadDateEnd = time;
          }
        }
        ((TextView) v).setText(simpleDateFormat.format(date));
      }
    }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
      @Override
      public void onTimeSelectChanged(Date date) {
      }
    })
        .setType(new boolean[] { true, true, true, false, false, false })
        .setLabel("年", "月", "日", "", "", "").isDialog(true)
        .build();

    Dialog mDialog = timePicker.getDialog();

    if (mDialog != null) {

      // Full width, content height and bottom gravity with zero side margins make the picker span
      // the bottom edge of the screen.
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

      params.leftMargin = 0;
      params.rightMargin = 0;
      timePicker.getDialogContainerLayout().setLayoutParams(params);

      Window dialogWindow = mDialog.getWindow();
      // The slide animation and bottom gravity are applied only when the dialog has a window.
      if (dialogWindow != null) {
        dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);// 修改动画样式
        dialogWindow.setGravity(Gravity.BOTTOM);// 改成Bottom,底部显示
      }
    }
  }

  /**
   * Built by initTimePicker, which runs from initToolbar, and null until then.
   */
  public TimePickerView timePicker;

  /*
  1：装货日期开始
  2：装货日期结束
  3：发布日期开始
  4：发布日期结束
   */
  public String pickedDateType = "";
  // 卸货地点
  public Address unloadAddress;
  /**
   * Taken from the chosen Address in onActivityResult. It reaches the event only together with its
   * Address, because both setters sit inside the same null check.
   */
  public String unloadAddressId;
  // 装货地点
  public Address loadAddress;
  public String loadAddressId;
  // 船舶类型
  public String carTypeName;
  public String carTypeCode;
  // 货源类型
  public String sourceTypeName;
  public String sourceTypeCode;
  // 开始日期
  public String loadDateStart;
  /**
   * The date fields hold yyyy-MM-dd strings set by the picker. onbtn_nextViewClicked overwrites
   * them from the views' text before it builds the event.
   */
  public String loadDateEnd;
  public String createTimeStart;
  public String createTimeEnd;
  public String createName;

  @OnClick(R.id.btn_next)
  public void onbtn_nextViewClicked() {
    // 装货日期
    loadDateStart = tvLoadDateStart.getText().toString();
    // The dates are re-read from the views, so after clickRightTextView they come back as empty
    // strings rather than null. The isEmpty checks below treat both cases the same.
    loadDateEnd = tvLoadDateEnd.getText().toString();
    // 发布时间
    createTimeStart = tvCreateTimeStart.getText().toString();
    createTimeEnd = tvCreateTimeEnd.getText().toString();
    // 发布人
    createName = etCreateName.getText().toString();

    // Each filter is set on the event only when it has a value, so a filter left blank is simply
    // not set.
    SearchGoodsEvent event = new SearchGoodsEvent();
    if (loadAddress != null) {
      event.setLoadaddress(loadAddress);
      event.setLoadId(loadAddressId);
    }
    if (unloadAddress != null) {
      event.setUnLoadaddress(unloadAddress);
      event.setUnloadId(unloadAddressId);
    }
    // Ship type is gated on the code but source type on the name. clickRightTextView nulls both
    // of these, which keeps the cleared choices out of the event.
    if (!TextUtils.isEmpty(carTypeCode)) {
      event.setShipType(carTypeCode);
      event.setShipTypeName(carTypeName);
    }
    if (!TextUtils.isEmpty(sourceTypeName)) {
      event.setSourceType(sourceTypeName);
      event.setSourceIndex(sourceTypeCode);
    }
    if (!TextUtils.isEmpty(loadDateStart)) {
      event.setLoadDateStart(loadDateStart);
    }

    if (!TextUtils.isEmpty(loadDateEnd)) {
      event.setLoadDateEnd(loadDateEnd);
    }
    if (!TextUtils.isEmpty(createTimeStart)) {
      event.setCreateTimeStart(createTimeStart);
    }
    if (!TextUtils.isEmpty(createTimeEnd)) {
      event.setCreateTimeEnd(createTimeEnd);
    }
    if (!TextUtils.isEmpty(createName)) {
      event.setCreateName(createName);
    }
    Bundle bundle = new Bundle();
    bundle.putSerializable("event", event);
    // The event travels serialized in the extras under the key "event".
    ActivityNavigator
        .startForResultWithExtras(this, SearchGoodResultAct.class, bundle, 100);
  }

  /**
   * MAIN thread mode delivers on the UI thread, which the TextView update needs. Code and name are
   * stored together, so the name check in onbtn_nextViewClicked also sends this code.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSourceTypeEvent(SourceTypeEvent event) {
    sourceTypeCode = event.getIndex();
    sourceTypeName = event.getSourceType();
    tvSourceType.setText(sourceTypeName);
  }

  @Override
  public int getLayoutId() {
    return R.layout.act_search_goods;
  }

  @Override
  public CharSequence getTitleText() {
    return "搜索货源";
  }

  @Override
  public void initAdditional() {
    super.initAdditional();
  }

  @Override
  public void initToolbar() {
    super.initToolbar();
    // The picker is built here, so the date click handlers depend on initToolbar having run.
    initTimePicker();
    // Shows again any values already held in the fields, and empty ones leave the layout's text in
    // place. Addresses use text size 13, the same size set after choosing one in onActivityResult.
    if (loadAddress != null) {
      tvLoadAddress.setText(loadAddress.getFullAddress());
      tvLoadAddress.setTextSize(13);
    }
    if (unloadAddress != null) {
      tvUnloadAddress.setText(unloadAddress.getFullAddress());
      tvUnloadAddress.setTextSize(13);
    }
    if (!TextUtils.isEmpty(carTypeName)) {
      tvCarType.setText(carTypeName);
    }
    if (!TextUtils.isEmpty(sourceTypeName)) {
      tvSourceType.setText(sourceTypeName);
    }

    // 装货日期
    if (!TextUtils.isEmpty(loadDateStart)) {
      tvLoadDateStart.setText(loadDateStart);
    }
    if (!TextUtils.isEmpty(loadDateEnd)) {
      tvLoadDateEnd.setText(loadDateEnd);
    }
    if (!TextUtils.isEmpty(createTimeStart)) {
      tvCreateTimeStart.setText(createTimeStart);
    }
    if (!TextUtils.isEmpty(createTimeEnd)) {
      tvCreateTimeEnd.setText(createTimeEnd);
    }
    if (!TextUtils.isEmpty(createName)) {
      etCreateName.setText(createName);
    }

    // Makes the right text view visible with the clear label. clickRightTextView below resets the
    // form.
    rightTextView.setText("清空");
    rightTextView.setVisibility(View.VISIBLE);
  }

  @OnClick(R.id.rl_load_address)
  public void onrl_load_addressViewClicked() {
    // Request code 100 marks the load address, and onActivityResult tells the two address picks
    // apart by this code.
    ActivityNavigator
        .startForResult(this, ChooseAddressAct.class, 100);
  }

  @OnClick(R.id.rl_unload_address)
  public void onrl_unload_addressViewClicked() {
    // Request code 101 marks the unload address.
    ActivityNavigator.startForResult(
        this, ChooseAddressAct.class, 101);
  }

  /**
   * Restores empty text and placeholder hints. The Address objects, carTypeCode and
   * sourceTypeName are nulled because those four gate what onbtn_nextViewClicked puts into the
   * event; sourceTypeCode and the held dates are nulled so the dialogs and pickers start empty.
   */
  @Override
  public void clickRightTextView(View v) {
    etCreateName.setText("");
    tvCarType.setText("");
    tvCarType.setHint("请选择");
    tvSourceType.setText("");
    tvSourceType.setHint("请选择");
    tvLoadDateStart.setText("");
    tvLoadDateStart.setHint("开始日期");
    tvLoadDateEnd.setText("");
    tvLoadDateEnd.setHint("结束日期");
    tvCreateTimeStart.setText("");
    tvCreateTimeStart.setHint("开始日期");
    tvCreateTimeEnd.setText("");
    tvCreateTimeEnd.setHint("结束日期");
    tvLoadAddress.setText("");
    tvLoadAddress.setHint("请选择");
    tvUnloadAddress.setText("");
    tvUnloadAddress.setHint("请选择");
    loadAddress = null;
    unloadAddress = null;
    carTypeCode = null;
    sourceTypeName = null;
    sourceTypeCode = null;
    loadDateStart = null;
    loadDateEnd = null;
    createTimeStart = null;
    createTimeEnd = null;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Results other than RESULT_OK change nothing here. The chosen Address comes back in the
    // "address" extra, and its id is kept alongside it for the event.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == 100) {// 装货地
        loadAddress = (Address) data.getSerializableExtra("address");
        tvLoadAddress.setText(loadAddress.getFullAddress());
        tvLoadAddress.setTextSize(13);
        loadAddressId = loadAddress.getAddressId();
      }
      if (requestCode == 101) {// 卸货地
        unloadAddress = (Address) data.getSerializableExtra("address");
        tvUnloadAddress.setText(unloadAddress.getFullAddress());
        tvUnloadAddress.setTextSize(13);
        unloadAddressId = unloadAddress.getAddressId();
      }
    }
    // super is still called for every result, whatever its code.
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCBLXEvent(BaseEvent event) {
    // BaseEvent may carry other types, so anything not tagged ShipTypes is ignored.
    EventType type = event.getType();
    if (!EventType.ShipTypes.equals(type)) {
      return;
    }
    String data = event.getData();
    // The display name is kept as given, and the code comes from the fixed name-to-code chain
    // below; for example "散货船" yields "5". A name that is not in the chain leaves carTypeCode at
    // its previous value, while carTypeName and the view still change.
    carTypeName = data;
    if ("散货船".equals(data)) {
      carTypeCode = "5";
    } else if ("普通货船".equals(data)) {
      carTypeCode = "1";
    } else if ("集装箱船".equals(data)) {
      carTypeCode = "2";
    } else if ("滚装船".equals(data)) {
      carTypeCode = "3";
    } else if ("载驳货船".equals(data)) {
      carTypeCode = "4";
    } else if ("兼用船".equals(data)) {
      carTypeCode = "6";
    } else if ("自卸船".equals(data)) {
      carTypeCode = "8";
    } else if ("多用途船".equals(data)) {
      carTypeCode = "9";
    } else if ("干货船".equals(data)) {
      carTypeCode = "10";
    } else if ("密封罐船".equals(data)) {
      carTypeCode = "12";
    } else if ("自卸砂船".equals(data)) {
      carTypeCode = "13";
    } else if ("集散两用船".equals(data)) {
      carTypeCode = "14";
    } else if ("运散水泥船".equals(data)) {
      carTypeCode = "15";
    } else if ("不限".equals(data)) {
      carTypeCode = "0";
    } else if ("其他".equals(data)) {
      carTypeCode = "7";
    }

    tvCarType.setText(data);
  }
}
