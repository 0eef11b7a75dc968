/*
 * Shows one published ship trade listing, fetched by id, in a locked form; the toolbar's right
 * text button unlocks it so the user can post changes back or stop the listing. initAdditional
 * reads the ShipTrdeItem extra and calls loadShipDetail, whose response goes through showDetail to
 * fill the inputs and the shared fields shipType, shipTypeName, tradeType, imageList and
 * attachments. initToolbar binds the view-mode image grid and locks the inputs. clickRightTextView
 * unlocks them, swaps the grid to an editable image adapter and builds the year and date pickers
 * that the date-field clicks rely on. Photos from the camera or gallery come back through
 * onActivityResult, are uploaded by uploadFile and appended to imageList. submitPublish validates
 * and posts the whole form with the joined storage paths, stopPublish posts only the id, and a
 * returned state of "1" ends the screen with RESULT_OK.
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
import com.tordaro.shipmerchant.common.utils.FileUtils;
import com.tordaro.shipmerchant.common.utils.MediaConstants;
import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;
import com.tordaro.shipmerchant.common.utils.UploadUtils;
import com.tordaro.shipmerchant.module.main.entity.PubAttachmentsVO;
import com.tordaro.shipmerchant.module.main.entity.ShipDetailData;
import com.tordaro.shipmerchant.module.main.entity.ShipTrdeItem;
import com.tordaro.shipmerchant.module.main.others.AttachmentAdapter;
import com.tordaro.shipmerchant.module.main.others.ImageGridAdapter;
import com.tordaro.shipmerchant.module.user.entity.Upload;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.widget.CustomDialog;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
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

import utils.UriUtils;

/**
 * 船舶交易修改
 */
public class ShipTradeUpdateAct extends BaseActivity {

    // 标题
    public String titleText = "船舶交易发布";

    /**
     * Returns the titleText field, which this class never reassigns after its initial value.
     */
    @Override
    public CharSequence getTitleText() {
        return titleText;
    }


    // 基本交易信息

    @BindView(R.id.rel_shippub_up)
    RelativeLayout rel_shippub_up;//上传

    /**
     * The four trade-type buttons live in rg_shippub_type; initTypeRadioGroup maps each checked id
     * to a tradeType key, and showDetail checks one of them from the loaded key.
     */
    @BindView(R.id.rb_shippub_type1)
    RadioButton rb_shippub_type1;//求租
    @BindView(R.id.rb_shippub_type2)
    RadioButton rb_shippub_type2;//求购
    @BindView(R.id.rb_shippub_type3)
    RadioButton rb_shippub_type3;//出租
    @BindView(R.id.rb_shippub_type4)
    RadioButton rb_shippub_type4;//出售

    /**
     * Filled by showDetail with the server's state value wrapped in parentheses.
     */
    @BindView(R.id.tv_shippub_state)
    TextView tv_shippub_state;//船舶状态

    @BindView(R.id.et_shippub_title)
    EditText et_shippub_title;//标题
    @BindView(R.id.et_shippub_type)
    EditText et_shippub_type;//所需船型
    @BindView(R.id.iv_shippub_type)
    ImageView iv_shippub_type;
    /**
     * Required tonnage input; submitPublish refuses to send without it and posts it as dwcA.
     */
    @BindView(R.id.et_shippub_weia)
    EditText et_shippub_weia;//载货量/载重吨
    /**
     * Read only by submitPublish, which posts it as dwcB when non-empty; showDetail writes nothing
     * into it.
     */
    @BindView(R.id.et_shippub_weib)
    EditText et_shippub_weib;//净吨
    /**
     * Holds the four-digit year written by yearPicker; for the two offering trade types
     * submitPublish requires it and appends "-01-01" before sending.
     */
    @BindView(R.id.et_shippub_builedate)
    EditText et_shippub_builedate;//建造日期
    @BindView(R.id.iv_shippub_builedate)
    ImageView iv_shippub_builedate;
    /**
     * Required and posted as shipAgeRequire only for the two wanted trade types, ending .0 and .1.
     */
    @BindView(R.id.et_shippub_chuanling)
    EditText et_shippub_chuanling;//船龄要求
    @BindView(R.id.et_shippub_price)
    EditText et_shippub_price;//原报价
    /**
     * Holds a yyyy-MM-dd string written by datePicker and is required by submitPublish for every
     * trade type.
     */
    @BindView(R.id.et_shippub_date)
    EditText et_shippub_date;//有效期
    @BindView(R.id.iv_shippub_date)
    ImageView iv_shippub_date;
    /**
     * Shared by two adapters: AttachmentAdapter over attachments in view mode and ImageGridAdapter
     * over imageList in edit mode; the last adapter and click listener set decide what the grid
     * shows and how taps behave.
     */
    @BindView(R.id.gv_images)
    GridView gv_images;//展示图片
    @BindView(R.id.rel_shippub_add)
    RelativeLayout rel_shippub_add;//添加


    @BindView(R.id.et_shippub_l)
    EditText et_shippub_l;//长
    @BindView(R.id.et_shippub_w)
    EditText et_shippub_w;//宽
    @BindView(R.id.et_shippub_h)
    EditText et_shippub_h;//深
    @BindView(R.id.et_shippub_no)
    EditText et_shippub_no;//机型
    @BindView(R.id.et_shippub_p)
    EditText et_shippub_p;//功率
    @BindView(R.id.et_shippub_not)
    EditText et_shippub_not;//备注

    /**
     * Its checked-change listener is installed in initToolbar and again in clickRightTextView;
     * each install replaces the previous one.
     */
    @BindView(R.id.rg_shippub_type)
    RadioGroup rg_shippub_type;
    @BindView(R.id.ll_shippub_type)
    LinearLayout ll_shippub_type;
    @BindView(R.id.ll_shippub_buildate)
    LinearLayout ll_shippub_buildate;//建造日期
    @BindView(R.id.ll_shippub_chuanling)
    LinearLayout ll_shippub_chuanling;//船龄要求
    @BindView(R.id.ll_shippub_upload)
    LinearLayout ll_shippub_upload;//上传船舶图片
    @BindView(R.id.ll_shippub_info)
    LinearLayout ll_shippub_info;//更多船舶信息
    /**
     * initMoreSwitch ties this switch to the visibility of both ll_shippub_info and
     * ll_shippub_more together.
     */
    @BindView(R.id.sb_shippub_more)
    SwitchButton sb_shippub_more;//是否展示更多船舶信息
    @BindView(R.id.ll_shippub_more)
    LinearLayout ll_shippub_more;//展示更多船舶信息
    /**
     * Holds the stop button and the confirm row; showDetail shows only the stop button for state
     * alias "20", and enableEditing shows only the confirm row.
     */
    @BindView(R.id.ll_shippub_btnpub)
    LinearLayout ll_shippub_btnpub;//是否展示两个按钮
    @BindView(R.id.btn_shippub_stoppub)
    Button btn_shippub_stoppub;//停止发布
    @BindView(R.id.ll_shippub_pub)
    LinearLayout ll_shippub_pub;//确认并修改

