/*
 * Drives the static TrackingManager in dry-run mode from outside any activity and checks what
 * reaches its listener, event queue and personalization handlers. Each test starts a session
 * through start, which sets the recording listener first. tearDown stops the session and clears
 * the listener so static state does not carry into the next test. Some results come from other
 * threads or from posted main-looper work, so tests idle the main looper or poll with waitFor
 * before asserting. The screen tests use a small activity whose button counts its own clicks.
 */
package com.ixmefen.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixmefen.android.automatic.AutomaticTracker;
import com.ixmefen.android.dependencies.FormInputType;
import com.ixmefen.android.events.LoadDocumentEvent;
import com.ixmefen.android.events.SelectEvent;
import com.ixmefen.android.events.TouchEvent;

import com.ixmefen.android.dependencies.ElementSelector;
import com.ixmefen.android.dependencies.UpdateMode;
import com.ixmefen.android.personalization.ContentAction;
import com.ixmefen.android.personalization.PersonalizationItem;
import com.ixmefen.android.personalization.PersonalizationParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class TrackingManagerTest {

    /**
     * Records the session URLs, payloads and errors the tracker reports. Copy-on-write lists let
     * callbacks add entries while the test reads them.
     */
    static class RecordingListener extends SessionListener {
        final List<String> sessionUrls = new CopyOnWriteArrayList<>();
        final List<String> payloads = new CopyOnWriteArrayList<>();
        final List<Throwable> errors = new CopyOnWriteArrayList<>();

        @Override
        public void onSessionStarted(String url) {
            sessionUrls.add(url);
        }

        @Override
        public void onPayload(String payload) {
            payloads.add(payload);
        }

        @Override
        public void onThrowable(Throwable t) {
            errors.add(t);
        }
    }

    private final RecordingListener listener = new RecordingListener();

    private void start(String csaName) {
        Context context = RuntimeEnvironment.getApplication();
        // The listener is set before startWithoutActivity so that errors raised during start, such
        // as a duplicate name, are caught.
        TrackingManager.setEventListener(listener);
        TrackingManager.startWithoutActivity(ConsentBasis.MARKETING, DispatchMode.REAL_TIME, RunMode.DRY_RUN, csaName,
                "https://csa.example/", context, false, false, "1.0");
    }

    /**
     * Polls up to 100 times with 50 ms pauses, about five seconds, and returns quietly on timeout;
     * the assertions that follow report the failure.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
    }

    @After
    public void tearDown() {
        // stop(true) runs after every test, ending the primary session before the next start.
        TrackingManager.stop(true);
        TrackingManager.setEventListener(null);
    }

    @Test
    public void aRecordedScreenIsSentAfterTheConfigRequestToTheSiteUrl() throws Exception {
        // The network-state permission is granted before start. The connectivity broadcast sent
        // after recording is delivered when the main looper is idled.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        start("csa");
        EventTracker tracker = (EventTracker) TrackingManager.getPrimarySession();
        TrackingManager.getDataApi().recordMessage("Accounts");
        // The queue runs once the network is reported up.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // Waiting ends once a payload has been reported and no LoadDocumentEvent is left in the
        // queue.
        waitFor(() -> !listener.payloads.isEmpty()
                && tracker.getEventDispatcher().events.stream().noneMatch(e -> e instanceof LoadDocumentEvent));
        assertFalse(listener.sessionUrls.isEmpty());
        // The config request starts with the site URL, then the tracker's four-digit key.
        assertTrue(listener.sessionUrls.get(0),
                listener.sessionUrls.get(0).startsWith("https://csa.example/" + tracker.getCsaUrl() + "/v4/appConfigRequest.xml"));
        assertFalse(listener.payloads.isEmpty());
        assertTrue(tracker.getEventDispatcher().getSession().isValid());
        assertFalse(tracker.getEventDispatcher().events.stream().anyMatch(e -> e instanceof LoadDocumentEvent));
    }

    @Test
    public void aSecondStartUnderTheSameNameIsReportedAndKeepsTheFirstSession() {
        start("csa");
        TrackerHost first = TrackingManager.getPrimarySession();
        start("csa");

        // The second start with the same name neither replaces the first session nor throws. The
        // first session stays primary, and exactly one IllegalArgumentException goes to the
        // listener.
        assertSame(first, TrackingManager.getPrimarySession());
        assertEquals(1, listener.errors.size());
        assertTrue(listener.errors.get(0) instanceof IllegalArgumentException);
    }

    @Test
    public void contentOfTheConfigurationReachesTheHandlerOfItsPlacement() throws Exception {
        start("csa");
        EventTracker tracker = (EventTracker) TrackingManager.getPrimarySession();
        // A one-element array is the mutable holder the anonymous handler can write to.
        final ContentAction[] received = new ContentAction[1];
        PersonalizationParams handler = new PersonalizationParams() {
            @Override
            public void onContentAction(ContentAction contentAction) {
                received[0] = contentAction;
            }
        };
        // The handler is registered for the interaction point banner.
        TrackingManager.getDataApi().recordEventWithPersonalization("offers", handler, true, "Home", "HomeActivity", "",
                new PersonalizationItem(UpdateMode.REPLACE, ElementSelector.ID, "banner", false, "banner", ""));

        // Of the two content actions, only the banner one matches; had the other reached this
        // handler last, the holder would show it. Delivery is posted to the main looper, hence the
        // idle before asserting.
        tracker.getEventDispatcher().processConfiguration(
                "{\"actions\":[{\"type\":\"content\",\"interactionPoint\":\"banner\",\"content\":\"Save 5%\"},"
                        + "{\"type\":\"content\",\"interactionPoint\":\"other\",\"content\":\"x\"}]}");
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(received[0]);
        assertEquals("banner", received[0].getInteractionPoint());
        assertEquals("Save 5%", received[0].getContent());
    }

    @Test
    public void aDueCallbackOfTheConfigurationAsksForContentAgain() throws Exception {
        start("csa");
        EventQueue queue = ((EventTracker) TrackingManager.getPrimarySession()).getEventDispatcher();

        // Two callback actions: one is due at once with delay 0, the other after 60000 ms.
        queue.processConfiguration("{\"actions\":[{\"type\":\"callback\",\"delay\":60000},{\"type\":\"callback\",\"delay\":0}]}");

        // Two milliseconds make sure the zero-delay callback is past due.
        Thread.sleep(2);
        // The due callback is taken out, by the queue's own loop or by this call; the later one stays scheduled.
        queue.isPersonalizationDue();
        assertEquals(1, queue.callbackStore.callbacks.size());
        // The remaining delay is that of the 60000 ms callback less the few milliseconds already
        // spent, so it is well above 50000.
        assertTrue(queue.getPersonalizationDelay() > 50000);
    }

    @Test(expected = IllegalStateException.class)
    public void aDryRunCommunicatorSendsNothing() throws Exception {
        // In DRY_RUN, sendEventViaLibrary throws IllegalStateException, which is the expected
        // outcome.
        new Communicator(RunMode.DRY_RUN).sendEventViaLibrary("https://csa.example", "0001", 1L, "z=1");
    }

    /**
     * A minimal screen with one button in a LinearLayout whose listener counts clicks, so a test
     * can tell the app's own click handling still runs while tracking is on.
     */
    public static class ScreenWithButton extends Activity {
        int clicks;
        Button button;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout layout = new LinearLayout(this);
            button = new Button(this);
            button.setText("Transfer");
            button.setOnClickListener(v -> clicks++);
            layout.addView(button);
            setContentView(layout);
        }
    }

    @Test
    public void aClickOnAScannedScreenIsRecordedAndStillReachesTheApp() {
        start("csa");
        AutomaticTracker.start(RuntimeEnvironment.getApplication());
        // setup() creates, starts, resumes and shows the activity, which lets the automatic
        // tracker scan it.
        ScreenWithButton screen = Robolectric.buildActivity(ScreenWithButton.class).setup().get();
        EventQueue queue = ((EventTracker) TrackingManager.getPrimarySession()).getEventDispatcher();
        // The count is taken after setup so that only events caused by the click are measured.
        int before = queue.events.size();

        screen.button.performClick();

        assertEquals(1, screen.clicks);
        assertEquals(before + 1, queue.events.size());
        assertTrue(queue.events.lastElement() instanceof TouchEvent);
        // Exactly one TouchEvent is appended, and its target is a button.
        assertEquals(FormInputType.BUTTON, ((TouchEvent) queue.events.lastElement()).target);
    }

    @Test
    public void aButtonAddedToAScannedScreenAndRemovedAgainIsNoLongerRecorded() {
        start("csa");
        AutomaticTracker.start(RuntimeEnvironment.getApplication());
        ScreenWithButton screen = Robolectric.buildActivity(ScreenWithButton.class).setup().get();
        EventQueue queue = ((EventTracker) TrackingManager.getPrimarySession()).getEventDispatcher();
        LinearLayout layout = (LinearLayout) screen.button.getParent();
        // The button is added and removed after the screen was scanned, and the count is taken
        // after both steps.
        Button added = new Button(screen);
        added.setOnClickListener(v -> screen.clicks++);
        layout.addView(added);
        layout.removeView(added);
        int before = queue.events.size();

        added.performClick();

        // The app's listener still ran, but no event was queued for a view that is no longer on
        // the screen.
        assertEquals(1, screen.clicks);
        assertEquals(before, queue.events.size());
    }

    @Test
    public void aChildOnTheScreenBeforeItsScanThatIsRemovedStillReachesTheAppsHierarchyListener() {
        start("csa");
        AutomaticTracker.start(RuntimeEnvironment.getApplication());
        // Only create() runs here, so the app's hierarchy listener is set on the layout before the
        // screen is started and scanned.
        ActivityController<ScreenWithButton> controller = Robolectric.buildActivity(ScreenWithButton.class).create();
        ScreenWithButton screen = controller.get();
        LinearLayout layout = (LinearLayout) screen.button.getParent();
        List<View> removed = new CopyOnWriteArrayList<>();
        layout.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                removed.add(child);
            }
        });
        // Starting the screen scans it, which wraps the app's listener.
        controller.start().resume().visible();

        // Removing the original button must reach the app's listener once, with that same view.
        layout.removeView(screen.button);

        assertEquals(1, removed.size());
        assertSame(screen.button, removed.get(0));
    }

    @Test
    public void theChosenOptionOfASelectionIsMaskedWhenTheSessionMasksText() {
        // A selection with one option whose text is a person's name, triggered automatically.
        SelectEvent event = new SelectEvent(1L, "payee", "Payee", "transfer", "payeeSpinner",
                new SelectOption[]{new SelectOption("Jane Smith", 0)}, null, null, TriggerType.AUTOMATIC);

        // Flags without 0x10 mask entered text.
        String payload = event.buildPayload(2048L);

        // The option's text must not appear anywhere in the payload.
        assertFalse(payload, payload.contains("Jane"));
    }
}
