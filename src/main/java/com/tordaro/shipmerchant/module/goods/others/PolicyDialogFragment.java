/*
 * Shows a dialog that asks the user to accept the user agreement and privacy policy, with two
 * ranges of its text turned into tappable links. The two buttons post a PolicyEvent through
 * EventBus (1 for confirm, 0 for cancel), save the same answer as "1" or "0" with
 * PrefStore.setFirstInApp, and then close the dialog. onCreateView makes the dialog
 * non-cancelable, so these buttons are the only way to close it. The link ranges use the inner
 * PolicySpan type, which UserAgreementSpan and PrivacyPolicySpan extend.
 */
package com.tordaro.shipmerchant.module.goods.others;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import androidx.annotation.Nullable;
import app.prefs.PrefStore;
import org.greenrobot.eventbus.EventBus;

import com.tordaro.shipmerchant.R;

public class PolicyDialogFragment extends DialogFragment implements View.OnClickListener {

    public View rootView;
    public TextView contentView;
    public TextView cancelButton;
    public TextView sureButton;

    /**
     * Spans are placed at fixed character offsets: [5, 11) opens the user agreement and [12, 18)
     * opens the privacy policy, with one character between them. The content must be at least 18
     * characters long, or setSpan throws IndexOutOfBoundsException. If the layout text is edited,
     * these offsets must be changed to match.
     */
    public final SpannableString buildLinkText(String content) {
        SpannableString ss = new SpannableString(content);
        ss.setSpan(new UserAgreementSpan(this, 0), 5, 5 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new PrivacyPolicySpan(this, 0), 5 + 6 + 1, 5 + 6 + 1 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }


    @Override
    public void onClick(View v) {
        // Comparing the clicked view with the stored button fields tells confirm from cancel. Any
        // other view falls through and does nothing.
        if (v.equals(sureButton)) {
            EventBus.getDefault().post(new PolicyEvent(1));
            PrefStore.setFirstInApp("1");
            dismiss();
        } else if (v.equals(cancelButton)) {
            EventBus.getDefault().post(new PolicyEvent(0));
            PrefStore.setFirstInApp("0");
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature is requested here, before the fragment's view is set as the dialog
        // content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With this set, the back key and taps outside the dialog do not close it, so a choice
        // must always be made with a button.
        setCancelable(false);
        Window win = getDialog().getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        LayoutParams lp = win.getAttributes();
        lp.width = LayoutParams.WRAP_CONTENT;
        lp.height = LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        win.setAttributes(lp);
        // A ColorDrawable with no colour is transparent, so only the inflated layout's own
        // background is visible.
        win.setBackgroundDrawable(new ColorDrawable());
        View view = inflater.inflate(R.layout.policy_dialog, null);
        contentView = view.findViewById(R.id.tv_content);
        cancelButton = view.findViewById(R.id.tv_cancel);
        sureButton = view.findViewById(R.id.tv_sure);
        // The text is trimmed before the spans are placed, so the fixed offsets count from the
        // first non-blank character.
        String content = contentView.getText().toString().trim();
        contentView.setText(buildLinkText(content));
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, and
        // the links would not open anything.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());

        view.findViewById(R.id.tv_sure).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return view;
    }

    /**
     * This is an inner class, not a static one, so each instance needs an enclosing fragment.
     * getResources() here is the fragment's method. For type 0 the link text is drawn in
     * colorPrimary with no underline. Because super is not called, any other type gets none of
     * ClickableSpan's default link colour or underline.
     */
    public abstract class PolicySpan extends ClickableSpan {
        public int type;

        public PolicySpan(int type) {
            this.type = type;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            if (type == 0) {
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        }
    }

}
