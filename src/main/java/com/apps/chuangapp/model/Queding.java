/*
 * success is a String here, so callers compare text, not numbers.
 */
package com.apps.chuangapp.model;

/**
 * A reply that only says whether the request succeeded.
 */
public class Queding {
    private String success;

    public String getSuccess() {
        return success;
    }
}
