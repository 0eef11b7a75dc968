/*
 * Feedback screen: it sends the typed text, the stored user name and an app id to the feedback
 * endpoint. When the response's isSecretOk() is false, the server message is shown either way, and
 * the screen closes only when the state is "1". Views and the confirm click are bound in onCreate.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.widget.LinesEditView;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import api.ApiUrls;
import app.prefs.PrefStore;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 意见反馈
 */
public class FeedBackAct extends BaseActivity {
  @BindView(R.id.et_info)
  LinesEditView etInfo;

  /**
   * Empty text stops here with a prompt and no request is made.
   */
  public void submitFeedback() {
    String info = etInfo.getContentText();
    if (TextUtils.isEmpty(info)) {
      showToast("请输入问题或建议，我们将不断为您改进");
      return;
    }
    HashMap<String, String> params = new HashMap<>();
    params.put("info", info);
    params.put("caller", PrefStore.getUserName());
    params.put("appId", "YOUR_APP_ID");
    OkHttpUtils.post().url(ApiUrls.uploadFeedBackUrl)
        .params(params)
        .build()
        .execute(new UpdateCallback<CommonResponse<Commonbase>>(this, context) {
          @Override
          public void onError(Call call, Exception e, int id) {

          }

          @Override
          public void onResponse(CommonResponse<Commonbase> response, int id) {
            // The payload is read only when isSecretOk() returns false; when it returns true,
            // nothing is shown.
            if (!response.isSecretOk()) {
              Commonbase data = response.getData();
              // "1".equals tolerates a null state, which is treated as failure.
              if ("1".equals(data.state)) {
                showToast(data.getInfo());
                finish();
              } else {
                showToast(data.getInfo());
              }
            }
          }
        });
  }

  @Override
  public int getLayoutId() {
    return R.layout.act_feed_back;
  }

  @Override
  public CharSequence getTitleText() {
    return "意见反馈";
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding looks views up in the window's decor view, so the layout must already be set
    // when this runs.
    ButterKnife.bind(this);
  }

  @OnClick(R.id.btn_confirm)
  public void onViewClicked() {
    submitFeedback();
  }
}
