/*
 * Lists Address items and switches them between two modes with the toolbar's right text, where tag
 * "1" marks normal mode and "2" edit mode. The add button opens AddTagAct for a result, and an OK
 * result for that request refreshes the list. The mode lives both on the right text view's tag and
 * on each item's tag, and the two are flipped together on each tap.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.ui.BaseListActivity;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.module.address.entity.Address;

import adapter.ItemAdapter;

import java.lang.reflect.Type;
import java.util.List;

public class TagManagerAct extends BaseListActivity<Address> {


    @Override
    public int getLayoutId() {
        return R.layout.act_tag_list;
    }

    @OnClick(R.id.btn_add)
    public void add(){
        // Request code 100 is matched in onActivityResult to trigger the refresh.
        ActivityNavigator.startActivityForResult(this,AddTagAct.class,100);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        rightTextView.setText("编辑");
        rightTextView.setVisibility(View.VISIBLE);
        // The view's tag holds the current mode; clickRightTextView reads it on every tap.
        rightTextView.setTag("1");
    }

    @Override
    public void clickRightTextView(View view) {
        // Tag "1" switches to edit mode "2" with a new label; any other tag switches back to "1".
        if("1".equals(view.getTag().toString())){
            rightTextView.setTag("2");
            rightTextView.setText("完成");
            List<Address> addresses = adapter.getData();
            // The null and size checks skip retagging when there is no data; notifyDataSetChanged
            // still runs.
            if (addresses != null && addresses.size() > 0) {
                for (Address address : addresses) {
                    address.setTag("2");
                }
            }
            // Items are retagged first, then the list is redrawn, so rows show the new mode.
            adapter.notifyDataSetChanged();
        }else {
            rightTextView.setTag("1");
            rightTextView.setText("编辑");
            List<Address> addresses = adapter.getData();
            if (addresses != null && addresses.size() > 0) {
                for (Address address : addresses) {
                    address.setTag("1");
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public ItemAdapter<Address> createAdapter() {
        return null;
    }

    @Override
    public Type getDataType() {
        return null;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with request code 100 reloads; every result is still passed on to the
        // base class.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                refresh2();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
