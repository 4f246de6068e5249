/*
 * Wraps an InsuranceView so that the view can be passed around as one holder object.
 */
package fr.lorveto.personalloan.subscription.insurance

import fr.lorveto.personalloan.subscription.insurance.infrastructure.InsuranceView

class InsuranceViewHolder(val view: InsuranceView)
