package com.zalratec.qmzs.free;

/**
 * Objects that web pages reach through the WebView's JavaScript bridge.
 */
public class SupplyForJsCall {
    /**
     * Exposed to pages as "test".
     */
    public static class AndroidSupplyForJsCall {
    }
}
