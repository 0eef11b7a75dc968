/*
 * Shows a full-width dialog pinned to the bottom of the screen, with a non-cyclic wheel over
 * PermilleUtils.PERMILLE_LABELS and confirm and cancel buttons. onCreateView sets up the window
 * and the wheel. onClick uses the wheel's current index into the same list that backs its adapter,
 * so the posted label is the one shown. It posts the label on the default EventBus, then
 * dismisses.
 */
package dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.utils.PermilleUtils;
import com.tordaro.shipmerchant.module.my.entity.ScaleEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom wheel picker of the permitted loss in permille (0.0‰ to 30.0‰ by 0.5). Confirm posts a
 * ScaleEvent with the chosen label.
 */
public class ScaleDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Set in onCreateView; onClick reads it, so a click needs the view to have been created.
     */
    public WheelView wheelView;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_confirm == id) {
            // The adapter is built on PERMILLE_LABELS, so the wheel's index maps straight to the
            // label shown.
            EventBus.getDefault().post(new ScaleEvent(PermilleUtils.PERMILLE_LABELS.get(wheelView.getCurrentItem())));
            dismiss();
        } else if (R.id.tv_cancel == id) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Called while the view is being created, before the returned view becomes the dialog's
        // content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        // Without clearing the decor padding, the MATCH_PARENT width below would not reach the
        // screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        // A ColorDrawable with no color is transparent and replaces the dialog's default framed
        // background.
        window.setBackgroundDrawable(new ColorDrawable());

        // Inflated with no parent, so the root's layout sizes come from the window set up above.
        View view = inflater.inflate(R.layout.scale_dialog, null);
        wheelView = view.findViewById(R.id.wheelview);
        wheelView.setCyclic(false);
        wheelView.setAdapter(new ArrayWheelAdapter<String>(PermilleUtils.PERMILLE_LABELS));
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        return view;
    }
}
