/*
 * Shows a modal progress dialog in one of two layouts: a spinning circle with a message, or a
 * horizontal bar with a title, a count text and a cancel button. Setters called before the dialog
 * is created only store their value in a field. onCreate inflates the chosen layout, binds
 * progressBar and replays those stored values through the same setters, which from then on write
 * straight to the bar. In bar style, each change to max or progress goes through scheduleUpdate,
 * which posts a message to a main-looper Handler that rewrites the count text.
 */
package com.tordaro.shipmerchant.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.entity.BaseEvent;
import com.tordaro.shipmerchant.common.entity.EventType;

import java.text.NumberFormat;

import org.greenrobot.eventbus.EventBus;

public class CustomProgressDialog extends AlertDialog {
    public static final int STYLE_CIRCLE = 0;
    public static final int STYLE_BAR = 1;

    /**
     * 显示进度样式：0：圆形   1：水平进度条
     */
    public int style = STYLE_CIRCLE;

    public ProgressBar progressBar;

    public TextView progressNumberText;
    public TextView percentText;
    public TextView titleText;

    public TextView messageText;

    public NumberFormat percentFormat;

    /**
     * These fields hold values set before progressBar exists. Once the bar is bound, the getters
     * and setters use the bar instead and these fields are no longer written.
     */
    public int maxProgress;
    public int progress;
    /**
     * Increments that arrive before creation add up here. For example, two calls of
     * incrementProgressBy(5) leave 10, which onCreate applies in one call.
     */
    public int pendingIncrement;
    public int secondaryProgress;
    public int pendingSecondaryIncrement;

    public Drawable progressDrawable;
    public Drawable indeterminateDrawable;
    public boolean indeterminate;

    public Handler updateHandler; // 用于更新水平进度条的Handler

    public String progressFormat;
    public CharSequence pendingMessage;
    public CharSequence pendingTitle;

    public boolean started; // 记录 onStart()是否已调用

    public CustomProgressDialog(Context context) {
        super(context);
        // Touches outside the window do not cancel the dialog. setCancelable still decides whether
        // Back cancels it.
        setCanceledOnTouchOutside(false);
        initDefaults();
    }

