/*
 * Writes a given CookieStore straight into a WebViewHost's cookieStore field, with no null check.
 */
package net.norvemex.mescomptes.bourse.newmarket.webview;

import java.net.CookieStore;

public final class WebViewCookieStoreMembersInjector {

  public static void injectCookieStore(WebViewHost instance, CookieStore cookieStore) {
    instance.cookieStore = cookieStore;
  }
}
