/*
 * Shows the details of one ship trade listing. initAdditional reads a ShipTrdeItem from the launch
 * extras, keeps its id and trade type, and posts a detail request. When the response is accepted,
 * it is stored in detailData and fillViews copies it into the read-only fields. initToolbar picks
 * which age row to show from the trade type and sets up the image grid, the switch that reveals
 * extra panels and the call button. The call button asks for the call permission; once it is
 * granted and the detail is loaded, a warning dialog appears before the listed phone is dialed.
 */
package com.tordaro.shipmerchant.module.main.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;
import com.tordaro.shipmerchant.module.main.entity.PubAttachmentsVO;
import com.tordaro.shipmerchant.module.main.entity.ShipDetailData;
import com.tordaro.shipmerchant.module.main.entity.ShipTrdeItem;
import com.tordaro.shipmerchant.module.main.others.AttachmentAdapter;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.net.okhttp.builder.PostFormBuilder;
import com.mirovio.library.widget.CustomDialog;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.suke.widget.SwitchButton;

import api.ApiUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import okhttp3.Call;

import com.hjq.permissions.OnPermissionCallback;

import com.jakewharton.rxbinding4.view.RxView;

import utils.UriUtils;

public class ShipTradeDetailAct extends BaseActivity {
    @BindView(R.id.tv_shippub_title)
    TextView tv_shippub_title;
    @BindView(R.id.iv_goodsdetail_head)
    ImageView iv_goodsdetail_head;
    @BindView(R.id.tv_goodsdetail_name)
    TextView tv_goodsdetail_name;
    @BindView(R.id.tv_goodsdetail_phone)
    TextView tv_goodsdetail_phone;
    @BindView(R.id.iv_goodsdetail_call)
    ImageView iv_goodsdetail_call;
    @BindView(R.id.et_shippub_title)
    EditText et_shippub_title;
    @BindView(R.id.ll_shippub_type)
    LinearLayout ll_shippub_type;
    @BindView(R.id.et_shippub_type)
    EditText et_shippub_type;
    @BindView(R.id.et_shippub_weia)
    EditText et_shippub_weia;
    @BindView(R.id.et_shippub_weib)
    EditText et_shippub_weib;
    @BindView(R.id.et_shippub_builedate)
    EditText et_shippub_builedate;
    @BindView(R.id.et_shippub_price)
    EditText et_shippub_price;
    @BindView(R.id.et_shippub_date)
    EditText et_shippub_date;
    @BindView(R.id.sb_shippub_more)
    SwitchButton sb_shippub_more;
    @BindView(R.id.et_shippub_l)
    EditText et_shippub_l;
    @BindView(R.id.et_shippub_w)
    EditText et_shippub_w;
    @BindView(R.id.et_shippub_h)
    EditText et_shippub_h;
    @BindView(R.id.et_shippub_no)
    EditText et_shippub_no;
    @BindView(R.id.et_shippub_p)
    EditText et_shippub_p;
    @BindView(R.id.et_shippub_not)
    EditText et_shippub_not;
    @BindView(R.id.gv_images)
    GridView gv_images;
    @BindView(R.id.ll_shippub_more)
    LinearLayout ll_shippub_more;
    @BindView(R.id.ll_shippub_info)
    LinearLayout ll_shippub_info;
    @BindView(R.id.et_shippub_chuanling)
    EditText et_shippub_chuanling;
    @BindView(R.id.ll_shippub_buildate)
    LinearLayout ll_shippub_buildate;
    @BindView(R.id.ll_shippub_chuanling)
    LinearLayout ll_shippub_chuanling;
    @BindView(R.id.tv_goodsdetail_au)
    TextView tv_goodsdetail_au;

    /**
     * Listing passed in by the caller. It is null when the extras lack it, in which case no
     * request is made and orderId stays empty.
     */
    public ShipTrdeItem tradeItem;
    /**
     * Set only from an accepted detail response and null until then; the call callback checks it
     * before dialing.
     */
    public ShipDetailData detailData;
    public String title = "船舶交易详情";
    /**
     * Starts empty so initImageGrid has a list to bind before the request returns; fillViews
     * replaces it with the response's attachments.
     */
    public List<PubAttachmentsVO> attachments = new ArrayList<>();
    public String orderId = "";
    /**
     * Compared in initToolbar against two trade-type codes to choose between the build-date row
     * and the ship-age row.
     */
    public String tradeType = "";

