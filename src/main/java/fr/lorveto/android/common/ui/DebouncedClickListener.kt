/*
 * Suppresses rapid repeat clicks per view. Each view's last click time is kept in a weak map, and
 * onDebouncedClick runs only when more than one second has passed since that view's previous
 * click.
 */
package fr.lorveto.android.common.ui

import android.os.SystemClock
import android.view.View

import java.util.WeakHashMap

import kotlin.math.abs

abstract class DebouncedClickListener : View.OnClickListener {
    private val lastClickTimes: MutableMap<View, Long> = WeakHashMap()

    override fun onClick(clickedView: View) {
        val previousClickTime = lastClickTimes[clickedView]
        val currentTime = SystemClock.uptimeMillis()
        // The time is recorded even for suppressed clicks, so taps 0.5 s apart never get through.
        lastClickTimes[clickedView] = currentTime
        if (previousClickTime == null || abs(currentTime - previousClickTime) > 1000) {
            onDebouncedClick(clickedView)
        }
    }

    abstract fun onDebouncedClick(clickedView: View)

    companion object
}
