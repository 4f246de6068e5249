/*
 * Implements OkHttp's CookieJar by passing both calls to a JavaNetCookieJar built over the given
 * CookieHandler. Cookies that responses set are stored by that handler and returned for later
 * requests whose URL matches them.
 */
package com.talnora.fpl.bnpp.paylib.data.service;

import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.data.PreferencesStore;

import java.net.CookieHandler;
import java.util.List;

import dagger.Lazy;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.JavaNetCookieJar;

/**
 * The wallet client's cookie jar: cookies the wallet server sets are kept in the component's
 * CookieHandler and sent back with the next requests.
 */
public class PaylibCookieService implements CookieJar {

    public final CookieHandler cookieHandler;
    public final Lazy<PaylibSettings> settings;
    public final PreferencesStore preferences;
    private final JavaNetCookieJar jar;

    public PaylibCookieService(CookieHandler cookieHandler, Lazy<PaylibSettings> settings, PreferencesStore preferences) {
        this.cookieHandler = cookieHandler;
        this.settings = settings;
        this.preferences = preferences;
        // The jar keeps no cookies of its own: storage lives in the handler, so every user of the
        // same CookieHandler shares these cookies.
        this.jar = new JavaNetCookieJar(cookieHandler);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        jar.saveFromResponse(url, cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        // Only cookies the handler holds for this URL are returned.
        return jar.loadForRequest(url);
    }
}
