/*
 * Declares the contract for updating an SDK, given a context and background flag.
 */
package fr.lorveto.onetrust.sdkupdater

import android.content.Context

interface SdkUpdater {

    fun updateSdk(context: Context, appOnBackground: Boolean)
}
