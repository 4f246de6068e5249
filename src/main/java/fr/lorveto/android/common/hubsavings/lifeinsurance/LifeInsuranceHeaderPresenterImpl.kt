/*
 * Decides whether the life insurance header applies and hands a chosen account to the synthesis
 * interactor's loadSynthesis. Eligibility requires a tablet and a segment whose isBpf() is true.
 */
package fr.lorveto.android.common.hubsavings.lifeinsurance

import fr.lorveto.core.interactors.hubsavings.lifeinsurance.LifeInsuranceSynthesisInteractor
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.session.SessionStore

class LifeInsuranceHeaderPresenterImpl(
    private val interactor: LifeInsuranceSynthesisInteractor,
    private val deviceManager: DeviceInfoManager,
    private val sessionRepository: SessionStore
) : LifeInsuranceHeaderPresenter {

    /**
     * Falls back to PART when the session throws SessionException, so eligibility then depends on
     * PART's isBpf().
     */
    private val customerSegment: ProfileType
        get() {
            return try {
                sessionRepository.profile.segment
            } catch (e: SessionStore.SessionException) {
                ProfileType.PART
            }
        }

    override fun isEligible(): Boolean {
        val customerSegment = customerSegment
        return deviceManager.isTablet && customerSegment.isBpf()
    }

    override fun selectAccount(accountId: String) {
        interactor.loadSynthesis(accountId)
    }
}
