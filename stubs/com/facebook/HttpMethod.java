/*
 * Stand-in for the Facebook SDK's HttpMethod (a sign-in service, not rebuilt here).
 */
package com.facebook;

public enum HttpMethod {
    /**
     * There is no DELETE, which the SDK's enum has.
     */
    GET, POST
}
