/*
 * Wraps an EligibilityView in a single internal holder object.
 */
package fr.lorveto.masterbot.eligibility

import fr.lorveto.masterbot.eligibility.infrastructure.EligibilityView

internal class EligibilityHolder(val view: EligibilityView)
