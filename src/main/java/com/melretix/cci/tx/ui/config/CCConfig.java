package com.melretix.cci.tx.ui.config;

import fr.lorveto.android.common.cci.R;

import s0.f.a.a.a;

/**
 *
 * Config for tx ui
 *
 */

public class CCConfig {
    /**
     * Reads a boolean resource, so the value follows the resource qualifiers of the current
     * configuration rather than being computed from the screen.
     */
    public static boolean isTablet() {
        return a.b().getBoolean(R.bool.cci_tx_config_isTablet);
    }

}
