/*
 * isValid checks three things, cheapest first: the shape by regex, then the birth date, then the
 * check character. It returns false at the first failure. The phone methods are aliases of
 * isMobile, and the only state is constant tables.
 */
package com.ralmetia.commmodule.utils;

import java.util.Calendar;
import java.util.regex.Pattern;

/**
 * Checks the numbers the forms take: the 18-character resident identity card number and the
 * mainland mobile phone number.
 */
public class IdCardValidator {
    private static final Pattern ID_PATTERN = Pattern.compile("\\d{17}[0-9Xx]");
    private static final Pattern MOBILE_PATTERN = Pattern.compile("1[3-9]\\d{9}");
    // weights of the first 17 digits, 2^(17-i) mod 11
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    // check character for each weighted sum mod 11
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * True for an 18-character identity card number: 17 digits and a check character ("X" in
     * either case for ten) that matches the ISO 7064 MOD 11-2 sum of the digits, with a real
     * birth date (digits 7 to 14, yyyyMMdd) from 1900 up to today.
     */
    public static boolean isValid(String idCard) {
        if (idCard == null) {
            return false;
        }
        String id = idCard.trim();
        if (!ID_PATTERN.matcher(id).matches()) {
            return false;
        }
        // Characters 7 to 14 (indexes 6 to 13) are the birth date. The regex has already made them
        // digits, so parsing them cannot fail.
        if (!isValidBirthDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // Example: a weighted sum of 189 gives 189 mod 11 = 2, so the last character must be X, in
        // either case.
        return Character.toUpperCase(id.charAt(17)) == CHECK_CODES[sum % 11];
    }

    /**
     * True for an 11-digit mainland mobile number (1, then 3 to 9, then nine digits).
     */
    public static boolean isMobile(String phone) {
        return phone != null && MOBILE_PATTERN.matcher(phone.trim()).matches();
    }

    /**
     * Same as {@link #isMobile(String)}.
     */
    public static boolean isPhoneNumber(String phone) {
        return isMobile(phone);
    }

    /**
     * Same as {@link #isMobile(String)}.
     */
    public static boolean isValidPhone(String phone) {
        return isMobile(phone);
    }

    private static boolean isValidBirthDate(String yyyyMMdd) {
        int year = Integer.parseInt(yyyyMMdd.substring(0, 4));
        int month = Integer.parseInt(yyyyMMdd.substring(4, 6));
        int day = Integer.parseInt(yyyyMMdd.substring(6, 8));
        // Out-of-range parts are rejected here before the Calendar is touched, because a lenient
        // Calendar would roll them over.
        if (year < 1900 || month < 1 || month > 12 || day < 1) {
            return false;
        }
        Calendar birth = Calendar.getInstance();
        birth.clear();
        // Setting the first of the month lets getActualMaximum return that month's length, so day
        // 29 of February passes only in leap years.
        birth.set(year, month - 1, 1);
        if (day > birth.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return false;
        }
        birth.set(Calendar.DAY_OF_MONTH, day);
        // The birth moment is midnight of that day, so a birth date of today is accepted and any
        // later day is refused.
        return !birth.after(Calendar.getInstance());
    }
}
