/*
 * Plain holder for the rows of a sectioned list, filled by setters or by deserialization;
 * ZhenTiNewAdapter reads title, type and dataList from each row.
 */
package com.apps.chuangapp.bean;

import java.util.List;
import java.util.Map;

/**
 * Rows of a sectioned list.
 */
public class IndexModel {

    /**
     * One row: a section header (type 0) or an entry (type 1) whose dataList holds its items as
     * maps of "id" and "title".
     */
    public static class IndexBean {
        private String title;
        private String subTitle;
        private String image;
        private String times;
        private String biaoqian;
        private String id;
        private String istop;
        /**
         * ZhenTiNewAdapter gives type 0 rows a grey background and every other value a white one.
         */
        private int type;
        /**
         * Raw maps, so keys are unchecked; the adapter reads "id" and "title" from each map and
         * shows no items when the list is null or empty.
         */
        private List<Map> dataList;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public void setBiaoqian(String biaoqian) {
            this.biaoqian = biaoqian;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIstop(String istop) {
            this.istop = istop;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<Map> getDataList() {
            return dataList;
        }

        public void setDataList(List<Map> dataList) {
            this.dataList = dataList;
        }
    }
}
