/*
 * Reads the configuration and either shows its address for confirmation or passes it on to a
 * subclass through submitAddress, while a failed read always goes to presenter.showError. Nothing
 * is cached, so presentInformation and proceedWithInformation each fetch the configuration anew.
 */
package fr.lorveto.beneficiaries.add.mail.interactor

import fr.lorveto.beneficiaries.add.mail.infrastructure.MailConfirmationPresenter
import fr.lorveto.beneficiaries.configuration.repository.ConfigurationRepository
import fr.lorveto.beneficiaries.configuration.repository.ConfigurationResult

abstract class MailBaseInteractor(
    private val beneficiaryInformationRepository: ConfigurationRepository,
    val presenter: MailConfirmationPresenter
) {
    fun presentInformation() {
        when (val result = beneficiaryInformationRepository.fetchConfiguration()) {
            is ConfigurationResult.Success -> {
                presenter.showAddressConfirmation(result.address)
            }
            is ConfigurationResult.Failure -> presenter.showError(result.exception)
        }
    }

    fun proceedWithInformation() {
        when (val result = beneficiaryInformationRepository.fetchConfiguration()) {
            is ConfigurationResult.Success -> {
                submitAddress(result.address)
            }
            is ConfigurationResult.Failure -> presenter.showError(result.exception)
        }
    }

    /**
     * Called only with the address from a successful fetch, never after a failure.
     */
    abstract fun submitAddress(address: String)
}
