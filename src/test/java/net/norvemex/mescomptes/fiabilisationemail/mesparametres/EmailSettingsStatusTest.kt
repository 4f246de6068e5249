/*
 * Drives the e-mail settings presenter from a fake bank answer and a chosen activation flag value,
 * and records each call the presenter makes on its view. Each call to show builds a new
 * repository, cache, feature flipper and presenter, so no cached answer carries over from one call
 * to the next. All calls append to the one shared shown list, so each test runs several cases and
 * then asserts the whole ordered list at once. A null answer makes the data source throw a network
 * exception, and the tests expect that to reach the view as showFailure.
 */
package net.norvemex.mescomptes.fiabilisationemail.mesparametres

import androidx.collection.SimpleArrayMap
import fr.lorveto.fiabilisationemail.AppStrings
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.EmailInformationRepository
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.JsonEmailInformation
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.builder.EmailInformationBuilder
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.transformer.JsonEmailInformationTransformer
import fr.lorveto.fiabilisationemail.common.getuseremail.repository.EmailRepository
import fr.lorveto.fiabilisationemail.mesparametres.infrastructure.EmailSettingsPresenter
import fr.lorveto.fiabilisationemail.mesparametres.infrastructure.MesParametresAddressEmailViewModel
import fr.lorveto.fiabilisationemail.mesparametres.interactor.MesParametresInteractor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import net.norvemex.mescomptes.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The e-mail row of "my settings": the address and its activation status read from the bank, by the activation flag. */
@RunWith(RobolectricTestRunner::class)
class EmailSettingsStatusTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Holds every view call in call order, written as the method name followed by its arguments
     * joined with spaces. It is shared by all show calls within a test.
     */
    private val shown = mutableListOf<String>()

    private fun show(answer: JsonEmailInformation?, activationFlag: Int) {
        // A dynamic proxy implements the view. Each method logs its name and arguments and returns
        // null. A call with no arguments is logged as the bare name, e.g. showFailure.
        val view = Proxy.newProxyInstance(EmailSettingsPresenter.EmailSettingsView::class.java.classLoader, arrayOf(EmailSettingsPresenter.EmailSettingsView::class.java)) { _, m, args ->
            shown += m.name + (args?.joinToString(prefix = " ") ?: ""); null
        } as EmailSettingsPresenter.EmailSettingsView
        // The session answers only isBiometricEnabled, with false. Any other call throws with the
        // method's name, so the test fails if the code under test reads more of the session.
        val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
            if (m.name == "isBiometricEnabled") false else throw UnsupportedOperationException(m.name)
        } as SessionStore
        // The flag source returns each int default and false for every boolean. That leaves the
        // activation flag set just below as the only flag value that varies between cases.
        val flipper = FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), session).apply { setFeatureState(FeatureFlag.ACTIVATION_ADRESSE_EMAIL, activationFlag) }
        val information = EmailInformationRepository(object : DataSource<Unit, JsonEmailInformation> {
            override fun validate(param: Unit) {}
            // With a null answer, the read throws DataSource.NetworkException instead of returning
            // data.
            override fun execute(param: Unit) = answer ?: throw DataSource.NetworkException("down")
        }, CacheManager(SimpleArrayMap(), 1000), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) {}
            override fun logWarning(tag: String, message: String) {}
            override fun logInfo(tag: String, message: String) {}
        }, JsonEmailInformationTransformer(EmailInformationBuilder(app.resources)))
        // The view is handed both to the factory and to createPresenter. updateFromState then
        // makes the presenter render once from the repository's answer.
        SettingsFactory(app, view).createPresenter(MesParametresInteractor(flipper, session, information, untouched(EmailRepository::class.java)), view, app.resources)
            .updateFromState()
    }

    private fun address(signCode: String) = JsonEmailInformation("O", "N", signCode, "jean.dupont", "mail.fr", "", "ADDR-1", "4")

    @Test
    fun `an address to activate, one to activate with its code and an activated one get their rows, status and colour`() {
        // With the flag at 1, sign codes 01, 02 and 03 lead in order to showToActivate,
        // showToActivateWithCode and showEmailInfo. The first two share the to-activate label and
        // the warning colour; the last gets the activated label in shamrockGreen.
        show(address("01"), activationFlag = 1)
        show(address("02"), activationFlag = 1)
        show(address("03"), activationFlag = 1)

        val toActivate = app.getString(AppStrings.statusToActivate)
        assertEquals(listOf(
            "showToActivate " + MesParametresAddressEmailViewModel(toActivate, R.color.status_warning, "jean.dupont@mail.fr", "ADDR-1", "4"),
            "showToActivateWithCode " + MesParametresAddressEmailViewModel(toActivate, R.color.status_warning, "jean.dupont@mail.fr", "ADDR-1", "4"),
            "showEmailInfo " + MesParametresAddressEmailViewModel(app.getString(AppStrings.statusActivated), R.color.shamrockGreen, "jean.dupont@mail.fr", "ADDR-1", "4")), shown)
    }

    @Test
    fun `a failed read shows the failure, a disabled flag the disabled row, a hidden flag no row`() {
        // A failed read with the flag at 1 gives showFailure. An address with sign code 03, which
        // shows as activated under flag 1, gives showDisabledState under flag 0 and
        // showPlaceholder under flag 2. All three are logged with no arguments.
        show(null, activationFlag = 1)
        show(address("03"), activationFlag = 0)
        show(address("03"), activationFlag = 2)

        assertEquals(listOf("showFailure", "showDisabledState", "showPlaceholder"), shown)
    }
}
