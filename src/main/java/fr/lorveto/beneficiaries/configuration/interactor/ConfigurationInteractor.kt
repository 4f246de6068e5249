/*
 * Decides which beneficiary-addition screen the presenter shows. load first checks the
 * BENEFICIARIES feature flag, then asks AuthenticationMeansCheckRepository whether a tablet or
 * keypass activation applies, and only then fetches the configuration. presentResult maps a
 * successful configuration to one of three validation screens. Each branch reports through a
 * single presenter call, and network errors reach showNetworkError either as a Failure result or
 * as a caught BnpNetworkException.
 */
package fr.lorveto.beneficiaries.configuration.interactor

import fr.lorveto.beneficiaries.configuration.repository.AuthenticationMeansCheckRepository
import fr.lorveto.beneficiaries.configuration.repository.ConfigurationRepository
import fr.lorveto.beneficiaries.configuration.repository.ConfigurationResult
import fr.lorveto.beneficiaries.configuration.infrastructure.AddBeneficiaryPresenter
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException

class ConfigurationInteractor(
        private val featureFlipper: FeatureFlipper,
        private val authenticationMeansCheckRepository: AuthenticationMeansCheckRepository,
        private val beneficiaryInformationRepository: ConfigurationRepository,
        private val presenter: AddBeneficiaryPresenter
) {

    fun load() {
        if (!featureFlipper.isEnabled(FeatureFlag.BENEFICIARIES)) {
            presenter.showDefaultError()
        } else {
            try {
                // A negative status skips fetchConfiguration entirely, so this path makes no call
                // to the beneficiary service.
                if (!authenticationMeansCheckRepository.isDeviceOrKeypassActivated()) {
                    presenter.showSuccess()
                } else {
                    when (val result = beneficiaryInformationRepository.fetchConfiguration()) {
                        is ConfigurationResult.Success -> presentResult(result)
                        is ConfigurationResult.Failure -> presenter.showNetworkError(result.exception)
                    }
                }
            } catch (exception: BnpNetworkException) {
                // Only the status check throws here, since fetchConfiguration turns its own
                // BnpNetworkException into a Failure.
                presenter.showNetworkError(exception)
            }
        }
    }

    private fun presentResult(result: ConfigurationResult.Success) {
        when {
            // Strong authentication is tested first, so it wins even when hasPhoneNumber is also
            // true: Success(true, true, ...) on a non-tablet leads to
            // showStrongAuthenticationOnly, never to SMS validation.
            result.isStrongAuthenticationEnabled -> {
                if (authenticationMeansCheckRepository.isDeviceActivated()) {
                    presenter.showStrongAuthenticationValidation()
                } else {
                    presenter.showStrongAuthenticationOnly()
                }
            }
            result.hasPhoneNumber -> presenter.showMailAndSmsValidation()
            else -> presenter.showMailValidation()
        }
    }
}
