/*
 * Runs enrolment step one. The form flow holds the display model, which the setters and
 * validateDeviceName edit. sendSmsRequest enrols the device under the current form device name and
 * then checks token data, publishing Loading and then Success or an error message on status.
 * Failures from both services are mapped to text through TaErrorMessageMapper. The remaining
 * methods send screen and button events through the AnalyticsViewModel base.
 */
package fr.lorveto.keypass.rewrite.viewmodel.enrolment.step1

import androidx.lifecycle.viewModelScope
import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.keypass.rewrite.TaErrorMessageMapper
import fr.lorveto.keypass.rewrite.analytics.domain.AnalyticsLabels
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.base.ServiceResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.ServiceDataResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.base.TaBaseInteractor
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.enrolment.TaEnrolmentInteractor
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.analytics.Form
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.viewmodel.AnalyticsViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

open class KeypassRewriteActivationStep1ViewModel(
    private val interactorBaseTA : TaBaseInteractor,
    private val interactorEnrolmentTA : TaEnrolmentInteractor,
    private val errorTATransformer : TaErrorMessageMapper,
    private val deviceManager : DeviceInfoManager,
    private val keypassRewriteManager: KeypassRewriteManager,
    private val analyticsDataTransformer: AnalyticsLabels,
    analyticsWrapper : AnalyticsTracker2,
    private val dispatcher: CoroutineDispatcher,
) : AnalyticsViewModel (analyticsWrapper) {
    companion object {
    }

    private val mutableStatus = MutableStateFlow<Step1State>(Step1State.Idle)
    val status: StateFlow<Step1State> = mutableStatus
    /**
     * Seeded from defaultForm, which reads the manager and device info when the ViewModel is
     * built.
     */
    private val mutableForm = MutableStateFlow(defaultForm())
    val form: StateFlow<KeypassRewriteActivationStep1DisplayModel> = mutableForm

    /**
     * Called only after a successful enrolment, so step one reaches Success only when both
     * enrolWithDevice and getSecondTokenData succeed.
     */
    private fun checkBaseStatus(): Step1State {
        return when(val result = interactorBaseTA.getSecondTokenData()) {
            is ServiceResult.Success -> Step1State.Success
            is ServiceResult.Failure -> Step1State.ErrorWithMessage(errorTATransformer.getMessageForException(result.error))
        }
    }

    fun trackScreenView() {
        trackScreen(
            "Profil",
            "Profil/cle digitale/enrolement/etape 1 mon mobile",
            mapOf("Form.start" to "1"),
            Form(
                analyticsDataTransformer.enrollmentLabel(),
                "Etape 1",
            ),
        )
    }

    fun validateDeviceName (deviceName: String)
    {
        // True when the whole name is not 1 to 30 characters drawn from the class of letters,
        // accented letters, digits, some whitespace and the listed punctuation. An empty name and
        // a 31-character name both set the error.
        val error = !deviceName.matches(Regex("^[a-zA-Z0-9áàâäãåçéèêëíìîïñóòôöõúùûüýÿæœÁÀÂÄÃÅÇÉÈÊËÍÌÎÏÑÓÒÔÖÕÚÙÛÜÝŸÆŒ_@&()<>/:;?§!*\$€%`£°\"\r\n\t\\f\\x20\\\\\\-\\'\\\u2019\\.]{1,30}$"))

        // The button flag is the inverse of the error flag, and the typed name is stored even when
        // it is invalid.
        mutableForm.value = form.value.copy(deviceName = deviceName, deviceNameError = error, isButtonEnabled = !error)
    }

    fun sendSmsRequest ()
    {
        viewModelScope.launch(dispatcher) {
            mutableStatus.value = Step1State.Loading

            // Reads the device name from the form when the coroutine runs, and passes "main" as
            // the second argument.
            mutableStatus.value = when (val status = interactorEnrolmentTA.enrolWithDevice(mutableForm.value.deviceName, "main")) {
                is ServiceDataResult.ServiceDataSuccess -> checkBaseStatus()
                is ServiceDataResult.ServiceDataFailure -> Step1State.ErrorWithMessage(errorTATransformer.getMessageForException(status.error))
            }
        }
    }

    fun trackSmsReceivedClick() {
        trackButton("Enrolement cle digitale 1/2 mon mobile - recevoir le sms")
    }

    fun trackIncorrectNumberClick() {
        trackButton("Enrolement cle digitale 1/2 mon mobile - numero incorrect")
    }

    fun setPhoneNumber(phoneNumber: String) {
        mutableForm.value = form.value.copy( phoneNumber = phoneNumber)
    }

    fun setShowInfoDialog(showInfoDialog: Boolean) {
        mutableForm.value = form.value.copy(showInfoDialog = showInfoDialog)
    }

    /**
     * The button starts enabled without validating the device-provided name. The phone number
     * starts empty, and lastName comes from the manager's configValue.
     */
    private fun defaultForm(): KeypassRewriteActivationStep1DisplayModel {
        return KeypassRewriteActivationStep1DisplayModel(
            lastName = keypassRewriteManager.configValue,
            phoneNumber = "",
            deviceName = deviceManager.deviceName,
            showInfoDialog = false,
            deviceNameError = false,
            isButtonEnabled = true
        )
    }
}
