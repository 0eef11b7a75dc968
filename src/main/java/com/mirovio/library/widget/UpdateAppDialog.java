/*
 * Shows an app-update prompt that combines a version name with release notes, and reports the
 * user's choice to a Handler supplied by the caller. The update button posts FORCER_UPDATE with
 * the download URL as the message object; the ignore button posts INGNOR_UPDATE. Both buttons then
 * dismiss the dialog. A forced update hides the ignore button, and the back key never closes the
 * dialog.
 */
package com.mirovio.library.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mirovio.library.R;

public class UpdateAppDialog extends Dialog implements
        android.view.View.OnClickListener {
    public static final int FORCER_UPDATE = 0x3000; //强制更新
    public static final int INGNOR_FORCER_UPDATE = 0x1000; //忽略强制更新
    public static final int INGNOR_UPDATE = 0x2000; //忽略升级
    private String updateUrl;
    private String content;
    private boolean isForce;
    private TextView updateButton;
    private TextView ingnorButton;
    private TextView updateContent;
    private Handler mHandler;
    private Context mContext;

    public UpdateAppDialog(final Context context) {
        super(context);
        mContext = context;
    }

    public UpdateAppDialog(Context context, String versionName, String version, boolean isForce,
                           String updateUrl, Handler handler) {
        super(context, R.style.lib_prefix_Update_Dialog);
        mContext = context;
        this.mHandler = handler;
        this.updateUrl = updateUrl;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("content:").append(version);
        // "&" separates note lines. For example, versionName "2.1" and version "Fix login&Faster
        // sync" give the content "2.1\nFix login\nFaster sync".
        String tmpVersion = version.replaceAll("&", "\n");
        this.isForce = isForce;
        this.content = versionName + "\n" + tmpVersion;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.update_button) {
            // With no handler, as with the one-argument constructor, the buttons only dismiss.
            if (mHandler != null) {
                Message message = mHandler.obtainMessage();
                message.what = FORCER_UPDATE;
                message.obj = updateUrl;
                mHandler.sendMessage(message);
            }
            this.dismiss();
        }

        if (v.getId() == R.id.ingnor_button) {
            if (mHandler != null) {
                mHandler.sendEmptyMessage(INGNOR_UPDATE);
            }
            this.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_prefix_custom_update_dialog);
        updateContent = findViewById(R.id.update_content);
        updateButton = findViewById(R.id.update_button);
        updateButton.setOnClickListener(this);
        ingnorButton = findViewById(R.id.ingnor_button);
        ingnorButton.setOnClickListener(this);

        updateContent.setText(content);
        // Lets long release notes scroll inside the TextView.
        updateContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // INVISIBLE rather than GONE keeps the button's space, so the update button does not move.
        if (isForce)
            ingnorButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Returning false for back without calling the base method skips the key tracking that
        // Dialog needs before it calls onBackPressed on key up, so back never closes this dialog,
        // forced or not.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }
}
