/*
 * Collects a numeric pay password on a custom keypad and either verifies the current one or sets a
 * new one through two entries. initAdditional reads the isCheck and isYanzhengShenfen extras into
 * isCheckMode and isVerifyIdentity and loads KEYBOARD_KEYS into the keypad. initToolbar installs
 * two listeners, one for the keypad's 完成 key and one for the PayEditText's input-finished event,
 * and both run the same steps. In verify mode the text is posted to checkPayCodeUrl. Otherwise the
 * first entry is kept in firstPassword, the second is compared with it, and a match is posted to
 * setPayCodeUrl.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.module.user.entity.MerchantInfo;
import com.tordaro.shipmerchant.widget.board.Keyboard;
import com.tordaro.shipmerchant.widget.board.PayEditText;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import api.ApiUrls;
import app.store.DatabaseManager;
import crypto.PasswordEncoder;

import java.util.HashMap;

import okhttp3.Call;

public class SettingPayPwdInputAct extends BaseActivity {

    @BindView(R.id.payEditText_pay)
    PayEditText PayEditText_pay;

    @BindView(R.id.keyboardView_pay)
    Keyboard keyboardView_pay;

    @BindView(R.id.tv_input_title)
    TextView tv_input_title;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Set to false once the first entry is stored; only setNewPassword's error path sets it back
     * to true.
     */
    public Boolean isFirstInput = true; // 是否是初次输入
    public String firstPassword = ""; // 首次输入的密码

    public boolean isVerifyIdentity = false; // 验证身份
    public boolean isCheckMode = false; // 是验证支付密码

    /**
     * The array index is the position the keypad reports: 0–8 hold 1–9, 9 is backspace, 10 is 0
     * and 11 is the finish key, which matches the position checks in initToolbar.
     */
    public static final String[] KEYBOARD_KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "<<", "0", "完成"};

    /**
     * 初始化键盘
     */
    public final void initKeyboard() {
        keyboardView_pay.setKeyboardKeys(KEYBOARD_KEYS);
    }


    /**
     * 验证原始密码
     */
    public void verifyOriginalPassword(String password) {
        HashMap<String, String> params = new HashMap<String, String>();
        // Only the encoded form of the password is sent, under the key code.
        params.put("code", PasswordEncoder.encode(password));
        OkHttpUtils.post().url(ApiUrls.checkPayCodeUrl)
                .params(params)
                .build()
                .execute(new UpdateCallback<CommonResponse<Commonbase>>(this, context) {
                    @Override
                    public void onResponse(CommonResponse<Commonbase> dataCommonResponse, int id) {
                        // The reply is handled only when isSecretOk() is false. A result state of
                        // "1" counts as a correct password; any other state shows the server's
                        // message.
                        if (!dataCommonResponse.isSecretOk()) {
                            Commonbase result = dataCommonResponse.getData();
                            if ("1".equals(result.state)) {
                                // In check mode a correct password ends the screen with RESULT_OK
                                // for the caller. Otherwise the screen leaves verify mode and
                                // clears the field, so the next two entries set the new password.
                                if (isCheckMode) {
                                    showToast(result.getInfo());
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    isVerifyIdentity = false;
                                    tv_input_title.setText("请输入支付密码");
                                    PayEditText_pay.clear();
                                }
                            } else {
                                showToast(result.getInfo());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                });
    }

    /**
     * 设置新密码
     */
    public void setNewPassword(String password) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("code", PasswordEncoder.encode(password));
        OkHttpUtils.post().url(ApiUrls.setPayCodeUrl)
                .params(params)
                .build()
                .execute(new UpdateCallback<CommonResponse<Commonbase>>(this, context) {
                    @Override
                    public void onResponse(CommonResponse<Commonbase> dataCommonResponse, int id) {
                        if (!dataCommonResponse.isSecretOk()) {
                            Commonbase result = dataCommonResponse.getData();
                            if ("1".equals(result.state)) {
                                // Once the server accepts the new password, the locally stored
                                // merchant record is marked with pay code state "1" and saved
                                // before the screen closes.
                                MerchantInfo userInfo = DatabaseManager.getInstance().queryMerchantInfo();
                                userInfo.setPayCodeState("1");
                                DatabaseManager.getInstance().saveMerchantInfo(userInfo);
                                showToast(result.getInfo());
                                finish();
                            } else {
                                showToast(result.getInfo());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A request failure restarts the whole two-entry sequence: the stored
                        // first entry is dropped and the title asks for the password again.
                        showToast("支付密码设置失败，请重新输入！");
                        isFirstInput = true;
                        firstPassword = "";
                        tv_input_title.setText("请输入支付密码");
                        PayEditText_pay.clear();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_pay_pwd_step_one;
    }

    @Override
    public CharSequence getTitleText() {
        return "设置支付密码";
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        // Each extra is read only when present, so a missing key leaves its field at the default
        // of false.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("isCheck")) {
            this.isCheckMode = getIntent().getExtras().getBoolean("isCheck", false);
        }
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("isYanzhengShenfen")) {
            this.isVerifyIdentity = getIntent().getExtras().getBoolean("isYanzhengShenfen", false);
        }
        // The title is changed only in verify mode; otherwise the layout's own title text stays.
        if (this.isVerifyIdentity) {
            tv_input_title.setText("请输入原支付密码，以验证身份");
        }
        initKeyboard();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        keyboardView_pay.setOnClickKeyboardListener(new Keyboard.OnKeyboardClickListener() {
            @Override
            public void onKeyClick(int position, String value) {
                // Example: tapping "0" reports position 10, which is below 11 and not 9, so "0" is
                // appended.
                if (position < 11 && position != 9) { //0-9按键
                    PayEditText_pay.add(value);
                } else if (position == 9) { //回退按钮
                    PayEditText_pay.remove();
                } else if (position == 11) { //完成按钮
                    String password = PayEditText_pay.getText();
                    // Verify mode takes priority over the two-entry flow until a successful
                    // verifyOriginalPassword switches it off.
                    if (isVerifyIdentity) {
                        verifyOriginalPassword(password);
                    } else if (isFirstInput) {
                        isFirstInput = false;
                        firstPassword = password;
                        // The title change and field clear are posted 400 ms later, so the last
                        // digit stays on screen briefly before the confirm prompt appears.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tv_input_title.setText("请再次确认密码");
                                PayEditText_pay.clear();
                            }
                        }, 400L);
                    } else {
                        // Example: first entry 123456, second 123465. The strings differ, so a
                        // toast is shown and the field is cleared for another confirmation, while
                        // firstPassword keeps 123456.
                        if (password.equals(firstPassword)) {
                            setNewPassword(firstPassword);
                        } else {
                            showToast("确认密码输入错误，请重新输入！");
                            isFirstInput = false;
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    tv_input_title.setText("请再次确认密码");
                                    PayEditText_pay.clear();
                                }
                            }, 400L);
                        }
                    }
                }
            }
        });
        // Fires when the PayEditText reports its input complete, without the finish key being
        // pressed. The branches mirror the keypad's finish handler, so both paths change the
        // shared state in the same way.
        PayEditText_pay.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String str) {
                if (isVerifyIdentity) {
                    verifyOriginalPassword(str);
                } else if (isFirstInput) {
                    isFirstInput = false;
                    firstPassword = str;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tv_input_title.setText("请再次确认密码");
                            PayEditText_pay.clear();
                        }
                    }, 400L);
                } else {
                    if (str.equals(firstPassword)) {
                        setNewPassword(firstPassword);
                    } else {
                        showToast("确认密码输入错误，请重新输入！");
                        isFirstInput = false;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tv_input_title.setText("请再次确认密码");
                                PayEditText_pay.clear();
                            }
                        }, 400L);
                    }
                }
            }
        });
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        hideKeyboard();
        finish();
    }
}
