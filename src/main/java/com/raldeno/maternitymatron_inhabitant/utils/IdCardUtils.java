/*
 * Validates resident ID numbers and reads the sex and birth date from them. All three public
 * methods share birthDate, which cuts out the date digits by length and parses them strictly.
 * Validation adds a format regex and, for 18 characters, a weighted check sum.
 */
package com.raldeno.maternitymatron_inhabitant.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Mainland resident ID numbers, 18 characters (17 digits and a check character, digit or X) or
 * the older 15 digits. The birth date sits at index 6 (yyyyMMdd, or yyMMdd of the 1900s in the
 * 15-digit form) and the sequence digit that tells the sex is the 17th (15th): odd for men.
 */
public class IdCardUtils {

    /**
     * There is one weight per leading digit, and the weighted sum modulo 11 indexes CHECK_CODES.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * True for a well-formed 15- or 18-character number with a real past birth date and, for 18,
     * the right check character. A lowercase x is not accepted.
     */
    public static boolean isValidatedAllIdcard(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Fifteen-digit numbers carry no check character, so a real birth date is the only further
        // test.
        if (idCard.matches("^[1-9]\\d{14}$")) {
            return birthDate(idCard) != null;
        }
        if (!idCard.matches("^[1-9]\\d{16}[0-9X]$") || birthDate(idCard) == null) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // For example, a remainder of 2 requires 'X' as the last character, and a remainder of 0
        // requires '1'.
        return CHECK_CODES[sum % 11] == idCard.charAt(17);
    }

    /**
     * "男" or "女" from the sequence digit; "" when the number is not 15 or 18 characters long or
     * that digit is not a digit.
     */
    public static String getCarSex(String idCard) {
        if (idCard == null) {
            return "";
        }
        char sexDigit;
        if (idCard.length() == 18) {
            // The length alone picks the sequence digit; the rest of the number is not checked.
            sexDigit = idCard.charAt(16);
        } else if (idCard.length() == 15) {
            sexDigit = idCard.charAt(14);
        } else {
            return "";
        }
        if (sexDigit < '0' || sexDigit > '9') {
            return "";
        }
        // For example, a sequence digit of 3 is odd and gives "男", and 4 gives "女".
        return (sexDigit - '0') % 2 == 1 ? "男" : "女";
    }

    /**
     * The birth date in the number, written with the given pattern, e.g. "yyyy-MM-dd"; "" when the
     * number holds no valid birth date.
     */
    public static String getBirthday(String idCard, String pattern) {
        Date date = birthDate(idCard);
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    private static Date birthDate(String idCard) {
        if (idCard == null) {
            return null;
        }
        String text;
        if (idCard.length() == 18) {
            text = idCard.substring(6, 14);
        } else if (idCard.length() == 15) {
            // The 15-digit form has a two-digit year that is read as 19xx, so 850312 becomes
            // 19850312.
            text = "19" + idCard.substring(6, 12);
        } else {
            return null;
        }
        // Catches letters in the date part when the caller skipped the format regex, as
        // getBirthday does.
        if (!text.matches("\\d{8}")) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        // Strict parsing rejects dates such as 19900230 instead of rolling them over into March.
        format.setLenient(false);
        try {
            Date date = format.parse(text);
            // A birth date later than the current time counts as no birth date.
            return date.after(new Date()) ? null : date;
        } catch (ParseException e) {
            return null;
        }
    }
}
