/*
 * An ILogonManager wrapper whose target is fixed at construction. The field is final and there is
 * no setter, so the same implementation answers every user-info and SAML token call for the
 * proxy's lifetime. Calls pass through unchanged.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.manager;

import com.jallanix.ssc.imb.sf.shell.sdk.manager.logon.ILogonManager;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.logon.UserInfo;

public class ProxyLogonManager implements ILogonManager {
	
	public final ILogonManager underlyingLogonManager;

	public ProxyLogonManager(ILogonManager theLogonManager) {
		underlyingLogonManager = theLogonManager;
	}

	@Override
	public UserInfo getUserInfo() {
		return underlyingLogonManager.getUserInfo();
	}

	@SuppressWarnings("javadoc")
	@Override
	public void setUserInfo(UserInfo theUserinfo) {
		underlyingLogonManager.setUserInfo(theUserinfo);
	}

	@Override
	public String getSamlToken(String samlAssertionServerURL) {
		return underlyingLogonManager.getSamlToken(samlAssertionServerURL);
	}
	
}
