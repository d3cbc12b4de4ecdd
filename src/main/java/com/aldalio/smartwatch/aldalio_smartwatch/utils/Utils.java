package com.aldalio.smartwatch.aldalio_smartwatch.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.UUID;

/**
 * Number texts in rupiah, and small helpers of the screens.
 */
public class Utils {

    /**
     * Rupiah text of a number given as text, e.g. "1500000" gives "Rp 1.500.000".
     */
    public static String formatNumber(String number) {
        return "Rp " + justFormatNumber(number);
    }

    public static String formatNumber(int number) {
        return formatNumber(String.valueOf(number));
    }

    /**
     * Groups the digits by thousands with dots, e.g. "1500000" gives "1.500.000".
     */
    public static String justFormatNumber(String number) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator('.');
        symbols.setDecimalSeparator(',');
        return new DecimalFormat("#,##0.##", symbols).format(new BigDecimal(number.trim()));
    }

    public static String convertIsNull(String value) {
        return value == null ? "" : value;
    }

    /**
     * A new unique key, fit for a file name.
     */
    public static String generatePrimaryKey() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
