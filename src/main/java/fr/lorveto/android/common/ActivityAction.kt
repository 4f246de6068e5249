/*
 * Contract for an action that is launched from a given Activity.
 */
package fr.lorveto.android.common

import android.app.Activity

interface ActivityAction {
    fun start(activity: Activity)
}
