/*
 * Read-only login reply filled by deserialization; info, and with it the token and the user, may
 * be null on failure, so check success before reading them.
 */
package com.apps.chuangapp.model;

/**
 * The login reply: success, the error text, and the token and user of a successful login.
 */
public class LoginModel {
    private int success;
    private String error;
    private InfoBean info;

    public int getSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String token;
        private UserBean user;

        public String getToken() {
            return token;
        }

        public UserBean getUser() {
            return user;
        }
    }

    public static class UserBean {
        /**
         * The user's id and nickname, both kept as text.
         */
        private String id;
        private String nickname;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
