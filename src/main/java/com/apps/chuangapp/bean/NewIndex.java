/*
 * Read-only model with no setters; every list or nested object is null when the reply omits it, so
 * callers check before use.
 */
package com.apps.chuangapp.bean;

import java.util.List;

/**
 * The reply of tiku/home: banner pictures, notices and the server's popup.
 */
public class NewIndex {
    /**
     * An int flag, unlike Queding, where success is text.
     */
    private int success;
    private List<String> banners;
    private List<AnnouncementsBean> announcements;
    private TanchuangBean tanchuang;

    public int getSuccess() {
        return success;
    }

    public List<String> getBanners() {
        return banners;
    }

    public List<AnnouncementsBean> getAnnouncements() {
        return announcements;
    }

    public TanchuangBean getTanchuang() {
        return tanchuang;
    }

    /**
     * Each notice pairs its content text with a url string, both null when absent.
     */
    public static class AnnouncementsBean {
        private String content;
        private String url;

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * The popup: shown when ist is "1", with its title, opening its url when tapped.
     */
    public static class TanchuangBean {
        /**
         * Kept as text, so the check against "1" is a string comparison, not a numeric one.
         */
        private String ist;
        private String title;
        private String url;

        public String getIst() {
            return ist;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
