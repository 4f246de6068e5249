/*
 * Gets a SAML token after preparing cookies in two places: the Android WebView cookie store and
 * the SDK connection manager. getSAML first clears both stores, then adds the axes and distributor
 * cookies and copies every cookie from CCICookieStore into the WebView store. Only then does it
 * ask the logon manager for the token. The clearing must come first, because a later clear would
 * drop the cookies this method has just added.
 */
package com.brataza.cci.mobile.module.transaction.login;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.jallanix.ssc.imb.sf.shell.sdk.manager.ManagerFactory;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.connectivity.IConnectionManager;
import com.brataza.cci.tx.service.connector.CCICookieStore;
import com.brataza.cci.tx.service.logger.Logger;
import com.brataza.cci.tx.service.utilities.Config;

import java.net.URL;

import org.apache.commons.lang.StringUtils;

public class Login{
    public static final String TAG = "Login";

    /**
     * Writes one "key=value" cookie for the given host, then flushes it to persistent storage:
     * CookieManager.flush on API 21 and above, CookieSyncManager.sync on older versions.
     */
    private void saveInCookie(String aDomain,String aKey,String aValue) {
        StringBuilder aCookieStyle = new StringBuilder(aKey);
        aCookieStyle.append("=").append(aValue);
        CookieManager.getInstance().setCookie(aDomain,aCookieStyle.toString());
        if(android.os.Build.VERSION.SDK_INT>= android.os.Build.VERSION_CODES.LOLLIPOP){
            CookieManager.getInstance().flush();
        } else{
            CookieSyncManager.getInstance().sync();
        }
    }

    public String getSAML() throws Exception{
        CookieManager.getInstance().removeAllCookie();
        String baseURL = ManagerFactory.getInstance().getConfigurationManager().getBaseUrl();
        IConnectionManager connectionManager = ManagerFactory.getInstance().getConnectionManager();
        connectionManager.clearCookies();
        // StringUtils.isEmpty is true for both null and "", so either falls back to the configured
        // deployment path.
        if(StringUtils.isEmpty(baseURL)){
            baseURL = Config.getInstance().getDeploymentpath();
        }
        connectionManager.addAxesCookie(baseURL);
        connectionManager.addDefaultCookie(baseURL);
        // new URL throws MalformedURLException for a malformed base URL, which getSAML passes on;
        // only the host part is used as the cookie domain.
        URL aURLVal = new URL(baseURL);
        String domain = aURLVal.getHost();
        saveInCookie(domain,"axes",Config.getInstance().getAxes());
        saveInCookie(domain, "distributorid",Config.getInstance().getDistid());

        for (String aCookie:CCICookieStore.getInstance().getAll()) {
            // Trims surrounding whitespace and removes every double quote, so a stored value of
            // a="b" followed by spaces is set as a=b.
            aCookie = aCookie.trim().replace("\"","");
            CookieManager.getInstance().setCookie(baseURL,aCookie);
        }
        // The token request always uses the configured deployment path, even when baseURL came
        // from the configuration manager.
        String sToken = ManagerFactory.getInstance().getLogonManager().getSamlToken(Config.getInstance().getDeploymentpath());
        Logger.d(TAG,"Got the saml");
        return sToken;
    }
}
