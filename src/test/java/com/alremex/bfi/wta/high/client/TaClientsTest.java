/*
 * Tests the TA clients and the shared Business lock against a MockWebServer. setUp starts the
 * server and builds one TaService whose base address is the server's /ta path; each client gets it
 * through setTaService. Replies are queued in the order the requests will be made. body parses a
 * recorded request's JSON, so tests check what was sent as well as what came back. The wrapper
 * holds the current identifier, which activation sets and deactivation clears, so tests seed it or
 * read it there.
 */
package com.alremex.bfi.wta.high.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.wta.protocol.common.ConfigurationData;
import com.alremex.bfi.wta.protocol.common.SdkActivationCallbackRequest;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.alremex.bfi.wta.protocol.common.SdkDataResponse;
import com.alremex.bfi.wta.protocol.common.SdkRequest;
import com.alremex.bfi.wta.protocol.network.ta.TaService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ta.android.business.Business;
import com.ta.android.business.exceptions.AlreadyInUseException;
import com.ta.android.monitoring.Monitor;
import com.ta.android.network.Network;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaClientsTest {

    private final MockWebServer server = new MockWebServer();
    private Context context;
    private Wrapper wrapper;
    private TaService taService;

    @Before
    public void setUp() throws Exception {
        server.start();
        context = RuntimeEnvironment.getApplication();
        wrapper = new Wrapper(context);
        // This base address has no trailing slash, yet requests still reach /ta/<action>, as the
        // activation test shows.
        taService = new TaService(new ConfigurationData("app", server.url("/ta").toString(), null, true, null));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static List<SdkRequest> requests(SdkRequest... requests) {
        return new ArrayList<>(Arrays.asList(requests));
    }

    private JsonObject body(RecordedRequest request) {
        return JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
    }

    @Test
    public void activationStoresTheIdentifierGivenByTheServer() throws Exception {
        Enrollment enrollment = new Enrollment(wrapper, context);
        enrollment.setTaService(taService);
        // The first reply answers initActivation with the identifier. The second answers activate
        // with the token list that the callback receives.
        server.enqueue(new MockResponse().setBody("{\"response\":{\"returnCode\":\"00\",\"seaId\":\"SEA-1\"}}"));
        server.enqueue(new MockResponse().setBody("{\"response\":{\"returnCode\":\"00\",\"seaUserDataReturnList\":"
                + "[{\"dataName\":\"jetonEnrolSEA\",\"data\":\"J1\"}]}}"));

        // Before any activation the wrapper has no identifier, so the status is NOT_REGISTERED.
        assertEquals("NOT_REGISTERED", enrollment.getStatusActivation().getSdkReturnLabel());
        SdkCommonResponse init = enrollment.initActivation(null);
        assertEquals("00", init.getSdkReturnCode());
        // Removes the "/ta/" prefix so that only the action name is compared.
        assertEquals("initEnrolmentAction", server.takeRequest().getPath().substring("/ta/".length()));

        final List<SdkDataResponse> received = new ArrayList<>();
        // The OTP and the callback go in one request list. Any error or timer callback fails the
        // test.
        SdkCommonResponse activation = enrollment.activate(requests(
                new SdkDataRequest("OTP", "123456"),
                new SdkActivationCallbackRequest("callback", new TAActivationCallback() {
                    public void onActivationError(SdkCommonResponse response) { fail(); }
                    public void onActivationSuccess(List<SdkDataResponse> list) { received.addAll(list); }
                    public void onActivationTimerReached() { fail(); }
                    public void onProgressUpdate(int progress) { }
                    public void onStatusUpdate(String status) { }
                })));
        assertEquals("OK", activation.getSdkReturnLabel());
        assertEquals("J1", received.get(0).getValue());
        // The identifier from initActivation's reply is now held by the wrapper, and the status
        // reads ALREADY_REGISTERED.
        assertEquals("SEA-1", wrapper.getCurrentIdentifier());
        assertEquals("ALREADY_REGISTERED", enrollment.getStatusActivation().getSdkReturnLabel());

        // This is the second request, the activation. The OTP is nested three objects deep,
        // alongside the stored seaId, as the first trusted data item.
        JsonObject otp = body(server.takeRequest()).getAsJsonObject("activationByTokenAndCodeRequestObject")
                .getAsJsonObject("otp").getAsJsonObject("userDataAction");
        assertEquals("SEA-1", otp.get("seaId").getAsString());
        assertEquals("123456", otp.getAsJsonArray("seaTrustedUserDataList").get(0).getAsJsonObject()
                .getAsJsonObject("seaTrustedData").get("data").getAsString());
    }

    @Test
    public void pendingTransactionsAreReadWithTheirMetaContexts() throws Exception {
        Authentication authentication = new Authentication(wrapper, context);
        authentication.setTaService(taService);
        // The identifier set here is sent as seaId; no activation is run in this test.
        wrapper.setCurrentIdentifier("SEA-2");
        server.enqueue(new MockResponse().setBody("{\"response\":{\"returnCode\":\"00\",\"seaTransactionList\":[{"
                + "\"transactionId\":\"T1\",\"transactionStatus\":\"PENDING\","
                + "\"seaMetaContextList\":[{\"key\":\"sea_templateId\",\"value\":\"DSP2_PAYMENT_INIT\"}]}]}}"));

        // The request's "type" value becomes the "type" field of getTransactionListAction.
        SdkCommonResponse response = authentication.getTransactions(requests(new SdkDataRequest("type", "PENDING")));

        assertEquals("00", response.getSdkReturnCode());
        assertEquals("T1", response.getSdkTransactionInfosList().get(0).getTransactionId());
        // Each transaction keeps its meta contexts, read from seaMetaContextList as key/value
        // pairs.
        assertEquals("DSP2_PAYMENT_INIT", response.getSdkTransactionInfosList().get(0).getSdkMetaContextList().get(0).getValue());
        JsonObject sent = body(server.takeRequest()).getAsJsonObject("getTransactionListAction");
        assertEquals("SEA-2", sent.get("seaId").getAsString());
        assertEquals("PENDING", sent.get("type").getAsString());
    }

    @Test
    public void refusedAndUnreachableServerGiveTheirCodes() throws Exception {
        Authentication authentication = new Authentication(wrapper, context);
        authentication.setTaService(taService);
        // The server's return code is mapped to an SDK label: SEA_P_AUT_03 gives
        // ERROR_INVALID_CONTEXT_DATA, and the returnLabel "bad" is not what comes back.
        server.enqueue(new MockResponse().setBody("{\"response\":{\"returnCode\":\"SEA_P_AUT_03\",\"returnLabel\":\"bad\"}}"));
        assertEquals("ERROR_INVALID_CONTEXT_DATA",
                authentication.accept(requests(new SdkDataRequest("contextId", "C1"))).getSdkReturnLabel());

        // An HTTP 500 gives code 91, which differs from the 99 that the next case gets for a reply
        // that parses.
        server.enqueue(new MockResponse().setResponseCode(500));
        assertEquals("91", authentication.refuse(requests(new SdkDataRequest("contextId", "C1"))).getSdkReturnCode());

        // "{}" has no response member, so the call gives technical error 99.
        server.enqueue(new MockResponse().setBody("{}"));
        SdkCommonResponse empty = authentication.getContexts(null);
        assertEquals("99", empty.getSdkReturnCode());
        assertEquals("ERROR_TECHNICAL", empty.getSdkReturnLabel());

        // Without setTaService the client still answers, with ERROR_TECHNICAL, and does not throw.
        Authentication unconfigured = new Authentication(wrapper, context);
        assertEquals("ERROR_TECHNICAL", unconfigured.getContexts(null).getSdkReturnLabel());
    }

    @Test
    public void headersSetThroughTheNetworkGoWithEveryRequest() throws Exception {
        Network network = new Network();
        network.setTaService(taService);
        // Configuration gets the same Network instance the headers are set on, so its requests
        // carry them.
        Configuration configuration = new Configuration(wrapper, context, network, new PinChange(wrapper, context));
        configuration.setTaService(taService);
        network.setHeaders(requests(new SdkDataRequest("X-Bank", "B1")));
        server.enqueue(new MockResponse().setBody("{\"response\":{\"returnCode\":\"00\"}}"));
        // Two replies, one for each notify call.
        server.enqueue(new MockResponse().setBody("{\"response\":{\"returnCode\":\"00\"}}"));

        // The "detail" item is sent as notifyAction.detail in the body.
        configuration.notify(requests(new SdkDataRequest("type", "UPDATE_PUSH_ID"), new SdkDataRequest("detail", "push-1")));
        RecordedRequest first = server.takeRequest();
        assertEquals("B1", first.getHeader("X-Bank"));
        assertEquals("push-1", body(first).getAsJsonObject("notifyAction").get("detail").getAsString());

        // removeHeaders clears the headers for later requests, so the second notify goes out
        // without X-Bank.
        network.removeHeaders();
        configuration.notify(requests(new SdkDataRequest("type", "UPDATE_PUSH_ID")));
        assertNull(server.takeRequest().getHeader("X-Bank"));
    }

    @Test
    public void deactivationOnTheDeviceOnlyForgetsTheIdentifierWithoutTheServer() {
        wrapper.setCurrentIdentifier("SEA-3");
        Configuration configuration = new Configuration(wrapper, context, new Network(), new PinChange(wrapper, context));

        // Deactivating with both flags set clears the identifier, and the zero request count shows
        // that nothing reached the server.
        assertEquals("00", configuration.deactivate(true, true).getSdkReturnCode());
        assertNull(wrapper.getCurrentIdentifier());
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void missingConfigurationFileIsReportedAsInvalid() {
        Configuration configuration = new Configuration(wrapper, context, new Network(), new PinChange(wrapper, context));

        // A properties file that cannot be found gives code 11 with ERROR_INVALID_CONFIG_FILE
        // rather than an exception.
        SdkCommonResponse response = configuration.checkSDK("absent.properties");

        assertEquals("11", response.getSdkReturnCode());
        assertEquals("ERROR_INVALID_CONFIG_FILE", response.getSdkReturnLabel());
    }

    @Test
    public void oneOperationAtATimeHoldsTheSdk() throws Exception {
        // Business is a shared instance, so it is released in finally; a failed assertion would
        // otherwise leave it taken for later tests.
        Business business = Business.getInstance();
        business.take(Monitor.Method.SET_HEADERS);
        try {
            // While SET_HEADERS holds it, checking another method throws with code 82 and the
            // holder's method name as the label.
            business.checkAvailability(Monitor.Method.DERIVE_KEY_VDK);
            fail();
        } catch (AlreadyInUseException e) {
            assertEquals("82", e.getCode().getCode());
            assertEquals("SET_HEADERS", e.getLabel());
        } finally {
            business.release(null);
        }
        // Taking and releasing again shows the earlier release freed it, and no detector was
        // triggered along the way.
        business.take(Monitor.Method.RESET_HEADERS);
        business.release(null);
        assertTrue(business.getFormattedTriggeredDetectorList().isEmpty());
    }
}
