/*
 * Checks a phone number by its pattern alone, and null gives false.
 */
package com.apps.chuangapp.util;

public class MobileUtil {
    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isMobileNO(String mobile) {
        // matches must fit the whole string, so spaces or a +86 prefix fail.
        return mobile != null && mobile.matches("1\\d{10}");
    }
}
