package fr.lorveto.papernest.activation

import fr.lorveto.papernest.activation.infrastructure.ActivationView

/**
 * Holds a reference to the activation view.
 */
class ActivationViewHolder(val view: ActivationView)
