/*
 * Holds the ActivationView it is built with and has no behaviour of its own.
 */
package fr.lorveto.fiabilisationemail.activation

import fr.lorveto.fiabilisationemail.activation.infrastructure.ActivationView

class ActivationController(
    val view: ActivationView
)
