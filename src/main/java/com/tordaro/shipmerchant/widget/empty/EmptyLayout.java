/*
 * Covers a page with a white placeholder view that switches between loading, error, no-data and
 * hidden states through setErrorType, keeping the current state in errorState. Images and texts
 * for each state come from XML attributes read by the two-argument constructor when they are
 * given, otherwise from built-in resources. Taps on the layout reach the listener from
 * setOnLayoutClickListener only while clickable is true, which the loading state turns off and the
 * other shown states turn back on. Every path to GONE goes through the overridden setVisibility,
 * which records STATE_HIDDEN.
 */
package com.tordaro.shipmerchant.widget.empty;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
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

import androidx.annotation.DrawableRes;

import com.tordaro.shipmerchant.R;

/**
 * 自定义布局，用来管理四种状态
 * 加载中...
 * 网络错误
 * 数据为空
 * 隐藏
 */
public class EmptyLayout extends LinearLayout implements View.OnClickListener {
    /**
     * 网络异常
     */
    public static final int STATE_ERROR = 1;

    /**
     * 正在加载
     */
    public static final int STATE_LOADING = 2;

    /**
     * 没有数据
     */
    public static final int STATE_NO_DATA = 3;

    /**
     * 没有数据的时候显示图片
     * 其他同STATE_NO_DATA
     */
    public static final int STATE_NO_DATA_ICON = 5;

    /**
     * 将EmptyLayout隐藏掉,显示内容
     */
    public static final int STATE_HIDDEN = 4;
    /**
     * setErrorType has no case for 6.
     */
    public static final int STATE_UNUSED = 6;
    public final Context context;
    public ImageView errorImage;
    public TextView errorText;
    public Loading loadingView;
    public View contentView;
    /**
     * When both flags are set, loadingFriend decides the loading text. With neither, the plain
     * loading text is used.
     */
    public boolean loadingFriend;
    public boolean loadingLocalFriend;
    public boolean clickable = true;
    /**
     * An empty string makes updateText fall back to the built-in no-data text.
     */
    public String noDataContent = "";
    /**
     * Starts at 0, which matches none of the state constants until setErrorType or hide runs.
     */
    public int errorState;
    public OnClickListener clickListener;
    public String errorDetail;

    public Drawable errorDrawable;
    public Drawable noDataDrawable;
    public Drawable noNetDrawable;
    /**
     * These come from XML. A null or empty value makes setErrorType use its built-in resource
     * instead.
     */
    public String noDataText;
    public String noNetText;
    public String errorDataText;

