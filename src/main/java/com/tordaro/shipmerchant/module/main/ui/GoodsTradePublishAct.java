/*
 * Builds and sends a goods trade listing: the form is filled in by hand, by two bottom dialogs
 * that set tradeType and priceUnit, and by a date picker, then publishGoods validates the fields
 * and posts them. Photos take a separate path: the source popup starts the camera or gallery,
 * onActivityResult turns the result into a file path, uploadImage sends it, and the returned
 * server path is stored in imageItems for publishGoods to join. tradeType and priceUnit are shared
 * by the dialogs, the labels and publishGoods. initToolbar creates timePicker and imageAdapter, so
 * the date click, the grid and publishGoods depend on it having run first.
 */
package com.tordaro.shipmerchant.module.main.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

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
import com.tordaro.shipmerchant.module.main.others.ImageGridAdapter;
import com.tordaro.shipmerchant.module.user.entity.Upload;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.tencent.mmkv.MMKV;

import api.ApiUrls;

import app.prefs.PrefStore;
import app.store.DatabaseManager;

import androidx.annotation.NonNull;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import com.jakewharton.rxbinding4.view.RxView;

import okhttp3.Call;

/**
 * 物资交易发布
 */
public class GoodsTradePublishAct extends BaseActivity {
    @BindView(R.id.tv_goodspub_type)
    TextView tv_goodspub_type;
    /**
     * Label above the site field; showTradeTypeDialog rewrites it together with the hint of
     * et_goodspub_site whenever the trade type changes.
     */
    @BindView(R.id.tv_goodspub_site)
    TextView tv_goodspub_site;
    /**
     * Gets its text only from timePicker, in yyyy-MM-dd form; clicking it opens the picker through
     * clickMapAddress.
     */
    @BindView(R.id.et_goodspub_time)
    EditText et_goodspub_time;
    @BindView(R.id.et_goodspub_name)
    EditText et_goodspub_name;
    @BindView(R.id.et_goodspub_sku)
    EditText et_goodspub_sku;
    @BindView(R.id.tv_goodspub_price)
    TextView tv_goodspub_price;
    @BindView(R.id.et_goodspub_price)
    EditText et_goodspub_price;
    /**
     * Optional remark, cut to at most 200 characters by addNoteLengthWatcher and sent only when
     * non-empty.
     */
    @BindView(R.id.et_goodspub_not)
    EditText et_goodspub_not;
    @BindView(R.id.et_goodspub_site)
    EditText et_goodspub_site;
    /**
     * Contact name, sent as "creator"; initToolbar locks it when the merchant record already holds
     * a name.
     */
    @BindView(R.id.et_goodspub_con)
    EditText et_goodspub_con;
    @BindView(R.id.tv_goodspub_phone)
    TextView tv_goodspub_phone;
    /**
     * Image grid; only a tap on its last position reacts, opening the image source popup.
     */
    @BindView(R.id.gv_images)
    GridView gv_images;
    @BindView(R.id.ll_goodspub_type)
    LinearLayout ll_goodspub_type;
    @BindView(R.id.ll_goodspub_upload)
    LinearLayout ll_goodspub_upload;
    // 相机拍摄
    public static final int REQUEST_CAMERA = 100;
    // 从相册选择
    public static final int REQUEST_GALLERY = 101;
    // 裁剪图片
    public static final int REQUEST_CROP = 102;
    public static final int REQUEST_CODE_SPARE_103 = 103;
    public static final int REQUEST_CODE_SPARE_104 = 104;
    /**
     * Rebuilt by uploadImage after each upload; publishGoods reads the list to send through
     * getImageList.
     */
    public ImageGridAdapter imageAdapter;
    /**
     * Each entry is a map with "local_uri" and "storagePaths"; its size is checked against the
     * limit of five in the grid click listener.
     */
    public List<HashMap<String, Object>> imageItems = new ArrayList<>();
    public TimePickerView timePicker;
    public String titleText = "物资交易发布";
    /**
     * Holds either "供应" or "采购"; publishGoods maps these to "0" and "1" and also uses them to
     * choose the empty-site message.
     */
    public String tradeType = "供应";
    /**
     * Holds one of "元/吨", "元/件" or "元/方", which publishGoods maps to material_price_unit.1, .2 and
     * .3.
     */
    public String priceUnit = "元/吨";
    /**
     * Filled in initToolbar from the merchant record and the stored user name.
     */
    public String contactName = "";
    public String phoneNumber = "";

