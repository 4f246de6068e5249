/*
 * Tests the high-level Wrapper against a local MockWebServer that is started before each test and
 * shut down after it. checkSdk queues one success reply and configures the wrapper with an
 * application name and the server's /ta/ address, which later calls build their paths on. Queued
 * replies answer requests in order, and takeRequest returns the requests in that same order. The
 * tests cover headers from setHeaders and resetHeaders, refusal while another thread holds the
 * wrapper's lock, and key derivation with no activation.
 */
package com.alremex.bfi.wta.high;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.alremex.bfi.wta.protocol.common.SdkRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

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
public class WrapperTest {

    private final MockWebServer server = new MockWebServer();
    private Wrapper wrapper;

    @Before
    public void setUp() throws Exception {
        server.start();
        wrapper = new Wrapper(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static List<SdkRequest> requests(SdkRequest... requests) {
        return new ArrayList<>(Arrays.asList(requests));
    }

    private SdkCommonResponse checkSdk() {
        server.enqueue(new MockResponse().setBody("{\"response\":{\"returnCode\":\"00\"}}"));
        // The server address ends with a slash, and action names are appended to it, giving paths
        // such as /ta/checkVersionAction.
        return wrapper.checkSDK(requests(new SdkDataRequest("appName", "app"),
                new SdkDataRequest("serverAddress", server.url("/ta/").toString())));
    }

    @Test
    public void checkedSdkReachesTheServerWithTheHeadersOfTheApplication() throws Exception {
        assertEquals("00", checkSdk().getSdkReturnCode());
        assertEquals("/ta/checkVersionAction", server.takeRequest().getPath());

        // setHeaders answers OK and queues no reply; the header it sets then goes with
        // getProfiles' request.
        assertEquals("OK", wrapper.setHeaders(requests(new SdkDataRequest("X-Bank", "B1"))).getSdkReturnLabel());
        server.enqueue(new MockResponse().setBody("{\"response\":{\"returnCode\":\"00\",\"seaProfilList\":"
                + "[{\"seaId\":\"SEA-9\",\"profilName\":\"main\"}]}}"));
        SdkCommonResponse profiles = wrapper.getProfiles();
        assertEquals("main", profiles.getSdkProfileList().get(0).getProfileName());
        RecordedRequest withHeader = server.takeRequest();
        assertEquals("/ta/getProfilListAction", withHeader.getPath());
        assertEquals("B1", withHeader.getHeader("X-Bank"));

        // After resetHeaders, the next request (notify here) carries no X-Bank header.
        wrapper.resetHeaders();
        server.enqueue(new MockResponse().setBody("{\"response\":{\"returnCode\":\"00\"}}"));
        wrapper.notify(requests(new SdkDataRequest("type", "UPDATE_PUSH_ID")));
        assertNull(server.takeRequest().getHeader("X-Bank"));
    }

    @Test
    public void callWhileAnotherOperationRunsIsTurnedAwayWithItsName() throws Exception {
        checkSdk();
        final CountDownLatch held = new CountDownLatch(1);
        final CountDownLatch done = new CountDownLatch(1);
        // The other thread holds the wrapper's lock until done is counted down. held makes the
        // test wait until the lock is really taken before it calls.
        Thread other = new Thread(() -> {
            wrapper.lock.lock();
            held.countDown();
            try {
                done.await();
            } catch (InterruptedException ignored) {
            } finally {
                wrapper.lock.unlock();
            }
        });
        other.start();
        held.await();

        // initActivation is turned away with code 82. Its label is CHECK_SDK, the operation
        // checkSdk ran earlier, not the one being called.
        SdkCommonResponse refused = wrapper.initActivation();

        assertEquals("82", refused.getSdkReturnCode());
        assertEquals("CHECK_SDK", refused.getSdkReturnLabel());
        // Releases the other thread and joins it, so the lock is free before tearDown.
        done.countDown();
        other.join();
    }

    @Test
    public void keyDerivationBeforeActivationIsATechnicalError() {
        // No activation has happened on this wrapper, so derivation answers 99 with no storage
        // data and does not throw.
        SdkCommonResponse response = wrapper.deriveKeyVDK(new byte[] {1, 2, 3});

        assertEquals("99", response.getSdkReturnCode());
        assertNull(response.getStorageData());
    }
}
