/*
 * Declares hooks a developer tool receives across the host lifecycle, each with a Context, plus
 * named events.
 */
package fr.lorveto.android.common.developer

import android.content.Context

interface DeveloperCallbacks {

    fun onInit(context: Context)
    fun onResume(context: Context)
    fun onPause(context: Context)
    fun onEvent(context: Context, event: String)
    fun onDestroy(context: Context)
}
