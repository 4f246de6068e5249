/*
 * Checks whether the drawer's new-offers badge is shown for each profile type. The interactor
 * reads a printNewOffers map of per-segment booleans through a cached repository over a source
 * that parses the given JSON. Passing null JSON makes the source throw a network exception, and
 * the badge then stays off.
 */
package fr.lorveto.hubproduct

import androidx.collection.SimpleArrayMap
import fr.lorveto.hubproduct.offersNewDrawerIndicator.interactor.OffersNewDrawerIndicatorInteractor
import fr.lorveto.hubproduct.offersNewDrawerIndicator.repository.JsonOffersNewDrawerIndicatorResponse
import fr.lorveto.hubproduct.offersNewDrawerIndicator.repository.OffersNewDrawerIndicatorRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import org.junit.Assert.assertEquals
import org.junit.Test

/** The menu's "new offers" badge: shown to the segments the bank's parameters name, never when they can't be read. */
class NewOffersIndicatorTest {

    /**
     * Each call builds a new repository and cache, so every indicator sees only its own JSON.
     */
    private fun indicator(json: String?) = OffersNewDrawerIndicatorInteractor(OffersNewDrawerIndicatorRepository(
        object : DataSource<Unit, JsonOffersNewDrawerIndicatorResponse> {
            override fun validate(param: Unit) = Unit
            override fun execute(param: Unit): JsonOffersNewDrawerIndicatorResponse = NetworkObjectMapper.mapper.readValue(
                json ?: throw DataSource.NetworkException("offline"), JsonOffersNewDrawerIndicatorResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }))

    @Test
    fun `the badge follows each segment's parameter and is hidden without parameters`() {
        val online = indicator("""{"printNewOffers":{"part":true,"pro":false,"bpf":true}}""")

        // The four profile types give true, false, true, true. The inverted JSON below shows that
        // PART and PRO follow their own keys rather than a fixed answer.
        assertEquals(listOf(true, false, true, true), ProfileType.values().map { online.isEligible(it) })
        assertEquals(listOf(false, true), listOf(ProfileType.PART, ProfileType.PRO).map {
            indicator("""{"printNewOffers":{"part":false,"pro":true,"bpf":false}}""").isEligible(it) })
        // A failing source yields false instead of an exception.
        assertEquals(false, indicator(null).isEligible(ProfileType.PART))
    }
}
