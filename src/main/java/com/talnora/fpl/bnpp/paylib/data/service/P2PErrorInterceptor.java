/*
 * OkHttp interceptor for P2P calls that sets the same settings-derived Cookie header as
 * MPaiementInterceptor. It then turns any non-2xx response into a P2PHttpException that carries
 * the error parsed from the JSON body. Successful responses pass through with their body unread,
 * and IOExceptions from the chain propagate unchanged.
 */
package com.talnora.fpl.bnpp.paylib.data.service;

import com.google.gson.Gson;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.data.exception.P2PHttpException;
import com.talnora.fpl.bnpp.paylib.domain.exception.P2PServiceErrorBase;

import java.io.IOException;

import dagger.Lazy;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class P2PErrorInterceptor implements Interceptor {

    public final Lazy<PaylibSettings> paylibInterfaceProvider;
    public final Gson gson;

    public P2PErrorInterceptor(final Lazy<PaylibSettings> paylibInterfaceProvider, final Gson gson) {
        this.paylibInterfaceProvider = paylibInterfaceProvider;
        this.gson = gson;
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {

        final PaylibSettings paylibSettings = paylibInterfaceProvider.get();
        Request request = chain.request();

        // Forward the cookie from paylib settings
        if (paylibSettings != null && paylibSettings.getLocale() != null)
        {
            final Request.Builder b = request.newBuilder();

            b.header("Cookie", paylibSettings.getLocale());
            request = b.build();
        }

        Response response;

        response = chain.proceed(request);

        if (!response.isSuccessful())
        {
            // The error body is read only on failure. Gson returns null for an empty body, and the
            // fallback below then builds an error from "?" and "P2P".
            final String stringBody = response.body().string();
            P2PServiceErrorBase cause = gson.fromJson(stringBody, P2PServiceErrorBase.class);
            if (cause == null)
            {
                cause = P2PServiceErrorBase.create("?", "P2P");
            }
            throw new P2PHttpException(cause);
        }

        return response;
    }
}
