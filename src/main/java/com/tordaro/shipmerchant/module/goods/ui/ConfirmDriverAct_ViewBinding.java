/*
 * Ties the confirm button in the activity's layout to ConfirmDriverAct.btnConfirm through a click
 * listener that ignores rapid repeat taps, and removes that tie in unbind.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;

public class ConfirmDriverAct_ViewBinding implements Unbinder {
	public ConfirmDriverAct target;

	public View btnConfirmView;

	@UiThread
	public ConfirmDriverAct_ViewBinding(ConfirmDriverAct target) {
		// With no root view given, the search starts at the window's decor view, which covers the
		// whole activity layout.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ConfirmDriverAct_ViewBinding(final ConfirmDriverAct target, View source) {
		this.target = target;

		View view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'btnConfirm'");
		btnConfirmView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.btnConfirm();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// unbind may run only once; a second call throws because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;

		btnConfirmView.setOnClickListener(null);
		btnConfirmView = null;
	}
}
