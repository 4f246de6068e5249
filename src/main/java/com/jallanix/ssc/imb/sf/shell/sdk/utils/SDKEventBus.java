package com.jallanix.ssc.imb.sf.shell.sdk.utils;

import android.os.Bundle;

import com.jallanix.ssc.imb.sf.shell.sdk.hook.HookFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.hook.IEventParameterCacheHook;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.ManagerFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ConfigurationModel;
import com.jallanix.ssc.imb.sf.shell.sdk.models.GenericEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 
 * <h1>SDKEventBus</h1>
 * 
 * The event system works on the publish/subscribe principle. So we have publishers and subscribers.
 * The publishers simply post an event into the event bus and do not know who the subscribers are. 
 * In a similar way, the subscribers registers themselves with the event bus and receive the events. 
 * They do not know who are the publishers. 
 *
 */
public final class SDKEventBus {
    public static final String TAG = "SDKEventBus";

    /**
     * register specified subscriber to the event bus
     * 
     * @param subscriber
     *            the given subscriber
     */
    public static void register(Object subscriber) {
        BLog.d(TAG, "Registering the Subscriber: " + subscriber);
        EventBus eventBus = getDefault();
        // The subscriber is registered with the bus's own f_3 value and a false flag, as every
        // call here passes them.
        eventBus.register(subscriber);
    }

    /**
     * unregister the specified subscriber
     * 
     * @param subscriber
     *            the given subscriber
     */
    public static void unregister(Object subscriber) {
        BLog.d(TAG, "Unregistering the subscriber: " + subscriber);
        getDefault().unregister(subscriber);
    }

    /**
     * Post the given event into the Event bus. The event is non sticky
     * 
     * @param event
     *            the event
     */
    public static void post(GenericEvent event) {
        // A plain post only reaches the parameter cache when the configuration caches every event.
        post(event, false);
    }
    
    /**
     * Query the given event with the parameter it posted to the event bus
     * 
     * @param eventName the name of event
     * @return Bundle used to hold the parameter of the event 
     */
    public static Bundle query(String eventName) {
        BLog.d(TAG, "Querying the event by name: " + eventName);
        // Stays null when no cache hook is installed or the event was never stored.
        Bundle params = null;
        IEventParameterCacheHook eventParameterCacheHook = HookFactory.getInstance().getEventParameterCacheHook();
        if (eventParameterCacheHook != null) {
            params = eventParameterCacheHook.query(eventName);
        }
        return params;
    }
    
    /**
     * Post the given event with the parameter into the Event bus. 
     * 
     * @param event
     *            the event
     * @param storeSticky
     *            boolean if it should be stored
     */
    public static void post(GenericEvent event, boolean storeSticky) {
        BLog.d(TAG, "Posting the event name: " + (event != null ? event.getEventName() : "null"));
        Utils.recordTimeForAction(9);
        // Subscribers are notified before any caching, so a failing cache store cannot block
        // delivery.
        getDefault().post(event);
        IEventParameterCacheHook eventParameterCacheHook = HookFactory.getInstance().getEventParameterCacheHook();
        ConfigurationModel.EventParameterCacheState eventParameterCacheState = ManagerFactory.getInstance()
                .getConfigurationManager()
                .getEventParameterCacheState();
        // ENABLED_ALL caches every posted event, while ENABLED_EXPLICITLY caches only those posted
        // with storeSticky true.
        boolean storeAll = eventParameterCacheState == ConfigurationModel.EventParameterCacheState.ENABLED_ALL;
        boolean storeSelectiveSticky = eventParameterCacheState == ConfigurationModel.EventParameterCacheState.ENABLED_EXPLICITLY
                && storeSticky;
        // A null event is still handed to the bus above but is never cached.
        if (event != null && eventParameterCacheHook != null && (storeAll || storeSelectiveSticky)) {
            Bundle data = event.getBundle(); // get bundle
            if (data != null && data.containsKey("__secureBridgeId")) { // clone bundle if contains parameter of Secure Bridge
                // The copy keeps the caller's bundle unchanged, since the bus subscribers may
                // still hold and read it.
                Bundle newData = new Bundle();
                newData.putAll(data);
                // remove the secure bridge parameter
                newData.remove("__secureBridgeId");
                data = newData;
            }
            // Storing under the event name means a later post with the same name may replace the
            // earlier parameters.
            eventParameterCacheHook.store(event.getEventName(), data);
        }
    }

    /**
     * clear event parameter storage
     */
    public static void clearStorage() {
        IEventParameterCacheHook eventParameterCacheHook = HookFactory.getInstance().getEventParameterCacheHook();
        if (eventParameterCacheHook != null) {
            eventParameterCacheHook.clearStorage();
        }
    }
    
    /**
     * Returns the default event bus instance.
     */
    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
