/*
 * A dialog anchored to the bottom of the screen that shares a fixed app message to WeChat, WeChat
 * Moments, QQ or QZone through ShareSDK. Each platform button calls checkStoragePermission with a
 * callback. If the launcher icon was already written to external storage, the share runs at once.
 * Otherwise, once permission is fully granted, a background thread writes the icon as a PNG,
 * stores its path in imagePath and posts the callback to the main thread. The share methods read
 * imagePath when they build their parameters, so the save must finish first. ButterKnife binds the
 * views in onCreateView, and the kept unbinder releases them in onDestroyView.
 */
package com.tordaro.shipmerchant.module.main.others;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hjq.permissions.OnPermissionCallback;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import api.ServerConfig;

public class ShareDialog extends DialogFragment {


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
     * Absolute path of the saved share image, and null until a save succeeds. It is volatile
     * because the save thread writes it and the main thread reads it when the callback runs.
     */
    public volatile String imagePath;

    public Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        // The drawable must be a BitmapDrawable, or the cast throws ClassCastException.
        return ((BitmapDrawable) drawable).getBitmap();
    }

    public Drawable loadShareIcon() {
        // Fragment.getResources needs the fragment to be attached, or it throws
        // IllegalStateException.
        return getResources().getDrawable(R.drawable.ic_launchers);
    }

    /**
     * Runs once the share image is ready. Each click handler implements it to start the share for
     * its own platform.
     */
    public interface ShareCallback {
        public void run2();
    }

    public void saveBitmap(Bitmap bm, String picName, Bitmap.CompressFormat fmt) {
        // The file goes straight into the external storage root, and a later save with the same
        // name overwrites it.
        File f = new File(Environment.getExternalStorageDirectory(), picName);

        try {
            FileOutputStream fos = new FileOutputStream(f);
            // PNG is lossless, so the quality value of 100 only matters for lossy formats such as
            // JPEG.
            bm.compress(fmt, 100, fos);
            fos.close();
            // This is set only after the write finishes without an IOException, so a failed save
            // leaves imagePath unchanged (null on the first try). Only IOException is caught: a
            // null bitmap makes bm.compress throw NullPointerException out of this method.
            imagePath = f.getAbsolutePath();
        } catch (IOException ee) {
            ee.printStackTrace();
        }
    }

    public void saveShareIcon(String fileName, Bitmap.CompressFormat fmt) {
        // Chains three steps: load the icon, unwrap its bitmap, write it. A null drawable gives a
        // null bitmap.
        saveBitmap(toBitmap(loadShareIcon()), fileName, fmt);
    }

    /**
     * When imagePath is already set, the callback runs right away on the caller's thread.
     * Otherwise, permission is asked for through SystemIntentUtils, and nothing more happens until
     * the result arrives.
     */
    public final void checkStoragePermission(ShareCallback callback) {
        // The share image is already saved, so no permission request is needed
        if (imagePath != null) {
            callback.run2();
            return;
        }

        SystemIntentUtils.requestCameraPermission(getActivity(), new OnPermissionCallback() {
            @Override
            public void onDenied(@NonNull List<String> permissions, boolean never) {
            }

            @Override
            public void onGranted(@NonNull List<String> permissions, boolean all) {
                // all is false when only some of the requested permissions were granted. In that
                // case nothing is saved and the callback never runs. After a denial it never runs
                // either.
                if (!all) {
                    return;
                }
                // The save runs on its own thread, and the callback runs on the main thread once
                // the save has finished.
                saveShareImageAsync(callback);
            }
        });
    }


    /**
     * Saves the image in the background with no follow-up. Once that save succeeds, a later
     * checkStoragePermission finds imagePath set and skips the permission request.
     */
    public final void saveShareImageAsync() {
        saveShareImageAsync(null);
    }

    private void saveShareImageAsync(final ShareCallback callback) {
        // Each call starts a new thread, so two quick calls both write the same file.
        Thread saveThread = new Thread(new Runnable() {
            @Override
            public void run() {
                saveShareIcon("ship_shar.png", Bitmap.CompressFormat.PNG);
                if (callback != null) {
                    // The callback is posted even when the save failed, and the share then goes
                    // ahead with imagePath still null. Posting to the main looper moves the share
                    // call back onto the UI thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.run2();
                        }
                    });
                }
            }
        });

        saveThread.start();
    }

    public void shareToPlatform(String platName) {
        // Used for QQ and QZone. It sets a title with a link, a fixed text, the saved image, and a
        // site name with a link, and both links point to the same page under the server base URL.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle("好船帮分享");
        sp.setTitleUrl(ServerConfig.getBaseUrl() + "/static/AppShare.html"); // 标题的超链接
        sp.setText("我向大家推荐【好船帮】非常好用的找船应用，安全可靠有保障");
        sp.setImagePath(imagePath);
        sp.setSite("好船帮");
        sp.setSiteUrl(ServerConfig.getBaseUrl() + "/static/AppShare.html");

        // ShareSDK looks up the platform by the name passed in, such as QQ.NAME.
        Platform platform = ShareSDK.getPlatform(platName);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });

        platform.share(sp);
    }

    public void shareToWechat(String platName) {
        // Used for WeChat and Moments. Unlike shareToPlatform, it sets share type 4 and a page URL
        // and adds no site fields. The image is imagePath as it stands at the time of the call.
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(4);
        shareParams.setTitle("好船帮分享");
        shareParams.setTitleUrl(ServerConfig.getBaseUrl() + "/static/AppShare.html"); // 标题的超链接
        shareParams.setText("我向大家推荐【好船帮】找货、找船就上好船帮");
        shareParams.setUrl(ServerConfig.getBaseUrl() + "/static/AppShare.html");
        shareParams.setImagePath(imagePath);

        Platform platform = ShareSDK.getPlatform(platName);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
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
        // The window token comes from the host activity's focused view, so when no view has focus
        // nothing is hidden.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //去除默认标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        //去除默认padding
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Makes the window full screen width, only as tall as its content, and pinned to the
        // bottom edge.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
//        对 Dialog 设置背景颜色，将其背景设置为透明色
        window.setBackgroundDrawable(new ColorDrawable());
        View view = inflater.inflate(R.layout.share_dialog, null);
        // ButterKnife.bind creates ShareDialog_ViewBinding, which fills the four layout fields and
        // attaches the click handlers. The returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings once the view is torn down. A second call throws
        // IllegalStateException from the binding.
        unbinder.unbind();
    }

    
    @OnClick(R.id.btn_cancel)
    public void onbtn_cancelClicked() {
        dismiss();
    }

    @OnClick(R.id.ll_wx)
    public void onll_wxClicked() {
        // The dialog stays open after a platform click; only the cancel button dismisses it. The
        // share waits for the image through checkStoragePermission.
        checkStoragePermission(new ShareCallback() {
            public void run2() {
                shareToWechat(Wechat.NAME);
            }
        });
    }

    @OnClick(R.id.ll_pyq)
    public void onll_pyqClicked() {
        // Uses the same image flow as WeChat, but sends the share to Moments.
        checkStoragePermission(new ShareCallback() {
            public void run2() {
                shareToWechat(WechatMoments.NAME);
            }
        });
    }

    @OnClick(R.id.ll_qq)
    public void onll_qqClicked() {
        // QQ and QZone go through shareToPlatform, which adds the site fields.
        checkStoragePermission(new ShareCallback() {
            public void run2() {
                shareToPlatform(QQ.NAME);
            }
        });
    }

    @OnClick(R.id.ll_qzone)
    public void onll_qzoneClicked() {
        checkStoragePermission(new ShareCallback() {
            public void run2() {
                shareToPlatform(QZone.NAME);
            }
        });
    }



}
