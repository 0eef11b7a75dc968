/*
 * Works as the same placeholder as EmptyLayout, with its own layout view_error_layout2 and its
 * states written as plain numbers: 1 error, 2 loading, 3 no data, 4 hidden, 5 no data with icon.
 * setErrorType shows the layout, fills in the image and text for the chosen state, and sets
 * whether taps reach the listener. It reads the same XML attributes as EmptyLayout, and its
 * default image for an error while connected is no_data_placeholder. Hiding, whether by hide,
 * state 4 or setVisibility(GONE), always sets errorState to 4.
 */
package com.tordaro.shipmerchant.widget.empty;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordaro.shipmerchant.R;

public class EmptyLayout2 extends LinearLayout implements View.OnClickListener {
    public static final int STATE_ERROR = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_NO_DATA = 3;
    public static final int STATE_NO_DATA_ICON = 5;
    public static final int STATE_HIDDEN = 4;
    public static final int STATE_UNUSED = 6;
    public final Context context;
    public ImageView errorImage;
    public TextView errorText;
    public Loading loadingView;
    public View contentView;
    public boolean loadingFriend;
    public boolean loadingLocalFriend;
    public boolean clickable = true;
    /**
     * Empty means updateText uses the built-in no-data string.
     */
    public String noDataContent = "";
    /**
     * Starts at 0, which is none of the state numbers. setErrorType sets 1, 2, 3 and 5, and any
     * hide sets 4.
     */
    public int errorState;
    public OnClickListener clickListener;
    public String errorDetail;
    public Drawable errorDrawable;
    public Drawable noDataDrawable;
    public Drawable noNetDrawable;
    public String noDataText;
    public String noNetText;
    public String errorDataText;

    public EmptyLayout2(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public EmptyLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Uses the EmptyLayout styleable, so both layouts accept the same attributes. Missing
        // attributes leave their field null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyLayout);
        this.errorDrawable = typedArray.getDrawable(R.styleable.EmptyLayout_errordata);
        this.noDataDrawable = typedArray.getDrawable(R.styleable.EmptyLayout_nodata);
        this.noNetDrawable = typedArray.getDrawable(R.styleable.EmptyLayout_nonet);
        this.noDataText = typedArray.getString(R.styleable.EmptyLayout_nodataText);
        this.noNetText = typedArray.getString(R.styleable.EmptyLayout_nonetText);
        this.errorDataText = typedArray.getString(R.styleable.EmptyLayout_errordataText);
        typedArray.recycle();
        this.initView();
    }

    public void onInitView(Context context) {
    }

    public void hide() {
        // setVisibility(GONE) below would also set 4.
        this.errorState = 4;
        this.setVisibility(GONE);
    }

    public boolean isNetworkAvailable() {
        Context context = this.context.getApplicationContext();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // False when no network is active, or when the active one is not both available and
        // connected.
        return networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
    }

    public final void initView() {
        // attachToRoot is false and the view is added below, so contentView is the inflated root.
        // onInitView runs after every child view is bound.
        this.contentView = LayoutInflater.from(this.getContext()).inflate(R.layout.view_error_layout2, this, false);
        this.errorImage = this.contentView.findViewById(R.id.img_error_layout);
        this.errorText = this.contentView.findViewById(R.id.tv_error_layout);
        this.loadingView = this.contentView.findViewById(R.id.animProgress);
        // -1 as an ARGB int is opaque white.
        this.setBackgroundColor(-1);
        this.setOnClickListener(this);
        this.addView(this.contentView);
        this.onInitView(this.context);
    }

    public boolean isError() {
        return this.errorState == 1;
    }

    public boolean isLoading() {
        return this.errorState == 2;
    }

    public void onLayoutAttached() {
    }

    public int getErrorState() {
        return this.errorState;
    }

