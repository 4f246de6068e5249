/*
 * Abstract fragment base that subscribes itself to SDKEventBus while visible and gives subclasses
 * access to the shared managers held by the ManagerFactory singleton. Registration state lives in
 * isAlreadyRegistered, so register and unregister only act on a real state change. onResume
 * registers, onStop unregisters unless alwaysListen is set, and onDestroy always unregisters.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.vmcs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.jallanix.ssc.imb.sf.shell.sdk.manager.ManagerFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.configuration.IConfigurationManager;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.connectivity.IConnectionManager;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.logon.ILogonManager;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.security.ISecurityManager;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.session.ISessionManager;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.storage.IStorageManager;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.BLog;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.SDKEventBus;

/**
 * @class BaseVMC
 * Base class for extending custom view controllers.
 *
 */
public abstract class BaseVmc extends Fragment {

    public static final String TAG = "BaseVMC";
    /**
     * True while this instance is subscribed on the bus; register and unregister read and flip it.
     */
    public boolean isAlreadyRegistered = false;
    /**
     * When true, onStop keeps the subscription, so a stopped fragment stays registered until
     * onDestroy.
     */
    public boolean alwaysListen = false;

    public void alwaysListen(boolean alwaysListen) {
        this.alwaysListen = alwaysListen;
    }

    public final ILogonManager getLogonManager() {
        return ManagerFactory.getInstance().getLogonManager();
    }

    public final IStorageManager getStorageManager() {
        return ManagerFactory.getInstance().getStorageManager();
    }

    public final IConnectionManager getConnectionManager() {
        return ManagerFactory.getInstance().getConnectionManager();
    }

    public final ISecurityManager getSecurityManager() {
        return ManagerFactory.getInstance().getSecurityManager();
    }

    public final IConfigurationManager getConfigurationManager() {
        return ManagerFactory.getInstance().getConfigurationManager();
    }
    public final ISessionManager getSessionManager() {
        return ManagerFactory.getInstance().getSessionManager();
    }

    /**
     * Each concrete subclass must supply this handler for ShellEvent objects.
     */
    public abstract void onEvent(ShellEvent event);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BLog.d(TAG, "onCreate :" + this.getClass().getName());
    }

    public void register() {
        // Each onResume calls this, so the flag keeps a resumed fragment from subscribing twice.
        if (!isAlreadyRegistered) {
            BLog.d(TAG, "Registering " + this.getClass().getName()
                    + " ......");
            SDKEventBus.register(this);
            isAlreadyRegistered = true;
        }
    }

    public void unregister() {
        // With alwaysListen false, onStop unregisters first and the later onDestroy call then does
        // nothing.
        if (isAlreadyRegistered) {
            SDKEventBus.unregister(this);
            BLog.d(TAG, "UnRegistering " + this.getClass().getName()
                    + " ......");
            isAlreadyRegistered = false;
        }
    }

    public final boolean isListening() {
        return isAlreadyRegistered;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the subscription that onStop may have dropped.
        register();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Example: with alwaysListen(true) called, stop then resume leaves the flag true and
        // registers nothing new.
        if (!alwaysListen) {
            unregister();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Make sure we unregister when the fragment is destroyed
        unregister();
        BLog.d(TAG, "Destroying the VMC Instance State" + this.getClass().getName());
    }
}
