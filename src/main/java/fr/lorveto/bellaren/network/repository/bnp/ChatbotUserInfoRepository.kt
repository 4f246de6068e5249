/*
 * Builds the chatbot user from the session profile and from client information fetched by a
 * ClientInfosRepository this class creates itself. On success it combines the unique id, title,
 * names and avatar data. A SessionException still yields Success, but only the id is set and every
 * other field is null. A BnpNetworkException is reported to the ErrorReporter and returned as
 * Failure rather than thrown.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.chatbot.ChatbotUser
import fr.lorveto.core.repository.contact.chatbot.ChatbotStateRepository
import fr.lorveto.core.repository.contact.chatbot.ChatbotStateRepository.ChatbotResult
import fr.lorveto.bellaren.network.model.bnp.aggregation.InfosClientResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.session.SessionStore.SessionException

class ChatbotUserInfoRepository(dataSource: DataSource<Unit, InfosClientResponse>,
                                private val exceptionLogger: ErrorReporter,
                                cacheManager: CacheManager,
                                private val chatbotUserIdRepository: UniqueIdProvider,
                                private val sessionRepository: SessionStore) :
        ChatbotStateRepository {
    /**
     * Created from this constructor's data source, reporter and cache manager, so each
     * ChatbotUserInfoRepository has its own ClientInfosRepository instance.
     */
    private val clientInfos = ClientInfosRepository(dataSource, exceptionLogger, cacheManager)
    override fun getState(): ChatbotResult =
            try {
                // The profile is read before the client info request, so if reading it throws
                // SessionException the network call is never made.
                val user = sessionRepository.profile
                val clientInfo = clientInfos.clientInfo()
                ChatbotResult.Success(ChatbotUser(id = chatbotUserIdRepository.uuid,
                                                  title = ChatbotUser.ChatbotTitle.fromId(clientInfo.title),
                                                  firstName = clientInfo.firstName,
                                                  lastName = clientInfo.lastName,
                                                  avatar = user.avatar,
                                                  avatarPlaceholder = user.avatarPlaceholder))
            }
            catch (se: SessionException) {
                // In this fallback the UniqueIdProvider id is still filled in, and every personal
                // field is left null.
                ChatbotResult.Success(ChatbotUser(id = chatbotUserIdRepository.uuid,
                                                  title = null,
                                                  firstName = null,
                                                  lastName = null,
                                                  avatar = null,
                                                  avatarPlaceholder = null))
            }
            catch (ne: BnpNetworkException) {
                // A null message is logged as an empty string, and the qualified class name tags
                // the source of the error.
                exceptionLogger.logException(ne, ne.message.orEmpty(), ChatbotUserInfoRepository::class.qualifiedName)
                ChatbotResult.Failure(ne)
            }

}
