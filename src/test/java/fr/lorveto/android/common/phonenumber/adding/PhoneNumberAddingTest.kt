/*
 * Drives the phone-number adding presenter against real interactors and repositories whose data
 * sources answer with fixed JSON, so only the network edge is replaced. The view is a dynamic
 * proxy that records every call as its method name followed by its arguments. Each test can
 * therefore compare the full ordered list of view calls. The status, phone-code and save sources
 * are fields shared by the tests, and `saveFails` with the `saved` list lets a test make the save
 * throw and inspect what was sent. Each test either loads the presenter or selects a phone code
 * before typing a number.
 */
package fr.lorveto.android.common.phonenumber.adding

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.phonenumber.PhoneNumberMapper
import fr.lorveto.anr.enrollment.interactor.check.AnrEligibilityChecker
import fr.lorveto.bellaren.network.model.bnp.phonenumber.codepays.BnppPhoneCodeData
import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.BnppSaveNumberParameter
import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.BnppSaveNumberResponse
import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.SaveNumberParameter
import fr.lorveto.bellaren.network.model.bnp.phonenumber.status.BnppPhoneNumberStatusReponse
import fr.lorveto.bellaren.network.repository.bnp.BnppPhoneNumberRepository
import fr.lorveto.bellaren.network.repository.bnp.PhoneCodeRepository
import fr.lorveto.bellaren.network.repository.bnp.PhoneNumberStatusRepository
import fr.lorveto.bellaren.network.transformer.PhoneNumberStatusMapper
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor
import fr.lorveto.core.interactors.profile.InMemoryStringRepository
import fr.lorveto.core.interactors.profile.ProfilePhoneValidationInteractor
import fr.lorveto.core.interactors.status.StatusInteractor
import fr.lorveto.core.repository.profile.ProfilePhoneRepository
import fr.lorveto.core.repository.profile.ProfileUpdateRepository
import fr.lorveto.core.repository.status.StatusRepository
import fr.lorveto.keypass.rewrite.status.StatusChecker
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Adding or changing the registered mobile number from the profile: the form, the number's checks and its saving with the bank. */
@RunWith(RobolectricTestRunner::class)
class PhoneNumberAddingTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    /**
     * Each entry is a view method name, then its arguments joined with spaces; an
     * ErrorDisplayModel argument is recorded by its message, so errors compare as plain text such
     * as "showError generic".
     */
    private val shown = mutableListOf<String>()
    /**
     * Every parameter handed to the save source, kept even when that save then throws.
     */
    private val saved = mutableListOf<BnppSaveNumberParameter>()
    /**
     * When true, the save source throws a NetworkException after recording the parameter; the
     * second test expects this to end in "showError generic".
     */
    private var saveFails = false
    private val mapper = NetworkObjectMapper.mapper
    private val cache = CacheManager(SimpleArrayMap(), 60_000L)
    /**
     * Every log call is discarded.
     */
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * Status answer with country code "33" and address parts padded with spaces; the header the
     * second test expects has them trimmed, with the postal code and town joined by one space.
     */
    private val status = PhoneNumberStatusRepository(object : DataSource<Unit, BnppPhoneNumberStatusReponse> {
            override fun validate(param: Unit) = Unit
            override fun execute(param: Unit): BnppPhoneNumberStatusReponse = mapper.readValue(
                """{"codeRetour":"0","data":{"recupererNumero":{"statutMobile":"05","indicatifPays":"33","numMobileAnonyme":"06******78",
                   "intituleCourrier":" M. JEAN MARTIN ","adresse":" 12 RUE DES LILAS ","codePostal":"75011","nomCommune":"PARIS",
                   "dateFinCodeActivation":"31/12/2026","dateDuJour":"15/12/2026"}}}""", BnppPhoneNumberStatusReponse::class.java)
        }, cache, PhoneNumberStatusMapper(), LocalDateConverter(), reporter)
    /**
     * Offers France "33" then Belgique "32"; the second test expects them listed in this order
     * with the "33" entry as the selection.
     */
    private val phone = PhoneNumberInteractor(status,
        PhoneCodeRepository(object : DataSource<Unit, BnppPhoneCodeData> {
            override fun validate(param: Unit) = Unit
            override fun execute(param: Unit): BnppPhoneCodeData = mapper.readValue(
                """{"indicatifs":[{"libellePays":"France","indicatifTelephonique":"33"},{"libellePays":"Belgique","indicatifTelephonique":"32"}]}""",
                BnppPhoneCodeData::class.java)
        }),
        BnppPhoneNumberRepository(object : DataSource<BnppSaveNumberParameter, BnppSaveNumberResponse> {
            override fun validate(param: BnppSaveNumberParameter) = Unit
            // The parameter is recorded before the failure check, so a failed save still appears
            // in `saved`.
            override fun execute(param: BnppSaveNumberParameter): BnppSaveNumberResponse {
                saved += param
                if (saveFails) throw DataSource.NetworkException("offline")
                return mapper.readValue("""{"codeRetour":"0"}""", BnppSaveNumberResponse::class.java)
            }
        }, cache, reporter))
    /**
     * The handler records the call and returns null for every method.
     */
    private val view = Proxy.newProxyInstance(PhoneNumberAddingView::class.java.classLoader, arrayOf(PhoneNumberAddingView::class.java)) { _, m, args ->
        shown += m.name + (args?.joinToString(prefix = " ") { (it as? ErrorDisplayModel)?.message ?: "$it" } ?: ""); null
    } as PhoneNumberAddingView

    /**
     * Builds a fresh presenter through the factory each time; only the key pass test replaces the
     * two profile repositories, which otherwise default to `untouched` instances.
     */
    private fun presenter(strongAuth: ProfilePhoneRepository = untouched(ProfilePhoneRepository::class.java),
                          update: ProfileUpdateRepository = untouched(ProfileUpdateRepository::class.java)): PhoneNumberAddingPresenter {
        // Every boolean flag lookup answers false and every int lookup answers its default.
        val flipper = FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), sessionOf(ProfileType.PART))
        // The key pass status is reported as not enabled; the other repository members are
        // delegated.
        val keyPass = StatusInteractor(object : StatusRepository by untouched(StatusRepository::class.java) {
            override fun getIsEnabled() = false
        })
        val checker = untouched(StatusChecker::class.java)
        return PhoneNumberAddingPresenterFactory(view).createPresenter(PhoneNumberMapper(), resources, phone,
            untouched(AnrEligibilityChecker::class.java), object : ErrorProvider by untouched(ErrorProvider::class.java) {
                override fun toError(exception: Throwable?) = ErrorDisplayModel("generic")
            }, ProfilePhoneValidationInteractor(strongAuth, update, status, InMemoryStringRepository()),
            keyPass, flipper, checker)
    }

    @Test
    fun `the form shows the address and codes, only a complete number can be saved, and it is sent as an update`() {
        // The load output is cleared below, so this test checks only typing and saving.
        val presenter = presenter()
        presenter.load()
        shown.clear()
        // "06123" gets no error message but leaves adding disabled; the ten-digit "0612345678"
        // then enables it.
        presenter.onPhoneChanged("06123")
        presenter.onPhoneChanged("0612345678")
        presenter.onNextClicked()

        assertEquals(listOf("showPhoneError null", "setWarningVisible false", "setAddEnabled false",
            "showPhoneError null", "setWarningVisible false", "setAddEnabled true",
            "navigateTo " + NavigationDestination(StringResources.phone_added_title, StringResources.phone_added_description, false)), shown)
        // `single()` also proves exactly one save was made: the number as typed, code "33" and
        // "02".
        assertEquals(SaveNumberParameter("0612345678", "33", "02"), saved.single())
    }

    @Test
    fun `the header follows the number's status, a foreign code shows its explanation, a wrong number its country's message, a failed save the error`() {
        // The second test checks load output first, then a sequence of edits on the same
        // presenter.
        val presenter = presenter()
        presenter.load()
        // After load: the update title and description with the trimmed address, the warning
        // hidden, both codes with "33" selected, and the switch unchecked.
        assertEquals(listOf("showHeader " + PhoneNumberFormViewModel(resources.getString(StringResources.phone_update_title),
            resources.getString(StringResources.phone_update_description), AddingPhoneNumber("M. JEAN MARTIN", "12 RUE DES LILAS", "75011 PARIS")),
            "setWarningVisible false", "showPhoneCodes [PhoneCodeViewModel(code=33, formattedCode=France (+33)), PhoneCodeViewModel(code=32, formattedCode=Belgique (+32))], " +
                "PhoneCodeViewModel(code=33, formattedCode=France (+33))", "setAnrSwitchChecked false"), shown)

        shown.clear()
        // "0512" under code 33 gives the French invalid message. Switching to 32 re-checks the
        // same number, giving the foreign message and showing the warning.
        presenter.onPhoneChanged("0512")
        presenter.onPhoneCodeSelected(PhoneCodeViewModel("32", "Belgique (+32)"))
        saveFails = true
        // A nine-digit number under 32 clears the error and enables adding while the warning stays
        // visible. The following save fails because `saveFails` is now true.
        presenter.onPhoneChanged("471234567")
        presenter.onNextClicked()
        assertEquals(listOf("showPhoneError " + resources.getString(StringResources.invalid_french_phone_number), "setWarningVisible false", "setAddEnabled false",
            "showPhoneError " + resources.getString(StringResources.invalid_foreign_phone_number), "setWarningVisible true", "setAddEnabled false",
            "showPhoneError null", "setWarningVisible true", "setAddEnabled true", "showError generic"), shown)
        // The failed save was still attempted once with the Belgian code and "02".
        assertEquals(SaveNumberParameter("471234567", "32", "02"), saved.single())
    }

    @Test
    fun `once the key pass confirms, the change is asked and validated with the bank's transaction`() {
        // Collects the arguments of both repository calls in call order.
        val asked = mutableListOf<String>()
        val presenter = presenter(
            strongAuth = object : ProfilePhoneRepository {
                // Returns "TX-1", which the assertion expects as the first argument of
                // updateProfile.
                override fun updatePhone(newPhoneNumber: String, phoneCode: String): String { asked += "$phoneCode $newPhoneNumber"; return "TX-1" }
            },
            update = object : ProfileUpdateRepository by untouched(ProfileUpdateRepository::class.java) {
                // The three arguments are recorded in one string; the assertion shows they arrive
                // as the transaction id, then the code, then the number.
                override fun updateProfile(newMail: String, newSchooling: String, newFamilyCase: String) { asked += "$newMail $newSchooling $newFamilyCase" }
            })
        // No load here: the code is selected directly before typing and confirming.
        presenter.onPhoneCodeSelected(PhoneCodeViewModel("33", "France (+33)"))
        presenter.onPhoneChanged("0612345678")
        presenter.onConfirm()

        // updatePhone must come first, since its result is what updateProfile receives.
        assertEquals(listOf("33 0612345678", "TX-1 33 0612345678"), asked)
        // Only the last view call is checked: the validated destination with 0 as its description.
        assertEquals("navigateTo " + NavigationDestination(StringResources.phone_change_validated_title, 0, false), shown.last())
    }
}
