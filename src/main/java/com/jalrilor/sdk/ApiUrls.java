/*
 * Builds the web service endpoint URLs by appending fixed paths to AppConfig's baseUrl plus
 * "/web". All fields are static finals computed once, when the class is first loaded.
 * AppConfig.getInstance().baseUrl must therefore be set before any code touches ApiUrls. A later
 * change to baseUrl is not reflected here.
 */
package com.jalrilor.sdk;

public final class ApiUrls {
    /**
     * Declared first because every other URL is built from it; static initializers run in textual
     * order.
     */
    public static final String webRoot = AppConfig.getInstance().baseUrl + "/web";
    public static final String establishmentUrl = StringUtil.concat(webRoot, "/establishment.json");
    public static final String depositListUrl = StringUtil.concat(webRoot, "/deposit/list");
    public static final String depositDetailsUrl = StringUtil.concat(webRoot, "/deposit/details");
    public static final String depositCreateUrl = StringUtil.concat(webRoot, "/deposit/create");
    public static final String depositStatusUpdateUrl = StringUtil.concat(webRoot, "/deposit/status/update");
    public static final String depositMaxCheckUrl = StringUtil.concat(webRoot, "/deposit_max_check");
    public static final String bankAuthenticationUrl = StringUtil.concat(webRoot, "/customer/authentication_bank");
    public static final String regenerateTokenUrl = StringUtil.concat(webRoot, "/customer/regenerate_token");
    public static final String changeNotificationUrl = StringUtil.concat(webRoot, "/customer/change_notification");
    public static final String notificationStatusUrl = StringUtil.concat(webRoot, "/customer/notification_status");
    public static final String depositImagesUrl = StringUtil.concat(webRoot, "/deposit/images");
    public static final String scanboxStartUrl = StringUtil.concat(webRoot, "/scanbox/start");
}
