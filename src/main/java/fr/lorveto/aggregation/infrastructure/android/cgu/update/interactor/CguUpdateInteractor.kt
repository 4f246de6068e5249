/*
 * Decides whether the CGU update prompt appears and tells the presenter. checkCguUpdate compares
 * the latest BNP CGU version with the user's stored CGU key, gated by the aggregation flag,
 * aggregation accounts and a non-PRO profile. checkCguPreferences dismisses the prompt when the
 * aggregation CGU status lookup fails. checkCguUpdate never hides the prompt itself.
 */
package fr.lorveto.aggregation.infrastructure.android.cgu.update.interactor

import fr.lorveto.aggregation.infrastructure.android.cgu.update.infrastructure.CguUpdatePresenter
import fr.lorveto.aggregationrepository.infrastructure.http.CguUserConfigProvider
import fr.lorveto.aggregationrepository.infrastructure.http.CguUserConfigResult
import fr.lorveto.aggregationrepository.infrastructure.http.LastBnpCguVersionProvider
import fr.lorveto.aggregationrepository.infrastructure.http.LastBnpCguVersionResult
import fr.lorveto.aggregationrepository.infrastructure.http.bnp.AggregationCguRepository
import fr.lorveto.aggregationrepository.infrastructure.http.bnp.AggregationCguStatus
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore

class CguUpdateInteractor(private val presenter: CguUpdatePresenter,
                                   private val userCguInfoRepository: CguUserConfigProvider,
                                   private val sessionRepository: SessionStore,
                                   private val bnpCguRepository: LastBnpCguVersionProvider,
                                   private val preferencesRepository: AggregationCguRepository,
                                   private val featureFlipper: FeatureFlipper,
                                   private val accountListDetailInteractor: AccountsInteractor) // Check if user has aggregation
{

    /**
     * Both repositories are queried before the condition runs, so their calls happen even when the
     * flag or profile rules the prompt out.
     */
    fun checkCguUpdate() {
        // Session type
        val profileType = sessionRepository.segment

        // Check CGU Version from BNP
        val bnpCgu = bnpCguRepository.getLastBnpCguVersion()
        // Check CGU Version from user
        val userCgu = userCguInfoRepository.getCguUserConfig()


        // For example, BNP version "V3" against user key "V2" shows the prompt. Equal values, or a
        // non-Success result from either source, leave the view untouched. The is checks
        // smart-cast both results for the final comparison.
        if (featureFlipper.isEnabled(FeatureFlag.AGGREGATION)
                && accountListDetailInteractor.hasAggregation()
                && profileType != ProfileType.PRO

                // If there is a problem with API
                // Do nothing
                && bnpCgu is LastBnpCguVersionResult.Success
                && userCgu is CguUserConfigResult.Success
                && bnpCgu.lastAggregationBnpCguVersion.version != userCgu.cguUserConfig.cguKey) {

            presenter.showCguUpdate()
        }
    }

    fun checkCguPreferences() {
        // Only a Failure status dismisses the prompt; any other status leaves the view as it is.
        if (preferencesRepository.getAggregationCguStatus(false) is AggregationCguStatus.Failure) {
            presenter.dismissCguUpdate()
        }
    }


}
