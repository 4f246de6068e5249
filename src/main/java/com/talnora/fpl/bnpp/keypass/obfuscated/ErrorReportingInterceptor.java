/*
 * OkHttp interceptor that lets each request proceed. When the response signals an error, it
 * reports it to the KeypassManager card listener, then returns the response unchanged to the
 * caller.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.talnora.fpl.bnpp.keypass.KeypassManager;
import com.talnora.fpl.bnpp.keypass.exception.WSDataException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ErrorReportingInterceptor implements Interceptor {
    private final NetworkContext networkContext;

    public ErrorReportingInterceptor(NetworkContext networkContext) {
        this.networkContext = networkContext;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // A 404 or a 500 is reported, while 2xx responses and redirects such as 302 are not. The
        // null check avoids a crash when no card listener is registered.
        if (!response.isSuccessful() && !response.isRedirect() && KeypassManager.getInstance().getCardListener() != null) {
            KeypassManager.getInstance().getCardListener().onError(new WSDataException(request, response));
        }

        return response;
    }
}
