/*
 * Maps a performance-synthesis response to an AccountSynthesis made of the position date,
 * converted to a LocalDate by DateHelper, and the global valuation taken unchanged.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.bellaren.network.model.bnp.hubsavings.AccountPerformanceSynthesisResponse
import fr.lorveto.shared.entity.account.AccountSynthesis
import fr.lorveto.shared.network.helpers.DateHelper

internal object AccountSynthesisMapper :
    (AccountPerformanceSynthesisResponse) -> AccountSynthesis {

  override fun invoke(response: AccountPerformanceSynthesisResponse): AccountSynthesis {
    return AccountSynthesis(DateHelper.toLocalDate(response.positionDate),
        response.globalValorisation)
  }

}
