/*
 * Loads one material-trade listing by id and shows it read-only, then lets the user switch to an
 * edit mode and either resubmit the edited listing or stop publishing it. initAdditional reads the
 * listing item from the intent and calls requestGoodsDetail, whose callback stores goodsDetail and
 * runs fillViews to fill the views and copy the attachments into imageList. The edit action
 * enables the fields and swaps the grid to an ImageGridAdapter over imageList. Images picked or
 * shot come back through onActivityResult to uploadImage, which appends to imageList. submitUpdate
 * then posts the fields with tradeType and priceUnit. goodsDetail, imageList, tradeType and
 * priceUnit are shared by these steps, so editing has to wait for the detail load.
 */
package com.tordaro.shipmerchant.module.main.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.FileUtils;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.MediaConstants;
import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;
import com.tordaro.shipmerchant.common.utils.ToastUtils;
import com.tordaro.shipmerchant.common.utils.UploadUtils;
import com.tordaro.shipmerchant.module.main.entity.GoodsDetailData;
import com.tordaro.shipmerchant.module.main.entity.GoodsTrdeItem;
import com.tordaro.shipmerchant.module.main.entity.PubAttachmentsVO;
import com.tordaro.shipmerchant.module.main.others.AttachmentAdapter;
import com.tordaro.shipmerchant.module.main.others.ImageGridAdapter;
import com.tordaro.shipmerchant.module.user.entity.Upload;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.widget.CustomDialog;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.tencent.mmkv.MMKV;

import api.ApiUrls;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import com.jakewharton.rxbinding4.view.RxView;

import okhttp3.Call;

import utils.UriUtils;

/**
 * Screen that runs in two modes on one layout: a read-only preview set up by disableEditing and
 * initImagePreview, and an edit mode set up by enableEditing and initImageGrid; reloadGoodsState
 * returns it to the preview.
 */
public class GoodsTradeUpdateAct extends BaseActivity {

    @BindView(R.id.tv_goodspub_state)
    TextView tv_goodspub_state;
    @BindView(R.id.tv_goodspub_con)
    TextView tv_goodspub_con;
    @BindView(R.id.tv_goodspub_phone)
    TextView tv_goodspub_phone;

    @BindView(R.id.ll_goodspub_type)
    LinearLayout ll_goodspub_type;
    @BindView(R.id.tv_goodspub_type)
    TextView tv_goodspub_type;
    @BindView(R.id.et_goodspub_site)
    EditText et_goodspub_site;
    @BindView(R.id.et_goodspub_time)
    EditText et_goodspub_time;

    @BindView(R.id.et_goodspub_name)
    EditText et_goodspub_name;
    @BindView(R.id.et_goodspub_sku)
    EditText et_goodspub_sku;
    @BindView(R.id.et_goodspub_price)
    EditText et_goodspub_price;
    @BindView(R.id.tv_goodspub_price)
    TextView tv_goodspub_price;
    @BindView(R.id.et_goodspub_not)
    EditText et_goodspub_not;

    @BindView(R.id.iv_goodspub_type)
    ImageView iv_goodspub_type;
    @BindView(R.id.tv_goodspub_site)
    TextView tv_goodspub_site;
    @BindView(R.id.iv_goodspub_price)
    ImageView iv_goodspub_price;
    @BindView(R.id.gv_images)
    GridView gv_images;

    @BindView(R.id.ll_goodspub_btnpub)
    LinearLayout ll_goodspub_btnpub;
    @BindView(R.id.ll_goodspub_pub)
    LinearLayout ll_goodspub_pub;
    @BindView(R.id.ll_goodspub_upload)
    LinearLayout ll_goodspub_upload;
    @BindView(R.id.btn_goodspub_pub)
    Button btn_goodspub_pub;
    @BindView(R.id.btn_goodspub_stoppub)
    Button btn_goodspub_stoppub;

    /**
     * Built only by initTimePicker, which runs from clickRightTextView; the time field stays
     * disabled until that same call enables it, so the picker exists by the time the field can be
     * tapped.
     */
    public TimePickerView timePicker;
    public String title = "物资交易发布";
    /**
     * Serializable extra "goodsTrdeItem"; only its id is used, and that id is copied into goodsId.
     */
    public GoodsTrdeItem goodsItem;

