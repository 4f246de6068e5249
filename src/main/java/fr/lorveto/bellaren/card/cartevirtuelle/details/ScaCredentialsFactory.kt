/*
 * Returns a new, default-constructed ScaCredentials on each call.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.details

import fr.lorveto.bellaren.card.cartevirtuelle.details.repository.ScaCredentials

class ScaCredentialsFactory {

    fun createScaCredentials() = ScaCredentials()
}