    public EmptyLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Attributes absent from the XML leave the matching field null. recycle must come after
        // every read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyLayout);
        errorDrawable = typedArray.getDrawable(R.styleable.EmptyLayout_errordata);
        noDataDrawable = typedArray.getDrawable(R.styleable.EmptyLayout_nodata);
        noNetDrawable = typedArray.getDrawable(R.styleable.EmptyLayout_nonet);
        noDataText = typedArray.getString(R.styleable.EmptyLayout_nodataText);
        noNetText = typedArray.getString(R.styleable.EmptyLayout_nonetText);
        errorDataText = typedArray.getString(R.styleable.EmptyLayout_errordataText);
        typedArray.recycle();
        initView();
    }

    public void onInitView(Context context) {
    }


    public void setNoDataDrawable(Drawable noDataDrawable) {
        this.noDataDrawable = noDataDrawable;
    }

    public void hide() {
        errorState = STATE_HIDDEN;
        setVisibility(GONE);
    }

    /**
     * True only if an active network exists and reports both available and connected.
     * getActiveNetworkInfo gives null when no network is active.
     */
    public boolean isNetworkAvailable() {
        Context context = this.context.getApplicationContext();
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // 获取NetworkInfo对象
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // 判断NetworkInfo对象是否为空
        if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected())
            return true;
        else
            return false;
    }

    /**
     * Inflated with attachToRoot false and then added by hand, so contentView is the inflated
     * root. onInitView runs last, once every child view is bound, and initView is final because
     * both constructors call it.
     */
    public final void initView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_error_layout, this, false);
        errorImage = contentView.findViewById(R.id.img_error_layout);
        errorText = contentView.findViewById(R.id.tv_error_layout);
        loadingView = contentView.findViewById(R.id.animProgress);
        setBackgroundColor(Color.WHITE);
        setOnClickListener(this);
        addView(contentView);
        onInitView(context);
    }


    public boolean isError() {
        return errorState == STATE_ERROR;
    }

    public boolean isLoading() {
        return errorState == STATE_LOADING;
    }

    public int getErrorState() {
        return errorState;
    }

    public void onLayoutAttached() {

    }

    /**
     * 设置错误详情
     */
    public EmptyLayout setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
        return this;
    }

    /**
     * Used by both no-data states.
     */
    public void updateText() {
        if (!noDataContent.equals("")) {
            errorText.setText(noDataContent);
        } else {
            errorText.setText(R.string.error_view_no_data);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        onLayoutAttached();
    }

    @Override
    public void onClick(View v) {
        if (clickable) {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Colors only the inflated content view; this layout keeps the white set in initView behind
     * it.
     */
    public void setBackgoundColor(int color) {
        contentView.setBackgroundColor(color);
    }

    /**
     * An unknown resource id makes getDrawable throw. The exception is dropped and the image is
     * left as it was.
     */
    public void setErrorImag(@DrawableRes int imgResource) {
        try {
            Drawable drawable = context.getDrawable(imgResource);
            errorImage.setImageDrawable(drawable);
        } catch (Exception ignored) {
        }
    }

    public void setErrorMessage(String msg) {
        errorText.setText(msg);
    }

    /**
     * 设置加载状态
     *
     * @param what 加载的不同状态
     */
    public void setErrorType(int what) {
        // Made visible first, so every state is shown. STATE_HIDDEN then hides it again, and a
        // value with no case, such as STATE_UNUSED, only makes the layout visible with its
        // contents and errorState unchanged.
        setVisibility(VISIBLE);
        switch (what) {
            // errorState becomes STATE_HIDDEN through the setVisibility override, not in this
            // case.
            case STATE_HIDDEN: // 正常显示页面内容
                loadingView.stop();
                setVisibility(GONE);
                break;
            case STATE_LOADING: // 正在加载
                errorState = STATE_LOADING;
                loadingView.setVisibility(View.VISIBLE);
                loadingView.start();
                errorImage.setVisibility(View.GONE);
                if (loadingFriend) {
                    errorText.setText(R.string.error_view_loading_friend);
                } else if (loadingLocalFriend) {
                    errorText.setText(R.string.error_view_loading_local_friend);
                } else {
                    errorText.setText(R.string.error_view_loading);
                }
                // Taps are not passed on to the listener while loading.
                clickable = false;
                break;
            case STATE_NO_DATA:// 显示空数据布局，且可以点击刷新
                errorState = STATE_NO_DATA;
                // A custom drawable is set as the image source, but the default as the background;
                // each branch first clears the other one.
                if (noDataDrawable != null) {
                    errorImage.setBackground(null);
                    errorImage.setImageDrawable(noDataDrawable);
                } else {
                    errorImage.setImageDrawable(null);
                    errorImage.setBackgroundResource(R.mipmap.page_icon_empty);
                }
                errorImage.setVisibility(View.VISIBLE);
                loadingView.stop();
                loadingView.setVisibility(View.GONE);
                // XML noDataText takes precedence over noDataContent, which updateText uses.
                if (TextUtils.isEmpty(noDataText)) {
                    updateText();
                } else {
                    errorText.setText(noDataText);
                }
                clickable = true;
                break;
            case STATE_ERROR:// 显示网络错误布局，且可以点击刷新
                errorState = STATE_ERROR;
                // With a connection, the text comes from errorDataText or from the format filled
                // with errorDetail, and the image from errorDrawable. Offline, noNetText and
                // noNetDrawable are used.
                if (isNetworkAvailable()) {
                    if (TextUtils.isEmpty(errorDataText)) {
                        String textFormat = context.getString(R.string.error_view_load_error_click_to_refresh);
                        // errorDetail is never cleared here, so later errors reuse it until a new
                        // one is set.
                        errorText.setText(TextUtils.isEmpty(errorDetail) ? String.format(textFormat, "数据加载失败") : String.format(textFormat, errorDetail));
                    } else {
                        errorText.setText(errorDataText);
                    }
                    if (errorDrawable != null) {
                        errorImage.setBackground(null);
                        errorImage.setImageDrawable(errorDrawable);
                    } else {
                        errorImage.setImageDrawable(null);
                        errorImage.setBackgroundResource(R.mipmap.ic_tip_fail);
                    }
                } else {
                    if (TextUtils.isEmpty(noNetText)) {
                        errorText.setText(R.string.error_view_network_error_click_to_refresh);
                    } else {
                        errorText.setText(noNetText);
                    }
                    if (noNetDrawable != null) {
                        errorImage.setBackground(null);
                        errorImage.setImageDrawable(noNetDrawable);
                    } else {
                        errorImage.setImageDrawable(null);
                        errorImage.setBackgroundResource(R.mipmap.page_icon_network);
                    }
                }
                errorImage.setVisibility(View.VISIBLE);
                loadingView.stop();
                loadingView.setVisibility(View.GONE);
                clickable = true;
                break;
            // Ignores noDataDrawable and noDataText: this state always uses the built-in empty
            // image, with its text from updateText.
            case STATE_NO_DATA_ICON:// 没有数据，显示空数据图片
                errorState = STATE_NO_DATA_ICON;
                errorImage.setImageDrawable(null);
                errorImage.setBackgroundResource(R.mipmap.page_icon_empty);
                errorImage.setVisibility(View.VISIBLE);
                loadingView.stop();
                loadingView.setVisibility(View.GONE);
                updateText();
                clickable = true;
                break;
        }
    }

    /**
     * When true, changes the text at once; the flag also selects the text for later STATE_LOADING
     * calls.
     */
    public void setLoadingFriend(boolean loadingFriend) {
        // Passing false does not change the current text.
        this.loadingFriend = loadingFriend;
        if (loadingFriend) {
            errorText.setText(R.string.error_view_loading_friend);
        }
    }

    /**
     * STATE_LOADING checks loadingFriend first, so this text shows there only while loadingFriend
     * is false.
     */
    public void setLoadingLocalFriend(boolean isLoadingLocalFriend) {
        this.loadingLocalFriend = isLoadingLocalFriend;
        if (isLoadingLocalFriend) {
            errorText.setText(R.string.error_view_loading_local_friend);
        }
    }

    public void setNoDataContent(String noDataContent) {
        this.noDataContent = noDataContent;
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        // This also covers calls from outside, so getErrorState reports STATE_HIDDEN whenever the
        // layout is hidden. Making it visible again leaves STATE_HIDDEN in place until
        // setErrorType picks a state.
        if (visibility == GONE) {
            errorState = STATE_HIDDEN;
        }
        super.setVisibility(visibility);
    }

}
