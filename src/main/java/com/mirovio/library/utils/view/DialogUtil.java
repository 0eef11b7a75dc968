package com.mirovio.library.utils.view;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import io.reactivex.rxjava3.core.Observable;

/**
 * Dialogs whose answer arrives as an Rx stream.
 */
public class DialogUtil {

    /**
     * Shows a one-button dialog when subscribed. Tapping the button emits the button id
     * ({@link android.content.DialogInterface#BUTTON_POSITIVE}) and completes; cancelling the
     * dialog completes without a value. Subscribe on the main thread.
     */
    public static Observable<Integer> handleRxJavaConfirmDialog(Context context, String title, String message, String confirmText) {
        return Observable.create(emitter -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message);
            if (!TextUtils.isEmpty(title)) {
                builder.setTitle(title);
            }
            AlertDialog dialog = builder
                    .setPositiveButton(confirmText, (d, which) -> {
                        emitter.onNext(which);
                        emitter.onComplete();
                    })
                    .setOnCancelListener(d -> emitter.onComplete())
                    .create();
            emitter.setCancellable(dialog::dismiss);
            dialog.show();
        });
    }
}
