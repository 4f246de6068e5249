/*
 * Checks how AssistanceInteractor filters the motives catalogue by the session's ProfileType and
 * by whether the customer is a minor. The catalogue is JSON built from helpers in which each
 * motive and sub-motive carries part, pro, bpf and mineur flags. A counting data source
 * deserializes it, behind a repository with its own cache. The minor answer comes from an
 * AuthenticationRepository proxy whose isAuthenticated returns `minor`. Each `interactor` call
 * builds a fresh cache, so only calls on one interactor share a fetch.
 */
package fr.lorveto.assistance

import androidx.collection.SimpleArrayMap
import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.assistance.interactor.AssistanceInteractor
import fr.lorveto.assistance.repository.AssistanceCategoriesRepository
import fr.lorveto.assistance.repository.JsonAssistanceCategoriesResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.sessionOf
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The assistance screen's motives: read from the selfcare catalogue, kept for the customer's segment and age. */
class AssistanceInteractorTest {

    private var calls = 0
    /**
     * bpf is nullable so that a motive can omit the private-banking answer; Kotlin prints null
     * into the JSON as a literal null.
     */
    private fun segment(part: Boolean, pro: Boolean, bpf: Boolean?, minor: Boolean) = """{"part":$part,"pro":$pro,"bpf":$bpf,"mineur":$minor}"""
    /**
     * Only sub-motive 11 gets a help link, which findCategoryId later matches.
     */
    private fun sub(id: Int, segment: String, link: String = "") =
        """{"id":$id,"title":"Motif $id","segment":$segment,"selfcare":{"title":"Aide","universalLink":"$link"}}"""
    private val catalogue = """{"motives":[
        {"title":"Cartes","icon":"card","segment":${segment(true, true, null, true)},"subcategories":[
            ${sub(11, segment(true, true, null, true), "https://m.bank/aide/carte-perdue")},
            ${sub(12, segment(true, false, true, false))},
            ${sub(13, segment(false, true, false, false))}]},
        {"title":"Crédits","icon":"loan","segment":${segment(false, true, true, false)},"subcategories":[${sub(21, segment(false, true, true, false))}]},
        {"title":"Épargne","icon":"savings","segment":${segment(true, false, null, false)},"subcategories":[${sub(31, segment(true, false, false, false))}]}]}"""

    /**
     * A null json makes execute throw a network exception, which stands for a failed catalogue.
     */
    private fun interactor(segment: ProfileType, minor: Boolean, json: String? = catalogue) = AssistanceInteractor(
        AssistanceCategoriesRepository(object : DataSource<Unit, JsonAssistanceCategoriesResponse> {
            override fun execute(param: Unit): JsonAssistanceCategoriesResponse {
                calls++
                return NetworkObjectMapper.mapper.readValue(json ?: throw DataSource.NetworkException("down"), JsonAssistanceCategoriesResponse::class.java)
            }
            override fun validate(param: Unit) = Unit
        }, CacheManager(SimpleArrayMap(), 60_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }),
        sessionOf(segment),
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthenticationRepository::class.java)) { _, m, _ ->
            if (m.name == "isAuthenticated") minor else throw UnsupportedOperationException(m.name)
        } as AuthenticationRepository
    )

    /**
     * Renders each kept motive as its title followed by its sub-motive ids, for example
     * "Cartes[11, 13]".
     */
    private fun shown(segment: ProfileType, minor: Boolean) =
        interactor(segment, minor).loadCategories()!!.categories.map { c -> c.title + c.subcategories.map { it.id } }

    @Test
    fun `each customer sees the motives of their segment, read once`() {
        val pro = interactor(ProfileType.PRO, false)
        // For PRO, Cartes keeps 11 and 13 (12 is not pro), Crédits keeps 21, and Épargne is
        // dropped because it is not pro.
        assertEquals(listOf("Cartes[11, 13]", "Crédits[21]"), pro.loadCategories()!!.categories.map { c -> c.title + c.subcategories.map { it.id } })
        assertEquals(11, pro.findCategoryId("https://m.bank/aide/carte-perdue"))
        // Loading and the link lookup share one fetch, through the interactor's cache.
        assertEquals(1, calls)
    }

    @Test
    fun `minors, private banking and a failed catalogue`() {
        // As a minor, only Cartes and its sub-motive 11 carry mineur true.
        assertEquals(listOf("Cartes[11]"), shown(ProfileType.PART, true))
        // For PART, Cartes keeps 11 and 12 (13 is not part), Crédits is not part, and Épargne
        // keeps 31.
        assertEquals(listOf("Cartes[11, 12]", "Épargne[31]"), shown(ProfileType.PART, false))
        assertEquals(listOf("Crédits[21]"), shown(ProfileType.BPF_E_PRIVATE, false)) // a missing bpf flag reads as no
        // A failed catalogue makes loadCategories return null rather than an empty list.
        assertNull(interactor(ProfileType.PART, false, null).loadCategories())
        // A link that no sub-motive carries gives a null id.
        assertNull(interactor(ProfileType.PART, false).findCategoryId("https://m.bank/inconnu"))
    }
}
