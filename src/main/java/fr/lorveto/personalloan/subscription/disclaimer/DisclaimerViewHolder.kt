/*
 * Wraps a DisclaimerView so that the view can be passed around as one holder object.
 */
package fr.lorveto.personalloan.subscription.disclaimer

import fr.lorveto.personalloan.subscription.disclaimer.infrastructure.DisclaimerView

class DisclaimerViewHolder(val view: DisclaimerView)
