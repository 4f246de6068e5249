/*
 * Pairs an entry's visibility with the action the controller chose for it.
 */
package fr.lorveto.android.common.emergency.helpemergency.infrastructure

data class HelpEmergencyEntryViewModel(
    val isVisible: Boolean,
    val action: HelpEmergencyAction
)
