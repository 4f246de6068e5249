/*
 * Runs the router presenter once per status code with a fresh repository, cache and feature
 * flipper each time. It collects the screen each run chooses in one shared list. `route` builds
 * the fixed status answer with the given `statutMobile`, or a source that throws when the status
 * is null, and applies the given feature states on a flipper whose boolean lookups answer false.
 * The error provider keeps the "not allowed" authentication error apart from the "generic"
 * conversion of a thrown error, so the two failure cases can be told apart.
 */
package fr.lorveto.android.common.phonenumber.router

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.model.bnp.phonenumber.status.BnppPhoneNumberStatusReponse
import fr.lorveto.bellaren.network.repository.bnp.PhoneNumberStatusRepository
import fr.lorveto.bellaren.network.transformer.PhoneNumberStatusMapper
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.repository.phonenumber.PhoneNumberFlow
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import org.junit.Assert.assertEquals
import org.junit.Test

/** The mobile number entry of the profile: the screen that follows the number's status at the bank (pending, to confirm, to update, blocked). */
class PhoneNumberRouterTest {

    /**
     * Accumulates across all `route` calls of a test, so assertions read it in call order.
     */
    private val shown = mutableListOf<String>()

    /**
     * Default flags turn on only ANR; passing a map replaces them, so `emptyMap()` leaves ANR
     * unset.
     */
    private fun route(status: String?, flags: Map<FeatureFlag, Int> = mapOf(FeatureFlag.ANR to 1)) {
        val repository = PhoneNumberStatusRepository(object : DataSource<Unit, BnppPhoneNumberStatusReponse> {
            override fun validate(param: Unit) = Unit
            override fun execute(param: Unit): BnppPhoneNumberStatusReponse {
                // A null status makes the source throw instead of answering.
                if (status == null) throw DataSource.NetworkException("down")
                // The given status is placed into the JSON unchanged; every other field is the
                // same for all runs.
                return NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","data":{"recupererNumero":{"statutMobile":"$status",
                    "indicatifPays":"33","numMobileAnonyme":"06******78","intituleCourrier":"M. Martin","adresse":"1 rue Haute",
                    "codePostal":"75001","nomCommune":"Paris","dateFinCodeActivation":"09/03/2026","dateDuJour":"02/03/2026"}}}""",
                    BnppPhoneNumberStatusReponse::class.java)
            }
        }, CacheManager(SimpleArrayMap(), 60_000L), PhoneNumberStatusMapper(), LocalDateConverter(), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        })
        val flipper = FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), sessionOf(ProfileType.PART)).apply { flags.forEach { (flag, state) -> setFeatureState(flag, state) } }
        PhoneNumberRouterPresenter(object : PhoneNumberRouterView {
            override fun showBlockedWhenUpdated() { shown += "blocked after update" }
            override fun showUpdate() { shown += "update" }
            override fun showNoPhoneNumber() { shown += "no number" }
            override fun showError(errorDisplayModel: ErrorDisplayModel) { shown += errorDisplayModel.message }
            override fun showLegacyUpdate() { shown += "legacy update" }
            override fun showNotActive() { shown += "not active" }
            override fun showPending() { shown += "pending" }
        }, PhoneNumberInteractor(repository, untouched(PhoneNumberRepository::class.java), untouched(PhoneNumberFlow::class.java)),
            object : ErrorProvider by untouched(ErrorProvider::class.java) {
                override fun toError(exception: Throwable?) = ErrorDisplayModel("generic")
                // Shown for status "01" when no flag is set, as the second test expects.
                override fun authenticationError() = ErrorDisplayModel("not allowed")
            }, flipper).load()
    }

    @Test
    fun `each status of the number leads to its screen`() {
        // Expected screens in order: "00" not active, "01" pending, "02" legacy update, "03"
        // pending, "04" update, "05" not active, "06" pending, "07" blocked after update.
        listOf("00", "01", "02", "03", "04", "05", "06", "07").forEach { route(it) }
        // With ANR_MAIL_V2 also on, "02" leads to "update" instead of "legacy update".
        route("02", mapOf(FeatureFlag.ANR to 1, FeatureFlag.ANR_MAIL_V2 to 1))

        assertEquals(listOf("not active", "pending", "legacy update", "pending", "update", "not active", "pending", "blocked after update", "update"), shown)
    }

    @Test
    fun `without the feature or the bank's answer an error is shown`() {
        // With no flags, status "01" gives "not allowed" rather than "pending"; a thrown read then
        // gives "generic".
        route("01", flags = emptyMap())
        route(null)

        assertEquals(listOf("not allowed", "generic"), shown)
    }
}
