/*
 * Code-entry widget that spreads the text of one EditText, with its cursor hidden, across four
 * TextViews, one character per cell. A TextWatcher added in the constructor runs after every
 * change. It copies the full text into content, tells the listener whether the length has reached
 * codeLength, and then redraws the digit cells.
 */
package com.tordaro.shipmerchant.common.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordaro.shipmerchant.R;

/**
 * 验证码输入框
 */

public class VerifyCodeView extends RelativeLayout {
    /**
     * One cell per code position; the constructor fills indices 0 to 3 from the layout.
     */
    public TextView[] textViews;
    public EditText editText;
    /**
     * Null until the first text change, so getEditContent returns null before any input.
     */
    public String content;
    /**
     * Static, so every instance of this view shares it.
     */
    public static int codeLength = 4; //验证码长度
    public InputCompleteListener listener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.view_verify_code, this);
        textViews = new TextView[codeLength];
        textViews[0] = (TextView) findViewById(R.id.tv_0);
        textViews[1] = (TextView) findViewById(R.id.tv_1);
        textViews[2] = (TextView) findViewById(R.id.tv_2);
        textViews[3] = (TextView) findViewById(R.id.tv_3);
        editText = (EditText) findViewById(R.id.edit_text_view);
        editText.setCursorVisible(false);
        addTextWatcher();
    }


    public final void addTextWatcher() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: text "12" gives onInputIncomplete and cells "1" and "2", and cells 2
                // and 3 are cleared; text of length 4 or more gives onInputComplete and shows only
                // its first four characters.
                content = editText.getText().toString();
                if (listener != null) {
                    if (content.length() >= codeLength) {
                        listener.onInputComplete();
                    } else {
                        listener.onInputIncomplete();
                    }
                }

                for (int i = 0; i < codeLength; i++) {
                    if (i < content.length()) {
                        textViews[i].setText(String.valueOf(content.charAt(i)));
                    } else {
                        textViews[i].setText("");
                    }
                }
            }
        });
    }


    public interface InputCompleteListener {
        void onInputComplete();

        void onInputIncomplete();
    }

    public String getEditContent() {
        return content;
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        // Only one listener is kept; a later call replaces the earlier one, and null stops
        // notifications.
        listener = inputCompleteListener;
    }

}
