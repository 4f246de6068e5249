/*
 * Builds the repositories and data sources of the contact feature, choosing for each one between a
 * mock and a network-backed implementation. Network variants wrap a new okhttp data source through
 * `initForEndpoint` with a `ServiceEndpoint`, then hand it, along with the shared `CacheManager`
 * and `ErrorReporter`, to a repository. Mock variants either keep that repository and feed it
 * `MockDataSource.forVersion` for the same endpoint and response class, or replace the whole
 * repository with a `Mock*` class. Some endpoints depend on session state: the profile segment
 * picks the appointment-constants endpoint, and the `RDV_V2` flag plus the segment pick the
 * appointment list and cancel endpoints. Message detail takes two calls:
 * `createMessageDetailDataSource` returns the data source that `createMessageRepository` consumes,
 * so it must be called first.
 */
package fr.lorveto.android.common.contact

import android.content.ContentResolver
import android.content.Context
import fr.lorveto.android.common.main.ActivityTracker
import fr.lorveto.core.repository.contact.ContactAttachmentRepository
import fr.lorveto.core.repository.contact.ContactConfigurationRepository
import fr.lorveto.core.repository.contact.ContactConstantsRepository
import fr.lorveto.core.repository.contact.ContactEventRepository
import fr.lorveto.core.repository.contact.ContactInfoRepository
import fr.lorveto.core.repository.contact.ContactItemRemovalRepository
import fr.lorveto.core.repository.contact.ContactListRepository
import fr.lorveto.core.repository.contact.ContactRemovalRepository
import fr.lorveto.core.repository.contact.ContactStatusRepository
import fr.lorveto.core.repository.contact.ContactStoreRepository
import fr.lorveto.core.repository.contact.ContactUpdateRepository
import fr.lorveto.core.repository.contact.AppointmentRepository
import fr.lorveto.core.repository.contact.MessageRepository
import fr.lorveto.core.repository.contact.chat.ChatMessageSender
import fr.lorveto.bellaren.mock.MockAppointmentRepository
import fr.lorveto.bellaren.mock.MockAttachmentRepository
import fr.lorveto.bellaren.mock.MockContactRepository
import fr.lorveto.bellaren.mock.MockFileDeletionRepository
import fr.lorveto.bellaren.mock.MockMessageDeletionRepository
import fr.lorveto.bellaren.mock.MockMessageRepository
import fr.lorveto.bellaren.network.model.bnp.chat.CloseChatResponse
import fr.lorveto.bellaren.network.model.bnp.contact.appointment.JsonAppointmentsResponse
import fr.lorveto.bellaren.network.model.bnp.contact.appointment.advisoravailability.AppointmentsAdvisorAvailabilityResponse
import fr.lorveto.bellaren.network.model.bnp.contact.appointment.constants.AppointmentsConstantsResponse
import fr.lorveto.bellaren.network.model.bnp.contact.appointment.create.AppointmentsCreateResponse
import fr.lorveto.bellaren.network.model.bnp.contact.contacts.ContactsResponse
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.received.BmmRecupMsgRecuResponse
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.send.BmmSendMsgResponse
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.sent.BmmRecupMsgEnvoyeResponse
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.write.BmmCreationMsgResponse
import fr.lorveto.bellaren.network.model.bnp.contact.message.BmmRecupMsgResponse
import fr.lorveto.bellaren.network.repository.RequestTracker
import fr.lorveto.bellaren.network.repository.bnp.AppointmentCancelRepository
import fr.lorveto.bellaren.network.repository.bnp.AppointmentRepository2
import fr.lorveto.bellaren.network.repository.bnp.AttachmentRepository
import fr.lorveto.bellaren.network.repository.bnp.CloseChatRepository
import fr.lorveto.bellaren.network.repository.bnp.ContactAppointmentRepository
import fr.lorveto.bellaren.network.repository.bnp.ContactRepositoryImpl
import fr.lorveto.bellaren.network.repository.bnp.AppointmentsConstantsRepository
import fr.lorveto.bellaren.network.repository.bnp.DeleteAttachmentRepository
import fr.lorveto.bellaren.network.repository.bnp.DeleteMessageRepository
import fr.lorveto.bellaren.network.repository.bnp.MessageCreationRepository
import fr.lorveto.bellaren.network.repository.bnp.MessageDetailRepository
import fr.lorveto.bellaren.network.repository.bnp.SendMessageRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.AddAttachmentDataSource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.AdvisorAvailabilityDataSource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.AppointmentsConstantsDataSource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.AppointmentsDataSource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.AttachmentSource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.BmmCreationDatasource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.CancelAppointmentDataSource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.CloseChatDataSource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.ContactsSource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.CreateAppointmentsDataSource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.DeleteAttachmentDataSource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.DeleteMessageDataSource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.RecupMsgDataSource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.RecupMsgRecuDataSource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.SendBmmMessageDataSource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.SentMessagesDataSource
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.persistence.FileStorage
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore
import java.io.File
import java.net.CookieStore

