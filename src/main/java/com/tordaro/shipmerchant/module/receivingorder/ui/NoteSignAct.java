/*
 * Runs the waybill sign-off screen for one order. The screen manages the load and unload voucher
 * images and sends the shipped and received quantities to a pre-receive check, and when that check
 * passes it opens NoteSignConfirmAct. The order comes from the intent extras and every later step
 * reads it, so initToolbar, loadCertificates, saveCertificates and submitReceipt all rely on
 * initAdditional having set it. Taps on the voucher rows first request image permission; the four
 * callback classes then either open a preview or call openPicker. An upload goes through
 * uploadImage and then saveCertificates, and loadCertificates then rebuilds the four voucher lists
 * from the server. Deletions made on the preview page come back through the EventBus handler
 * onMessageEvent.
 */
package com.tordaro.shipmerchant.module.receivingorder.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.DecimalInputFilter;
import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;
import com.tordaro.shipmerchant.common.utils.UploadUtils;
import com.tordaro.shipmerchant.module.main.entity.OrderDetail;
import com.tordaro.shipmerchant.module.my.entity.Rule;
import com.tordaro.shipmerchant.module.receivingorder.entity.NoteSignUrlBean;
import com.tordaro.shipmerchant.module.receivingorder.entity.PreReciverData;
import com.tordaro.shipmerchant.module.user.entity.Upload;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.ninegrid.NoteSignBean;

import api.ApiUrls;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

import com.jakewharton.rxbinding4.view.RxView;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * 运单签收
 */
