/*
 * Static helpers shared across the app: document checks for CPF and CNPJ numbers and vehicle
 * plates, which switch to per-type regular expressions when TipoDocumentoAdmin.Companion.isPtBr()
 * is false, plus a once-per-day refresh check, QR code bitmap rendering with ZXing, small string
 * and date conversions, and reading a JWT payload. The only state the class holds is the compiled
 * REGEX used by parseUrl. The refresh check reads a date from the private "scondApp" preferences
 * and compares it with getDataAtual. validaEmail and isCpfFalso return true for a rejected value,
 * while isCnpjValido and validarPlaca return true for an accepted one.
 */
package com.talbelia.center.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.Patterns;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.talbelia.center.application.ScondApplication;
import com.talbelia.center.enums.DocumentoEnum;
import com.talbelia.center.extension.CalendarExtensionKt;
import com.talbelia.center.model.TipoDocumentoAdmin;
import com.talbelia.center.model.UrlData;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.InputMismatchException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public class Utils {

    /**
     * Used with find() by parseUrl: group 1 is the lazy text between the first usable underscore
     * and the next one, and group 2 is everything after that up to the end of the string.
     */
    private final static Pattern REGEX = Pattern.compile("_(.*?)_(.*?)$");

    /**
     * Validação de e-mail
     */
    public static boolean validaEmail(CharSequence email) {
        // Returns true when the address is null or does not match Patterns.EMAIL_ADDRESS, so true
        // means rejected.
        return (email == null || !Patterns.EMAIL_ADDRESS.matcher(email).matches());
    }

    /**
     * Validação de CPF
     */
    public static boolean isCpfFalso(String cpf) {
        // True means the CPF is rejected, and a null value is rejected outright.
        if (cpf == null) return true;
        // Outside pt-BR the PFPRINCIPAL regex decides, and its result is inverted to keep the
        // true-means-rejected sense; a blank value is therefore rejected, while a type with no
        // regex is accepted.
        if(!TipoDocumentoAdmin.Companion.isPtBr()) {
            boolean result = validarRegexTipo(cpf, DocumentoEnum.PFPRINCIPAL.name());
            return !result;
        } else {
            // Only '.', '-' and '/' are stripped, so spaces or other separators make the length
            // check fail.
            String CPF = removecaracteresespeciais(cpf);
            // Eleven identical digits would pass the checksum arithmetic, so they are rejected
            // explicitly, along with any length other than 11.
            if (CPF.equals("00000000000") ||
                    CPF.equals("11111111111") ||
                    CPF.equals("22222222222") || CPF.equals("33333333333") ||
                    CPF.equals("44444444444") || CPF.equals("55555555555") ||
                    CPF.equals("66666666666") || CPF.equals("77777777777") ||
                    CPF.equals("88888888888") || CPF.equals("99999999999") ||
                    (CPF.length() != 11))
                return (true);

            char dig10, dig11;
            int sm, i, r, num, peso;

            try {
                sm = 0;
                peso = 10;
                // First check digit: the first nine digits are weighted 10 down to 2, and
                // subtracting 48 turns an ASCII digit into its value.
                for (i = 0; i < 9; i++) {
                    num = (int) (CPF.charAt(i) - 48);
                    sm = sm + (num * peso);
                    peso = peso - 1;
                }

                // A remainder of 0 or 1 gives r = 11 or 10, which maps to '0'; for example, a
                // remainder of 9 gives r = 2 and the digit '2'.
                r = 11 - (sm % 11);
                if ((r == 10) || (r == 11))
                    dig10 = '0';
                else dig10 = (char) (r + 48);

                sm = 0;
                peso = 11;
                // The second check digit repeats the scheme over ten digits, including the first
                // check digit, with weights 11 down to 2.
                for (i = 0; i < 10; i++) {
                    num = (int) (CPF.charAt(i) - 48);
                    sm = sm + (num * peso);
                    peso = peso - 1;
                }

                r = 11 - (sm % 11);
                if ((r == 10) || (r == 11))
                    dig11 = '0';
                else dig11 = (char) (r + 48);

                // The CPF is accepted (false) only when both computed digits equal the characters
                // at positions 9 and 10.
                if ((dig10 == CPF.charAt(9)) && (dig11 == CPF.charAt(10)))
                    return (false);
                return (true);
            } catch (InputMismatchException erro) {
                return (true);
            }
        }
    }

    /**
     * Shared by isCpfFalso and isCnpjValido for non-pt-BR documents: blank input fails, a type for
     * which regexByTipo gives no regex accepts anything, and otherwise the whole string must
     * match.
     */
    public static boolean validarRegexTipo(String valor, String tipo) {
        if (StringUtils.isBlank(valor))
            return false;

        String format = TipoDocumentoAdmin.Companion.regexByTipo(tipo);
        if (format == null) return true;
        return valor.matches(format);
    }


    static private String removecaracteresespeciais(String strCpf) {
        String strRetorno = strCpf;
        if(strRetorno.contains("."))
            strRetorno =  strRetorno.replace(".","");
        if(strRetorno.contains("-"))
            strRetorno =  strRetorno.replace("-","");
        if(strRetorno.contains("/"))
            strRetorno =  strRetorno.replace("/","");
        return strRetorno;
    }

    /**
     * Validação de CNPJ
     */
    public static boolean isCnpjValido(String cnpj) {
        // Null or blank input falls through to the final false.
        if(StringUtils.isNoneBlank(cnpj)){
            if(!cnpj.substring(0,1).equals("")) {
                // Outside pt-BR the PJPRINCIPAL regex result is returned as is.
                if (!TipoDocumentoAdmin.Companion.isPtBr()) {
                    return validarRegexTipo(cnpj, DocumentoEnum.PJPRINCIPAL.name());
                }

                try {
                    // Removes '.', '/', '-' and spaces, and upper-cases the rest so that
                    // lower-case letters weigh the same as upper-case ones.
                    String cnpjLimpo = cnpj.replace(".", "").replace("/", "").replace("-", "").replace(" ", "").toUpperCase();

                    // 1. Lança fora casos especiais (formato e sequência de dígitos ou letras)
                    if (cnpjLimpo.length() != 14) return false;

                    boolean igual = true;
                    // Rejects strings made of one repeated character.
                    for (int i = 1; i < cnpjLimpo.length(); i++) {
                        if (cnpjLimpo.charAt(i) != cnpjLimpo.charAt(0)) {
                            igual = false;
                            break;
                        }
                    }

                    // The first twelve positions may hold letters, but the two check digits must
                    // be digits.
                    if (igual || !Character.isDigit(cnpjLimpo.charAt(12)) || !Character.isDigit(cnpjLimpo.charAt(13))) return false;

                    // 2. Converte os caracteres em valores numéricos
                    int[] cnpjdigitos = new int[14];
                    // Each character becomes its code minus 48, so digits map to 0-9 and letters
                    // to larger values; for example, 'A' (65) becomes 17.
                    for (int i = 0; i < 14; i++) {
                        int numero = cnpjLimpo.charAt(i);
                        if (Character.isDigit((char) numero)) {
                            cnpjdigitos[i] = numero - 48;
                        } else if (Character.isLetter((char) numero)) {
                            cnpjdigitos[i] = numero - 48;
                        } else
                            return false;
                    }

                    // 3. Calcula o primeiro dígito verificador
                    int[] d = {5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2};
                    int soma = 0;
                    for (int i = 0; i < 12; i++) {
                        soma += cnpjdigitos[i] * d[i];
                    }
                    int resto = soma % 11;
                    // A remainder of 0 or 1 gives 0, and any other remainder gives 11 minus it;
                    // for example, a remainder of 3 gives 8.
                    int dv1 = (resto < 2) ? 0 : 11 - resto;

                    // 4. Verifica se o primeiro dígito confere
                    if (cnpjdigitos[12] != dv1) return false;

                    // 5. Calcula o segundo dígito verificador
                    int[] e = {6, 5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2};
                    soma = 0;
                    // The second digit weighs the first twelve characters plus the first check
                    // digit.
                    for (int i = 0; i < 13; i++) {
                        soma += cnpjdigitos[i] * e[i];
                    }
                    resto = soma % 11;
                    int dv2 = (resto < 2) ? 0 : 11 - resto;

                    // 6. Verifica se o segundo dígito confere
                    if (cnpjdigitos[13] != dv2) return false;
                    return true;
                } catch (Exception erro) {
                    // Any runtime error during the check is reported as an invalid number instead
                    // of being thrown.
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Verifica se precisa pegar um refresh token, recuperando o dado atual do XML
     */
    public static boolean precisaDaRefreshToken() {
        Context context = ScondApplication.getAppContext();
        SharedPreferences sharedPref = context.getSharedPreferences(
                "scondApp",
                Context.MODE_PRIVATE);

        String dataAtual = getDataAtual();
        // An empty default is used when no refresh date has been stored yet.
        String dataRefreshToken = sharedPref.getString("SP_DATA_REFRESH", "");
        // A refresh is needed whenever the stored date differs from today's formatted date, which
        // includes the empty default, so the stored value must come from the same formatter for
        // the two ever to match.
        if (!dataRefreshToken.equals(dataAtual))
            return true;
        else
            return false;
    }

    public static String getDataAtual() {
        // Formats the current moment with the shared formatter from CalendarExtensionKt; if
        // formatting throws, a fixed text is returned instead of a date.
        SimpleDateFormat formatador = CalendarExtensionKt.formatter();
        Date data = new Date();
        try {
            String dataFormatada = formatador.format(data);
            return dataFormatada;
        } catch (Exception ex) {
        }
        return "Data não localizada";
    }

    /**
     * Valida placa de veículo
     */
    public static boolean validarPlaca(String placa) {
        // Outside pt-BR every plate is accepted, blank ones included.
        if(!TipoDocumentoAdmin.Companion.isPtBr()) {
            return true;
        }

        if(StringUtils.isNoneBlank(placa)){
            // Requires exactly seven ASCII letters or digits with no separator, so a plate written
            // with a hyphen fails.
            return placa.matches("^[a-zA-Z0-9]{7}$");
        }
        return false;
    }

    public static void mostrarCampoSenha(EditText campo, boolean mostrar) {
        // A null transformation shows the text as typed, and the password transformation masks it.
        if(mostrar)
            campo.setTransformationMethod(null);
        else
            campo.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    public static byte[] loadFile(File sourceFile) throws IOException {
        InputStream is = new FileInputStream(sourceFile);
        long leng = sourceFile.length();
        // Reads the whole file into one array sized from File.length(), so the length has to fit
        // in an int.
        byte[] sendBuf = new byte[(int)leng];
        int offset = 0;
        int numRead = 0;
        // read may return fewer bytes than asked for, so the loop advances offset until the array
        // is full or read returns -1 at end of stream.
        while (offset < sendBuf.length
                && (numRead = is.read(sendBuf, offset, sendBuf.length - offset)) >= 0) {
            offset += numRead;
        }
        is.close();
        // Ensure all the bytes have been read in
        if (offset < sendBuf.length) {
            throw new IOException("Could not completely read file "
                    + sourceFile.getName());
        }

        return sendBuf;
    }


    /**
     * Gera imagem QrCode a partir de uma String.
     * @param str String utilizada para gerar QrCode.
     * @param largura Largura em pixels da imagem gerada.
     * @param altura Altura em pixels da imagem gerada.
     * @return Imagem QrCode no padrão Bitmap, ou null se os argumentos forem inválidos.
     * @throws WriterException Falha ao codificar o QrCode.
     * @throws NullPointerException String nula.
     */
    public static Bitmap gerarQrCode(String str, int largura, int altura)
            throws WriterException, NullPointerException {
        BitMatrix result;
        try {
            MultiFormatWriter writer = new MultiFormatWriter();
            // Hyphens are removed before encoding, so "12-34" and "1234" give the same code.
            String loginSemHifen = str.replace("-", "");

            // BarcodeFormat.DATA_MATRIX.QR_CODE reads a static enum constant through an instance
            // and resolves to QR_CODE; the matrix comes back at the requested width and height.
            result = writer.encode(loginSemHifen,
                    BarcodeFormat.DATA_MATRIX.QR_CODE, largura, altura, null);

        } catch (IllegalArgumentException e) {
            // Invalid arguments, such as empty text or dimensions that are too small, give null
            // instead of an exception.
            return null;
        }
        int bw = result.getWidth();
        int bh = result.getHeight();
        // Pixels are stored row by row, so module (x, y) lands at index y * bw + x; set modules
        // become opaque black, and the rest are fully transparent because 0x00FAFAFA has zero
        // alpha.
        int[] pixels = new int[bw * bh];
        for (int y = 0; y < bh; y++) {
            int offset = y * bw;
            for (int x = 0; x < bw; x++) {
                pixels[offset + x] = result.get(x, y) ?
                        0xFF000000 : 0x00FAFAFA;
            }
        }

        // ARGB_4444 keeps the alpha channel that the transparent background depends on.
        Bitmap bitmap = Bitmap.createBitmap(bw, bh,
                Bitmap.Config.ARGB_4444);
        bitmap.setPixels(pixels, 0, bw, 0, 0, bw, bh);
        return bitmap;
    }

    /**
     * Text with at least length characters is cut to length, lower-cased and given a "...."
     * suffix, so ("Casa", 4) gives "casa...."; shorter text comes back unchanged with its case,
     * and blank text becomes an empty string.
     */
    public static String retirarCaracteres(String texto, int length) {
        if(StringUtils.isBlank(texto))
            return "";
        if(texto.length() >= length) {
            return texto.substring(0, length).toLowerCase()+"....";
        }
        return texto;
    }

    /**
     * Troca os pontos de uma String por vírgulas.
     *
     * @param valor Texto a ser convertido
     * @return Texto com vírgulas no lugar dos pontos
     */
    public static String convertePontoParaVirgula(String valor) {
        // Null or blank values are returned as they came.
        if(StringUtils.isNotBlank(valor)) {
            if(valor.contains(".")) {
                String retorno = valor.replace(".", ",");
                return retorno;
            }
        }
        return valor;
    }

    /**
     * Metodo para retornar somente numeros de um valor
     */
    public static String apenasNumeros(String valor) {
        // Deletes every non-digit, so "(11) 9-8" gives "1198"; a null value throws.
        return valor.replaceAll("[^0-9]*", "");
    }

    /**
     * Metodo para converter string em Double
     */
    public static Double stringToDouble(String valor) {
        // Commas become dots, so "1,5" parses as 1.5; a value with both separators, such as
        // "1.234,5", becomes "1.234.5" and throws NumberFormatException.
        return Double.parseDouble(valor.replace(",", "."));
    }

    /**
     * Metodo para converter o format de uma data de dd/MM/yyyy para yyyy-MM-dd
     * @throws ParseException
     */
    public static String convertFormatDate(String date) throws ParseException {
        // The same formatter parses the input and then formats it after applyPattern, so
        // "25/12/2020" becomes "2020-12-25"; parsing is lenient, so "31/02/2020" rolls over to
        // "2020-03-02", and text that does not parse throws ParseException.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        Date newDate = format.parse(date);
        format.applyPattern("yyyy-MM-dd");
        return format.format(newDate);
    }

    public static UrlData parseUrl(String url) {
        Matcher matcher = REGEX.matcher(url);

        // Only the first match is used: "base_a_b_c" gives the prefix "base", part 1 "a" and part
        // 2 "b_c", while a url with fewer than two underscores gives null.
        if (matcher.find()) {
            String parte1 = matcher.group(1);
            String parte2 = matcher.group(2);
            String primeiraParte = url.substring(0, matcher.start());

            return new UrlData(primeiraParte, parte1, parte2);
        } else {
            return null;
        }
    }

    /**
     * Reads the "user_name" claim from the middle (payload) part of a JWT without checking its
     * signature; fewer than two dot-separated parts, bad Base64, bad JSON or a missing claim all
     * give null.
     */
    public static String extractUserNameFromToken(String accessToken) {
        try {
            String[] parts = accessToken.split("\\.");
            if (parts.length < 2) return null;

            // The payload uses the URL-safe alphabet without padding, so Base64.decode needs these
            // flags to accept it.
            byte[] decodedBytes = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            String payloadJsonStr = new String(decodedBytes, "UTF-8");
            JSONObject payloadJson = new JSONObject(payloadJsonStr);

            return payloadJson.getString("user_name");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
