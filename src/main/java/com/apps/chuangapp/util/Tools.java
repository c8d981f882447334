/*
 * Turns loosely typed server values into text or numbers, with fallbacks, and maps question-type
 * keys to display names through their shared positions in two parallel lists.
 */
package com.apps.chuangapp.util;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Null-safe reading of server values, and the question types in the server's order.
 */
public class Tools {
    /**
     * Positions must line up with TYPE_NAMES: single_choice at 0 pairs with the first name, and
     * "fill" at 3 pairs with the fourth.
     */
    private static final List<String> TYPE_KEYS = Arrays.asList("single_choice", "choice",
            "uncertain_choice", "fill", "determine", "essay", "material");
    private static final String[] TYPE_NAMES = {"单选题", "多选题", "不定项选择题", "填空题", "判断题", "问答题", "材料题"};

    public static String isNull(Object o) {
        return o == null ? "" : o.toString();
    }

    /**
     * A number, or numeric text such as Gson's "1.0", as an int; 0 for null or anything else.
     */
    public static int isIntNull(Object o) {
        // The cast drops the fraction toward zero, so "2.9" gives 2 and "-1.5" gives -1.
        return (int) isDoubleNull(o);
    }

    public static double isDoubleNull(Object o) {
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        try {
            // trim accepts padded text such as " 3 "; null becomes "", which fails to parse and
            // falls to 0.
            return Double.parseDouble(isNull(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The index of a question-type key, -1 for an unknown one.
     */
    public static int getType(String key) {
        return TYPE_KEYS.indexOf(key);
    }

    public static String getType(int type) {
        // Any index out of range, including the -1 from getType(String), gives an empty string.
        return type >= 0 && type < TYPE_NAMES.length ? TYPE_NAMES[type] : "";
    }

    public static String getTime() {
        // A new formatter on each call, because SimpleDateFormat cannot be shared safely across
        // threads; the result uses the device's time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
