/*
 * Chooses which consent or revocation screen the presenter shows and loads the user's consents.
 * openAuthorizationFlow checks, in order, the session segment, the status repository, the device
 * type and the keypass rewrite status, and turns any Throwable into a generic error.
 * loadAuthorizations makes sure ConnectionDetails.label holds a token, exchanging a freshly
 * generated random string for one when it is missing. It then fetches approvals and keeps only
 * current aisp consents before handing the result to the presenter. Once stored, the label is
 * reused by later calls instead of being exchanged again.
 */
package fr.lorveto.aggregation.interactor.donneesetautorisations

import fr.lorveto.aggregation.infrastructure.android.donneesetautorisations.DonneesEtAutorisationsPresenter
import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.ApprovalsResult
import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.ConnectionDetails
import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.DonneeEtAutorisation
import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.ListeDonneesEtAutorisationsRepository
import fr.lorveto.core.repository.status.StatusRepository
import fr.lorveto.keypass.rewrite.status.StatusChecker
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.TokenGenerator
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.repository.TokenRepository
import fr.lorveto.shared.session.SessionStore
import org.threeten.bp.LocalDate

class DataAuthorizationInteractor(
    private val repository: ListeDonneesEtAutorisationsRepository,
    private val credentialsRepository: TokenRepository,
    private val presenter: DonneesEtAutorisationsPresenter,
    private val randomAlphanumericHelper: TokenGenerator,
    private val statusRepository: StatusRepository,
    private val deviceManager: DeviceInfoManager,
    private val featureFlipper: FeatureFlipper,
    private val sessionRepository: SessionStore,
    private val keypassRewriteStatusFacade: StatusChecker,
    private val inMemoryOidcTokenRepository: ConnectionDetails,
) {

    /**
     * Only the feature flag decides which failure screen is shown; nothing is fetched here.
     */
    fun navigateToKeypass() {
        if (featureFlipper.isEnabled(FeatureFlag.NEW_KEYPASS_2022)) {
            presenter.showRevocationFailed()
        } else {
            presenter.showConsentsFailure()
        }
    }

    /**
     * openAuthorizationFlow reaches this only for non-PRO sessions with the status enabled on a
     * non-tablet device.
     */
    fun routeByKeypassStatus() {
        if (!isKeypassRewriteActive()) {
            presenter.showConsentsUpdated()
        } else {
            presenter.showConsentsLoading()
        }
    }

    /**
     * openAuthorizationFlow reaches this when the status repository reports disabled, whatever the
     * device type.
     */
    fun routeByDeviceStatus() {
        if (deviceManager.isTablet) {
            presenter.showRevocationDialog()
        } else {
            presenter.showConfirmation()
        }
    }
    /**
     * Branch order matters: a PRO segment wins before getIsEnabled is ever called, and an enabled
     * tablet shows revocation success without consulting keypass. A Throwable from any check or
     * presenter call, including inside the route helpers, ends in showGenericError.
     */
    fun openAuthorizationFlow() {
        try {
            when {
                sessionRepository.segment == ProfileType.PRO -> {
                    presenter.showRevocationDetached()
                }
                !statusRepository.getIsEnabled() -> {
                    routeByDeviceStatus()
                }
                deviceManager.isTablet -> {
                    presenter.showRevocationSuccess()
                }
                else -> {
                    routeByKeypassStatus()
                }
            }
        } catch (ignored: Throwable) {
            presenter.showGenericError()
        }
    }

    private fun filterAispConsents(list: List<DonneeEtAutorisation>): List<DonneeEtAutorisation> {
        // Consents without an expiration date are kept
        return list.filter {
            // Expiration must fall strictly after today, so a consent expiring today is dropped
            // while one expiring tomorrow is kept.
            it.scope == "aisp" &&
                    it.tppName.isNotBlank() &&
                    it.approvalExpiration?.isAfter(LocalDate.now()) ?: true
        }
    }

    fun loadAuthorizations() {
        val oidcToken = inMemoryOidcTokenRepository.label
        // A BnpNetworkException during the exchange yields null, which is written back, so the
        // label stays empty and the generic error branch below is taken. Other exceptions
        // propagate to the caller.
        if (oidcToken.isNullOrEmpty()) {
            val exchangeStateToken = try {
                credentialsRepository.exchangeState(randomAlphanumericHelper.generate(RANDOM_TOKEN_SIZE))
            } catch (ignored: BnpNetworkException) {
                null
            }
            inMemoryOidcTokenRepository.label = exchangeStateToken
        }
        // The label is read again after the possible write, so either a cached or a newly
        // exchanged token reaches fetch.
        val finalOidcToken = inMemoryOidcTokenRepository.label
        if (!finalOidcToken.isNullOrEmpty()) {
            when (val result = repository.fetch(finalOidcToken)) {
                is ApprovalsResult.ApprovalsSuccess -> {
                    val filteredAuthorisations = filterAispConsents(result.listDonneesEtAutorisation)
                    // A success whose consents are all filtered out becomes ApprovalsEmpty, so
                    // this path never passes the presenter a success with an empty list. Results
                    // that are not successes are passed on unfiltered.
                    val finalResult = if (filteredAuthorisations.isNotEmpty()) {
                        result.copy(listDonneesEtAutorisation = filteredAuthorisations)
                    } else {
                        ApprovalsResult.ApprovalsEmpty
                    }
                    presenter.handleConsentsResponse(finalResult)
                }
                else -> presenter.handleConsentsResponse(result)
            }
            return
        } else {
            presenter.showGenericError()
        }
    }

    fun openMainScreen() {
        presenter.checkRevocationFeature()
    }

    /**
     * routeByKeypassStatus shows loading when this returns true and consents updated when it
     * returns false.
     */
    fun isKeypassRewriteActive(): Boolean {
        return keypassRewriteStatusFacade.isActivationAllowed()
    }

    companion object {
        /**
         * Length of the random string exchanged for a token in loadAuthorizations.
         */
        private const val RANDOM_TOKEN_SIZE = 21
    }
}
