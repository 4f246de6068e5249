/*
 * Sends requests through HttpConnector to a MockWebServer and checks what the caller gets back. A
 * successful answer returns the raw body bytes, an error status throws an HttpException holding
 * the status and the parsed JSON error, and a dropped connection throws an IOException. Each test
 * builds a fresh connector on the server's base URL and queues the answers before the call.
 */
package com.brataza.cci.mobile.module.transaction.connector.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.brataza.cci.mobile.module.transaction.request.HttpRequest;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The transaction layer's requests to the bank's server: the answer's body, or its error. */
@RunWith(RobolectricTestRunner.class)
public class HttpConnectorTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private HttpConnector connector() {
        String root = server.url("/").toString();
        return new HttpConnector(root.substring(0, root.length() - 1), null);
    }

    @Test
    public void theAnswersBodyComesBackForTheRequestWithItsArguments() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"accounts\":[]}"));

        // The final map argument becomes the query string: {lang=fr} turns the path into
        // "/accountList/get?lang=fr", as the recorded request shows.
        byte[] body = connector().process(new HttpRequest("GET", "/accountList/get", null, null, 5000,
                Collections.singletonMap("lang", "fr")));

        // process returns the body bytes unchanged. They are decoded as UTF-8 here only to compare
        // them with the JSON that was sent.
        assertEquals("{\"accounts\":[]}", new String(body, StandardCharsets.UTF_8));
        RecordedRequest request = server.takeRequest();
        assertEquals("/accountList/get?lang=fr", request.getPath());
    }

    @Test
    public void anErrorAnswerComesBackAsAnHttpExceptionWithTheServersMessage() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"code\":\"E1\",\"message\":\"Service closed\"}"));

        try {
            connector().process(new HttpRequest("GET", "/orderDetailList/get", null, null, 5000, null));
            fail("an HttpException was expected");
        } catch (HttpException e) {
            // The HTTP status is kept as the exception's error code, and the body's "message"
            // field is parsed into getJsonErrorResponse().
            assertEquals(500, e.getErrorCode());
            assertEquals("Service closed", e.getJsonErrorResponse().message);
        }
    }

    @Test
    public void aDroppedConnectionComesBackAsAnErrorNotAsAnEmptyAnswer() throws Exception {
        // Two disconnecting answers are queued, so a second attempt at the same request also meets
        // a dropped connection.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));

        try {
            byte[] body = connector().process(new HttpRequest("GET", "/accountList/get", null, null, 5000, null));
            // Fails if process returns normally, whether with null or with some bytes, so the
            // message shows which of the two happened.
            fail("an error was expected, got " + (body == null ? "null" : body.length + " bytes"));
        } catch (java.io.IOException expected) {
            // the failure reaches the caller
        }
    }
}
