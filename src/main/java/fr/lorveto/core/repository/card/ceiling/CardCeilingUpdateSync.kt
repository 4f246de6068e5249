/*
 * Maps a CardCeilingsUpdateConfiguration to one sealed CeilingUpdateResult case, with no @Throws
 * declaration.
 */
package fr.lorveto.core.repository.card.ceiling

import fr.lorveto.core.entity.card.ceiling.CardCeilingsUpdateConfiguration

interface CardCeilingUpdateSync {

  fun syncCeilingUpdate(cardCeilingsUpdateConfiguration: CardCeilingsUpdateConfiguration): CeilingUpdateResult
}
