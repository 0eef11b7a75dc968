/*
 * Shows the saved addresses for picking one. Each change to the search text resets to page one and
 * reloads, and tapping a row returns that Address to the caller as the result and closes the
 * screen. Requests carry a timestamp id so replies to superseded searches are dropped, which
 * matters here because every keystroke sends a request. Adding an address through AddAddressAct
 * with request code 1000 reloads the list on success.
 */
package com.tordaro.shipmerchant.module.address.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import api.ApiUrls;
import api.AppKeys;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseListActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.module.address.entity.Address;
import com.tordaro.shipmerchant.module.address.entity.AddressData;
import com.mirovio.library.net.okhttp.OkHttpUtils;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import java.lang.reflect.Type;
import java.util.HashMap;

import okhttp3.Call;

public class ChooseAddressAct extends BaseListActivity<Address> {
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
        // Each call overwrites pageTag, so after several fast keystrokes only the reply to the
        // last request passes the check in onResponse.
        pageTag = System.currentTimeMillis() + "";
        params.put(AppKeys.clientReqIdKey, pageTag);
        OkHttpUtils.post().url(ApiUrls.addressListUrl).params(CommonParams.addCommonParams(params))
                .build()
                .execute(new UpdateCallback<CommonResponse<AddressData>>(ChooseAddressAct.this) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(CommonResponse<AddressData> response, int id) {
                        response.toString();
                        // Handled only when isSecretOk() returns false.
                        if (!response.isSecretOk()) {
                            try {
                                // With pageTag "2000", a reply tagged "1500" sorts lower and is
                                // discarded. A null id throws and is reported through the catch as
                                // onDataLoaded(null).
                                if (response.getClientReqId().compareTo(pageTag) < 0) {
                                    return;
                                }
                                AddressData data = response.getData();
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
        // Rows show name, full address, and contact with phone. No status icon listener is
        // attached, so rows here respond only to item clicks.
        return new ItemAdapter<Address>(R.layout.item_address) {
            @Override
            public void convert(final ViewHolder viewHolder, final Address item, final int i) {
                viewHolder.setText(R.id.tv_name, item.getName());
                viewHolder.setText(R.id.tv_address, item.getFullAddress());
                viewHolder.setText(R.id.tv_contact, item.getContact() + "   " + item.getPhone());
            }
        };
    }

    @Override
    public void setListDivider() {

    }

    @OnClick(R.id.btn_add)
    public void add() {
        // 1000 is the request code checked in onActivityResult.
        ActivityNavigator.startForResult(this, AddAddressAct.class, 1000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_choose_address_list;
    }

    @Override
    public CharSequence getTitleText() {
        return "选择地址";
    }


    @BindView(R.id.et_search)
    EditText etSearch;

    @Override
    public void hideKeyboard() {

    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the box, sets the keyword, returns to page 1, and
                // reloads immediately.
                keyword = s.toString();
                pageIndex = 1;
                refresh2();
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Address address = adapter.getItem(position);
        Intent intent = new Intent();
        // The chosen Address travels back under "address" in the result intent, which the caller
        // receives after finish().
        intent.putExtra("address", address);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only after a successful add started with this screen's request code.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            refresh2();
        }

    }
}
