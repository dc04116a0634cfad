package com.raldeno.maternitymatron_inhabitant.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LuhnValidator {


    private static String DIGITS_PATTERN = "\\d+";

    /**
     * Checks the provided text matches a regular expression consisting of
     * one or more digits.
     *
     * @param text text to check
     * @return true if provided text only contains digits
     */
    public static boolean matchRegexp(String text) {
        // The pattern needs at least one digit, so an empty string fails and null input throws.
        final Pattern numberPattern = Pattern.compile(DIGITS_PATTERN);
        final Matcher matcher = numberPattern.matcher(text);
        return matcher.matches(); // all chars must be digits
    }

    public static boolean matchLuhn(String text) {
        boolean matches = false;
        if (!matchRegexp(text)) {
            return matches;
        } else {
            int digits[] = new int[text.length()];
            for (int i = 0; i < text.length(); i++) {
                digits[i] = Integer.valueOf(String.valueOf(text.charAt(i))).intValue();
            }
            // Doubles every second digit counting left from the rightmost digit, which stays
            // undoubled. A doubled value over 9 has its digits summed, e.g. 7 → 14 → 5.
            for (int i = digits.length - 2; i >= 0; i -= 2) {
                digits[i] <<= 1;
                digits[i] = (digits[i] / 10) + digits[i] % 10;
            }
            int sum = 0;
            for (int i = 0; i < digits.length; i++) sum += digits[i];
            // Example: "79927398713" sums to 70, so it passes.
            if (sum % 10 == 0) matches = true;
        }
        return matches;
    }

}
