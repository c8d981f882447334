/*
 * Read-only reply model. Each of the four InfoBean maps has the shape that LessonBean's converters
 * take, so one map becomes one list of filter choices.
 */
package com.apps.chuangapp.model;

import java.util.Map;

/**
 * The reply of course/category: the filter choices of the course list, each as id to name.
 */
public class LessonTypeModel {
    /**
     * An int here, while Queding keeps success as text.
     */
    private int success;
    private InfoBean info;

    public int getSuccess() {
        return success;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        /**
         * Any map is null when the reply omits it, and LessonBean's converters throw on null.
         */
        private Map<String, String> zgzxueke;
        private Map<String, String> zpxueke;
        private Map<String, String> xueduan;
        private Map<String, String> leibie;

        public Map<String, String> getZgzxueke() {
            return zgzxueke;
        }

        public Map<String, String> getZpxueke() {
            return zpxueke;
        }

        public Map<String, String> getXueduan() {
            return xueduan;
        }

        public Map<String, String> getLeibie() {
            return leibie;
        }
    }
}
