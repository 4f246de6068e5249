/*
 * Single-method callback through which a HelpEmergencyFragment reports an action.
 */
package net.norvemex.mescomptes.emergency

interface EmergencyActionListener {
    fun onAction(fragment: HelpEmergencyFragment)
}
