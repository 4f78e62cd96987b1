package com.brirora.zskuaiche.utils;

import java.util.Locale;

/**
 * TextFormatUtils
 * 价格的显示格式、手机号和密码的格式检查
 */
public class TextFormatUtils {

    private static final String PRICE_PREFIX = "¥";

    public static String getPriceString(double price) {
        // Locale.US forces a dot separator; 12.5 becomes "¥12.50".
        return PRICE_PREFIX + String.format(Locale.US, "%.2f", price);
    }

    public static double getPriceDouble(String priceString) {
        // Strips the prefix and spaces, so "¥12.50" gives 12.5; text that is not a number throws
        // NumberFormatException.
        return Double.parseDouble(priceString.replace(PRICE_PREFIX, "").trim());
    }

    /**
     * 大陆手机号：1 开头的 11 位数字
     */
    public static boolean isMobileNO(String mobiles) {
        // matches covers the whole string, so "13812345678" passes while 12 digits or a second
        // digit of 2 fail.
        return mobiles != null && mobiles.matches("1[3-9]\\d{9}");
    }

    public static boolean isNumOrLetter(String text) {
        // Only ASCII letters and digits are allowed, and the empty string fails because at least
        // one character is required.
        return text != null && text.matches("[0-9A-Za-z]+");
    }
}
