/*
 * Shows a paged list of ship trade listings and lets the user narrow it by trade type, ship type,
 * tonnage range and price range. The filter choices live in the public String fields; an empty
 * string means "no filter", and loadData sends only the non-empty ones as form parameters. The
 * radio group reloads the list at once through resetAndLoad. The three popups only record a choice
 * and close, so those choices take effect when the search button calls resetAndLoad. Each request
 * is stamped with a timestamp kept in the inherited pageTag, and responses carrying an older stamp
 * are dropped.
 */
package com.tordaro.shipmerchant.module.main.ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.data.network.CommonResponse;
import com.tordaro.shipmerchant.common.data.network.UpdateCallback;
import com.tordaro.shipmerchant.common.ui.BaseListActivity;
import com.tordaro.shipmerchant.common.utils.CommonParams;
import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.module.main.entity.ShipTrdeData;
import com.tordaro.shipmerchant.module.main.entity.ShipTrdeItem;
import com.tordaro.shipmerchant.module.main.entity.ShipTrdeItemPhoto;
import com.mirovio.library.net.okhttp.OkHttpUtils;
import com.mirovio.library.net.okhttp.builder.PostFormBuilder;

import adapter.ItemAdapter;
import adapter.ViewHolder;
import api.ApiUrls;
import api.AppKeys;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Uses pageIndex, pageSize, pageTag, adapter, listView, loadingView, context, rightTextView and
 * onDataLoaded without declaring them, so these come from BaseListActivity.
 */
public class ShipTradeAct extends BaseListActivity<ShipTrdeItem> {

    /**
     * Empty means all trade types. Otherwise it holds one of the
     * pub_tradeing_freighter.trade_type.N codes set by the radio group, and the adapter compares
     * against the same codes to colour the row tag.
     */
    public String tradeType = "";
    /**
     * Holds the tag of the item last tapped in the type popup. It is sent as freighterType and is
     * also used to highlight that item the next time the popup opens.
     */
    public String freighterType = "";
    /**
     * Used only to highlight the chosen weight item; the query itself reads weightStart and
     * weightEnd.
     */
    public String weightType = ""; //重量区间类型
    /**
     * Like weightType, it holds the tag of the chosen price item and is used only for
     * highlighting.
     */
    public String priceType = "";
    /**
     * Tonnage bounds sent as dwcAStar and dwcAEnd; an empty bound is left out, which makes that
     * end open. For example, picking tv_pop2 gives 1000 to 2000.
     */
    public String weightStart = "";
    public String weightEnd = "";
    /**
     * Price bounds sent as quotedPriceStar and quotedPriceEnd. As with weight, an empty string
     * leaves that side unbounded.
     */
    public String priceStart = "";
    public String priceEnd = "";
    @BindView(R.id.rg_shiptrade)
    RadioGroup rg_shiptrade;
    /**
     * A new PopupWindow is assigned each time its header is tapped, so a popup always reflects the
     * current filter values.
     */
    public PopupWindow typePopup;
    public PopupWindow weightPopup;
    public PopupWindow pricePopup;

    @Override
    public int getLayoutId() {
        return R.layout.act_ship_trade;
    }


    @Override
    public CharSequence getTitleText() {
        return "船舶交易";
    }

