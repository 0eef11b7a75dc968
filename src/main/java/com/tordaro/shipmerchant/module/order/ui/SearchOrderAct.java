/*
 * Builds a waybill search form and hands the chosen filters to SearchOrderResultAct. Criteria
 * arrive from several places: ChooseAddressAct results for the load and unload addresses, one
 * shared date picker for four date fields, EventBus events from the status and sort picker
 * dialogs, and a creator spinner filled from a user-list request. All of them land in the
 * activity's public string fields, which the clear action resets and the submit button copies into
 * a parameter map. initToolbar must run before any date click, because it builds the picker that
 * every date field uses.
 */
package com.tordaro.shipmerchant.module.order.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.entity.BaseEvent;
import com.tordaro.shipmerchant.common.entity.EventType;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.module.address.entity.Address;
import com.tordaro.shipmerchant.module.address.ui.ChooseAddressAct;
import com.tordaro.shipmerchant.module.goods.others.PickerDialog;
import com.tordaro.shipmerchant.module.order.entity.OrderStatusEvent;
import com.tordaro.shipmerchant.module.order.entity.SearchOrderHashMap;
import com.tordaro.shipmerchant.module.order.entity.UserData;
import com.tordaro.shipmerchant.module.order.entity.UserDetail;
import com.tordaro.shipmerchant.module.order.other.OrderStatusDialog;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.widget.spinner.NiceSpinner;

