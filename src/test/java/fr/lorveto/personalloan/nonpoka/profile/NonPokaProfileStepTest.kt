/*
 * Runs ProfileInteractor with real data, parameters and save repositories whose data sources
 * answer from inline JSON, and a ProfilePresenter whose view appends one text line per call to
 * shown. The saved profile is matched against the bank's parameter lists so each list line marks
 * the saved choice, the income and charge amounts are copied into the shared LoanState for the
 * field steps, and submit sends the profile through the save repository. onProjectIdSelected loads
 * and submit sends what was loaded, so the first test calls them in that order. The contract list
 * is a var that the second test replaces before loading.
 */
package fr.lorveto.personalloan.nonpoka.profile

import androidx.collection.SimpleArrayMap
import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.personalloan.nonpoka.profile.data.repository.JsonPersonalLoanNonPokaDataResponse
import fr.lorveto.personalloan.nonpoka.profile.data.repository.PersonalLoanDataRepository
import fr.lorveto.personalloan.nonpoka.profile.infrastructure.ProfilePresenter
import fr.lorveto.personalloan.nonpoka.profile.infrastructure.ProfileView
import fr.lorveto.personalloan.nonpoka.profile.infrastructure.viewmodel.PersonalLoanNonPokaProfileContractDetailsViewModel
import fr.lorveto.personalloan.nonpoka.profile.infrastructure.viewmodel.PersonalLoanNonPokaProfileFieldViewModel
import fr.lorveto.personalloan.nonpoka.profile.infrastructure.viewmodel.PersonalLoanNonPokaProfilePersonalSituationViewModel
import fr.lorveto.personalloan.nonpoka.profile.infrastructure.viewmodel.PersonalLoanNonPokaProfileProfessionalSituationViewModel
import fr.lorveto.personalloan.nonpoka.profile.interactor.ProfileInteractor
import fr.lorveto.personalloan.nonpoka.profile.parameters.repository.JsonPersonalLoanNonPokaParametersResponse
import fr.lorveto.personalloan.nonpoka.profile.parameters.repository.NonPokaParametersRepository
import fr.lorveto.personalloan.nonpoka.profile.parameters.repository.ParametersTransformer
import fr.lorveto.personalloan.nonpoka.profile.save.repository.JsonPersonalLoanNonPokaSaveRequest
import fr.lorveto.personalloan.nonpoka.profile.save.repository.JsonPersonalLoanNonPokaSaveResponse
import fr.lorveto.personalloan.nonpoka.profile.save.repository.NonPokaSaveRepository
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.gedeo.GedeoDetailedPersonalLoanRepository
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Personal loan (not pre-approved), profile step: the borrower's saved answers shown against the bank's lists, and the profile sent back. */
@RunWith(RobolectricTestRunner::class)
class NonPokaProfileStepTest {

