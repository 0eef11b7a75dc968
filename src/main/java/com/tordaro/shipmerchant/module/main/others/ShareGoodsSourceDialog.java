/*
 * A dialog anchored to the bottom of the screen that shares one goods source to WeChat or WeChat
 * Moments through ShareSDK. The source's fields arrive as a string map, which is kept in the
 * fragment arguments and read back in onCreateView. shareToPlatform builds a link from the
 * sourceId and fills the title, text and image URL from the other keys. The QQ and QZone buttons
 * of the shared layout are hidden after binding, and a successful share shows a toast.
 */
package com.tordaro.shipmerchant.module.main.others;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.utils.ToastUtils;

import java.util.HashMap;

import api.ServerConfig;

public class ShareGoodsSourceDialog extends DialogFragment {

    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.ll_pyq)
    LinearLayout llPyq;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.ll_qzone)
    LinearLayout llQzone;
    public Unbinder unbinder;
    /**
     * shareToPlatform reads the keys sourceId, address, detail and merchantUrl from this map. A
     * missing key gives null for that field.
     */
    public HashMap<String, String> shareInfo;

    /**
     * The one the system uses to restore a shown dialog (after a rotation, or when the process is
     * restored); the map comes back from the arguments.
     */
    public ShareGoodsSourceDialog() {
    }

    /**
     * The caller's map is also kept in the arguments, so a restored dialog shares the same source.
     */
    public ShareGoodsSourceDialog(HashMap shareInfo) {
        this.shareInfo = shareInfo;
        Bundle args = new Bundle();
        // setArguments must run before the fragment is added. putSerializable works because
        // HashMap is Serializable, and onCreateView later casts the values back as strings.
        args.putSerializable("shareInfo", shareInfo);
        setArguments(args);
    }

    /**
     * Must run after ButterKnife has bound the views, since these fields are null before that.
     * onCreateView calls it right after bind.
     */
    public final void hideUnsupportedButtons(){
        llQq.setVisibility(View.GONE);
        llQzone.setVisibility(View.GONE);
    }
    public void shareToPlatform(String platName) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(4);

        // For example, sourceId "42" gives the base URL followed by
        // "/#/source/appSourceDetail?sourceId=42". A missing sourceId puts the text "null" into
        // the link.
        String shareUrl = ServerConfig.getBaseUrl() + "/#/source/appSourceDetail?sourceId=" + shareInfo.get("sourceId");

        shareParams.setTitle(shareInfo.get("address"));
        shareParams.setTitleUrl(shareUrl); // 标题的超链接
        shareParams.setText(shareInfo.get("detail"));
        shareParams.setUrl(shareUrl);
        // The image is a remote URL, where ShareDialog passes a path to a saved file.
        shareParams.setImageUrl(shareInfo.get("merchantUrl"));

        Platform platform = ShareSDK.getPlatform(platName);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.show("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });

        platform.share(shareParams);
    }

    //隐藏键盘
    public void hideKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //去除默认标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        //去除默认padding
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
//        对 Dialog 设置背景颜色，将其背景设置为透明色
        window.setBackgroundDrawable(new ColorDrawable());
        // Reloads the map from the arguments, so a dialog rebuilt by the system gets it back.
        // requireArguments throws IllegalStateException if the no-argument constructor was used
        // and no arguments were set.
        shareInfo = (HashMap<String, String>) requireArguments().getSerializable("shareInfo");
        View view = inflater.inflate(R.layout.share_dialog, null);
        unbinder = ButterKnife.bind(this, view);
        this.hideUnsupportedButtons();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and listeners. A second call throws IllegalStateException.
        unbinder.unbind();
    }


    @OnClick(R.id.ll_wx)
    public void onll_wxViewClicked() {
        // Dismisses right after handing the share to ShareSDK, without waiting for the result. Any
        // success toast comes from the listener.
        shareToPlatform(Wechat.NAME);
        dismiss();
    }

    @OnClick(R.id.ll_pyq)
    public void onll_pyqViewClicked() {
        shareToPlatform(WechatMoments.NAME);
        dismiss();
    }


    @OnClick(R.id.btn_cancel)
    public void onbtn_cancelViewClicked() {
        dismiss();
    }
}
