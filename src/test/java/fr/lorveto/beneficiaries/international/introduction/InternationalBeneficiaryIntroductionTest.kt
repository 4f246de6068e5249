/*
 * Checks the introduction step of adding an international beneficiary. The introduction or the
 * form is shown depending on the "add_inter_benef_display_info" flag of the session's profile.
 * setIntroductionDisplayed saves the profile with that flag changed. The session is a dynamic
 * proxy that answers only getProfile, and the user repository records the saved users, so the
 * tests see exactly what the interactor reads and writes.
 */
package fr.lorveto.beneficiaries.international.introduction

import fr.lorveto.beneficiaries.international.introduction.infrastructure.IntroductionController
import fr.lorveto.beneficiaries.international.introduction.infrastructure.IntroductionPresenter
import fr.lorveto.beneficiaries.international.introduction.infrastructure.IntroductionView
import fr.lorveto.beneficiaries.international.introduction.interactor.IntroductionInteractor
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.user.repository.UserRepository
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/** Adding an international beneficiary: its introduction page first when the profile asks for it, and the customer's choice about it saved. */
class InternationalBeneficiaryIntroductionTest {

    /**
     * One entry per view call: "introduction" or "form".
     */
    private val shown = mutableListOf<String>()
    /**
     * Users passed to saveUser, in order; getAllUsers returns this same list.
     */
    private val saved = mutableListOf<User>()

    /** The controller as the introduction screen's component builds it, for a profile with [flags]. */
    private fun controller(flags: Map<String, Boolean>): IntroductionController {
        // A profile with a fixed identifier and the given flags; only the flags vary between
        // tests.
        val profile = User("0123456789", "M. Martin", null, ProfileType.PART, flags)
        // Every SessionStore method except getProfile throws, so a test fails if the interactor
        // uses anything else in the session.
        val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
            if (m.name == "getProfile") profile else throw UnsupportedOperationException(m.name)
        } as SessionStore
        // Only saveUser and getAllUsers work here; the other methods throw.
        val users = object : UserRepository {
            override fun findUser(identifier: String) = throw UnsupportedOperationException()
            override fun saveUser(user: User) { saved += user }
            override fun deleteUser(identifier: String) = throw UnsupportedOperationException()
            override fun getAllUsers() = saved
            override fun clearUsers() = throw UnsupportedOperationException()
        }
        return IntroductionController(IntroductionInteractor(IntroductionPresenter(object : IntroductionView {
            override fun displayIntroduction() { shown += "introduction" }
            override fun displayHome() { shown += "form" }
        }), users, session))
    }

    @Test
    fun `the introduction shows when the profile asks for it, otherwise the form opens`() {
        // A true flag shows the introduction, while a false or absent flag opens the form, which
        // gives the three entries asserted below.
        controller(mapOf("add_inter_benef_display_info" to true)).startIntroductionCheck()
        controller(mapOf("add_inter_benef_display_info" to false)).startIntroductionCheck()
        controller(emptyMap()).startIntroductionCheck()
        assertEquals(listOf("introduction", "form", "form"), shown)
    }

    @Test
    fun `the choice is saved on the customer's profile, keeping its other flags`() {
        val controller = controller(mapOf("add_inter_benef_display_info" to true, "haveAggregation" to true))
        // False is saved first, then true; each saved user keeps the identifier and the other
        // flag.
        controller.setIntroductionDisplayed(false)
        controller.setIntroductionDisplayed(true)
        assertEquals(listOf(mapOf("add_inter_benef_display_info" to false, "haveAggregation" to true),
            mapOf("add_inter_benef_display_info" to true, "haveAggregation" to true)), saved.map { it.flags })
        assertEquals(listOf("0123456789", "0123456789"), saved.map { it.identifier })
        // Saving the choice triggers no display.
        assertEquals(emptyList<String>(), shown)
    }
}
