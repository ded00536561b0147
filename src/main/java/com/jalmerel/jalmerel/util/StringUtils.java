package com.jalmerel.jalmerel.util;

import java.text.Normalizer;
import java.util.Locale;

public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * Upper-cases the first character only, e.g. "lunes" gives "Lunes".
     */
    public static String capitalize(String text) {
        if (isEmpty(text)) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    /**
     * True when text contains search, ignoring case and accents ("José" contains "jose").
     * A null text contains nothing.
     */
    public static boolean containsIgnoreCaseAndAccents(String text, String search) {
        if (text == null || search == null) {
            return false;
        }
        return removeAccents(text).toLowerCase(Locale.ROOT).contains(removeAccents(search).toLowerCase(Locale.ROOT));
    }

    private static String removeAccents(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }
}
