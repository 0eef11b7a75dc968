/*
 * Builds a styled confirmation dialog from a fixed layout. A Builder collects the title, message
 * or custom content view, remark, up to three buttons with listeners, a style and a key listener;
 * create() then inflates the layout and shows or hides each part based on what was set. Each
 * create() or show() call builds a new CustomDialog and stores it in the builder, and the button
 * and list-row listeners read that stored dialog when clicked. Setters must run before create(),
 * because values are read only there. The dialog swallows touches and disables outside-touch
 * cancel, so tapping outside never closes it.
 */
package com.mirovio.library.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mirovio.library.R;

public class CustomDialog extends Dialog {
    /**
     * Both constructors turn off cancel on outside touch; create() uses the themed one with the
     * library dialog style.
     */
    public CustomDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Returning true consumes every touch that reaches the dialog, so the base Dialog touch
     * handling, which can cancel on a touch outside the window, never runs.
     */
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        return true;
    }


    /**
     * Holds configuration only; nothing is inflated until create(). OnClickListener and
     * OnKeyListener here resolve to the DialogInterface nested types that CustomDialog inherits
     * through Dialog.
     */
    @SuppressLint("NewApi")
    public static class Builder {
        /**
         * Style values that create() uses to pick the positive button background: Normal gives the
         * primary shape, Warning yellow and Error red; any other int leaves the layout's own
         * background.
         */
        public static final int Normal = 0;
        public static final int Warning = 1;
        public static final int Error = 2;
        /**
         * Dialog built by the latest create(); button and list-row listeners read this field at
         * click time, not when they were attached.
         */
        private CustomDialog dialog;
        // 对话框布局内容
        private View contentView;
        private OnKeyListener mOnKeyListener;
        /**
         * Applied by create() through setCancelable, so it decides whether back can cancel the
         * built dialog.
         */
        private boolean mCancelable = true;
        private String title;
        private Context context;
        private String negativeButtonText;
        private String neutralButtonText;
        private String positiveButtonText;
        private String message;
        private String remark;
        private OnClickListener negativeButtonClickListener;
        private OnClickListener neutralButtonClickListener;
        private OnClickListener positiveButtonClickListener;
        /**
         * When true, create() skips the fallback cancel button, so a dialog with no button text
         * shows no buttons at all.
         */
        private boolean hideButton = false;
        /**
         * Used only for the plain message text; a custom content view is always centred instead.
         */
        private int messageGravity = Gravity.CENTER;
        /**
         * Zero means unset: create() applies only a non-zero color, so color value 0 cannot be
         * chosen.
         */
        private int positiveButtonColor;
        @Style
        private int style = Normal;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder(Context context, String title) {
            this.context = context;
            this.title = title;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Resource-id overloads resolve their text through the builder's context at call time; the
         * String overloads further down store the text exactly as given.
         */
        public Builder setNegativeButton(int button,
                                         OnClickListener listener) {
            this.negativeButtonText = (String) context
                    .getText(button);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNeutralButtonText(int button,
                                            OnClickListener listener) {
            this.neutralButtonText = (String) context
                    .getText(button);
            this.neutralButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(int button,
                                         OnClickListener listener) {
            this.positiveButtonText = (String) context
                    .getText(button);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setRemark(String remark) {
            this.remark = remark;
            return this;
        }


        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setMessage(int id) {
            this.message = (String) context.getText(id);
            return this;
        }

        public Builder setRemark(int id) {
            this.remark = (String) context.getText(id);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setNegativeButton(String button,
                                         OnClickListener listener) {
            this.negativeButtonText = button;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNeutralButtonText(String button,
                                            OnClickListener listener) {
            this.neutralButtonText = button;
            this.neutralButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String button,
                                         OnClickListener listener) {
            this.positiveButtonText = button;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Fills the layout in a fixed order: title, positive and negative buttons, positive
         * background by style, neutral button, fallback cancel button, remark, then message or
         * content view. A button with null or whitespace-only text is hidden. A shown button with
         * no listener gets no click handler, so tapping it neither calls back nor dismisses.
         */
        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            dialog = new CustomDialog(context,
                    R.style.lib_prefix_Dialog);
            @SuppressLint("InflateParams")
            View layout = inflater.inflate(R.layout.lib_prefix_custom_dialog_layout,
                    null);
            dialog.addContentView(layout, new android.view.ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Set on every build from mCancelable, so each new dialog follows the current builder
            // value.
            dialog.setCancelable(mCancelable);
            // set the dialog title
            if (TextUtils.isEmpty(title)) {
                ((TextView) layout.findViewById(R.id.title)).setVisibility(View.GONE);
                ((LinearLayout) layout.findViewById(R.id.ll_title)).setVisibility(View.GONE);
            } else {
                ((LinearLayout) layout.findViewById(R.id.ll_title)).setVisibility(View.VISIBLE);
                ((TextView) layout.findViewById(R.id.title)).setText(title);
            }
            // set the confirm button
            if (positiveButtonText != null
                    && positiveButtonText.trim().length() > 0) {
                ((Button) layout.findViewById(R.id.positiveButton))
                        .setText(positiveButtonText);
                // Only a non-zero color overrides the button's layout text color.
                if (positiveButtonColor != 0) {
                    ((Button) layout.findViewById(R.id.positiveButton)).setTextColor(positiveButtonColor);
                }
                // The listener receives BUTTON_POSITIVE before dismiss(), so it runs while the
                // dialog is still showing, and the dialog closes even if the listener does
                // nothing.
                if (positiveButtonClickListener != null) {
                    ((Button) layout.findViewById(R.id.positiveButton))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    positiveButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                    dialog.dismiss();
                                }
                            });
                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.positiveButton).setVisibility(
                        View.GONE);
            }

            // set the cancel button
            if (negativeButtonText != null
                    && negativeButtonText.trim().length() > 0) {
                ((Button) layout.findViewById(R.id.negativeButton))
                        .setText(negativeButtonText);
                // Same pattern as the positive button, with BUTTON_NEGATIVE passed to the
                // listener.
                if (negativeButtonClickListener != null) {
                    ((Button) layout.findViewById(R.id.negativeButton))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    negativeButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                    dialog.dismiss();
                                }
                            });
                }
            } else {
                // if no cancel button just set the visibility to GONE
                layout.findViewById(R.id.negativeButton).setVisibility(
                        View.GONE);
            }

            // background of the confirm button depends on the style
            switch (style) {
                case Normal:
                    layout.findViewById(R.id.positiveButton).setBackground(context.getDrawable(R.drawable.lib_shape_primary_30));
                    break;
                case Warning:
                    layout.findViewById(R.id.positiveButton).setBackground(context.getDrawable(R.drawable.lib_shape_yellow_30));
                    break;
                case Error:
                    layout.findViewById(R.id.positiveButton).setBackground(context.getDrawable(R.drawable.lib_shape_red_30));
                    break;
            }

            // Non-blank neutral text hides double_layout whatever positive or negative text was
            // set, and leaves signal_layout showing the neutral button.
            if (neutralButtonText != null
                    && neutralButtonText.trim().length() > 0) {
                ((Button) layout.findViewById(R.id.neutralButton))
                        .setText(neutralButtonText);
                ((LinearLayout) layout.findViewById(R.id.double_layout))
                        .setVisibility(View.GONE);
                // Reports BUTTON_NEUTRAL and then dismisses, in the same order as the other
                // buttons.
                if (neutralButtonClickListener != null) {
                    ((Button) layout.findViewById(R.id.neutralButton))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    neutralButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEUTRAL);
                                    dialog.dismiss();
                                }
                            });
                }
            } else {
                // no neutral button text: hide the single button row
                layout.findViewById(R.id.neutralButton).setVisibility(
                        View.GONE);
                ((LinearLayout) layout.findViewById(R.id.signal_layout))
                        .setVisibility(View.GONE);
            }

            // Fallback when hideButton is false and all three buttons ended up GONE. For example,
            // a builder given only a message reaches this point, and signal_layout is shown again
            // with the neutral button labelled with the library cancel string.
            if (!hideButton && layout.findViewById(R.id.positiveButton).getVisibility() == View.GONE && layout.findViewById(R.id.negativeButton).getVisibility() == View.GONE
                    && layout.findViewById(R.id.neutralButton).getVisibility() == View.GONE) {
                ((LinearLayout) layout.findViewById(R.id.signal_layout))
                        .setVisibility(View.VISIBLE);
                ((LinearLayout) layout.findViewById(R.id.double_layout))
                        .setVisibility(View.GONE);
                layout.findViewById(R.id.neutralButton).setVisibility(
                        View.VISIBLE);
                ((Button) layout.findViewById(R.id.neutralButton))
                        .setText(context.getResources().getString(R.string.lib_prefix_dialog_cancel));
                // A neutral listener can be present here only if blank neutral text came with it,
                // because non-blank text would have kept the neutral button visible and skipped
                // this block.
                if (neutralButtonClickListener != null) {
                    ((Button) layout.findViewById(R.id.neutralButton))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    neutralButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEUTRAL);
                                    dialog.dismiss();
                                }
                            });
                } else {
                    ((Button) layout.findViewById(R.id.neutralButton))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                }
            }

            // A null or empty remark hides the remark view; any other text shows it.
            if (remark != null && !remark.equals("")) {
                TextView view = layout.findViewById(R.id.remark);
                view.setVisibility(View.VISIBLE);
                view.setText(remark);
            } else {
                layout.findViewById(R.id.remark).setVisibility(
                        View.GONE);
            }

            // set the content message
            if (message != null) {
                ((TextView) layout.findViewById(R.id.message))
                        .setGravity(messageGravity);
                ((TextView) layout.findViewById(R.id.message))
                        .setText(message);
            } else if (contentView != null) {
                // if no message set
                // add the contentView to the dialog body
                if (contentView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) contentView.getParent()).removeView(contentView);
                }
                ((LinearLayout) layout.findViewById(R.id.content))
                        .removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.content))
                        .addView(contentView,
                                new ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT));
                ((LinearLayout) layout.findViewById(R.id.content))
                        .setGravity(Gravity.CENTER);
            }
            // Left untouched when no key listener was given, so the dialog keeps its default key
            // behaviour.
            if (mOnKeyListener != null) {
                dialog.setOnKeyListener(mOnKeyListener);
            }
            dialog.setContentView(layout);
            // Returned unshown; show() calls create() and then displays the result.
            return dialog;
        }

        @Style
        public int getStyle() {
            return style;
        }

        /**
         * Stored only; takes effect at the next create().
         */
        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        /**
         * Shown only when no message was set. create() first removes the view from any earlier
         * parent, so the same view can be reused by a later create().
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * This setter, like setMessageTextGravity, setStyle and setList, returns void and so
         * cannot be chained.
         */
        public void setHideButton(boolean hideButton) {
            this.hideButton = hideButton;
        }

        /**
         * Builds a vertical list of rows from the array and stores it as the content view, so the
         * list shows only when no message is set. The inflater comes from the context parameter,
         * not the builder's. The first item uses the top layout, the last uses the bottom layout
         * and the rest use the middle one. For example, three items give top, middle, bottom; one
         * item gets only the top layout, because i == 0 is tested first; an empty array gives an
         * empty list.
         */
        public void setList(final Context context, String[] list, final OnListItemClickListener listener) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams")
            LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.lib_prefix_custom_dialog_list_layout,
                    null);
            for (int i = 0; i < list.length; i++) {
                View view;
                if (i == 0) {
                    view = inflater.inflate(R.layout.lib_prefix_custom_dialog_list_item_top,
                            null);
                } else if (i == list.length - 1) {
                    view = inflater.inflate(R.layout.lib_prefix_custom_dialog_list_item_bottom,
                            null);
                } else {
                    view = inflater.inflate(R.layout.lib_prefix_custom_dialog_list_item,
                            null);
                }
                TextView textView = (TextView) view.findViewById(R.id.dialog_list_item_text);
                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.dialog_list_item_layout);
                textView.setText(list[i]);
                // Copies the index into a final local so each row's click handler reports its own
                // position.
                final int index = i;
                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the builder's dialog field as it is at click time, which is null
                        // until create() has run; the dialog is not dismissed here.
                        listener.onListItemClick(index, dialog);
                    }
                });
                layout.addView(view);
            }
            this.setContentView(layout);
        }

        public void setMessageTextGravity(int gravity) {
            this.messageGravity = gravity;
        }

        public Builder setOnKeyListener(OnKeyListener onKeyListener) {
            mOnKeyListener = onKeyListener;
            return this;
        }

        public Builder setPositiveButtonColor(int color) {
            this.positiveButtonColor = color;
            return this;
        }

        public void setStyle(@Style int style) {
            this.style = style;
        }

        /**
         * Builds a fresh dialog through create() on every call and shows it.
         */
        public CustomDialog show() {
            CustomDialog dialog = this.create();
            if (dialog != null) {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
            return dialog;
        }

        public @interface Style {
        }

    }

    /**
     * Callback for setList rows; the position is the zero-based index into the array given to
     * setList.
     */
    public interface OnListItemClickListener {
        void onListItemClick(int postion, CustomDialog dialog);
    }


}
