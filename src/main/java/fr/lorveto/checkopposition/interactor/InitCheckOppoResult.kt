/*
 * The four outcomes of starting an opposition: stored, not found, refused, or failed on the
 * network.
 */
package fr.lorveto.checkopposition.interactor

sealed class InitCheckOppoResult {
  object InitCheckOppoSuccess : InitCheckOppoResult()
  object InitCheckOppoNotFound : InitCheckOppoResult()
  object InitCheckOppoRejected : InitCheckOppoResult()
  object InitCheckOppoFailure : InitCheckOppoResult()
}
