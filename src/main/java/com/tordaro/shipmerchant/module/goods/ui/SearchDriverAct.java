/*
 * Ship-name search screen that returns the chosen text to its caller as the "shipName" result
 * extra and then finishes. Recent searches live in MMKV under "shipNameHis" as one comma-joined
 * string, newest first. initAdditional loads that string and initToolbar spreads it over six
 * buttons. searchAction writes the updated history before returning, and clear() empties it and
 * reruns both init methods to redraw.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.ui.BaseActivity;
import com.tencent.mmkv.MMKV;

public class SearchDriverAct extends BaseActivity {
    @BindView(R.id.ll_toolbar)
    Toolbar llToolbar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_clear)
    TextView btnClear;

    @BindView(R.id.btn_1)
    Button btn1;
    @BindView(R.id.btn_2)
    Button btn2;
    @BindView(R.id.btn_3)
    Button btn3;
    @BindView(R.id.btn_4)
    Button btn4;
    @BindView(R.id.btn_5)
    Button btn5;
    @BindView(R.id.btn_6)
    Button btn6;

    public MMKV kv = MMKV.defaultMMKV();
    public String historyText;
    /**
     * Starts as six nulls and is replaced by the split history when history is non-empty. In
     * searchAction its length decides whether the oldest entry is dropped.
     */
    public String[] historyItems = new String[6];

    @Override
    public int getLayoutId() {
        return R.layout.act_search_driver;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        // Yields an empty string when nothing is stored, which initToolbar treats as no history.
        historyText = kv.decodeString("shipNameHis", "");
        // 参数传过来
        Bundle bundle = getIntent().getExtras();
        // A passed-in keyWord prefills the search box.
        if (bundle != null) {
            if (bundle.containsKey("keyWord")) {
                String content = bundle.getString("keyWord", "");
                etSearch.setText(content);
            }
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        if (!"".equals(historyText)) {
            // Item i goes to button i+1; buttons past the item count are left as they were.
            historyItems = historyText.split(",");
            for (int i = 0; i < historyItems.length; i++) {
                if (i == 0) {
                    btn1.setText(historyItems[i]);
                    btn1.setVisibility(View.VISIBLE);
                }
                if (i == 1) {
                    btn2.setText(historyItems[i]);
                    btn2.setVisibility(View.VISIBLE);
                }
                if (i == 2) {
                    btn3.setText(historyItems[i]);
                    btn3.setVisibility(View.VISIBLE);
                }
                if (i == 3) {
                    btn4.setText(historyItems[i]);
                    btn4.setVisibility(View.VISIBLE);
                }
                if (i == 4) {
                    btn5.setText(historyItems[i]);
                    btn5.setVisibility(View.VISIBLE);
                }
                if (i == 5) {
                    btn6.setText(historyItems[i]);
                    btn6.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // With no history all six buttons are hidden; clear() relies on this to empty the
            // list.
            btn1.setVisibility(View.GONE);
            btn2.setVisibility(View.GONE);
            btn3.setVisibility(View.GONE);
            btn4.setVisibility(View.GONE);
            btn5.setVisibility(View.GONE);
            btn6.setVisibility(View.GONE);
        }
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search; returning false leaves the
                // event to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchAction();
                }
                return false;
            }
        });
    }

    /**
     * Empties the stored history, then reruns initAdditional to reload it as empty and initToolbar
     * to hide every button.
     */
    @OnClick(R.id.btn_clear)
    public void clear() {
        kv.encode("shipNameHis", "");
        initAdditional();
        initToolbar();
    }


    @OnClick({R.id.tv_left})
    @Override
    public void clickLeftTextView(View view) {
        hideKeyboard();
        finish();
    }

    /**
     * Returns the button's text the way a typed search would, but leaves the stored history order
     * untouched.
     */
    @OnClick(R.id.btn_1)
    public void onbtn_1ViewClicked() {
        Intent intent = new Intent();
        intent.putExtra("shipName", btn1.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.btn_2)
    public void onbtn_2ViewClicked() {
        Intent intent = new Intent();
        intent.putExtra("shipName", btn2.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.btn_3)
    public void onbtn_3ViewClicked() {
        Intent intent = new Intent();
        intent.putExtra("shipName", btn3.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.btn_4)
    public void onbtn_4ViewClicked() {
        Intent intent = new Intent();
        intent.putExtra("shipName", btn4.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.btn_5)
    public void onbtn_5ViewClicked() {
        Intent intent = new Intent();
        intent.putExtra("shipName", btn5.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.btn_6)
    public void onbtn_6ViewClicked() {
        Intent intent = new Intent();
        intent.putExtra("shipName", btn6.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Deletes every "sText," occurrence from historyText and re-splits historyItems. Example:
     * "a,b,c" with sText "b" becomes "a,c".
     */
    public final void removeHistory(String sText) {
        String[] history = historyText.split(",");
        for (String temp : history) {
            if (temp.equals(sText)) {
                historyText = historyText.replace(sText + ",", "");
                historyItems = historyText.split(",");
                break;
            }
        }
    }

    @OnClick(R.id.btn_search)
    public void searchAction() {
        hideKeyboard();
        String shipName = etSearch.getText().toString();
        // An empty search stores nothing but still returns an empty shipName.
        if (!"".equals(shipName)) {
            if (!"".equals(historyText)) {
                removeHistory(shipName);
                // Example: history "a,b,c,d,e,f" and search "x": nothing is removed and six items
                // remain, so the loop writes "x,a,b,c,d,e", dropping f. Searching "c" removes it
                // first, leaving five, so "c,a,b,d,e,f" is written.
                if (historyItems.length < 6) {
                    kv.encode("shipNameHis", shipName + "," + historyText);
                } else {
                    StringBuffer sb = new StringBuffer();
                    sb.append(shipName);
                    for (int i = 1; i < historyItems.length; i++) {
                        sb.append("," + historyItems[i - 1]);
                    }
                    kv.encode("shipNameHis", sb.toString());
                }
            } else {
                kv.encode("shipNameHis", shipName);
            }
        }
        Intent intent = new Intent();
        intent.putExtra("shipName", shipName);
        setResult(RESULT_OK, intent);
        finish();
    }
}
