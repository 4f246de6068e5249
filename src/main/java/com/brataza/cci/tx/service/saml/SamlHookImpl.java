package com.brataza.cci.tx.service.saml;

import com.melretix.cci.mobile.module.transaction.utils.saml.SamlHook;
import com.brataza.cci.mobile.module.transaction.login.Login;
import com.brataza.cci.tx.service.logger.Logger;

public class SamlHookImpl implements SamlHook {

    public static String TAG = SamlHookImpl.class.getName();

    @Override
    public String getSamlToken() {
        // returns the SAML token from login, or an empty string on failure
        Login login = new Login();
        // Any exception from getSAML is logged and turned into an empty string, so callers must
        // treat "" as no token.
        try {
            return login.getSAML();
        } catch (Exception e) {
            Logger.e(TAG, "getSamlToken", e);
            return "";
        }
    }
}
