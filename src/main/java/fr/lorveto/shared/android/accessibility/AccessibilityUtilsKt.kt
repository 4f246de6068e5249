package fr.lorveto.shared.android.accessibility

import android.view.View
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import fr.lorveto.shared.android.StringResources

/**
 * Sets the content description from a string resource formatted with the view's text
 */
fun TextView.setDescriptionWithText() {
    // The view's current text is the format argument, so this must be called again whenever the
    // text changes.
    contentDescription = resources.getString(
        StringResources.textContentDescription,
        text,
    )
}

/**
 * Installs an accessibility delegate that lets [configure] adjust the node info of the view
 */
private fun setInfoListener(view: View, configure: (AccessibilityNodeInfoCompat) -> Unit) {
    // This replaces any delegate already set on the view.
    ViewCompat.setAccessibilityDelegate(
        view,
        object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                // The default node info is filled in first so configure only adjusts it rather
                // than replacing it.
                super.onInitializeAccessibilityNodeInfo(host, info)
                configure(info)
            }
        })
}

/**
 * Links [nextView] to this view's accessibility node info
 */
fun View.setLabelForView(nextView: View) =
    setInfoListener(this) {
        it.setLabelFor(nextView)
    }
