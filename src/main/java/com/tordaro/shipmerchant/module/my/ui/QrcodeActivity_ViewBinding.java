/*
 * Connects QrcodeActivity's annotated fields and its download click to views looked up in a source
 * view, and undoes this in unbind. The one-argument constructor uses the activity window's decor
 * view as the source. Each required lookup throws if the id is missing or the view has the wrong
 * type. downloadView is kept only so unbind can remove its listener.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;

public class QrcodeActivity_ViewBinding implements Unbinder {
    public QrcodeActivity target;

    public View downloadView;

    @UiThread
    public QrcodeActivity_ViewBinding(QrcodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QrcodeActivity_ViewBinding(final QrcodeActivity target, View source) {
        this.target = target;

        View view;
        target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cv1, "field 'cardView'", CardView.class);
        view = Utils.findRequiredView(source, R.id.tv_download, "method 'click'");
        downloadView = view;
        // DebouncingOnClickListener ignores further taps until the current one has been handled,
        // so a fast double tap calls click() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click();
            }
        });
    }

    @Override


    @CallSuper
    public void unbind() {
        QrcodeActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_qrcode = null;
        target.tvName = null;
        target.cardView = null;


        downloadView.setOnClickListener(null);
        downloadView = null;

    }
}
