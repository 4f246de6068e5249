/*
 * Runs the Paylib SDK data interactor over the app's Paylib repository, whose model store lives in
 * memory in stored and throws on read when unreadable is set. The first test walks the fallbacks
 * from stored model, to session profile, to nothing. The second shows a store failure reaching the
 * caller.
 */
package fr.lorveto.core.interactors.sdk

import fr.lorveto.bellaren.network.model.octo.sdk.PaylibDataModel
import fr.lorveto.bellaren.network.repository.persistence.InMemorySessionRepositoryDecorator
import fr.lorveto.bellaren.network.repository.persistence.PaylibRepositoryImpl
import fr.lorveto.bellaren.network.repository.persistence.SessionRepository
import fr.lorveto.core.entity.sdk.PaylibData
import fr.lorveto.shared.android.network.datasource.ModelStore
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.network.exception.BnpNetworkException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.threeten.bp.Clock

/** The customer's data handed to the Paylib SDK at its start: the telematic id stored on the phone, else the connected customer's. */
class PaylibSdkDataTest {

    private var stored: PaylibDataModel? = null
    private var unreadable = false
    private val session = InMemorySessionRepositoryDecorator(SessionRepository(Clock.systemUTC()))

    // The app's Paylib store, as the main component reads it (its encrypted file stood in by memory)
    private val interactor = SdkDataInteractor(PaylibRepositoryImpl(object : ModelStore<PaylibDataModel> {
        // When unreadable is set, every read throws the store's own exception wrapping an
        // IllegalStateException. Otherwise it returns whatever stored holds, null included.
        override fun read(): PaylibDataModel? = if (unreadable) throw ModelStore.StoreException(IllegalStateException("corrupt")) else stored
        override fun write(model: PaylibDataModel) { stored = model }
    }), session)

    @Test
    fun `the stored telematic id is handed on, else the connected customer's, else none`() {
        stored = PaylibDataModel("T-STORED", true)
        session.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        // A stored model wins over the connected profile, and its flag is carried over as given.
        assertEquals(PaylibData("T-STORED", true), interactor.getSdkData())

        stored = null
        // With nothing stored, the profile's identifier is used and the flag is false.
        assertEquals(PaylibData("0123456789", false), interactor.getSdkData())

        // A session with no profile does not throw: the result has no id and a false flag.
        assertEquals(PaylibData(null, false), SdkDataInteractor(PaylibRepositoryImpl(object : ModelStore<PaylibDataModel> {
            override fun read(): PaylibDataModel? = null
            override fun write(model: PaylibDataModel) = Unit
        }), InMemorySessionRepositoryDecorator(SessionRepository(Clock.systemUTC()))).getSdkData())
    }

    @Test
    fun `an unreadable store stops the SDK's start`() {
        unreadable = true
        // The store's exception comes out as a BnpNetworkException, so getSdkData does not fall
        // back to the session in this case.
        assertThrows(BnpNetworkException::class.java) { interactor.getSdkData() }
    }
}
