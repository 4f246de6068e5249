/*
 * Outcome of a tip load passed to the presenter: either the loaded TipDetail or the caught
 * throwable.
 */
package fr.lorveto.tipsection.detail.interactor

import fr.lorveto.tipsection.detail.domain.TipDetail

sealed class TipDetailResult {
  data class Success(val tipDetail: TipDetail) : TipDetailResult()
  data class Failure(val throwable: Throwable): TipDetailResult()
}
