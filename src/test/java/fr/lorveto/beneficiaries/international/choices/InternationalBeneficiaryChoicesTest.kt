/*
 * Runs the choices flow end to end with in-memory doubles: a data source that answers a country's
 * requirement JSON from a map, a cache, a silent error reporter, and a view that records each
 * display call as a string in shown. Each test builds a controller with controller(), which first
 * writes the country and the edited field into the shared CountrySelection. The controller reads
 * that selection to fetch and filter the accepted values, then writes the picked value back into
 * it. Assertions compare the recorded display strings, the countries requested and the selection.
 */
package fr.lorveto.beneficiaries.international.choices

import androidx.collection.SimpleArrayMap
import fr.lorveto.beneficiaries.international.choices.infrastructure.BeneficiaryStateInfoDisplayModel
import fr.lorveto.beneficiaries.international.choices.infrastructure.ChoicesController
import fr.lorveto.beneficiaries.international.choices.infrastructure.ChoicesPresenter
import fr.lorveto.beneficiaries.international.choices.infrastructure.ChoicesView
import fr.lorveto.beneficiaries.international.choices.interactor.ChoicesInteractor
import fr.lorveto.beneficiaries.international.information.common.repository.CountrySelection
import fr.lorveto.beneficiaries.international.information.common.repository.FieldInformation
import fr.lorveto.beneficiaries.international.information.init.repository.CountryInformationRepository
import fr.lorveto.beneficiaries.international.information.init.repository.JsonAddInternationalBeneficiaryCountryInformationResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Adding an international beneficiary: a field's value picked, or searched, in the list the bank accepts for the country. */
@RunWith(RobolectricTestRunner::class)
class InternationalBeneficiaryChoicesTest {

    /**
     * Each view callback appends one line here, so the entries follow the order of the display
     * calls.
     */
    private val shown = mutableListOf<String>()
    /**
     * Country codes that reached the data source, so a test can count the real fetches.
     */
    private val asked = mutableListOf<String>()

    // The bank's required data per country: the US state must be one of the accepted values.
    private val answers = mapOf("US" to """{"codeRetour":"0","message":"OK","service":"gmt","data":{"donneesGMT":{"donneesRequise":[
        {"requis":"O","champ":"ETAT","numChar":"2","numCharMin":"2","libelles":["Etat"],"pattern":"","acceptedValues":[
            {"code":"CA","libelle":"California"},{"code":"NY","libelle":"New York"},{"code":"NV","libelle":"Nevada"}]},
        {"requis":"O","champ":"VILLE","numChar":"35","numCharMin":"1","libelles":["Ville"],"pattern":"","acceptedValues":[]}]}}}""")

    /**
     * Shared by the controller and the assertions: the controller reads the country and field from
     * it and writes the chosen value back into it.
     */
    private val selection = CountrySelection()

    /** The controller as the choices screen's component builds it, on the shared country selection. */
    private fun controller(country: String, field: String): ChoicesController {
        selection.countryCode = country
        // The controller looks up this field code among the returned fields: "ETAT" matches the
        // entry with three accepted values, while "CODE" matches none.
        selection.selectedChoiceInformation = FieldInformation.MandatoryField(field, "2", "2", 0, "Etat")
        return ChoicesController(ChoicesInteractor(CountryInformationRepository(object : DataSource<String, JsonAddInternationalBeneficiaryCountryInformationResponse> {
            override fun validate(param: String) = Unit
            override fun execute(param: String): JsonAddInternationalBeneficiaryCountryInformationResponse {
                asked += param
                // A country absent from answers throws the network exception, which the second
                // test uses with "FR" to reach the error display.
                return NetworkObjectMapper.mapper.readValue(answers[param] ?: throw DataSource.NetworkException(IOException("down")),
                    JsonAddInternationalBeneficiaryCountryInformationResponse::class.java)
            }
        }, CacheManager(SimpleArrayMap(), 60_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }), selection, ChoicesPresenter(object : ChoicesView {
            override fun displayChoiceNotFound() { shown += "no result" }
            // Each displayed list becomes one line of "code label" pairs joined with ", ", e.g.
            // "NY New York".
            override fun displayList(choices: List<BeneficiaryStateInfoDisplayModel>) { shown += choices.joinToString { "${it.code} ${it.label}" } }
            override fun displayGeneralError() { shown += "error" }
            override fun displayEndOfProcess() { shown += "closed" }
        })))
    }

    @Test
    fun `the accepted values are listed, searched by label, and the picked one is kept for the form`() {
        val controller = controller("US", "ETAT")
        controller.load()
        // The search filters on labels ignoring case, so "new" keeps only New York.
        controller.search("new")
        // An empty query shows the full list again.
        controller.search("")
        // Label first, code second: the second assertion expects the label in value and the code
        // in hint.
        controller.select("Nevada", "NV")
        // The load, the two searches and the selection give four entries, the last being "closed"
        // from displayEndOfProcess.
        assertEquals(listOf("CA California, NY New York, NV Nevada", "NY New York", "CA California, NY New York, NV Nevada", "closed"), shown)
        assertEquals(listOf("Nevada", "NV"), listOf(selection.selectedChoiceInformation.value, selection.selectedChoiceInformation.hint))
        // The test expects the data source to be reached only once for US across the load and both
        // searches.
        assertEquals(listOf("US"), asked)
    }

    @Test
    fun `a search without match says so, and an unreachable bank or unknown field shows the error`() {
        // The search runs without a prior load, and since "Texas" is not among the labels it shows
        // "no result".
        controller("US", "ETAT").search("Texas")
        // The US answer has no "CODE" field, which ends in the general error.
        controller("US", "CODE").load()
        // There is no FR answer, so the data source throws and the general error shows.
        controller("FR", "ETAT").load()
        assertEquals(listOf("no result", "error", "error"), shown)
    }
}
