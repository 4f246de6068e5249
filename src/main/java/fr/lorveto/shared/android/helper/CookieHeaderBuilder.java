/*
 * Builds a cookie header value from every cookie currently in the injected CookieStore, written as
 * name=value pairs.
 */
package fr.lorveto.shared.android.helper;

import android.text.TextUtils;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

public class CookieHeaderBuilder {
    public final CookieStore cookieStore;

    public CookieHeaderBuilder(CookieStore cookieStore) {
        this.cookieStore = cookieStore;
    }

    public String buildHeader() {
        List<String> names = new ArrayList<String>();
        for (HttpCookie cookie : this.cookieStore.getCookies()) {
            names.add(cookie.getName() + "=" + cookie.getValue());
        }

        // Pairs are joined by ';' with no space, for example "a=1;b=2". An empty store gives an
        // empty string.
        return TextUtils.join(";", names);
    }
}