/**
 * Every method checks DataSourceFactory.enabled once when it is called. Flipping it afterwards
 * does not change repositories that have already been built.
 */
class ContactRepositoryFactory {

    /**
     * Returns a `MessageCreationRepository`, which, unlike most repositories here, also takes the
     * session and application name. In mock mode only the data source changes, so the real
     * repository logic still runs, against a canned `BmmCreationMsgResponse` read for
     * `WRITE_MESSAGE_CONFIG`.
     */
    fun createMessageConfigRepository(
        repositoryFactory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        sessionRepository: SessionStore,
        applicationName: ApplicationName
    ): ContactStatusRepository {
        val bmmCreationDatasource = BmmCreationDatasource()
        // The mock and network branches use the same endpoint constant, so both modes stay tied to
        // the same service definition.
        val dataSource = if (repositoryFactory.enabled)
            MockDataSource.forVersion(ServiceEndpoint.WRITE_MESSAGE_CONFIG, BmmCreationMsgResponse::class.java)
        else
            repositoryFactory.initForEndpoint(bmmCreationDatasource, ServiceEndpoint.WRITE_MESSAGE_CONFIG)
        return MessageCreationRepository(
            dataSource, cacheManager, exceptionLogger, sessionRepository, applicationName
        )
    }

    /**
     * In mock mode the whole repository is swapped for `MockMessageDeletionRepository`, which
     * receives only the session; the cache manager and error reporter are used only on the network
     * path with the `DELETE_MESSAGE` endpoint.
     */
    fun createDeleteMessageRepository(
        repositoryFactory: DataSourceFactory,
        session: SessionStore,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
    ): ContactItemRemovalRepository {
        return if (repositoryFactory.enabled)
            MockMessageDeletionRepository(session)
        else
            DeleteMessageRepository(
                repositoryFactory.initForEndpoint(DeleteMessageDataSource(), ServiceEndpoint.DELETE_MESSAGE),
                cacheManager,
                exceptionLogger
            )
    }

