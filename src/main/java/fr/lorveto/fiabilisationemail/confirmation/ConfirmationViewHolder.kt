/*
 * Holds a ConfirmationView so it can be passed around as one wrapped value.
 */
package fr.lorveto.fiabilisationemail.confirmation

import fr.lorveto.fiabilisationemail.confirmation.infrastructure.ConfirmationView

class ConfirmationViewHolder(val view: ConfirmationView)
