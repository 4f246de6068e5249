/*
 * Declares one navigation call per screen of the flow: personal, family, professional, smoking and
 * revenue situations, child family, social protection, collective agreement search, consent, not
 * eligible and solution. Each call receives the screen to show, either a fragment or an activity,
 * and how it is shown is left to the implementer.
 */
package net.norvemex.mescomptes.gedeo.oneprev

import net.norvemex.mescomptes.gedeo.oneprev.fragment.consent.OnePrevSolutionConsentFragment
import net.norvemex.mescomptes.gedeo.oneprev.fragment.familysituation.OnePrevChildFamilyActivity
import net.norvemex.mescomptes.gedeo.oneprev.fragment.familysituation.OnePrevFamilySituationFragment
import net.norvemex.mescomptes.gedeo.oneprev.fragment.personalsituation.PersonalSituationFragment
import net.norvemex.mescomptes.gedeo.oneprev.fragment.professionalsituation.OnePrevProfessionalSituationFragment
import net.norvemex.mescomptes.gedeo.oneprev.fragment.professionalsituation.OnePrevSocialProtectionFragment
import net.norvemex.mescomptes.gedeo.oneprev.fragment.revenuesituation.RevenueSituationFragment
import net.norvemex.mescomptes.gedeo.oneprev.fragment.smokingsituation.SmokingSituationFragment

interface OnePrevNavigator {
    fun navigateToPersonalSituation(view: PersonalSituationFragment)
    fun navigateToFamilySituation(view: OnePrevFamilySituationFragment)
    fun navigateToProfessionalSituation(view: OnePrevProfessionalSituationFragment)
    fun navigateToChildFamily(view: OnePrevChildFamilyActivity)
    /**
     * The social-protection fragment is reached through the professional-details call, so callers
     * look for it under that name.
     */
    fun navigateToProfessionalDetails(view: OnePrevSocialProtectionFragment)
    fun navigateToCollectiveAgreement(view: CollectiveAgreementSearchActivity)
    fun navigateToSmoking(view: SmokingSituationFragment)
    fun navigateToRevenueSituation(view: RevenueSituationFragment)
    fun navigateToConsent(view: OnePrevSolutionConsentFragment)
    fun navigateToNotEligible(view: OnePrevNotEligibleActivity)
    fun navigateToSolution(view: OnePrevSolutionActivity)
}
