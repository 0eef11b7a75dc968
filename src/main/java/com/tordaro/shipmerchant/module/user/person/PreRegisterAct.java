/*
 * Shows the choice of registration type that comes before the registration form. initToolbar
 * styles the two choice buttons, each with a large dark title line and a smaller grey subtitle.
 * Tapping a button highlights it, dims the other and stores its code in roleNum. The next button
 * requires a choice and passes roleNum to RegisterActivity in a Bundle.
 */
package com.tordaro.shipmerchant.module.user.person;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.module.user.ui.RegisterActivity;

public class PreRegisterAct extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.btn_person)
    Button btnPerson;
    @BindView(R.id.btn_merchant)
    Button btnMerchant;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.imgv_right)
    ImageView imgvRight;

    public String roleNum = ""; // 1-企业 2-个人

    @Override
    public int getLayoutId() {
        return R.layout.act_register_pre;


    }

    @Override
    public CharSequence getTitleText() {
        return "注册";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * dp转px
     */
    public static int dpToPx(Context context, float dp) {
        // Scales by screen density and adds 0.5 before truncating, so the result rounds to the
        // nearest pixel: 14 dp at density 2.75 gives 38.5 + 0.5 = 39 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    @Override
    public void initToolbar() {
        super.initToolbar();
        tvLeft.setVisibility(View.VISIBLE);

        // Both labels are 16 characters long. Range 0 to 4 covers the four-character title, the
        // newline at index 4 is left unstyled, and 5 to 16 covers the parenthesised subtitle to
        // the end of the string. Changing the text means changing these indices.
        SpannableString sp = new SpannableString("个人货主\n(个人自主经营的货主)");
        // AbsoluteSizeSpan with an int size takes pixels, hence the dpToPx conversion.
        sp.setSpan(new AbsoluteSizeSpan(dpToPx(this, 20)), 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#282828")), 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(dpToPx(this, 14)), 5, 16, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#787878")), 5, 16, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        btnPerson.setText(sp);

        SpannableString sp2 = new SpannableString("企业货主\n(有营业许可证的货主)");
        sp2.setSpan(new AbsoluteSizeSpan(dpToPx(this, 20)), 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        sp2.setSpan(new ForegroundColorSpan(Color.parseColor("#282828")), 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        sp2.setSpan(new AbsoluteSizeSpan(dpToPx(this, 14)), 5, 16, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        sp2.setSpan(new ForegroundColorSpan(Color.parseColor("#787878")), 5, 16, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        btnMerchant.setText(sp2);
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
    }

    @OnClick(R.id.btn_person)
    public void onbtn_personViewClicked() {
        // The two buttons toggle as a pair. Tapping the already selected one again only reapplies
        // its selected look and code.
        btnPerson.setBackgroundResource(R.drawable.blue_btn_select);
        btnPerson.setTextColor(Color.parseColor("#FFFFFF"));
        btnMerchant.setTextColor(Color.parseColor("#2687FF"));
        btnMerchant.setBackgroundResource(R.drawable.white_btn_unselect);
        roleNum = "2";

    }

    @OnClick(R.id.btn_merchant)
    public void onbtn_merchantViewClicked() {

        btnMerchant.setBackgroundResource(R.drawable.blue_btn_select);
        btnMerchant.setTextColor(Color.parseColor("#FFFFFF"));
        btnPerson.setTextColor(Color.parseColor("#2687FF"));
        btnPerson.setBackgroundResource(R.drawable.white_btn_unselect);
        roleNum = "1";

    }

    @OnClick(R.id.btn_next)
    public void onbtn_nextViewClicked() {
        // Only the two type buttons set roleNum, to "1" or "2", so an empty value here means no
        // choice has been made yet.
        if ("".equals(roleNum)) {
            showToast("请先选择注册类型");
            return;
        }

        // The choice travels under the key "roleNum". This screen is not finished, so going back
        // returns to it with the selection still shown.
        Bundle bundle = new Bundle();
        bundle.putString("roleNum", roleNum);
        ActivityNavigator.startActivityWithBundle(this, RegisterActivity.class, bundle);

    }
}
