/*
 * OkHttp interceptor that reports failures to the PaylibManager error callback but never turns a
 * response into an exception. When no callback is set it only forwards the request. Transport
 * failures are reported with a null response and rethrown, and non-2xx responses are reported and
 * returned. 2xx bodies are parsed as JSON and reported when codeRetour is non-zero. Reading
 * consumes the body, so every successful response that has a body is rebuilt from the saved string
 * before it is returned.
 */
package com.talnora.fpl.bnpp.paylib.data.service;

import java.io.IOException;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.talnora.fpl.bnpp.paylib.api.ErrorCallback;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.factory.DataExceptionFactory;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reports to the error callback when the call fails or the Bnpp response code is not 0
 */
public class ResultCodeInterceptor implements Interceptor {
    public final DataExceptionFactory errorReportFactory;

    public ResultCodeInterceptor(DataExceptionFactory errorReportFactory) {
        this.errorReportFactory = errorReportFactory;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request request = chain.request();

        ErrorCallback errorCallback = PaylibManager.getInstance().getErrorCallback();
        if (errorCallback == null) { // No callback registered: pass the request through
            return chain.proceed(request);
        }

        String serviceName = request.header("X-Paylib-ServiceName");

        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException ioE) {
            errorCallback.onError(errorReportFactory.create(request, null, serviceName));
            throw ioE;
        }

        if (response.isSuccessful()) {
            ResponseBody body = response.body();

            if (body != null) {
                String body_str = body.string(); // copy raw string, because cannot be read again
                MediaType mediaType = body.contentType();

                // A non-object body or malformed JSON is treated as an object without a return code.
                JsonElement parsed;
                try {
                    parsed = (new JsonParser()).parse(body_str);
                } catch (JsonParseException e) {
                    parsed = null;
                }
                JsonObject json = (parsed != null && parsed.isJsonObject()) ? parsed.getAsJsonObject() : new JsonObject();

                if (json.has("codeRetour")) {
                    JsonElement code = json.get("codeRetour");
                    // Example: a codeRetour of 0 leaves requestFailed false and nothing is
                    // reported. A codeRetour of 12 reports an error, yet the response still goes
                    // back to the caller.
                    boolean requestFailed = code.getAsInt() != 0;

                    if (requestFailed) {
                        errorCallback.onError(errorReportFactory.create(request, response, serviceName));
                    }
                }

                // The rebuilt body keeps the original media type, so downstream readers see the
                // same content the server sent.
                return response.newBuilder().body(ResponseBody.create(mediaType, body_str)).build();
            }
        } else {
            // Unlike in ErrorInterceptor, a non-2xx response here is only reported and is then
            // passed on unchanged.
            errorCallback.onError(errorReportFactory.create(request, response, serviceName));
        }

        return response;
    }

}
