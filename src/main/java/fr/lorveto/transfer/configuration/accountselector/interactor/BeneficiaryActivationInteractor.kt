/*
 * Decides what happens when a beneficiary id is selected. On a phone, the KeyPass status must be
 * both enabled and activated before the beneficiary is opened; otherwise showLoading is called. On
 * other devices that check is skipped. Opening reloads the beneficiary list and opens the matching
 * id through the presenter.
 */
package fr.lorveto.transfer.configuration.accountselector.interactor

import fr.lorveto.core.repository.status.StatusRepository
import fr.lorveto.keypass.rewrite.status.StatusFacade
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.transfer.configuration.accountselector.infrastructure.AccountSelectorPresenter
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryRepository

class BeneficiaryActivationInteractor(
    private val presenter: AccountSelectorPresenter,
    private val beneficiaryListRepository: BeneficiaryRepository,
    private val deviceManager: DeviceInfoManager,
    private val keyPassStatusRepository: StatusRepository,
    private val keypassActivatedOnDeviceCheckRepository: StatusFacade,
) {

    fun selectBeneficiary(beneficiaryId: String) {
        if (deviceManager.isPhone) {
            try {
                // isActivated is only queried when getIsEnabled returns true. A NetworkException
                // from either check leads to showNoCreditAccounts rather than an error message.
                if (keyPassStatusRepository.getIsEnabled() && keypassActivatedOnDeviceCheckRepository.isActivated()) {
                    findAndSelectAccount(beneficiaryId)
                } else {
                    presenter.showLoading()
                }
            } catch (exception: NetworkException) {
                presenter.showNoCreditAccounts()
            }
        } else {
            findAndSelectAccount(beneficiaryId)
        }
    }

    private fun findAndSelectAccount(beneficiaryId: String) {
        // Beneficiaries are reloaded on every call. An id missing from the result falls back to
        // showNoCreditAccounts, while a NetworkException here is shown as an error.
        try {
            val beneficiary = beneficiaryListRepository.loadBeneficiaries().beneficiaries.firstOrNull {
                it.id == beneficiaryId
            }
            if (beneficiary != null) {
                presenter.openBeneficiary(beneficiary.id)
            } else {
                presenter.showNoCreditAccounts()
            }
        } catch (exception: NetworkException) {
            presenter.showError(exception)
        }
    }

}
