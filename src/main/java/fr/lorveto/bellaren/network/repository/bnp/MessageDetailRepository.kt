/*
 * Reads one inbox message by its id and turns the BmmRecupMsgResponse into a MessageDetail.
 * fetchMessage passes the id to the inherited load, which is typed to return MessageDetail, the
 * type transformResponse builds from the response. The constructor takes a data source typed for
 * nullable responses and casts it to the non-null type the base class expects. The cast is
 * unchecked because generic types are erased at runtime. The message family becomes a contact type
 * through ContactTypeMapper, which is a default instance unless another one is injected.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.bellaren.network.model.bnp.contact.message.BmmRecupMsgResponse
import fr.lorveto.bellaren.network.transformer.ContactTypeMapper
import fr.lorveto.core.entity.contact.Attachment
import fr.lorveto.core.entity.contact.MessageDetail
import fr.lorveto.core.entity.contact.NamedRef
import fr.lorveto.core.repository.contact.MessageRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.helpers.DateHelper

/**
 * Reads one message of the inbox (MESSAGE_DETAIL) and maps it to [MessageDetail]; nothing is cached.
 */
class MessageDetailRepository(
    dataSource: DataSource<String, BmmRecupMsgResponse?>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val messageTypeTransformer: ContactTypeMapper = ContactTypeMapper()
) : ResponseRepository<String, BmmRecupMsgResponse, MessageDetail>(
    @Suppress("UNCHECKED_CAST") (dataSource as DataSource<String, BmmRecupMsgResponse>),
    cacheManager,
    exceptionLogger
), MessageRepository {

    override fun buildCacheKey(param: String): String? = null

    override fun transformResponse(response: BmmRecupMsgResponse): MessageDetail {
        val msg = response.data.msg
        // Every nullable text falls back to an empty string. A message without an author or a
        // theme therefore still gets NamedRef("", "") rather than null.
        return MessageDetail(
            author = NamedRef(msg.emetteur?.id.orEmpty(), msg.emetteur?.nom.orEmpty()),
            theme = NamedRef(msg.theme?.id.orEmpty(), msg.theme?.libelle.orEmpty()),
            subject = msg.objet.orEmpty(),
            receptionDate = DateHelper.toLocalDate(msg.dateCreation),
            content = msg.contenu.orEmpty(),
            attachments = msg.piecesJointes.orEmpty().map {
                // Attachments keep the server's order. A null piecesJointes list gives an empty
                // list, and taille is passed through unchanged.
                Attachment(it.nomFichier.orEmpty(), it.taille, it.id.orEmpty(), it.format.orEmpty())
            },
            messageType = messageTypeTransformer.toContactType(msg.famille)
        )
    }

    /**
     * Nothing catches an exception from load, so an error reaches the caller unchanged.
     */
    override fun fetchMessage(messageId: String): MessageDetail = load(messageId)
}
