/*
 * Drives EnrolmentControllerImpl against MockWebServer through a Network whose service base URL is
 * the server's root. initEnrolment must post exactly the wanted factors as JSON and parse the id
 * and challenge list from the reply. A 503 on ping must then raise NetworkException with the
 * status in its message. The server answers in enqueue order, so each response is queued just
 * before the call that takes it.
 */
package com.ta.android.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.alremex.bfi.wta.protocol.common.ConfigurationData;
import com.alremex.bfi.wta.protocol.network.ta.TaService;
import com.ta.android.business.Business;
import com.ta.android.controller.network.EnrolmentController;
import com.ta.android.controller.network.impl.EnrolmentControllerImpl;
import com.ta.android.exception.NetworkException;
import com.ta.android.network.Network;
import com.ta.android.protocol.enums.AuthenticationFactorType;
import com.ta.android.protocol.response.SeaTokenInitResponse;

import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;

public class EnrolmentControllerTest {

    @Test
    public void seatokenEnrolmentStartsWithTheWantedFactorsAndFailsOnHttpErrors() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        try {
            Network network = new Network();
            network.setTaService(new TaService(new ConfigurationData("app", server.url("/").toString(), null, true, null)));
            EnrolmentController controller = new EnrolmentControllerImpl();
            controller.setConfiguration(Business.getInstance(), network);
            server.enqueue(new MockResponse().setBody("{\"return_code\":\"00\",\"seatoken_id\":7,"
                    + "\"authentication_factor_authentication_challenge_list\":[{\"type\":\"PIN\"}]}"));

            SeaTokenInitResponse response = controller.initEnrolment(Collections.singletonList(AuthenticationFactorType.PIN));

            assertEquals(Integer.valueOf(7), response.getSeaTokenId());
            assertEquals(AuthenticationFactorType.PIN,
                    response.getAuthenticationFactorAuthenticationChallengeList().get(0).getType());
            // takeRequest returns the enrolment call, the first one recorded; the body is compared
            // whole, so any extra field fails.
            assertEquals("{\"wanted_authentication_factors\":[\"PIN\"]}", server.takeRequest().getBody().readUtf8());

            server.enqueue(new MockResponse().setResponseCode(503));
            try {
                controller.ping();
                // Reached only if ping returns normally.
                fail();
            } catch (NetworkException expected) {
                assertEquals("HTTP 503", expected.getMessage());
            }
        } finally {
            // Shuts down even when an assert fails.
            server.shutdown();
        }
    }
}
