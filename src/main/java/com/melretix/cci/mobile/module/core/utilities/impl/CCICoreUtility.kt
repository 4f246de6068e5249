/*
 * Singleton implementing the core utility interface, holding one shared, mutable locale that
 * starts as English.
 */
package com.melretix.cci.mobile.module.core.utilities.impl

import java.util.Locale

object CCICoreUtility : com.melretix.cci.mobile.module.core.utilities.CCICoreUtility {
    override var locale: Locale = Locale.ENGLISH
}
