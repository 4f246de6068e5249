/*
 * OkHttp interceptor that reports failed calls to the error callback held by the PaylibManager
 * singleton and turns them into exceptions. When no callback is registered it only forwards the
 * request. A transport failure is reported and rethrown. Any non-2xx status other than 400 is
 * reported and thrown as BnppHttpException. A 400 body is parsed as an AccountEntry, and a parsed
 * entry is reported and thrown as BnppServiceException. Successful responses pass through
 * untouched.
 */
package com.talnora.fpl.bnpp.paylib.data.service;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talnora.fpl.bnpp.paylib.api.ErrorCallback;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.data.entities.AccountEntry;
import com.talnora.fpl.bnpp.paylib.data.exception.BnppHttpException;
import com.talnora.fpl.bnpp.paylib.domain.exception.BnppServiceException;
import com.talnora.fpl.bnpp.paylib.domain.exception.ServiceError;
import com.talnora.fpl.bnpp.paylib.factory.DataExceptionFactory;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ErrorInterceptor implements Interceptor {
    public final DataExceptionFactory errorReportFactory;
    public final Gson gson;

    public ErrorInterceptor(DataExceptionFactory errorReportFactory, Gson gson) {
        this.errorReportFactory = errorReportFactory;
        this.gson = gson;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request request = chain.request();

        ErrorCallback errorCallback = PaylibManager.getInstance().getErrorCallback();
        if (errorCallback == null) { // No callback registered: pass the request through
            return chain.proceed(request);
        }

        // Every report and exception is tagged with the service name from this header, and OkHttp
        // returns null when the header is absent.
        String serviceName = request.header("X-Paylib-ServiceName");

        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException ioE) {
            // A transport failure has no response, so the report is built with null and the
            // original IOException is then rethrown.
            errorCallback.onError(errorReportFactory.create(request, null, serviceName));
            throw ioE;
        }

        // isSuccessful is true for codes 200 to 299, and those responses skip this block and are
        // returned as they are.
        if (!response.isSuccessful()) {
            // Any failure other than 400 is thrown as BnppHttpException
            if (response.code() != HttpURLConnection.HTTP_BAD_REQUEST) {
                errorCallback.onError(errorReportFactory.create(request, response, serviceName));
                throw new BnppHttpException(response, serviceName);
            }

            ResponseBody body = response.body();

            if (body != null) {
                String body_str = body.string(); // copy raw string, because cannot be read again

                // Try to parse error from raw body
                try {
                    // The 400 body is read as an AccountEntry. Any non-null result, whatever its
                    // fields hold, is reported and becomes a BnppServiceException carrying its
                    // response code, its message and the service name.
                    AccountEntry accountEntry = gson.fromJson(body_str, AccountEntry.class);
                    if (accountEntry != null) {
                        errorCallback.onError(errorReportFactory.create(request, response, serviceName));
                        throw new BnppServiceException(ServiceError.createWithCode(accountEntry.getResponseCode(),
                            accountEntry.getResponseMessage(), serviceName));
                    }
                } catch (JsonSyntaxException e) {
                    throw e;
                }
                // Reached only when Gson returned null, for example for an empty body. The
                // consumed body is replaced with one built from the saved string and the original
                // content type.
                response = response.newBuilder()
                    .body(ResponseBody.create(body.contentType(), body_str))
                    .build();

            }
        }

        // A 400 reaching this point carries a rebuilt body, so callers can still read it.
        return response;
    }
}