    /**
     * Label switched between 标题 and 船名 by trade type; submitPublish also reuses its text in the
     * missing-title toast.
     */
    @BindView(R.id.tv_shippub_title)
    TextView tv_shippub_title;

    /**
     * Header text set both by the trade-type listener and directly by showDetail.
     */
    @BindView(R.id.tv_title_info)
    TextView mTvTitleInfo;//船舶基本信息



    /**
     * Created only by initAddImageGrid and uploadFile; submitPublish reads the upload list through
     * it, so it must exist before a submit.
     */
    public ImageGridAdapter imageAdapter;
    /**
     * View-mode adapter; initImageGrid's click listener reads this field when tapped, so it always
     * previews the newest adapter's list.
     */
    public AttachmentAdapter attachAdapter;
    /**
     * Both pickers stay null until clickRightTextView builds them; their click handlers are bound
     * to date inputs that stay disabled until the same call runs enableEditing.
     */
    public TimePickerView yearPicker;
    public TimePickerView datePicker;
    /**
     * shipType holds the tag of the chosen ship-type button and shipTypeName its label; showDetail
     * and the ship-type dialog both write them, and submitPublish validates and sends shipType.
     */
    public String shipType = "";
    public String shipTypeName = "";
    /**
     * One of four keys ending .0 to .3; it decides whether ship age or build date is validated and
     * sent, and it is posted as tradeType.
     */
    public String tradeType = "pub_tradeing_freighter.trade_type.0";//交易类型 pub_tradeing_freighter.trade_type.0求租，

    /**
     * showDetail stores the listing's contact name here and its telephone in shipNo.
     */
    public String shipName = "";
    public String shipNo = "";

    /**
     * Each entry is a map with "local_uri" for display and "storagePaths" for the server-side
     * path; showDetail rebuilds it from attachments, uploadFile appends to it, and the edit grid
     * caps additions at five entries.
     */
    public List<HashMap<String, Object>> imageList = new ArrayList<HashMap<String, Object>>();
    /**
     * Replaced wholesale by the server's attachment list in showDetail, so adapters built earlier
     * keep pointing at the old list.
     */
    public List<PubAttachmentsVO> attachments = new ArrayList<>();

    /**
     * shipId, taken from the passed item's id, is the "id" sent in the detail, update and stop
     * requests; tradeNo keeps the item's trade type.
     */
    public ShipDetailData shipDetail;//详情
    public String shipId = "";
    public String tradeNo = "";
    public ShipTrdeItem tradeItem;

    /**
     * Request codes matched in onActivityResult: camera and album results are uploaded directly,
     * and cropper results under REQUEST_CLIP are uploaded the same way.
     */
    public static final int REQUEST_CAMERA = 100;//相机
    public static final int REQUEST_ALBUM = 101;//相册
    public static final int REQUEST_CLIP = 102;
    public static final int REQUEST_CODE_103 = 103;
    public static final int REQUEST_CODE_104 = 104;

