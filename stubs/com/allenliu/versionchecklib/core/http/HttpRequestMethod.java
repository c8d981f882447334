// Stand-in for AllenChecker's HttpRequestMethod (library not served).
package com.allenliu.versionchecklib.core.http;

public enum HttpRequestMethod {
    GET, POST
}
