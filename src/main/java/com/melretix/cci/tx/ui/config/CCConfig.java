/*
 * Exposes one boolean setting, read from a resource through ServiceHelper on every call.
 */
package com.melretix.cci.tx.ui.config;

import fr.lorveto.android.common.cci.R;

import com.melretix.service.helper.ServiceHelper;

/**
 *
 * Config for tx ui
 *
 */

public class CCConfig {
    public static boolean isTablet() {
        return ServiceHelper.b().getBoolean(R.bool.cci_tx_config_isTablet);
    }

}
