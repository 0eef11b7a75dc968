/*
 * Shows one message's title, time and content taken from the launching intent. It marks the
 * message as read on the server once the toolbar is set up, and lets the user delete it after
 * confirming in a dialog. Both server calls send the message id under the infoIds key together
 * with the common parameters. Both may post an UpdateInfoEvent on EventBus so that listening
 * screens can refresh. A delete whose reply has state "1" also closes the activity.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.module.my.entity.UpdateInfoEvent;
import com.tordaro.shipmerchant.module.user.entity.MerchantInfo;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.widget.CustomDialog;

import api.ApiUrls;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息详情
 */

public class MessageDetailAct extends BaseActivity {

    public MerchantInfo merchantInfo;
    /**
     * Copied from the intent extras in initAdditional and shown in the text views by initToolbar.
     */
    public String content;
    public String infoId;
    public String title;
    public String time;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.imgv_right)
    ImageView imgvRight;

    @Override
    public CharSequence getTitleText() {
        return "消息详情";
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_message_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields below from this activity's window.
        ButterKnife.bind(this);
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        // The activity must be started with extras, because getExtras returns null otherwise and
        // the next line throws NullPointerException. A missing key only yields a null string.
        Bundle bundle = getIntent().getExtras();
        content = bundle.getString("content");
        infoId = bundle.getString("infoId");
        title = bundle.getString("title");
        time = bundle.getString("time");
    }

    /**
     * Tapping the right-hand image opens a confirmation dialog. Both buttons dismiss it first, and
     * only the positive button goes on to requestDelete.
     */
    @OnClick(R.id.imgv_right)
    public void delete() {
        final CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage("确认将这条消息删除吗?");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                requestDelete();
            }
        });
        builder.create().show();

    }

    public final void requestDelete() {
        Map<String, String> bizParamsMap = new HashMap<>();
        // The single id of this message goes under the plural infoIds key.
        bizParamsMap.put("infoIds", infoId);
        OkHttpUtils.post().url(ApiUrls.deleteInfoByIdsUrl).params(
                CommonParams.addCommonParams(bizParamsMap)).build()
                .execute(new UpdateCallback<CommonResponse<Commonbase>>(MessageDetailAct.this, context) {

                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        // The reply is handled only when isSecretOk() returns false.
                        if (!response.isSecretOk()) {
                            Commonbase info = response.getData();
                            // Any non-null data shows its info text as a toast whatever its state.
                            // Only state "1" posts the refresh event and finishes the activity.
                            if (info != null) {
                                showToast(info.getInfo());
                            }
                            if (info != null && "1".equals(info.getState())) {
                                EventBus.getDefault().post(new UpdateInfoEvent());
                                finish();
                            }
                        }
                    }


                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        leftTextView.setVisibility(View.VISIBLE);
        // The right-hand image serves as the delete button and shows the recycle icon.
        imgvRight.setImageResource(R.mipmap.recycle_ic);
        imgvRight.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
        tvContent.setText(content);
        tvTime.setText(time);
        // Opening the detail screen counts as reading it, so the read flag is sent each time this
        // runs, even for a message already read.
        markRead();
    }

    public final void markRead() {
        Map<String, String> bizParamsMap = new HashMap<>();
        bizParamsMap.put("infoIds", infoId);
        // An isLooked value of "1" sets the read flag. The event posted on a handled reply lets
        // listeners refresh.
        bizParamsMap.put("isLooked", "1");
        OkHttpUtils.post().url(ApiUrls.updateLookedByIdUrl).params(
                CommonParams.addCommonParams(bizParamsMap)).build()
                .execute(new UpdateCallback<CommonResponse<Commonbase>>(MessageDetailAct.this, context) {

                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        if (!response.isSecretOk()) {
                            EventBus.getDefault().post(new UpdateInfoEvent());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }
}