    public EmptyLayout2 setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
        return this;
    }

    public void updateText() {
        if (!this.noDataContent.equals("")) {
            this.errorText.setText(this.noDataContent);
        } else {
            this.errorText.setText(R.string.error_view_no_data);
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.onLayoutAttached();
    }

    @Override
    public void onClick(View v) {
        // Taps are passed on only outside the loading state, which clears clickable.
        if (this.clickable && this.clickListener != null) {
            this.clickListener.onClick(v);
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Colors the inflated content view, not this layout's white background.
     */
    public void setBackgoundColor(int color) {
        this.contentView.setBackgroundColor(color);
    }

    /**
     * Sets the resource as the image source, and any exception from it is dropped.
     */
    public void setErrorImag(int imgResource) {
        try {
            this.errorImage.setImageResource(imgResource);
        } catch (Exception ignored) {
        }

    }

    public void setErrorMessage(String msg) {
        this.errorText.setText(msg);
    }

    public void setErrorType(int what) {
        // Shown first for every value. Case 4 hides it again, and a number outside 1 to 5 leaves
        // the layout visible with its contents and errorState unchanged.
        this.setVisibility(VISIBLE);
        switch(what) {
            // 1 is STATE_ERROR. The connected branch uses errorDataText and errorDrawable, and the
            // offline branch uses noNetText and noNetDrawable.
            case 1:
                this.errorState = 1;
                if (this.isNetworkAvailable()) {
                    if (TextUtils.isEmpty(this.errorDataText)) {
                        String textFormat = this.context.getString(R.string.error_view_load_error_click_to_refresh);
                        // errorDetail fills the format's placeholder, or a fixed fallback does
                        // when it is null or empty. It is never cleared, so it carries over to
                        // later errors.
                        this.errorText.setText(TextUtils.isEmpty(this.errorDetail) ? String.format(textFormat, "数据加载失败") : String.format(textFormat, this.errorDetail));
                    } else {
                        this.errorText.setText(this.errorDataText);
                    }

                    if (this.errorDrawable != null) {
                        this.errorImage.setBackground(null);
                        this.errorImage.setImageDrawable(this.errorDrawable);
                    } else {
                        this.errorImage.setImageDrawable(null);
                        this.errorImage.setBackgroundResource(R.mipmap.no_data_placeholder);
                    }
                } else {
                    if (TextUtils.isEmpty(this.noNetText)) {
                        this.errorText.setText(R.string.error_view_network_error_click_to_refresh);
                    } else {
                        this.errorText.setText(this.noNetText);
                    }

                    if (this.noNetDrawable != null) {
                        this.errorImage.setBackground(null);
                        this.errorImage.setImageDrawable(this.noNetDrawable);
                    } else {
                        this.errorImage.setImageDrawable(null);
                        this.errorImage.setBackgroundResource(R.mipmap.page_icon_network);
                    }
                }

                this.errorImage.setVisibility(VISIBLE);
                this.loadingView.stop();
                this.loadingView.setVisibility(GONE);
                this.clickable = true;
                break;
            // 2 is loading: the animation runs, the image is hidden and taps stop reaching the
            // listener. loadingFriend is checked before loadingLocalFriend.
            case 2:
                this.errorState = 2;
                this.loadingView.setVisibility(VISIBLE);
                this.loadingView.start();
                this.errorImage.setVisibility(GONE);
                if (this.loadingFriend) {
                    this.errorText.setText(R.string.error_view_loading_friend);
                } else if (this.loadingLocalFriend) {
                    this.errorText.setText(R.string.error_view_loading_local_friend);
                } else {
                    this.errorText.setText(R.string.error_view_loading);
                }

                this.clickable = false;
                break;
            // 3 is no data. A set noDataDrawable becomes the image source and the background is
            // cleared; otherwise the default image goes in as the background. XML noDataText wins
            // over noDataContent.
            case 3:
                this.errorState = 3;
                if (this.noDataDrawable != null) {
                    this.errorImage.setBackground(null);
                    this.errorImage.setImageDrawable(this.noDataDrawable);
                } else {
                    this.errorImage.setImageDrawable(null);
                    this.errorImage.setBackgroundResource(R.mipmap.page_icon_empty);
                }

                this.errorImage.setVisibility(VISIBLE);
                this.loadingView.stop();
                this.loadingView.setVisibility(GONE);
                if (TextUtils.isEmpty(this.noDataText)) {
                    this.updateText();
                } else {
                    this.errorText.setText(this.noDataText);
                }

                this.clickable = true;
                break;
            // 4 leaves errorState to setVisibility, which sets it to 4.
            case 4:
                this.loadingView.stop();
                this.setVisibility(GONE);
                break;
            // 5 always uses the default empty image and updateText, ignoring noDataDrawable and
            // noDataText. As the last case it needs no break.
            case 5:
                this.errorState = 5;
                this.errorImage.setImageDrawable(null);
                this.errorImage.setBackgroundResource(R.mipmap.page_icon_empty);
                this.errorImage.setVisibility(VISIBLE);
                this.loadingView.stop();
                this.loadingView.setVisibility(GONE);
                this.updateText();
                this.clickable = true;
        }

    }

    /**
     * Only true changes the current text. The flag is read again each time state 2 is set.
     */
    public void setLoadingFriend(boolean loadingFriend) {
        this.loadingFriend = loadingFriend;
        if (loadingFriend) {
            this.errorText.setText(R.string.error_view_loading_friend);
        }
    }

    public void setLoadingLocalFriend(boolean isLoadingLocalFriend) {
        this.loadingLocalFriend = isLoadingLocalFriend;
        if (isLoadingLocalFriend) {
            this.errorText.setText(R.string.error_view_loading_local_friend);
        }
    }

    public void setNoDataContent(String noDataContent) {
        this.noDataContent = noDataContent;
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        // Showing the layout again does not reset errorState. It stays 4 until setErrorType sets
        // another state.
        if (visibility == GONE) {
            this.errorState = 4;
        }

        super.setVisibility(visibility);
    }
}
