/*
 * Hosts the receiving side's three pages as root fragments in main_container and switches between
 * them with a bottom bar. initToolbar builds the fragments and tabs through setupTabs. Each tab
 * selection shows one fragment, hides the previous one and posts a TabSelectedEvent. Every
 * onResume posts a close request for other screens and asks for the identity info. The back key
 * never leaves directly: it opens a dialog whose confirm button finishes this screen and every
 * screen in the ActivityStack.
 */
package com.tordaro.shipmerchant.module.receivingorder.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.app.ActivityStack;
import com.tordaro.shipmerchant.app.MerchantApi;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.entity.BaseEvent;
import com.tordaro.shipmerchant.common.entity.EventType;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.module.main.ui.TabSelectedEvent;
import com.tordaro.shipmerchant.module.receivingorder.ui.fragment.MyFragment;
import com.tordaro.shipmerchant.module.receivingorder.ui.fragment.ReceiveManagerFragment;
import com.tordaro.shipmerchant.module.receivingorder.ui.fragment.StaticFragment;
import com.tordaro.shipmerchant.module.user.entity.IdentityInfo;
import com.tordaro.shipmerchant.widget.bottombar.BottomBar;
import com.tordaro.shipmerchant.widget.bottombar.CommonTabEntity;
import com.tordaro.shipmerchant.widget.bottombar.TabEntity;
import com.mirovio.library.widget.CustomDialog;

import me.yokeyword.fragmentation.SupportFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Main screen of the receiving side (role "4"): bottom tabs for the waybill manager, the
 * statistics and the my page, built like MainActivity's four-tab layout. Back asks before leaving.
 */
public class ReceiveMainActivity extends BaseActivity {

    /**
     * Filled by ReceiveMainActivity_ViewBinding from the entrance_bar and main_container ids.
     */
    @BindView(R.id.entrance_bar)
    BottomBar mBottomBar;
    @BindView(R.id.main_container)
    FrameLayout mFrameLayout;

    /**
     * Tab positions; each one is also the index of its fragment in fragments, which onTabSelected
     * relies on.
     */
    public static final int TAB_PAGE_0 = 0;
    public static final int TAB_PAGE_1 = 1;
    public static final int TAB_PAGE_2 = 2;

    public String[] sectionTitles;
    public SupportFragment[] fragments = new SupportFragment[3];
    public ArrayList<TabEntity> tabEntities = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public CharSequence getTitleText() {
        return "";
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setupTabs();
    }

    public final void setupTabs() {
        // Clearing first keeps a repeat call from appending a second set of tabs to the bar.
        tabEntities.clear();
        mBottomBar.clearTabs();
        this.fragments[TAB_PAGE_0] = new ReceiveManagerFragment();
        this.fragments[TAB_PAGE_1] = new StaticFragment();
        this.fragments[TAB_PAGE_2] = new MyFragment();
        // Adds all three fragments to main_container at once and shows the one at index 0, so the
        // manager page is visible first.
        loadMultipleRootFragment(R.id.main_container, 0, fragments[TAB_PAGE_0],
                fragments[TAB_PAGE_1], fragments[TAB_PAGE_2]);
        // Index i of both icon arrays and of main_sections2 describes the same tab, so
        // main_sections2 needs exactly three entries.
        int[] mIconUnSelectIds = {
                R.mipmap.home_bottom_order_light, R.mipmap.statistics_gray_ic,
                R.mipmap.home_bottom_mine_light};
        int[] mIconSelectIds = {
                R.mipmap.home_bottom_order_unlight, R.mipmap.statistics_ic,
                R.mipmap.home_bottom_mine_unlight};
        sectionTitles = getResources().getStringArray(R.array.main_sections2);
        for (int i = 0; i < sectionTitles.length; i++) {
            tabEntities.add(new CommonTabEntity(sectionTitles[i], mIconUnSelectIds[i], mIconSelectIds[i],
                    false, false));
        }
        mBottomBar.setTabEntities(tabEntities);
        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // position and prePosition index fragments directly, so the tab order must match
                // the fragments array.
                showHideFragment(fragments[position], fragments[prePosition]);
                // Posted on every tab change so any subscriber learns the new position, for
                // example 1 for the statistics page.
                EventBus.getDefault().post(new TabSelectedEvent(position));
            }

            @Override
            public void onTabReselected(int position) {
            }

            @Override
            public void onTabUnselected(int position) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes every other open screen (the login screen among them), keeping this one.
        EventBus.getDefault().post(new BaseEvent(EventType.CLOSE, 1, getLocalClassName()));
        // As MainActivity does: the stored identity decides whether signing is offered.
        MerchantApi.getIdentityInfo(new MerchantApi.ResultCallback<IdentityInfo>() {
            // Nothing is done here with the reply or with a failure.
            @Override
            public void onResponse2(CommonResponse<IdentityInfo> response) {
            }

            @Override
            public void onError2() {
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            // super is skipped for the back key, so the default back handling does not run; only
            // the dialog decides whether the app closes.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出APP确认操作
     */
    public final void confirmExit() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getContext());
        builder.setTitle("温馨提示");
        builder.setMessage("是否确定退出？");
        // Cancel only closes the dialog and leaves the app as it was.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Finishes this screen first, then every activity the ActivityStack still tracks.
                finish();
                ActivityStack.getInstance().finishAllActivities();
            }
        });
        CustomDialog dialog = builder.create();
        dialog.show();
    }
}
