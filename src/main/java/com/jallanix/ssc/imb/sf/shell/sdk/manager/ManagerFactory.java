/*
 * Builds the framework's seven managers once, when the singleton is created, and wraps each in a
 * proxy. The getters hand out those proxies typed as their interfaces, and six setters replace
 * only the implementation behind a proxy. The storage, connection and logon managers receive proxy
 * objects, not raw implementations. As a result, replacing the configuration, security or session
 * manager takes effect at once for the managers built on top of it.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.manager;

import com.jallanix.ssc.imb.sf.shell.sdk.manager.configuration.IConfigurationManager;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.configuration.impl.ConfigurationManagerApi;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.connectivity.IConnectionManager;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.connectivity.impl.ConnectionManagerApi;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.logon.ILogonManager;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.logon.impl.LogonManager;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.permission.IPermissionManager;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.permission.impl.PermissionManagerApi;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.security.ISecurityManager;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.security.impl.SecurityManagerApi;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.session.ISessionManager;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.session.impl.SessionManagerApi;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.storage.IStorageManager;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.storage.impl.StorageManagerApi;

public final class ManagerFactory {

	/**
	 * Eager singleton: creating it runs the instance initializer, so every manager exists before
	 * getInstance first returns.
	 */
	public static final ManagerFactory MANAGER_FACTORY_INSTANCE = new ManagerFactory();

	public static ManagerFactory getInstance() {
		return MANAGER_FACTORY_INSTANCE;
	}

	public ProxyConfigurationManager mProxyConfigurationManager;
	public ProxyConnectionManager mProxyConnectionManager;
	public ProxyLogonManager mProxyLogonManager;
	public ProxyPermissionManager mProxyPermissionManager;
	public ProxySecurityManager mProxySecurityManager;
	public ProxySessionManager mProxySessionManager;
	public ProxyStorageManager mProxyStorageManager;

	{
		// Order matters: the session, security and configuration proxies must be assigned before
		// the managers that take them as constructor arguments. Moving a dependent construction
		// above its dependency would pass null into it.
		mProxySessionManager = new ProxySessionManager(new SessionManagerApi());
		mProxySecurityManager = new ProxySecurityManager(new SecurityManagerApi());
		mProxyConfigurationManager = new ProxyConfigurationManager(new ConfigurationManagerApi());
		mProxyStorageManager = new ProxyStorageManager(new StorageManagerApi(mProxySecurityManager));

		// The connection manager receives the configuration and session proxies, so later calls to
		// setConfigurationManager or setSessionManager reach it without rebuilding it.
		mProxyConnectionManager = new ProxyConnectionManager(new ConnectionManagerApi(mProxyConfigurationManager,
				mProxySessionManager));
		// Logon is given the connection proxy, so its requests go through whichever connection
		// manager is current.
		mProxyLogonManager = new ProxyLogonManager(new LogonManager(mProxyConfigurationManager, mProxyConnectionManager));
		mProxyPermissionManager = new ProxyPermissionManager(new PermissionManagerApi());
	}

	public IConfigurationManager getConfigurationManager() {
		return mProxyConfigurationManager;
	}

	public IConnectionManager getConnectionManager() {
		return mProxyConnectionManager;
	}

	/**
	 * There is no matching setter, and ProxyLogonManager holds its target in a final field, so the
	 * logon implementation built in the initializer serves for the factory's lifetime.
	 */
	public ILogonManager getLogonManager() {
		return mProxyLogonManager;
	}

	public IPermissionManager getPermissionManager() {
		return mProxyPermissionManager;
	}

	public ISecurityManager getSecurityManager() {
		return mProxySecurityManager;
	}

	public ISessionManager getSessionManager() {
		return mProxySessionManager;
	}

	public IStorageManager getStorageManager() {
		return mProxyStorageManager;
	}

	public void setConfigurationManager(IConfigurationManager theConfigurationManager) {
		mProxyConfigurationManager.setUnderlyingConfigurationManager(theConfigurationManager);
	}

	public void setConnectionManager(IConnectionManager theConnectionManager) {
		mProxyConnectionManager.setUnderLyingConnectionManager(theConnectionManager);
	}

	public void setPermissionManager(IPermissionManager permissionManager) {
		mProxyPermissionManager.setUnderLyingPermissionManager(permissionManager);
	}

	/**
	 * The parameter is the concrete SecurityManagerApi rather than ISecurityManager, so another
	 * ISecurityManager implementation cannot be passed here.
	 */
	public void setSecurityManager(SecurityManagerApi theSecurityManager) {
		mProxySecurityManager.setUnderlyingSecurityManager(theSecurityManager);
	}

	public void setSessionManager(ISessionManager theSessionManager) {
		mProxySessionManager.setUnderlyingSessionManager(theSessionManager);
	}

	public void setStorageManager(IStorageManager theStorageManager) {
		mProxyStorageManager.setUnderlyingStorageManager(theStorageManager);
	}
}
