/*
 * Provides a placeholder Error with every field set to "N.C".
 */
package fr.lorveto.shared.android.analytics

import kotlin.jvm.JvmStatic

object ErrorDefaults {

    @JvmStatic
    fun defaultError() = Error("N.C", "N.C", "N.C")
}
