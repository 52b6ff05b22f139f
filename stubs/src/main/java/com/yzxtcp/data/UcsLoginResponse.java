// Stand-in for the video intercom SDK's login data, written for this project from its callers.
package com.yzxtcp.data;

/** What the last successful login gave; filled by the stand-in UCSManager. */
public class UcsLoginResponse {
    public static String clientNumber = "";
    public static String appid = "";
    public static String phone = "";
    public static String SSID = "";
    public static int loginType;
}
