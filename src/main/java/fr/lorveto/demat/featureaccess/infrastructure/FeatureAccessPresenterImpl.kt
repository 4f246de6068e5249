/*
 * The presenter decides whether the online statement and cdemat features may be opened. It
 * consults the feature flipper, the session segment and the contract selector, and reports each
 * outcome to the view as an open call or an error. The three check methods are independent and
 * share only the injected collaborators.
 */
package fr.lorveto.demat.featureaccess.infrastructure

import fr.lorveto.demat.cdemat.interactor.ContractSelector
import fr.lorveto.shared.android.StringResources
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.featureflipper.FeatureState
import fr.lorveto.shared.session.SessionStore

class FeatureAccessPresenterImpl
internal constructor(
        private val featureFlipper: FeatureFlipper,
        private val view: FeatureAccessView,
        private val sessionRepository: SessionStore,
        private val cdematInitDelegate: ContractSelector
) : FeatureAccessPresenter {

    override fun checkOnlineStatement() {
        // Only ENABLED opens the statement; every other feature state shows the fallback error.
        when (featureFlipper.getFeatureState(FeatureFlag.DEMAT_ONLINE_STATEMENT)) {
            FeatureState.ENABLED -> {
                view.openOnlineStatement()
            }
            else -> {
                view.showError(StringResources.errorMessageFallback)
            }
        }
    }

    override fun checkCdematAccess() {
        if (featureFlipper.isEnabled(FeatureFlag.CDEMAT)) {
            // Opening cdemat also needs a non-null contract list, and an empty list still counts
            // as available.
            val contracts = cdematInitDelegate.getContracts()
            if (contracts != null) {
                view.openCdemat()
            } else {
                view.showError(StringResources.errorMessageFallback)
            }
        } else {
            view.showError(StringResources.errorMessageFallback)
        }
    }

    override fun checkSessionAccess() {
        val segment = sessionRepository.segment
        // Restricted segments are only told about the online statement, and other segments only
        // about cdemat. Nothing is shown when the matching flag is off.
        if (segment.isRestricted()) {
            if (featureFlipper.isEnabled(FeatureFlag.DEMAT_ONLINE_STATEMENT)) {
                view.showOnlineStatementUnavailable()
            }
        } else {
            if (featureFlipper.isEnabled(FeatureFlag.CDEMAT)) {
                view.showCdematUnavailable()
            }
        }
    }
}
