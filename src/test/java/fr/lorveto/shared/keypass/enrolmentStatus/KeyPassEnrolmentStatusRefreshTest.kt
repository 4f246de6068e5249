/*
 * Tests EnrolmentStatusInteractor.refreshEnrolmentStatus through EnrolmentStatusRepository. The
 * data source parses answer with the shared mapper, or throws a NetworkException when answer is
 * null. Results land on KeyPassConfig's remembered and deviceId, which the test reads after each
 * refresh while changing answer in between.
 */
package fr.lorveto.shared.keypass.enrolmentStatus

import androidx.collection.SimpleArrayMap
import fr.lorveto.shared.android.helper.CookieHeaderBuilder
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.keypass.KeyPassConfig
import fr.lorveto.shared.keypass.enrolmentStatus.interactor.EnrolmentStatusInteractor
import fr.lorveto.shared.keypass.enrolmentStatus.repository.EnrolmentStatusRepository
import fr.lorveto.shared.keypass.enrolmentStatus.repository.JsonKeyPassEnrolmentStatusResponse
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test

/** The key pass status refreshed at login (legacy key pass): the bank's enrolment and device name kept for the key pass screens. */
class KeyPassEnrolmentStatusRefreshTest {

    /**
     * null stands for a bank out of reach: execute then throws a NetworkException.
     */
    private var answer: String? = null
    private val config = KeyPassConfig(untouched(CookieHeaderBuilder::class.java))

    private val interactor = EnrolmentStatusInteractor(EnrolmentStatusRepository(object : DataSource<Unit, JsonKeyPassEnrolmentStatusResponse> {
        override fun validate(param: Unit) {}
        override fun execute(param: Unit): JsonKeyPassEnrolmentStatusResponse =
            NetworkObjectMapper.mapper.readValue(answer ?: throw DataSource.NetworkException("down"), JsonKeyPassEnrolmentStatusResponse::class.java)
    }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter by untouched(ErrorReporter::class.java) {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
    }), config)

    @Test
    fun `an enrolled customer's status and device are kept, a bank out of reach leaves them, a later answer replaces them`() {
        answer = """{"codeRetour":"0","data":{"isEnrole":true,"isMobileActive":true,"nomAppareil":"Pixel de Camille"}}"""
        interactor.refreshEnrolmentStatus()
        // isEnrole is kept as remembered, and nomAppareil as deviceId.
        assertEquals(listOf(true, "Pixel de Camille"), listOf(config.remembered, config.deviceId))

        answer = null
        interactor.refreshEnrolmentStatus()
        // A failed refresh throws nothing to the caller and keeps the earlier values.
        assertEquals(listOf(true, "Pixel de Camille"), listOf(config.remembered, config.deviceId))

        answer = """{"codeRetour":"0","data":{"isEnrole":false,"isMobileActive":false}}"""
        // The third refresh reads the new answer rather than an earlier cached one.
        interactor.refreshEnrolmentStatus()
        // A response without nomAppareil clears deviceId to null.
        assertEquals(listOf(false, null), listOf(config.remembered, config.deviceId))
    }
}
