/*
 * Forwards each user action on the another-mode connection screen to
 * AnotherModeConnectionInteractor as one interactor call, passing connection details through
 * unchanged.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.anotherMode

import fr.lorveto.aggregation.interactor.connection.anotherMode.AnotherModeConnectionInteractor

class AnotherModeConnector(private val interactor: AnotherModeConnectionInteractor) {
    /**
     * Both third-party fields may be null and are passed on as given.
     */
    fun connect(idBank: String, login: String, password: String, thirdPartyInformation1: String?, thirdPartyInformation2: String?) {
        interactor.connect(idBank, login, password, thirdPartyInformation1, thirdPartyInformation2)
    }

    fun cancel() {
        interactor.showConnectionInfo()
    }

    fun retry() {
        interactor.acceptCguAndRetry()
    }
}
