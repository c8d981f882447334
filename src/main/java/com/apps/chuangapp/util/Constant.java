/*
 * Mutable static fields shared across the app; they start empty apart from BASE_URL, other code
 * writes them, and StartRule.reset puts back these same values.
 */
package com.apps.chuangapp.util;

/**
 * The signed-in user, the API server, and the page that asked for an exam change.
 */
public class Constant {
    public static String BASE_URL = "http://api.quizapp.example/";
    public static String token = "";
    public static String uid = "";
    public static String nickname = "";
    public static String IS_EDIT_CHANAGE = "";
}
