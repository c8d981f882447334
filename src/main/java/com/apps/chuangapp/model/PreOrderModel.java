/*
 * Adds the error text to the text success flag inherited from Queding.
 */
package com.apps.chuangapp.model;

/**
 * The course/buy reply: success, or the error text to show.
 */
public class PreOrderModel extends Queding {
    private String error;

    public String getError() {
        return error;
    }
}
