/*
 * Binds GoodsIssuePreAct's toolbar views, its btn_now, btn_mon and btn_next buttons and its mCb
 * checkbox from a root view. Each button's clicks go to the matching onbtn_…ViewClicked handler
 * through a DebouncingOnClickListener. The three button views are kept in fields so that unbind
 * can clear their listeners after nulling the activity's fields. unbind throws if it is called
 * twice.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;

public class GoodsIssuePreAct_ViewBinding implements Unbinder {

    /**
     * Non-null between construction and unbind; unbind uses a null value to detect a repeated
     * call.
     */
    public GoodsIssuePreAct target;

    public View btnNowView;

    public View btnMonView;

    public View btnNextView;

    @UiThread
    public GoodsIssuePreAct_ViewBinding(GoodsIssuePreAct goodsIssuePreAct) {
        // Searches the whole decor view, so the activity's content view must already be set, or
        // the required lookups throw.
        this(goodsIssuePreAct, goodsIssuePreAct.getWindow().getDecorView());
    }

    @UiThread
    public GoodsIssuePreAct_ViewBinding(final GoodsIssuePreAct goodsIssuePreAct, View view) {
        this.target = goodsIssuePreAct;
        // findRequiredViewAsType throws an IllegalStateException naming the field if the id is
        // absent or the view has another class. All eight views, including the toolbar ones, must
        // therefore exist in the activity's layout.
        goodsIssuePreAct.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        goodsIssuePreAct.tvRight = Utils.findRequiredViewAsType(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        goodsIssuePreAct.imgvRight = Utils.findRequiredViewAsType(view, R.id.imgv_right, "field 'imgvRight'", ImageView.class);
        goodsIssuePreAct.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Each button is fetched once, cast into its activity field and given its listener. The
        // three blocks differ only in id, field and handler.
        View findRequiredView = Utils.findRequiredView(view, R.id.btn_now, "field 'btnNow' and method 'onbtn_nowViewClicked'");
        goodsIssuePreAct.btnNow = Utils.castView(findRequiredView, R.id.btn_now, "field 'btnNow'", Button.class);
        this.btnNowView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                goodsIssuePreAct.onbtn_nowViewClicked();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.btn_mon, "field 'btnMon' and method 'onbtn_monViewClicked'");
        goodsIssuePreAct.btnMon = Utils.castView(findRequiredView2, R.id.btn_mon, "field 'btnMon'", Button.class);
        this.btnMonView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                goodsIssuePreAct.onbtn_monViewClicked();
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.btn_next, "field 'btnNext' and method 'onbtn_nextViewClicked'");
        goodsIssuePreAct.btnNext = Utils.castView(findRequiredView3, R.id.btn_next, "field 'btnNext'", Button.class);
        this.btnNextView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                goodsIssuePreAct.onbtn_nextViewClicked();
            }
        });
        // mCb gets no listener; onbtn_nextViewClicked reads its checked state directly.
        goodsIssuePreAct.mCb = Utils.findRequiredViewAsType(view, R.id.cb_juzhong, "field 'mCb'", CheckBox.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        GoodsIssuePreAct goodsIssuePreAct = this.target;
        if (goodsIssuePreAct == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        goodsIssuePreAct.toolbarTitle = null;
        goodsIssuePreAct.tvRight = null;
        goodsIssuePreAct.imgvRight = null;
        goodsIssuePreAct.toolbar = null;
        goodsIssuePreAct.btnNow = null;
        goodsIssuePreAct.btnMon = null;
        goodsIssuePreAct.btnNext = null;
        goodsIssuePreAct.mCb = null;
        // Each stored button drops its listener, which references the activity, before its field
        // is nulled.
        this.btnNowView.setOnClickListener(null);
        this.btnNowView = null;
        this.btnMonView.setOnClickListener(null);
        this.btnMonView = null;
        this.btnNextView.setOnClickListener(null);
        this.btnNextView = null;
    }
}
