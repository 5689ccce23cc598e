/*
 * Form input checks: a mobile-number pattern that also shows a toast on failure, a non-empty
 * check, and a bank card check by digit count and Luhn sum.
 */
package com.zenlezo.tafenshop.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 输入校验：手机号、非空、银行卡号
 */
public class ACharmUtils {

    /**
     * 大陆手机号校验，不正确时提示
     */
    public static boolean isiphone(String phone, Context ctx) {
        // matches requires the whole string: 11 digits, a leading 1, then a digit from 3 to 9; a
        // number starting 12 or only 10 digits long fails.
        if (phone != null && phone.matches("1[3-9]\\d{9}")) {
            return true;
        }
        Toast.makeText(ctx, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * 不为null且不为空
     */
    public static boolean isNotNull(String s) {
        return s != null && s.length() > 0;
    }

    /**
     * 银行卡号校验（15到19位数字，Luhn校验位）
     */
    public static boolean checkBankCard(String cardNo) {
        // cardNo must not be null, because matches is called on it directly.
        if (!cardNo.matches("\\d{15,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = cardNo.length() - 1, n = 0; i >= 0; i--, n++) {
            int d = cardNo.charAt(i) - '0';
            // Every second digit counting from the right is doubled, and a doubled value above 9
            // loses 9, so 7 becomes 14 and then 5; the card passes when the total ends in 0.
            if (n % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }
}
