/*
 * OkHttp interceptor that sets a Cookie header from PaylibSettings and sends the request. It then
 * turns three kinds of failure into exceptions tagged with the request's service query parameter:
 * transport errors, non-2xx responses and a non-zero codeRetour in the JSON body. The body can
 * only be read once, so it is consumed for inspection and then rebuilt so later stages can still
 * read it.
 */
package com.talnora.fpl.bnpp.paylib.data.service;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.data.exception.MPaiementHttpException;
import com.talnora.fpl.bnpp.paylib.data.exception.MPaiementIOException;
import com.talnora.fpl.bnpp.paylib.domain.exception.MPaiementServiceException;

import java.io.IOException;

import dagger.Lazy;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class MPaiementInterceptor implements Interceptor {

    /**
     * Resolved inside each intercept call rather than at construction; a null result skips the
     * cookie step.
     */
    public final Lazy<PaylibSettings> paylibInterfaceProvider;

    public MPaiementInterceptor(final Lazy<PaylibSettings> paylibInterfaceProvider) {
        this.paylibInterfaceProvider = paylibInterfaceProvider;
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {

        final PaylibSettings paylibSettings = paylibInterfaceProvider.get();
        Request request = chain.request();
        // Null when the URL has no service parameter, and passed as it is to every exception
        // below.
        final String service = request.url().queryParameter("service");

        // Forward the cookie from paylib settings
        if (paylibSettings != null && paylibSettings.getLocale() != null)
        {
            final Request.Builder b = request.newBuilder();

            b.header("Cookie", paylibSettings.getLocale());
            request = b.build();
        }

        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e){
            // Wraps network failures so callers can see which service failed.
            throw new MPaiementIOException(service, e);
        }

        ResponseBody body = response.body();
        MediaType mediaType = body.contentType();
        // Reading the string consumes the body, so its media type is kept first to rebuild it at
        // the end.
        final String stringBody = body.string();

        if (!response.isSuccessful())
        {
            throw new MPaiementHttpException(response, service);
        }

        /* Decode body response and extract error code */
        JsonObject responseBody = new JsonParser().parse(stringBody).getAsJsonObject();

        // A call can only fail here if codeRetour is present. {"codeRetour":3,"message":"x"}
        // throws with code 3 and "x". {"codeRetour":0}, or a body without codeRetour, passes. A
        // missing message becomes an empty string. A body that is not a JSON object makes
        // getAsJsonObject throw above.
        if (responseBody.has("codeRetour"))
        {
            int code = responseBody.get("codeRetour").getAsInt();
            String message = "";
            if (responseBody.has("message"))
            {
                message = responseBody.get("message").getAsString();
            }

            if (code != 0)
            {
                throw new MPaiementServiceException(code, message, service);
            }
        }

        // The original body was consumed, so a new one is built from the saved string and media
        // type.
        return response.newBuilder().body(ResponseBody.create(mediaType, stringBody)).build();
    }
}
