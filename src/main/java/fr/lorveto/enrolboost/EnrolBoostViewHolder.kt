/*
 * Wraps an eligibility view so that other code can reach it.
 */
package fr.lorveto.enrolboost

import fr.lorveto.enrolboost.infrastructure.EnrolBoostCheckEligibilityView

class EnrolBoostViewHolder(val view: EnrolBoostCheckEligibilityView)
