package com.jallanix.ssc.imb.sf.shell.sdk.manager.logon;

import com.jallanix.ssc.imb.sf.shell.sdk.manager.logon.UserInfo;

/**
 * The logged-on user and the SAML token of the session.
 */
public interface ILogonManager {

    UserInfo getUserInfo();

    void setUserInfo(UserInfo theUserinfo);

    String getSamlToken(String samlAssertionServerURL);
}
