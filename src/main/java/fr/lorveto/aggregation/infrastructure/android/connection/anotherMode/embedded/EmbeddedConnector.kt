/*
 * Forwards SMS entry actions to EmbeddedConnectionInteractor: a code and its id go to submitSms,
 * and resendSms calls resume with no arguments.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.embedded

import fr.lorveto.aggregation.interactor.connection.anotherMode.embedded.EmbeddedConnectionInteractor

class EmbeddedConnector(private val interactor: EmbeddedConnectionInteractor) {
    fun submitSmsCode(id: Int, sms: String) {
        interactor.submitSms(id, sms)
    }

    fun resendSms() {
        interactor.resume()
    }
}
