/*
 * Builds OnBoardingController from the main component's preferences, session store and feature
 * flipper. It sets the session profile to each ProfileType in turn and checks the pages that
 * getPagesForUser returns. It then checks that shouldShowOnboarding follows the ONBOARDING flag
 * and turns false after markOnboardingSeen.
 */
package net.norvemex.mescomptes.onboarding

import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.waferror.infrastructure.WafErrorDisplayModel
import fr.lorveto.waferror.infrastructure.WafErrorView
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The onboarding shown at a client's first connection (OnBoardingController as the onboarding
 * component builds it from the main component): the pages of the client's segment, each list
 * ending on the page that gives access to the accounts, and leaving it for good.
 */
@RunWith(RobolectricTestRunner::class)
class OnBoardingControllerTest {

    @Test
    fun `each segment gets its pages and leaving marks the onboarding as seen`() {
        // The component holder is initialised before getComponent is called. The error view passed
        // in ignores every error.
        AppComponentHolder.INSTANCE.init(RuntimeEnvironment.getApplication(), object : WafErrorView { override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) {} })
        val main = AppComponentHolder.getComponent()
        val controller = OnBoardingController(main.getPreferences(), main.getSessionStore(), main.getFeatureFlipper())
        // The pages depend on the profile held in the shared session store, so each call replaces
        // that profile before asking the controller.
        fun pagesFor(segment: ProfileType): List<OnBoardingViewModel> {
            main.getSessionStore().profile = User("42", "Jean", null, segment)
            return controller.getPagesForUser()
        }

        val pro = pagesFor(ProfileType.PRO)
        assertEquals(4, pro.size)
        assertEquals(R.string.onboarding_business_title, pro.last().title)
        assertEquals(R.color.blueStone, pro.last().titleColor)
        // BPF and BPF_E_PRIVATE are expected to get equal page lists.
        assertEquals(pagesFor(ProfileType.BPF), pagesFor(ProfileType.BPF_E_PRIVATE))
        assertEquals(R.color.timberGreen, pagesFor(ProfileType.BPF).first().backgroundColor)
        val part = pagesFor(ProfileType.PART)
        assertEquals(5, part.size)
        assertEquals(R.color.jade, part.first().backgroundColor)
        // Exactly one page may give access to the accounts, and it must be the last page.
        // Filtering then mapping yields [true] only in that case: two such pages would give
        // [false, true], and none would give an empty list.
        for (pages in listOf(pro, part, pagesFor(ProfileType.BPF))) {
            assertEquals(listOf(true), pages.filter { it.accessAccount }.map { it === pages.last() })
            assertEquals(R.string.onboarding_welcome_title, pages.first().title)
        }

        // With the flag left at its default, the onboarding is not shown. Setting ONBOARDING to 1
        // turns it on, and markOnboardingSeen turns it off again, so these three steps must run in
        // this order.
        assertFalse(controller.shouldShowOnboarding())
        main.getFeatureFlipper().setFeatureState(FeatureFlag.ONBOARDING, 1)
        assertTrue(controller.shouldShowOnboarding())
        controller.markOnboardingSeen()
        assertFalse(controller.shouldShowOnboarding())
    }
}
