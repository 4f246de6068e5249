/*
 * Supplies the given activity's AccessibilityManager as a function on each call, so a lazy
 * delegate can fetch the system service only when first needed.
 */
package net.norvemex.mescomptes.personalloan.updatesimulation

import android.content.Context
import android.view.accessibility.AccessibilityManager

/**
 * Provides the system accessibility manager of the given activity
 */
class AccessibilityManagerProvider(private val activity: PersonalLoanUpdateSimulationActivity) :
    () -> AccessibilityManager {
    override fun invoke(): AccessibilityManager {
        return activity.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }
}
