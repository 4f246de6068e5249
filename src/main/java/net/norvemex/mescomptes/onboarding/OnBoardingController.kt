/*
 * Decides whether onboarding appears and which pages it contains. The page choice depends on the
 * session's segment. Visibility combines a persisted flag with a feature flag, and
 * markOnboardingSeen clears the persisted flag so later checks return false. Each page list is
 * rebuilt from resource ids on every call.
 */
package net.norvemex.mescomptes.onboarding

import android.content.SharedPreferences
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore
import net.norvemex.mescomptes.R

class OnBoardingController(private val sharedPreferences: SharedPreferences,
                           private val sessionRepository: SessionStore,
                           private val featureFlipper: FeatureFlipper) {

    companion object {

        /**
         * Key of the persisted flag; it stays absent until markOnboardingSeen writes false, and
         * nothing here sets it back to true.
         */
        private const val SHOULD_SHOW_ONBOARDING = "SHOULD_SHOW_ONBOARDING"
    }

    /**
     * Five pages for the BPF segments; only the first uses white text on a dark background, and
     * only the last shows the access-account button.
     */
    private fun getBpfPages(): List<OnBoardingViewModel> =  listOf(
            OnBoardingViewModel(R.drawable.ic_onboarding_bpf_1, R.string.onboarding_welcome_title, R.color.white, R.string.onboarding_welcome_description, R.color.white, R.color.timberGreen, false),
            OnBoardingViewModel(R.drawable.ic_onboarding_bpf_2, R.string.onboarding_keypass_title, R.color.timberGreen, R.string.onboarding_keypass_description, R.color.doveGray, R.color.white, false),
            OnBoardingViewModel(R.drawable.ic_onboarding_bpf_3, R.string.onboarding_account_title, R.color.timberGreen, R.string.onboarding_account_description, R.color.doveGray, R.color.white, false),
            OnBoardingViewModel(R.drawable.ic_onboarding_bpf_4, R.string.onboarding_offer_title, R.color.timberGreen, R.string.onboarding_offer_description, R.color.doveGray, R.color.white, false),
            OnBoardingViewModel(R.drawable.ic_onboarding_bpf_5, R.string.onboarding_help_title, R.color.timberGreen, R.string.onboarding_help_description, R.color.doveGray, R.color.white, true)
    )

    /**
     * Same five-page layout as getBpfPages, with part artwork and jade instead of timberGreen; it
     * is the fallback for unmatched segments.
     */
    private fun getPartPages(): List<OnBoardingViewModel> = listOf(
            OnBoardingViewModel(R.drawable.ic_onboarding_part_1, R.string.onboarding_welcome_title, R.color.white, R.string.onboarding_welcome_description, R.color.white, R.color.jade, false),
            OnBoardingViewModel(R.drawable.ic_onboarding_part_2, R.string.onboarding_keypass_title, R.color.jade, R.string.onboarding_keypass_description, R.color.doveGray, R.color.white,  false),
            OnBoardingViewModel(R.drawable.ic_onboarding_part_3, R.string.onboarding_account_title, R.color.jade, R.string.onboarding_account_description, R.color.doveGray, R.color.white, false),
            OnBoardingViewModel(R.drawable.ic_onboarding_part_4, R.string.onboarding_offer_title, R.color.jade, R.string.onboarding_offer_description, R.color.doveGray, R.color.white, false),
            OnBoardingViewModel(R.drawable.ic_onboarding_part_5, R.string.onboarding_help_title, R.color.jade, R.string.onboarding_help_description, R.color.doveGray, R.color.white,  true)
    )

    /**
     * Only four pages: the account page is left out, the offer page uses the pro description, and
     * the last page covers business instead of help.
     */
    private fun getProPages(): List<OnBoardingViewModel> = listOf(
            OnBoardingViewModel(R.drawable.ic_onboarding_pro_1, R.string.onboarding_welcome_title, R.color.white, R.string.onboarding_welcome_description, R.color.white, R.color.blueStone, false),
            OnBoardingViewModel(R.drawable.ic_onboarding_pro_2, R.string.onboarding_keypass_title, R.color.blueStone, R.string.onboarding_keypass_description, R.color.doveGray, R.color.white, false),
            OnBoardingViewModel(R.drawable.ic_onboarding_pro_3, R.string.onboarding_offer_title, R.color.blueStone, R.string.onboarding_offer_description_pro, R.color.doveGray, R.color.white, false),
            OnBoardingViewModel(R.drawable.ic_onboarding_pro_4, R.string.onboarding_business_title, R.color.blueStone, R.string.onboarding_business_description, R.color.doveGray, R.color.white, true)
    )

    /**
     * BPF and BPF_E_PRIVATE share one list and PRO has its own; any other segment value reaches
     * else.
     */
    fun getPagesForUser(): List<OnBoardingViewModel> {
        return when (sessionRepository.segment) {
            ProfileType.BPF    -> getBpfPages()
            ProfileType.BPF_E_PRIVATE -> getBpfPages()
            ProfileType.PRO -> getProPages()
            else -> getPartPages()
        }
    }

    /**
     * Defaults to true, so a user who never finished onboarding sees it unless the feature flag is
     * off; if the stored flag is false, && returns false without asking the flipper.
     */
    fun shouldShowOnboarding() = sharedPreferences.getBoolean(SHOULD_SHOW_ONBOARDING, true)
            && featureFlipper.isEnabled(FeatureFlag.ONBOARDING)


    /**
     * apply updates the in-memory value at once, so a later shouldShowOnboarding in this process
     * already sees false.
     */
    fun markOnboardingSeen() = sharedPreferences.edit().putBoolean(SHOULD_SHOW_ONBOARDING, false).apply()

}
