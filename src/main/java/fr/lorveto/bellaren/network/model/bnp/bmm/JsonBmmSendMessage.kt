package fr.lorveto.bellaren.network.model.bnp.bmm

import com.fasterxml.jackson.annotation.JsonProperty

import fr.lorveto.bellaren.network.model.bnp.contact.inbox.send.BmmEnvoiMsgAttachmentParam

/**
 * Represents the JSON request for sending a BMM message.
 */
data class JsonBmmSendMessage(
    @param:JsonProperty("identifiantDestinataire") val receiverId: String?,
    @param:JsonProperty("theme") val themeId: String?,
    @param:JsonProperty("contenu") val content: String?,
    @param:JsonProperty("libelleTheme") val libelleTheme: String?,
    @param:JsonProperty("objet") val messageObject: String?,
    @param:JsonProperty("piecesJointes") val attachment: List<BmmEnvoiMsgAttachmentParam>
)
