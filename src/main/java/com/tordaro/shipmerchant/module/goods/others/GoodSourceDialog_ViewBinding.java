/*
 * Connects the thirty-one tv_* text views and the tv_close view of a GoodSourceDialog's layout to
 * that dialog. The constructor looks each id up under the given root view, stores the TextView in
 * the dialog's matching field, keeps the raw view in this binding, and installs a click listener
 * that forwards to the dialog's handler for that view. unbind() reverses all of it and must be
 * called at most once, after construction and on the UI thread. The target field doubles as the
 * "still bound" flag that guards it.
 */
package com.tordaro.shipmerchant.module.goods.others;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;

public class GoodSourceDialog_ViewBinding implements Unbinder {
    /**
     * Dialog whose fields and handlers are wired; it stays non-null from construction until
     * unbind(), which sets it to null so that a second unbind() call can be detected.
     */
    public GoodSourceDialog target;

    /**
     * Each tvNView keeps the same view that was cast into the dialog's tvN field, so unbind() can
     * still detach its listener after the dialog's own field has been cleared.
     */
    public View tv1View;
    public View tv2View;
    public View tv3View;
    public View tv4View;
    public View tv5View;
    public View tv6View;
    public View tv7View;
    public View tv8View;
    public View tv9View;
    public View tv10View;
    public View tv11View;
    public View tv12View;
    public View tv13View;
    public View tv14View;
    public View tv15View;
    public View tv16View;
    public View tv17View;
    public View tv18View;
    public View tv19View;
    public View tv20View;
    public View tv21View;
    public View tv22View;
    public View tv23View;
    public View tv24View;
    public View tv25View;
    public View tv26View;
    public View tv27View;
    public View tv28View;
    public View tv30View;
    public View tv31View;
    public View tv32View;
    /**
     * The close view is kept only here: no field of the dialog receives it, and only its click
     * handler is wired.
     */
    public View closeView;

