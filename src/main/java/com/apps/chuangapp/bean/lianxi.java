/*
 * Reply model in which success is an int and data holds the question types in reply order;
 * DataBean's setters also allow building types by hand.
 */
package com.apps.chuangapp.bean;

import java.util.List;

/**
 * The tiku/questiontype reply: the question types, each a key and a name.
 */
public class lianxi {
    /**
     * Set only by deserialization.
     */
    private int success;
    private List<DataBean> data;

    public int getSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String key;
        private String name;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
