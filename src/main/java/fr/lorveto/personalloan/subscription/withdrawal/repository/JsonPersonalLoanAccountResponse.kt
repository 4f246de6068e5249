/*
 * Wraps the account list; its custom deserializer reads it from a bare JSON array rather than from
 * a JSON object.
 */
package fr.lorveto.personalloan.subscription.withdrawal.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonDeserialize(using = PersonalLoanAccountDeserializer::class)
@Keep
data class JsonPersonalLoanAccountResponse(
    val accounts: List<JsonPersonalLoanAccount>
)
