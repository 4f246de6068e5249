/*
 * The view side of SecurityAccountInteractor: the account detail, the instrument distribution, the
 * three exchange availability states, and separate paths for network and unexpected errors.
 */
package fr.lorveto.core.interactors.hubsavings.securityaccount

import fr.lorveto.core.entity.hubsavings.SecurityAccountInstrument
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.network.exception.BnpNetworkException

interface SecurityAccountPresenter {

    fun onUnexpectedError(error: Exception)

    fun showUnavailable()

    fun showBourseAvailable()

    fun showDistribution(distribution: List<SecurityAccountInstrument>)

    fun onError(error: BnpNetworkException)

    fun showAccountDetail(account: RawAccount)

    fun showBourseUnavailable()

}
