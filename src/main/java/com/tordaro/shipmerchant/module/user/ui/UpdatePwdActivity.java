/*
 * Changes the account password from three input fields. showHidenPwd masks or unmasks each field
 * according to its own toggle. clickUpdate checks the input in a fixed order and stops with a
 * toast at the first failure. It then encodes the old and new passwords with PasswordEncoder and
 * posts them, along with the common params, to the update-password URL. When the response data has
 * state "1", it saves the encoded new password to the local user database and closes the screen.
 */
package com.tordaro.shipmerchant.module.user.ui;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import api.ApiUrls;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.app.MvpApp;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.utils.assist.RegularExpression;

import crypto.PasswordEncoder;

import java.util.HashMap;

import okhttp3.Call;

public class UpdatePwdActivity extends BaseActivity{

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;
    @BindView(R.id.btn_update)
    Button btnUpdate;

    @Override
    public void initToolbar() {
        super.initToolbar();
    }

    /**
     * One handler serves all three toggles and tells them apart by the button's id; an id outside
     * the three changes nothing.
     */
    @OnCheckedChanged({R.id.iv_old_pwd_show,R.id.iv_pwd_show, R.id.iv_pwd_again_show})
    public void showHidenPwd(CompoundButton button, boolean isChecked) {
        if (R.id.iv_old_pwd_show == button.getId()) {

            if (isChecked) {
                // HideReturnsTransformationMethod shows the text plainly, and
                // PasswordTransformationMethod masks it again.
                etOldPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

            } else {
                etOldPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());

            }
        } else if (R.id.iv_pwd_show == button.getId()) {

            if (isChecked) {
                etNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

            } else {
                etNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());

            }
        } else if (R.id.iv_pwd_again_show == button.getId()) {

            if (isChecked) {
                etConfirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

            } else {
                etConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());

            }

        }

    }

    @OnClick(R.id.btn_update)
    public void clickUpdate() {

        // The old password is not trimmed and is only checked for being empty before it is
        // encoded.
        String old_pwd = etOldPwd.getText().toString();
        if(TextUtils.isEmpty(old_pwd)){
            showToast("请输入旧密码");
            return;
        }

        String newPwd = etNewPwd.getText().toString();

        if (TextUtils.isEmpty(newPwd)) {
            showToast("请输入新密码");
            return;
        }
        // The new password is checked in order: empty first, then the space check, then the
        // pattern rule. The toast shown is the first check that fails.
        if (!RegularExpression.isIncludeSpace(newPwd)) {

            showToast("输入的密码不能包含空格");
            return;
        }
        if (!RegularExpression.isPassword(newPwd)) {
            showToast("密码必须是8-20个小写字母、大写字母、数字或符号，且小写字母、大写字母、数字和符号至少包含三种");
            return;
        }
        // Only the confirmation is trimmed, both for the empty check and for the comparison with
        // the untrimmed new password.
        String pwdAgainStr = etConfirmPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwdAgainStr)) {
            showToast("请输入确认密码");
            return;
        }
        // The match is exact and case-sensitive.
        if (!newPwd.equals(pwdAgainStr)) {
            showToast("新密码跟确认密码不一致");
            return;
        }

        // Encoded once and reused, so the request and the local database get the same value.
        String encodedNewPwd = PasswordEncoder.encode(newPwd);

        HashMap<String, String> params = new HashMap<>();
        params.put("password", PasswordEncoder.encode(old_pwd));
        params.put("newPassword", encodedNewPwd); //密文形式传输

        OkHttpUtils.post().url(ApiUrls.updatePasswordUrl).params(CommonParams.addCommonParams(params)).build().execute(new UpdateCallback<CommonResponse<Commonbase>>(UpdatePwdActivity.this) {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(CommonResponse<Commonbase> response, int id) {
                response.toString();
                // The branch runs only when isSecretOk returns false; otherwise the response is
                // ignored here.
                if (!response.isSecretOk()) {
                    Commonbase commonbase = response.getData();
                    // The literal is placed first in equals, and data is checked for null, so a
                    // missing state is handled without an exception.
                    if(commonbase!=null&&"1".equals(commonbase.getState())){
                        showToast("修改密码成功");
                        // The encoded form is stored, which matches what was sent in newPassword.
                        MvpApp.userDatabase.updatePassword(encodedNewPwd);
                        finish();
                    }else if (commonbase != null) {
                        // Any state other than "1" shows the server's info text; null data shows
                        // nothing.
                        showToast(commonbase.getInfo());
                    }


                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_update_pwd;
    }

    @Override
    public CharSequence getTitleText() {
        return "修改密码";
    }
}
