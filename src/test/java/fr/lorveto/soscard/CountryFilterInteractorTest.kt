/*
 * Checks CountryFilterInteractor over a CardSosCountryRepository whose data source always returns
 * the same four countries, decoded from JSON. showAllCountries publishes the list through the
 * callback, which records every published list. filterCountries narrows a given list by a query.
 */
package fr.lorveto.soscard

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.model.bnp.soscard.countryselector.CardSOSCountrySelectorResponse
import fr.lorveto.bellaren.network.repository.bnp.CardSosCountryRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.soscard.infrastructure.problemeidentifie.CountriesCallback
import fr.lorveto.soscard.interactor.problemeidentifie.CountryFilterInteractor
import org.junit.Assert.assertEquals
import org.junit.Test

/** The SOS card's country picker: the bank's list of countries, narrowed as the customer types. */
class CountryFilterInteractorTest {

    /**
     * Each list passed to publishCountries.
     */
    private val published = mutableListOf<List<String>>()
    private val interactor = CountryFilterInteractor(
        object : CountriesCallback { override fun publishCountries(countries: List<String>) { published += countries } },
        CardSosCountryRepository(object : DataSource<Unit, CardSOSCountrySelectorResponse> {
            // Always four countries, two of them starting with an accented capital.
            override fun execute(param: Unit): CardSOSCountrySelectorResponse = NetworkObjectMapper.mapper.readValue(
                """{"codeRetour":"0","data":{"libellePays":["France","Espagne","États-Unis","Île Maurice"]}}""", CardSOSCountrySelectorResponse::class.java)
            override fun validate(param: Unit) = Unit
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        })
    )

    @Test
    fun `the bank's countries are offered, then narrowed whatever the case`() {
        interactor.showAllCountries()
        // single() also checks that the list was published exactly once.
        val all = published.single()

        assertEquals(listOf("France", "Espagne", "États-Unis", "Île Maurice"), all)
        // The match may fall anywhere in the name and ignores case: France and Île Maurice contain
        // "e", while États-Unis is left out since É is not E.
        assertEquals(listOf("France", "Espagne", "Île Maurice"), interactor.filterCountries(all, "E"))
        // "ÉTATS" matches États-Unis when case is ignored.
        assertEquals(listOf("États-Unis"), interactor.filterCountries(all, "ÉTATS"))
    }

    @Test
    fun `clearing the query gives back the whole list and an unknown one nothing`() {
        // An empty query ignores the given one-item list and returns the repository's four
        // countries.
        assertEquals(4, interactor.filterCountries(listOf("France"), "").size)
        // No match gives an empty list.
        assertEquals(emptyList<String>(), interactor.filterCountries(listOf("France", "Espagne"), "zz"))
    }
}