    /**
     * Builds the repository that closes a chat, exposed to callers as a `ChatMessageSender`; the
     * mock path reads a canned `CloseChatResponse` for `CLOSE_CHAT`.
     */
    fun createCloseChatRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
    ): ChatMessageSender {
        val closeChatDataSource = CloseChatDataSource()
        return CloseChatRepository(
            if (factory.enabled)
                MockDataSource.forVersion(ServiceEndpoint.CLOSE_CHAT, CloseChatResponse::class.java)
            else
                factory.initForEndpoint(closeChatDataSource, ServiceEndpoint.CLOSE_CHAT),
            cacheManager, exceptionLogger
        )
    }

    fun createAttachmentRepository(
        factory: DataSourceFactory,
        context: Context,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
    ): ContactAttachmentRepository {
        // Attachments go under an "attachment" subdirectory of the app's cache directory. The same
        // `FileStorage` location is handed to both the mock and the network repository, so both
        // modes read and write the same folder.
        val storage = FileStorage(
            File(context.cacheDir, "attachment")
        )
        // The mock repository gets only the storage. The network repository also needs the
        // `ATTACHMENT` data source, the cache manager and the error reporter.
        return if (factory.enabled) {
            MockAttachmentRepository(storage)
        } else {
            val attachmentSource =
                factory.initForEndpoint(AttachmentSource(), ServiceEndpoint.ATTACHMENT)
            AttachmentRepository(attachmentSource, cacheManager, storage, exceptionLogger)
        }
    }

    /**
     * Picks the appointment list endpoint from `isRdvV2Enabled`, in both mock and network mode, so
     * mocked responses follow the same version as real ones. For example, with the flag on and a
     * segment whose `isPart()` is true, `GET_RDV_V2` is used. With the flag off, or a segment
     * whose `isPart()` is false, `GET_RDV` is used.
     */
    fun createAppointmentListRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        sessionRepository: SessionStore,
        featureFlipper: FeatureFlipper
    ): AppointmentRepository {
        val appointmentsDataSource = AppointmentsDataSource()
        // `AppointmentRepository2` receives the session as well, beyond the cache manager and
        // error reporter that most repositories here take.
        return AppointmentRepository2(
            if (factory.enabled)
                MockDataSource.forVersion(
                    if (isRdvV2Enabled(sessionRepository, featureFlipper)) ServiceEndpoint.GET_RDV_V2 else ServiceEndpoint.GET_RDV,
                    JsonAppointmentsResponse::class.java
                )
            else
                factory.initForEndpoint(
                    appointmentsDataSource,
                    if (isRdvV2Enabled(sessionRepository, featureFlipper)) ServiceEndpoint.GET_RDV_V2 else ServiceEndpoint.GET_RDV
                )
            , cacheManager, exceptionLogger, sessionRepository
        )
    }

    fun createAppointmentConstantsRepository(
        factory: DataSourceFactory,
        session: SessionStore,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
    ): ContactConstantsRepository {
        // `session.segment` is read once, when the repository is built, so a later segment change
        // does not alter an already-built repository. For example, `PRO` maps to the PRO constants
        // endpoint, `BPF` and `BPF_E_PRIVATE` both map to the BPF endpoint, and every other
        // segment falls to the PART endpoint.
        val endpoint = when (session.segment) {
            ProfileType.PRO -> ServiceEndpoint.APPOINTMENT_GET_CONSTANTS_PRO
            ProfileType.BPF, ProfileType.BPF_E_PRIVATE -> ServiceEndpoint.APPOINTMENT_GET_CONSTANTS_BPF
            else -> ServiceEndpoint.APPOINTMENT_GET_CONSTANTS_PART
        }
        val constantsDataSource = AppointmentsConstantsDataSource()
        // The chosen endpoint drives both branches, so the mock response is read for the same
        // segment-specific endpoint that the network call would hit.
        return AppointmentsConstantsRepository(
            if (factory.enabled)
                MockDataSource.forVersion(endpoint, AppointmentsConstantsResponse::class.java)
            else
                factory.initForEndpoint(constantsDataSource, endpoint)
            , cacheManager, exceptionLogger
        )
    }

    /**
     * Builds the repository that creates appointments, exposed as a `ContactUpdateRepository` and
     * backed by the `CREATE_APPOINTMENT` endpoint.
     */
    fun createAppointmentCreateRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
    ): ContactUpdateRepository {
        val createDataSource = CreateAppointmentsDataSource()
        return ContactAppointmentRepository(
            if (factory.enabled)
                MockDataSource.forVersion(ServiceEndpoint.CREATE_APPOINTMENT, AppointmentsCreateResponse::class.java)
            else
                factory.initForEndpoint(
                    createDataSource,
                    ServiceEndpoint.CREATE_APPOINTMENT
                )
            , cacheManager, exceptionLogger
        )
    }

    fun createAdvisorAvailabilityRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
    ): ContactListRepository {
        val availabilityDataSource = AdvisorAvailabilityDataSource()
        // The fully qualified name is required here. The imported `AppointmentRepository` from the
        // core package is a different type, the one returned by `createAppointmentListRepository`,
        // and an unqualified name would resolve to that import.
        return fr.lorveto.bellaren.network.repository.bnp.AppointmentRepository(
            if (factory.enabled)
                MockDataSource.forVersion(
                    ServiceEndpoint.GET_ADVISOR_AVAILABILITY,
                    AppointmentsAdvisorAvailabilityResponse::class.java
                )
            else
                factory.initForEndpoint(
                    availabilityDataSource,
                    ServiceEndpoint.GET_ADVISOR_AVAILABILITY
                )
            , cacheManager, exceptionLogger
        )
    }

    /**
     * Only the network path looks at `isRdvV2Enabled` and picks `CANCEL_RDV_V2` or `CANCEL_RDV`.
     * In mock mode `MockAppointmentRepository` is built from the session alone, and the flag,
     * cache manager and error reporter go unused.
     */
    fun createCancelAppointmentRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        sessionRepository: SessionStore,
        featureFlipper: FeatureFlipper,
        exceptionLogger: ErrorReporter
    ): ContactEventRepository {
        return if (factory.enabled)
            MockAppointmentRepository(sessionRepository)
        else
            AppointmentCancelRepository(
                factory.initForEndpoint(
                    CancelAppointmentDataSource(),
                    if (isRdvV2Enabled(sessionRepository, featureFlipper)) ServiceEndpoint.CANCEL_RDV_V2 else ServiceEndpoint.CANCEL_RDV
                )
                , cacheManager, exceptionLogger
            )
    }

    /**
     * True only when the `RDV_V2` flag is on and the session segment reports `isPart()`. Because
     * `&&` short-circuits, the segment is not read when the flag is off. The check runs anew on
     * every call, so the list and cancel repositories can end up on different versions if the flag
     * changes between the two builds.
     */
    fun isRdvV2Enabled(session: SessionStore, featureFlipper: FeatureFlipper): Boolean {
        return featureFlipper.isEnabled(FeatureFlag.RDV_V2) &&
                (session.segment.isPart())
    }

    /**
     * Returns the same tracker instance, upcast to `RequestTracker`. This compiles only because
     * `ActivityTracker` is a subtype of `RequestTracker`, and it lets the activity tracker be
     * supplied wherever a request observer is needed.
     */
    fun asActivityCounterObserver(activityCounter: ActivityTracker): RequestTracker = activityCounter

    /**
     * Mock mode returns `MockFileDeletionRepository` built from the session. Network mode wraps
     * the `DELETE_ATTACHMENT` data source with the cache manager and error reporter.
     */
    fun createDeleteAttachmentRepository(
        factory: DataSourceFactory,
        session: SessionStore,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
    ): ContactRemovalRepository {
        return if (factory.enabled)
            MockFileDeletionRepository(session)
        else
            DeleteAttachmentRepository(
                factory.initForEndpoint(
                    DeleteAttachmentDataSource(),
                    ServiceEndpoint.DELETE_ATTACHMENT
                )
                , cacheManager, exceptionLogger
            )
    }

    /**
     * Builds the repository that posts a message, exposed as a `ContactStoreRepository`. The mock
     * path reads a canned `BmmSendMsgResponse` for `SEND_MESSAGE`.
     */
    fun createSendMessageRepository(
        repositoryFactory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
    ): ContactStoreRepository {
        val sendDataSource = SendBmmMessageDataSource()
        return SendMessageRepository(
            if (repositoryFactory.enabled)
                MockDataSource.forVersion(
                    ServiceEndpoint.SEND_MESSAGE,
                    BmmSendMsgResponse::class.java
                )
            else
                repositoryFactory.initForEndpoint(
                    sendDataSource,
                    ServiceEndpoint.SEND_MESSAGE
                )
            , cacheManager, exceptionLogger
        )
    }

    /**
     * Produces the message detail data source, keyed by a `String` and yielding a nullable
     * `BmmRecupMsgResponse`. Only the network path needs the `CookieStore`, which is passed to
     * `RecupMsgDataSource`. The result is meant to be passed into `createMessageRepository`.
     */
    fun createMessageDetailDataSource(
        factory: DataSourceFactory,
        cookieStore: CookieStore
    ): DataSource<String, BmmRecupMsgResponse?> {
        val recupMsgDataSource = RecupMsgDataSource(cookieStore)
        return if (factory.enabled)
            MockDataSource.forVersion(
                ServiceEndpoint.MESSAGE_DETAIL,
                BmmRecupMsgResponse::class.java
            )
        else
            factory.initForEndpoint(recupMsgDataSource, ServiceEndpoint.MESSAGE_DETAIL)
    }

    /**
     * Chooses between a per-identifier mock repository and `MessageDetailRepository` over the
     * supplied data source. In mock mode that data source is itself the `MockDataSource` from
     * `createMessageDetailDataSource`, so the fallback still serves canned data.
     */
    fun createMessageRepository(
        factory: DataSourceFactory,
        sessionRepository: SessionStore,
        dataSource: DataSource<String, BmmRecupMsgResponse?>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
    ): MessageRepository {
        // The identifier check runs only in mock mode; outside it, the method always returns
        // `MessageDetailRepository`.
        if (factory.enabled) {
            try {
                // Reading the profile can throw `SessionException`. When it does, the catch
                // swallows the exception and control reaches the `MessageDetailRepository` return
                // below.
                with(sessionRepository.profile.identifier) {
                    // Both conditions must hold: the identifier starts with seven 8 characters and
                    // is exactly ten characters long. For example, "8888888042" matches, and
                    // `substring(7)` passes "042" to the mock. "888888804" fails the length check
                    // and falls through.
                    if (startsWith("8888888") && length == 10)
                        // This `return` inside `with` exits `createMessageRepository` itself,
                        // skipping the network fallback.
                        return MockMessageRepository(substring(7))
                }
            } catch (e: SessionStore.SessionException) {
                // falls back to the network repository
            }
        }
        return MessageDetailRepository(dataSource, cacheManager, exceptionLogger)
    }

    /**
     * Builds the advisor info repository as a `ContactRepositoryImpl`, exposed as a
     * `ContactInfoRepository`. In mock mode it is fed a canned `ContactsResponse` for
     * `ADVISOR_INFO`.
     */
    fun createAdvisorInfoRepository(
        factory: DataSourceFactory,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
    ): ContactInfoRepository {
        val contactsSource = ContactsSource()
        return ContactRepositoryImpl(
            if (factory.enabled)
                MockDataSource.forVersion(ServiceEndpoint.ADVISOR_INFO, ContactsResponse::class.java)
            else
                factory.initForEndpoint(contactsSource, ServiceEndpoint.ADVISOR_INFO),
            cacheManager, exceptionLogger
        )
    }

    /**
     * The received-messages source is keyed by `Unit`, so a fetch takes no request argument. In
     * mock mode it returns a canned `BmmRecupMsgRecuResponse` for `INBOX_RECEIVED_MESSAGES`.
     */
    fun createReceivedMessagesDataSource(factory: DataSourceFactory): DataSource<Unit, BmmRecupMsgRecuResponse> {
        val receivedDataSource = RecupMsgRecuDataSource()
        return if (factory.enabled)
            MockDataSource.forVersion(
                ServiceEndpoint.INBOX_RECEIVED_MESSAGES,
                BmmRecupMsgRecuResponse::class.java
            )
        else
            factory.initForEndpoint(receivedDataSource, ServiceEndpoint.INBOX_RECEIVED_MESSAGES)
    }

    /**
     * Mirrors the received-messages source for the sent box. It is keyed by `Unit` and typed to
     * `BmmRecupMsgEnvoyeResponse` on the `INBOX_SENT_MESSAGES` endpoint.
     */
    fun createSentMessagesDataSource(factory: DataSourceFactory): DataSource<Unit, BmmRecupMsgEnvoyeResponse> {
        val sentDataSource = SentMessagesDataSource()
        return if (factory.enabled)
            MockDataSource.forVersion(
                ServiceEndpoint.INBOX_SENT_MESSAGES,
                BmmRecupMsgEnvoyeResponse::class.java
            )
        else
            factory.initForEndpoint(
                sentDataSource,
                ServiceEndpoint.INBOX_SENT_MESSAGES
            )
    }

    /**
     * Mock mode returns `MockContactRepository` from the session, ignoring the observer, content
     * resolver, cache manager and error reporter. Network mode needs all of them.
     */
    fun createContactRepository(
        factory: DataSourceFactory,
        session: SessionStore,
        observer: RequestTracker,
        contentResolver: ContentResolver,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
    ): ContactConfigurationRepository {
        return if (factory.enabled)
            MockContactRepository(session)
        else
            fr.lorveto.bellaren.network.repository.bnp.ContactAttachmentRepository(
                factory.initForEndpoint(
                    AddAttachmentDataSource(),
                    ServiceEndpoint.ADD_ATTACHMENT
                )
                , cacheManager, contentResolver, observer, exceptionLogger
            )
    }

}
