/*
 * OkHttp interceptor that, when PaylibSettings is present, may replace the request URL with one
 * registered in the settings' header map. It also adds fixed media and channel headers, the
 * device's default WebView user agent, and an Authorization header built from the settings' user
 * token. With no settings the request is sent unchanged.
 */
package com.talnora.fpl.bnpp.paylib.data.service;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebSettings;

import com.google.gson.Gson;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.data.entities.CardProduct;
import com.talnora.fpl.bnpp.paylib.domain.model.OAuthTokenBase;

import java.io.IOException;
import java.util.Map;

import dagger.Lazy;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class PaylibRequestInterceptor implements Interceptor {

    public final Context context;
    public final Lazy<PaylibSettings> paylibInterfaceProvider;
    public final Gson gson;

    public PaylibRequestInterceptor(final Lazy<PaylibSettings> paylibInterfaceProvider, final Gson gson, final Context context) {
        this.paylibInterfaceProvider = paylibInterfaceProvider;
        this.context = context;
        this.gson = gson;
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {

        PaylibSettings paylibSettings = paylibInterfaceProvider.get();
        Request request = chain.request();
        final Request.Builder builder = request.newBuilder();

        if (paylibSettings != null) {
            // Starts as the original URL, so a request whose path matches no key keeps its
            // address.
            String url = request.url().toString();

            // check if a registered URL must be used for the request path
            Map<String, String> headers = paylibSettings.getHeaders();
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (Uri.parse(request.url().toString()).getEncodedPath()
                        .substring(1)
                        .equals(entry.getKey())) {
                    url = entry.getValue();
                    if (!url.startsWith("http")) {
                        url = String
                                .format(
                                        "%s%s",
                                        paylibSettings.getMerchantId(),
                                        entry.getValue());
                    }
                }
            }

            // Get card from settings (part or pro)
            boolean isPro =
                    paylibSettings.getPaymentType()
                            == PaylibSettings.PaymentType.PRO;
            CardProduct product;

            if (isPro) {
                product = CardProduct.PRO;
            } else {
                product = CardProduct.PART;
            }

            // Build the request
            builder.url(url)
                    .addHeader("media", "066")
                    .addHeader("channel", "007")
                    .header("User-Agent", WebSettings.getDefaultUserAgent(context));

            // When a token is present, it is sent as its type and value joined by one space, for
            // example Bearer abc.
            OAuthTokenBase token = paylibSettings.getUser();
            if (token != null) {
                builder.addHeader("Authorization",
                        token.tokenType() + " " + token.tokenValue());
            }
        }

        return chain.proceed(builder.build());
    }
}
