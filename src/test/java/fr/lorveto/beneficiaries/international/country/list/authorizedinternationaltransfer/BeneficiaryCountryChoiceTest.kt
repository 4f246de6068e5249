/*
 * Runs the country choice screen against a data source that either parses a fixed JSON country
 * list or, when given null, throws a network exception, and it counts the calls. The view records
 * each display as a string, and the controller writes the chosen country into the shared
 * CountrySelection. One test goes through a load, several searches and a selection. The other
 * expects both the load and a search to show the general error when the list cannot be fetched.
 */
package fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer

import androidx.collection.SimpleArrayMap
import fr.lorveto.beneficiaries.international.country.list.all.infrastructure.CountryDisplayModel
import fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.infrastructure.AuthorizedCountriesController
import fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.infrastructure.AuthorizedCountriesPresenter
import fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.infrastructure.AuthorizedCountriesView
import fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.interactor.AuthorizedCountriesInteractor
import fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.repository.AuthorizedCountriesRepository
import fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.repository.JsonAuthorizedCountriesInternationalTransferResponse
import fr.lorveto.beneficiaries.international.information.common.repository.CountrySelection
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Choosing the country of a new international beneficiary: the bank's countries open to transfers, searched by name, one chosen. */
@RunWith(RobolectricTestRunner::class)
class BeneficiaryCountryChoiceTest {

    /**
     * Display calls recorded in order.
     */
    private val shown = mutableListOf<String>()
    private val selection = CountrySelection()
    /**
     * Number of times the data source ran; the first test expects exactly one.
     */
    private var calls = 0
    private val view = object : AuthorizedCountriesView {
        override fun displayList(countries: List<CountryDisplayModel>) { shown += countries.joinToString { "${it.label} (${it.code})" } }
        override fun displayNoCountryFound() { shown += "no country found" }
        override fun displayGeneralError() { shown += "error" }
        // Called after a selection and recorded as "chosen".
        override fun showNoCountries() { shown += "chosen" }
    }

    /**
     * Builds a new controller on each call, sharing the view, the selection and the counter; a
     * null answer makes every fetch fail.
     */
    private fun screen(answer: String?) = AuthorizedCountriesController(AuthorizedCountriesInteractor(AuthorizedCountriesRepository(
        object : DataSource<Unit, JsonAuthorizedCountriesInternationalTransferResponse> {
            override fun execute(param: Unit): JsonAuthorizedCountriesInternationalTransferResponse {
                calls++
                answer ?: throw DataSource.NetworkException(IOException("offline"))
                return NetworkObjectMapper.mapper.readValue(answer, JsonAuthorizedCountriesInternationalTransferResponse::class.java)
            }
            override fun validate(param: Unit) = Unit
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }), selection, AuthorizedCountriesPresenter(view)))

    /**
     * Four countries, one of them flagged with indicDomTom 1; the first test expects that one, GP,
     * to be missing from every list shown.
     */
    private val countries = """{"codeRetour":"0","message":"","service":"listerPays","data":{"countriesVirement":{"listePays":[
        {"libellePays":"Allemagne","codePays":"DE","indicDomTom":0},
        {"libellePays":"Guadeloupe","codePays":"GP","indicDomTom":1},
        {"libellePays":"Maroc","codePays":"MA","indicDomTom":0},
        {"libellePays":"Mexique","codePays":"MX","indicDomTom":0}]}}}"""

    @Test
    fun `the countries are listed without the overseas territories, searched by name, and the chosen one is kept`() {
        // Ignoring case, "m" matches all three names, "ALLE" only Allemagne, "zz" nothing, and ""
        // gives the full list again; select takes the code first, then the label.
        screen(countries).apply { load(); search("m"); search("ALLE"); search("zz"); search(""); select("MA", "Maroc") }

        // Six entries: the initial list, one for each of the four searches, and "chosen".
        assertEquals(listOf("Allemagne (DE), Maroc (MA), Mexique (MX)", "Allemagne (DE), Maroc (MA), Mexique (MX)", "Allemagne (DE)",
            "no country found", "Allemagne (DE), Maroc (MA), Mexique (MX)", "chosen"), shown)
        // The load and four searches reach the data source only once.
        assertEquals(1, calls)
        // The selection keeps both the code and the label of the chosen country.
        assertEquals("MA" to "Maroc", selection.countryCode to selection.countryLabel)
    }

    @Test
    fun `the bank out of reach is an error, for the list and for a search`() {
        // With no answer, the load and the search each display the error once.
        screen(null).apply { load(); search("ma") }

        assertEquals(listOf("error", "error"), shown)
    }
}
