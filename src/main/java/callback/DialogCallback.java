package callback;

import android.content.DialogInterface;

/**
 * Button callback of BaseActivity's confirm dialogs. The dialog is already dismissed when either
 * method runs.
 */
public interface DialogCallback {
    void onPositive(DialogInterface dialog, int which);

    default void onNegative(DialogInterface dialog, int which) {
    }
}
