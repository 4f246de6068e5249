/*
 * Connects the app's lifecycle to foreground tracking and to the FENRERO connection facade, which
 * it takes from FenreroFacadeFactory. onCreate starts foreground tracking, binds the listener and
 * initialises the FENRERO utility held by ConfigProvider. onTerminate disconnects and destroys the
 * facade, then unbinds the listener, so onCreate must run first because only it sets
 * listenerBinding. Foreground changes only post resume or pause events on CCIEventBus.
 */
package com.melretix.cci.mobile.module.transaction.application;

import android.app.Application;
import android.os.Handler;

import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.transaction.ConfigProvider;
import com.melretix.cci.mobile.module.transaction.Foreground;
import com.melretix.service.fenrero.facade.FenreroConnectionFacade;
import com.melretix.service.fenrero.factory.FenreroFacadeFactory;

/**
 * Process-wide manager tying the foreground listener and the FENRERO connection facade to the
 * application lifecycle.
 */
public class CCIApplicationManagerImpl implements CCIApplicationManager {

    public final String TAG = CCIApplicationManagerImpl.class.getName();
    /**
     * Shared by getInstance; it is set on the first call only.
     */
    public static CCIApplicationManagerImpl instance;
    public final Application application;
    public Foreground foreground;
    public Foreground.Binding listenerBinding;

    public FenreroConnectionFacade fenreroFacade = FenreroFacadeFactory.INSTANCE.getFenreroConnectionFacade();

    public CCIApplicationManagerImpl(Application application) {
        this.application = application;
    }

    /**
     * The application argument is used only when no instance exists yet; later calls return the
     * first instance and ignore their argument.
     */
    public static CCIApplicationManager getInstance(Application application) {
        if (null == instance) {
            instance = new CCIApplicationManagerImpl(application);
        }
        return instance;
    }

    @Override
    public void connect() {
        fenreroFacade.connect();
    }

    @Override
    public void disconnect() {
        // new Handler() binds to the calling thread's Looper, so that thread must have one; the
        // disconnect then runs 1000 ms later on that thread.
        Handler handler = new Handler();
        handler.postDelayed((Runnable) () -> fenreroFacade.disconnect(), 1000);
    }

    @
            Override
    public final void onCreate() {
        LogProvider.logger.i(TAG, " - onCreate");
        foreground = Foreground.init(application);
        listenerBinding = foreground.addListener(listener);
        ConfigProvider.getInstance().getFenreroUtility().init();
    }

    @Override
    public final void onTerminate() {
        // Unlike disconnect(), this disconnects at once and destroys the facade before unbinding
        // the listener.
        fenreroFacade.disconnect();
        fenreroFacade.destroy();
        listenerBinding.unbind();
        LogProvider.logger.i(TAG, " - onTerminate");
    }


    /**
     * Each callback only posts an event with a null payload; it does not call connect or
     * disconnect.
     */
    public final Foreground.Listener listener = new Foreground.Listener() {
        @Override
        public void onBecameForeground() {
            LogProvider.logger.i(TAG, "onBecameForeground()");
            CCIEventBus.post(new CCIEvent("app.event.resume", null));
            LogProvider.logger.i(TAG, "Connect : onBecameForeground()");
        }

        @Override
        public void onBecameBackground() {
            LogProvider.logger.i(TAG, "onBecameBackground()");
            CCIEventBus.post(new CCIEvent("app.event.pause", null));
            LogProvider.logger.i(TAG, "Disconnect : onBecameBackground()");
        }
    };
}
