/*
 * Holds the current user in memory and fetches a SAML token by reading the whole body of a GET to
 * the assertion server URL as UTF-8 text. A null stream or an IOException yields null instead of
 * an exception.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.manager.logon.impl;

import com.jallanix.ssc.imb.sf.shell.sdk.manager.configuration.IConfigurationManager;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.connectivity.IConnectionManager;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.logon.ILogonManager;
import com.jallanix.ssc.imb.sf.shell.sdk.manager.logon.UserInfo;
import com.jallanix.ssc.imb.sf.shell.sdk.utils.BLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Default logon manager: keeps the user info and gets the SAML token from the assertion server
 * through the connection manager (null when the request fails).
 */
public class LogonManager implements ILogonManager {

    private static final String TAG = "LogonManager";

    private final IConfigurationManager mConfigurationManager;
    private final IConnectionManager mConnectionManager;
    private UserInfo mUserInfo;

    public LogonManager(IConfigurationManager configurationManager, IConnectionManager connectionManager) {
        mConfigurationManager = configurationManager;
        mConnectionManager = connectionManager;
    }

    @Override
    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    @Override
    public void setUserInfo(UserInfo theUserinfo) {
        mUserInfo = theUserinfo;
    }

    @Override
    public String getSamlToken(String samlAssertionServerURL) {
        // Declared outside the try so that finally can close it on every path.
        InputStream in = null;
        try {
            in = mConnectionManager.executeHttpGet(samlAssertionServerURL);
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // Reads in 4096-byte chunks until read returns -1 at end of stream.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Decoding once, after all bytes are read, keeps a multi-byte character that is split
            // across chunks intact.
            return out.toString("UTF-8");
        } catch (IOException e) {
            // The error is logged and null returned, the same as the no-stream case, so callers
            // cannot tell the two apart.
            BLog.e(TAG, "SAML token request failed", e);
            return null;
        } finally {
            if (in != null) {
                try {
                    // A close failure is ignored so it cannot replace the token or null already
                    // being returned.
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
