/*
 * Read-only reply model with no setters, so its fields are filled only by deserializing the reply,
 * and any field absent from the reply reads as null.
 */
package com.apps.chuangapp.bean;

import java.util.List;

/**
 * The my/wuliud reply: receiver addresses, courier, tracking number and the tracking steps.
 */
public class LogisticsDetailModel {
    /**
     * A list, so a reply can carry several addresses; readers must handle both null and empty.
     */
    private List<AddressBean> address;
    private String gongsiname;
    private String kuaididanhao;
    /**
     * Steps keep the reply's order, and time and context stay as the text the server sent.
     */
    private List<NwuliuBean> nwuliu;

    public List<AddressBean> getAddress() {
        return address;
    }

    public String getGongsiname() {
        return gongsiname;
    }

    public String getKuaididanhao() {
        return kuaididanhao;
    }

    public List<NwuliuBean> getNwuliu() {
        return nwuliu;
    }

    public static class AddressBean {
        private String user_name;
        private String mobile;
        private String address;

        public String getUser_name() {
            return user_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * One tracking step: when, and what happened.
     */
    public static class NwuliuBean {
        private String time;
        private String context;

        public String getTime() {
            return time;
        }

        public String getContext() {
            return context;
        }
    }
}
