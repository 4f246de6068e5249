/*
 * Pushes interactor results to the account-detail view. A message becomes cleaned HTML plus a
 * header, and a network exception becomes an ErrorDisplayModel through the ErrorProvider.
 * Root-relative links and images in the HTML are resolved against the factory's server base URL.
 */
package fr.lorveto.android.common.contact.accountdetail

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.contact.MessageDetail
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.capitalize
import fr.lorveto.shared.network.exception.BnpNetworkException

class AccountDetailPresenter(
        private val view: AccountDetailView,
        private val errorPresenter: ErrorProvider,
        private val factory: DataSourceFactory,
        private val dateFormatter: DateFormatter
) : fr.lorveto.core.interactors.contact.accountdetail.AccountDetailPresenter {



    override fun showContact(message: MessageDetail) {
        // Each replacement consumes the slash after the quote, so src="/img/a.png" becomes
        // src="BASEimg/a.png". The joined URL therefore has a separator only if the base URL ends
        // with one. Single-quoted or differently spaced attributes are left unchanged.
        val serverUrl = factory.server.buildBaseUrl()
        // Strip line breaks, make relative links and images absolute and drop the negative margins
        val body = message.content.replace("\n", "").replace("\t", "")
                .replace("\r", "")
                .replace("src=\"/", "style=\"width:100%\" src=\"$serverUrl")
                .replace("href=\"/", "href=\"$serverUrl")
                .replace("style=\"margin-left:-46px;\"", "")
                .replace("style=\"margin-left:-35px;\"", "")
        view.showContent(body)
        // The message carries its reception day only, shown with its year.
        view.showHeader(message.subject, dateFormatter.formatCompleteWithYear(message.receptionDate).capitalize())
    }

    override fun showError(e: BnpNetworkException) {
        view.showError(errorPresenter.toError(e))
    }

    override fun showSuccess() {
        view.showLoading()
    }

}