    /**
     * Must run on the UI thread, since it touches views and sets listeners. source is the root
     * holding the dialog's layout, and every id below has to be present in it.
     */
    @UiThread
    public GoodSourceDialog_ViewBinding(final GoodSourceDialog target, View source) {
        // Stored first so that unbind() has a dialog to clear; the constructor itself uses the
        // parameter directly.
        this.target = target;

        // Single scratch variable reused for each lookup; after each block its value is copied
        // into the matching tvNView field before it is overwritten.
        View view;
        // findRequiredView throws IllegalStateException when the id is absent, with this
        // description naming the field and method, so a layout without tv_1 fails here rather than
        // with a later null dereference.
        view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'ontv_1ViewClicked'");
        // castView throws if the found view is not a TextView; on success the dialog's tv1 field
        // holds the same object as tv1View.
        target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
        // Kept apart from the dialog field because unbind() nulls the dialog fields before it
        // detaches the listeners.
        tv1View = view;
        // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
        // thread, so a rapid double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // doClick is what the debouncing listener calls in place of onClick once a click is
            // accepted; the tapped view v is unused here.
            @Override
            public void doClick(View v) {
                // The anonymous listener captures the final target parameter, not this.target, so
                // nulling the field in unbind() does not stop it; removing the listener there is
                // what stops it.
                target.ontv_1ViewClicked();
            }
        });
        // The same four steps (find, cast into the dialog field, remember here, attach a
        // forwarding listener) repeat for each tv id in turn. A failure on any id aborts the
        // constructor, with the earlier views already wired.
        view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'ontv_2ViewClicked'");
        target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
        tv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_2ViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'ontv_3ViewClicked'");
        target.tv3 = Utils.castView(view, R.id.tv_3, "field 'tv3'", TextView.class);
        tv3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_3ViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_4, "field 'tv4' and method 'ontv_4ViewClicked'");
        target.tv4 = Utils.castView(view, R.id.tv_4, "field 'tv4'", TextView.class);
        tv4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_4ViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_5, "field 'tv5' and method 'ontv_5ViewClicked'");
        target.tv5 = Utils.castView(view, R.id.tv_5, "field 'tv5'", TextView.class);
        tv5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_5ViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_6, "field 'tv6' and method 'ontv_6ViewClicked'");
        target.tv6 = Utils.castView(view, R.id.tv_6, "field 'tv6'", TextView.class);
        tv6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_6ViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_7, "field 'tv7' and method 'ontv_7ViewClicked'");
        target.tv7 = Utils.castView(view, R.id.tv_7, "field 'tv7'", TextView.class);
        tv7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_7ViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_8, "field 'tv8' and method 'ontv_8ViewClicked'");
        target.tv8 = Utils.castView(view, R.id.tv_8, "field 'tv8'", TextView.class);
        tv8View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_8ViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_9, "field 'tv9' and method 'ontv_9ViewClicked'");
        target.tv9 = Utils.castView(view, R.id.tv_9, "field 'tv9'", TextView.class);
        tv9View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_9ViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_10, "field 'tv10' and method 'ontv_10ViewClicked'");
        target.tv10 = Utils.castView(view, R.id.tv_10, "field 'tv10'", TextView.class);
        tv10View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_10ViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_11, "field 'tv11' and method 'ontv_11ViewClicked'");
        target.tv11 = Utils.castView(view, R.id.tv_11, "field 'tv11'", TextView.class);
        tv11View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_11ViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_12, "field 'tv12' and method 'ontv_12ViewClicked'");
        target.tv12 = Utils.castView(view, R.id.tv_12, "field 'tv12'", TextView.class);
        tv12View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_12ViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_13, "field 'tv13' and method 'ontv_13ViewClicked'");
        target.tv13 = Utils.castView(view, R.id.tv_13, "field 'tv13'", TextView.class);
        tv13View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_13ViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_14, "field 'tv14' and method 'ontv_14ViewClicked'");
        target.tv14 = Utils.castView(view, R.id.tv_14, "field 'tv14'", TextView.class);
        tv14View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_14ViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_15, "field 'tv15' and method 'ontv_15ViewClicked'");
        target.tv15 = Utils.castView(view, R.id.tv_15, "field 'tv15'", TextView.class);
        tv15View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_15ViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_16, "field 'tv16' and method 'ontv_16ViewClicked'");
        target.tv16 = Utils.castView(view, R.id.tv_16, "field 'tv16'", TextView.class);
        tv16View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_16ViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_17, "field 'tv17' and method 'ontv_17ViewClicked'");
        target.tv17 = Utils.castView(view, R.id.tv_17, "field 'tv17'", TextView.class);
        tv17View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_17ViewClicked();
            }
        });
        // The tv_18 view forwards to ontv_181ViewClicked, the name the description string also
        // carries, so any change to that handler's name in the dialog must match both this call
        // and the string.
        view = Utils.findRequiredView(source, R.id.tv_18, "field 'tv18' and method 'ontv_181ViewClicked'");
        target.tv18 = Utils.castView(view, R.id.tv_18, "field 'tv18'", TextView.class);
        tv18View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_181ViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_19, "field 'tv19' and method 'ontv_19ViewClicked'");
        target.tv19 = Utils.castView(view, R.id.tv_19, "field 'tv19'", TextView.class);
        tv19View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_19ViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_20, "field 'tv20' and method 'ontv_20ViewClicked'");
        target.tv20 = Utils.castView(view, R.id.tv_20, "field 'tv20'", TextView.class);
        tv20View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_20ViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_21, "field 'tv21' and method 'ontv_21ViewClicked'");
        target.tv21 = Utils.castView(view, R.id.tv_21, "field 'tv21'", TextView.class);
        tv21View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_21ViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_22, "field 'tv22' and method 'ontv_22ViewClicked'");
        target.tv22 = Utils.castView(view, R.id.tv_22, "field 'tv22'", TextView.class);
        tv22View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_22ViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_23, "field 'tv23' and method 'ontv_23ViewClicked'");
        target.tv23 = Utils.castView(view, R.id.tv_23, "field 'tv23'", TextView.class);
        tv23View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_23ViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_24, "field 'tv24' and method 'ontv_24ViewClicked'");
        target.tv24 = Utils.castView(view, R.id.tv_24, "field 'tv24'", TextView.class);
        tv24View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_24ViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_25, "field 'tv25' and method 'ontv_25ViewClicked'");
        target.tv25 = Utils.castView(view, R.id.tv_25, "field 'tv25'", TextView.class);
        tv25View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_25ViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_26, "field 'tv26' and method 'ontv_26ViewClicked'");
        target.tv26 = Utils.castView(view, R.id.tv_26, "field 'tv26'", TextView.class);
        tv26View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_26ViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_27, "field 'tv27' and method 'ontv_27ViewClicked'");
        target.tv27 = Utils.castView(view, R.id.tv_27, "field 'tv27'", TextView.class);
        tv27View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_27ViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_28, "field 'tv28' and method 'ontv_28ViewClicked'");
        target.tv28 = Utils.castView(view, R.id.tv_28, "field 'tv28'", TextView.class);
        tv28View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_28ViewClicked();
            }
        });
        // tv_30 through tv_32 are bound the same way as tv_1, each to its own ontv_NViewClicked
        // handler.
        view = Utils.findRequiredView(source, R.id.tv_30, "field 'tv30' and method 'ontv_30ViewClicked'");
        target.tv30 = Utils.castView(view, R.id.tv_30, "field 'tv30'", TextView.class);
        tv30View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_30ViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_31, "field 'tv31' and method 'ontv_31ViewClicked'");
        target.tv31 = Utils.castView(view, R.id.tv_31, "field 'tv31'", TextView.class);
        tv31View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_31ViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_32, "field 'tv32' and method 'ontv_32ViewClicked'");
        target.tv32 = Utils.castView(view, R.id.tv_32, "field 'tv32'", TextView.class);
        tv32View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_32ViewClicked();
            }
        });
        // tv_close is found but never cast, so any View type is accepted for it; the description
        // names only the method because no dialog field is involved.
        closeView = Utils.findRequiredView(source, R.id.tv_close, "method 'ontv_cancelViewClicked'");
        // Its clicks go to ontv_cancelViewClicked and are debounced like the others.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ontv_cancelViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local first so the field can be nulled before the dialog's fields are
        // cleared.
        GoodSourceDialog target = this.target;
        // A null target means unbind() already ran; without this check a repeated call would
        // dereference the already-null tvNView fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the remaining work, so even if a later step throws, a retry reports that
        // bindings are already cleared instead of running twice.
        this.target = null;

        // After this the dialog holds no reference to these views, so code in the dialog must not
        // read tvN from here on, as they are null.
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.tv5 = null;
        target.tv6 = null;
        target.tv7 = null;
        target.tv8 = null;
        target.tv9 = null;
        target.tv10 = null;
        target.tv11 = null;
        target.tv12 = null;
        target.tv13 = null;
        target.tv14 = null;
        target.tv15 = null;
        target.tv16 = null;
        target.tv17 = null;
        target.tv18 = null;
        target.tv19 = null;
        target.tv20 = null;
        target.tv21 = null;
        target.tv22 = null;
        target.tv23 = null;
        target.tv24 = null;
        target.tv25 = null;
        target.tv26 = null;
        target.tv27 = null;
        target.tv28 = null;
        target.tv30 = null;
        target.tv31 = null;
        target.tv32 = null;

        // Removing each listener breaks the reference from the view to the anonymous listener and,
        // through it, to the dialog. The field is nulled only afterwards because it is the only
        // handle to the view.
        tv1View.setOnClickListener(null);
        tv1View = null;
        tv2View.setOnClickListener(null);
        tv2View = null;
        tv3View.setOnClickListener(null);
        tv3View = null;
        tv4View.setOnClickListener(null);
        tv4View = null;
        tv5View.setOnClickListener(null);
        tv5View = null;
        tv6View.setOnClickListener(null);
        tv6View = null;
        tv7View.setOnClickListener(null);
        tv7View = null;
        tv8View.setOnClickListener(null);
        tv8View = null;
        tv9View.setOnClickListener(null);
        tv9View = null;
        tv10View.setOnClickListener(null);
        tv10View = null;
        tv11View.setOnClickListener(null);
        tv11View = null;
        tv12View.setOnClickListener(null);
        tv12View = null;
        tv13View.setOnClickListener(null);
        tv13View = null;
        tv14View.setOnClickListener(null);
        tv14View = null;
        tv15View.setOnClickListener(null);
        tv15View = null;
        tv16View.setOnClickListener(null);
        tv16View = null;
        tv17View.setOnClickListener(null);
        tv17View = null;
        tv18View.setOnClickListener(null);
        tv18View = null;
        tv19View.setOnClickListener(null);
        tv19View = null;
        tv20View.setOnClickListener(null);
        tv20View = null;
        tv21View.setOnClickListener(null);
        tv21View = null;
        tv22View.setOnClickListener(null);
        tv22View = null;
        tv23View.setOnClickListener(null);
        tv23View = null;
        tv24View.setOnClickListener(null);
        tv24View = null;
        tv25View.setOnClickListener(null);
        tv25View = null;
        tv26View.setOnClickListener(null);
        tv26View = null;
        tv27View.setOnClickListener(null);
        tv27View = null;
        tv28View.setOnClickListener(null);
        tv28View = null;
        tv30View.setOnClickListener(null);
        tv30View = null;
        tv31View.setOnClickListener(null);
        tv31View = null;
        tv32View.setOnClickListener(null);
        tv32View = null;
        // The close view gets the same treatment, although the dialog never held a field for it.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
