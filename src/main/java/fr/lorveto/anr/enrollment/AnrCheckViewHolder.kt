/*
 * Holds an AnrEligibilityView; its constructor can be called only inside this module.
 */
package fr.lorveto.anr.enrollment

import fr.lorveto.anr.enrollment.infrastructure.check.AnrEligibilityView

class AnrCheckViewHolder internal constructor(
    val view: AnrEligibilityView
)
