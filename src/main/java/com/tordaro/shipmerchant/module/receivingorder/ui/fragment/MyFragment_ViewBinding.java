package com.tordaro.shipmerchant.module.receivingorder.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.tordaro.shipmerchant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  public MyFragment target;

  public View renzhenView;

  public View messageView;

  public View helpView;

  public View settingView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_renzhen, "field 'tvRenzhen' and method 'ontv_renzhenViewClicked'");
    target.tvRenzhen = Utils.castView(view, R.id.tv_renzhen, "field 'tvRenzhen'", TextView.class);
    renzhenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_renzhenViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rlMessage' and method 'onrl_messageViewClicked'");
    target.rlMessage = Utils.castView(view, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrl_messageViewClicked();
      }
    });
    target.rlUserCenter = Utils.findRequiredViewAsType(source, R.id.rl_user_center, "field 'rlUserCenter'", RelativeLayout.class);
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_help, "field 'rlHelp' and method 'onrl_helpViewClicked'");
    target.rlHelp = Utils.castView(view, R.id.rl_help, "field 'rlHelp'", RelativeLayout.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrl_helpViewClicked();
      }
    });
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.rlLink = Utils.findRequiredViewAsType(source, R.id.rl_link, "field 'rlLink'", RelativeLayout.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onrl_settingViewClicked'");
    target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrl_settingViewClicked();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tvRed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvName = null;
    target.tvCompany = null;
    target.tvRenzhen = null;
    target.rlMessage = null;
    target.rlUserCenter = null;
    target.tvHelp = null;
    target.rlHelp = null;
    target.tvShare = null;
    target.rlLink = null;
    target.tvSetting = null;
    target.rlSetting = null;
    target.refreshLayout = null;
    target.tvRed = null;

    renzhenView.setOnClickListener(null);
    renzhenView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
