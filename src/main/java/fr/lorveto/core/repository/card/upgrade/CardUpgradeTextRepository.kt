/*
 * Supplies four kinds of text: a heading, a description, one keyed by CardType and one keyed by a
 * boolean, and every getter declares BnpNetworkException.
 */
package fr.lorveto.core.repository.card.upgrade

import fr.lorveto.card.domain.CardType
import fr.lorveto.shared.network.exception.BnpNetworkException

interface CardUpgradeTextRepository {
  @Throws(BnpNetworkException::class)
  fun getHeading(): String
  @Throws(BnpNetworkException::class)
  fun getDescription(): String
  @Throws(BnpNetworkException::class)
  fun getTypeText(type: CardType): String
  @Throws(BnpNetworkException::class)
  fun getInfiniteText(isInfinite: Boolean): String
}
