/*
 * Formats an EditText's text against a pattern while the user types, through TextWatchers returned
 * by the two insert overloads. On each change the text is stripped to its raw characters and a
 * pattern is chosen; in the CPF/CNPJ mode that choice depends on the raw length and on whether it
 * holds letters. The formatted string is then rebuilt, written back, and the cursor is moved to
 * its end. Writing back fires the watcher again, so each watcher instance keeps its own isUpdating
 * flag and the previous raw text. Plate formatting is skipped unless static switches in
 * VeiculoActivity and TipoDocumentoAdmin allow it.
 */
package com.talbelia.center.helper.Mask;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

import com.talbelia.center.interfaces.OnLoadMoreListener;
import com.talbelia.center.model.TipoDocumentoAdmin;
import com.talbelia.center.ui.activity.veiculo.VeiculoActivity;

public abstract class MaskEditText {
    public OnLoadMoreListener listener;

    /**
     * Not a pattern itself: passing it makes the watcher choose between CPF_MASK and CNPJ_MASK on
     * every change, based on the raw text.
     */
    public static final String MASK_CPF_CNPJ = "MASK_CPF_CNPJ";

    /**
     * In patterns, '#' takes a digit, 'A' takes any character upper-cased, and every other
     * character is a literal inserted by the watcher.
     */
    public static final String CPF_MASK = "###.###.###-##";
    public static final String CNPJ_MASK = "AA.AAA.AAA/AAAA-##";
    public static final String PLACA = "AAAAAAA";
    public static final String CEP_MASK = "#####-###";
    public static final String CELULAR_MASK = "(##) ####-####";
    public static final String CELULAR_9_MASK = "(##) #####-####";

    /**
     * Keeps only ASCII digits, for example "123.456.789-09" becomes "12345678909"; an empty string
     * stays empty.
     */
    public static String unmask(String s) {
        return s.replaceAll("[^0-9]*", "");
    }

    /**
     * Keeps ASCII letters and digits, for example "AB.12-C" becomes "AB12C".
     */
    public static String unmaskAlphanumeric(String s) {
        return s.replaceAll("[^A-Za-z0-9]", "");
    }

    // Drops the last character when the text from position bf on holds no letter or digit
    private static String ummaskPlaca(String obj, int bf) {
        // A bf larger than the length leaves the text unchanged, and the drop also needs a length
        // from 1 to 7. Because the pattern accepts an empty tail, a bf equal to the length drops
        // the last character too. Example: "ABC-" with bf 3 has tail "-" and returns "ABC".
        if (obj.length() >= bf) {
            String ultimoCaracter = obj.substring(bf);
            if (obj.length() > 0 && obj.length() <= 7 && ultimoCaracter.matches("[^A-Za-z0-9]*")) {
                obj = obj.substring(0, obj.length() - 1);
            }
        }

        return obj;
    }

    /**
     * Also calls listener.onLoadMore after every change, while the formatting runs in
     * setOnTextChanged with the deleted-character count as bf.
     */
    public static TextWatcher insert(final EditText ediTxt, final String mask, OnLoadMoreListener listener) {
        return new TextWatcher() {
            // isUpdating marks the echo of this watcher's own setText, old holds the raw text
            // after the last write, and mk holds the pattern now in use.
            boolean isUpdating;
            String old = "";
            String mk = mask;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int bf = before;
                CharSequence actual = s;

                setOnTextChanged(actual, bf);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including the one caused by this watcher's own setText.
                listener.onLoadMore();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            private void setOnTextChanged(CharSequence s, int bf) {
                String str = "";
                // A plate mask that is turned off, or used outside pt-BR, is left unformatted.
                // Only text input with the caps flag is applied.
                if (("AAAAAAA".equals(mask) && !VeiculoActivity.isMascaraPlaca()) || "AAAAAAA".equals(mask) && !TipoDocumentoAdmin.Companion.isPtBr()) {
                    ediTxt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                    return;
                }

                // Patterns with letter slots, and the CPF/CNPJ mode, keep letters in the raw text;
                // the others keep digits only.
                boolean isAlphaNumeric = this.mk.contains("A") || mask.equals(MASK_CPF_CNPJ);
                if ("AAAAAAA".equals(mask)) {
                    str = MaskEditText.ummaskPlaca(s.toString(), bf);
                } else {
                    str = isAlphaNumeric ? MaskEditText.unmaskAlphanumeric(s.toString()) : MaskEditText.unmask(s.toString());
                }

                if (mask.equals(MASK_CPF_CNPJ)) {
                    // Re-chosen on every change, so the pattern switches from CPF to CNPJ once the
                    // raw text passes 11 characters or gains a letter.
                    this.mk = MaskEditText.getMask(str, MaskEditText.getDefaultMask(str));
                }

                // This pass is the echo of the setText below: it records the raw form as the
                // baseline for the next comparison and stops, so the watcher does not reformat
                // forever.
                if (this.isUpdating) {
                    this.old = str;
                    this.isUpdating = false;
                } else {
                    String mascara = "";
                    int i = 0;
                    char[] mkChars = this.mk.toCharArray();
                    // Walks the pattern with i indexing the raw text. Example with CPF_MASK and
                    // old "123": typing "4" gives raw "1234", which is longer, so "123", ".", "4"
                    // are written and the next slot runs past the end, giving "123.4". Deleting
                    // back to raw "123" skips the "." because i equals the raw length, giving
                    // "123".
                    for (char m : mkChars) {
                        // Literal mask characters are inserted while typing, and while deleting until the cursor reaches them
                        if ((m != '#' && m != 'A') && (str.length() > this.old.length() || str.length() < this.old.length() && str.length() != i)) {
                            mascara = mascara + m;
                        } else {
                            try {
                                // Reading past the raw text throws, and the catch ends the loop,
                                // so output stops at the first slot with no raw character left.
                                char obj = str.charAt(i);
                                switch (m) {
                                    case '#':
                                        // A non-digit in a digit slot is consumed without being
                                        // written.
                                        if (Character.isDigit(obj)) {
                                            mascara = mascara + obj;
                                        }
                                        break;
                                    case 'A':
                                        mascara += Character.toUpperCase(obj);
                                        break;
                                }
                                i++;
                            } catch (Exception e) {
                                break;
                            }
                        }
                    }

                    // Plate output is upper-cased, and after the write the input type is set to
                    // capital text.
                    if (mask.equals(MaskEditText.PLACA)) {
                        mascara = mascara.toUpperCase();
                    }

                    // Set before setText, because setText runs this watcher again at once.
                    this.isUpdating = true;
                    ediTxt.setText(mascara);
                    // The cursor always goes to the end, wherever the edit was made.
                    ediTxt.setSelection(mascara.length());

                    if (mask.equals(MaskEditText.PLACA)) {
                        ediTxt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                    }
                }
            }
        };
    }

