/*
 * Contract for an object that exposes a mutable Locale.
 */
package com.melretix.cci.mobile.module.core.utilities

import java.util.Locale

interface CCICoreUtility {

    var locale: Locale
}
