/*
 * Rewrites the Cookie header of each outgoing OkHttp request according to its encoded path.
 * Requests under the grille.do path lose any Cookie header. Other requests, except those under the
 * verifierMotDePasse path, get the KeypassManager navigation listener's identifier as their Cookie
 * when one is available. Anything else passes through unchanged.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import java.io.IOException;

import com.talnora.fpl.bnpp.keypass.KeypassManager;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class CookieInterceptor implements Interceptor {
    public CookieInterceptor() {

    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        final Request request = chain.request();
        final Request.Builder builder;

        // Checked first, so this path loses its Cookie even when an identifier is set.
        if (request.url().encodedPath().startsWith("/ident-mobile-wspl/rpc/grille.do")) {
            builder = request.newBuilder().removeHeader("Cookie");
        } else if (KeypassManager.getInstance().getNavigationListener() != null
                && KeypassManager.getInstance().getNavigationListener().getIdentifier() != null
                && !request.url().encodedPath()
                .startsWith("/ident-mobile-wspl/rpc/verifierMotDePasse")) {
            builder = request.newBuilder().header(
                    "Cookie", KeypassManager.getInstance().getNavigationListener().getIdentifier());
        } else {
            return chain.proceed(request);
        }
        return chain.proceed(builder.build());
    }
}
