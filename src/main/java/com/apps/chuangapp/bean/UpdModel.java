/*
 * Read-only reply model with only getters; all three fields are text filled by deserialization and
 * are null when absent.
 */
package com.apps.chuangapp.bean;

/**
 * The update-check reply: whether to update ("1"), the download URL and the update text.
 */
public class UpdModel {
    private String ifsj;
    private String durl;
    private String sjtext;

    public String getIfsj() {
        return ifsj;
    }

    public String getDurl() {
        return durl;
    }

    public String getSjtext() {
        return sjtext;
    }
}
