/*
 * Read-only reply model: data is null when the reply lacks it, and each DataBean keeps every
 * field, price and times included, as text.
 */
package com.apps.chuangapp.model;

import java.util.List;

/**
 * A page of course/explore: one DataBean per course row.
 */
public class LessonModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * No setters, so rows come only from deserialization, and a field absent from a row reads as
     * null.
     */
    public static class DataBean {
        private String id;
        private String title;
        private String type;
        private String picture;
        private String times;
        private String price;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getPicture() {
            return picture;
        }

        public String getTimes() {
            return times;
        }

        public String getPrice() {
            return price;
        }
    }
}
