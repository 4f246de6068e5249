/*
 * Receives hub savings results: an account specification, a balance with its progress toward a
 * maximum, or a network error.
 */
package fr.lorveto.core.interactors.hubsavings.accountspecification

import fr.lorveto.comptes.specification.entity.AccountSpecification
import fr.lorveto.shared.network.exception.NetworkException
import java.math.BigDecimal

interface HubSavingsPresenter {

    fun onError(e: NetworkException)
    fun onSpecification(specification: AccountSpecification)
    fun onRate(balance: BigDecimal, progress: Double, max: BigDecimal)

}
