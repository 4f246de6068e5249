/*
 * Wraps one RecapView so it can be passed around as a single holder object.
 */
package fr.lorveto.personalloan.subscription.recap

import fr.lorveto.personalloan.subscription.recap.infrastructure.RecapView

class NonPokaViewHolder(val nonPokaView: RecapView)