    private val shown = mutableListOf<String>()
    private val sent = mutableListOf<JsonPersonalLoanNonPokaSaveRequest>()
    private val state = LoanState().apply { insuranceName = "PRJ-7" }
    /**
     * Each contract flags with "O" or "N" whether employer name, entry date and end date apply;
     * the saved CDI has "N" for the end date, which the first test sees hidden.
     */
    private var contracts = """{"parameterType": "CONTRAT", "codeLabelList": [
        {"code": "CDI", "label": "CDI", "employerName": "O", "companyEntryDate": "O", "endDateWorkContract": "N"},
        {"code": "CDD", "label": "CDD", "employerName": "O", "companyEntryDate": "O", "endDateWorkContract": "O"}]}"""
    /**
     * Two members get empty bodies; every other member goes to the object untouched returns.
     */
    private val reporter = object : ErrorReporter by untouched(ErrorReporter::class.java) {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    /**
     * A function rather than a value, so each parameters request picks up contracts as the second
     * test left it.
     */
    private fun parameters() = """{"listParameter": [
        {"parameterType": "SITFAM", "codeLabelList": [{"code": "C", "label": "Célibataire"}, {"code": "M", "label": "Marié(e)"}]},
        {"parameterType": "LOGEMENT", "codeLabelList": [{"code": "LOC", "label": "Locataire"}, {"code": "PRO", "label": "Propriétaire"}]},
        {"parameterType": "ACTIVITE", "codeLabelList": [
            {"code": "PRIV", "label": "Secteur privé", "subCodeLabelList": [{"code": "CAD", "label": "Cadre", "activitySectorCode": "PRIV"},
                {"code": "EMP", "label": "Employé", "activitySectorCode": "PRIV"}]},
            {"code": "PUB", "label": "Secteur public", "subCodeLabelList": [{"code": "FON", "label": "Fonctionnaire", "activitySectorCode": "PUB"}]}]},
        $contracts]}"""

    /**
     * Wraps a lambda as a DataSource whose validate accepts everything and whose execute returns
     * the lambda's answer for the request.
     */
    private fun <P, R> answering(answer: (P) -> R) = object : DataSource<P, R> {
        override fun validate(param: P) = Unit
        override fun execute(param: P): R = answer(param)
    }

    /**
     * Labels joined with ", ", the selected one suffixed with a star, e.g. "Locataire*,
     * Propriétaire".
     */
    private fun List<PersonalLoanNonPokaProfileFieldViewModel>.names() = joinToString { it.label + if (it.isSelected) "*" else "" }

    /**
     * The saved-data answer ignores the id it is given and always returns the same profile, whose
     * codes the expected lines and request below echo.
     */
    private val profile = ProfileInteractor(
        PersonalLoanDataRepository(answering { _: String ->
            NetworkObjectMapper.mapper.readValue("""{"borrowersQualityCode": "EMP", "relationCode": "R1", "familySituationCode": "M",
                "numberOfDependentChildren": 2, "principalResidenceCode": "LOC", "activitySectorCode": "PRIV", "cspCode": "CAD",
                "workContractNaturecode": "CDI", "employerName": "ACME", "companyEntryDate": "2019-09-02", "monthlyIncomeAmount": 3200,
                "revenuTaxAmount": 150, "residenceChargesAmount": 900}""", JsonPersonalLoanNonPokaDataResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter, DateFormatter()),
        NonPokaParametersRepository(ParametersTransformer(), answering { _: Unit ->
            NetworkObjectMapper.mapper.readValue(parameters(), JsonPersonalLoanNonPokaParametersResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter),
        NonPokaSaveRepository(answering { request: JsonPersonalLoanNonPokaSaveRequest ->
            sent += request
            // The request is recorded, then success is returned so submit can finish.
            JsonPersonalLoanNonPokaSaveResponse.Success(true)
        }, CacheManager(SimpleArrayMap(), 1_000L), reporter),
        untouched(GedeoDetailedPersonalLoanRepository::class.java), state,
        ProfilePresenter(object : ProfileView {
            // One line per call: family situations, number of children, then accommodations.
            override fun showUserFields(viewModel: PersonalLoanNonPokaProfilePersonalSituationViewModel) {
                shown += "situation ${viewModel.familySituations.names()} | ${viewModel.numberOfChildren} | ${viewModel.accommodations.names()}"
            }
            override fun showContractParameters(viewModel: PersonalLoanNonPokaProfileProfessionalSituationViewModel) {
                shown += "work ${viewModel.activities.names()} | ${viewModel.professions.names()} | ${viewModel.contracts.names()}"
            }
            // employerName is printed through its own toString, hence the model text in the
            // expected line.
            override fun showUserInfo(viewModel: PersonalLoanNonPokaProfileContractDetailsViewModel) {
                shown += "contract ${viewModel.employerName} | ${viewModel.startDate.displayValue} ${viewModel.startDate.isVisible} | " +
                    "${viewModel.endDate.displayValue} ${viewModel.endDate.isVisible}"
            }
            override fun showError(message: String) { shown += "error $message" }
            // hideLoader and showLoader are logged as the submit button turning on and off.
            override fun hideLoader() { shown += "submit on" }
            override fun showDone() { shown += "done" }
            override fun showPreviousStep() { shown += "back" }
            override fun showNextStep() { shown += "skip" }
            override fun showLoader() { shown += "submit off" }
        }, DateFormatter()),
        DateFormatter())

    @Test
    fun `the saved answers are shown selected in the bank's lists, the amounts kept for the next steps, and the profile is sent back`() {
        // A null project id; the data source here ignores its argument anyway.
        profile.onProjectIdSelected(null)
        profile.submit()

        // Expected trace: the loader hidden first, then one line per view model, then done after
        // submit; the CDI's entry date shows as 02/09/2019 and its end date is hidden with no
        // value.
        assertEquals(listOf("submit on",
            "situation Célibataire, Marié(e)* | 2 | Locataire*, Propriétaire",
            "work Secteur privé*, Secteur public | Cadre*, Employé | CDI*, CDD",
            "contract ContractDetailsViewModel(value=ACME, isVisible=true) | 02/09/2019 true | null false",
            "done"), shown)
        // monthlyIncomeAmount 3200 fills the first income slot; the other three stay null.
        assertEquals(listOf(BigDecimal(3200), null, null, null), state.incomesFields)
        // revenuTaxAmount 150 and residenceChargesAmount 900 fill the first two charge slots; the
        // last two stay null.
        assertEquals(listOf(BigDecimal(150), BigDecimal(900), null, null), state.chargesFields)
        // The request repeats the loaded codes and ACME, keeps the entry date in ISO form, and
        // sends the end date as an explicit null.
        assertEquals("""{"borrowersQualityCode":"EMP","relationCode":"R1","familySituationCode":"M","numberOfDependentChildren":2,""" +
            """"principalResidenceCode":"LOC","activitySectorCode":"PRIV","cspCode":"CAD","workContractNaturecode":"CDI","employerName":"ACME",""" +
            """"companyEntryDate":"2019-09-02","endDateWorkContract":null}""", NetworkObjectMapper.mapper.writeValueAsString(sent.single()))
    }

    @Test
    fun `without the bank's contract list the profile step is skipped`() {
        // No CONTRAT list any more, only another type with no entries.
        contracts = """{"parameterType": "AUTRE", "codeLabelList": []}"""
        profile.onProjectIdSelected(null)

        // The loader line and the three list lines are all absent; showNextStep is the one view
        // call.
        assertEquals(listOf("skip"), shown)
    }
}