import api.ApiUrls;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchOrderAct extends BaseActivity {

    /**
     * These codes tell the shared picker which date field it is editing; each date click stores
     * one of them in timeField before showing the picker.
     */
    public final String flagLoadStart = "1";//装货日期的开始日期
    public final String flagLoadEnd = "2";//装货日期的结束日期
    public final String flagPayStart = "3";//付款日期的开始日期
    public final String flagPayEnd = "4";//付款日期的结束日期

    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_address_arrow)
    ImageView ivAddressArrow;
    @BindView(R.id.tv_load_address)
    TextView tvLoadAddress;
    @BindView(R.id.rl_load_address)
    RelativeLayout rlLoadAddress;
    @BindView(R.id.tv_unload_address)
    TextView tvUnloadAddress;
    @BindView(R.id.rl_unload_address)
    RelativeLayout rlUnloadAddress;

    /**
     * A single picker instance serves all four date fields, so its callback relies on timeField to
     * route the chosen date.
     */
    public TimePickerView timePicker;
    @BindView(R.id.tv_load_flag)
    TextView tvLoadFlag;
    @BindView(R.id.tv_load_time_start)
    TextView tvLoadTimeStart;
    @BindView(R.id.tv_load_time_end)
    TextView tvLoadTimeEnd;
    @BindView(R.id.rl_oder_no)
    RelativeLayout rlOderNo;
    @BindView(R.id.et_order_no)
    EditText etOrderNo;
    @BindView(R.id.iv_unload_address_arrow)
    ImageView ivUnloadAddressArrow;
    @BindView(R.id.tv_unload_flag)
    TextView tvUnloadFlag;
    @BindView(R.id.tv_pay_time_start)
    TextView tvPayTimeStart;
    @BindView(R.id.tv_pay_time_end)
    TextView tvPayTimeEnd;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.nice_spinner)
    NiceSpinner niceSpinner;
    @BindView(R.id.tv_sort_subject)
    TextView tvSortSubject;
    @BindView(R.id.tv_sort_type)
    TextView tvSortType;
    @BindView(R.id.rl_goods_name)
    RelativeLayout rlGoodsName;
    @BindView(R.id.et_driver_name)
    EditText etDriverName;

    /**
     * Both addresses come back from ChooseAddressAct in onActivityResult; only their ids are sent
     * with the search.
     */
    public Address unloadAddress;
    public Address loadAddress;

    /**
     * When timeField matches none of the four codes, a selection skips validation and only sets
     * the clicked view's text.
     */
    public String timeField = "";
    /**
     * Dates are kept as yyyy-MM-dd strings, so comparing them as strings gives chronological
     * order. Zero padding makes "09" sort before "10" as text.
     */
    public String loadTimeStart, loadTimeEnd;
    public String payTimeStart, payTimeEnd;
    public String orderNo;
    public String driverName;
    /**
     * sortSubject is "1" for the load-date label and "2" otherwise; sortType is "1" for descending
     * and "2" otherwise, both set in onCBLXEvent.
     */
    public String sortSubject;
    public String sortType;
    /**
     * Holds the user id of the chosen spinner entry, or "" when the blank first entry is picked or
     * the form is cleared.
     */
    public String creator;


    /**
     * These labels are both the picker options shown to the user and the strings onCBLXEvent
     * compares against to map a choice back to a code.
     */
    public final String loadDateLabel = "装货日期";//装货日期
    public final String payDateLabel = "付款日期";//付款日期
    public final String sortAscLabel = "升序";//升序
    public final String sortDescLabel = "降序";//降序

    /**
     * Set to "2" only when the status flag is "1"; otherwise it is empty.
     */
    public String state;
    /**
     * Starts as "0", is replaced by the value of each OrderStatusEvent, and returns to "0" when
     * the form is cleared.
     */
    public String flag = "0";
    public String loadAddressId;
    public String unloadAddressId;
    /**
     * Spinner position p maps to userList index p - 1, because position 0 is a blank entry.
     */
    public List<UserDetail> userList;//创建者集合

    @Override
    public CharSequence getTitleText() {
        return "搜索运单";
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_search_order;
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
    }


    @Override
    public void initToolbar() {
        super.initToolbar();
        // The creator request is asynchronous, so the spinner stays empty until its response
        // arrives.
        loadCreators();
        showTimePicker();
        rightTextView.setText("清空");
        rightTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void clickRightTextView(View view) {
        tvLoadTimeStart.setText("");
        tvLoadTimeEnd.setText("");
        tvPayTimeStart.setText("");
        tvPayTimeEnd.setText("");
        etOrderNo.setText("");
        etDriverName.setText("");
        niceSpinner.setSelectedIndex(0);
        creator = "";
        flag = "0";
        tvStatus.setText("");
        tvStatus.setHint("请选择");
        loadAddressId = "";
        tvLoadAddress.setText("");
        tvLoadAddress.setHint("请选择");
        unloadAddressId = "";
        loadAddress = null;
        tvUnloadAddress.setText("");
        tvUnloadAddress.setHint("请选择");
        unloadAddress = null;
        loadTimeStart = "";
        loadTimeEnd = "";
        payTimeStart = "";
        payTimeEnd = "";
        sortSubject = "";
        sortType = "";
        tvSortSubject.setText("排序主题");
        tvSortType.setText("排序方式");
        state = "";
    }

    private void showTimePicker() {
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {//选中事件回调
                // A zero-padded day format is what makes the compareTo checks below work as date
                // comparisons.
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                String tempTime = sdf1.format(date);
                // The same rule applies to each range: when the other end is still empty, the date
                // is accepted; otherwise an out-of-order date shows a toast and returns before the
                // field or the view changes. Equal start and end pass, because compareTo gives 0.
                if (SearchOrderAct.this.flagLoadStart.equals(timeField)) {
                    if (TextUtils.isEmpty(loadTimeEnd)) {
                        loadTimeStart = tempTime;
                    } else {
                        //起始日期应小于或等于结束日期
                        if (tempTime.compareTo(loadTimeEnd) > 0) {
                            showToast("装货日期的开始日期应小于或等于结束日期");
                            return;
                        }
                        loadTimeStart = tempTime;
                    }
                } else if (SearchOrderAct.this.flagLoadEnd.equals(timeField)) {
                    if (TextUtils.isEmpty(loadTimeStart)) {
                        loadTimeEnd = tempTime;
                    } else {
                        //结束日期应大于或等于开始日期
                        if (tempTime.compareTo(loadTimeStart) < 0) {
                            showToast("装货日期的结束日期应大于或等于开始日期");
                            return;
                        }
                        loadTimeEnd = tempTime;
                    }
                } else if (SearchOrderAct.this.flagPayStart.equals(timeField)) {
                    if (TextUtils.isEmpty(payTimeEnd)) {
                        payTimeStart = tempTime;
                    } else {
                        //起始日期应小于或等于结束日期
                        if (tempTime.compareTo(payTimeEnd) > 0) {
                            showToast("发布日期的开始日期应小于或等于结束日期");
                            return;
                        }
                        payTimeStart = tempTime;
                    }
                } else if (SearchOrderAct.this.flagPayEnd.equals(timeField)) {
                    if (TextUtils.isEmpty(payTimeStart)) {
                        payTimeEnd = tempTime;
                    } else {
                        //结束日期应大于或等于开始日期
                        if (tempTime.compareTo(payTimeStart) < 0) {
                            showToast("发布日期的结束日期应大于或等于开始日期");
                            return;
                        }
                        payTimeEnd = tempTime;
                    }
                }
                ((TextView) view).setText(tempTime);
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {//选中事件改变回调
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isDialog(true)
                .build();
        // In dialog mode, the container is stretched to full width and pinned to the bottom with a
        // slide animation, so the picker appears as a bottom sheet.
        Dialog mDialog = timePicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    @OnClick(R.id.tv_sort_subject)
    public void ontv_sort_subjectViewClicked() {
        // The choice is not returned here: PickerDialog posts it as a BaseEvent of type
        // OrderSortSubject, which onCBLXEvent handles.
        ArrayList<String> orderTypes = new ArrayList<>(Arrays.asList(loadDateLabel, payDateLabel));
        PickerDialog cblxDialog = new PickerDialog(orderTypes, EventType.OrderSortSubject, "请选择排序主题");
        cblxDialog.show(getSupportFragmentManager(), "CBLXDialog");
    }

    @OnClick(R.id.tv_sort_type)
    public void ontv_sort_typeViewClicked() {
        ArrayList<String> orderTypes2 = new ArrayList<>(Arrays.asList(sortDescLabel, sortAscLabel));
        PickerDialog cblxDialog2 = new PickerDialog(orderTypes2, EventType.OrderSortType, "请选择排序方式");
        cblxDialog2.show(getSupportFragmentManager(), "CBLXDialog");
    }

    @OnClick(R.id.btn_next)
    public void onbtn_nextViewClicked() {
        // The XOR rejects the search when exactly one of subject and type is set; both empty or
        // both set are allowed.
        if (TextUtils.isEmpty(sortSubject) ^ TextUtils.isEmpty(sortType)) {
            showToast("排序主题和排序方式必须同时选择");
            return;
        }
        // Pay dates are re-read from their views, while load dates come from the fields; the
        // picker callback updates field and view together, so both hold the same value.
        payTimeStart = tvPayTimeStart.getText().toString();
        payTimeEnd = tvPayTimeEnd.getText().toString();
        orderNo = etOrderNo.getText().toString();
        driverName = etDriverName.getText().toString();

        niceSpinner.getSelectedIndex();
        // Keys are the server's parameter names. A field that was never set or cleared, such as
        // creator before any spinner choice, goes into the map as null.
        HashMap<String, String> params = new HashMap<>();
        params.put("flag", flag);
        params.put("loadId", loadAddressId);
        params.put("unloadId", unloadAddressId);
        params.put("loadingTimeStr", loadTimeStart);
        params.put("loadingTimeEnd", loadTimeEnd);
        params.put("payTimeStart", payTimeStart);
        params.put("payTimeEnd", payTimeEnd);
        params.put("sortSubject", sortSubject);
        params.put("sortType", sortType);
        params.put("code", orderNo);
        params.put("driverString", driverName);
        params.put("creator", creator);
        params.put("state", state);
        // The map is wrapped so it can travel as a Serializable under the key "param" for
        // SearchOrderResultAct.
        SearchOrderHashMap hashMap = new SearchOrderHashMap();
        hashMap.params = params;

        Bundle bundle = new Bundle();
        bundle.putSerializable("param", hashMap);
        ActivityNavigator.startActivity(context, SearchOrderResultAct.class,
                bundle);
    }

    @OnClick(R.id.rl_status)
    public void onrl_statusViewClicked() {
        // The selected status comes back as an OrderStatusEvent to payOrderStatusEvent.
        new OrderStatusDialog().show(getSupportFragmentManager(), "orderStatusDialog");
    }

    @OnClick(R.id.rl_load_address)
    public void onrl_load_addressViewClicked() {
        // Request codes 100 (load) and 101 (unload) let onActivityResult tell the two address
        // pickers apart, since both open the same activity.
        ActivityNavigator.startActivityForResult(this, ChooseAddressAct.class, 100);
    }

    @OnClick(R.id.rl_unload_address)
    public void onrl_unload_addressViewClicked() {
        ActivityNavigator.startActivityForResult(this, ChooseAddressAct.class, 101);
    }

    @OnClick(R.id.tv_load_time_start)
    public void ontv_load_time_startViewClicked(View v) {
        // timeField must be set before show so the selection callback validates against the right
        // range.
        timeField = SearchOrderAct.this.flagLoadStart;
        timePicker.show(v);
    }

    @OnClick(R.id.tv_load_time_end)
    public void ontv_load_time_endViewClicked(View v) {
        timeField = SearchOrderAct.this.flagLoadEnd;
        timePicker.show(v);
    }

    @OnClick(R.id.tv_pay_time_start)
    public void ontv_pay_time_startViewClicked(View v) {
        timeField = SearchOrderAct.this.flagPayStart;
        timePicker.show(v);
    }

    @OnClick(R.id.tv_pay_time_end)
    public void ontv_pay_time_endViewClicked(View v) {
        timeField = SearchOrderAct.this.flagPayEnd;
        timePicker.show(v);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payOrderStatusEvent(OrderStatusEvent event) {
        // Example: an event value of "1" stores flag "1" and state "2"; any other value keeps only
        // the flag and clears state. The label shown is the event's unit text.
        flag = event.getVal();
        if ("1".equals(flag)) {
            state="2";
        } else {
            state="";
        }
        tvStatus.setText(event.getUnit());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCBLXEvent(BaseEvent baseEvent) {
        if (EventType.OrderSortSubject.equals(baseEvent.getType())) {
            // Any label other than the load-date label becomes "2", and any label other than
            // descending becomes "2" for the type; events of other types are ignored.
            sortSubject = baseEvent.getData().equals(loadDateLabel) ? "1" : "2";
            tvSortSubject.setText(baseEvent.getData());
        } else if (EventType.OrderSortType.equals(baseEvent.getType())) {
            sortType = baseEvent.getData().equals(sortDescLabel) ? "1" : "2";
            tvSortType.setText(baseEvent.getData());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled, and data is expected to carry a Serializable
        // Address under "address". The smaller 13sp text leaves room for the full address.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                loadAddress = (Address) data.getSerializableExtra("address");
                tvLoadAddress.setText(loadAddress.getFullAddress());
                tvLoadAddress.setTextSize(13.0f);
                loadAddressId = loadAddress.getAddressId();
            }
            if (requestCode == 101) {
                unloadAddress = (Address) data.getSerializableExtra("address");
                tvUnloadAddress.setText(unloadAddress.getFullAddress());
                tvUnloadAddress.setTextSize(13.0f);
                unloadAddressId = unloadAddress.getAddressId();
            }
        }
        // The superclass is still called for every result, after this activity has handled its own
        // request codes.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void loadCreators() {
        HashMap<String, String> params = new HashMap<>();
        // Asks for the first page with a size of 1000, so the whole creator list is fetched in one
        // call.
        params.put("pageNo", "1");
        params.put("pageSize", "1000");
        OkHttpUtils
                .post()
                .url(ApiUrls.userListUrl)
                .params(params)
                .build()
                .execute(new UpdateCallback<CommonResponse<UserData>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(CommonResponse<UserData> response, int id) {
                        response.toString();
                        // The spinner is filled only when isSecretOk() returns false and the
                        // payload's state equals "1", ignoring case.
                        if (!response.isSecretOk()) {
                            UserData userData = response.getData();
                            if (userData != null && "1".equalsIgnoreCase(userData.getState())) {
                                List<String> dataSet = new ArrayList<>();
                                userList = userData.getUserList();
                                // The blank first entry stands for "no creator" and shifts every
                                // user down one position.
                                dataSet.add("");
                                if (userList != null && userList.size() > 0) {
                                    for (UserDetail user : userList) {
                                        dataSet.add(user.getName());
                                    }
                                }
                                // The listener is attached on each successful response, once the
                                // data source is in place.
                                niceSpinner.attachDataSource(dataSet);
                                niceSpinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        if (position != 0) {
                                            if (userList != null && userList.size() > 0) {
                                                // Example: position 3 selects userList.get(2), the
                                                // third user.
                                                creator = userList.get(position - 1).getUserId();
                                            }
                                        } else {
                                            creator = "";
                                            niceSpinner.setHint("请选择发布人");
                                        }
                                    }
                                });


                            }
                        }
                    }
                });
    }

}
