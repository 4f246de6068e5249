/*
 * Wraps one AssociatedServicesView in a holder exposing it as a read-only property.
 */
package fr.lorveto.cardupgrade.associatedservices

import fr.lorveto.cardupgrade.associatedservices.infrastructure.AssociatedServicesView

class AssociatedServicesHolder(
    val view: AssociatedServicesView
)
