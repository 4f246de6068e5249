/*
 * A Robolectric test that renders OnePrevPersonalSituationScreen in a ComposeHost and checks the
 * texts it shows. The view model reads an InitPrevoyanceHolder through FamilyDataProvider. The
 * holder's solution has its personal fields filled and every other section empty or null. The test
 * checks that each filled value is shown, that no literal "null" appears, and that one click on
 * the continue button calls the callback exactly once.
 */
package unnamed

import fr.lorveto.compose.legacyui.ComposeHost
import fr.lorveto.oneprev.oneprevsolution.customerinformation.domain.FamilyDataProvider
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.personalsituattion.PersonalSituationMapper
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.personalsituattion.PersonalSituationViewModel
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.data.InitPrevoyanceHolder
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.OnePrevSolution
import net.norvemex.mescomptes.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OnePrevPersonalSituationScreenTest {

    @Test
    fun showsThePersonalSituationOfTheSolutionAndContinues() {
        val holder = InitPrevoyanceHolder()
        // Every section except the personal situation is empty lists and nulls, so any text on
        // screen comes from the personal fields or from labels.
        holder.onePrevSolution = OnePrevSolution(
            personalSituation = OnePrevSolution.PersonalSituation(
                "Marie", "Durand", "01/02/1980", "1 rue de Paris", "0601020304", null
            ),
            familySituation = OnePrevSolution.FamilySituation(
                emptyList(), emptyList(), null, null, null, null, mutableListOf(), null, emptyList()
            ),
            professionalSituation = OnePrevSolution.ProfessionalSituation(
                emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), emptyList(),
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null
            ),
            params = OnePrevSolution.Params(emptyList()),
            isSmoker = null,
            income = OnePrevSolution.Income(null, null),
            certificate = null,
            processusInformations = null,
        )
        // The holder is filled before the view model is built over it.
        val viewModel = PersonalSituationViewModel(PersonalSituationMapper(), FamilyDataProvider(holder))
        // This counts calls of onContinueButtonClick, so the final assertion also rules out a
        // double call.
        var continued = 0
        val host = ComposeHost {
            OnePrevPersonalSituationScreen(viewModel = viewModel, onContinueButtonClick = { continued++ })
        }
        val app = RuntimeEnvironment.getApplication()
        // The texts are collected once, before the click.
        val texts = host.texts()
        assertTrue(texts.containsAll(listOf("Marie", "Durand", "01/02/1980", "1 rue de Paris", "0601020304")))
        // No e-mail address: its label shows with no value beside it.
        assertTrue(texts.contains(app.getString(R.string.personal_information_email_address_label)))
        // This checks that a null field is not rendered as the word "null".
        assertFalse(texts.contains("null"))
        // The button is found by its label from resources, so the test does not depend on the
        // translated wording.
        host.click(app.getString(R.string.one_prev_button_continue))
        assertEquals(1, continued)
    }
}
