/*
 * Parses a BNPPResponse wrapping a BNPPEnrollmentStatus with a plain Moshi instance, built for the
 * parameterised type.
 */
package fr.lorveto.android.keypass

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import fr.lorveto.android.keypass.sharedkernel.infrastructure.response.BNPPResponse
import fr.lorveto.android.keypass.unenrollment.infrastructure.BNPPEnrollmentStatus
import org.junit.Assert.assertEquals
import org.junit.Test

class BnppResponseParsingTest {

    @Test
    fun `an enrolment status wrapped in a BNPP response is read through the generated adapters`() {
        val type = Types.newParameterizedType(BNPPResponse::class.java, BNPPEnrollmentStatus::class.java)
        val adapter: JsonAdapter<BNPPResponse<BNPPEnrollmentStatus>> = Moshi.Builder().build().adapter(type)

        // unknown is not a field of the response and is skipped. message is absent at the top
        // level.
        val response = adapter.fromJson(
            """{"codeRetour":"0","unknown":1,"data":{"enrole":true,"idAtosStaf":"A12","message":null}}"""
        )!!

        assertEquals("0", response.codeRetour)
        assertEquals(null, response.message)
        // The data object is compared by value, with its absent and null fields as null.
        assertEquals(BNPPEnrollmentStatus(true, "A12", null, null), response.data)
    }
}
