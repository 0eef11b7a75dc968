/*
 * Lets the user pick a goods type from a server-provided grid, mark it dangerous or not, and
 * return the choice to the caller as an activity result. The caller's extras preset the radio
 * buttons and, once the type list arrives, the selected cell and the custom text box. The grid
 * adapter and restoreSelection share goodsTypes and selectedIndex, which must agree on the one
 * selected cell. A horizontal strip of saved labels loads separately; tapping a label fills the
 * text box, and adding or deleting one reloads the strip from the server.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.app.MerchantApi;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tordaro.shipmerchant.common.utils.MaxLengthInputFilter;
import com.tordaro.shipmerchant.common.utils.PasswordInputFilter;
import com.tordaro.shipmerchant.module.goods.entity.GoodsType;
import com.tordaro.shipmerchant.module.goods.entity.GoodsTypeLabel;
import com.tordaro.shipmerchant.module.goods.entity.GoodsTypeLabelData;
import com.tordaro.shipmerchant.module.goods.entity.GoodsTypeList;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import callback.DialogCallback;
import adapter.ItemAdapter;
import adapter.ViewHolder;

import java.util.ArrayList;

public class GoodSortChooseAct extends BaseActivity {

    @BindView(R.id.rl_fh)
    RelativeLayout rlFh;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;

    @BindView(R.id.recycler_grid)
    RecyclerView recyclerGrid;

    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.et_sort_type)
    EditText etSortType;
    @BindView(R.id.ll_custom_label)
    LinearLayout llCustomLabel;
    @BindView(R.id.ll_labels)
    LinearLayout llLabels;
    @BindView(R.id.hs_scrollView)
    HorizontalScrollView hsScrollView;

    /**
     * Backing list for the grid, passed to the adapter after each load; selectedIndex and the
     * position of each grid cell index into it.
     */
    private final ArrayList<GoodsType> goodsTypes = new ArrayList<>();
    private final ArrayList<GoodsTypeLabel> goodsTypeLabels = new ArrayList<>();
    /**
     * Type code preset by the caller. restoreSelection uses it and then sets it to null, so a
     * later reload of the list cannot restore it again.
     */
    private String sourceIndex;
    /**
     * These three start empty, so comparisons and setText still have a value when the caller
     * leaves an extra out.
     */
    private String sourceType = "";
    private String isDanger = "";
    private String sourceDetail = "";

    private ItemAdapter<GoodsType> goodsTypeAdapter;
    /**
     * -1 means no cell is selected. Otherwise it is the position whose GoodsType has its selected
     * flag set, and that flag is cleared when another cell is tapped.
     */
    private int selectedIndex = -1;

    /**
     * Adds the same gap above and to the left of every cell while right and bottom stay zero, so
     * the gap appears between cells and along the grid's top and left edges.
     */
    public static class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;

        public GridSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.top = spacing;
            outRect.left = spacing;
        }
    }

    @Override
    public CharSequence getTitleText() {
        return "货物类型";
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_goods_sort_choose;
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        // Each extra is read only when present, so a missing key keeps the field default.
        // sourceIndex alone stays null when missing, and initToolbar and restoreSelection treat
        // null as nothing to restore.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("sourceindex")) {
            this.sourceIndex = getIntent().getExtras().getString("sourceindex");
        }
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("sourceType")) {
            this.sourceType = getIntent().getExtras().getString("sourceType");
        }
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("isDanger")) {
            this.isDanger = getIntent().getExtras().getString("isDanger");
        }
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("sourceDetail")) {
            this.sourceDetail = getIntent().getExtras().getString("sourceDetail");
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // The radio buttons are preset only when the caller passed a type code. An isDanger of "1"
        // checks yes, and any other value checks no.
        if (!TextUtils.isEmpty(sourceIndex)) {
            if ("1".equals(isDanger)) {
                rbYes.setChecked(true);
                rbNo.setChecked(false);
            } else {
                rbNo.setChecked(true);
                rbYes.setChecked(false);
            }
        }

        // Same filter pair as the add-label dialog, with input capped at 30 characters by
        // MaxLengthInputFilter.
        etSortType.setFilters(new InputFilter[]{
                new PasswordInputFilter(),
                new MaxLengthInputFilter(30)
        });

        // The adapter must exist before loadGoodsTypes, because that request's callback calls
        // goodsTypeAdapter.setData.
        setupGoodsGrid();
        loadGoodsTypes();
        loadLabels();
    }

    private void setupGoodsGrid() {
        goodsTypeAdapter = new ItemAdapter<GoodsType>(R.layout.item_goods_type_grid) {
            @Override
            @SuppressLint("UseCompatLoadingForDrawables")
            public void convert(final ViewHolder holder, final GoodsType item, final int position) {
                TextView view = holder.getView(R.id.tv_title);
                view.setText(item.getSourceType());
                // Cell appearance follows the model's selected flag, so a selection change shows
                // only after notifyItemChanged rebinds the cell.
                if (item.isSelected()) {
                    view.setBackground(getResources().getDrawable((R.drawable.tv_select_gray_border)));
                    view.setTextColor((getResources().getColor(R.color.white, getTheme())));
                } else {
                    view.setBackground(getResources().getDrawable((R.drawable.tv_unselect_gray_border)));
                    view.setTextColor((getResources().getColor(R.color.color_333333, getTheme())));
                }

                // The listener is set again on every bind and captures that bind's position and
                // item.
                view.setOnClickListener(v -> {
                    onTypeClicked(position, item, v);
                });
            }

            private void onTypeClicked(final int position, final GoodsType item, View v) {
                // The previous cell's flag is cleared and that cell rebound first, so at most one
                // cell is ever selected.
                if (-1 != selectedIndex) {
                    goodsTypes.get(selectedIndex).setSelected(false);
                    notifyItemChanged(selectedIndex);
                }
                selectedIndex = position;
                item.setSelected(true);
                notifyItemChanged(position);

                // Only types where isTypeCode0 or isTypeCode13 is true show the text box. Type 13
                // refills it with the caller's sourceDetail, and type 0 clears it.
                if (!item.isTypeCode0() && !item.isTypeCode13()) {
                    llCustomLabel.setVisibility(View.GONE);
                } else {
                    llCustomLabel.setVisibility(View.VISIBLE);
                    if (item.isTypeCode13()) {
                        etSortType.setText(sourceDetail);
                    } else {
                        etSortType.setText("");
                    }
                }
            }

        };

        recyclerGrid.setAdapter(goodsTypeAdapter);
        // Four columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        recyclerGrid.setLayoutManager(gridLayoutManager);

        // 设置每列之间的间距
        int spacing = (int) (getResources().getDimension(R.dimen.dp_10));

        recyclerGrid.addItemDecoration(new GridSpacingDecoration(spacing));
    }

    private void loadGoodsTypes() {
        MerchantApi.getGoodsTypeList(new MerchantApi.ResultCallback<GoodsTypeList>() {
            @Override
            public void onResponse2(CommonResponse<GoodsTypeList> response) {
                // restoreSelection runs before setData, so the preset cell is already flagged when
                // the grid first binds.
                if (response.isSuccess()) {
                    goodsTypes.clear();
                    // A null list leaves the grid empty, but restoreSelection still runs and
                    // consumes sourceIndex.
                    if (response.getData().getList() != null) {
                        goodsTypes.addAll(response.getData().getList());
                    }
                    restoreSelection();
                    goodsTypeAdapter.setData(goodsTypes);
                } else {
                    showToast(response.getMessage());
                }
            }

            @Override
            public void onError2() {

            }
        });
    }

    private void restoreSelection() {
        if (sourceIndex != null) {
            // Follows onTypeClicked's rule for codes 0 and 13, except that code 0 restores the
            // caller's sourceType text instead of clearing the box.
            if (sourceIndex.equals("0") || sourceIndex.equals("13")) {
                llCustomLabel.setVisibility(View.VISIBLE);

                if (sourceIndex.equals("13")) {
                    etSortType.setText(sourceDetail);
                } else {
                    etSortType.setText(sourceType);
                }
            } else {
                llCustomLabel.setVisibility(View.GONE);
            }
            // If the code is not in the loaded list, selectedIndex becomes -1 and no cell is
            // flagged, though the text box visibility was already set above.
            selectedIndex = findTypeIndex(sourceIndex);
            if (selectedIndex != -1) {
                goodsTypes.get(selectedIndex).setSelected(true);
            }
            sourceIndex = null;
        }
    }

    /**
     * Linear search by exact string match that returns the first matching index, or -1. equals is
     * called on each item's code, so every item needs a non-null code.
     */
    private int findTypeIndex(final String typeCode) {
        for (int i = 0; i < goodsTypes.size(); i++) {
            if (goodsTypes.get(i).getSourceTypeCode().equals(typeCode)) {
                return i;
            }
        }
        return -1;
    }

    @OnClick(R.id.btn_confirm)
    public void onClikedConfirm(View v) {
        // Takes the first flagged type. If none is flagged, sourceName stays empty and the toast
        // below stops the result from being sent.
        String sourceCode = "";
        String sourceName = "";
        for (int i = 0; i < goodsTypes.size(); i++) {
            final GoodsType goodsType = goodsTypes.get(i);
            if (goodsType.isSelected()) {
                sourceCode = goodsType.getSourceTypeCode();
                sourceName = goodsType.getSourceType();

                // For type code 0 the typed text replaces the type name, so an empty box also
                // triggers the 请选择货物类型 toast.
                if (goodsType.isTypeCode0()) {
                    sourceName = etSortType.getText().toString().trim();
                }
                break;
            }
        }

        // This local hides the field of the same name. It is filled only when the chosen name is
        // exactly 集装箱: with that type and "20尺" typed, sourceDetail is "20尺", and for any other
        // type it is empty.
        String sourceDetail = "";
        if (TextUtils.equals("集装箱", sourceName)) {
            sourceDetail = etSortType.getText().toString().trim();
        }

        if (TextUtils.isEmpty(sourceName)) {
            showToast("请选择货物类型");
            return;
        }
        // Sent as "1" only when yes is checked, otherwise "0", matching the value initToolbar
        // reads back.
        String isDanger = "0";
        if (rbYes.isChecked()) {
            isDanger = "1";
        }
        // The result extras use the same keys that initAdditional reads, so a caller that passes
        // them back reopens this screen with the same choice restored.
        Intent intent = new Intent();
        intent.putExtra("sourceindex", sourceCode);
        intent.putExtra("sourceType", sourceName);
        intent.putExtra("isDanger", isDanger);
        intent.putExtra("sourceDetail", sourceDetail);

        setResult(RESULT_OK, intent);
        finish();
    }

    private void loadLabels() {
        MerchantApi.getGoodsInfo(new MerchantApi.ResultCallback<GoodsTypeLabelData>() {
            @Override
            public void onResponse2(CommonResponse<GoodsTypeLabelData> response) {
                // On success the strip is rebuilt from the new list, even when it is empty; on
                // failure the old strip stays and the server message is shown.
                if (response.isSuccess()) {
                    goodsTypeLabels.clear();
                    if (response.getData().getLabelList() != null) {
                        goodsTypeLabels.addAll(response.getData().getLabelList());
                    }
                    renderLabels();
                } else {
                    showToast(response.getMessage());
                }
            }

            @Override
            public void onError2() {

            }
        });
    }

    /**
     * On success the strip is reloaded so it matches the server's list. The server message is
     * shown either way.
     */
    private void deleteLabel(String id) {
        MerchantApi.deleteLabel(id, new MerchantApi.ResultCallback<Object>() {
            @Override
            public void onResponse2(CommonResponse<Object> response) {
                if (response.isSuccess()) {
                    loadLabels();
                }
                showToast(response.getMessage());
            }

            @Override
            public void onError2() {

            }
        });
    }

    /**
     * Same flow as deleteLabel. The label text is sent as entered, and the strip changes only once
     * the reload returns.
     */
    private void submitNewLabel(String label) {
        MerchantApi.addLabel(label, new MerchantApi.ResultCallback<Object>() {
            @Override
            public void onResponse2(CommonResponse<Object> response) {
                if (response.isSuccess()) {
                    loadLabels();
                }
                showToast(response.getMessage());
            }

            @Override
            public void onError2() {

            }
        });
    }

    @OnClick(R.id.ll_add_label)
    public void onAddLabelClicked() {
        // The dialog input uses the same filters as the type box. Blank input keeps the dialog
        // open and shows a toast; otherwise the label is submitted and the dialog closes before
        // the server replies.
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.custom_dialogx_layout_add_label) {
            @Override
            public void onBind(CustomDialog dialog, View rootView) {
                EditText editText = rootView
                        .findViewById(R.id.et_type);
                editText.setFilters(new InputFilter[]{
                        new PasswordInputFilter(),
                        new MaxLengthInputFilter(30)
                });
                rootView.findViewById(R.id.positiveButton).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final String string = editText.getText().toString().trim();
                                if (TextUtils.isEmpty(string)) {
                                    showToast("请输入常用标签");
                                    return;
                                }
                                submitNewLabel(string);
                                dialog.dismiss();
                            }
                        });
                rootView.findViewById(R.id.negativeButton).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
            }
        }).setWidth(
                (int) getResources().getDimension(R.dimen.dp_350)
        ).setMaskColor(
                getResources().getColor(R.color.dialog_mask)
        );
    }

    private void renderLabels() {
        // Old rows are removed before one row is built per label, and the scroll view is hidden
        // when there are no labels.
        llLabels.removeAllViewsInLayout();
        if (goodsTypeLabels.isEmpty()) {
            hsScrollView.setVisibility(View.GONE);
        } else {
            hsScrollView.setVisibility(View.VISIBLE);
        }
        for (GoodsTypeLabel labelEntity : goodsTypeLabels) {
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context)
                    .inflate(R.layout.goods_type_label, null, false);
            // Each row and its delete button carry the label object as a tag, which the click
            // handlers read back instead of capturing the loop variable.
            linearLayout.setTag(labelEntity);
            TextView tvLabel = (TextView) linearLayout.findViewById(R.id.tv_label);
            tvLabel.setText(labelEntity.getLabelContent());
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodsTypeLabel entity = (GoodsTypeLabel) v.getTag();
                    // Tapping a label copies its text into the type box, replacing whatever was
                    // typed.
                    etSortType.setText(entity.getLabelContent());
                }
            });
            TextView tvDelete = (TextView) linearLayout.findViewById(R.id.tv_delete);
            tvDelete.setTag(labelEntity);
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final GoodsTypeLabel label = (GoodsTypeLabel) v.getTag();
                    // Deletion waits for confirmation, and cancelling does nothing.
                    showDialogWithCallback("确认删除该标签吗?", R.string.confirm, R.string.cancel, new DialogCallback() {
                        @Override
                        public void onPositive(DialogInterface dialog, int which) {
                            deleteLabel(label.getId());
                        }

                        @Override
                        public void onNegative(DialogInterface dialog, int which) {

                        }
                    });
                }
            });
            llLabels.addView(linearLayout);
        }
    }

}
