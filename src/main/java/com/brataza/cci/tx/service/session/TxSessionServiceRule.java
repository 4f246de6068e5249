/*
 * Ties the transaction session to the TX_SERVICE_ENDPOINT target and holds it valid only while the
 * configuration reports a logged-in user.
 */
package com.brataza.cci.tx.service.session;

import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.core.session.servicesession.SessionRule;
import com.brataza.cci.tx.service.logger.Logger;

public class TxSessionServiceRule implements SessionRule {

    public static final String TAG = TxSessionServiceRule.class.getSimpleName();

    @Override
    public boolean validate()
    {
        // Read fresh on each call, so validity follows the current login state.
        boolean isValid = Config.getInstance().getIsLogin();
        Logger.d(TAG,"validate: Endpoint:" + getTarget() + ", Validation: " + isValid);
        return isValid;
    }

    @Override
    public String getTarget() {
        return SessionConstants.TX_SERVICE_ENDPOINT;
    }
}
