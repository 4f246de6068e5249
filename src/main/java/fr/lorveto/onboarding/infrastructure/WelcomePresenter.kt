/*
 * Formats data for the onboarding view: it capitalises user names and turns network exceptions
 * into error display models through the error provider.
 */
package fr.lorveto.onboarding.infrastructure

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.network.exception.BnpNetworkException
import java.util.Locale

class WelcomePresenter(val view: OnboardingView, val errorPresenter : ErrorProvider) {

    fun showUserName(userName: String?) {
        when(userName) {
            // A null name is shown as empty text; otherwise "jEAN" becomes "Jean" using
            // locale-independent casing.
            null -> view.showUserName("")
            else -> view.showUserName(
                userName.lowercase(Locale.ROOT).replaceFirstChar { it.uppercase(Locale.ROOT) }
            )
        }
    }

    fun showError(exception: BnpNetworkException) {
        view.showError(errorPresenter.toError(exception))
    }

}
