/* Stand-in for the sign-in service: uid 0 until a test sets one. */
package com.yy.mobile.bizmodel.login;

public class LoginUtil {
    private static long sUid;

    public static long getUid() {
        return sUid;
    }

    public static void setUid(long uid) {
        sUid = uid;
    }
}
