/*
 * Shows one material-trade post. initAdditional() takes the item passed under goodsTrdeItem, keeps
 * its id in goodsId and posts a detail request; the response fills goodsDetail and every field on
 * screen. The image grid starts on the empty attachments list and gets a new adapter once the
 * detail arrives, and tapping an image opens a full-screen preview of all attachments. Taps on the
 * call icon request call permission through CallPermissionListener, which calls back
 * showCallDialog() with goodsDetail's telephone when permission is granted.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;
import com.tordaro.shipmerchant.module.main.entity.GoodsDetailData;
import com.tordaro.shipmerchant.module.main.entity.GoodsTrdeItem;
import com.tordaro.shipmerchant.module.main.entity.PubAttachmentsVO;
import com.tordaro.shipmerchant.module.main.others.AttachmentAdapter;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.widget.CustomDialog;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;

import api.ApiUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import com.jakewharton.rxbinding4.view.RxView;

import okhttp3.Call;

import utils.UriUtils;

public class GoodsTradeDetailAct extends BaseActivity {
    @BindView(R.id.tv_goodsdetail_au)
    TextView tv_goodsdetail_au;
    @BindView(R.id.tv_goodsdetail_name)
    TextView tv_goodsdetail_name;
    @BindView(R.id.tv_goodsdetail_phone)
    TextView tv_goodsdetail_phone;
    @BindView(R.id.tv_goodspub_site)
    TextView tv_goodspub_site;
    @BindView(R.id.iv_goodsdetail_head)
    ImageView iv_goodsdetail_head;
    @BindView(R.id.iv_goodsdetail_call)
    ImageView iv_goodsdetail_call;
    @BindView(R.id.et_goodspub_name)
    EditText et_goodspub_name;
    @BindView(R.id.tv_goodspub_type)
    TextView tv_goodspub_type;
    @BindView(R.id.ll_goodspub_type)
    LinearLayout ll_goodspub_type;
    @BindView(R.id.et_goodspub_sku)
    EditText et_goodspub_sku;
    @BindView(R.id.et_goodspub_price)
    EditText et_goodspub_price;
    @BindView(R.id.et_goodspub_site)
    EditText et_goodspub_site;
    @BindView(R.id.et_goodspub_not)
    EditText et_goodspub_not;
    @BindView(R.id.et_goodspub_time)
    EditText et_goodspub_time;
    @BindView(R.id.gv_images)
    GridView gv_images;

    public String titleText = "物资交易详情"; // 标题
    public AttachmentAdapter imageAdapter;
    /**
     * Set from the detail response and read by CallPermissionListener on grant; it stays null
     * until a response with data arrives.
     */
    public GoodsDetailData goodsDetail;
    public GoodsTrdeItem goodsItem;
    public List<PubAttachmentsVO> attachments;
    public String goodsId;

    /**
     * Starting with an empty list and an empty id lets initImageGrid() build its adapter before
     * any detail has loaded.
     */
    public GoodsTradeDetailAct() {
        attachments = new ArrayList<>();
        goodsId = "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_goodstradedetailh;
    }

    @Override
    public CharSequence getTitleText() {
        return titleText;
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        // Without a goodsTrdeItem extra, or with a null item, no request is sent and the views
        // keep their layout defaults.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("goodsTrdeItem")) {
                goodsItem = (GoodsTrdeItem) getIntent().getExtras().getSerializable("goodsTrdeItem");
                if (goodsItem != null) {
                    goodsId = goodsItem.getId();
                    loadGoodsDetail();
                }
            }
        }
    }



    @Override
    public void initToolbar() {
        super.initToolbar();
        rightTextView.setVisibility(View.GONE);

        // Grid and call-click setup run here, after the superclass has set up the toolbar.
        initImageGrid();
        subscribeCallClick();
    }

    public final void loadGoodsDetail() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", goodsId);
        OkHttpUtils.post().url(ApiUrls.tradeingMaterialDetailUrl)
                .params(CommonParams.addCommonParams(hashMap))
                .build()
                .execute(new UpdateCallback<CommonResponse<GoodsDetailData>>(GoodsTradeDetailAct.this) {
                    @Override
                    public void onResponse(CommonResponse<GoodsDetailData> response, int id) {
                        response.toString();
                        // The detail is applied only when isSecretOk() returns false and the data
                        // is non-null; a request error shows a retry toast instead.
                        if (!response.isSecretOk()) {
                            goodsDetail = response.getData();
                            if (goodsDetail != null) {
                                bindDetailViews();
                            }
                        }
                    }

                    @Override
                    public void onError(final Call call, Exception e, final int id) {
                        showToast("获取详情失败，请稍后重试");
                    }
                });
    }

    // 刷新详情
    private void bindDetailViews() {
        String receiver = goodsDetail.getCreator();
        String headurl = goodsDetail.getCreatorImgUrl();
        String telphone = goodsDetail.getTelephone();
        String materialName = goodsDetail.getMaterialName();
        String materialTypeVal = goodsDetail.getTradeType();
        String tradeTypeDesc = goodsDetail.getTradeTypeVal();
        String description = goodsDetail.getDescription();
        String originalPrice = goodsDetail.getOriginalPrice();
        String originalUnit = goodsDetail.getOriginalUnit();
        String locale = goodsDetail.getLocale();
        String valid = goodsDetail.getTermOfValidity();
        String remark = goodsDetail.getRemark();
        // attachments is replaced by the server's list, and the adapter built at the end of this
        // method uses it.
        attachments = goodsDetail.getPubAttachmentsVOs();
        String isQualified = goodsDetail.getIsQualified();
        RequestOptions mRequestOptions = RequestOptions
                .errorOf(R.mipmap.default_ic)
                .placeholder(R.mipmap.default_ic);
        Glide.with(context)
                .load(headurl)
                .apply(mRequestOptions)
                .into(iv_goodsdetail_head);
        // Only the exact string "1" counts as verified; null or any other value shows the pending
        // text.
        if ("1".equals(isQualified)) {
            tv_goodsdetail_au.setText("该用户身份证号与手机号已实名认证");
        } else {
            tv_goodsdetail_au.setText("该用户身份证号与手机号待认证");
        }
        tv_goodsdetail_name.setText(receiver);
        tv_goodsdetail_phone.setText(telphone);
        et_goodspub_name.setText(materialName);
        tv_goodspub_type.setText(tradeTypeDesc);
        et_goodspub_sku.setText(description);
        // Price and unit are joined with no separator, e.g. "12" and "kg" give "12kg".
        et_goodspub_price.setText(originalPrice + originalUnit);
        et_goodspub_site.setText(locale);
        et_goodspub_not.setText(remark);
        et_goodspub_time.setText(valid);

        // The trade type picks the location label: "0" gives 供应地点 and "1" gives 送货地点; other values
        // leave the layout's label.
        if (TextUtils.equals("0", materialTypeVal)) {
            tv_goodspub_site.setText("供应地点");
        } else if (TextUtils.equals("1", materialTypeVal)) {
            tv_goodspub_site.setText("送货地点");
        }
        // The new adapter replaces the empty one from initImageGrid(); the grid's click listener
        // reads the imageAdapter field at click time, so it sees these items.
        imageAdapter = new AttachmentAdapter(GoodsTradeDetailAct.this, attachments);
        gv_images.setAdapter(imageAdapter);
    }

    private void initImageGrid() {
        imageAdapter = new AttachmentAdapter(GoodsTradeDetailAct.this, attachments);
        gv_images.setAdapter(imageAdapter);
        gv_images.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every attachment goes to the preview, with its raw URL as the thumbnail and
                // UriUtils.toBigImageUrl() of that URL as the full image; CURRENT_ITEM makes the
                // tapped position open first.
                List<PubAttachmentsVO> attachments = imageAdapter.getItems();
                ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                for (PubAttachmentsVO pv : attachments) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(pv.getStoragePathUrl());
                    info.setBigImageUrl(UriUtils.toBigImageUrl(pv.getStoragePathUrl()));
                    imageInfo.add(info);
                }
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("IMAGE_INFO", imageInfo);
                bundle.putString("flag", "0");

                Intent intent = new Intent(GoodsTradeDetailAct.this, ImagePreviewActivity.class);
                intent.putExtras(bundle);
                intent.putExtra("CURRENT_ITEM", position);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.btn_goodspub_pub)
    public void clickMapAddress(View view) {
        // The post's goodsId is sent as parentId, with busType "1", to the complaint screen.
        Intent comintent = new Intent(GoodsTradeDetailAct.this, ComplaintAct.class);
        comintent.putExtra("busType", "1");
        comintent.putExtra("parentId", goodsId);
        startActivity(comintent);
    }

    private void requestCallPermission(Unit view) throws Throwable {
        // The listener built with this activity shows the permission description toast on denial;
        // on a grant with the census flag set and a non-empty telephone, it opens
        // showCallDialog().
        SystemIntentUtils.requestCallPermission(getContext(), new CallPermissionListener(this));
    }


    private void  subscribeCallClick() {
        // Each click emits Unit; the lambda may call a method declared to throw Throwable because
        // RxJava 3's Consumer.accept itself declares Throwable.
        RxView.clicks(findViewById(R.id.iv_goodsdetail_call))
                .subscribe(click -> {
                    requestCallPermission(click);
                });
    }

    /**
     * ACTION_CALL places the call directly instead of opening the dialer, so this dialog is
     * reached through the permission callback and shows a fraud warning before 呼叫.
     */
    public void showCallDialog(final String telephone) {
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
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // Cancel only dismisses the dialog; 呼叫 dismisses it and starts the call
                        // with a tel: URI built from the given number.
                        dialog.dismiss();
                        Intent dialIntentMyself = new Intent(Intent.ACTION_CALL);
                        dialIntentMyself.setData(Uri.parse("tel:" + telephone));
                        startActivity(dialIntentMyself);
                    }
                });
        builder.create().show();
    }
}
