/*
 * Picks the locale for snapshot graph dates: English by default, or the user's locale when the
 * config flag allows it.
 */
package com.brataza.cci.mobile.module.snapshot.ui.widgets.graph.graph;

import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.utilities.impl.CCICoreUtility;

import java.util.Locale;

/**
 * @exclude
 */
public class GraphUtils {

    public static Locale getLocale() {
        Locale locale = Locale.ENGLISH;
        if (Config.getInstance().isEnableSnapshotGraphDateLocale()) {
            Locale userLocale = CCICoreUtility.INSTANCE.getLocale();
            // A null user locale keeps English even when the flag is on.
            if (userLocale != null) {
                locale = userLocale;
            }
        }

        return locale;
    }
}
