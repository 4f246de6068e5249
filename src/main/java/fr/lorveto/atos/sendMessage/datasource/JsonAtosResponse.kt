/*
 * Models each shape of response that JSON is deserialized into as one sealed hierarchy, so a when
 * expression over it can be exhaustive. Jackson builds these objects only through the custom
 * deserializer named on the base class, not through default bean mapping. Most variants carry
 * userId, sessionId and a type string beside their own payload.
 */
package fr.lorveto.atos.sendMessage.datasource

import androidx.annotation.Keep
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

/**
 * Jackson uses this deserializer whenever the target type is JsonAtosResponse, so choosing the
 * subclass is left to that deserializer.
 */
@JsonDeserialize(using = AtosItemDeserializerOnClass::class)
@Keep
sealed class JsonAtosResponse {

    @Keep
    data class JsonAtosText(
        val userId: String,
        val sessionId: String,
        val text: String,
        val type: String,
    ): JsonAtosResponse()

    @Keep
    data class JsonAtosRichCard(
        val userId: String,
        val sessionId: String,
        val text: JsonAtosRichCardDetail,
        val type: String,
    ): JsonAtosResponse()

    @Keep
    data class JsonAtosQuickReplies(
        val userId: String,
        val sessionId: String,
        val quickReplies: List<JsonAtosQuickRepliedDetail>,
        val type: String
    ): JsonAtosResponse()

    @Keep
    data class JsonAtosDoubleListAccounts(
        val userId: String,
        val sessionId: String,
        val quickReplies: List<JsonAtosQuickRepliedDetailDoubleListAccounts>,
        val type: String
    ): JsonAtosResponse()

    /**
     * Shared abstract properties let callers read text and operations without checking whether the
     * reply is future or past.
     */
    sealed class JsonAtosOperations(): JsonAtosResponse() {
        abstract val userId: String
        abstract val sessionId: String
        abstract val text: String
        abstract val operations: List<JsonAtosOperationsDetails>
        abstract val type: String

        @Keep
        data class JsonAtosFutureOperations(
            override val userId: String,
            override val sessionId: String,
            override val text: String,
            override val operations: List<JsonAtosOperationsDetails>,
            override val type: String
        ): JsonAtosOperations()

        @Keep
        data class JsonAtosPastOperations(
            override val userId: String,
            override val sessionId: String,
            override val text: String,
            override val operations: List<JsonAtosOperationsDetails>,
            override val type: String
        ): JsonAtosOperations()
    }

    /**
     * These payload-free variants are singletons, so every reference to one is the same instance.
     */
    @Keep
    object JsonAtosNoResult: JsonAtosResponse()
    @Keep
    object JsonAtosStop: JsonAtosResponse()
}
