/*
 * Sends a spoken announcement to accessibility services, attributed to a given view, but only when
 * the system accessibility manager exists and is enabled; otherwise the call does nothing.
 */
package fr.lorveto.shared.android.accessibility

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.core.content.ContextCompat
import androidx.core.view.accessibility.AccessibilityEventCompat
import androidx.core.view.accessibility.AccessibilityRecordCompat

class AccessibilityAnnouncer(context: Context) {
    /**
     * The system service lookup can return null, so announce checks for null before using the
     * manager.
     */
    private val accessibilityManager = ContextCompat.getSystemService(context, AccessibilityManager::class.java)

    fun announce(view: View, text: CharSequence) {
        if (accessibilityManager != null && accessibilityManager.isEnabled) {
            val event = AccessibilityEvent.obtain(AccessibilityEventCompat.TYPE_ANNOUNCEMENT)
            event.text.add(text)
            event.isEnabled = accessibilityManager.isEnabled
            event.className = AccessibilityAnnouncer::class.java.name
            event.packageName = view.context.packageName
            // Setting the source ties the announcement to the view, so services know where it came
            // from.
            AccessibilityRecordCompat(event).setSource(view)
            accessibilityManager.sendAccessibilityEvent(event)
        }
    }


}