    @OnClick(R.id.ll_goodspub_type)
    public void onll_goodspub_typerViewClicked() {
        showTradeTypeDialog();
    }

    @OnClick(R.id.tv_goodspub_price)
    public void ontv_goodspub_priceViewClicked() {
        showPriceUnitDialog();
    }

    @OnClick(R.id.btn_goodspub_pub)
    public void onbtn_goodspub_pubViewClicked() {
        publishGoods();
    }

    /**
     * The EditText passed to show() comes back as the View argument of onTimeSelect, which is why
     * that callback can cast it to TextView and write the date into it.
     */
    @OnClick(R.id.et_goodspub_time)
    public void clickMapAddress() {
        timePicker.show(et_goodspub_time);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_goodstradepublish;
    }

    @Override
    public CharSequence getTitleText() {
        return titleText;
    }

    @Override
    public void initAdditional() {
        super.initAdditional();

    }

    @Override
    public void initToolbar() {
        // Runs the base toolbar setup before hiding the right text view, since rightTextView is
        // used here.
        super.initToolbar();
        rightTextView.setVisibility(View.GONE);
        // Shows the default type and unit, so the labels match the fields before any dialog is
        // opened.
        tv_goodspub_type.setText(tradeType);
        tv_goodspub_price.setText(priceUnit);
        // An empty name leaves the contact field editable so the user can type one; a stored name
        // is shown and the field is made non-focusable so it can't be changed.
        contactName = DatabaseManager.getInstance().queryMerchantInfo().getName();
        phoneNumber = PrefStore.getUserName();
        if (TextUtils.isEmpty(contactName)) {
            et_goodspub_con.setFocusable(true);
            et_goodspub_con.setFocusableInTouchMode(true);
        } else {
            et_goodspub_con.setFocusable(false);
            et_goodspub_con.setFocusableInTouchMode(false);
            et_goodspub_con.setText(contactName);
        }
        // The phone is only displayed; publishGoods does not put phoneNumber into its map.
        tv_goodspub_phone.setText(phoneNumber);

        // Both calls must come before any click: the grid and date field use the adapter and
        // picker they create.
        initImageGrid();
        initTimePicker();

//       限制备注输入长度
        addNoteLengthWatcher();

        // Both layouts open the same image source popup; the method references match the Consumer
        // signature that RxJava's subscribe expects, hence their throws Throwable clause.
        RxView.clicks(findViewById(R.id.rel_goodspub_up)).subscribe(this::onUploadClick);
        RxView.clicks(findViewById(R.id.rel_goodspub_add)).subscribe(this::onAddClick);
    }

    /**
     * 限制备注输入长度
     */
    private void addNoteLengthWatcher() {
        et_goodspub_not.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When a paste or typing pushes the text past 200 characters, the first 200 are
                // kept and set back; that setText fires this callback again with exactly 200
                // characters, so it stops after one round. For example, pasting 250 characters
                // leaves characters 0 to 199.
                String str = s.toString();
                if (str.length() > 200) {
                    et_goodspub_not.setText(str.substring(0, 200));
                    et_goodspub_not.requestFocus();
                    Editable editable = et_goodspub_not.getText();
                    // setText moves the cursor to the start, so it is put back at the end of the
                    // cut text.
                    Selection.setSelection(editable, editable.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 初始化图片网格
     */
    private void initImageGrid() {
        imageAdapter = new ImageGridAdapter(this, imageItems);
        gv_images.setAdapter(imageAdapter);
        gv_images.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last position works as the add slot; with 4 images stored a tap opens the
                // popup, with 5 a toast is shown and nothing opens.
                if (position == parent.getCount() - 1) {
                    if (imageItems.size() < 5) {
                        showImageSourcePopup();
                    } else {
                        ToastUtils.show(getApplicationContext(), "限制五张内");
                    }
                }
            }
        });
    }

