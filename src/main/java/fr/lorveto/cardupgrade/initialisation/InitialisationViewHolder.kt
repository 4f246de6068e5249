/*
 * Holds an InitialisationScreen reference, exposed as the view property.
 */
package fr.lorveto.cardupgrade.initialisation

import fr.lorveto.cardupgrade.initialisation.infrastructure.InitialisationScreen

class InitialisationViewHolder(val view: InitialisationScreen) {
}
