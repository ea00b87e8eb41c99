/*
 * Base web address for the noble popup; the test expects type and asset query parameters on it.
 */
package com.yymobile.core.mobilelive;

public class MobileLiveUriProvider {
    public static final String NOBLE_SHOUTING_WEB_RUL = "http://localhost:8080/noble/shouting";
}
