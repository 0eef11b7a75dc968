/*
 * Lets the user compose and submit a ship trade listing: one of four trade types, a title or ship
 * name, ship type, tonnage, validity date, either a ship age or a build year depending on the
 * type, optional dimensions and engine data, a remark and photos. initToolbar wires every control
 * once: radio groups, the more switch, both date pickers, the remark limit and the photo entry
 * points. Each photo goes from the camera, gallery or clip screen through onActivityResult to
 * uploadImage, whose server reply is appended to imageList and redrawn in the grid. submitPublish
 * validates the form, joins the uploaded storage paths and posts one form request, finishing with
 * RESULT_OK when the server state is "1".
 */
package com.tordaro.shipmerchant.module.main.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.permissions.OnPermissionCallback;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.MediaConstants;
import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;
import com.tordaro.shipmerchant.common.utils.FileUtils;
import com.tordaro.shipmerchant.common.utils.UploadUtils;
import com.tordaro.shipmerchant.module.main.others.ImageGridAdapter;
import com.tordaro.shipmerchant.module.user.entity.Upload;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.suke.widget.SwitchButton;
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

/**
 * 船舶交易发布
 */
public class ShipTradePublishAct extends BaseActivity {

    /**
     * Heading of the basic-info section; the trade-type listener rewrites it for each of the four
     * types.
     */
    @BindView(R.id.tv_title_info)
    TextView mTvTitleInfo;

    @BindView(R.id.et_shippub_title)
    EditText et_shippub_title;   //标题
    @BindView(R.id.et_shippub_type)
    EditText et_shippub_type;   //船型
    @BindView(R.id.et_shippub_weia)
    EditText et_shippub_weia;   //吨位A
    @BindView(R.id.et_shippub_weib)
    EditText et_shippub_weib;   //吨位B
    @BindView(R.id.et_shippub_price)
    EditText et_shippub_price;
    @BindView(R.id.et_shippub_date)
    EditText et_shippub_date;
    @BindView(R.id.et_shippub_chuanling)
    EditText et_shippub_chuanling;
    @BindView(R.id.et_shippub_builedate)
    EditText et_shippub_builedate;

    @BindView(R.id.sb_shippub_more)
    SwitchButton sb_shippub_more;    //查看更多
    @BindView(R.id.ll_shippub_more)
    LinearLayout ll_shippub_more;
    @BindView(R.id.et_shippub_l)
    EditText et_shippub_l;
    @BindView(R.id.et_shippub_h)
    EditText et_shippub_h;
    @BindView(R.id.et_shippub_w)
    EditText et_shippub_w;
    @BindView(R.id.et_shippub_no)
    EditText et_shippub_no;
    @BindView(R.id.et_shippub_p)
    EditText et_shippub_p;
    @BindView(R.id.et_shippub_not)
    EditText et_shippub_not;

    @BindView(R.id.gv_images)
    GridView gv_images;
    @BindView(R.id.rg_shippub_type)
    RadioGroup rg_shippub_type;

    @BindView(R.id.rel_shippub_up)
    RelativeLayout rel_shippub_up;
    @BindView(R.id.rel_shippub_add)
    RelativeLayout rel_shippub_add;

    @BindView(R.id.ll_shippub_upload)
    LinearLayout ll_shippub_upload;

    @BindView(R.id.ll_shippub_info)
    LinearLayout ll_shippub_info;
    @BindView(R.id.tv_shippub_title)
    TextView tv_shippub_title;
    @BindView(R.id.ll_shippub_buildate)
    LinearLayout ll_shippub_buildate;
    @BindView(R.id.ll_shippub_chuanling)
    LinearLayout ll_shippub_chuanling;
    @BindView(R.id.ll_shippub_type)
    LinearLayout ll_shippub_type;

