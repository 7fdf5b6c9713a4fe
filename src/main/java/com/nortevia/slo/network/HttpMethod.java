/*
 * Source-only annotation holding the method names the requester compares against.
 */
package com.nortevia.slo.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface HttpMethod {
    String GET = "GET";
    String POST = "POST";
    String DELETE = "DELETE";
}
