/*
 * Defines the closed set of reply shapes the bot can return, so a `when` over AtosItems can be
 * exhaustive. Four variants carry user and session ids plus a type string, and two carry no data.
 */
package fr.lorveto.atos

import androidx.annotation.Keep
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import fr.lorveto.atos.sendMessage.infrastructure.datasource.AtosItemDeserializerOnClass

/*************************************************************************
 * Templates the bot can give as output, built on the fly.
 * Each item is deserialized by AtosItemDeserializerOnClass into the
 * matching subclass.
 * **********************************************************************/
@JsonDeserialize(using = AtosItemDeserializerOnClass::class)
@Keep
sealed class AtosItems {
    /**
     * Here text is a plain String, unlike JsonAtosRichCard, where the same field name holds a
     * JsonAtosRichCardDetail.
     */
    @Keep
    data class JsonAtosText(
        val userId: String,
        val sessionId: String,
        val text: String,
        val type: String
    ) : AtosItems()

    @Keep
    data class JsonAtosRichCard(
        val userId: String,
        val sessionId: String,
        val text: JsonAtosRichCardDetail,
        val type: String
    ) : AtosItems()

    /**
     * Choices are JsonAtosQuickRepliedDetail items, and JsonAtosDoubleListAccounts reuses the
     * quickReplies name with a different element type.
     */
    @Keep
    data class JsonAtosQuickReplies(
        val userId: String,
        val sessionId: String,
        val quickReplies: List<JsonAtosQuickRepliedDetail>,
        val type: String
    ) : AtosItems()

    @Keep
    data class JsonAtosDoubleListAccounts(
        val userId: String,
        val sessionId: String,
        val quickReplies: List<JsonAtosQuickRepliedDetailDoubleListAccounts>,
        val type: String
    ) : AtosItems()

    /**
     * Singletons without fields, so they are matched by identity rather than by field equality.
     */
    @Keep
    object JsonAtosNoResult : AtosItems()

    @Keep
    object JsonAtosStop : AtosItems()

}
