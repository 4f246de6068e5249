package platform.core.kyc.presentation;

import platform.core.services.events.EventDispatcher;

/**
 * Stand-in for platform.core.kyc.presentation.SecondaryEventHandler (outside library, not served); only what DashboardFragment calls.
 */
public class SecondaryEventHandler {
    public final SecondaryListener listener;
    public final EventDispatcher eventDispatcher;

    public SecondaryEventHandler(SecondaryListener listener, EventDispatcher eventDispatcher) {
        this.listener = listener;
        this.eventDispatcher = eventDispatcher;
    }
}