    /**
     * Stays null until the detail request succeeds; clickRightTextView and submitUpdate both
     * depend on it being set.
     */
    public GoodsDetailData goodsDetail;
    public AttachmentAdapter attachmentAdapter;

    /**
     * The dialogs pre-check their radios and submitUpdate maps values to codes by comparing
     * against these exact literals, so the defaults and the values set in fillViews must match one
     * of them.
     */
    public String tradeType = "供应";
    public String priceUnit = "元/吨";
    public String description = "";
    public String contactPhone = "";
    /**
     * Each entry holds "local_uri" for display and "storagePaths" for submission; fillViews fills
     * it from the server attachments, uploadImage appends to it, and ImageGridAdapter renders it.
     */
    public List<HashMap<String, Object>> imageList = new ArrayList<>();
    public ImageGridAdapter imageAdapter;

    /**
     * onActivityResult handles just the first three codes (camera, gallery, crop); any other
     * request code falls through the switch to the base class.
     */
    public static final int REQUEST_CAMERA = 100;
    public static final int REQUEST_PHOTO = 101;
    public static final int REQUEST_CROP = 102;
    public static final int REQUEST_RESERVED = 103;
    public static final int REQUEST_RESERVED_2 = 104;

    /**
     * Sent as "id" by requestGoodsDetail, submitUpdate and stopPublish; it stays empty if the
     * intent carried no item.
     */
    public String goodsId = "";
    /**
     * Replaced wholesale by fillViews with the server's list; the preview adapter and its click
     * handler read from it.
     */
    public List<PubAttachmentsVO> attachments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.act_goodstradeupdate;
    }

    @Override
    public CharSequence getTitleText() {
        return title;
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        // Without the extra, or with a null item, no request is made, goodsDetail stays null and
        // the edit action does nothing.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("goodsTrdeItem")) {
            goodsItem = (GoodsTrdeItem) getIntent().getExtras().getSerializable("goodsTrdeItem");
            if (goodsItem != null) {
                goodsId = goodsItem.getId();
                requestGoodsDetail();
            }
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // The right toolbar text acts as the edit button; its taps arrive in clickRightTextView.
        rightTextView.setText("编辑");
        rightTextView.setVisibility(View.VISIBLE);

        // The screen starts in preview mode, with an AttachmentAdapter on the grid and every field
        // disabled, before any data has arrived.
        initImagePreview();
        disableEditing();

        // Both areas open the same camera-or-gallery popup; the subscriptions go through RxView,
        // so each tap is delivered as a Unit to the handler methods.
        RxView.clicks(findViewById(R.id.rel_goodspub_up)).subscribe(this::onUpClicked);
        RxView.clicks(findViewById(R.id.rel_goodspub_add)).subscribe(this::onAddClicked);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch ends in uploadImage, and the image only appears in the grid once the upload
        // succeeds. A result that is not RESULT_OK does nothing.
        switch (requestCode) {
            case REQUEST_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    Uri originalUri = data.getData();
                    String imagePath = FileUtils.getFilePath(GoodsTradeUpdateAct.this, originalUri);
                    uploadImage(imagePath);
                }
                break;
            case REQUEST_CAMERA:
                if (resultCode == Activity.RESULT_OK) {
                    // For the camera, the image path is not read from the returned intent; it is
                    // read back from MMKV under MEDIA_FILE_PATH_KEY, and an empty value skips the
                    // upload.
                    String imagePath = MMKV.defaultMMKV().decodeString(MediaConstants.MEDIA_FILE_PATH_KEY);
                    if (!TextUtils.isEmpty(imagePath)) {
                        File file = new File(imagePath);
                        Uri originalUri = Uri.fromFile(file);
                        String picPath = FileUtils.getFilePath(GoodsTradeUpdateAct.this, originalUri);
                        uploadImage(picPath);
                    }
                }
                break;
            case REQUEST_CROP:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    // A crop result with no data Uri returns early, so super.onActivityResult is
                    // skipped for that case.
                    if (uri == null) {
                        return;
                    }
                    String cropImagePath = FileUtils.getFilePath(GoodsTradeUpdateAct.this,
                            uri);
                    uploadImage(cropImagePath);
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Posts the listing id together with CommonParams.addCommonParams; the callback is tied to
     * this activity through UpdateCallback's constructor.
     */
    private void requestGoodsDetail() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", goodsId);
        OkHttpUtils.post().url(ApiUrls.tradeingMaterialDetailUrl).params(CommonParams.addCommonParams(paramsMap)).build().execute(
                new UpdateCallback<CommonResponse<GoodsDetailData>>(this) {
                    @Override
                    public void onResponse(CommonResponse<GoodsDetailData> response, int id) {
                        response.toString();

                        // When isSecretOk() is true the callback returns before reading data, so
                        // the views keep whatever they showed before.
                        if (response.isSecretOk()) {
                            return;
                        }

                        goodsDetail = response.getData();
                        if (goodsDetail != null) {
                            fillViews();
                        }
                    }

                    // Failures are ignored here: no toast appears, and goodsDetail keeps its
                    // previous value, which is null on the first load.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * Copies the detail into the views and into the state that the dialogs and submitUpdate read
     * later. Calling it again, as reloadGoodsState does, overwrites any unsaved edits.
     */
    private void fillViews() {
        String state = goodsDetail.getStateVal();
        String stateAlias = goodsDetail.getStateAlias();
        String contacts = goodsDetail.getCreator();
        String avatar = goodsDetail.getCreatorImgUrl();
        String phone = goodsDetail.getTelephone();
        String materialName = goodsDetail.getMaterialName();
        String tradeTypeCode = goodsDetail.getTradeType();
        String tradeTypeValue = goodsDetail.getTradeTypeVal();
        String spec = goodsDetail.getDescription();
        String money = goodsDetail.getOriginalPrice();
        String moneyUnit = goodsDetail.getOriginalUnit();
        String address = goodsDetail.getLocale();
        String termOfValidity = goodsDetail.getTermOfValidity();
        String remark = goodsDetail.getRemark();

        // Seeds the dialog state from the server: tradeType and priceUnit get the display strings,
        // so the radio pre-checks and the code mapping in submitUpdate work only if the server
        // returns one of the literal values.
        tradeType = tradeTypeValue;
        priceUnit = moneyUnit;
        description = contacts;
        contactPhone = phone;

        // imageList is cleared and rebuilt, so a reload drops uploads that were never submitted,
        // and resubmitting without changes sends back the same storage paths.
        attachments = goodsDetail.getPubAttachmentsVOs();
        imageList.clear();
        for (PubAttachmentsVO attachments : attachments) {
            HashMap<String, Object> image = new HashMap<>();
            String storagePathUrl = attachments.getStoragePathUrl();
            image.put("local_uri", UriUtils.getLocalUri(storagePathUrl));
            image.put("storagePaths", attachments.getStoragePath());
            imageList.add(image);
        }

        // A stateAlias of "20" shows the button row with only the stop button. Any other state
        // hides the whole row until edit mode shows it again.
        if (TextUtils.equals("20", stateAlias)) {
            ll_goodspub_btnpub.setVisibility(View.VISIBLE);
            btn_goodspub_stoppub.setVisibility(View.VISIBLE);
            ll_goodspub_pub.setVisibility(View.GONE);
        } else {
            ll_goodspub_btnpub.setVisibility(View.GONE);
        }

        tv_goodspub_state.setText("(" + state + ")");
        tv_goodspub_con.setText(contacts);
        tv_goodspub_phone.setText(phone);
        tv_goodspub_type.setText(tradeTypeValue);
        et_goodspub_site.setText(address);
        et_goodspub_time.setText(termOfValidity);
        et_goodspub_name.setText(materialName);
        et_goodspub_sku.setText(spec);
        et_goodspub_price.setText(money);
        tv_goodspub_price.setText(moneyUnit);
        et_goodspub_not.setText(remark);

        // Code "0" labels the address as a supply site and "1" as a delivery site; any other code
        // leaves the label as it was.
        if (TextUtils.equals("0", tradeTypeCode)) {
            tv_goodspub_site.setText("供应地点");
        } else if (TextUtils.equals("1", tradeTypeCode)) {
            tv_goodspub_site.setText("送货地点");
        }

        // Replaces the preview adapter with one over the new attachments; the click listener set
        // in initImagePreview stays and reads from this adapter.
        attachmentAdapter = new AttachmentAdapter(this, attachments);
        gv_images.setAdapter(attachmentAdapter);
    }

    @Override
    public void clickRightTextView(View view) {
        // Editing needs the loaded record (submitUpdate reads it), so it waits for the detail.
        if (goodsDetail == null) {
            return;
        }
        // The order matters: initImageGrid swaps the grid to the editable image list and replaces
        // the preview click listener, and initTimePicker builds the picker the now-enabled time
        // field needs.
        enableEditing();
        initImageGrid();
        initTimePicker();
        initTextLimit();
    }

    @OnClick(R.id.et_goodspub_time)
    public void clickMapAddress() {
        // Passing the field as the view makes the picker hand it back as v in onTimeSelect, which
        // is how the chosen date reaches this EditText.
        timePicker.show(et_goodspub_time);
    }

    private void initTextLimit() {
        // Caps the remark at 200 characters. Pasting 250 characters resets the text to the first
        // 200, puts the cursor at the end, and the nested callback sees length 200, so it stops.
        et_goodspub_not.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editStart = s.toString();
                if (editStart.length() > 200) {
                    et_goodspub_not.setText(editStart.substring(0, 200));
                    et_goodspub_not.requestFocus();
                    et_goodspub_not.setSelection(et_goodspub_not.getText().length());
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initImageGrid() {
        // Edit mode shows imageList, which already holds the server attachments from fillViews, so
        // existing images stay in the list unless removed.
        imageAdapter = new ImageGridAdapter(this, imageList);
        gv_images.setAdapter(imageAdapter);

        gv_images.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                //点击最后一个（最后一个为添加按钮）
                int totalCount = parent.getCount();
                // At most five images. With 4 in imageList a tap on the last cell opens the source
                // popup; with 5 it only shows a toast. Taps on the other cells do nothing.
                if (position == totalCount - 1) {
                    if (imageList.size() < 5) {
                        showImageSourcePopup();
                    } else {
                        ToastUtils.showToast(getApplicationContext(), "限制五张内");
                    }
                }
            }
        });
    }

    private void initTimePicker() {
        // Year, month and day only; the date is written as yyyy-MM-dd, so for example 2 March of a
        // given year becomes that year followed by -03-02.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String strNewTime = formatter.format(date);
                String currentTime = formatter.format(new Date());
                // v is the view passed to show(), the time EditText.
                TextView etText = (TextView) v;
                etText.setText(formatter.format(date));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "") //设置空字符串以隐藏单位提示   hide label
                .isDialog(true)//是否显示为对话框样式 激活回弹动画效果
                .build();

        //修改动画样式
        Dialog mDialog = timePicker.getDialog();
        // The dialog is non-null because of isDialog(true); its container is stretched to full
        // width and pinned to the bottom with a slide animation.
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

    private void onUpClicked(Unit unit) throws Throwable {
        showImageSourcePopup();
    }

    private void onAddClicked(Unit unit) throws Throwable {
        showImageSourcePopup();
    }

    @OnClick(R.id.ll_goodspub_type)
    public void onll_goodspub_typeViewClicked() {
        showTypeDialog();
    }

    @OnClick(R.id.tv_goodspub_price)
    public void ontv_goodspub_priceViewClicked() {
        showPriceDialog();
    }

    private void showPriceDialog() {
        final Dialog bottomDialog = new Dialog(this);
        // Captured before any radio change so that cancel can restore it.
        final String prevUnit = priceUnit;
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_goodspub_price, null);
        final RadioGroup radioGroup = (RadioGroup) contentView.findViewById(R.id.rg_goodspub_price);
        final RadioButton rb_goodspub_type1 = (RadioButton) contentView.findViewById(R.id.rb_goodspub_type1);
        final RadioButton rb_goodspub_type2 = (RadioButton) contentView.findViewById(R.id.rb_goodspub_type2);
        final RadioButton rb_goodspub_type3 = (RadioButton) contentView.findViewById(R.id.rb_goodspub_type3);

        // The radio is pre-checked before the listener is attached, so opening the sheet does not
        // itself reassign priceUnit. A unit matching none of the three leaves every radio
        // unchecked.
        if (TextUtils.equals(priceUnit, "元/吨")) {
            rb_goodspub_type1.setChecked(true);
        } else if (TextUtils.equals(priceUnit, "元/件")) {
            rb_goodspub_type2.setChecked(true);
        } else if (TextUtils.equals(priceUnit, "元/方")) {
            rb_goodspub_type3.setChecked(true);
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // priceUnit changes as soon as a radio is checked. Cancel sets it back to the unit
                // held before the sheet opened.
                if (R.id.rb_goodspub_type1 == checkedId) {
                    priceUnit = "元/吨";
                } else if (R.id.rb_goodspub_type2 == checkedId) {
                    priceUnit = "元/件";
                } else if (R.id.rb_goodspub_type3 == checkedId) {
                    priceUnit = "元/方";
                }
            }
        });

        contentView.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceUnit = prevUnit;
                if (bottomDialog != null && bottomDialog.isShowing()) {
                    bottomDialog.dismiss();
                }
            }
        });

        // Confirm only copies the already-updated priceUnit into the label; the value sent by
        // submitUpdate is priceUnit, not the label text.
        contentView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_goodspub_price.setText(priceUnit);
                if (bottomDialog != null && bottomDialog.isShowing()) {
                    bottomDialog.dismiss();
                }
            }
        });

        bottomDialog.setContentView(contentView);
        // Full-width, bottom-anchored sheet with a transparent background and no decor padding, so
        // the inflated layout sets its own look.
        Window window = bottomDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        //设置弹窗位置
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.YkOptionsMenu);
        bottomDialog.show();
    }

    /**
     * Trade-type bottom sheet. Checking a radio changes tradeType and the site label immediately,
     * and cancel sets them back; confirm only updates the type label.
     */
    private void showTypeDialog() {
        final Dialog bottomDialog = new Dialog(this);
        // Both the type and the current site label are saved so that cancel can undo the immediate
        // changes the radio listener makes.
        final String prevType = tradeType;
        final CharSequence prevSite = tv_goodspub_site.getText();
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_goodspub_type, null);
        final RadioGroup radioGroup = (RadioGroup) contentView.findViewById(R.id.rg_goodspub_type);
        final RadioButton rb_goodspub_type1 = (RadioButton) contentView.findViewById(R.id.rb_goodspub_type1);
        final RadioButton rb_goodspub_type2 = (RadioButton) contentView.findViewById(R.id.rb_goodspub_type2);

        // Pre-checked before the listener is attached, so opening the sheet does not change the
        // site label.
        if (TextUtils.equals(tradeType, "供应")) {
            rb_goodspub_type1.setChecked(true);
        } else if (TextUtils.equals(tradeType, "采购")) {
            rb_goodspub_type2.setChecked(true);
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (R.id.rb_goodspub_type1 == checkedId) { //供应
                    tradeType = "供应";
                    tv_goodspub_site.setText("供应地点");
                } else if (R.id.rb_goodspub_type2 == checkedId) { //采购
                    tradeType = "采购";
                    tv_goodspub_site.setText("送货地点");
                }
            }
        });

        contentView.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tradeType = prevType;
                tv_goodspub_site.setText(prevSite);
                if (bottomDialog != null && bottomDialog.isShowing()) {
                    bottomDialog.dismiss();
                }
            }
        });

        // tradeType and the site label were already set by the listener; confirm only updates the
        // visible type text.
        contentView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_goodspub_type.setText(tradeType);
                if (bottomDialog != null && bottomDialog.isShowing()) {
                    bottomDialog.dismiss();
                }
            }
        });

        bottomDialog.setContentView(contentView);
        Window window = bottomDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        //设置弹窗位置
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.YkOptionsMenu);
        bottomDialog.show();
    }

    private void showImageSourcePopup() {
        // Shared by the grid's add cell and both RxView areas; each call inflates a new popup.
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null);
        final TextView btnCamera = (TextView) contentView.findViewById(R.id.btn_camera);
        final TextView btnPhoto = (TextView) contentView.findViewById(R.id.btn_photo);
        final TextView btnCancel = (TextView) contentView.findViewById(R.id.btn_cancel);

        //创建一个PopuWidow对象
        final PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //设置popupwindow外边可触摸
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        //设置弹窗位置
        View rootview = getWindow().getDecorView();
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);

        // The activity window is dimmed to half opacity while the popup shows, and the dismiss
        // listener restores full opacity, whichever way the popup closes.
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.alpha = 0.5f;
        this.getWindow().setAttributes(wl);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                wl.alpha = 1f;
                getWindow().setAttributes(wl);
            }
        });

        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera opens only after the permission callback reports all permissions
                // granted. A partial grant returns with the popup still open, and a denial shows
                // the permission description as a toast.
                SystemIntentUtils.requestCameraPermission(context, new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        if (!allGranted) {
                            return;
                        }
                        // The result returns to onActivityResult under REQUEST_CAMERA, which reads
                        // the file path from MMKV.
                        SystemIntentUtils.openCamera(((Activity) context), REQUEST_CAMERA);
                        popupWindow.dismiss();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        showToast(SystemIntentUtils.getCameraPermissionDesc(context));
                    }
                });
            }
        });

        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemIntentUtils.requestImagePermission(context, new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        if (!allGranted) {
                            return;
                        }
                        // The result returns under REQUEST_PHOTO, where the data Uri is turned
                        // into a file path and uploaded.
                        SystemIntentUtils.openImagePicker(((Activity) context), REQUEST_PHOTO);
                        popupWindow.dismiss();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        showToast(SystemIntentUtils.getGalleryPermissionDesc(context));
                    }
                });
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Back to preview mode and then a refetch: the preview adapter first shows the attachments
     * held so far, and fillViews refreshes the fields and imageList when the response arrives.
     */
    public final void reloadGoodsState() {
        initImagePreview();
        disableEditing();

        requestGoodsDetail();
    }

    /**
     * Sends the image to ClipImageActivity with type "1"; its result comes back under REQUEST_CROP
     * and is uploaded from the returned Uri. A null Uri launches nothing.
     */
    public void startClipImage(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        /**
         * 开启一个新的activity，在新的activity中去进行图片的剪切
         */
        intent.setClass(GoodsTradeUpdateAct.this, ClipImageActivity.class);
        intent.putExtra("type", "1");
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * Preview-mode grid: AttachmentAdapter over attachments, and a tap opens a full-screen preview
     * of all images.
     */
    public final void initImagePreview() {
        attachmentAdapter = new AttachmentAdapter(this, attachments);
        gv_images.setAdapter(attachmentAdapter);

        gv_images.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Reads the adapter's list at tap time, so it follows the adapter that fillViews
                // most recently installed.
                List<PubAttachmentsVO> attachments = attachmentAdapter.getAttachments();
                ArrayList<ImageInfo> imageUrls = new ArrayList<>();
                for (PubAttachmentsVO attachment : attachments) {
                    ImageInfo imageInfo = new ImageInfo();
                    String storagePathUrl = attachment.getStoragePathUrl();
                    imageInfo.setThumbnailUrl(storagePathUrl);
                    // The thumbnail uses the remote storagePathUrl, while the big image uses the
                    // same URL passed through UriUtils.getLocalUri, the same mapping fillViews
                    // stores as "local_uri".
                    imageInfo.setBigImageUrl(UriUtils.getLocalUri(storagePathUrl));
                    imageUrls.add(imageInfo);
                }
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("IMAGE_INFO", imageUrls);
                bundle.putString("flag", "0");

                Intent intent = new Intent(GoodsTradeUpdateAct.this, ImagePreviewActivity.class);
                intent.putExtras(bundle);
                // The tapped grid position picks the starting page; this holds because the preview
                // list is built in adapter order.
                intent.putExtra("CURRENT_ITEM", position);
                GoodsTradeUpdateAct.this.startActivity(intent);
            }
        });
    }

    /**
     * Disables every editable field and hides the two dropdown arrows and the publish button; the
     * state-dependent button row is left to fillViews.
     */
    public final void disableEditing() {
        ll_goodspub_type.setEnabled(false);
        tv_goodspub_type.setEnabled(false);
        iv_goodspub_type.setVisibility(View.GONE);
        et_goodspub_site.setEnabled(false);
        et_goodspub_time.setEnabled(false);

        et_goodspub_name.setEnabled(false);
        et_goodspub_sku.setEnabled(false);
        et_goodspub_price.setEnabled(false);
        tv_goodspub_price.setEnabled(false);
        iv_goodspub_price.setVisibility(View.GONE);
        et_goodspub_not.setEnabled(false);

        // Only the publish button is hidden; the stop button and the row keep whatever fillViews
        // last set.
        btn_goodspub_pub.setVisibility(View.GONE);
    }

    /**
     * Mirror of disableEditing for the fields.
     */
    public final void enableEditing() {
        ll_goodspub_type.setEnabled(true);
        tv_goodspub_type.setEnabled(true);
        iv_goodspub_type.setVisibility(View.VISIBLE);
        et_goodspub_site.setEnabled(true);
        et_goodspub_time.setEnabled(true);

        et_goodspub_name.setEnabled(true);
        et_goodspub_sku.setEnabled(true);
        et_goodspub_price.setEnabled(true);
        tv_goodspub_price.setEnabled(true);
        iv_goodspub_price.setVisibility(View.VISIBLE);
        et_goodspub_not.setEnabled(true);

        // In edit mode the row always shows publish and cancel, and hides stop, whatever the
        // listing's state.
        ll_goodspub_btnpub.setVisibility(View.VISIBLE);
        btn_goodspub_stoppub.setVisibility(View.GONE);
        ll_goodspub_pub.setVisibility(View.VISIBLE);
        btn_goodspub_pub.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_goodspub_canclepub)
    public void onbtn_goodspub_canclepubViewClicked() {
        reloadGoodsState();
    }

    @OnClick(R.id.btn_goodspub_pub)
    public void onbtn_goodspub_pubViewClicked() {
        showPublishConfirm();
    }

    /**
     * Resubmitting requires confirmation because the message tells the user the edit sends the
     * listing back for review; only the positive button calls submitUpdate.
     */
    public void showPublishConfirm() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("您发布的信息已被修改，需要重新提交审核才能发布，点击“确认”将重新提交审核，否则请取消。");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确认并提交", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //重新发布
                submitUpdate();
            }
        });
        builder.create().show();
    }

    /**
     * Reachable only from the publish button, which enableEditing shows after clickRightTextView
     * has checked goodsDetail and built imageAdapter; both are used without null checks below.
     */
    public void submitUpdate() {
        String dizhi = et_goodspub_site.getText().toString().trim();
        String youxiaoqi = et_goodspub_time.getText().toString().trim();
        String wuzhiname = et_goodspub_name.getText().toString().trim();
        String guige = et_goodspub_sku.getText().toString().trim();
        String money = et_goodspub_price.getText().toString().trim();
        String beizhu = et_goodspub_not.getText().toString().trim();
        //联系人
        String creator = goodsDetail.getCreator();

        HashMap<String, String> paramsHashMap = new HashMap<>();

        // Validation stops at the first empty field and toasts its prompt; for example, an empty
        // address shows only the supply-site prompt, even if the name is also empty.
        if (TextUtils.isEmpty(dizhi)) {
            showToast("填写供应地点");
            return;
        }
        if (TextUtils.isEmpty(youxiaoqi)) {
            showToast("填写有效期");
            return;
        }
        if (TextUtils.isEmpty(wuzhiname)) {
            showToast("填写物质名称");
            return;
        }
        if (TextUtils.isEmpty(guige)) {
            showToast("填写规格");
            return;
        }
        if (TextUtils.isEmpty(money)) {
            showToast("输入金额");
            return;
        }
        // The contact comes from the loaded detail, not from a field, so this check fails only
        // when the server returned no creator.
        if (TextUtils.isEmpty(creator)) {
            showToast("填写联系人");
            return;
        }

        // remark is optional and omitted when blank; an empty remark is not sent as an empty
        // string.
        if (!TextUtils.isEmpty(beizhu)) {
            paramsHashMap.put("remark", beizhu);
        }
        // Display strings map to codes: 供应 to "0", 采购 to "1". A tradeType matching neither sends
        // no tradeType at all, and the same applies to an unknown unit below.
        if (TextUtils.equals("供应", tradeType)) {
            paramsHashMap.put("tradeType", "0");
        } else if (TextUtils.equals("采购", tradeType)) {
            paramsHashMap.put("tradeType", "1");
        }
        if (TextUtils.equals("元/吨", priceUnit)) {
            paramsHashMap.put("unit", "material_price_unit.1");
        } else if (TextUtils.equals("元/件", priceUnit)) {
            paramsHashMap.put("unit", "material_price_unit.2");
        } else if (TextUtils.equals("元/方", priceUnit)) {
            paramsHashMap.put("unit", "material_price_unit.3");
        }

        // Reads the adapter's list, which shares entries with the imageList field because
        // initImageGrid and uploadImage build the adapter from it.
        List<HashMap<String, Object>> imageList = imageAdapter.getImageList();
        String storagePaths = "";
        // Joins the storage paths with commas and no trailing separator: entries "a" and "b" give
        // "a,b". A null path would be added as the text "null".
        if (imageList != null && imageList.size() > 0) {
            for (HashMap<String, Object> image : imageList) {
                if (storagePaths.length() > 0) {
                    storagePaths += ("," + image.get("storagePaths"));
                } else {
                    storagePaths += image.get("storagePaths");
                }
            }
        }
        if (storagePaths.length() > 0) {
            paramsHashMap.put("storagePaths", storagePaths);
        }

        paramsHashMap.put("locale", dizhi);
        paramsHashMap.put("termOfValidity", youxiaoqi);
        paramsHashMap.put("materialName", wuzhiname);
        paramsHashMap.put("description", guige);
        paramsHashMap.put("price", money);
        // Sent as the constant "1" on every resubmission.
        paramsHashMap.put("isPlush", "1");

        paramsHashMap.put("id", goodsId);
        paramsHashMap.put("creator", creator);

        // Success is state "1" in the payload: its info is toasted, RESULT_OK is set and the
        // screen closes. Any other state toasts the info and keeps the edits on screen.
        OkHttpUtils.post().url(ApiUrls.savePushTradeingMaterialUrl).params(CommonParams
                .addCommonParams(paramsHashMap)).build().execute(
                new UpdateCallback<CommonResponse<Commonbase>>(this) {
                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        // When isSecretOk() is true nothing is shown and the screen stays open.
                        if (response.isSecretOk())
                            return;

                        Commonbase result = response.getData();
                        if ("1".equals(result.getState())) {//成功
                            showToast(result.getInfo());
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showToast(result.getInfo());
                        }
                    }

                    // A transport failure shows the exception's text as a toast.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(e.toString());
                    }
                });
    }

    @OnClick(R.id.btn_goodspub_stoppub)
    public void onbtn_goodspub_stoppubViewClicked() {
        showStopPublishConfirm();
    }

    /**
     * Only the positive button calls stopPublish; cancel just closes the dialog.
     */
    public void showStopPublishConfirm() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("停止发布后，该条信息将不再展示在列表中，点击“确认”将停止发布，否则请取消。");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //停止发布
                stopPublish();
            }
        });
        builder.create().show();
    }

    /**
     * Sends only the listing id; the response is handled the same way as in submitUpdate, closing
     * the screen with RESULT_OK when the state is "1".
     */
    public void stopPublish() {
        HashMap<String, String> paramsHashMap = new HashMap<>();
        paramsHashMap.put("id", goodsId);
        OkHttpUtils.post().url(ApiUrls.stopTradeingMaterialUrl).params(CommonParams
                .addCommonParams(paramsHashMap)).build().execute(
                new UpdateCallback<CommonResponse<Commonbase>>(this) {
                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        if (response.isSecretOk())
                            return;

                        Commonbase result = response.getData();
                        if ("1".equals(result.getState())) {//成功
                            showToast(result.getInfo());
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showToast(result.getInfo());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure shows the exception text.
                        showToast(e.toString());
                    }
                });
    }

    /**
     * Uploads one local file; on success the returned display URL and storage path are added to
     * imageList as a new entry.
     */
    public void uploadImage(String imagePath) {
        UploadUtils.uploadFile(imagePath, new UpdateCallback<CommonResponse<Upload>>(this) {
            @Override
            public void onResponse(CommonResponse<Upload> response, int id) {
                // When isSecretOk() is true, or the data is null, the image is dropped without a
                // message.
                if (response.isSecretOk()) {
                    return;
                }
                Upload upload = response.getData();
                if (upload != null) {
                    String path = upload.getImgUrl();
                    String storagePaths = upload.getImgFileUrl();

                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("local_uri", path);
                    map.put("storagePaths", storagePaths);

                    // No count check is made here; the five-image limit is enforced only when the
                    // add cell is tapped.
                    imageList.add(map);

                    // A new ImageGridAdapter is built on each upload instead of updating the old
                    // one, and the new instance is the one submitUpdate later reads.
                    imageAdapter = new ImageGridAdapter(GoodsTradeUpdateAct.this, imageList);
                    gv_images.setAdapter(imageAdapter);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(e.toString());
            }
        });
    }
}
