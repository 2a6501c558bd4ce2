/*
 * Checks an 18-character resident ID number step by step: empty, length, digit pattern, birth
 * date, then the weighted check character. isCorrect runs the check once and caches the code, and
 * getErrMsg maps that code to its prompt in MESSAGES.
 */
package com.nornerex.sxjk.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 18 位居民身份证号码校验：长度、数字、出生日期和校验位
 */
public class IdCardUtil {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    private static final String[] MESSAGES = {"", "请输入身份证号", "身份证号码应为18位",
            "身份证号码前17位应为数字，最后一位应为数字或X", "身份证号码中的出生日期无效", "身份证号码校验位错误"};

    private final String idCard;
    /**
     * -1 means the check has not run yet; check itself returns 0 to 5.
     */
    private int code = -1;

    public IdCardUtil(String idCard) {
        // Null becomes empty, and upper-casing lets a lowercase x check character pass.
        this.idCard = idCard == null ? "" : idCard.trim().toUpperCase();
    }

    /**
     * 0 为有效号码，其他值为错误码，对应的提示见 getErrMsg()
     */
    public int isCorrect() {
        if (code < 0) {
            code = check();
        }
        return code;
    }

    public String getErrMsg() {
        return MESSAGES[isCorrect()];
    }

    private int check() {
        if (idCard.isEmpty()) {
            return 1;
        }
        if (idCard.length() != 18) {
            return 2;
        }
        if (!idCard.matches("\\d{17}[\\dX]")) {
            return 3;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects dates such as 0230 that would otherwise roll over into
        // March.
        format.setLenient(false);
        try {
            Date birth = format.parse(idCard.substring(6, 14));
            // Birth dates in the future or years before 1900 count as invalid dates.
            if (birth.after(new Date()) || Integer.parseInt(idCard.substring(6, 10)) < 1900) {
                return 4;
            }
        } catch (ParseException e) {
            return 4;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // Example: if the weighted sum is 100, then 100 % 11 = 1, so the last character must be
        // '0'.
        return CHECK_CODES[sum % 11] == idCard.charAt(17) ? 0 : 5;
    }
}
