/*
 * Checks the characteristic rows LifeInsuranceCharacteristicViewModel builds for one contract.
 * ContractProfileMapper merges the contract and the holder's profile, using fake sources with the
 * real repositories and CharacteristicMapper. rows() builds a fresh stack, calls getCharacteristic
 * and reads stateFlow at once; this works because Unconfined runs the load on the calling thread
 * and the sources never suspend. profileDown switches the profile source to a failure.
 */
package fr.lorveto.lifeinsurance.infrastructure

import androidx.collection.SimpleArrayMap
import fr.lorveto.lifeinsurance.interactor.ContractProfileMapper
import fr.lorveto.lifeinsurance.repository.ClientProfileRepository
import fr.lorveto.lifeinsurance.repository.ContractRepository
import fr.lorveto.lifeinsurance.repository.JsonClientContractResponse
import fr.lorveto.lifeinsurance.repository.JsonClientProfileResponse
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.util.ResourceStringProvider
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Life insurance contract characteristics: the contract and the holder's profile merged into labelled rows. */
@RunWith(RobolectricTestRunner::class)
class LifeInsuranceCharacteristicViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    private val currency = CurrencyFormatter()
    private var profileDown = false
    private val reporter = object : ErrorReporter by untouched(ErrorReporter::class.java) {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
    }

    /**
     * One fake serves any response type: reified R picks the class to parse into, and crossinline
     * lets the json lambda be called inside the object. A null from json makes execute throw
     * SimpleNetworkException.
     */
    private inline fun <reified R> source(crossinline json: () -> String?) = object : DataSource<Any, R> {
        override fun validate(param: Any) {}
        override fun execute(param: Any): R = NetworkObjectMapper.mapper.readValue(json() ?: throw SimpleNetworkException("down"), R::class.java)
    }

    private fun rows(): CharacteristicsUiState {
        val strings = ResourceStringProvider(app.resources)
        // The fake takes Any as its parameter while the repositories expect String or Unit; since
        // generic parameters are erased, the casts only change the static type, and validate and
        // execute accept either.
        @Suppress("UNCHECKED_CAST")
        val viewModel = LifeInsuranceCharacteristicViewModel(
            Dispatchers.Unconfined,
            ContractProfileMapper(
                ContractRepository(source<JsonClientContractResponse> {
                    """{"contract":{"id":"AV-1","category":"Assurance vie","product":{"label":"Multiplacements"},"riskProfile":{"status":{"code":"V"}},
                      "effectiveDate":"2015-06-01","beneficiaryClause":{"type":"NOMM","label":"Mes enfants"},
                      "portfolio":{"funds":[{"estimatedProfits":10.5},{"estimatedProfits":-12.5}]},"amounts":{"totalPaymentsAmount":5000}}}"""
                } as DataSource<String, JsonClientContractResponse>, CacheManager(SimpleArrayMap(), 1_000L), reporter, DateFormatter()),
                ClientProfileRepository(source<JsonClientProfileResponse> {
                    // Here retirementAge is sent as a JSON string.
                    if (profileDown) null else """{"client":{"investorProfile":{"status":{"code":"EV"}},"lastname":"Martin","name":"Camille","retirementAge":"64"}}"""
                } as DataSource<Unit, JsonClientProfileResponse>, CacheManager(SimpleArrayMap(), 1_000L), reporter, DateFormatter())
            ),
            strings,
            CharacteristicMapper(currency, strings, DateFormatter())
        )
        viewModel.getCharacteristic("AV-1")
        return viewModel.stateFlow.value
    }

    @Test
    fun `the rows follow the screen order, skip what the bank did not send and sign the estimated gain`() {
        val shown = (rows() as CharacteristicsUiState.Loaded).let { it.characteristicsDisplayModel.characteristics }
        // There are eight rows in screen order. The funds' estimatedProfits 10.5 and -12.5 give
        // -2, shown as "- " followed by the formatted 2, and the beneficiary type NOMM reads as
        // Nominative.
        assertEquals(
            listOf("Multiplacements", "Assurance vie", "Martin Camille", "01/06/2015", "64 ans", "Nominative", "- ${currency.formatCurrency(BigDecimal(2))}", currency.formatCurrency(BigDecimal(5000))),
            shown.map { it.name }
        )
        // The clause label goes into the sixth row's description, not its name.
        assertEquals("Mes enfants", shown[5].description)
    }

    @Test
    fun `without the holder's profile there are no characteristics`() {
        profileDown = true
        // Even though the contract source answers, a failing profile source turns the whole screen
        // into Error.
        assertSame(CharacteristicsUiState.Error, rows())
    }
}
