package com.talbelia.center.helper.Mask;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Masks for the document formats the administration configures: '#' takes a digit, 'A' a letter
 * or digit (upper-cased), and any other mask character is written as it stands once there is more
 * input after it.
 */
public final class MaskEditUtil {

  private MaskEditUtil() {
  }

  public static String unmask(String s) {
    return s.replaceAll("[^A-Za-z0-9]", "");
  }

  public static String format(String valor, String mask) {
    String str = unmask(valor);
    StringBuilder mascara = new StringBuilder();
    int i = 0;
    for (int j = 0; j < mask.length() && i < str.length(); j++) {
      char m = mask.charAt(j);
      if (m == '#' || m == 'A') {
        // Characters that don't fit the slot are skipped until one does.
        while (i < str.length() && m == '#' && !Character.isDigit(str.charAt(i))) {
          i++;
        }
        if (i < str.length()) {
          mascara.append(Character.toUpperCase(str.charAt(i)));
          i++;
        }
      } else {
        mascara.append(m);
      }
    }
    return mascara.toString();
  }

  public static TextWatcher mask(final EditText editText, final String mask) {
    return new TextWatcher() {
      boolean isUpdating;

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // setText below fires this again; that nested call only clears the flag.
        if (isUpdating) {
          isUpdating = false;
          return;
        }
        String mascara = format(s.toString(), mask);
        // Deleting a literal character would put it straight back, so a shorter text keeps the
        // user's edit.
        if (before > 0 && count == 0) {
          return;
        }
        isUpdating = true;
        editText.setText(mascara);
        editText.setSelection(mascara.length());
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
  }
}
