/*
 * Loads PhoneNumberInfoPresenter over a real PhoneNumberStatusRepository whose inline DataSource
 * either throws or answers with a fixed status JSON, and logs the number, the error message and
 * the ANR visibility in shown. load() rebuilds every collaborator on each call, so each call has
 * its own CacheManager, key pass state and ANR_KEYPASS flag value. The tests compare the whole log
 * in order.
 */
package fr.lorveto.android.common.phonenumber.added

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.model.bnp.phonenumber.status.BnppPhoneNumberStatusReponse
import fr.lorveto.bellaren.network.repository.bnp.PhoneNumberStatusRepository
import fr.lorveto.bellaren.network.transformer.PhoneNumberStatusMapper
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.core.interactors.status.StatusInteractor
import fr.lorveto.core.repository.status.StatusRepository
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
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Seeing the mobile number already registered (the legacy update page), with the ANR block unless the key pass covers it. */
@RunWith(RobolectricTestRunner::class)
class PhoneNumberAddedTest {

    private val shown = mutableListOf<String>()

    private fun load(answered: Boolean, keyPassOn: Boolean, anrKeypassFlag: Int) {
        val repository = PhoneNumberStatusRepository(object : DataSource<Unit, BnppPhoneNumberStatusReponse> {
            override fun validate(param: Unit) = Unit
            override fun execute(param: Unit): BnppPhoneNumberStatusReponse {
                // With answered false, the NetworkException reaches the view through toError as
                // generic.
                if (!answered) throw DataSource.NetworkException("down")
                // The number arrives already masked, with country code 33, and the presenter shows
                // it as +33 06******78.
                return NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","data":{"recupererNumero":{"statutMobile":"02",
                    "indicatifPays":"33","numMobileAnonyme":"06******78","intituleCourrier":"M. Martin","adresse":"1 rue Haute",
                    "codePostal":"75001","nomCommune":"Paris","dateFinCodeActivation":"09/03/2026","dateDuJour":"02/03/2026"}}}""",
                    BnppPhoneNumberStatusReponse::class.java)
            }
        }, CacheManager(SimpleArrayMap(), 60_000L), PhoneNumberStatusMapper(), LocalDateConverter(), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        })
        // Every boolean feature reads false and every int keeps its default; only ANR_KEYPASS is
        // set, to the value under test.
        val flipper = FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.ANR_KEYPASS, anrKeypassFlag) }
        PhoneNumberInfoPresenter(object : PhoneNumberInfoView {
            override fun showPhoneNumber(phoneNumber: String) { shown += phoneNumber }
            override fun showError(error: ErrorDisplayModel) { shown += error.message }
            override fun setAnrVisible(isVisible: Boolean) { shown += "anr $isVisible" }
        }, PhoneNumberInteractor(repository, untouched(PhoneNumberRepository::class.java), untouched(PhoneNumberFlow::class.java)),
            RuntimeEnvironment.getApplication().resources, object : ErrorProvider by untouched(ErrorProvider::class.java) {
                override fun toError(exception: Throwable?) = ErrorDisplayModel("generic")
            }, StatusInteractor(object : StatusRepository by untouched(StatusRepository::class.java) {
                override fun getIsEnabled() = keyPassOn
            }), flipper).load()
    }

    @Test
    fun `the number is shown with its country code, the ANR block hidden only with the key pass and its flag`() {
        // Key pass off: the ANR block stays visible despite flag 1.
        load(answered = true, keyPassOn = false, anrKeypassFlag = 1)
        // Key pass on with flag 1 is the only case that hides the block.
        load(answered = true, keyPassOn = true, anrKeypassFlag = 1)
        // Key pass on but flag 0: the block is visible again.
        load(answered = true, keyPassOn = true, anrKeypassFlag = 0)

        assertEquals(listOf("+33 06******78", "anr true", "+33 06******78", "anr false", "+33 06******78", "anr true"), shown)
    }

    @Test
    fun `without the bank's answer the error is shown`() {
        // On failure only the error is logged, with no number and no ANR visibility call.
        load(answered = false, keyPassOn = false, anrKeypassFlag = 1)

        assertEquals(listOf("generic"), shown)
    }
}
