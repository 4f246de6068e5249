/*
 * Carries a ConfirmationView into the confirmation subcomponent, as the activity does with itself.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent.confirmation

import fr.lorveto.costumerjourneymecontent.confirmation.infrastructure.ConfirmationView

class ConfirmationViewHolder(val view: ConfirmationView)