    /**
     * Returned by getTitleText as this screen's title.
     */
    public String titleText = "船舶交易发布";
    /**
     * Both pickers are built once in initToolbar and reused on every tap; buildDatePicker shows
     * only a year, validDatePicker shows year, month and day.
     */
    public TimePickerView buildDatePicker, validDatePicker;  // 船舶建造时间
    /**
     * Replaced by uploadImage after each successful upload; submitPublish reads the uploaded
     * storage paths back from whichever adapter is current.
     */
    public ImageGridAdapter imageAdapter; // 显示上传的图片
    //拍照
    public static final int REQUEST_CAMERA = 100;
    /**
     * Request codes that onActivityResult uses to route results: camera, gallery and clip results
     * each end in uploadImage.
     */
    public static final int REQUEST_GALLERY = 101;
    public static final int REQUEST_CLIP = 102;
    public static final int REQUEST_CODE_103 = 103;
    public static final int REQUEST_CODE_104 = 104;
    /**
     * Set by the ship type dialog: the code comes from a radio button's tag and is posted as
     * freighterType, the name is that button's text shown in et_shippub_type. An empty code stops
     * submitPublish.
     */
    public String shipTypeCode = "";
    public String shipTypeName = "";
    /**
     * Starts as trade type 0 and changes only through the trade-type radio listener; it decides
     * whether ship age or build year is required and is posted as tradeType.
     */
    public String tradeType = "pub_tradeing_freighter.trade_type.0";
    public String draftText = "";
    public String draftRemark = "";
    /**
     * Shared with ImageGridAdapter; each entry holds local_uri (the display URL) and storagePaths
     * (the server path that submitPublish sends). uploadImage is where entries are added.
     */
    public List<HashMap<String, Object>> imageList = new ArrayList<>();

    @Override
    public CharSequence getTitleText() {
        return titleText;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_shiptradepublish;
    }

    @Override
    public void initAdditional() {
        super.initAdditional();

    }

    /**
     * Runs the base toolbar setup first, then hides the right-hand toolbar text and wires the
     * form; the pickers must exist before the date fields are tapped, since those click handlers
     * call show on them.
     */
    @Override
    public void initToolbar() {
        super.initToolbar();
        rightTextView.setVisibility(View.GONE);
        initTradeTypeGroup();
        initImageGrid();
        initBuildDatePicker();
        initValidDatePicker();
        initMoreSwitch();
        initRemarkWatcher();
        // The upload and add regions both open the same photo popup; each tap emits a Unit that
        // the handlers ignore.
        RxView.clicks(findViewById(R.id.rel_shippub_up)).subscribe(this::onUploadClicked);
        RxView.clicks(findViewById(R.id.rel_shippub_add)).subscribe(this::onAddClicked);
    }

