/*
 * Turns a top-level JSON array into JsonPersonalLoanAccountResponse by converting each element
 * into a JsonPersonalLoanAccount.
 */
package fr.lorveto.personalloan.subscription.withdrawal.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode

@Keep
class PersonalLoanAccountDeserializer : JsonDeserializer<JsonPersonalLoanAccountResponse>() {


    override fun deserialize(p: JsonParser, ctxt: DeserializationContext?): JsonPersonalLoanAccountResponse {
        // The tree is read as an ArrayNode, so the body must be a JSON array; an empty array
        // yields an empty account list.
        val node: ArrayNode = p.codec.readTree(p)
        return JsonPersonalLoanAccountResponse(accounts = node.map { ObjectMapper().convertValue(it, JsonPersonalLoanAccount::class.java) })
    }
}
