package com.melretix.cci.tx.ui.utils;

import com.brataza.cci.tx.service.logger.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Process-wide singleton wrapping one bus instance; every caller shares the same subscribers and
 * sticky events.
 */
public class CCIEventBus {

    public static final String TAG = "CCIEventBus";

    /**
     * Raw EventBus instance
     */
    public final EventBus eventBus;

    /**
     * Get CCIEventBus instance
     */
    public static CCIEventBus getInstance() {
    	return LOADER.BUS;
    }

    /**
     * Returns the internal event bus.
     */
    public EventBus getEventBus() {
    	return eventBus;
    }

    /**
     * Posts the given event to the event bus.
     */
    public void post(Object pEvent) {
        eventBus.post(pEvent);
    }

    /**
     * Posts the given event to the event bus as a sticky event.
     */
    public void postSticky(Object pEvent) {
        eventBus.postSticky(pEvent);
    }

    /**
     * Registers the given subscriber to receive events.
     */
    public void register(Object pSubscriber) {
        try {
            // Registration failures are logged and swallowed, so a subscriber without handler
            // methods does not crash the caller.
            eventBus.register(pSubscriber);
        } catch (EventBusException e) {
            Logger.e(TAG, "Error on registering eventbus", e);
        } 
        
    }

    /**
     * Registers the given subscriber to receive events, including sticky ones.
     */
    public void registerSticky(Object pSubscriber) {
        // Unlike register, failures here are not caught and reach the caller. Sticky events are
        // delivered on registering to the subscriber's sticky handlers.
        eventBus.register(pSubscriber);
    }


    /**
     * Removes the given sticky event.
     */
    public void removeStickyEvent(Object pEvent) {
        eventBus.removeStickyEvent(pEvent);
    }

    /**
     * Unregisters the given subscriber.
     */
    public void unregister(Object pSubscriber) {
    	// Any exception is swallowed, so unregistering twice or unregistering an unknown
    	// subscriber is harmless to the caller.
    	try {
    		eventBus.unregister(pSubscriber);
		} catch (Exception e) {
			 Logger.e(TAG, "Error on un registering eventbus", e);
		}

    }

    private CCIEventBus() {
        super();
        eventBus = new EventBus();
    }

    /**
     * Holder class: the bus is built on first access to LOADER, and class initialisation makes
     * that creation happen only once.
     */
    public static final class LOADER {
        public static final CCIEventBus BUS = new CCIEventBus();
    }
}
