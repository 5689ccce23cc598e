/*
 * Accepts a 15-digit ID after checking only its embedded birth date. Accepts an 18-character ID
 * after checking a weighted mod-11 check character and its birth date.
 */
package com.zenlezo.tafenshop.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 15位和18位身份证号校验：出生日期，18位还校验最后一位校验码
 */
public class IdcardValidator {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    public boolean isValidatedAllIdcard(String idNo) {
        // The 15-digit form carries a two-digit year at index 6 to 11, so "19" is prefixed to make
        // yyyyMMdd.
        if (idNo.matches("\\d{15}")) {
            return isBirthday("19" + idNo.substring(6, 12));
        }
        if (!idNo.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        // Example: a weighted sum of 189 gives 189 % 11 = 2, so the 18th character must be X or x.
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNo.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(idNo.charAt(17)) == CHECK_CODES.charAt(sum % 11)
                && isBirthday(idNo.substring(6, 14));
    }

    /**
     * yyyyMMdd是1900年以后、不晚于今天的真实日期
     */
    private boolean isBirthday(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            // The string comparison rejects years before 1900, and non-lenient parsing rejects
            // dates such as 19990230 as well as dates after now.
            return date.compareTo("1900") >= 0 && !format.parse(date).after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
