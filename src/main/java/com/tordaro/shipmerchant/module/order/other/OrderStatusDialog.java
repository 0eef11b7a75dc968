/*
 * Bottom-anchored, full-width dialog for picking an order status filter. Each of its seven text
 * rows posts an OrderStatusEvent on the default EventBus, carrying a code from "0" to "6" and its
 * label, then dismisses the dialog. The choice therefore reaches any registered subscriber, with
 * no direct callback. Views are bound in onCreateView and released in onDestroyView through the
 * kept Unbinder.
 */
package com.tordaro.shipmerchant.module.order.other;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.module.order.entity.OrderStatusEvent;

public class OrderStatusDialog extends DialogFragment {
    /**
     * Kept from onCreateView so onDestroyView can release the bound views; it is null until
     * onCreateView has run.
     */
    public Unbinder binding;
    @BindView(4090)
    TextView tvAll;
    @BindView(4179)
    TextView tvDqr;
    @BindView(4180)
    TextView tvDqs;
    @BindView(4189)
    TextView tvDzh;
    @BindView(4316)
    TextView tvLsyd;
    @BindView(4578)
    TextView tvYsz;
    @BindView(4177)
    TextView tv_djs;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Title removal must be requested before the dialog's content is set, which is why it
        // comes first in onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = getDialog().getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = win.getAttributes();
        // 设置宽度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 高度自适应
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        //设置在底部
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);
        // An empty ColorDrawable is transparent, so it replaces the default dialog background and
        // only the inflated layout shows, edge to edge.
        win.setBackgroundDrawable(new ColorDrawable());

        // With a null parent the root's XML layout params are dropped; the window attributes set
        // above decide its size.
        View root = inflater.inflate(R.layout.order_status_dialog, null);
        binding = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound TextView fields and removes the click listeners; a second unbind call
        // throws IllegalStateException.
        binding.unbind();
    }

    @OnClick(4090)
    public void ontv_allViewClicked() {
        // Code "0" goes with the label for all orders; the other handlers follow the same
        // post-then-dismiss pattern with codes "1" to "6".
        EventBus.getDefault().post(new OrderStatusEvent("0", "全部"));
        dismiss();
    }

    @OnClick(4189)
    public void ontv_dzhViewClicked() {
        EventBus.getDefault().post(new OrderStatusEvent("1", "待装货"));
        dismiss();
    }

    @OnClick(4578)
    public void ontv_yszViewClicked() {
        EventBus.getDefault().post(new OrderStatusEvent("2", "运输中"));
        dismiss();
    }

    @OnClick(4180)
    public void ontv_dqsViewClicked() {
        EventBus.getDefault().post(new OrderStatusEvent("3", "待签收"));
        dismiss();
    }

    @OnClick(4316)
    public void ontv_lsydViewClicked() {
        EventBus.getDefault().post(new OrderStatusEvent("4", "历史运单"));
        dismiss();
    }

    @OnClick(4179)
    public void ontv_dqrViewClicked() {
        EventBus.getDefault().post(new OrderStatusEvent("5", "待确认取消"));
        dismiss();
    }

    @OnClick(4177)
    public void ontv_djsViewClicked() {
        EventBus.getDefault().post(new OrderStatusEvent("6", "待结算"));
        dismiss();
    }
}
