// Stand-in for AllenChecker's HttpParams (library not served): the request's parameters, name to
// value, in the order put.
package com.allenliu.versionchecklib.core.http;

import java.util.LinkedHashMap;

public class HttpParams extends LinkedHashMap<String, Object> {
}