    public CustomProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        setCanceledOnTouchOutside(false);
        initDefaults();
    }

    /**
     * Shows a determinate, non-cancelable dialog at once and returns it.
     */
    public static CustomProgressDialog createDialog(Context context, CharSequence title, CharSequence message) {
        return createDialogIndeterminate(context, title, message, false);
    }

    public static CustomProgressDialog createDialogIndeterminate(Context context, CharSequence title,
                                                                 CharSequence message, boolean indeterminate) {
        return createDialogFull(context, title, message, indeterminate, false, null);
    }

    public static CustomProgressDialog createDialogCancelable(Context context, CharSequence title, CharSequence message,
                                                              boolean indeterminate, boolean cancelable) {
        return createDialogFull(context, title, message, indeterminate, cancelable, null);
    }

    /**
     * Every factory ends here. The setters run before show() while progressBar is still null, so
     * they only store values; show() then runs onCreate, which applies them. style is never set
     * here, so dialogs from the factories use the circle layout.
     */
    public static CustomProgressDialog createDialogFull(Context context, CharSequence title, CharSequence message,
                                                        boolean indeterminate, boolean cancelable,
                                                        DialogInterface.OnCancelListener cancelListener) {
        CustomProgressDialog dialog = new CustomProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setIndeterminate(indeterminate);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }

    /**
     * Reads from the bar once onCreate has bound it, otherwise from the stored field; the other
     * getters below follow the same rule.
     */
    public int getMax2() {
        return progressBar != null ? progressBar.getMax() : maxProgress;
    }

    public int getProgress2() {
        return progressBar != null ? progressBar.getProgress() : progress;
    }

    public int getSecondaryProgress() {
        return progressBar != null ? progressBar.getSecondaryProgress() : secondaryProgress;
    }

    /**
     * Before creation the diffs are summed in pendingIncrement. Afterwards the bar adds each diff
     * itself and the count text is refreshed.
     */
    public void incrementProgressBy(int diff) {
        if (progressBar != null) {
            progressBar.incrementProgressBy(diff);
            scheduleUpdate();
        } else {
            pendingIncrement += diff;
        }
    }

    public void incrementSecondaryProgressBy(int diff) {
        if (progressBar != null) {
            progressBar.incrementSecondaryProgressBy(diff);
            scheduleUpdate();
        } else {
            pendingSecondaryIncrement += diff;
        }
    }

    /**
     * The default format prints progress, then max: progress 30 and max 100 give 30/100. The
     * method is final because both constructors call it.
     */
    public final void initDefaults() {
        progressFormat = "%1d/%2d";
        percentFormat = NumberFormat.getPercentInstance();
        percentFormat.setMaximumFractionDigits(0); // 不保留小数位
    }

    public boolean isIndeterminate() {
        return progressBar != null ? progressBar.isIndeterminate() : indeterminate;
    }

    public final void scheduleUpdate() { // 通知Handler刷新进度文本
        if (style == STYLE_BAR) {
            Handler viewUpdateHandler = updateHandler;
            // hasMessages(0) keeps at most one refresh queued, so a burst of progress changes
            // causes a single text update. Nothing is sent in circle style, or before onCreate has
            // created the Handler.
            if (viewUpdateHandler != null && !viewUpdateHandler.hasMessages(0)) {
                viewUpdateHandler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * The stored flag is not lost, because onCreate always calls this method with it.
     */
    public void setIndeterminate(boolean indeterminate) {
        if (progressBar != null)
            progressBar.setIndeterminate(indeterminate);
        else
            this.indeterminate = indeterminate;

    }

    public void setIndeterminateDrawable(Drawable d) {
        if (progressBar != null)
            progressBar.setIndeterminateDrawable(d);
        else
            indeterminateDrawable = d;

    }

    public void setMax(int max) {
        if (progressBar != null) {
            progressBar.setMax(max);
            scheduleUpdate();
        } else {
            maxProgress = max;
        }
    }

    /**
     * Writes to the bar once it exists. Otherwise the value is only stored in the field.
     */
    public void setProgress(int value) {
        if (progressBar != null) {
            progressBar.setProgress(value);
            scheduleUpdate();
        } else {
            progress = value;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (style == STYLE_BAR) { // 静止式进度条
            // The Handler runs on the main looper, so the count text changes on the UI thread
            // whichever thread called the setter. It reads progress and max back from the bar, not
            // from the fields, and a null format clears the text.
            updateHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);

                    int progress = getProgressBar(CustomProgressDialog.this).getProgress();
                    int max = getProgressBar(CustomProgressDialog.this).getMax();
                    if (getProgressFormat(CustomProgressDialog.this) != null) {
                        String format = getProgressFormat(CustomProgressDialog.this);
                        getProgressNumberText(CustomProgressDialog.this).setText(String.format(format, progress, max));
                    } else {
                        getProgressNumberText(CustomProgressDialog.this).setText("");
                    }
                }
            };
            View view = inflater.inflate(R.layout.layout_dialog_progress_hor, null);
            titleText = view.findViewById(R.id.tv_dialog_title);
            progressBar = view.findViewById(R.id.progress);
            progressNumberText = view.findViewById(R.id.progress_number);
            // The cancel text only posts a CancelDownload event on the default EventBus. This
            // listener does not dismiss the dialog itself.
            TextView cancelTV = (TextView) view.findViewById(R.id.cancel_download);
            cancelTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 发送取消下载事件
                    BaseEvent b = new BaseEvent(EventType.CancelDownload);
                    EventBus.getDefault().post(b);
                }
            });
            // A title given to setDialogTitle before creation is applied here, now that titleText
            // exists.
            if (pendingTitle != null) {
                titleText.setText(pendingTitle);
            }
            // setView has to come before super.onCreate at the end of this method, where
            // AlertDialog builds its content from the view.
            setView(view);
        } else { // 旋转式进度条（圆圈）
            View view = inflater.inflate(R.layout.layout_dialog_progress_circle, null);
            progressBar = view.findViewById(R.id.progress);
            messageText = view.findViewById(R.id.message);
            setView(view);
        }

        // progressBar is bound now, so these calls take the direct path and push the stored values
        // into the bar. Only values above zero are replayed, and the increments are added on top
        // of progress: progress 20 with pendingIncrement 5 gives 25.
        if (maxProgress > 0) {
            setMax(maxProgress);
        }
        if (progress > 0) {
            setProgress(progress);
        }
        if (secondaryProgress > 0) {
            setSecondaryProgress(secondaryProgress);
        }
        if (pendingIncrement > 0) {
            incrementProgressBy(pendingIncrement);
        }
        if (pendingSecondaryIncrement > 0) {
            incrementSecondaryProgressBy(pendingSecondaryIncrement);
        }
        if (progressDrawable != null) {
            setProgressDrawable(progressDrawable);
        }
        if (indeterminateDrawable != null) {
            setIndeterminateDrawable(indeterminateDrawable);
        }
        if (pendingMessage != null) {
            setMessage(pendingMessage);
        }
        // Called unconditionally because false is also a value to apply. scheduleUpdate then fills
        // the count text for the first time.
        setIndeterminate(indeterminate);
        scheduleUpdate();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        started = false;
    }

    @Override
    public void setMessage(CharSequence message) {
        // Bar style hands the message to AlertDialog, since messageText is bound only in circle
        // style. Before creation, the message waits in pendingMessage.
        if (progressBar != null) {
            if (style == STYLE_BAR) {
                super.setMessage(message);
            } else {
                messageText.setText(message);
            }
        } else {
            pendingMessage = message;
        }
    }

    public void setProgressDrawable(Drawable d) {
        if (progressBar != null)
            progressBar.setProgressDrawable(d);
        else
            progressDrawable = d;

    }

    /**
     * 设置当前进度的文本格式
     *
     * @param format 进度文本格式
     */
    public void setProgressFormat(String format) {
        // Takes effect on the next Handler message. A null format makes the count text empty.
        progressFormat = format;
        scheduleUpdate();
    }

    public void setPercentFormat(NumberFormat format) {
        percentFormat = format;
        scheduleUpdate();
    }

    public void setSecondaryProgress(int secondaryProgress) {
        if (progressBar != null) {
            progressBar.setSecondaryProgress(secondaryProgress);
            scheduleUpdate();
        } else {
            this.secondaryProgress = secondaryProgress;
        }
    }

    public void setDialogTitle(CharSequence dialogTitle) { // 若标题控件尚未创建则暂存标题，否则直接更新标题
        if (titleText != null) {
            titleText.setText(dialogTitle);
        } else {
            pendingTitle = dialogTitle;
        }
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Returning true without calling super means an outside touch never cancels the dialog,
        // even if setCanceledOnTouchOutside(true) is called later.
        return true;
    }

    /**
     * Static accessors used by the update Handler to read this dialog's fields.
     */
    public static ProgressBar getProgressBar(CustomProgressDialog customProgressDialog) {
        return customProgressDialog.progressBar;
    }

    public static TextView getProgressNumberText(CustomProgressDialog customProgressDialog) {
        return customProgressDialog.progressNumberText;
    }

    public static String getProgressFormat(CustomProgressDialog customProgressDialog) {
        return customProgressDialog.progressFormat;
    }

    /**
     * Only takes effect before the first show, since onCreate picks the layout and creates the
     * Handler from it. It also decides whether scheduleUpdate sends anything.
     */
    public void setStyle(int style) {
        this.style = style;
    }
}
