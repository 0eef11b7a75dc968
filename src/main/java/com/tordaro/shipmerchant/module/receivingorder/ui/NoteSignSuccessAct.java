package com.tordaro.shipmerchant.module.receivingorder.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.entity.BaseEvent;
import com.tordaro.shipmerchant.common.entity.EventType;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.module.main.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;

import app.prefs.PrefStore;

/**
 * Result of a signing. The "tag" extra is "1" when the server reported the receipt as abnormal
 * (its info contains "异常") and "0" otherwise; "info" is the server's message. The signing screens
 * behind it close; the button returns to the receiver's main screen, whose lists the signing
 * screens already asked to reload, or for a merchant (whose main screen the close ended too) opens
 * its main screen again.
 */
public class NoteSignSuccessAct extends BaseActivity {

    public String tag = "0";
    public String info = "";

    @Override
    public int getLayoutId() {
        return R.layout.act_note_sign_success;
    }

    @Override
    public CharSequence getTitleText() {
        return "签收结果";
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("tag")) {
                tag = extras.getString("tag");
            }
            if (extras.containsKey("info")) {
                info = extras.getString("info");
            }
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // The signing screens behind this one close; the receiver's main screen stays (level 2).
        EventBus.getDefault().post(new BaseEvent(EventType.CLOSE, 2, getLocalClassName()));
        boolean abnormal = "1".equals(tag);
        ImageView icon = findViewById(R.id.img_ic);
        TextView title = findViewById(R.id.tv_tip_title);
        TextView message = findViewById(R.id.tv_tip);
        icon.setImageResource(abnormal ? R.mipmap.waring_ic : R.drawable.icon_save_ok);
        title.setText(abnormal ? "收货异常" : "签收成功");
        message.setText(info);
        findViewById(R.id.btn_coplete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"4".equals(PrefStore.getRole())) ActivityNavigator.startActivity(context, MainActivity.class);
                finish();
            }
        });
    }
}
