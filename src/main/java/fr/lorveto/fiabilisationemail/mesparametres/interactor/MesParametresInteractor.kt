/*
 * Gathers what the settings presenter needs from the session store, the profile and email
 * repositories and the feature flipper, without deciding what to display. Each getter queries its
 * source on every call, and nothing is kept between calls.
 */
package fr.lorveto.fiabilisationemail.mesparametres.interactor

import fr.lorveto.fiabilisationemail.common.emailinformation.domain.EmailInformation
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.EmailInformationRepository
import fr.lorveto.fiabilisationemail.common.getuseremail.repository.EmailRepository
import fr.lorveto.fiabilisationemail.common.getuseremail.repository.ProfileResult
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.featureflipper.FeatureState
import fr.lorveto.shared.session.SessionStore

class MesParametresInteractor(private val featureFlipper: FeatureFlipper,
                              private val sessionRepository: SessionStore,
                              private val emailInformationRepository: EmailInformationRepository,
                              private val userEmailDataRepository: EmailRepository) {


    fun resolveEmailInfoState(): EmailInfoState {
        // When biometrics is off, the profile is never loaded and the user counts as eligible.
        // With biometrics on, the profile result decides: for example, ProfileResult.Pro gives
        // NotEligibleEmailInfo and ProEi gives EligibleEmailInfo.
        return if (sessionRepository.isBiometricEnabled) {
            when (userEmailDataRepository.loadProfile()) {
                ProfileResult.ProEi -> EmailInfoState.EligibleEmailInfo
                ProfileResult.Pro -> EmailInfoState.NotEligibleEmailInfo
                ProfileResult.NotZeroReturnCode -> EmailInfoState.NotZeroReturnCode
                ProfileResult.Failure -> EmailInfoState.Failure
            }
        } else {
            EmailInfoState.EligibleEmailInfo
        }
    }

    fun getLatestEmailInfo(): EmailInformation? = emailInformationRepository.fetchEmailInformation()

    fun getActivationFlag(): FeatureState = featureFlipper.getFeatureState(FeatureFlag.ACTIVATION_ADRESSE_EMAIL)

    fun getMyEmailFlag(): FeatureState = featureFlipper.getFeatureState(FeatureFlag.MON_ADRESSE_EMAIL)
}