    /**
     * 初始化时间控件
     */
    private void initTimePicker() {
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // Only the date part is kept, so any time of day picked is dropped from the text.
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                String currentTime = df.format(date);
                Date currentDate = new Date();
                String temcurrentTime = df.format(currentDate);

                // v is the view handed to timePicker.show, which is et_goodspub_time in this
                // activity.
                TextView textView = (TextView) v;
                textView.setText(df.format(date));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }

        });
//        年 月 日 时 分 秒
        timePicker = timePickerBuilder.setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件
                .build();

        // In dialog mode the picker's container is stretched to full width at the bottom and the
        // window slides in from the bottom, giving it the same look as the other bottom dialogs
        // here.
        Dialog mDialog = timePicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//修改位置
            }
        }
    }

    /**
     * 点击选择图片
     *
     * @param event
     * @throws Throwable
     */
    private void onUploadClick(Unit event) throws Throwable {
        showImageSourcePopup();
    }

    /**
     * 点击选择图片
     *
     * @param event
     * @throws Throwable
     */
    private void onAddClick(Unit event) throws Throwable {
        showImageSourcePopup();
    }

    /**
     * 选择图片
     */
    private void showImageSourcePopup() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.layout_popupwindow, null);
        // Each call inflates a new popup; its three buttons start the camera, start the gallery,
        // or just close it.
        TextView btn_camera = (TextView) contentView.findViewById(R.id.btn_camera);
        TextView btn_photo = (TextView) contentView.findViewById(R.id.btn_photo);
        TextView btn_cancel = (TextView) contentView.findViewById(R.id.btn_cancel);

        final PopupWindow window = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // A transparent background goes with setOutsideTouchable so that a touch outside the popup
        // closes it.
        window.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        window.setOutsideTouchable(true);
        window.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

//        popupWindow出现屏幕变为半透明
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