    /**
     * Caps the remark at 200 characters by truncating inside onTextChanged.
     */
    private void initRemarkWatcher() {
        et_shippub_not.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // 备注最多200字
                if (text.length() > 200) {
                    // Example: pasting up to 250 characters cuts the text to its first 200;
                    // setText fires this listener again, but that pass sees exactly 200 and does
                    // nothing, so there is no loop.
                    et_shippub_not.setText(text.substring(0, 200));
                    et_shippub_not.requestFocus();
                    // Puts the cursor after the last kept character so typing continues at the end
                    // of the truncated text.
                    et_shippub_not.setSelection(et_shippub_not.getText().length());
                }
            }
        });
    }

    /**
     * The adapter and the click listener share imageList; only a tap on the grid's last cell acts,
     * the other cells only display images.
     */
    private void initImageGrid() {
        //GridView
        imageAdapter = new ImageGridAdapter(this, imageList);
        gv_images.setAdapter(imageAdapter);
        gv_images.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // 判断是否是拍照按钮
                if (position == parent.getCount() - 1) {
                    // The last cell opens the photo popup only while fewer than five images are
                    // listed; with size 5 it shows the limit toast instead.
                    if (imageList.size() < 5) {
                        showPhotoPopup(); //选择图片
                    } else {
                        showToast("限制五张内");
                    }

                }
            }
        });
    }

    /**
     * Each of the four buttons sets tradeType and reshapes the form: types 0 and 1 (seeking to
     * charter, seeking to buy) label the first field as a title and show the ship age row; types 2
     * and 3 (renting out, selling) label it as the ship name and show the build date row.
     * submitPublish relies on the same split for its checks.
     */
    private void initTradeTypeGroup() {

        rg_shippub_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (R.id.rb_shippub_type1 == checkedId) {
                    //tradeType 0
                    tradeType = "pub_tradeing_freighter.trade_type.0";
                    // Hiding the build-date row only changes visibility; a year already chosen
                    // stays in et_shippub_builedate but is not sent for types 0 and 1.
                    tv_shippub_title.setText("标题");
                    ll_shippub_buildate.setVisibility(View.GONE);
                    ll_shippub_chuanling.setVisibility(View.VISIBLE);
                    mTvTitleInfo.setText("求租基本信息");
                } else if (R.id.rb_shippub_type2 == checkedId) {
                    //tradeType 1
                    tradeType = "pub_tradeing_freighter.trade_type.1";
                    tv_shippub_title.setText("标题");
                    ll_shippub_buildate.setVisibility(View.GONE);
                    ll_shippub_chuanling.setVisibility(View.VISIBLE);
                    mTvTitleInfo.setText("求购基本信息");
                } else if (R.id.rb_shippub_type3 == checkedId) {
                    //tradeType 2
                    tradeType = "pub_tradeing_freighter.trade_type.2";
                    tv_shippub_title.setText("船名");
                    ll_shippub_buildate.setVisibility(View.VISIBLE);
                    // Likewise a ship age already typed stays in its field but is not sent for
                    // types 2 and 3.
                    ll_shippub_chuanling.setVisibility(View.GONE);
                    mTvTitleInfo.setText("出租基本信息");
                } else if (R.id.rb_shippub_type4 == checkedId) {
                    //tradeType 3
                    tradeType = "pub_tradeing_freighter.trade_type.3";
                    tv_shippub_title.setText("船名");
                    ll_shippub_buildate.setVisibility(View.VISIBLE);
                    ll_shippub_chuanling.setVisibility(View.GONE);
                    mTvTitleInfo.setText("出售基本信息");
                }
            }
        });
    }

    /**
     * Turning the switch off hides both extra sections and clears length, depth, width, engine
     * model and power; since submitPublish sends each of those only when non-empty, none of the
     * hidden values are posted.
     */
    private void initMoreSwitch() {
        sb_shippub_more.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    ll_shippub_info.setVisibility(View.VISIBLE);
                    ll_shippub_more.setVisibility(View.VISIBLE);
                } else {
                    ll_shippub_info.setVisibility(View.GONE);
                    ll_shippub_more.setVisibility(View.GONE);
                    et_shippub_l.setText("");
                    et_shippub_h.setText("");
                    et_shippub_w.setText("");
                    et_shippub_no.setText("");
                    et_shippub_p.setText("");

                }
            }
        });
    }

    /**
     * Year-only picker for the build date; the chosen date is formatted as yyyy and written into
     * the view given to show, which is et_shippub_builedate, and submitPublish later appends
     * -01-01 to it.
     */
    private void initBuildDatePicker() {
        //年
        buildDatePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                SimpleDateFormat formatter_year = new SimpleDateFormat("yyyy");
                String year_str = formatter_year.format(date);
                String year_str_cur = formatter_year.format(new Date());
                ((TextView) v).setText(formatter_year.format(date));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).setType(new boolean[]{true, false, false, false, false, false})
                .setLabel("年", "", "", "", "", "")
                .isDialog(true)//是否显示为对话框样式
                .build();

        // When the picker has a dialog, its container is stretched to full width with zero side
        // margins and the window is pinned to the bottom with the library's slide animation.
        Dialog dialog = buildDatePicker.getDialog();

        if (dialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            buildDatePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * Both click handlers ignore the event value and only open the photo popup.
     */
    private void onUploadClicked(Unit event) throws Throwable {
        showPhotoPopup(); //选择图片
    }

    private void onAddClicked(Unit event) throws Throwable {
        showPhotoPopup(); //选择图片
    }

    /**
     * Tapping either the ship type field or its row opens the same type dialog.
     */
    @OnClick(R.id.et_shippub_type)
    public void onet_shippub_typeViewClicked() {
        showShipTypeDialog();
    }

    @OnClick(R.id.ll_shippub_type)
    public void onll_shippub_typeViewClicked() {
        showShipTypeDialog();
    }

    /**
     * show is given the date field, so the select callback writes the yyyy-MM-dd text into it.
     */
    @OnClick({R.id.et_shippub_date})
    public void onet_shippub_dateViewClicked() {
        validDatePicker.show(et_shippub_date);
    }

    /**
     * Bottom dialog for picking the ship type that writes shipTypeCode and shipTypeName as soon as
     * a radio button changes. The previous pair is captured first so Cancel can put it back;
     * confirm copies the name into et_shippub_type. A new dialog and view are inflated on every
     * call.
     */
    private void showShipTypeDialog() {
        Dialog customizeDatePickerDialog = new Dialog(this);
        final String prevTypeCode = shipTypeCode;
        final String prevTypeName = shipTypeName;
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_shippub_type, null);

        RadioGroup rg_shippub_shiptype = (RadioGroup) view.findViewById(R.id.rg_shippub_shiptype);


        RadioButton rb_shippub_shiptype1 = (RadioButton) view.findViewById(R.id.rb_shippub_shiptype1);
        RadioButton rb_shippub_shiptype2 = (RadioButton) view.findViewById(R.id.rb_shippub_shiptype2);
        RadioButton rb_shippub_shiptype3 = (RadioButton) view.findViewById(R.id.rb_shippub_shiptype3);
        RadioButton rb_shippub_shiptype4 = (RadioButton) view.findViewById(R.id.rb_shippub_shiptype4);
        RadioButton rb_shippub_shiptype5 = (RadioButton) view.findViewById(R.id.rb_shippub_shiptype5);
        RadioButton rb_shippub_shiptype6 = (RadioButton) view.findViewById(R.id.rb_shippub_shiptype6);

        RadioButton rb_shippub_shiptype8 = (RadioButton) view.findViewById(R.id.rb_shippub_shiptype8);
        RadioButton rb_shippub_shiptype9 = (RadioButton) view.findViewById(R.id.rb_shippub_shiptype9);
        RadioButton rb_shippub_shiptype10 = (RadioButton) view.findViewById(R.id.rb_shippub_shiptype10);
        RadioButton rb_shippub_shiptype11 = (RadioButton) view.findViewById(R.id.rb_shippub_shiptype11);
        // Pre-checks the button whose tag equals the current code; if no tag matches, no button is
        // checked. This runs before the change listener is attached, so the pre-check does not
        // rewrite the fields.
        if (TextUtils.equals(shipTypeCode, rb_shippub_shiptype1.getTag().toString())) {
            rb_shippub_shiptype1.setChecked(true);
        } else if (TextUtils.equals(shipTypeCode, rb_shippub_shiptype2.getTag().toString())) {
            rb_shippub_shiptype2.setChecked(true);
        } else if (TextUtils.equals(shipTypeCode, rb_shippub_shiptype3.getTag().toString())) {
            rb_shippub_shiptype3.setChecked(true);
        } else if (TextUtils.equals(shipTypeCode, rb_shippub_shiptype4.getTag().toString())) {
            rb_shippub_shiptype4.setChecked(true);
        } else if (TextUtils.equals(shipTypeCode, rb_shippub_shiptype5.getTag().toString())) {
            rb_shippub_shiptype5.setChecked(true);
        } else if (TextUtils.equals(shipTypeCode, rb_shippub_shiptype6.getTag().toString())) {
            rb_shippub_shiptype6.setChecked(true);
        } else if (TextUtils.equals(shipTypeCode, rb_shippub_shiptype8.getTag().toString())) {
            rb_shippub_shiptype8.setChecked(true);
        } else if (TextUtils.equals(shipTypeCode, rb_shippub_shiptype9.getTag().toString())) {
            rb_shippub_shiptype9.setChecked(true);
        } else if (TextUtils.equals(shipTypeCode, rb_shippub_shiptype10.getTag().toString())) {
            rb_shippub_shiptype10.setChecked(true);
        } else if (TextUtils.equals(shipTypeCode, rb_shippub_shiptype11.getTag().toString())) {
            rb_shippub_shiptype11.setChecked(true);
        }

        // Each button's tag supplies the code posted as freighterType and its text the name
        // displayed; the fields change at once, before the user confirms.
        rg_shippub_shiptype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (R.id.rb_shippub_shiptype1 == checkedId) {
                    shipTypeCode = rb_shippub_shiptype1.getTag().toString();
                    shipTypeName = rb_shippub_shiptype1.getText().toString();

                } else if (R.id.rb_shippub_shiptype2 == checkedId) {
                    shipTypeCode = rb_shippub_shiptype2.getTag().toString();
                    shipTypeName = rb_shippub_shiptype2.getText().toString();

                } else if (R.id.rb_shippub_shiptype3 == checkedId) {
                    shipTypeCode = rb_shippub_shiptype3.getTag().toString();
                    shipTypeName = rb_shippub_shiptype3.getText().toString();

                } else if (R.id.rb_shippub_shiptype4 == checkedId) {
                    shipTypeCode = rb_shippub_shiptype4.getTag().toString();
                    shipTypeName = rb_shippub_shiptype4.getText().toString();

                } else if (R.id.rb_shippub_shiptype5 == checkedId) {
                    shipTypeCode = rb_shippub_shiptype5.getTag().toString();
                    shipTypeName = rb_shippub_shiptype5.getText().toString();

                } else if (R.id.rb_shippub_shiptype6 == checkedId) {
                    shipTypeCode = rb_shippub_shiptype6.getTag().toString();
                    shipTypeName = rb_shippub_shiptype6.getText().toString();

                } else if (R.id.rb_shippub_shiptype8 == checkedId) {
                    shipTypeCode = rb_shippub_shiptype8.getTag().toString();
                    shipTypeName = rb_shippub_shiptype8.getText().toString();

                } else if (R.id.rb_shippub_shiptype9 == checkedId) {
                    shipTypeCode = rb_shippub_shiptype9.getTag().toString();
                    shipTypeName = rb_shippub_shiptype9.getText().toString();

                } else if (R.id.rb_shippub_shiptype10 == checkedId) {
                    shipTypeCode = rb_shippub_shiptype10.getTag().toString();
                    shipTypeName = rb_shippub_shiptype10.getText().toString();

                } else if (R.id.rb_shippub_shiptype11 == checkedId) {
                    shipTypeCode = rb_shippub_shiptype11.getTag().toString();
                    shipTypeName = rb_shippub_shiptype11.getText().toString();

                }
            }
        });
        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel restores the type held before the dialog opened, closes the dialog and
                // does not touch the text field.
                shipTypeCode = prevTypeCode;
                shipTypeName = prevTypeName;
                if (customizeDatePickerDialog != null && customizeDatePickerDialog.isShowing()) {
                    customizeDatePickerDialog.dismiss();
                }
            }
        });

        // Confirm needs a chosen name: with none it keeps the dialog open and shows a toast,
        // otherwise it shows the name in the field and closes. The code is already in shipTypeCode
        // from the listener.
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(shipTypeName)) {
                    et_shippub_type.setText(shipTypeName);
                    if (customizeDatePickerDialog != null && customizeDatePickerDialog.isShowing()) {
                        customizeDatePickerDialog.dismiss();
                    }
                } else {
                    //选择船型
                    showToast("请选择船型");
                }

            }
        });

        // The window is stripped of padding and background and sized full width, wrap height, at
        // the bottom with the YkOptionsMenu animation, so the dialog appears as a bottom sheet.
        customizeDatePickerDialog.setContentView(view);
        Window window = customizeDatePickerDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.YkOptionsMenu);
        customizeDatePickerDialog.show();
    }

    /**
     * Turns each successful result into a file path for uploadImage; results that are not
     * RESULT_OK upload nothing. The base class is called afterwards, except when a clip result
     * carries no URI, which returns early.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri uri = null;
        switch (requestCode) {
            case REQUEST_CAMERA:
                // 拍照
                if (resultCode == Activity.RESULT_OK) {
                    // The camera photo's path is read from MMKV under
                    // MediaConstants.MEDIA_FILE_PATH_KEY; an empty or missing value skips the
                    // upload. The path is turned into a file URI and back through
                    // FileUtils.getFilePath before uploading.
                    String picCache = MMKV.defaultMMKV().decodeString(MediaConstants.MEDIA_FILE_PATH_KEY);
                    if (!TextUtils.isEmpty(picCache)) {
                        String path = FileUtils.getFilePath(ShipTradePublishAct.this, Uri.fromFile(new File(picCache)));
                        uploadImage(path);
                    }
                }
                break;
            case REQUEST_GALLERY:
                // 相册图片
                if (resultCode == Activity.RESULT_OK) {
                    // The gallery result carries the picked image's URI, which
                    // FileUtils.getFilePath converts to a path for upload.
                    Uri uri1 = data.getData();
                    String path = FileUtils.getFilePath(ShipTradePublishAct.this, uri1);
                    uploadImage(path);
                }
                break;
            case REQUEST_CLIP:
                // 剪切后的图片
                if (resultCode == Activity.RESULT_OK) {
                    uri = data.getData();
                    if (uri == null) {
                        return;
                    }
                    String path = FileUtils.getFilePath(ShipTradePublishAct.this, uri);
                    uploadImage(path);

                }

            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Bottom popup offering camera, gallery or cancel. While it is showing the activity window is
     * dimmed to alpha 0.5; the dismiss listener sets it back to 1.0, so any way the popup closes,
     * including an outside tap, restores the brightness.
     */
    private void showPhotoPopup() {

        final View view = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null);
        TextView btn_camera = (TextView) view.findViewById(R.id.btn_camera);
        TextView btn_photo = (TextView) view.findViewById(R.id.btn_photo);
        TextView btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);
        // A transparent background is set together with setOutsideTouchable(true) so that taps
        // outside the popup dismiss it.
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        window.setOutsideTouchable(true);
        View rootview = getWindow().getDecorView();
        window.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        //设置背景透明度
        final WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 0.5f;
        getWindow().setAttributes(layoutParams);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                layoutParams.alpha = 1.0f;
                getWindow().setAttributes(layoutParams);
            }
        });
        btn_camera.setOnClickListener(new View.OnClickListener() {
            /**
             * 拍照
             * @param
             */
            @Override
            public void onClick(View v) {
                // The camera opens only when every requested permission is granted: a partial
                // grant returns and leaves the popup open, a denial shows the permission
                // description toast. After launching, the popup is dismissed and the photo comes
                // back as REQUEST_CAMERA.
                SystemIntentUtils.requestCameraPermission(context, new OnPermissionCallback() {
                    @Override
                    public void onDenied(@NonNull List<String> denied, boolean never) {
                        showToast(SystemIntentUtils.getCameraPermissionDesc(context));
                    }

                    @Override
                    public void onGranted(@NonNull List<String> permission, boolean all) {
                        if (!all) {
                            return;
                        }
                        SystemIntentUtils.openCamera((Activity) context, REQUEST_CAMERA);
                        window.dismiss();
                    }
                });

            }
        });
        btn_photo.setOnClickListener(new View.OnClickListener() {
            /**
             * 从相册选择图片
             * @param
             */
            @Override
            public void onClick(View v) {
                // Same flow for the gallery: a full grant opens the image picker with
                // REQUEST_GALLERY and closes the popup, a denial shows the gallery permission
                // description.
                SystemIntentUtils.requestImagePermission(context, new OnPermissionCallback() {
                    @Override
                    public void onDenied(@NonNull List<String> denied, boolean never) {
                        showToast(SystemIntentUtils.getGalleryPermissionDesc(context));
                    }

                    @Override
                    public void onGranted(@NonNull List<String> permission, boolean all) {
                        if (!all) {
                            return;
                        }
                        SystemIntentUtils.openImagePicker((Activity) context, REQUEST_GALLERY);
                        window.dismiss();
                    }
                });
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
     * Year-month-day picker for the validity date; it writes the formatted text into the view
     * given to show, here et_shippub_date, and submitPublish posts that text unchanged as
     * termOfValidity.
     */
    public final void initValidDatePicker() {
        //年 月 日
        validDatePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                SimpleDateFormat formatter_year = new SimpleDateFormat("yyyy-MM-dd");
                String year_str = formatter_year.format(date);
                String year_str_cur = formatter_year.format(new Date());
                ((TextView) v).setText(formatter_year.format(date));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isDialog(true)//是否显示为对话框样式
                .build();

        Dialog dialog = validDatePicker.getDialog();

        if (dialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            validDatePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * The publish button starts validation and posting through submitPublish.
     */
    @OnClick(R.id.btn_shippub_pub)
    public void onbtn_shippub_pubViewClicked() {
        //提交船舶交易发布
        submitPublish();
    }

    /**
     * Opens the year picker with the build date field as its target view.
     */
    @OnClick({R.id.et_shippub_builedate})
    public void onet_shippub_builedateViewClicked() {
        //  年
        buildDatePicker.show(et_shippub_builedate);

    }

    /**
     * Reads every field trimmed, stops at the first missing required value with a toast, then
     * builds the form map and posts it. Checks run in order: title or ship name, ship type code,
     * tonnage A, then ship age for types 0 and 1 or build year for types 2 and 3, then validity
     * date.
     */
    public void submitPublish() {
        String title = et_shippub_title.getText().toString().trim();
        String weiA = et_shippub_weia.getText().toString().trim();
        String weiB = et_shippub_weib.getText().toString().trim();

        String price = et_shippub_price.getText().toString().trim();
        String builedate = et_shippub_builedate.getText().toString().trim();
        String validDate = et_shippub_date.getText().toString().trim();

        String shipAge = et_shippub_chuanling.getText().toString().trim();   //船龄
        String shipLength = et_shippub_l.getText().toString().trim();
        String shipWidth = et_shippub_w.getText().toString().trim();
        String shipDepth = et_shippub_h.getText().toString().trim();
        String engineModel = et_shippub_no.getText().toString().trim();
        String power = et_shippub_p.getText().toString().trim();

        String remark = et_shippub_not.getText().toString().trim();

        HashMap<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(title)) {
            // The toast reuses the current label, so it asks for the title or the ship name
            // depending on the trade type.
            showToast("填写" + tv_shippub_title.getText().toString().trim());
            return;
        }
        // Checks the stored code rather than the text field, since et_shippub_type is only filled
        // from the dialog.
        if (TextUtils.isEmpty(shipTypeCode)) {
            showToast("填写船舶类型");
            return;
        }
        if (TextUtils.isEmpty(weiA)) {
            showToast("填写吨位");
            return;
        }
        // Types 0 and 1 require ship age, types 2 and 3 require a build year; the same split
        // decides further down which of the two is sent.
        if (TextUtils.equals("pub_tradeing_freighter.trade_type.0", tradeType) || TextUtils.equals("pub_tradeing_freighter.trade_type.1", tradeType)) {
            if (TextUtils.isEmpty(shipAge)) {
                showToast("请填写船龄");
                return;
            }
        } else { //pub_tradeing_freighter.trade_type.2  pub_tradeing_freighter.trade_type.3
            if (TextUtils.isEmpty(builedate)) {
                showToast("请选择建造日期");
                return;
            }
        }

        if (TextUtils.isEmpty(validDate)) {
            showToast("请填写有效期");
            return;
        }

        // Optional values are added only when non-empty, so blank fields are left out of the
        // request rather than sent as empty strings.
        if (!TextUtils.isEmpty(price)) {
            params.put("quotedPrice", price);
        }

        if (!TextUtils.isEmpty(weiB)) {
            params.put("dwcB", weiB);
        }

        if (!TextUtils.isEmpty(shipLength)) {
            params.put("freighterLength", shipLength);
        }

        if (!TextUtils.isEmpty(shipWidth)) {
            params.put("freighterWidth", shipWidth);
        }

        if (!TextUtils.isEmpty(shipDepth)) {
            params.put("freighterDepth", shipDepth);
        }

        if (!TextUtils.isEmpty(engineModel)) {
            params.put("engineModel", engineModel);
        }

        if (!TextUtils.isEmpty(power)) {
            params.put("power", power);
        }

        if (!TextUtils.isEmpty(remark)) {
            params.put("remark", remark);
        }

        if (TextUtils.equals("pub_tradeing_freighter.trade_type.0", tradeType) || TextUtils.equals("pub_tradeing_freighter.trade_type.1", tradeType)) {
            params.put("shipAgeRequire", shipAge);
        } else { //pub_tradeing_freighter.trade_type.2  pub_tradeing_freighter.trade_type.3
            // The picker stores only a year, so a full date is formed by appending -01-01, the
            // first of January of that year.
            params.put("buildedDate", builedate + "-01-01");
        }


        // Joins each image's storagePaths with commas in list order, e.g. three uploads p1, p2, p3
        // give p1,p2,p3; with no images the key is left out.
        List<HashMap<String, Object>> imgs = imageAdapter.getItems();
        String imgPath = "";
        if (imgs != null && imgs.size() > 0) {
            for (HashMap<String, Object> h : imgs) {
                if (imgPath.length() > 0) {
                    imgPath += "," + h.get("storagePaths");
                } else {
                    imgPath += h.get("storagePaths");
                }
            }
        }

        if (imgPath.length() > 0 ) {
            params.put("storagePaths", imgPath);
        }

        // The required values go in last; the whole map is passed through
        // CommonParams.addCommonParams and posted to savePushTradeingFreighterUrl.
        params.put("description", title); //标题
        params.put("freighterType", shipTypeCode); //船型
        params.put("dwcA", weiA); //吨位A
        params.put("termOfValidity", validDate); //有效期
        params.put("tradeType", tradeType); //类型
        params.put("isPlush", "1");
        OkHttpUtils.post()
                .url(ApiUrls.savePushTradeingFreighterUrl)
                .params(CommonParams.addCommonParams(params))
                .build()
                .execute(new UpdateCallback<CommonResponse<Commonbase>>(this) {
                    // A network failure shows the exception text and keeps the form as it was, so
                    // the user can submit again.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //网络请求出错
                        showToast(e.toString());
                    }

                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        String str_json = response.toString();
                        // The data is read only when isSecretOk() returns false; then state "1"
                        // shows the server message, returns RESULT_OK to the caller and closes the
                        // screen, and any other state only shows the message and keeps the form
                        // open.
                        if (!response.isSecretOk()) {
                            Commonbase result = response.getData();
                            if ("1".equals(result.getState())) {
                                showToast(result.getInfo());
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                showToast(result.getInfo());
                            }
                        }
                    }
                });
    }

    /**
     * Sends an image URI to ClipImageActivity with type "1"; the cropped result comes back as
     * REQUEST_CLIP and is uploaded from onActivityResult. A null URI does nothing.
     */
    public void startClipImage(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(ShipTradePublishAct.this, ClipImageActivity.class);
        intent.putExtra("type", "1");
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CLIP);
    }

    /**
     * Uploads one image file and, on success, appends a map with the display URL under local_uri
     * and the server path under storagePaths to imageList. A failure shows the exception text; a
     * response without data adds nothing.
     */
    public void uploadImage(String imagePath) {
        UploadUtils.uploadFile(imagePath, new UpdateCallback<CommonResponse<Upload>>(this) {
            @Override
            public void onError(Call call, Exception e, int id) {
                //网络请求出错
                showToast(e.toString());
            }

            @Override
            public void onResponse(CommonResponse<Upload> response, int id) {
                if (!response.isSecretOk()) {
                    Upload upload = response.getData();
                    if (upload != null) {
                        String picPath = upload.getImgUrl();
                        String storagePath = upload.getImgFileUrl();
                        HashMap<String, Object> item = new HashMap<>();
                        item.put("local_uri", picPath);
                        item.put("storagePaths", storagePath);
                        imageList.add(item);
                        // A new adapter over the same imageList is installed so the grid redraws
                        // with the new image; imageAdapter is replaced as well, which keeps
                        // submitPublish reading the current list.
                        imageAdapter = new ImageGridAdapter(ShipTradePublishAct.this, imageList);
                        gv_images.setAdapter(imageAdapter);

                    }
                }
            }
        });
    }
}
