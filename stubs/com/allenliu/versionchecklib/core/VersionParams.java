// Stand-in for AllenChecker's VersionParams (library not served): what to request, how, which
// service judges the reply and which activity shows the update dialog.
package com.allenliu.versionchecklib.core;

import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;

import java.io.Serializable;

public class VersionParams implements Serializable {
    String requestUrl;
    HttpParams requestParams;
    HttpRequestMethod requestMethod;
    Class<? extends AVersionService> service;
    Class<?> customDownloadActivityClass;

    public static class Builder {
        /**
         * No defaults are set here, so an unset dialog activity class stays null, whereas the real
         * builder defaults it to VersionDialogActivity.
         */
        private final VersionParams params = new VersionParams();

        public Builder setRequestUrl(String requestUrl) {
            params.requestUrl = requestUrl;
            return this;
        }

        public Builder setRequestParams(HttpParams requestParams) {
            params.requestParams = requestParams;
            return this;
        }

        public Builder setRequestMethod(HttpRequestMethod requestMethod) {
            params.requestMethod = requestMethod;
            return this;
        }

        public Builder setService(Class<? extends AVersionService> service) {
            params.service = service;
            return this;
        }

        public Builder setCustomDownloadActivityClass(Class<?> activityClass) {
            params.customDownloadActivityClass = activityClass;
            return this;
        }

        public VersionParams build() {
            return params;
        }
    }
}
