/*
 * Builds ConfigurationInteractor from fakes in choice, calls load, and records in shown either the
 * three button labels or the error or success outcome. The key pass status reaching
 * AuthenticationMeansCheckRepository comes from a status response holding keyPassHere. Google Play
 * services are reported missing in every scenario, and the feature flipper answers every boolean
 * flag with enabled. The user's bank data comes from the supplied lambda, while the key pass
 * repository's getData always throws. Each row joins the strong authentication, mail and SMS
 * labels, with - for a button that has no label.
 */
package fr.lorveto.beneficiaries.configuration

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import fr.lorveto.beneficiaries.configuration.infrastructure.AddBeneficiaryPresenter
import fr.lorveto.beneficiaries.configuration.infrastructure.AddBeneficiaryValidationDisplayModel
import fr.lorveto.beneficiaries.configuration.infrastructure.AddBeneficiaryView
import fr.lorveto.beneficiaries.configuration.infrastructure.ButtonVisibility
import fr.lorveto.beneficiaries.configuration.interactor.ConfigurationInteractor
import fr.lorveto.beneficiaries.configuration.repository.AuthenticationMeansCheckRepository
import fr.lorveto.beneficiaries.configuration.repository.ConfigurationRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.status.KeyPassStatusResponse
import fr.lorveto.core.repository.status.StatusRepository
import fr.lorveto.core.shared.keypass.repository.KeypassRepository
import fr.lorveto.keypass.rewrite.status.StatusChecker
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.keypass.KeyPassApi
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker
import fr.lorveto.shared.network.exception.ServiceException
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryRepository
import fr.lorveto.transfer.shared.common.domain.UserTransferBeneficiaries
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Choosing how a new beneficiary is confirmed (key pass, mail, SMS) from the user's key pass and data at the bank. */
@RunWith(RobolectricTestRunner::class)
class BeneficiaryConfirmationChoiceTest {

    /**
     * One row per load, in call order.
     */
    private val shown = mutableListOf<String>()
    /**
     * The presenter reads its button labels from this application's resources; the assertions
     * expect the French strings.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Any ButtonVisibility other than VisibleWithLabel has no label here and prints as -.
     */
    private fun label(button: ButtonVisibility) = (button as? ButtonVisibility.VisibleWithLabel)?.label ?: "-"

    /** The choice as BeneficiaryDaggerComponent builds it; [keyPassHere]: this phone's key pass is enrolled, [user]: the bank's data. */
    private fun choice(keyPassHere: Boolean, enabled: Boolean = true, user: () -> UserTransferBeneficiaries) = ConfigurationInteractor(
        FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = enabled
        }, false, emptyList(), sessionOf(ProfileType.PART)),
        AuthenticationMeansCheckRepository(DeviceInfoManager(context, object : GoogleApiAvailability() {
            // SERVICE_MISSING for every query, so Play services count as absent in all scenarios.
            override fun isGooglePlayServicesAvailable(context: Context) = ConnectionResult.SERVICE_MISSING
        }), KeyPassStatusChecker(object : StatusRepository by untouched(StatusRepository::class.java) {
            // keyPassHere becomes the enrolled flag of the status response.
            override fun getStatus() = KeyPassStatusResponse(keyPassHere, "SEA-1")
        }, untouched(KeyPassApi::class.java)), untouched(StatusChecker::class.java)),
        ConfigurationRepository(object : BeneficiaryRepository {
            override fun loadBeneficiaries() = user()
            override fun clearCache() = Unit
        }, object : KeypassRepository by untouched(KeypassRepository::class.java) {
            override fun getData() = throw ServiceException("no key pass data")
        }),
        AddBeneficiaryPresenter(object : AddBeneficiaryView {
            override fun showValidation(validation: AddBeneficiaryValidationDisplayModel) {
                shown += "${label(validation.strongAuthentication)} | ${label(validation.mail)} | ${label(validation.sms)}"
            }
            override fun showDefaultError(error: ErrorDisplayModel) { shown += "default error ${error.message}" }
            override fun showError(error: ErrorDisplayModel) { shown += "error ${error.message}" }
            override fun showSuccess() { shown += "success" }
        }, context.resources, object : ErrorProvider by untouched(ErrorProvider::class.java) {
            override fun toError(exception: Throwable?) = ErrorDisplayModel("E", "Erreur", exception!!.javaClass.simpleName, null)
            // The authentication error carries the message indisponible, which the feature-off
            // case expects through showDefaultError.
            override fun authenticationError() = ErrorDisplayModel("A", "Erreur", "indisponible", null)
        }))

    /**
     * The lambda puts keyPassAtBank and phone into the first two flags of
     * UserTransferBeneficiaries; the other values are the same in every scenario.
     */
    private fun user(keyPassAtBank: Boolean, phone: Boolean) =
        { UserTransferBeneficiaries(keyPassAtBank, phone, true, "1 rue des Lilas", "Pixel", "Jeanne", true, mutableListOf()) }

    @Test
    fun `on a phone, a key pass user confirms by key pass only, others by mail and SMS, or by mail without a phone number`() {
        // Key pass at the bank: only the strong authentication button, labelled Ajouter le
        // bénéficiaire.
        choice(keyPassHere = true, user = user(keyPassAtBank = true, phone = true)).load()
        // No key pass at the bank but a phone number: the mail and SMS buttons.
        choice(keyPassHere = true, user = user(keyPassAtBank = false, phone = true)).load()
        // No phone number either: the SMS button goes, leaving mail.
        choice(keyPassHere = true, user = user(keyPassAtBank = false, phone = false)).load()
        assertEquals(listOf("Ajouter le bénéficiaire | - | -", "- | Valider par courrier | Valider par SMS", "- | Valider par courrier | -"), shown)
    }

    @Test
    fun `no key pass on the phone, the feature off, or user data the bank cannot give`() {
        // The user lambda throws AssertionError, which none of the expected rows would report.
        // This case and the next must therefore finish without loading the user data, ending in
        // success when no key pass is enrolled here.
        choice(keyPassHere = false) { throw AssertionError("not asked") }.load()
        // With the feature off, load shows the authentication error through showDefaultError.
        choice(keyPassHere = true, enabled = false) { throw AssertionError("not asked") }.load()
        // A ServiceException from the bank data goes through toError and shows as error
        // ServiceException.
        choice(keyPassHere = true) { throw ServiceException("down") }.load()
        assertEquals(listOf("success", "default error indisponible", "error ServiceException"), shown)
    }
}