    /**
     * Replaced by fillViews. The grid's click listener reads this field at click time, so it uses
     * whichever adapter is currently bound.
     */
    public AttachmentAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_shiptradedetailh;
    }

    @Override
    public CharSequence getTitleText() {
        return title;
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        // Nothing loads when the activity was started without extras or without the shipTrdeItem
        // key, and the screen keeps its empty fields.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("shipTrdeItem")) {
                tradeItem = (ShipTrdeItem) getIntent().getExtras().getSerializable("shipTrdeItem");
                if (tradeItem != null) {
                    orderId = tradeItem.getId();
                    tradeType = tradeItem.getTradeType();
                    // loadDetail reads orderId, so the id must be assigned before this call.
                    loadDetail();
                }
            }
        }
    }


    @Override
    public void initToolbar() {
        super.initToolbar();
        rightTextView.setVisibility(View.GONE);
        // tradeType is filled in initAdditional; if that has not run yet, it is still the empty
        // string and the else branch shows the build-date row. Either of the two listed codes
        // swaps in the ship-age row instead.
        if (TextUtils.equals("pub_tradeing_freighter.trade_type.0", tradeType)
                || TextUtils.equals("pub_tradeing_freighter.trade_type.1", tradeType)) {
            ll_shippub_buildate.setVisibility(View.GONE);
            ll_shippub_chuanling.setVisibility(View.VISIBLE);
        } else {
            ll_shippub_buildate.setVisibility(View.VISIBLE);
            ll_shippub_chuanling.setVisibility(View.GONE);
        }
        initImageGrid();
        setupMoreSwitch();
        setupCallButton();
    }

    private void setupCallButton() {
        // Each click emitted by RxView is forwarded to requestCallPermission.
        RxView.clicks(findViewById(R.id.iv_goodsdetail_call)).subscribe(this::requestCallPermission);
    }

    private void requestCallPermission(Unit event) throws Throwable {
        // Dialing happens later, in CallPermissionCallback, after the permission result arrives.
        SystemIntentUtils.requestCallPermission(getContext(), new CallPermissionCallback());
    }

    /**
     * Receives the call-permission result: a full grant leads to the warning dialog, and a denial
     * leads to a toast describing the permission.
     */
    public class CallPermissionCallback implements OnPermissionCallback {
        @Override
        public void onGranted(@NonNull List<String> permissions, boolean all) {
            // When all is false, only some of the requested permissions were granted, so nothing
            // happens.
            if (!all) {
                return;
            }
            // 详情尚未加载时不拨号
            if (detailData == null || TextUtils.isEmpty(detailData.getTelephone())) {
                return;
            }
            showCallDialog(detailData.getTelephone());
        }

        @Override
        public void onDenied(@NonNull List<String> permissions, boolean never) {
            showToast(SystemIntentUtils.getCallPermissionDesc(getContext()));
        }
    }

    /**
     * Asks the user to confirm before dialing. Cancel only dismisses the dialog, while the call
     * button dismisses it and starts an ACTION_CALL intent. ACTION_CALL dials without further user
     * input and needs the call permission, and this method is reached only from onGranted.
     */
    public void showCallDialog(String phone) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("由于信息系统用户自行发布，平台无法杜绝可能存在的风险和瑕疵；电话洽谈时，请提高警惕，谨防诈骗！");
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton("呼叫",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        // The number is used as is after the tel: scheme; onGranted has already
                        // ruled out an empty number.
                        Uri data = Uri.parse("tel:" + phone);
                        intent.setData(data);
                        startActivity(intent);
                    }
                });

        builder.create().show();
    }

    /**
     * Both extra panels follow the switch together: checked shows them, unchecked hides them.
     * Nothing here sets their initial state, so the layout decides it until the switch is first
     * toggled.
     */
    public final void setupMoreSwitch() {
        sb_shippub_more.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    ll_shippub_info.setVisibility(View.VISIBLE);
                    ll_shippub_more.setVisibility(View.VISIBLE);
                } else {
                    ll_shippub_info.setVisibility(View.GONE);
                    ll_shippub_more.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 进入投诉页面
     */
    @OnClick(R.id.btn_goodspub_pub)
    public void clickMapAddress(View view) {
        // Opens ComplaintAct with busType 2 and this listing's id as parentId; parentId is empty
        // if no listing was passed in.
        Intent intent = new Intent(ShipTradeDetailAct.this, ComplaintAct.class);
        intent.putExtra("busType", "2");
        intent.putExtra("parentId", orderId);
        startActivity(intent);
    }
    /**
     * 获取详情
     */
    private void loadDetail() {
        // The request carries only the listing id, which is merged with the parameters from
        // CommonParams.addCommonParams before posting.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", orderId);

        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(ApiUrls.tradeingFreighterDetailUrl);
        // The response body is delivered as a CommonResponse wrapping ShipDetailData, and this
        // activity is handed to UpdateCallback.
        postFormBuilder.params(CommonParams.addCommonParams(params)).build().execute(new UpdateCallback<CommonResponse<ShipDetailData>>(this) {
            @Override
            public void onResponse(CommonResponse<ShipDetailData> response, int id) {
                response.toString();
                // Views are filled only when this check is false and data is present. onError only
                // shows a message, so a failed request leaves every field blank.
                if (!response.isSecretOk()) {
                    // detailData is assigned even when the data is null, which keeps the call
                    // button from dialing.
                    detailData = response.getData();
                    if (detailData != null) {
                        fillViews();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("获取详情失败，请稍后重试");
            }
        });
    }

    /**
     * Copies the values from detailData into the views and is called only once detailData is
     * non-null. Values are shown as returned, except for the price fallback and the unit suffixes.
     */
    private void fillViews() {
        String contacts = detailData.getContacts();
        String telephone = detailData.getTelephone();
        String creatorImgUrl = detailData.getCreatorImgUrl();

        String description = detailData.getDescription();//发布标题
        String shipTypeName = detailData.getFreighterTypeVal();//船舶状况
        String dwcA = detailData.getDwcA();
        String buildDate = detailData.getBuildedDate();//建造日期
        String originalPrice = detailData.getOriginalPrice();//船舶价格
        String termOfValidity = detailData.getTermOfValidity();//有效期至
        String freighterLength = detailData.getFreighterLength();//船舶总长
        String freighterWidth = detailData.getFreighterWidth();//船舶总宽
        String freighterDepth = detailData.getFreighterDepth();//船舶总深
        String engineModel = detailData.getEngineModel();//主机型号
        String power = detailData.getPower();//主机功率
        String remark = detailData.getRemark();//备注
        String shipAgeRequire = detailData.getShipAgeRequire();
        String shipAgeRequireVal = detailData.getShipAgeRequireVal();//船龄
        // Kept in the field so later reads of attachments match what the grid shows.
        this.attachments = detailData.getPubAttachmentsVOs();
        String isQualified = detailData.getIsQualified();
        RequestOptions options = RequestOptions
                .errorOf(R.mipmap.default_ic)
                .placeholder(R.mipmap.default_ic);
        // The avatar shows the default image while loading and when the URL fails to load.
        Glide.with(context).load(creatorImgUrl).apply(options).into(iv_goodsdetail_head);

        // Only the exact string 1 counts as verified; null or any other value shows the pending
        // text.
        if ("1".equals(isQualified)) {
            tv_goodsdetail_au.setText("该用户身份证号与手机号已实名认证");
        } else {
            tv_goodsdetail_au.setText("该用户身份证号与手机号待认证");
        }

        tv_goodsdetail_name.setText(contacts);
        tv_goodsdetail_phone.setText(telephone);
        et_shippub_title.setText(description);
        et_shippub_type.setText(shipTypeName);
        et_shippub_weia.setText(dwcA);
        et_shippub_builedate.setText(buildDate);
        et_shippub_price.setText(originalPrice);
        et_shippub_date.setText(termOfValidity);
        et_shippub_no.setText(engineModel);
        et_shippub_not.setText(remark);
        et_shippub_chuanling.setText(shipAgeRequireVal);
        // This overwrites the price set above. A null or empty price is replaced by a fixed text
        // instead of being left blank, so an empty string shows that text while 500000 shows
        // 500000.
        if (originalPrice != null && !TextUtils.isEmpty(originalPrice)) {
            et_shippub_price.setText(originalPrice);
        } else {
            et_shippub_price.setText("电议");
        }

        // Units are appended to the raw values, so a length of 45 shows as 45米 and a power of 300
        // shows as 300KW.
        et_shippub_l.setText(freighterLength + "米");
        et_shippub_h.setText(freighterDepth + "米");
        et_shippub_w.setText(freighterWidth + "米");
        et_shippub_p.setText(power + "KW");

        // A new adapter is built for the loaded list and set on the grid, replacing the empty one
        // from initImageGrid.
        adapter = new AttachmentAdapter(ShipTradeDetailAct.this, attachments);
        gv_images.setAdapter(adapter);
    }

    private void initImageGrid() {
        // Binds the grid to the still-empty attachments list so it has an adapter before the
        // detail arrives.
        adapter = new AttachmentAdapter(ShipTradeDetailAct.this, attachments);
        gv_images.setAdapter(adapter);
        gv_images.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Builds one preview entry per attachment in adapter order, so the tapped position
                // indexes the same image in the preview.
                ArrayList list = new ArrayList<>();
                List<PubAttachmentsVO> listImage = adapter.getList();
                for (PubAttachmentsVO attachmentVO : listImage) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setThumbnailUrl(attachmentVO.getStoragePathUrl());
                    // The thumbnail uses the stored URL as is, while the full-size image uses the
                    // URL after UriUtils.convertUrl.
                    imageInfo.setBigImageUrl(UriUtils.convertUrl(attachmentVO.getStoragePathUrl()));
                    list.add(imageInfo);
                }
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("IMAGE_INFO", list);
                bundle.putString("flag", "0");
                // 用intent启动 ImagePreviewActivity
                Intent intent = new Intent(ShipTradeDetailAct.this, ImagePreviewActivity.class);
                intent.putExtras(bundle);
                // CURRENT_ITEM makes the preview open on the tapped image, and the IMAGE_INFO
                // bundle entry carries the full list.
                intent.putExtra("CURRENT_ITEM", position);
                startActivity(intent);
            }
        });
    }
}
