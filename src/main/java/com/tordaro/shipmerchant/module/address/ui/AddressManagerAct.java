/*
 * Lists saved addresses page by page, filtered by a name keyword. The user can open an address for
 * editing, add a new one, or switch into an edit mode where rows offer deletion. loadData sends
 * each request with a timestamp id, and replies carrying an older id are dropped, so only the
 * latest request fills the list. The toolbar action flips every loaded Address tag between "1" and
 * "2", and AddressAdapter turns that tag into the row's icon. deleteAddress is reached from the
 * row's confirmation dialog, and a RESULT_OK return for request code 100 reloads the list.
 */
package com.tordaro.shipmerchant.module.address.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import api.ApiUrls;
import api.AppKeys;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseListActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.module.address.entity.Address;
import com.tordaro.shipmerchant.module.address.entity.AddressData;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import adapter.ItemAdapter;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class AddressManagerAct extends BaseListActivity<Address> {
    /**
     * Kept in step with the search box by the TextWatcher, and sent as the name filter only when
     * non-empty.
     */
    public String keyword = "";

    @Override
    public void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", pageSize + "");
        params.put("pageNo", pageIndex + "");
        if (!TextUtils.isEmpty(keyword)) {
            params.put("name", keyword);
        }
        params.put("flag", "0");
        // pageTag is replaced on every call, so it always holds the id of the most recent request;
        // onResponse compares replies against it.
        pageTag = System.currentTimeMillis() + "";
        params.put(AppKeys.clientReqIdKey, pageTag);
        OkHttpUtils.post().url(ApiUrls.addressListUrl).params(CommonParams.addCommonParams(params))
                .build()
                .execute(new UpdateCallback<CommonResponse<AddressData>>(AddressManagerAct.this, context) {
                    @Override
                    public void onBefore(Request request, int id) {
                        if (loadingView != null) {
                            loadingView.showLoading();
                        }
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onDataLoaded(null);
                    }

                    @Override
                    public void onResponse(CommonResponse<AddressData> response, int id) {
                        response.toString();
                        // The body runs only when isSecretOk() returns false; otherwise the reply
                        // is ignored.
                        if (!response.isSecretOk()) {
                            try {
                                // Drops replies to older requests. For equal-length digit strings,
                                // string order matches numeric order: with pageTag "2000", a reply
                                // tagged "1500" compares negative and is ignored, while "2000"
                                // passes. A null id throws here and lands in the catch, which
                                // reports onDataLoaded(null).
                                if (response.getClientReqId().compareTo(pageTag) < 0) {
                                    return;
                                }
                                AddressData data = response.getData();
                                // When data is null, onDataLoaded is not called at all.
                                if (data != null) {
                                    onDataLoaded(data.getAddressList());
                                }
                            } catch (Exception e) {
                                onDataLoaded(null);
                            }

                        }
                    }
                });
    }

    @Override
    public Type getDataType() {
        return null;
    }

    @Override
    public ItemAdapter createAdapter() {
        return new AddressAdapter(this, R.layout.item_address);
    }

    @Override
    public void setListDivider() {

    }

    @OnClick(R.id.btn_add)
    public void add() {
        // Request code 100 is matched in onActivityResult, which reloads the list after a
        // successful add.
        ActivityNavigator.startForResult(this, AddAddressAct.class, 100);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_address_list;
    }

    @Override
    public CharSequence getTitleText() {
        return "常用地址";
    }

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @Override
    public void initViews() {
        super.initViews();
        // Setting the text to empty also fires afterTextChanged, which resets keyword and hides
        // this icon. The search itself runs only on Enter, so clearing does not reload the list.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
                ivClose.setVisibility(View.GONE);
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The close icon is visible exactly while the search text is non-empty.
                keyword = s.toString();
                if (!keyword.isEmpty()) {
                    ivClose.setVisibility(View.VISIBLE);
                } else {
                    ivClose.setVisibility(View.GONE);
                }
            }
        });
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Acts only on the Enter key's down event, so one press triggers a single reload
                // instead of one for down and one for up.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    isRefreshing = true;
                    // pageIndex returns to 1 only when the box is blank; a non-empty search keeps
                    // the current pageIndex.
                    if (etSearch.getText().toString().trim().isEmpty()) {
                        pageIndex = 1;
                    }
                    refresh2();
                }
                // Returning false leaves the key event unconsumed, so the EditText still receives
                // it.
                return false;
            }
        });
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        rightTextView.setText("编辑");
        rightTextView.setVisibility(View.VISIBLE);
        // Tag "1" marks normal mode; clickRightTextView reads this tag to choose the next mode.
        rightTextView.setTag("1");
    }

    @Override
    public void clickRightTextView(View view) {
        // Tag "1" switches to edit mode: the toolbar tag and every loaded Address tag become "2",
        // so each row shows the delete icon and its click opens the delete dialog. The else branch
        // reverses this back to "1". notifyDataSetChanged rebinds the rows so
        // AddressAdapter.convert reapplies the icons.
        if ("1".equals(view.getTag().toString())) {
            rightTextView.setTag("2");
            rightTextView.setText("完成");
            List<Address> data = adapter.getData();
            if (data != null && data.size() > 0) {
                for (Address address : data) {
                    address.setTag("2");
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            rightTextView.setTag("1");
            rightTextView.setText("编辑");
            List<Address> data = adapter.getData();
            if (data != null && data.size() > 0) {
                for (Address address : data) {
                    address.setTag("1");
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Address address = adapter.getItem(position);
        Bundle bundle = new Bundle();
        // The Address goes in as a Serializable extra under "address". It shares request code 100,
        // so a saved edit also reloads the list.
        bundle.putSerializable("address", address);
        ActivityNavigator.startForResultWithExtras(this, AddAddressAct.class, bundle, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with request code 100 reloads; every result is still passed to the
        // superclass afterwards.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                refresh2();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Posts the address id for deletion; position is the adapter index captured when the row was
     * bound. On state "1" the row is removed locally without a reload and the server's info text
     * is shown. Any other non-null state shows the text only, and network errors are ignored.
     */
    public void deleteAddress(String id, int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("addressId", String.valueOf(id));
        OkHttpUtils.post().url(ApiUrls.deleteMerchantAddressUrl).params(CommonParams.addCommonParams(params)).build()
                .execute(new UpdateCallback<CommonResponse<Commonbase>>(AddressManagerAct.this, context) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(CommonResponse<Commonbase> response, int id) {
                        response.toString();
                        if (!response.isSecretOk()) {
                            Commonbase commonbase = response.getData();
                            if (commonbase != null && "1".equals(commonbase.getState())) {
                                adapter.remove(position);
                                showToast(commonbase.getInfo());
                            } else if (commonbase != null) {
                                showToast(commonbase.getInfo());
                            }
                        }
                    }
                });
    }
}