    @Override
    public ItemAdapter createAdapter() {
        // Row binder. Rows are recycled, so every branch below has to set both the visible and the
        // hidden state, never just one.
        return new ItemAdapter<ShipTrdeItem>(R.layout.item_shiptrade) {
            @Override
            public void convert(ViewHolder holder, ShipTrdeItem data, int position) {
                holder.setText(R.id.tv_shiptrade_name, data.getDescription());
                holder.setText(R.id.tv_shiptrade_tag, data.getTradeTypeVal());
                // Dashes in the validity value become dots, so a value like a-b-c shows as a.b.c.
                holder.setText(R.id.tv_shiptrade_date, data.getTermOfValidity().replace("-", "."));
                holder.setText(R.id.tv_shiptrade_sku, data.getFreighterTypeVal());
                // The dwcA tonnage is shown with the 吨 suffix.
                holder.setText(R.id.tv_shiptrade_num, data.getDwcA() + "吨");
                // With a quoted price, the price and its unit are shown. Without one, 电议 is shown
                // and the unit view is hidden. The unit is made VISIBLE again explicitly because a
                // recycled row may have hidden it.
                if (data.getQuotedPrice() != null && !TextUtils.isEmpty(data.getQuotedPrice())) {
                    holder.setText(R.id.tv_shiptrade_price, data.getQuotedPrice());
                    ((TextView) holder.getView(R.id.tv_shiptrade_unit)).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_shiptrade_unit, data.getUnit());
                } else {
                    holder.setText(R.id.tv_shiptrade_price, "电议");
                    ((TextView) holder.getView(R.id.tv_shiptrade_unit)).setVisibility(View.GONE);
                }


                // Only the first attachment is used as the thumbnail. With no attachments headUrl
                // stays null, and Glide then shows the default_ic image set below.
                List<ShipTrdeItemPhoto> photos = data.getPubAttachmentsVOs();
                String headUrl = null;
                if (photos.size() > 0) {
                    headUrl = photos.get(0).getStoragePathUrl();
                }

                // Gives the tag a colour and background per trade type code. A code that matches
                // none of these four leaves whatever styling the recycled row view already had.
                if (TextUtils.equals("pub_tradeing_freighter.trade_type.0", data.getTradeType())) {
                    ((TextView) holder.getView(R.id.tv_shiptrade_tag)).setTextColor(0xFF37C360);
                    ((TextView) holder.getView(R.id.tv_shiptrade_tag)).setBackground(getResources().getDrawable(R.drawable.shape_goodstrade_tag0));
                } else if (TextUtils.equals("pub_tradeing_freighter.trade_type.1", data.getTradeType())) {
                    ((TextView) holder.getView(R.id.tv_shiptrade_tag)).setTextColor(0xFF5454E8);
                    ((TextView) holder.getView(R.id.tv_shiptrade_tag)).setBackground(getResources().getDrawable(R.drawable.shape_goodstrade_tag1));
                } else if (TextUtils.equals("pub_tradeing_freighter.trade_type.2", data.getTradeType())) {
                    ((TextView) holder.getView(R.id.tv_shiptrade_tag)).setTextColor(0xFF3586FF);
                    ((TextView) holder.getView(R.id.tv_shiptrade_tag)).setBackground(getResources().getDrawable(R.drawable.shape_goodstrade_tag2));
                } else if (TextUtils.equals("pub_tradeing_freighter.trade_type.3", data.getTradeType())) {
                    ((TextView) holder.getView(R.id.tv_shiptrade_tag)).setTextColor(0xFFFF9524);
                    ((TextView) holder.getView(R.id.tv_shiptrade_tag)).setBackground(getResources().getDrawable(R.drawable.shape_goodstrade_tag));
                }

                // default_ic is used both while loading and when the load fails.
                RequestOptions options = RequestOptions
                        .errorOf(R.mipmap.default_ic)
                        .placeholder(R.mipmap.default_ic);
                Glide.with(ShipTradeAct.this.context).load(headUrl).apply(options).into((ImageView) holder.getView(R.id.iv_goodstrade_head));
            }
        };
    }

    @Override
    public Type getDataType() {
        // No Type is supplied here; the response type comes from the generic parameter of the
        // UpdateCallback in loadData.
        return null;
    }

    @Override
    public void loadData() {
        // Builds the form for one page; CommonParams.addCommonParams then merges in the shared
        // request parameters.
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNo", String.valueOf(pageIndex));
        // queryType is always sent as 2 on this screen.
        params.put("queryType", "2");


        // Each filter is added only when non-empty, so clearing a field to "" removes it from the
        // query instead of sending a blank value.
        if (!TextUtils.isEmpty(tradeType)) {
            params.put("tradeType", tradeType);
        }
        if (!TextUtils.isEmpty(freighterType)) {
            params.put("freighterType", freighterType);
        }
        if (!TextUtils.isEmpty(weightStart)) {
            // The server keys use the spelling dwcAStar and quotedPriceStar for the lower bounds.
            params.put("dwcAStar", weightStart);
        }
        if (!TextUtils.isEmpty(weightEnd)) {
            params.put("dwcAEnd", weightEnd);
        }
        if (!TextUtils.isEmpty(priceStart)) {
            params.put("quotedPriceStar", priceStart);
        }
        if (!TextUtils.isEmpty(priceEnd)) {
            params.put("quotedPriceEnd", priceEnd);
        }
        // The current time in milliseconds serves as the request id. Storing it in pageTag marks
        // this as the newest request, which the response handler checks against.
        String clientReqId = String.valueOf(System.currentTimeMillis());
        params.put(AppKeys.clientReqIdKey, clientReqId);
        pageTag = clientReqId;

        PostFormBuilder post = OkHttpUtils.post().url(ApiUrls.tradeingFreighterPageUrl);
        post.params(CommonParams.addCommonParams(params)).build().execute(new UpdateCallback<CommonResponse<ShipTrdeData>>(this, context) {
            @Override
            public void onResponse(CommonResponse<ShipTrdeData> pub, int id) {
                pub.toString();
                if (!pub.isSecretOk()) {
                    // The stale check compares id strings. Millisecond stamps have the same number
                    // of digits, so string order matches numeric order: "1005" sorts before
                    // "1009", and a response tagged 1005 is dropped once 1009 was sent. Any
                    // exception in this block, such as a null id or missing page data, ends in
                    // onDataLoaded(null).
                    try {
                        // ignore responses to requests older than the latest one
                        if (!(pub.getClientReqId().compareTo(ShipTradeAct.this.pageTag) >= 0)) return;
                        ShipTrdeData data = pub.getData();
                        if (data != null) {
                            // Hands the items of the page to the base class. When data is null
                            // nothing is passed on at all.
                            onDataLoaded(data.getPageDate().getItems());
                        }
                    } catch (Exception e) {
                        onDataLoaded(null);
                    }
                }
            }

            @Override
            public void onBefore(Request request, int id) {
                // The base loadingView may be absent, so it is checked before the loading state is
                // shown.
                if (loadingView != null) {
                    loadingView.showLoading();
                }
                super.onBefore(request, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Network and parse errors are reported to the base class the same way as an empty
                // result.
                onDataLoaded(null);
            }
        });
    }

    @Override
    public void initAdditional() {

    }

    /**
     * First passes null to onDataLoaded, then scrolls to the top. pageIndex is set back to 1
     * before refresh2, so the reload starts from the first page with the current filters.
     */
    public final void resetAndLoad() {
        onDataLoaded(null);
        listView.setSelection(0);
        pageIndex = 1;
        refresh2();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // rb_shiptrade_1 means all trade types (empty code), and rb_shiptrade_2 to rb_shiptrade_5
        // map to trade_type.0 to trade_type.3. Unlike the popups, any change reloads right away.
        rg_shiptrade.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (R.id.rb_shiptrade_1 == checkedId) {
                    tradeType = "";
                } else if (R.id.rb_shiptrade_2 == checkedId) {
                    tradeType = "pub_tradeing_freighter.trade_type.0";
                } else if (R.id.rb_shiptrade_3 == checkedId) {
                    tradeType = "pub_tradeing_freighter.trade_type.1";
                } else if (R.id.rb_shiptrade_4 == checkedId) {
                    tradeType = "pub_tradeing_freighter.trade_type.2";
                } else if (R.id.rb_shiptrade_5 == checkedId) {
                    tradeType = "pub_tradeing_freighter.trade_type.3";
                }
                resetAndLoad();
            }
        });
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // The right toolbar text 发布 opens the publish screen.
        rightTextView.setText("发布");
        rightTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void clickRightTextView(View v) {
        // Request code 100 is the one onActivityResult checks for.
        ActivityNavigator.startActivityForResult(this, ShipTradePublishAct.class, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // reload the list after a trade has been published
        if (resultCode == RESULT_OK && requestCode == 100) {
            // A publish screen that was backed out of does not return RESULT_OK, so the list is
            // left unchanged.
            refresh2();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.ll_shiptrade_type)
    public void onll_shiptrade_typeViewClicked(View v) {
        // showTypePopup has to run first because it assigns typePopup. The popup then drops down
        // under the tapped header with no offset.
        showTypePopup();
        typePopup.showAsDropDown(v, 0, 0);
    }

    @OnClick(R.id.ll_shiptrade_weight)
    public void onll_shiptrade_weightViewClicked(View v) {
        showWeightPopup();
        weightPopup.showAsDropDown(v, 0, 0);
    }

    @OnClick(R.id.ll_shiptrade_price)
    public void onll_shiptrade_priceViewClicked(View v) {
        showPricePopup();
        pricePopup.showAsDropDown(v, 0, 0);
    }

    @OnClick(R.id.ll_shiptrade_search)
    public void onll_shiptrade_searchViewClicked() {
        // Applies whatever the popups have stored, starting again from page 1.
        resetAndLoad();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is passed to the detail screen under the key shipTrdeItem. putSerializable
        // requires ShipTrdeItem to be Serializable.
        ShipTrdeItem item = adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("shipTrdeItem", item);
        ActivityNavigator.startActivity(this, ShipTradeDetailAct.class, bundle);
    }

    /**
     * Despite the name, this only builds and configures typePopup; the click handler is what shows
     * it.
     */
    public final void showTypePopup() {
        View popView = LayoutInflater.from(this).inflate(R.layout.layout_shiptype_pop, null);

        TextView tv_pop0 = (TextView) popView.findViewById(R.id.tv_pop0);
        TextView tv_pop1 = (TextView) popView.findViewById(R.id.tv_pop1);
        TextView tv_pop2 = (TextView) popView.findViewById(R.id.tv_pop2);
        TextView tv_pop3 = (TextView) popView.findViewById(R.id.tv_pop3);
        TextView tv_pop4 = (TextView) popView.findViewById(R.id.tv_pop4);
        TextView tv_pop5 = (TextView) popView.findViewById(R.id.tv_pop5);
        TextView tv_pop6 = (TextView) popView.findViewById(R.id.tv_pop6);
        TextView tv_pop7 = (TextView) popView.findViewById(R.id.tv_pop7);
        TextView tv_pop8 = (TextView) popView.findViewById(R.id.tv_pop8);
        TextView tv_pop9 = (TextView) popView.findViewById(R.id.tv_pop9);

        TextView tv_pop12 = (TextView) popView.findViewById(R.id.tv_pop12);
        TextView tv_pop13 = (TextView) popView.findViewById(R.id.tv_pop13);
        TextView tv_pop14 = (TextView) popView.findViewById(R.id.tv_pop14);

        TextView tv_pop10 = (TextView) popView.findViewById(R.id.tv_pop10);

        // The order of this list sets the order of the highlight search below, and the first item
        // whose tag equals freighterType wins.
        List<TextView> types = new ArrayList<>();
        types.add(tv_pop0);
        types.add(tv_pop1);
        types.add(tv_pop2);
        types.add(tv_pop3);
        types.add(tv_pop4);
        types.add(tv_pop5);
        types.add(tv_pop6);
        types.add(tv_pop7);
        types.add(tv_pop8);
        types.add(tv_pop9);
        types.add(tv_pop10);
        types.add(tv_pop12);
        types.add(tv_pop13);
        types.add(tv_pop14);

        // All items are first reset to grey 0xFF333333, so at most one ends up blue 0xFF3586FF.
        for (int i = 0; i < types.size(); i++) {
            types.get(i).setTextColor(0xFF333333);
        }

        // With no ship type chosen, tv_pop0 is highlighted as the default entry. With a chosen
        // type that no item's tag matches, every item stays grey.
        if (!TextUtils.isEmpty(freighterType)) {
            for (int i = 0; i < types.size(); i++) {
                TextView tv_item = types.get(i);
                if (TextUtils.equals(tv_item.getTag().toString(), freighterType)) {
                    tv_item.setTextColor(0xFF3586FF);
                    break;
                }
            }
        } else {
            tv_pop0.setTextColor(0xFF3586FF);
        }


        // Each item stores its own tag and closes the popup. No request is made until search is
        // tapped.
        tv_pop0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                freighterType = tv_pop0.getTag().toString();
                typePopup.dismiss();
            }
        });
        tv_pop1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                freighterType = tv_pop1.getTag().toString();
                typePopup.dismiss();
            }
        });
        tv_pop2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                freighterType = tv_pop2.getTag().toString();
                typePopup.dismiss();
            }
        });
        tv_pop3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                freighterType = tv_pop3.getTag().toString();
                typePopup.dismiss();
            }
        });
        tv_pop4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                freighterType = tv_pop4.getTag().toString();
                typePopup.dismiss();
            }
        });
        tv_pop5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                freighterType = tv_pop5.getTag().toString();
                typePopup.dismiss();
            }
        });
        tv_pop6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                freighterType = tv_pop6.getTag().toString();
                typePopup.dismiss();
            }
        });
        tv_pop7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                freighterType = tv_pop7.getTag().toString();
                typePopup.dismiss();
            }
        });
        tv_pop8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                freighterType = tv_pop8.getTag().toString();
                typePopup.dismiss();
            }
        });
        tv_pop9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                freighterType = tv_pop9.getTag().toString();
                typePopup.dismiss();
            }
        });
        tv_pop10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                freighterType = tv_pop10.getTag().toString();
                typePopup.dismiss();
            }
        });
        // tv_pop12 to tv_pop14 share one listener that reads the tag from the clicked view, which
        // has the same effect as the separate listeners above.
        for (TextView tv_item : new TextView[]{tv_pop12, tv_pop13, tv_pop14}) {
            tv_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    freighterType = v.getTag().toString();
                    typePopup.dismiss();
                }
            });
        }

        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Focusable, a background
        // drawable and outside-touchable together let a tap outside or the back key dismiss the
        // popup.
        typePopup = new PopupWindow(popView, -1, -2);
        typePopup.setAnimationStyle(R.style.RightTopPopAnim);
        typePopup.setFocusable(true);
        typePopup.setBackgroundDrawable(new ColorDrawable(0x0));
        typePopup.setOutsideTouchable(true);
    }

    /**
     * Builds weightPopup with five ranges. tv_pop0's tag is never compared: an empty weightType is
     * what highlights it. If weightType matches no item, no colours are set and the layout's own
     * colours stay.
     */
    public final void showWeightPopup() {
        View popView = LayoutInflater.from(this).inflate(R.layout.layout_weighttype_pop, null);

        TextView tv_pop0 = (TextView) popView.findViewById(R.id.tv_pop0);
        TextView tv_pop1 = (TextView) popView.findViewById(R.id.tv_pop1);
        TextView tv_pop2 = (TextView) popView.findViewById(R.id.tv_pop2);
        TextView tv_pop3 = (TextView) popView.findViewById(R.id.tv_pop3);
        TextView tv_pop4 = (TextView) popView.findViewById(R.id.tv_pop4);

        if (TextUtils.isEmpty(weightType)) {
            tv_pop0.setTextColor(0xFF3586FF);
            tv_pop1.setTextColor(0xFF333333);
            tv_pop2.setTextColor(0xFF333333);
            tv_pop3.setTextColor(0xFF333333);
            tv_pop4.setTextColor(0xFF333333);
        } else if (TextUtils.equals(tv_pop1.getTag().toString(), weightType)) {
            tv_pop0.setTextColor(0xFF333333);
            tv_pop1.setTextColor(0xFF3586FF);
            tv_pop2.setTextColor(0xFF333333);
            tv_pop3.setTextColor(0xFF333333);
            tv_pop4.setTextColor(0xFF333333);
        } else if (TextUtils.equals(tv_pop2.getTag().toString(), weightType)) {
            tv_pop0.setTextColor(0xFF333333);
            tv_pop1.setTextColor(0xFF333333);
            tv_pop2.setTextColor(0xFF3586FF);
            tv_pop3.setTextColor(0xFF333333);
            tv_pop4.setTextColor(0xFF333333);
        } else if (TextUtils.equals(tv_pop3.getTag().toString(), weightType)) {
            tv_pop0.setTextColor(0xFF333333);
            tv_pop1.setTextColor(0xFF333333);
            tv_pop2.setTextColor(0xFF333333);
            tv_pop3.setTextColor(0xFF3586FF);
            tv_pop4.setTextColor(0xFF333333);
        } else if (TextUtils.equals(tv_pop4.getTag().toString(), weightType)) {
            tv_pop0.setTextColor(0xFF333333);
            tv_pop1.setTextColor(0xFF333333);
            tv_pop2.setTextColor(0xFF333333);
            tv_pop3.setTextColor(0xFF333333);
            tv_pop4.setTextColor(0xFF3586FF);
        }

        // The first item clears both bounds, so no tonnage filter is sent.
        tv_pop0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weightStart = "";
                weightEnd = "";
                weightType = tv_pop0.getTag().toString();
                weightPopup.dismiss();
            }
        });

        // The ranges are up to 1000, 1000 to 2000, 2000 to 3000, and 3000 and above. Each inner
        // boundary is used as the end of one range and the start of the next.
        tv_pop1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weightStart = "";
                weightEnd = "1000";
                weightType = tv_pop1.getTag().toString();
                weightPopup.dismiss();
            }
        });
        tv_pop2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weightStart = "1000";
                weightEnd = "2000";
                weightType = tv_pop2.getTag().toString();
                weightPopup.dismiss();
            }
        });
        tv_pop3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weightStart = "2000";
                weightEnd = "3000";
                weightType = tv_pop3.getTag().toString();
                weightPopup.dismiss();
            }
        });
        tv_pop4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weightStart = "3000";
                weightEnd = "";
                weightType = tv_pop4.getTag().toString();
                weightPopup.dismiss();
            }
        });

        // Set up the same way as typePopup, so outside taps close it.
        weightPopup = new PopupWindow(popView, -1, -2);
        weightPopup.setAnimationStyle(R.style.RightTopPopAnim);
        weightPopup.setFocusable(true);
        weightPopup.setBackgroundDrawable(new ColorDrawable(0x0));
        weightPopup.setOutsideTouchable(true);
    }

    /**
     * Builds pricePopup with four ranges, highlighted from priceType by the same logic as the
     * weight popup.
     */
    public final void showPricePopup() {
        View popView = LayoutInflater.from(this).inflate(R.layout.layout_pricetype_pop, null);

        TextView tv_pop0 = (TextView) popView.findViewById(R.id.tv_pop0);
        TextView tv_pop1 = (TextView) popView.findViewById(R.id.tv_pop1);
        TextView tv_pop2 = (TextView) popView.findViewById(R.id.tv_pop2);
        TextView tv_pop3 = (TextView) popView.findViewById(R.id.tv_pop3);

        if (TextUtils.isEmpty(priceType)) {
            tv_pop0.setTextColor(0xFF3586FF);
            tv_pop1.setTextColor(0xFF333333);
            tv_pop2.setTextColor(0xFF333333);
            tv_pop3.setTextColor(0xFF333333);
        } else if (TextUtils.equals(tv_pop1.getTag().toString(), priceType)) {
            tv_pop0.setTextColor(0xFF333333);
            tv_pop1.setTextColor(0xFF3586FF);
            tv_pop2.setTextColor(0xFF333333);
            tv_pop3.setTextColor(0xFF333333);
        } else if (TextUtils.equals(tv_pop2.getTag().toString(), priceType)) {
            tv_pop0.setTextColor(0xFF333333);
            tv_pop1.setTextColor(0xFF333333);
            tv_pop2.setTextColor(0xFF3586FF);
            tv_pop3.setTextColor(0xFF333333);
        } else if (TextUtils.equals(tv_pop3.getTag().toString(), priceType)) {
            tv_pop0.setTextColor(0xFF333333);
            tv_pop1.setTextColor(0xFF333333);
            tv_pop2.setTextColor(0xFF333333);
            tv_pop3.setTextColor(0xFF3586FF);
        }

        // Clears both price bounds, which removes the price filter from the next request.
        tv_pop0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceStart = "";
                priceEnd = "";
                priceType = tv_pop0.getTag().toString();
                pricePopup.dismiss();
            }
        });

        // The price ranges are up to 100000, 100000 to 500000, and 500000 and above, with blanks
        // meaning open ends.
        tv_pop1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceStart = "";
                priceEnd = "100000";
                priceType = tv_pop1.getTag().toString();
                pricePopup.dismiss();
            }
        });
        tv_pop2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceStart = "100000";
                priceEnd = "500000";
                priceType = tv_pop2.getTag().toString();
                pricePopup.dismiss();
            }
        });
        tv_pop3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceStart = "500000";
                priceEnd = "";
                priceType = tv_pop3.getTag().toString();
                pricePopup.dismiss();
            }
        });

        // Same popup configuration as the other two filters.
        pricePopup = new PopupWindow(popView, -1, -2);
        pricePopup.setAnimationStyle(R.style.RightTopPopAnim);
        pricePopup.setFocusable(true);
        pricePopup.setBackgroundDrawable(new ColorDrawable(0x0));
        pricePopup.setOutsideTouchable(true);
    }


}
