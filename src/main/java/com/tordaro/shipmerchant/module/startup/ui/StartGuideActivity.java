/*
 * Shows a three-image guide in a ViewPager, with a start button sized to half the screen width.
 * Tapping the last page, or dragging on it or on the start button, saves the current version code
 * as the guide version in PrefStore. It then opens LoginActivity and finishes the guide. The
 * activity registers itself as the page-change listener, but those callbacks are empty.
 */
package com.tordaro.shipmerchant.module.startup.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import adapter.GuidePagerAdapter;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.module.user.ui.LoginActivity;
import com.mirovio.library.utils.XStatusBarHelper;
import com.mirovio.library.utils.system.AppUtil;

import java.util.ArrayList;
import java.util.List;

import app.prefs.PrefStore;

/**
 * 欢迎页面 引导页
 */
public class StartGuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * One page is built per entry, and only the last entry's page gets the exit handlers, so
     * adding or reordering images moves them.
     */
    public static final int[] GUIDE_IMAGES = {R.mipmap.guide_1, R.mipmap.guide_2, R.mipmap.guide_3};

    public ViewPager viewPager;
    public LinearLayout indicatorLayout;
    public Button startButton;

    public List<View> pageViews;
    public GuidePagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_start_guide;
    }

    @Override
    public void initAdditional() {

    }

    @Override
    public void initToolbar() {
        // The status bar is made transparent and immersive before super.initToolbar runs.
        XStatusBarHelper.tintStatusBar(this, getResources().getColor(R.color.transparent));
        XStatusBarHelper.forceFitsSystemWindows(this);
        XStatusBarHelper.immersiveStatusBar(this, 0);
        super.initToolbar();

        viewPager = findView(R.id.viewpager);
        indicatorLayout = findView(R.id.llyt_guide);
        startButton = findView(R.id.btn_start);
        // Sets the button to half the screen's pixel width, e.g. 540 px on a 1080 px screen. The
        // cast requires the button's parent to be a RelativeLayout, or it throws
        // ClassCastException.
        int width = getResources().getDisplayMetrics().widthPixels;
        RelativeLayout.LayoutParams relativeLayout = (RelativeLayout.LayoutParams) startButton.getLayoutParams();
        relativeLayout.width = width / 2;
        startButton.setLayoutParams(relativeLayout);
        startButton.setOnTouchListener(touchListener);

        pageViews = new ArrayList<>();
        // One LayoutParams instance is shared by every page view.
        LinearLayout.LayoutParams matchParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < GUIDE_IMAGES.length; i++) {
            ImageView view = new ImageView(context);
            view.setLayoutParams(matchParams);
            view.setImageResource(GUIDE_IMAGES[i]);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            pageViews.add(view);

            // The click and touch handlers go only on the final page.
            if (i == GUIDE_IMAGES.length - 1) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores the version code as a string, e.g. 12 becomes "12", before
                        // leaving for login.
                        PrefStore.setGuideVersion(AppUtil.getVersionCode(context) + "");
                        goToLogin();
                    }
                });
                view.setOnTouchListener(touchListener);
            }

            // Runs inside the loop, so each pass replaces the adapter; the last pass, holding all
            // three pages, is the one that stays.
            pagerAdapter = new GuidePagerAdapter(pageViews);
            viewPager.setAdapter(pagerAdapter);
            // 绑定回调
            viewPager.setOnPageChangeListener(this);
        }

    }

    /**
     * 进入登录界面
     */
    public void goToLogin() {
        // finish() takes the guide off the back stack, so Back from login does not return here.
        ActivityNavigator.startActivity(context, LoginActivity.class);
        finish();
    }

    /**
     * Any drag on the start button or the last page counts as finishing the guide: it stores the
     * version code and opens login once (goToLogin finishes the guide). The listener returns false,
     * so the view's own touch handling, including the click, still runs.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only ACTION_MOVE counts. A press and release without movement is left to the click
            // listener, which only the last page has.
            if (event.getAction() == MotionEvent.ACTION_MOVE && !isFinishing()) {
                PrefStore.setGuideVersion(AppUtil.getVersionCode(context) + "");
                goToLogin();
            }
            return false;
        }
    };

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
