/*
 * Contract for objects that write their state into a Bundle and read it back from one.
 */
package fr.lorveto.android.common

import android.os.Bundle

interface BundleStateHolder {
    fun restoreState(savedInstanceState: Bundle)

    fun saveState(outState: Bundle)
}