//        popupWindow消失屏幕变为不透明
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        btn_camera.setOnClickListener(new View.OnClickListener() {

            // 拍照
            @Override
            public void onClick(View v) {
                // The camera opens only after the permission request succeeds; the photo then
                // comes back in onActivityResult under REQUEST_CAMERA.
                SystemIntentUtils.requestCameraPermission(context, new OnPermissionCallback() {
                            @Override
                            public void onDenied(@NonNull List<String> permissions, boolean all) {
                                showToast(SystemIntentUtils.getCameraPermissionDesc(context));
                            }

                            @Override
                            public void onGranted(@NonNull List<String> permissions, boolean all) {
                                // If only some permissions were granted, nothing opens and the
                                // popup stays up.
                                if (!all) {
                                    return;
                                }

                                SystemIntentUtils.openCamera((Activity) context, REQUEST_CAMERA);
                                // The popup is closed only after the camera is launched; on denial
                                // it stays open behind the toast.
                                window.dismiss();
                            }
                        }
                );
            }
        });
        btn_photo.setOnClickListener(new View.OnClickListener() {

            // 从相册选取
            @Override
            public void onClick(View v) {
                // Same flow as the camera button, but the result arrives under REQUEST_GALLERY
                // with the picked image as the intent data.
                SystemIntentUtils.requestImagePermission(context, new OnPermissionCallback() {
                            @Override
                            public void onDenied(@NonNull List<String> permissions, boolean all) {
                                showToast(SystemIntentUtils.getGalleryPermissionDesc(context));
                            }

                            @Override
                            public void onGranted(@NonNull List<String> permissions, boolean all) {
                                if (!all) {
                                    return;
                                }

                                SystemIntentUtils.openImagePicker((Activity) context, REQUEST_GALLERY);
                                window.dismiss();
                            }
                        }
                );
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
    }

    /**
     * 裁剪图片
     *
     * @param mUri
     */
    public void cropImage(Uri mUri) {
        // A null Uri is ignored; otherwise ClipImageActivity is started with type "1", and its
        // result comes back under REQUEST_CROP, where the cropped image is uploaded.
        if (null == mUri)
            return;
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        intent.putExtra("type", "1");
        intent.setData(mUri);
        startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * 发布物资交易
     */
    public void publishGoods() {
        // All fields are trimmed, so input made only of spaces counts as empty in the checks
        // below.
        String locale = et_goodspub_site.getText().toString().trim();
        String term = et_goodspub_time.getText().toString().trim();
        String name = et_goodspub_name.getText().toString().trim();
        String description = et_goodspub_sku.getText().toString().trim();
        String price = et_goodspub_price.getText().toString().trim();
        String remark = et_goodspub_not.getText().toString().trim();
        String people = et_goodspub_con.getText().toString().trim();

        HashMap<String, String> map = new HashMap<>();
        // Checks run in a fixed order, site, validity, name, spec, price, contact, and the first
        // empty one stops the publish with its message. When tradeType is neither value, no
        // message is shown but the method still returns.
        if (TextUtils.isEmpty(locale)) {
            if (TextUtils.equals("供应", tradeType)) {
                showToast("填写供应地点");
            } else if (TextUtils.equals("采购", tradeType)) {
                showToast("填写送货地点");
            }
            return;
        }
        if (TextUtils.isEmpty(term)) {
            showToast("填写有效期");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            showToast("填写物质名称");
            return;
        }
        if (TextUtils.isEmpty(description)) {
            showToast("填写规格");
            return;
        }
        if (TextUtils.isEmpty(price)) {
            showToast("输入金额");
            return;
        }
        if (TextUtils.isEmpty(people)) {
            showToast("填写联系人");
            return;
        }

        // The remark is the one optional field and is left out of the map when empty.
        if (!TextUtils.isEmpty(remark)) {
            map.put("remark", remark);
        }
        if (TextUtils.equals("供应", tradeType)) {
            map.put("tradeType", "0");
        } else if (TextUtils.equals("采购", tradeType)) {
            map.put("tradeType", "1");
        }
        // The label text chosen in the price dialog decides the unit code; for example "元/件" sends
        // "material_price_unit.2".
        if (TextUtils.equals("元/吨", priceUnit)) {
            map.put("unit", "material_price_unit.1");
        } else if (TextUtils.equals("元/件", priceUnit)) {
            map.put("unit", "material_price_unit.2");
        } else if (TextUtils.equals("元/方", priceUnit)) {
            map.put("unit", "material_price_unit.3");
        }

        // Server paths are joined with commas and no leading comma: two images with paths a and b
        // give "a,b". With no images the key is left out.
        String paths = "";
        List<HashMap<String, Object>> selectImages = imageAdapter.getImageList();
        if (selectImages != null && selectImages.size() > 0) {
            for (HashMap<String, Object> image : selectImages) {
                if (paths.length() > 0) {
                    paths = paths + "," + image.get("storagePaths");
                } else {
                    paths = paths + image.get("storagePaths");
                }
            }
        }
        if (paths.length() > 0) {
            map.put("storagePaths", paths);
        }

        // These keys are always sent once validation passes; "isPlush" is always "1".
        map.put("locale", locale);
        map.put("termOfValidity", term);
        map.put("materialName", name);
        map.put("description", description);
        map.put("price", price);
        map.put("isPlush", "1");
        map.put("creator", people);

        // The map goes through CommonParams.addCommonParams before it is posted as form parameters
        // to ApiUrls.savePushTradeingMaterialUrl.
        OkHttpUtils
                .post()
                .url(ApiUrls.savePushTradeingMaterialUrl)
                .params(CommonParams.addCommonParams(map))
                .build()
                .execute(new UpdateCallback<CommonResponse<Commonbase>>(this) {
                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        // The body is read only when isSecretOk() returns false. A state of "1"
                        // shows the server's info, sets RESULT_OK and closes the activity; any
                        // other state shows the info and keeps the form open.
                        if (!response.isSecretOk()) {
                            Commonbase base = response.getData();
                            String state = base.getState();
                            if ("1".equals(state)) {
                                showToast(base.getInfo());
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                showToast(base.getInfo());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network or parse failures show the exception text and leave the form as
                        // it was.
                        showToast(e.toString());
                    }
                });
    }

    /**
     * 交易单位的选择
     */
    public final void showPriceUnitDialog() {
        final Dialog dlg = new Dialog(GoodsTradePublishAct.this);
        // Snapshot taken before any change, so Cancel can put the unit back.
        final String prevUnit = priceUnit;
        View view = LayoutInflater.from(GoodsTradePublishAct.this).inflate(R.layout.dialog_goodspub_price, null);

        RadioGroup rg_goodspub_price = (RadioGroup) view.findViewById(R.id.rg_goodspub_price);
        RadioButton rb_goodspub_type1 = (RadioButton) view.findViewById(R.id.rb_goodspub_type1);
        RadioButton rb_goodspub_type2 = (RadioButton) view.findViewById(R.id.rb_goodspub_type2);
        RadioButton rb_goodspub_type3 = (RadioButton) view.findViewById(R.id.rb_goodspub_type3);
        // The radio button is checked before the listener is attached, so this first check doesn't
        // set priceUnit.
        if (TextUtils.equals(priceUnit, "元/吨")) {
            rb_goodspub_type1.setChecked(true);
        } else if (TextUtils.equals(priceUnit, "元/件")) {
            rb_goodspub_type2.setChecked(true);
        } else if (TextUtils.equals(priceUnit, "元/方")) {
            rb_goodspub_type3.setChecked(true);
        }
        rg_goodspub_price.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // priceUnit changes as soon as a button is checked, and Cancel sets it back to the
                // unit held before the dialog opened. Only the label waits for Confirm, and
                // publishGoods sends priceUnit, not the label text.
                if (R.id.rb_goodspub_type1 == checkedId) {
                    priceUnit = "元/吨";
                } else if (R.id.rb_goodspub_type2 == checkedId) {
                    priceUnit = "元/件";
                } else if (R.id.rb_goodspub_type3 == checkedId) {
                    priceUnit = "元/方";
                }
            }
        });

        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the snapshot; the label was never changed, because only Confirm writes
                // it.
                priceUnit = prevUnit;
                if (dlg != null && dlg.isShowing()) {
                    dlg.dismiss();
                }
            }
        });
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm copies the unit chosen in the dialog onto the visible label.
                tv_goodspub_price.setText(priceUnit);
                if (dlg != null && dlg.isShowing()) {
                    dlg.dismiss();
                }
            }
        });

        dlg.setContentView(view);
        Window dlgWindow = dlg.getWindow();
        // Zero padding, a transparent background, full width and wrap-content height make the
        // layout sit flush along the bottom edge like a sheet.
        dlgWindow.getDecorView().setPadding(0, 0, 0, 0);
        dlgWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dlgWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 高度自适应
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dlgWindow.setAttributes(lp);
        // 弹出效果
        dlgWindow.setGravity(Gravity.BOTTOM);
        dlgWindow.setWindowAnimations(R.style.YkOptionsMenu);
        dlg.show();
    }

    /**
     * 交易类型的选择
     */
    public final void showTradeTypeDialog() {
        final Dialog dlg = new Dialog(GoodsTradePublishAct.this);
        // The type, the site label text and the site hint are all saved, because the listener
        // below changes all three at once.
        final String prevType = tradeType;
        final CharSequence prevSite = tv_goodspub_site.getText(), prevSiteHint = et_goodspub_site.getHint();
        View view = LayoutInflater.from(GoodsTradePublishAct.this).inflate(R.layout.dialog_goodspub_type, null);

        RadioGroup rg_goodspub_type = (RadioGroup) view.findViewById(R.id.rg_goodspub_type);
        RadioButton rb_goodspub_type1 = (RadioButton) view.findViewById(R.id.rb_goodspub_type1);
        RadioButton rb_goodspub_type2 = (RadioButton) view.findViewById(R.id.rb_goodspub_type2);
        // Pre-checked before the listener is attached, so opening the dialog doesn't rewrite the
        // site label or hint.
        if (TextUtils.equals(tradeType, "供应")) {
            rb_goodspub_type1.setChecked(true);
        } else if (TextUtils.equals(tradeType, "采购")) {
            rb_goodspub_type2.setChecked(true);
        }
        rg_goodspub_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // tradeType, the site label and the site hint all change as soon as a button is
                // checked, and Cancel sets them back; only tv_goodspub_type waits for Confirm.
                if (R.id.rb_goodspub_type1 == checkedId) {
                    tradeType = "供应";
                    tv_goodspub_site.setText("供应地点");
                    et_goodspub_site.setHint("填写供应地点");
                } else if (R.id.rb_goodspub_type2 == checkedId) {
                    tradeType = "采购";
                    tv_goodspub_site.setText("送货地点");
                    et_goodspub_site.setHint("填写送货地点");
                }
            }
        });

        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts back all three saved values, so the site label and hint match the type
                // again.
                tradeType = prevType;
                tv_goodspub_site.setText(prevSite);
                et_goodspub_site.setHint(prevSiteHint);
                if (dlg != null && dlg.isShowing()) {
                    dlg.dismiss();
                }
            }
        });
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the type label waits for Confirm; the site label and hint already changed
                // when the button was checked.
                tv_goodspub_type.setText(tradeType);
                if (dlg != null && dlg.isShowing()) {
                    dlg.dismiss();
                }
            }
        });

        dlg.setContentView(view);
        Window dlgWindow = dlg.getWindow();
        // Same bottom-sheet window setup as the price unit dialog.
        dlgWindow.getDecorView().setPadding(0, 0, 0, 0);
        dlgWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dlgWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 高度自适应
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dlgWindow.setAttributes(lp);
        // 弹出效果
        dlgWindow.setGravity(Gravity.BOTTOM);
        dlgWindow.setWindowAnimations(R.style.YkOptionsMenu);
        dlg.show();
    }

    /**
     * 从相册选择或相机拍摄后上传
     *
     * @param path
     */
    public void uploadImage(String path) {
        // Data is used only when isSecretOk() returns false and the upload entry is not null;
        // otherwise nothing is added to the grid.
        UploadUtils.uploadImage(path, new UpdateCallback<CommonResponse<Upload>>(this) {
            @Override
            public void onResponse(CommonResponse<Upload> response, int id) {
                if (!response.isSecretOk()) {
                    Upload upload = response.getData();
                    if (upload != null) {
                        // 本地路径
                        String imgUrl = upload.getImgUrl();
                        // 服务器路径
                        String serverUrl = upload.getImgFileUrl();
                        HashMap<String, Object> map = new HashMap<>();
                        // "local_uri" holds the value from getImgUrl and "storagePaths" holds the
                        // one from getImgFileUrl; publishGoods joins only the "storagePaths"
                        // values.
                        map.put("local_uri", imgUrl);
                        map.put("storagePaths", serverUrl);
                        imageItems.add(map);
                        // A new adapter over the same imageItems list is set on every upload, and
                        // it replaces the one publishGoods reads.
                        imageAdapter = new ImageGridAdapter(GoodsTradePublishAct.this, imageItems);
                        gv_images.setAdapter(imageAdapter);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(e.toString());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Each request code turns its result into a file path through FileUtils.getPath and passes
        // it to uploadImage; cancelled results upload nothing.
        switch (requestCode) {
            case REQUEST_GALLERY:
                if (resultCode == RESULT_OK) {
                    // For the gallery the picked image's Uri is the intent data.
                    Uri uri = data.getData();
                    uploadImage(FileUtils.getPath(GoodsTradePublishAct.this, uri));
                }
                break;
            case REQUEST_CAMERA:
                if (resultCode == RESULT_OK) {
                    // For the camera the intent carries no image; the path of the file the camera
                    // wrote is read from MMKV under MEDIA_FILE_PATH_KEY, and an empty value skips
                    // the upload.
                    String tempFilePath = MMKV.defaultMMKV().decodeString(MediaConstants.MEDIA_FILE_PATH_KEY);
                    if (!TextUtils.isEmpty(tempFilePath)) {
                        File tempFile = new File(tempFilePath);
                        uploadImage(FileUtils.getPath(GoodsTradePublishAct.this, Uri.fromFile(tempFile)));
                    }
                }
                break;
            case REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    // A crop result without a Uri returns here, before super.onActivityResult is
                    // reached.
                    if (uri == null) {
                        return;
                    }
                    uploadImage(FileUtils.getPath(GoodsTradePublishAct.this, uri));
                }
                break;
            default:
                break;
        }
        // Reached for every other path, including cancelled results and unknown request codes.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
