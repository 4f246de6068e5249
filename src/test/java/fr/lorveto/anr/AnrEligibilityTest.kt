/*
 * Checks how NewAnrEligibilityMapper turns the eligibility answer into the channels, postal
 * address and email offered. The mapper reads through AnrEligibilityRepository, whose data source
 * here parses answer with Jackson. Each test sets answer before calling the mapper. A null answer
 * makes the source throw a network exception.
 */
package fr.lorveto.anr

import androidx.collection.SimpleArrayMap
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lorveto.anr.enrollment.infrastructure.result.ActiveEmailResult
import fr.lorveto.anr.enrollment.infrastructure.result.ChannelEligibility
import fr.lorveto.anr.enrollment.infrastructure.result.PostalAddressResult
import fr.lorveto.anr.enrollment.interactor.check.NewAnrEligibilityMapper
import fr.lorveto.anr.enrollment.repository.AnrEligibilityRepository
import fr.lorveto.anr.enrollment.repository.JsonEligibilityAnrV2Response
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import org.junit.Assert.assertEquals
import org.junit.Test

/** The ANR channels offered, read from the bank's eligibility scoring answer. */
class AnrEligibilityTest {

    /**
     * Null stands for a network failure.
     */
    private var answer: String? = null
    private var calls = 0

    private val mapper = NewAnrEligibilityMapper(
        AnrEligibilityRepository(
            object : DataSource<Unit, JsonEligibilityAnrV2Response> {
                override fun validate(param: Unit) {}
                override fun execute(param: Unit): JsonEligibilityAnrV2Response {
                    calls++
                    val json = answer ?: throw DataSource.NetworkException("no network")
                    // A fresh Jackson ObjectMapper with default settings, separate from the app's
                    // shared mapper.
                    return ObjectMapper().readValue(json, JsonEligibilityAnrV2Response::class.java)
                }
            },
            CacheManager(SimpleArrayMap(), 1000),
            object : ErrorReporter {
                override fun logException(throwable: Throwable, tag: String, message: String?) {}
                override fun logWarning(tag: String, message: String) {}
                override fun logInfo(tag: String, message: String) {}
            },
        )
    )

    @Test
    fun `eligible channels with their address and email are offered`() {
        // All three channels are present, with a full postal address and an active email address.
        answer = """{"codeRetour":"0","data":{"eligibilities":{
            "post":{"eligible":true,"postAddress":{"name":"M. Jean Dupont","address":"1 rue de la Paix","postCode":"75002","city":"Paris"}},
            "e_mail":{"eligible":true,"activeEmailAddress":"jean.dupont@mail.fr","cardRequired":true},
            "digital_key":{"eligible":false}}}}"""

        // Each channel is offered according to its eligible flag when its details are complete.
        assertEquals(ChannelEligibility.Success(isEligiblePostal = true, isEligibleEmail = true, isEligibleDigitalKey = false), mapper.toChannelEligibility())
        // The four address parts come back in the order name, address, postCode, city.
        assertEquals(PostalAddressResult.Success("M. Jean Dupont", "1 rue de la Paix", "75002", "Paris"), mapper.toPostalResult())
        // The email result carries the address together with the cardRequired value.
        assertEquals(ActiveEmailResult.Success("jean.dupont@mail.fr", true), mapper.toEmailResult())
    }

    @Test
    fun `an incomplete address or an email without address is not offered`() {
        // Same shape, but the city is missing and the email address is absent.
        answer = """{"codeRetour":"0","data":{"eligibilities":{
            "post":{"eligible":true,"postAddress":{"name":"M. Jean Dupont","address":"1 rue de la Paix","postCode":"75002"}},
            "e_mail":{"eligible":true},
            "digital_key":{"eligible":true}}}}"""

        // Worked example: post says eligible but lacks city, so isEligiblePostal is false. e_mail
        // is eligible with no address, so it is false too. digital_key has no details to check and
        // stays true.
        assertEquals(ChannelEligibility.Success(isEligiblePostal = false, isEligibleEmail = false, isEligibleDigitalKey = true), mapper.toChannelEligibility())
        // The incomplete address gives no postal result at all.
        assertEquals(PostalAddressResult.PostalAddressNone, mapper.toPostalResult())
    }

    @Test
    fun `a return code other than 0 or a network failure leaves no channel`() {
        // A non-zero return code with no data.
        answer = """{"codeRetour":"12","data":null}"""
        assertEquals(ChannelEligibility.ChannelEligibilityUnavailable, mapper.toChannelEligibility())

        // No answer at all: the source throws, and both the channel result and the email result
        // fall back to their unavailable or none values.
        answer = null
        assertEquals(ChannelEligibility.ChannelEligibilityUnavailable, mapper.toChannelEligibility())
        assertEquals(ActiveEmailResult.ActiveEmailNone, mapper.toEmailResult())
    }
}
