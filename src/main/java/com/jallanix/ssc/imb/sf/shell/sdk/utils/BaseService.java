package com.jallanix.ssc.imb.sf.shell.sdk.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.jallanix.ssc.imb.sf.shell.sdk.manager.ManagerFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.configuration.IConfigurationManager;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.connectivity.IConnectionManager;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.logon.ILogonManager;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.security.ISecurityManager;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.session.ISessionManager;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.storage.IStorageManager;
import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;

/**
 * Abstract class for working with service. Use this class to receive and handle event similar to application. 
 *
 */
public abstract class BaseService extends Service {

	public static final String TAG = "BaseService";

	public boolean isAlreadyRegistered = false;

	@Override
	public IBinder onBind(Intent intent) {
		// The service does not support binding; it is meant to be started.
		return null;
	}

	/**
	 * Gets the configuration manager
	 *
	 * @return Configuration Manager
	 */
	public final IConfigurationManager getConfigurationManager(){
		return ManagerFactory.getInstance().getConfigurationManager();
	}

	/**
	 * Gets the security manager
	 *
	 * @return Security Manager
	 */
	public final ISecurityManager getSecurityManager() {
		return ManagerFactory.getInstance().getSecurityManager();
	}

	/**
	 * Gets the connection manager
	 *
	 * @return Connection Manager
	 */
	public final IConnectionManager getConnectionManager() {
		return ManagerFactory.getInstance().getConnectionManager();
	}

	/**
	 * Gets the session manager
	 *
	 * @return Session Manager
	 */
	public final ISessionManager getSessionManager() {
		return ManagerFactory.getInstance().getSessionManager();
	}

	/**
	 * Gets the logon manager
	 *
	 * @return Logon Manager
	 */
	public final ILogonManager getLogonManager() {
		return ManagerFactory.getInstance().getLogonManager();
	}

	/**
	 * Gets the storage manager
	 *
	 * @return Storage Manager
	 */
	public final IStorageManager getStorageManager() {
		return ManagerFactory.getInstance().getStorageManager();
	}
	//Keep it false by default.
	public boolean alwaysListen = false;

	public void alwaysListen(boolean alwaysListen) {
		this.alwaysListen = alwaysListen;
	}

	/**
	 * True between register() and unregister().
	 */
	public final boolean isListening() {
		return isAlreadyRegistered;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistering here stops the event bus from holding a reference to a destroyed service.
		unregister();
		BLog.d(TAG, "Destroying the BaseService Instance State" + BaseService.class.getName() );
	}

	/**
	 * On event is the method to Override for the inherited classes.
	 * It receives the events posted on {@link SDKEventBus} once the class is registered.
	 * 
	 * @param logEvent
	 * 
	 */
	public abstract void onEvent(ShellEvent logEvent);

	/**
	 * <p>Register the class to the event Bus.<br>
	 *  Note: This method has to be called from the {@code onCreate()} of the inherited Service class.<br>
	 *  Usage: <p>register();</p><p>superClass.register();</p>
	 *  </p>
	 */
	public void register(){

		// Guarded so that repeated calls never register the service twice on the bus.
		if(!isAlreadyRegistered){
			BLog.d(TAG, new StringBuilder("Registering ").append(BaseService.class.getName()).append(" ......").toString());
			SDKEventBus.register(this);
			isAlreadyRegistered = true;
		}

	}

	/**
	 * Unregister the class from the Eventbus.<p>Note : It is also called from {@code onDestroy()}, otherwise the class would be held in memory.</p>
	 * <p>Usage:</p><p>unregister()</p><p>superClass.unregister() </p>
	 */
	public void unregister(){

		// A call when not registered does nothing, so calling it both by hand and from onDestroy
		// is harmless.
		if(isAlreadyRegistered){

            SDKEventBus.unregister(this);
            BLog.d(TAG, "UnRegistering " + BaseService.class.getName() + " ......");
            isAlreadyRegistered = false;
		}

	}


}
