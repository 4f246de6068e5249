/*
 * Checks MPaiementInterceptor by running a real OkHttpClient whose last interceptor answers every
 * call with a canned response, so no network is used. The payment interceptor sits before that
 * stub and sees its answer. A body with a codeRetour of 0, or with no codeRetour, passes through
 * unchanged. A non-zero codeRetour becomes an MPaiementServiceException, and an HTTP error status
 * becomes an MPaiementHttpException.
 */
package com.talnora.fpl.bnpp.paylib.data.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.talnora.fpl.bnpp.paylib.data.exception.MPaiementHttpException;
import com.talnora.fpl.bnpp.paylib.domain.exception.MPaiementServiceException;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;

/** The payment service's answers: a non-zero return code or an HTTP error stops the call. */
public class MPaiementInterceptorTest {

    private static String call(int httpCode, String body) throws IOException {
        // Application interceptors run in the order they are added, so the stub placed after
        // MPaiementInterceptor ends the chain and its response travels back through the payment
        // interceptor.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new MPaiementInterceptor(() -> null))
                .addInterceptor(chain -> new Response.Builder()
                        .request(chain.request())
                        .protocol(Protocol.HTTP_1_1)
                        .code(httpCode)
                        .message("answer")
                        .body(ResponseBody.create(MediaType.get("application/json"), body))
                        .build())
                .build();
        // The service query parameter, controleVirement, is the name that the refusal exception
        // carries.
        Request request = new Request.Builder()
                .url("http://localhost/MPaiementPresentationWeb/EntryPointMPaiementServlet?cleOutil=IA_MPA&service=controleVirement")
                .build();
        // try-with-resources closes the response; an exception thrown by the interceptor comes out
        // of execute before any body is read.
        try (Response response = client.newCall(request).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void aZeroOrMissingReturnCodePassesTheBodyOn() throws IOException {
        assertEquals("{\"codeRetour\":0,\"data\":\"ok\"}", call(200, "{\"codeRetour\":0,\"data\":\"ok\"}"));
        assertEquals("{\"data\":\"ok\"}", call(200, "{\"data\":\"ok\"}"));
    }

    @Test
    public void aNonZeroReturnCodeIsARefusalOfTheNamedService() throws IOException {
        try {
            // A body with codeRetour 12 and a message: the exception keeps both, together with the
            // service named in the URL.
            call(200, "{\"codeRetour\":12,\"message\":\"Virement refus\u00e9\"}");
            fail();
        } catch (MPaiementServiceException e) {
            assertEquals(12, e.getCode());
            assertEquals("Virement refus\u00e9", e.getMessage());
            assertEquals("controleVirement", e.getService());
        }
    }

    @Test(expected = MPaiementHttpException.class)
    public void anHttpErrorIsReported() throws IOException {
        // A 503 status with an empty JSON object and no codeRetour, so the status alone triggers
        // the exception.
        call(503, "{}");
    }
}