    /**
     * Same formatting as the listener overload, done inline in onTextChanged and with no callback.
     */
    public static TextWatcher insert(final EditText ediTxt, final String mask) {
        return new TextWatcher() {
            boolean isUpdating;
            String old = "";
            String mk = mask;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = "";
                if (("AAAAAAA".equals(mask) && !VeiculoActivity.isMascaraPlaca()) || "AAAAAAA".equals(mask) && !TipoDocumentoAdmin.Companion.isPtBr()) {
                    ediTxt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                    return;
                }

                boolean isAlphaNumeric = this.mk.contains("A") || mask.equals(MASK_CPF_CNPJ);
                if ("AAAAAAA".equals(mask)) {
                    str = MaskEditText.ummaskPlaca(s.toString(), before);
                } else {
                    str = isAlphaNumeric ? MaskEditText.unmaskAlphanumeric(s.toString()) : MaskEditText.unmask(s.toString());
                }

                if (mask.equals(MASK_CPF_CNPJ)) {
                    this.mk = MaskEditText.getMask(str, MaskEditText.getDefaultMask(str));
                }

                if (this.isUpdating) {
                    this.old = str;
                    this.isUpdating = false;
                } else {
                    String mascara = "";
                    int i = 0;
                    char[] mkChars = this.mk.toCharArray();
                    for (char m : mkChars) {
                        // Literal mask characters are inserted while typing, and while deleting until the cursor reaches them
                        if ((m != '#' && m != 'A') && (str.length() > this.old.length() || str.length() < this.old.length() && str.length() != i)) {
                            mascara = mascara + m;
                        } else {
                            try {
                                char obj = str.charAt(i);
                                switch (m) {
                                    case '#':
                                        if (Character.isDigit(obj)) {
                                            mascara = mascara + obj;
                                        }
                                        break;
                                    case 'A':
                                        mascara += Character.toUpperCase(obj);
                                        break;
                                }
                                i++;
                            } catch (Exception e) {
                                break;
                            }
                        }
                    }

                    if (mask.equals(MaskEditText.PLACA)) {
                        mascara = mascara.toUpperCase();
                    }

                    this.isUpdating = true;
                    ediTxt.setText(mascara);
                    ediTxt.setSelection(mascara.length());

                    if (mask.equals(MaskEditText.PLACA)) {
                        ediTxt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    /**
     * Letters always give CNPJ_MASK; otherwise exactly 11 characters give CPF_MASK, 14 give
     * CNPJ_MASK, and any other length falls back to defaultMask.
     */
    private static String getMask(String str, String defaultMask) {
        boolean isAlphaNumeric = str.matches(".*[A-Za-z].*");
        if (isAlphaNumeric) {
            return CNPJ_MASK;
        }

        switch (str.length()) {
            case 11:
                return CPF_MASK;
            case 14:
                return CNPJ_MASK;
            default:
                return defaultMask;
        }
    }

    /**
     * Fallback for lengths other than 11 and 14: up to 11 raw digits stay on CPF_MASK, so "12345"
     * formats as "123.45", while 12 or 13 digits switch to CNPJ_MASK.
     */
    private static String getDefaultMask(String str) {
        boolean isAlphaNumeric = str.matches(".*[A-Za-z].*");
        if (isAlphaNumeric) {
            return CNPJ_MASK;
        }

        return str.length() > 11 ? CNPJ_MASK : CPF_MASK;
    }
}
