/*
 * Works out KeyPass activation, switching on the NEW_KEYPASS_2022 feature flag. With the flag on,
 * answers come from KeyPassConfig, DeviceInfoManager, KeypassRewriteManager, StatusRepository and
 * the locally stored profile. With it off, they come from KeyPassApi and KeyPassStatusChecker, and
 * getStatus maps the older KeypassStatus values onto the OLD_ variants of ActivationState. With
 * the flag on, an enrolled repository status carrying a sea id counts as ACTIVATE only if this
 * device may activate and its stored profile is enrolled under that same sea id.
 */
package fr.lorveto.keypass.rewrite.status

import fr.lorveto.core.repository.status.StatusRepository
import fr.lorveto.core.shared.keypass.domain.KeypassStatus
import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.keypass.rewrite.domain.ActivationState
import fr.lorveto.keypass.rewrite.domain.model.ProfileRecord
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor
import fr.lorveto.keypass.rewrite.tasdkwrapper.config.KeyPassConfig
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.keypass.KeyPassApi
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker

class StatusChecker(
    private val keypassRewriteManager: KeypassRewriteManager,
    private val keypassWrapper: KeyPassApi,
    private val keyPassStatusRepository: StatusRepository,
    private val storageInteractor: ProfileInteractor,
    private val keyPassConfig: KeyPassConfig,
    private val deviceManager: DeviceInfoManager,
    private val featureFlipper: FeatureFlipper,
    private val keypassStatusFacade: KeyPassStatusChecker
) {
    /**
     * A null id is always false. With the flag on, the id must equal userLabel before activation
     * is checked. For example, "T1" against a userLabel of "T2" is false without any device check.
     */
    fun isTelematicIdActive(teleID: String?): Boolean {
        return teleID?.let {
            if (featureFlipper.isEnabled(FeatureFlag.NEW_KEYPASS_2022)) {
                teleID == keyPassConfig.userLabel
                        && isActivationAllowed()
            } else {
                keypassWrapper.isLinked(teleID)
            }
        } ?: false
    }

    /**
     * With the flag on, any of these gives false: a tablet, an uninitialized config, or a
     * userLabel that KeypassRewriteManager does not report as enrolled. The checks stop at the
     * first false.
     */
    fun isActivationAllowed(): Boolean {
        return if (featureFlipper.isEnabled(FeatureFlag.NEW_KEYPASS_2022)) {
            !deviceManager.isTablet
                    && keyPassConfig.isInitialized
                    && keypassRewriteManager.isEnrolled(keyPassConfig.userLabel)

        } else {
            keypassWrapper.isAvailable
        }
    }

    fun getStatus(): fr.lorveto.keypass.rewrite.domain.ActivationState {
        return if (featureFlipper.isEnabled(FeatureFlag.NEW_KEYPASS_2022)) {

            // A null repository status, a status that is not enrolled, or a null seaId all give
            // NOT_ACTIVATE.
            keyPassStatusRepository.getStatus()?.let {
                if (it.isKeyPassEnrolled && it.seaId != null) {
                    getActivationStatusForSeaId(it.seaId)
                } else {
                    fr.lorveto.keypass.rewrite.domain.ActivationState.NOT_ACTIVATE
                }
            } ?: fr.lorveto.keypass.rewrite.domain.ActivationState.NOT_ACTIVATE

        } else when (keypassStatusFacade.activationState) {
            // This when has no else branch, so every KeypassStatus value needs a mapping here for
            // the code to compile.
            KeypassStatus.ACTIVATE -> fr.lorveto.keypass.rewrite.domain.ActivationState.OLD_ACTIVATE
            KeypassStatus.NOT_ACTIVATE -> fr.lorveto.keypass.rewrite.domain.ActivationState.OLD_NOT_ACTIVATE
            KeypassStatus.ACTIVATE_ON_OTHER_DEVICE -> fr.lorveto.keypass.rewrite.domain.ActivationState.OLD_ACTIVATE_ON_OTHER_DEVICE
        }
    }


    /**
     * Both a disallowed device and a stored profile that is not an EnrolledProfile with this seaId
     * give ACTIVATE_ON_OTHER_DEVICE. Example: repository seaId "S1" and local profile seaId "S2"
     * give ACTIVATE_ON_OTHER_DEVICE.
     */
    private fun getActivationStatusForSeaId(seaId: String): fr.lorveto.keypass.rewrite.domain.ActivationState {
        return if (isActivationAllowed()) {

            storageInteractor.getStatusByTelematicId(keyPassConfig.userLabel).let {
                if (it is ProfileRecord.EnrolledProfile && it.seaId == seaId) {
                    fr.lorveto.keypass.rewrite.domain.ActivationState.ACTIVATE
                } else {
                    fr.lorveto.keypass.rewrite.domain.ActivationState.ACTIVATE_ON_OTHER_DEVICE
                }
            }
        } else {
            fr.lorveto.keypass.rewrite.domain.ActivationState.ACTIVATE_ON_OTHER_DEVICE
        }

    }


}
