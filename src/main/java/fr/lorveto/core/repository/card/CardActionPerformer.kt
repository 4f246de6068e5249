/*
 * Performs an action given a contract and channel, declaring CardOperationException and
 * CardActionException.
 */
package fr.lorveto.core.repository.card

interface CardActionPerformer {
  @Throws(CardOperationException::class, CardActionException::class)
  fun perform(contract: String, channel: String)
}