public class NoteSignAct extends BaseActivity {
    @BindView(4375)
    TextView tvPlanWeight;
    @BindView(4471)
    TextView tvSourceType;
    @BindView(3360)
    ImageView mIvShipment;
    @BindView(4450)
    TextView tv_shipment_type;
    @BindView(4525)
    TextView tv_unload;
    @BindView(3373)
    ImageView mIvUnload;
    @BindView(3296)
    ImageView ivArrow;
    @BindView(4249)
    TextView tvGz;
    @BindView(3173)
    EditText etSfsl;
    @BindView(3192)
    EditText etSssl;
    @BindView(2985)
    Button btnNext;
    @BindView(4425)
    TextView mTvUnload;
    @BindView(3390)
    TextView labelSf;
    @BindView(3391)
    TextView labelSs;
    @BindView(3537)
    LinearLayout mLlUnload;
    @BindView(3509)
    LinearLayout mLlShipment;
    @BindView(3770)
    RelativeLayout rlGz;
    /**
     * 卸货和装货凭证图片地址，逗号分隔
     */
    public String unloadCertUrls = "";
    /**
     * Comma-separated load voucher URLs from the last load. It is "" when there are none, and the
     * preview callback reads that as "open the picker" instead of "show the preview".
     */
    public String loadCertUrls = "";
    /**
     * 要读取的运单数据
     */
    public OrderDetail order;
    public String orderNo = "";
    public String orderWeight = "";
    /**
     * 1 selects the load section and 2 the unload section. openPicker sets it before the picker
     * opens, and uploadImage reads it when the upload answers.
     */
    public int pickType = 0;
    /**
     * 装货凭证、卸货凭证的图片地址和文件地址
     */
    public List<String> loadCertImages = new ArrayList<>();
    public List<String> unloadCertImages = new ArrayList<>();
    public List<String> loadCertFiles = new ArrayList<>();
    public List<String> unloadCertFiles = new ArrayList<>();
    /**
     * Stays null until ChooseCardIssueAct returns a rule; it is passed on to the confirm page as
     * it is.
     */
    public Rule rule = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's views; the view
        // fields stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        // Without extras or an "order" key, order stays null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("order")) {
                order = (OrderDetail) getIntent().getExtras().getSerializable("order");
                if (order != null) {
                    orderNo = order.getRound();
                    orderWeight = order.getToleratePrice();
                    // A tolerance that parses to zero, such as "0.00", is treated as absent and
                    // cleared. Text that fails to parse is kept, because the exception is
                    // swallowed.
                    if (!TextUtils.isEmpty(orderWeight)) {
                        try {
                            if (Double.valueOf(orderWeight) == 0) {
                                orderWeight = "";
                            }
                        } catch (Exception e) {
                        }
                    }
                    // For freight type "2", the shipped quantity is prefilled with the waybill
                    // size and locked against editing.
                    if ("2".equals(order.getFreightType())) {
                        etSfsl.setText(order.getWaybillSize());
                        etSfsl.setEnabled(false);
                        etSfsl.setClickable(false);
                        etSfsl.setFocusable(false);
                    }
                }
            }
        }
        // submitReceipt checks the two-decimal limit again itself, so validation does not depend
        // on these filters alone.
        etSfsl.setFilters(new InputFilter[]{new DecimalInputFilter(2)});
        etSssl.setFilters(new InputFilter[]{new DecimalInputFilter(2)});
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // The plan line appends the order's unit value as stored. The two labels below map it
        // through getUnitName, so unit code "1" shows "吨" in the labels.
        tvPlanWeight.setText(order.getWaybillSize() + order.getUnitName());
        tvSourceType.setText(order.getSourceType());
        labelSf.setText(String.format("实发数量（%1$s）", getUnitName(order.getUnitName())));
        labelSs.setText(String.format("实收数量（%1$s）", getUnitName(order.getUnitName())));
        // A tap on the row or on its thumbnail leads to the same callback, which shows a preview
        // when vouchers exist and opens the picker otherwise.
        RxView.clicks(findViewById(R.id.ll_shipment)).mergeWith(RxView.clicks(findViewById(R.id.iv_shipment)))
                .subscribe(event -> requestShipmentPermission(event));

        // The re-upload link always leads to the picker path, where the five-image cap applies.
        RxView.clicks(findViewById(R.id.tv_zhreupload)).subscribe(
                event -> requestShipmentUploadPermission(event));

        RxView.clicks(findViewById(R.id.ll_unload)).mergeWith(RxView.clicks(findViewById(R.id.iv_unload)))
                .subscribe(event -> requestUnloadPermission(event));

        RxView.clicks(findViewById(R.id.tv_reupload)).subscribe(
                event -> requestUnloadUploadPermission(event));
        // Runs after the click wiring so the voucher rows reflect the server state as soon as the
        // screen opens.
        loadCertificates();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_note_sign;
    }

    @Override
    public CharSequence getTitleText() {
        return "运单签收";
    }

    /**
     * 加载凭证url信息
     */
    public final void loadCertificates() {
        HashMap<String, String> param = new HashMap<>();
        param.put("orderId", order.getOrderId());
        OkHttpUtils.post()
                .url(ApiUrls.receiveOrderListUrl)
                .params(CommonParams.addCommonParams(param))
                .build()
                .execute(new UpdateCallback<CommonResponse<NoteSignUrlBean>>(this) {
                    @Override
                    public void onResponse(CommonResponse<NoteSignUrlBean> response, int id) {
                        response.toString();
                        // The server sends each side as two comma-separated strings, display URLs
                        // and file names, and they are split into aligned lists.
                        NoteSignUrlBean signUrlBean = response.getData();
                        /**
                         * 卸货凭证和装货凭证图片
                         */
                        if (signUrlBean.getUnloadImageUrl() != null && !signUrlBean.getUnloadImageUrl().isEmpty() && signUrlBean.getUnloadImageUrlCopy() != null && !signUrlBean.getUnloadImageUrlCopy().isEmpty()) {
                            unloadCertUrls = signUrlBean.getUnloadImageUrl();
                            /**卸货图片以逗号分隔的url和大图地址*/
                            if (unloadCertImages != null) {
                                unloadCertImages.clear();
                            }
                            if (unloadCertFiles != null) {
                                unloadCertFiles.clear();
                            }
                            // Splitting "a,b" gives two entries; String.split also drops trailing
                            // empty entries, so "a,b," gives the same two.
                            String[] unloadCertUrl = unloadCertUrls.split(",");
                            if (unloadCertUrl != null && unloadCertUrl.length != 0) {
                                for (int i = 0; i < unloadCertUrl.length; i++) {
                                    unloadCertImages.add(unloadCertUrl[i]);
                                }
                            } else {
                                unloadCertImages.add(unloadCertUrls);
                            }
                            String[] unloadCertUrlCopy = signUrlBean.getUnloadImageUrlCopy().split(",");
                            if (unloadCertUrlCopy != null && unloadCertUrlCopy.length != 0) {
                                for (int i = 0; i < unloadCertUrlCopy.length; i++) {
                                    unloadCertFiles.add(unloadCertUrlCopy[i]);
                                }
                            } else {
                                unloadCertFiles.add(signUrlBean.getUnloadImageUrlCopy());
                            }

                            // The thumbnail shows the last URL and the title shows the count, so
                            // three URLs give "卸货凭证(3张）". The empty-state prompt row is hidden.
                            Glide.with(context)
                                    .load(unloadCertImages.get(unloadCertImages.size() - 1))
                                    .into(mIvUnload);
                            mLlUnload.setVisibility(View.GONE);
                            tv_unload.setText("卸货凭证(" + unloadCertImages.size() + "张）");

                        } else {
                            if (unloadCertImages != null) {
                                unloadCertImages.clear();
                            }
                            if (unloadCertFiles != null) {
                                unloadCertFiles.clear();
                            }
                            // Loading an empty model resets the thumbnail. Setting unloadCertUrls
                            // to "" then makes the next tap open the picker instead of the
                            // preview.
                            Glide.with(context)
                                    .load("")
                                    .into(mIvUnload);
                            mLlUnload.setVisibility(View.VISIBLE);
                            unloadCertUrls = "";
                            tv_unload.setText("卸货凭证");
                        }
                        // The load side follows the same rules as the unload side, applied to the
                        // load fields and views.
                        if (signUrlBean.getLoadImageUrl() != null && !signUrlBean.getLoadImageUrl().isEmpty() && signUrlBean.getLoadImageUrlCopy() != null && !signUrlBean.getLoadImageUrlCopy().isEmpty()) {
                            loadCertUrls = signUrlBean.getLoadImageUrl();
                            /**装货图片以逗号分隔的url和大图地址*/
                            if (loadCertImages != null) {
                                loadCertImages.clear();
                            }
                            if (loadCertFiles != null) {
                                loadCertFiles.clear();
                            }
                            String[] loadCertUrl = loadCertUrls.split(",");
                            if (loadCertUrl != null && loadCertUrl.length != 0) {
                                for (int i = 0; i < loadCertUrl.length; i++) {
                                    loadCertImages.add(loadCertUrl[i]);
                                }
                            } else {
                                loadCertImages.add(loadCertUrls);
                            }
                            String[] loadCertUrlCopy = signUrlBean.getLoadImageUrlCopy().split(",");
                            if (loadCertUrlCopy != null && loadCertUrlCopy.length != 0) {
                                for (int i = 0; i < loadCertUrlCopy.length; i++) {
                                    loadCertFiles.add(loadCertUrlCopy[i]);
                                }
                            } else {
                                loadCertFiles.add(signUrlBean.getLoadImageUrlCopy());
                            }

                            Glide.with(context)
                                    .load(loadCertImages.get(loadCertImages.size() - 1))
                                    .into(mIvShipment);
                            mLlShipment.setVisibility(View.GONE);
                            tv_shipment_type.setText("装货凭证（" + loadCertImages.size() + "张）");
                        } else {
                            if (loadCertImages != null) {
                                loadCertImages.clear();
                            }
                            if (loadCertFiles != null) {
                                loadCertFiles.clear();
                            }
                            Glide.with(context)
                                    .load("")
                                    .into(mIvShipment);
                            mLlShipment.setVisibility(View.VISIBLE);
                            loadCertUrls = "";
                            tv_shipment_type.setText("装货凭证");
                        }
                    }

                    // A failed load leaves the lists and views as they were.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * Compares the raw IEEE 754 bit patterns as longs. For non-negative values this matches
     * numeric order, so (30.5, 30.0) gives 1 and equal values give 0.
     */
    public int compareDouble(double a, double b) {
        return Double.doubleToLongBits(a) > Double.doubleToLongBits(b) ? 1 : Double.doubleToLongBits(a) == Double.doubleToLongBits(b) ? 0 : -1;
    }

    /**
     * Removes the voucher shown at url from both lists: the shown URLs and, at the same position,
     * the stored file names. Nothing is removed if url is not shown.
     */
    static void removeCertificate(List<String> urls, List<String> names, String url) {
        int index = urls.indexOf(url);
        if (index >= 0) {
            urls.remove(index);
            // The bounds check stops a shorter names list from throwing. Because indexOf finds
            // only the first match, a duplicated URL loses only its first copy.
            if (index < names.size()) names.remove(index);
        }
    }

    /**
     * Returns the first run that starts and ends with a digit, e.g. "30.5吨" gives "30.5". One digit
     * is enough, so "5吨" gives "5"; text without digits gives null.
     */
    public String extractNumber(String inputString) {
        // Group 1 holds the number, so the spaces matched around it are dropped from the result.
        String pattern = "\\s*(\\d(?:[\\.\\d]*\\d)?)\\s*";
        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(inputString);
        if (m.find()) {
            return m.group(1);
        } else {
            return null;
        }
    }

    /**
     * 提交数据到下一步编辑信息
     */
    public void submitReceipt() {
        /**实发*/
        String shippedText;
        /**实收*/
        String receivedText;
        // When the order amount contains no digits, amount stays null and the check against the
        // ordered quantity is skipped.
        String amountText = extractNumber(order.getAmount());
        Double amount = amountText != null ? Double.valueOf(amountText) : null;
        // The shipped quantity is checked in this order: empty, not numeric, more than two
        // decimals, above the ordered amount, not positive. The first failure shows a toast and
        // stops the submit.
        shippedText = etSfsl.getText().toString().trim();
        if (TextUtils.isEmpty(shippedText)) {
            showToast("请填写实发数量");
            return;
        } else {
            Double dbSf;
            try {
                dbSf = Double.valueOf(shippedText);
            } catch (Exception e) {
                showToast("实发数量只能输入数字");
                return;
            }
            // Counts the digits after the point: "12.345" has the point at 2, so 6 - 2 - 1 = 3,
            // which is over 2 and rejected.
            if (shippedText.contains(".")) {
                int point = shippedText.indexOf(".");
                int length = shippedText.length() - point - 1;
                if (length > 2) {
                    showToast("实发数量最多两位小数");
                    return;
                }
            }
            // With an ordered amount of 30 and a shipped quantity of 30.5, compareDouble(30, 30.5)
            // returns -1 and the submit is rejected.
            if (amount != null && compareDouble(amount, dbSf) < 0) {
                showToast("实发数量应小于或等于下单数量");
                return;
            }
            // Zero or a negative value gets the same "please fill in" toast as an empty field.
            if (dbSf <= 0) {
                showToast("请填写实发数量");
                return;
            }
        }
        receivedText = etSssl.getText().toString().trim();
        if (TextUtils.isEmpty(receivedText)) {
            showToast("请填写实收数量");
            return;
        } else {
            Double received;
            try {
                received = Double.valueOf(receivedText);
            } catch (Exception e) {
                showToast("实收数量只能输入数字");
                return;
            }
            if (receivedText.contains(".")) {
                int point = receivedText.indexOf(".");
                int length = receivedText.length() - point - 1;
                if (length > 2) {
                    showToast("实收数量最多两位小数");
                    return;
                }
            }
            // The received quantity may not exceed the shipped one: 30 shipped and 31 received is
            // rejected.
            if (compareDouble((Double.valueOf(shippedText) != null ? Double.valueOf(shippedText) : 0.0d), received) < 0) {
                showToast("实收数量应小于或等于实发数量");
                return;
            }
            if (received <= 0) {
                showToast("请填写实收数量");
                return;
            }
        }
        // The trimmed text is sent exactly as typed, not the parsed double, so "30.50" goes out as
        // "30.50".
        HashMap<String, String> param = new HashMap<>();
        param.put("orderId", order.getOrderId());
        param.put("loadWeight", shippedText);
        param.put("unloadWeight", receivedText);
        String finalShippedText = shippedText;
        String finalReceivedText = receivedText;
        OkHttpUtils.post()
                .url(ApiUrls.preReceiveOrderUrl)
                .params(CommonParams.addCommonParams(param))
                .build()
                .execute(new UpdateCallback<CommonResponse<PreReciverData>>(NoteSignAct.this) {
                    @Override
                    public void onResponse(CommonResponse<PreReciverData> response, int id) {
                        response.toString();
                        if (response.isSecretOk()) {
                        } else {
                            PreReciverData preReciverData = response.getData();
                            // State "1" moves on to the confirm page; any other state shows the
                            // server's info text and the user stays on this screen.
                            if ("1".equals(preReciverData.getState())) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("preReciverData", preReciverData);
                                /**装货凭证、卸货凭证的图片地址和文件地址**/
                                bundle.putSerializable("mImageZhData", (Serializable) loadCertImages);
                                bundle.putSerializable("mImageXhData", (Serializable) unloadCertImages);
                                bundle.putSerializable("mImageFileZhData", (Serializable) loadCertFiles);
                                bundle.putSerializable("mImageFileXhData", (Serializable) unloadCertFiles);
                                bundle.putSerializable("order", order);
                                bundle.putSerializable("rule", rule);
                                // The quantities go on with the mapped unit word, so "30.5" with
                                // unit code "1" becomes "30.5吨".
                                bundle.putString("sf", finalShippedText + getUnitName(order.getUnitName()));
                                bundle.putString("ss", finalReceivedText + getUnitName(order.getUnitName()));
                                bundle.putString("isMonthly", order.getIsMonthly());
                                bundle.putString("bankName",order.getBizBankName());

                                ActivityNavigator.start(context, NoteSignConfirmAct.class, bundle);

                            } else {
                                showToast(preReciverData.info);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("请求失败，请稍后重试");
                    }
                });

    }

    /**
     * Maps unit codes "1" to "5" to their unit words. A null value or the literal text "null"
     * gives "", and any other value is returned unchanged, so "箱" stays "箱".
     */
    public String getUnitName(String unitCode) {
        if (unitCode == null || "null".equalsIgnoreCase(unitCode)) {
            return "";
        }
        if ("1".equalsIgnoreCase(unitCode)) {
            return "吨";
        } else if ("2".equalsIgnoreCase(unitCode)) {
            return "米";
        } else if ("3".equalsIgnoreCase(unitCode)) {
            return "方";
        } else if ("4".equalsIgnoreCase(unitCode)) {
            return "柜";
        } else if ("5".equalsIgnoreCase(unitCode)) {
            return "件";
        }
        return unitCode;
    }

    @OnClick(2985)
    public void onbtn_nextViewClicked() {
        submitReceipt();
    }

    @OnClick(3770)
    public void onrl_gzViewClicked() {
        // Request code 100 is what onActivityResult matches to pick up the chosen rule.
        ActivityNavigator.startForResult(this, ChooseCardIssueAct.class, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (100 == requestCode && resultCode == RESULT_OK) {
            // rule takes whatever value comes back, but the label changes only when that value is
            // non-null.
            Rule chosenRule = (Rule) data.getSerializableExtra("rule");
            rule = chosenRule;
            if (chosenRule != null) {
                tvGz.setText(chosenRule.getRuleName());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each of these four handlers only requests image permission; the callback it passes decides
     * what happens once permission is granted.
     */
    private void requestShipmentPermission(Unit event) throws Throwable {
        SystemIntentUtils.requestImagePermission(context, new ShipmentPreviewPermissionCallback(NoteSignAct.this));
    }

    private void requestShipmentUploadPermission(Unit event) throws Throwable {
        SystemIntentUtils.requestImagePermission(context, new ShipmentUploadPermissionCallback(NoteSignAct.this));
    }

    private void requestUnloadPermission(Unit event) throws Throwable {
        SystemIntentUtils.requestImagePermission(context, new UnloadPreviewPermissionCallback(NoteSignAct.this));
    }

    public final void requestUnloadUploadPermission(Unit event) throws Throwable {
        SystemIntentUtils.requestImagePermission(context, new UnloadUploadPermissionCallback(NoteSignAct.this));
    }

    /**
     * 开启图片选择
     */
    public final void openPicker(int type) {
        // pickType has to be set before the picker opens, because uploadImage reads it only when
        // the upload answers.
        pickType = type;
        UploadUtils.selectImage(NoteSignAct.this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                if (!result.isEmpty()) {
                    // Only the first selected item is uploaded, even when several are returned.
                    String path = result.get(0).getRealPath();
                    uploadImage(path);
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 上传图片
     */
    public void uploadImage(String path) {
        UploadUtils.upload(path, new UpdateCallback<CommonResponse<Upload>>(NoteSignAct.this) {

            @Override
            public void onResponse(CommonResponse<Upload> response, int id) {
                if (response.isSecretOk()) {
                    return;
                }
                Upload upload = response.getData();
                if (upload != null) {
                    // Type 2 files the new image under unload and anything else files it under
                    // load. The image URL and the file name are appended together so the two lists
                    // stay aligned.
                    if (pickType == 2) {  //卸货凭证
                        unloadCertImages.add(upload.getImgUrl());
                        unloadCertFiles.add(upload.getImgFileUrl());
                        // The whole unload list is saved at once under type "5"; load uses type
                        // "4". The same codes appear in the preview bundles and in onMessageEvent.
                        saveCertificates("5");
                    } else { //装货凭证
                        loadCertImages.add(upload.getImgUrl());
                        loadCertFiles.add(upload.getImgFileUrl());
                        saveCertificates("4");
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * 保存凭证
     */
    public void saveCertificates(String type) {
        // Joins the file names with commas and no trailing comma, so ["a","b","c"] gives "a,b,c".
        // An empty list or an unknown type gives "", which is sent as it is.
        String mUrlList = "";
        if (type.equals("4")) {
            for (int i = 0; i < loadCertFiles.size(); i++) {
                if (i == loadCertFiles.size() - 1) {
                    mUrlList = mUrlList + loadCertFiles.get(i);
                } else {
                    mUrlList = mUrlList + loadCertFiles.get(i) + ",";
                }
            }
        } else if (type.equals("5")) {
            for (int i = 0; i < unloadCertFiles.size(); i++) {
                if (i == unloadCertFiles.size() - 1) {
                    mUrlList = mUrlList + unloadCertFiles.get(i);
                } else {
                    mUrlList = mUrlList + unloadCertFiles.get(i) + ",";
                }
            }
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("orderId", order.getOrderId());
        param.put("type", type);
        param.put("merImgUrl", mUrlList);
        OkHttpUtils.post().url(ApiUrls.updateMerImageUrl).params(CommonParams.addCommonParams(param)).build().execute(new UpdateCallback<CommonResponse<Commonbase>>(NoteSignAct.this) {
            @Override
            public void onResponse(CommonResponse<Commonbase> response, int id) {
                response.toString();
                if (response.isSecretOk()) {
                    return;
                }
                try {
                    // Reloading resyncs the lists and views with what the server stored.
                    loadCertificates();
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("凭证保存失败，请重试");
                // A failed save still reloads, so the lists fall back to the server state and drop
                // the local add or removal.
                loadCertificates();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NoteSignBean myText) {
        // Only events tagged page "1" are handled, which is the tag both preview callbacks put in
        // their bundles.
        if (!myText.getPage().equals("1")) {
            return;
        }
        // Type "4" removes from the load lists and any other type from the unload lists. The save
        // that follows reloads the screen from the server.
        if (myText.getType().equals("4")) {
            removeCertificate(loadCertImages, loadCertFiles, myText.getUrl());
        } else {
            removeCertificate(unloadCertImages, unloadCertFiles, myText.getUrl());
        }
        saveCertificates(myText.getType());
    }
}
