/*
 * Holds the HelpEmergencyView given to it and has no behaviour of its own.
 */
package fr.lorveto.android.common.emergency.helpemergency

import fr.lorveto.android.common.emergency.helpemergency.infrastructure.HelpEmergencyView

class HelpEmergencyScreen(
    val view: HelpEmergencyView
)