    /**
     * 取消按钮事件
     */
    @OnClick(R.id.btn_shippub_canclepub)
    public void onbtn_shippub_canclepubViewClicked() {
        // Unsaved edits are dropped, because resetToViewMode locks the inputs and reloads every
        // field from the server.
        resetToViewMode();
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        // Both the extras and the "shipTrdeItem" key must be present and non-null; otherwise
        // shipId stays "" and no detail is requested, leaving the form empty.
        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras.containsKey("shipTrdeItem")) {
                tradeItem = (ShipTrdeItem) getIntent().getExtras().getSerializable("shipTrdeItem");
                if (tradeItem != null) {
                    this.shipId = tradeItem.getId();
                    this.tradeNo = tradeItem.getTradeType();
                    // The request is asynchronous, so the form is filled only when showDetail runs
                    // on the response.
                    loadShipDetail();
                }
            }
        }

    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        //标识 是查看还是编辑
        rightTextView.setText("编辑");
        // Shows the 编辑 text button, whose tap arrives in clickRightTextView and switches the form
        // to edit mode.
        rightTextView.setVisibility(View.VISIBLE);
        // With this listener installed, showDetail's later setChecked also switches the title
        // label and the build-date and ship-age rows to match the loaded trade type.
        initTypeRadioGroup();
        initImageGrid();
        disableEditing();//默认不可编辑
        initMoreSwitch();
        //添加修改图片事件
        RxView.clicks(findViewById(R.id.rel_shippub_up))
                .subscribe(unit -> onUpRectClick(unit));
        //添加上传图片事件
        RxView.clicks(findViewById(R.id.rel_shippub_add))
                .subscribe(unit -> onAddRectClick(unit));
    }

    /**
     * 修改图片
     * @param unit
     * @throws Throwable
     */
    private void onUpRectClick(Unit unit) throws Throwable {
        // Both upload areas open the same camera-or-gallery sheet.
        showPhotoPopup();
    }

    /**
     * 添加图片
     *
     * @param unit
     * @throws Throwable
     */
    private void onAddRectClick(Unit unit) throws Throwable {
        showPhotoPopup();
    }

    @Override
    public int getLayoutId() {
        // Layout whose view ids the @BindView fields and @OnClick handlers refer to.
        return R.layout.act_shiptradeupdate;
    }

    @Override
    public void clickRightTextView(View v) {
        // 编辑事件
        enableEditing();
        // Runs in order: unlock inputs, reinstall the type listener, move the grid to the editable
        // imageList adapter, then build both pickers and the remark limit; each tap of 编辑 builds
        // new pickers and adds one more remark watcher.
        initTypeRadioGroup();
        // imageList was rebuilt from attachments in showDetail, so the listing's existing photos
        // carry over into edit mode with their storage paths.
        initAddImageGrid();
        initYearPicker();//选择年
        initDatePicker();//选择年月日
        addRemarkWatcher();//备注输入信息长度
    }

    /**
     * 初始化基本信息 交易信息 非编辑状态
     */
    private void disableEditing() {

        // Locks the trade-type buttons and hides the arrow icons that mark pickable fields.
        rb_shippub_type1.setEnabled(false);//设置是否可点击
        rb_shippub_type2.setEnabled(false);
        rb_shippub_type3.setEnabled(false);
        rb_shippub_type4.setEnabled(false);
        iv_shippub_type.setVisibility(View.GONE);

        et_shippub_title.setEnabled(false);
        ll_shippub_type.setEnabled(false);//所需船型
        et_shippub_type.setEnabled(false);
        et_shippub_weia.setEnabled(false);
        et_shippub_builedate.setEnabled(false);
        iv_shippub_builedate.setVisibility(View.GONE);

        et_shippub_chuanling.setEnabled(false);
        et_shippub_price.setEnabled(false);
        et_shippub_date.setEnabled(false);
        iv_shippub_date.setVisibility(View.GONE);

        et_shippub_l.setEnabled(false);
        et_shippub_w.setEnabled(false);
        et_shippub_h.setEnabled(false);
        et_shippub_no.setEnabled(false);
        et_shippub_p.setEnabled(false);
        et_shippub_not.setEnabled(false);

        // In view mode an empty field reads 暂无数据 instead of an input prompt.
        et_shippub_title.setHint("暂无数据");
        et_shippub_type.setHint("暂无数据");//所需船型
        et_shippub_weia.setHint("暂无数据");
        et_shippub_builedate.setHint("暂无数据");
        et_shippub_chuanling.setHint("暂无数据");
        // An empty price reads 电议, and the dark hint colour set below makes it look like a value
        // rather than a prompt.
        et_shippub_price.setHint("电议");
        et_shippub_date.setHint("暂无数据");

        et_shippub_l.setHint("暂无数据");
        et_shippub_w.setHint("暂无数据");
        et_shippub_h.setHint("暂无数据");
        et_shippub_no.setHint("暂无数据");
        et_shippub_p.setHint("暂无数据");
        et_shippub_not.setHint("暂无数据");
        et_shippub_price.setHintTextColor(0xFF333333);//设置未输入文字时样式

    }

    /**
     * 初始化基本信息 交易信息 编辑状态
     */
    private void enableEditing() {

        // Mirrors disableEditing: re-enables the same inputs and restores the picker arrow icons.
        rb_shippub_type1.setEnabled(true);//设置是否可点击
        rb_shippub_type2.setEnabled(true);
        rb_shippub_type3.setEnabled(true);
        rb_shippub_type4.setEnabled(true);
        iv_shippub_type.setVisibility(View.VISIBLE);

        et_shippub_title.setEnabled(true);
        ll_shippub_type.setEnabled(true);//所需船型
        et_shippub_type.setEnabled(true);
        et_shippub_weia.setEnabled(true);
        et_shippub_builedate.setEnabled(true);
        iv_shippub_builedate.setVisibility(View.VISIBLE);

        et_shippub_chuanling.setEnabled(true);
        et_shippub_price.setEnabled(true);
        et_shippub_date.setEnabled(true);
        iv_shippub_date.setVisibility(View.VISIBLE);

        et_shippub_l.setEnabled(true);
        et_shippub_w.setEnabled(true);
        et_shippub_h.setEnabled(true);
        et_shippub_no.setEnabled(true);
        et_shippub_p.setEnabled(true);
        et_shippub_not.setEnabled(true);

        // Shows the action row with only the confirm row, overriding the stop-only layout that
        // showDetail may have set.
        ll_shippub_btnpub.setVisibility(View.VISIBLE);//展示确认按钮
        btn_shippub_stoppub.setVisibility(View.GONE);
        ll_shippub_pub.setVisibility(View.VISIBLE);

        et_shippub_title.setHint("请填写");
        et_shippub_type.setHint("请选择所需船型");//所需船型
        et_shippub_weia.setHint("请填写");
        et_shippub_builedate.setHint("请选择建造日期");
        et_shippub_chuanling.setHint("请填写");
        // The hint states the rule submitPublish keeps: an empty price is not sent, leaving
        // quotedPrice out of the request.
        et_shippub_price.setHint("请填写报价(不填写默认为电议)");
        et_shippub_date.setHint("请填写有效期");

        et_shippub_l.setHint("请填写");
        et_shippub_w.setHint("请填写");
        et_shippub_h.setHint("请填写");
        et_shippub_no.setHint("请填写");
        et_shippub_p.setHint("请填写");
        et_shippub_not.setHint("请填写相关信息");
        // Lighter hint colour, so in edit mode the price hint reads as a prompt again.
        et_shippub_price.setHintTextColor(0xFF999999);//设置未输入文字时样式


    }

    /**
     * 重置
     * 显示查看状态
     */
    private void resetToViewMode() {
        // 显示查看模式下的图
        initImageGrid();
        // 关闭所有输入控件，使其不可用
        disableEditing();
        // The reload replaces imageList and attachments, rebuilds the view grid, and lets
        // showDetail reset the action row from the listing's state.
        loadShipDetail();
    }

    /**
     * 初始化图片
     */
    private void initImageGrid() {
        // Built in initToolbar, usually over the initial empty list, and rebuilt by showDetail
        // once the detail arrives.
        attachAdapter = new AttachmentAdapter(this, attachments);
        gv_images.setAdapter(attachAdapter);
        gv_images.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the adapter's list rather than the field, so the preview matches exactly
                // what the grid shows.
                List<PubAttachmentsVO> imageList = attachAdapter.getDataList();
                // 图片信息集合
                ArrayList imageInfo = new ArrayList<>();
                for (PubAttachmentsVO pubAttachmentsVO : imageList) {
                    ImageInfo info = new ImageInfo();
                    // The thumbnail keeps the raw storage path, while the large image uses the
                    // full URL built by UriUtils.getFullUrl.
                    info.setThumbnailUrl(pubAttachmentsVO.getStoragePathUrl());
                    info.setBigImageUrl(UriUtils.getFullUrl(pubAttachmentsVO.getStoragePathUrl()));
                    imageInfo.add(info);
                }
                Bundle bundle = new Bundle();
                // The position passed below indexes this same list, so the preview opens on the
                // tapped image; for example, a tap on the third cell opens item 2.
                bundle.putParcelableArrayList("IMAGE_INFO", imageInfo);
                bundle.putString("flag", "0");
                Intent intent = new Intent(ShipTradeUpdateAct.this, ImagePreviewActivity.class);
                intent.putExtras(bundle);
                // 点击的图片的位置
                intent.putExtra("CURRENT_ITEM", position);
                ShipTradeUpdateAct.this.startActivity(intent);
            }
        });
    }

    /**
     * 更多信息开关
     */
    private void initMoreSwitch() {
        // Turning the switch on shows both extra-info sections, and turning it off hides both.
        sb_shippub_more.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    ll_shippub_info.setVisibility(View.VISIBLE);//更多船舶信息
                    ll_shippub_more.setVisibility(View.VISIBLE);//更多船舶信息
                } else {
                    ll_shippub_info.setVisibility(View.GONE);
                    ll_shippub_more.setVisibility(View.GONE);

                }
            }
        });
    }

    private void initYearPicker() {
        // Year-only picker; the type array enables just the first (year) column and its label is
        // 年.
        yearPicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // 这里回调过来的v,就是show()方法里面所添加的 View 参数
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
                String time = sdf.format(date);
                String current = sdf.format(new Date());

                // v is the view handed to show(), here the build-date EditText, so the formatted
                // year is written straight into that field; picking any date shows only its
                // four-digit year.
                TextView tvTime = (TextView) v;
                tvTime.setText(sdf.format(date));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})
                .setLabel("年", "", "", "", "", "")
                .isDialog(true)
                .build();

        // When a dialog exists, its container is stretched full width with no side margins and
        // anchored to the bottom.
        Dialog dialog = yearPicker.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            yearPicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                // Slide animation and bottom gravity make the picker rise from the screen's bottom
                // edge.
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    private void initDatePicker() {
        // Year-month-day picker; the type array enables the first three columns, and the result is
        // written into the view passed to show() as yyyy-MM-dd.
        datePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String time = sdf.format(date);
                String current = sdf.format(new Date());

                TextView tvTime = (TextView) v;
                // The cast relies on show() always receiving the validity EditText, which
                // onet_shippub_dateViewClicked passes.
                tvTime.setText(sdf.format(date));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isDialog(true)
                .build();

        // Same bottom, full-width dialog layout as the year picker.
        Dialog dialog = datePicker.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            datePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    private void initTypeRadioGroup() {
        // Each trade type sets tradeType, the title label, the header text and which of the
        // build-date and ship-age rows is shown; these are the same fields submitPublish then
        // requires.
        rg_shippub_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Wanted-to-rent and wanted-to-buy ask for a title and a ship-age requirement and
                // hide the build date.
                if (R.id.rb_shippub_type1 == checkedId) {//求租
                    tradeType = "pub_tradeing_freighter.trade_type.0";
                    tv_shippub_title.setText("标题");

                    ll_shippub_buildate.setVisibility(View.GONE);//建造日期
                    ll_shippub_chuanling.setVisibility(View.VISIBLE);//船龄要求
                    mTvTitleInfo.setText("求租基本信息");
                } else if (R.id.rb_shippub_type2 == checkedId) {//求购
                    tradeType = "pub_tradeing_freighter.trade_type.1";
                    tv_shippub_title.setText("标题");

                    ll_shippub_buildate.setVisibility(View.GONE);//建造日期
                    ll_shippub_chuanling.setVisibility(View.VISIBLE);//船龄要求
                    mTvTitleInfo.setText("求购基本信息");

                } else if (R.id.rb_shippub_type3 == checkedId) {//出租
                    tradeType = "pub_tradeing_freighter.trade_type.2";
                    tv_shippub_title.setText("船名");

                    ll_shippub_buildate.setVisibility(View.VISIBLE);//建造日期
                    ll_shippub_chuanling.setVisibility(View.GONE);//船龄要求
                    mTvTitleInfo.setText("出租基本信息");
                } else if (R.id.rb_shippub_type4 == checkedId) {//出售
                    tradeType = "pub_tradeing_freighter.trade_type.3";
                    tv_shippub_title.setText("船名");

                    ll_shippub_buildate.setVisibility(View.VISIBLE);//建造日期
                    ll_shippub_chuanling.setVisibility(View.GONE);//船龄要求
                    mTvTitleInfo.setText("出售基本信息");
                }
            }
        });
    }

    /**
     * 初始化添加图片
     */
    private void initAddImageGrid() {
        // Replaces the view adapter and its preview listener with the editable adapter over
        // imageList.
        imageAdapter = new ImageGridAdapter(this, imageList);
        gv_images.setAdapter(imageAdapter);
        gv_images.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a tap on the last cell reacts; taps on the other cells do nothing here.
                if (position == parent.getCount() - 1) {
                    // The limit counts imageList: with 4 entries the photo sheet opens, and with 5
                    // the toast shows instead.
                    if (imageList.size() < 5) {
                        showPhotoPopup();
                    } else {
                        showToast("限制五张内");
                    }
                }
            }
        });
    }

    /**
     * 加载船舶信息
     */
    private void loadShipDetail() {
        // 请求数据
        HashMap<String, String> params = new HashMap<>();
        // Only the listing id is sent, plus whatever CommonParams.addCommonParams adds.
        params.put("id", this.shipId);
        OkHttpUtils.post().url(ApiUrls.SHIP_TRADE_DETAIL)
                .params(CommonParams.addCommonParams(params))
                .build().execute(new UpdateCallback<CommonResponse<ShipDetailData>>(this) {

            // A failed load is ignored, so the form keeps whatever it showed before.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(CommonResponse<ShipDetailData> response, int id) {
                response.toString();
                // The detail is applied only when isSecretOk() returns false and the data is
                // non-null.
                if (!response.isSecretOk()) {
                    shipDetail = response.getData();
                    if (shipDetail != null) {
                        showDetail();
                    }
                }
            }
        });
    }

    /**
     * 显示船舶详情
     */
    private void showDetail() {

        // These locals shadow the fields of the same names; the selected ones are copied into the
        // fields below.
        String shipName = shipDetail.getContacts();//contacts
        String shipNo = shipDetail.getTelephone();
        shipDetail.getCreatorImgUrl();

        String title = shipDetail.getDescription();
        String tradeType = shipDetail.getTradeType();
        String shipType = shipDetail.getFreighterType();
        String shipTypeName = shipDetail.getFreighterTypeVal();
        String tonnage = shipDetail.getDwcA();
        String buildedDate = shipDetail.getBuildedDate();
        String originalPrice = shipDetail.getOriginalPrice();
        String termOfValidity = shipDetail.getTermOfValidity();
        String length = shipDetail.getFreighterLength();
        String width = shipDetail.getFreighterWidth();
        String depth = shipDetail.getFreighterDepth();
        String engineModel = shipDetail.getEngineModel();
        String power = shipDetail.getPower();
        String remark = shipDetail.getRemark();
        String shipAgeRequire = shipDetail.getShipAgeRequire();
        shipDetail.getShipAgeRequireVal();
        // stateVal is only displayed, while stateAlias drives the action-row choice.
        String state = shipDetail.getStateVal();
        String stateKey = shipDetail.getStateAlias();
        // The server list replaces attachments; the loop below walks it, so a null list would
        // throw NullPointerException there.
        attachments = shipDetail.getPubAttachmentsVOs();

        this.shipType = shipType;
        this.shipTypeName = shipTypeName;
        this.tradeType = tradeType;
        this.shipName = shipName;
        this.shipNo = shipNo;

        // Clearing first stops a reload from duplicating images already in the list.
        this.imageList.clear();
        //添加船舶图片赋值
        for (PubAttachmentsVO pubAttachmentsVO : attachments) {
            HashMap<String, Object> map = new HashMap<>();
            // The full URL is for display, while the raw storage path is what submitPublish sends
            // back to the server.
            map.put("local_uri", UriUtils.getFullUrl(pubAttachmentsVO.getStoragePathUrl()));
            map.put("storagePaths", pubAttachmentsVO.getStoragePath());
            imageList.add(map);
        }

        //状态 显示两个按钮
        if (TextUtils.equals("20", stateKey)) {
            ll_shippub_btnpub.setVisibility(View.VISIBLE);
            btn_shippub_stoppub.setVisibility(View.VISIBLE);
            ll_shippub_pub.setVisibility(View.GONE);
        } else {
            ll_shippub_btnpub.setVisibility(View.GONE);
        }

        // Checking a button also runs the type listener when it is installed; an unknown key
        // checks nothing and leaves the previous selection.
        if (TextUtils.equals("pub_tradeing_freighter.trade_type.0", tradeType)) {// 求租
            rb_shippub_type1.setChecked(true);
            mTvTitleInfo.setText("求租基本信息");
        } else if (TextUtils.equals("pub_tradeing_freighter.trade_type.1", tradeType)) {//求购
            rb_shippub_type2.setChecked(true);
            mTvTitleInfo.setText("求购基本信息");
        } else if (TextUtils.equals("pub_tradeing_freighter.trade_type.2", tradeType)) {//出租
            rb_shippub_type3.setChecked(true);
            mTvTitleInfo.setText("出租基本信息");
        } else if (TextUtils.equals("pub_tradeing_freighter.trade_type.3", tradeType)) {//出售
            rb_shippub_type4.setChecked(true);
            mTvTitleInfo.setText("出售基本信息");
        }

        // String concatenation turns a null state into "(null)".
        tv_shippub_state.setText("(" + state + ")");
        //显示 基本信息编辑
        et_shippub_title.setText(title);
        //所需船型
        et_shippub_type.setText(shipTypeName);
        et_shippub_weia.setText(tonnage);
        et_shippub_builedate.setText(buildedDate);
        et_shippub_chuanling.setText(shipAgeRequire);
        et_shippub_price.setText(originalPrice);
        et_shippub_date.setText(termOfValidity);

        et_shippub_no.setText(engineModel);
        et_shippub_not.setText(remark);

        // Dimension, power and repeated price values are written only when non-empty, so an empty
        // or null value leaves the field's existing text in place.
        if (originalPrice != null && !TextUtils.isEmpty(originalPrice)) {
            et_shippub_price.setText(originalPrice);
        }

        if (length != null && !TextUtils.isEmpty(length)) {
            et_shippub_l.setText(length);
        }

        if (width != null && !TextUtils.isEmpty(width)) {
            et_shippub_w.setText(width);
        }

        if (depth != null && !TextUtils.isEmpty(depth)) {
            et_shippub_h.setText(depth);
        }

        if (power != null && !TextUtils.isEmpty(power)) {
            et_shippub_p.setText(power);
        }

        //添加图片显示
        attachAdapter = new AttachmentAdapter(this, attachments);
        // Gives the grid a fresh view-mode adapter over the newly loaded attachments.
        gv_images.setAdapter(attachAdapter);
    }

    /**
     * 选择图片弹出
     */
    private void showPhotoPopup() {
        //1.创建布局加载器LayoutInflater
        LayoutInflater inflater = LayoutInflater.from(this);
        //2.使用加载器，将布局加载成一个View对象
        View popupView = inflater.inflate(R.layout.layout_popupwindow, null);
        //3.popupWindow.弹窗上的控件添加单击事件
        TextView camera = (TextView) popupView.findViewById(R.id.btn_camera);
        // The sheet's three buttons are camera, gallery and cancel.
        TextView photo = (TextView) popupView.findViewById(R.id.btn_photo);
        TextView cancel = (TextView) popupView.findViewById(R.id.btn_cancel);
        //4.创建popupWindow.对象
        final PopupWindow popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        //设置popupWindow单击外部可关闭
        popupWindow.setBackgroundDrawable(this.getResources().getDrawable(android.R.color.transparent));
        // The transparent background plus outside-touchable lets a tap outside close the sheet.
        popupWindow.setOutsideTouchable(true);
        //5.控制popupWindow显示的位置
        View decorView = getWindow().getDecorView();
        // Shown at the bottom of the activity's decor view, spanning the full width.
        popupWindow.showAtLocation(decorView, Gravity.BOTTOM, 0, 0);
        //设置背景色
        final WindowManager.LayoutParams attributes = getWindow().getAttributes();
        //设置透明度（0~1）
        attributes.alpha = 0.5f;
        // Dims the activity window to half opacity while the sheet is open.
        getWindow().setAttributes(attributes);
        //设置PopupWindow的消失监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置背景色为默认的透明度
                attributes.alpha = 1.0f;
                // Runs on every kind of dismissal (outside tap, cancel or after launching a
                // picker), so the dimming is always undone.
                getWindow().setAttributes(attributes);
            }
        });
        //创建单击事件监听器
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for camera permission first; on denial a toast explains why, and the sheet
                // stays open.
                SystemIntentUtils.requestCameraPermission(context, new OnPermissionCallback() {
                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        showToast(SystemIntentUtils.getCameraPermissionDesc(context));
                    }

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        // A partial grant returns without opening the camera, so the sheet stays
                        // open.
                        if (!all) {
                            return;
                        }
                        // The photo comes back in onActivityResult under REQUEST_CAMERA, where the
                        // file path is read from MMKV.
                        SystemIntentUtils.openCamera((Activity) context, REQUEST_CAMERA);
                        popupWindow.dismiss();
                    }
                });
            }
        });
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the camera button, but with gallery permission and REQUEST_ALBUM.
                SystemIntentUtils.requestImagePermission(context, new OnPermissionCallback() {
                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        showToast(SystemIntentUtils.getGalleryPermissionDesc(context));
                    }

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        if (!all) {
                            return;
                        }
                        // The chosen image's Uri arrives in onActivityResult as data.getData().
                        SystemIntentUtils.openImagePicker((Activity) context, REQUEST_ALBUM);
                        popupWindow.dismiss();
                    }
                });
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 裁剪图片
     *
     * @param uri
     */
    public void openClipImage(Uri uri) {
        // A null Uri returns without launching the cropper.
        if (uri == null) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        intent.putExtra("type", "1");
        intent.setData(uri);
        // The cropped image comes back under REQUEST_CLIP and is uploaded from there.
        startActivityForResult(intent, REQUEST_CLIP);
    }

    /**
     * 选择船型对话框
     */
    private void showShipTypeDialog() {
        //显示底部对话框
        final Dialog shipTypeDialog = new Dialog(this);
        // The previous type is captured because the radio listener writes the fields on every
        // pick, and cancel must be able to undo that.
        final String prevShipType = shipType;
        final String prevShipTypeName = shipTypeName;
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_shippub_type, null);
        RadioGroup rg_shiptype = (RadioGroup) dialogView.findViewById(R.id.rg_shippub_shiptype);
        final RadioButton rb_shiptype1 = (RadioButton) dialogView.findViewById(R.id.rb_shippub_shiptype1);
        final RadioButton rb_shiptype2 = (RadioButton) dialogView.findViewById(R.id.rb_shippub_shiptype2);
        final RadioButton rb_shiptype3 = (RadioButton) dialogView.findViewById(R.id.rb_shippub_shiptype3);
        final RadioButton rb_shiptype4 = (RadioButton) dialogView.findViewById(R.id.rb_shippub_shiptype4);
        final RadioButton rb_shiptype5 = (RadioButton) dialogView.findViewById(R.id.rb_shippub_shiptype5);
        final RadioButton rb_shiptype6 = (RadioButton) dialogView.findViewById(R.id.rb_shippub_shiptype6);
        final RadioButton rb_shiptype8 = (RadioButton) dialogView.findViewById(R.id.rb_shippub_shiptype8);
        final RadioButton rb_shiptype9 = (RadioButton) dialogView.findViewById(R.id.rb_shippub_shiptype9);
        final RadioButton rb_shiptype10 = (RadioButton) dialogView.findViewById(R.id.rb_shippub_shiptype10);
        final RadioButton rb_shiptype12 = (RadioButton) dialogView.findViewById(R.id.rb_shippub_shiptype12);
        final RadioButton rb_shiptype13 = (RadioButton) dialogView.findViewById(R.id.rb_shippub_shiptype13);
        final RadioButton rb_shiptype14 = (RadioButton) dialogView.findViewById(R.id.rb_shippub_shiptype14);
        final RadioButton rb_shiptype11 = (RadioButton) dialogView.findViewById(R.id.rb_shippub_shiptype11);

        // Pre-checks the button whose tag equals the current shipType; no match leaves all
        // unchecked. This runs before the listener is set, so pre-checking does not rewrite the
        // fields.
        if (TextUtils.equals(shipType, rb_shiptype1.getTag().toString())) {
            rb_shiptype1.setChecked(true);
        } else if (TextUtils.equals(shipType, rb_shiptype2.getTag().toString())) {
            rb_shiptype2.setChecked(true);
        } else if (TextUtils.equals(shipType, rb_shiptype3.getTag().toString())) {
            rb_shiptype3.setChecked(true);
        } else if (TextUtils.equals(shipType, rb_shiptype4.getTag().toString())) {
            rb_shiptype4.setChecked(true);
        } else if (TextUtils.equals(shipType, rb_shiptype5.getTag().toString())) {
            rb_shiptype5.setChecked(true);
        } else if (TextUtils.equals(shipType, rb_shiptype6.getTag().toString())) {
            rb_shiptype6.setChecked(true);
        } else if (TextUtils.equals(shipType, rb_shiptype8.getTag().toString())) {
            rb_shiptype8.setChecked(true);
        } else if (TextUtils.equals(shipType, rb_shiptype9.getTag().toString())) {
            rb_shiptype9.setChecked(true);
        } else if (TextUtils.equals(shipType, rb_shiptype10.getTag().toString())) {
            rb_shiptype10.setChecked(true);
        } else if (TextUtils.equals(shipType, rb_shiptype12.getTag().toString())) {
            rb_shiptype12.setChecked(true);
        } else if (TextUtils.equals(shipType, rb_shiptype13.getTag().toString())) {
            rb_shiptype13.setChecked(true);
        } else if (TextUtils.equals(shipType, rb_shiptype14.getTag().toString())) {
            rb_shiptype14.setChecked(true);
        } else if (TextUtils.equals(shipType, rb_shiptype11.getTag().toString())) {
            rb_shiptype11.setChecked(true);
        }

        rg_shiptype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each pick writes shipType and shipTypeName at once. Cancel restores the type
                // held before the dialog opened.
                if (R.id.rb_shippub_shiptype1 == checkedId) {
                    shipType = rb_shiptype1.getTag().toString();
                    shipTypeName = rb_shiptype1.getText().toString();
                } else if (R.id.rb_shippub_shiptype2 == checkedId) {
                    shipType = rb_shiptype2.getTag().toString();
                    shipTypeName = rb_shiptype2.getText().toString();
                } else if (R.id.rb_shippub_shiptype3 == checkedId) {
                    shipType = rb_shiptype3.getTag().toString();
                    shipTypeName = rb_shiptype3.getText().toString();
                } else if (R.id.rb_shippub_shiptype4 == checkedId) {
                    shipType = rb_shiptype4.getTag().toString();
                    shipTypeName = rb_shiptype4.getText().toString();
                } else if (R.id.rb_shippub_shiptype5 == checkedId) {
                    shipType = rb_shiptype5.getTag().toString();
                    shipTypeName = rb_shiptype5.getText().toString();
                } else if (R.id.rb_shippub_shiptype6 == checkedId) {
                    shipType = rb_shiptype6.getTag().toString();
                    shipTypeName = rb_shiptype6.getText().toString();
                } else if (R.id.rb_shippub_shiptype8 == checkedId) {
                    shipType = rb_shiptype8.getTag().toString();
                    shipTypeName = rb_shiptype8.getText().toString();
                } else if (R.id.rb_shippub_shiptype9 == checkedId) {
                    shipType = rb_shiptype9.getTag().toString();
                    shipTypeName = rb_shiptype9.getText().toString();
                } else if (R.id.rb_shippub_shiptype10 == checkedId) {
                    shipType = rb_shiptype10.getTag().toString();
                    shipTypeName = rb_shiptype10.getText().toString();
                } else if (R.id.rb_shippub_shiptype11 == checkedId) {
                    shipType = rb_shiptype11.getTag().toString();
                    shipTypeName = rb_shiptype11.getText().toString();
                } else if (R.id.rb_shippub_shiptype12 == checkedId) {
                    shipType = rb_shiptype12.getTag().toString();
                    shipTypeName = rb_shiptype12.getText().toString();
                } else if (R.id.rb_shippub_shiptype13 == checkedId) {
                    shipType = rb_shiptype13.getTag().toString();
                    shipTypeName = rb_shiptype13.getText().toString();
                } else if (R.id.rb_shippub_shiptype14 == checkedId) {
                    shipType = rb_shiptype14.getTag().toString();
                    shipTypeName = rb_shiptype14.getText().toString();
                }
            }
        });
        // Cancel restores the captured values and closes the dialog without touching the input
        // text.
        dialogView.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//取消
                shipType = prevShipType;
                shipTypeName = prevShipTypeName;
                if (shipTypeDialog != null && shipTypeDialog.isShowing()) {
                    shipTypeDialog.dismiss();
                }

            }
        });

        dialogView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//确认
                // Confirm only copies the name into the input, since shipType was already set by
                // the pick; with no name, for example nothing ever picked, a toast shows and the
                // dialog stays open.
                if (!TextUtils.isEmpty(shipTypeName)) {
                    et_shippub_type.setText(shipTypeName);
                    if (shipTypeDialog != null && shipTypeDialog.isShowing()) {
                        shipTypeDialog.dismiss();
                    }
                } else {
                    showToast("请选择船型");
                }
            }
        });
        //将布局设置给Dialog
        shipTypeDialog.setContentView(dialogView);
        //获取当前Activity所在的窗体
        final Window dialogWindow = shipTypeDialog.getWindow();
        // Zero padding, a transparent background and full-width layout parameters let the content
        // span the screen at the bottom.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        dialogWindow.setGravity(Gravity.BOTTOM);
        // Window animation for the bottom dialog.
        dialogWindow.setWindowAnimations(R.style.YkOptionsMenu);
        shipTypeDialog.show();
    }

    /**
     * 编辑船舶发布
     */
    public void submitPublish() {
        // All inputs are read trimmed, so whitespace-only entries count as empty in the checks
        // below.
        String title = et_shippub_title.getText().toString().trim();//标题
        String weighta = et_shippub_weia.getText().toString().trim();//吨位
        String weightb = et_shippub_weib.getText().toString().trim();//净吨
        String price = et_shippub_price.getText().toString().trim();//价格
        String buildeDate = et_shippub_builedate.getText().toString().trim();//建造日期
        String validityDate = et_shippub_date.getText().toString().trim();//有效期
        String shipAge = et_shippub_chuanling.getText().toString().trim();//船龄
        String shipLength = this.et_shippub_l.getText().toString().trim();
        String shipWidth = this.et_shippub_w.getText().toString().trim();
        String shipDepth = this.et_shippub_h.getText().toString().trim();
        String engineModel = this.et_shippub_no.getText().toString().trim();
        String power = this.et_shippub_p.getText().toString().trim();
        String remark = this.et_shippub_not.getText().toString().trim();
        // Request parameters: optional keys are added only when filled, and required ones at the
        // end.
        HashMap map = new HashMap<>();//传参最终map

        // ---校验输入项---
        if (TextUtils.isEmpty(title)) {
            // The toast reuses the current label, so it reads 填写标题 for wanted types and 填写船名 for
            // offering types.
            showToast("填写" + tv_shippub_title.getText().toString().trim());
            return;
        }
        // Validates the chosen type key rather than the displayed name.
        if (TextUtils.isEmpty(shipType)) {//船舶类型
            showToast("填写船舶类型");
            return;
        }

        if (TextUtils.isEmpty(weighta)) {//吨位
            showToast("填写吨位");
            return;
        }

        //判断
        if (TextUtils.equals("pub_tradeing_freighter.trade_type.0", tradeType)
                || TextUtils.equals("pub_tradeing_freighter.trade_type.1", tradeType)) {//求租，求购

            if (TextUtils.isEmpty(shipAge)) {//船龄要求
                showToast("请填写船龄");
                return;
            }
        } else {//出租，出售

            if (TextUtils.isEmpty(buildeDate)) {//建造日期
                showToast("请选择建造日期");
                return;
            }
        }

        // Validity date is required for all trade types.
        if (TextUtils.isEmpty(validityDate)) {//有效期
            showToast("请填写有效期");
            return;
        }


        // Each optional value is sent only when non-empty; an empty price therefore posts no
        // quotedPrice.
        if (!TextUtils.isEmpty(price)) {//报价
            map.put("quotedPrice", price);
        }
        if (!TextUtils.isEmpty(weightb)) {//净吨
            map.put("dwcB", weightb);
        }
        if (!TextUtils.isEmpty(shipLength)) {//长
            map.put("freighterLength", shipLength);
        }
        if (!TextUtils.isEmpty(shipWidth)) {//宽
            map.put("freighterWidth", shipWidth);
        }
        if (!TextUtils.isEmpty(shipDepth)) {//深
            map.put("freighterDepth", shipDepth);
        }
        if (!TextUtils.isEmpty(engineModel)) {//机型
            map.put("engineModel", engineModel);
        }
        if (!TextUtils.isEmpty(power)) {//功率
            map.put("power", power);
        }
        if (!TextUtils.isEmpty(remark)) {//备注
            map.put("remark", remark);
        }



        // Mirrors the validation branch; the picked year string YYYY is sent as YYYY-01-01 for
        // offering types.
        if (TextUtils.equals("pub_tradeing_freighter.trade_type.0", tradeType)
                || TextUtils.equals("pub_tradeing_freighter.trade_type.1", tradeType)) {//求租，求购
            map.put("shipAgeRequire", shipAge);//船龄要求
        } else {//出租，出售
            map.put("buildedDate", buildeDate + "-01-01");//建造日期
        }

        HashMap<String, Object> paramMap;
        String storagePaths = "";//添加图片数据

        //添加上传图片数据
        final List<HashMap<String, Object>> imageList = imageAdapter.getDataList();
        if (imageList != null && imageList.size() > 0) {
            for (int i = 0; i < imageList.size(); i++) {
                paramMap = imageList.get(i);
                // Joins the paths with commas: three entries with paths a, b and c produce
                // "a,b,c"; a missing value concatenates as "null".
                if (storagePaths.length() > 0) {
                    storagePaths = storagePaths + "," + paramMap.get("storagePaths");
                } else {
                    storagePaths = storagePaths + paramMap.get("storagePaths");
                }
            }
        }
        // With no images, the storagePaths key is left out entirely.
        if (storagePaths.length() > 0) {
            map.put("storagePaths", storagePaths);
        }


        map.put("description", title);//标题（船名）
        map.put("freighterType", shipType);//船型
        map.put("dwcA", weighta);//吨位
        map.put("termOfValidity", validityDate);//有效期
        map.put("tradeType", tradeType);//交易类型 pub_tradeing_freighter.trade_type.0求租，
        map.put("isPlush", "1");
        // The listing id tells the server which record to update.
        map.put("id", this.shipId);


        // 请求数据
        OkHttpUtils.post().url(ApiUrls.SHIP_TRADE_UPDATE)
                .params(CommonParams.addCommonParams(map))
                .build().execute(new UpdateCallback<CommonResponse<Commonbase>>(this) {

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network or parse failure shows the exception text and leaves the form as it
                // is.
                showToast(e.toString());
            }

            @Override
            public void onResponse(CommonResponse<Commonbase> response, int id) {
                response.toString();
                if (!response.isSecretOk()) {
                    Commonbase commonbase = response.getData();
                    // State "1" shows the server message, returns RESULT_OK and closes the screen;
                    // any other state shows the message and stays.
                    if ("1".equals(commonbase.getState())) {//成功
                        showToast(commonbase.getInfo());
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showToast(commonbase.getInfo());
                    }
                }
            }
        });
    }

    /**
     * 停止发布
     */
    public void stopPublish() {
        // 请求数据
        HashMap<String, String> params = new HashMap<>();
        // Only the id, plus the common parameters, identifies the listing to stop.
        params.put("id", this.shipId);
        OkHttpUtils.post().url(ApiUrls.SHIP_TRADE_STOP)
                .params(CommonParams.addCommonParams(params))
                .build().execute(new UpdateCallback<CommonResponse<Commonbase>>(this) {

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed stop request shows the exception text to the user.
                showToast(e.toString());
            }

            @Override
            public void onResponse(CommonResponse<Commonbase> response, int id) {
                response.toString();
                if (!response.isSecretOk()) {
                    Commonbase commonbase = response.getData();
                    // Same outcome rule as the update: state "1" closes with RESULT_OK, and
                    // anything else shows the server info.
                    if ("1".equals(commonbase.getState())) {//成功
                        showToast(commonbase.getInfo());
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showToast(commonbase.getInfo());
                    }
                }
            }
        });
    }

    /**
     * 停止发布按钮
     */
    @OnClick(R.id.btn_shippub_stoppub)
    public void onbtn_shippub_stoppubViewClicked() {
        // Asks for confirmation before any stop request is sent.
        confirmStopPublish();
    }

    /**
     * 建造日期选择
     */
    @OnClick(R.id.et_shippub_builedate)
    public void onet_shippub_builedateViewClicked() {
        // The picker writes its result into the field passed here through its selection callback.
        yearPicker.show(et_shippub_builedate);
    }

    /**
     * 有效期选择
     */
    @OnClick(R.id.et_shippub_date)
    public void onet_shippub_dateViewClicked() {
        // The date picker writes yyyy-MM-dd into the validity field passed here.
        datePicker.show(et_shippub_date);
    }

    /**
     * 船型选择
     */
    @OnClick(R.id.et_shippub_type)
    public void onet_shippub_typeViewClicked() {
        // The input and its surrounding row both open the same ship-type dialog.
        showShipTypeDialog();
    }

    /**
     * 船型选择
     */
    @OnClick(R.id.ll_shippub_type)
    public void onll_shippub_typeViewClicked() {
        // Row click, so a tap beside the input also opens the dialog.
        showShipTypeDialog();
    }

    /**
     * 停止发布提示
     */
    public void confirmStopPublish() {
        // Cancel only dismisses; confirm dismisses first and then sends the stop request.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("停止发布后，该条信息将不再展示在列表中，点击“确认”将停止发布，否则请取消。");
        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton("确认",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        stopPublish();
                    }
                });
        builder.create().show();
    }

    /**
     * 确认改变并重新提交
     */
    @OnClick(R.id.btn_shippub_pub)
    public void onbtn_shippub_pubViewClicked() {
        // Edits go through a confirmation dialog before submitPublish runs.
        showResubmitDialog();
    }

    /**
     * 重新提交提示
     */
    public void showResubmitDialog() {
        // Confirm dismisses the dialog and then validates and posts the form; cancel leaves the
        // edits in place.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("您发布的信息已被修改，需要重新提交审核才能发布，点击“确认”将重新提交审核，否则请取消。");
        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton("确认并提交",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        submitPublish();
                    }
                });
        builder.create().show();
    }

    /**
     * 初始化备注信息长度监听
     */
    private void addRemarkWatcher() {
        // Caps the remark at 200 characters.
        et_shippub_not.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                // Pasting 250 characters keeps the first 200. The setText call fires this callback
                // again, but at exactly 200 characters it does nothing, so it does not loop; the
                // cursor is then moved to the end.
                if (content.length() > 200) {
                    et_shippub_not.setText(content.substring(0, 200));
                    et_shippub_not.requestFocus();
                    et_shippub_not.setSelection(et_shippub_not.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 选择图片回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch first checks for RESULT_OK, so a cancelled camera, gallery or crop uploads
        // nothing.
        switch (requestCode) {
            case REQUEST_CAMERA:
                if (resultCode == RESULT_OK) {
                    // Reads the path stored under MEDIA_FILE_PATH_KEY; an empty or missing value
                    // skips the upload.
                    String realPath = MMKV.defaultMMKV().decodeString(MediaConstants.MEDIA_FILE_PATH_KEY);
                    if (!TextUtils.isEmpty(realPath)) {
                        File file = new File(realPath);
                        //直接上传图片
                        String picturePath = FileUtils.getPath(this, Uri.fromFile(file));
                        final String get = picturePath;
                        uploadFile(get);
                    }
                }
                break;
            case REQUEST_ALBUM:
                if (resultCode == RESULT_OK) {
                    // The picker's content Uri is resolved to a file path before uploading.
                    String picturePath = FileUtils.getPath(this, data.getData());
                    final String get = picturePath;
                    uploadFile(get);
                }
                break;
            case REQUEST_CLIP:
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    if (uri == null) {
                        // Returning here skips the super.onActivityResult call at the end.
                        return;
                    }
                    String picturePath = FileUtils.getPath(this, uri);
                    final String get = picturePath;
                    uploadFile(get);
                }
                break;

            default:
                break;
        }
        // Reached by every path except a crop result with a null Uri.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 上传图片
     *
     * @param picturePath
     */
    public void uploadFile(String picturePath) {
        // The upload is asynchronous; the grid changes only when a response with data arrives.
        UploadUtils.uploadImage(picturePath, new UpdateCallback<CommonResponse<Upload>>(ShipTradeUpdateAct.this) {

            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(e.toString());
            }

            @Override
            public void onResponse(CommonResponse<Upload> response, int id) {
                // The upload result is used only when isSecretOk() returns false; a null payload
                // adds nothing.
                if (!response.isSecretOk()) {
                    Upload lunBo = response.getData();
                    if (lunBo == null) {
                        return;
                    }
                    // imgUrl is kept for display and imgFileUrl as the storage path that
                    // submitPublish sends.
                    String local_uri = lunBo.getImgUrl();
                    String storagePaths = lunBo.getImgFileUrl();

                    HashMap<String, Object> map = new HashMap<>();
                    map.put("local_uri", local_uri);
                    map.put("storagePaths", storagePaths);
                    // Appends to the shared imageList and rebuilds the editable adapter, so the
                    // new photo shows at once and submitPublish picks it up through imageAdapter.
                    imageList.add(map);
                    imageAdapter = new ImageGridAdapter(ShipTradeUpdateAct.this, imageList);
                    gv_images.setAdapter(imageAdapter);

                }
            }
        });
    }

}
