/*
 * Keeps an EditText's text a valid decimal while typing: onTextChanged cuts digits past
 * decimalDigits, turns a lone "." into "0.", and reduces a leading "0" not followed by "." to just
 * "0", writing each change back with setText and putting the cursor at the end.
 */
package com.tordaro.shipmerchant.common.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Edittext 输入限制
 */
public class DecimalInputWatcher implements TextWatcher {

  public EditText editText;

  public int decimalDigits = 2;

  public DecimalInputWatcher(EditText editText) {
    this.editText = editText;
  }

  public DecimalInputWatcher setDecimalDigits(int decimalDigits) {
    this.decimalDigits = decimalDigits;
    return this;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    //删除“.”后面超过decimalDigits位后面的数据
    if (s.toString().contains(".")) {
      // With decimalDigits 2, "1.234" has 3 digits after the dot at index 1, so it is cut to
      // "1.23".
      if (s.length() - 1 - s.toString().indexOf(".") > decimalDigits) {
        s = s.toString().subSequence(0, s.toString().indexOf(".") + decimalDigits + 1);
        editText.setText(s);
        editText.setSelection(s.length());
      }
    }
    //如果首位是"."就自动补0
    if (s.toString().trim().substring(0).equals(".")) {
      s = "0" + s;
      editText.setText(s);
      editText.setSelection(2);
    }
    //如果首位是"0"就只能接"."
    if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
      if (!s.toString().substring(1, 2).equals(".")) {
        editText.setText(s.subSequence(0, 1));
        editText.setSelection(1);
        return;
      }
    }
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
