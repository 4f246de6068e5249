/*
 * Checks the investor profile card that ClientProfileViewModel builds from the profile service. It
 * runs the real interactor, repository and formatters over a fake source fed one JSON answer per
 * call. state() builds the whole stack anew, triggers getClientProfile and reads the state at
 * once, so each assertion sees a single load.
 */
package fr.lorveto.lifeinsurance.infrastructure

import androidx.collection.SimpleArrayMap
import fr.lorveto.lifeinsurance.interactor.ClientProfileInteractor
import fr.lorveto.lifeinsurance.repository.ClientProfileRepository
import fr.lorveto.lifeinsurance.repository.JsonClientProfileResponse
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.util.ResourceStringProvider
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Life insurance home: the client's investor profile card (status, last update) from the profile service. */
@RunWith(RobolectricTestRunner::class)
class ClientProfileViewModelTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * A null json makes the source throw SimpleNetworkException, which must end in
     * ClientProfileUiState.Empty.
     */
    private fun state(json: String?): ClientProfileUiState {
        val source = object : DataSource<Unit, JsonClientProfileResponse> {
            override fun validate(param: Unit) {}
            override fun execute(param: Unit): JsonClientProfileResponse =
                NetworkObjectMapper.mapper.readValue(json ?: throw SimpleNetworkException("down"), JsonClientProfileResponse::class.java)
        }
        // Only logException gets a body; the other reporter calls are delegated to the object
        // untouched returns.
        val reporter = object : ErrorReporter by untouched(ErrorReporter::class.java) {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        }
        // Unconfined starts the coroutine on the calling thread, and since the fake source never
        // suspends, the state is set before getClientProfile returns and can be read at once.
        val viewModel = ClientProfileViewModel(
            Dispatchers.Unconfined,
            ClientProfileInteractor(ClientProfileRepository(source, CacheManager(SimpleArrayMap(), 1_000L), reporter, DateFormatter()), sessionOf(ProfileType.PART)),
            ResourceStringProvider(app.resources),
            RatingStatusFormatter(app.resources, DateFormatter())
        )
        viewModel.getClientProfile()
        return viewModel.state.value
    }

    /**
     * The dates text is spliced right after the status object inside investorProfile, so it must
     * start with a comma or be empty.
     */
    private fun profile(status: String, dates: String) =
        """{"client":{"investorProfile":{"status":{"code":"$status"}$dates},"lastname":"Martin","name":"Camille","retirementAge":64}}"""

    @Test
    fun `a validated profile shows its status and the date of its last update, falling back to its creation`() {
        val updated = (state(profile("EV", ""","creationDate":"2025-01-02","updateDate":"2026-03-10"""")) as ClientProfileUiState.Loaded).clientProfileViewDisplay
        assertEquals("Validé", updated.stateText)
        // An ISO updateDate is shown day/month/year after the fixed prefix.
        assertEquals("Dernière mise à jour le 10/03/2026", updated.subTitle)
        val created = (state(profile("EV", ""","creationDate":"2025-01-02"""")) as ClientProfileUiState.Loaded).clientProfileViewDisplay
        // Without updateDate, the subtitle falls back to creationDate in the same format.
        assertEquals("Dernière mise à jour le 02/01/2025", created.subTitle)
    }

    @Test
    fun `an unknown status reads as refused, an undated profile gets the generic message, a failure leaves the card empty`() {
        val unknown = (state(profile("ZZ", "")) as ClientProfileUiState.Loaded).clientProfileViewDisplay
        // A status code the app does not know, such as ZZ, is shown with the refused wording.
        assertEquals(app.getString(net.norvemex.mescomptes.R.string.life_insurance_status_refused), unknown.stateText)
        assertEquals("Votre profil financier n'est pas encore renseigné.", unknown.subTitle)
        assertSame(ClientProfileUiState.Empty, state(null))
    }
}
