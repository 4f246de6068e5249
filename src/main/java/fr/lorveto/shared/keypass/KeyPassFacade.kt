/*
 * Connects the app to the keypass manager singleton: `refresh` copies the stored user data into
 * `KeyPassConfig`, registers listeners and marks the config initialized, and most later calls
 * build their request bundle from that config. `keyPassConfig` is the state shared across calls,
 * so `refresh` must succeed before `fillBundle` is used, or that method throws. The `bundle`
 * getter starts the manager's application flow and blocks on a latch until the `onActivationInfo`
 * callback stores a result in `pendingBundle`. Manager errors come back through `onError` to the
 * error reporter. The nested listener turns screen, validation and enrolment events into analytics
 * calls with text labels.
 */
package fr.lorveto.shared.keypass

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.talnora.fpl.bnpp.keypass.KeypassManager
import com.talnora.fpl.bnpp.keypass.api.ApiParams
import com.talnora.fpl.bnpp.keypass.interfaces.ActivationInfo
import com.talnora.fpl.bnpp.keypass.interfaces.ConnectionState
import com.talnora.fpl.bnpp.keypass.interfaces.EnrolmentFlow
import com.talnora.fpl.bnpp.keypass.interfaces.ErrorListener
import com.talnora.fpl.bnpp.keypass.interfaces.Identifiable
import com.talnora.fpl.bnpp.keypass.interfaces.Marker2
import com.talnora.fpl.bnpp.keypass.interfaces.ProductTypeProvider
import com.talnora.fpl.bnpp.keypass.interfaces.RetryLimited
import com.talnora.fpl.bnpp.keypass.interfaces.ScreenCallback
import fr.lorveto.core.shared.keypass.interactor.KeyPassInteractor
import fr.lorveto.core.shared.keypass.interactor.KeyPassNotAvailableException
import fr.lorveto.bellaren.EndPointResolver
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.keypass.analytics.DigitalKeyAnalytics
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Besides serving callers as `KeyPassApi`, the instance is handed to the manager in `refresh` as
 * its session, card and error listener.
 */
class KeyPassFacade(
  private val keyPassConfig: KeyPassConfig,
  private val interactor: KeyPassInteractor,
  private val factory: DataSourceFactory,
  private val deviceManager: DeviceInfoManager,
  analytics: AnalyticsTracker2?,
  private val exceptionLogger: ErrorReporter,
  private val featureFlipper: FeatureFlipper,
  private val urlHelper: EndPointResolver,
  private val sessionRepository: SessionStore,
  private val keypassErrorCodeExtractor: KeyPassErrorParser,
) : KeyPassApi, ErrorListener, ProductTypeProvider, RetryLimited {

  /**
   * The `!!` makes construction fail with a `NullPointerException` when `analytics` is null, even
   * though the parameter type allows null.
   */
  private val keyPassAnalytics: DigitalKeyAnalytics = DigitalKeyAnalytics(analytics!!)
  /**
   * Written by `onActivationInfo` and read by the `bundle` getter once the latch opens; it is
   * reset before each request so an earlier result is never returned.
   */
  private var pendingBundle: Bundle? = null

  /**
   * The `&&` chain stops before `fillBundle` when the config is not initialized, so this getter
   * returns false instead of throwing; tablets always get false.
   */
  override val isAvailable: Boolean get() =
    !deviceManager.isTablet && keyPassConfig.isInitialized && keyPassManager.isEnrolled(fillBundle(Bundle()))

  /**
   * Checks the stored telematic id with `==`, so a null `teleID` matches only a null stored id;
   * this reads the interactor's data directly rather than the config.
   */
  override fun isLinked(teleID: String?): Boolean {
    return interactor.getKeyPassData().telematicId == teleID && !deviceManager.isTablet && keyPassConfig.isInitialized
  }

  /**
   * Blocks the calling thread for up to 15 seconds. An `IllegalStateException` from `fillBundle`
   * on an uninitialized config is not caught here and reaches the caller.
   */
  override val bundle: Bundle? get() {
    return try {
      val latch = CountDownLatch(1)
      pendingBundle = null
      keyPassManager.startApplication({ tag, info -> onActivationInfo(tag, info, latch) }, fillBundle(Bundle()))
      // Waits up to 15 seconds for the navigation callback
      if (latch.await(15, TimeUnit.SECONDS)) pendingBundle else null
    } catch (e: IllegalArgumentException) {
      // An `IllegalArgumentException` from starting the flow yields null, the same result as a
      // timeout.
      null
    }
  }

  /**
   * Completes one `bundle` request: the host-application tag stores null, and any other tag stores
   * the callback's bundle, or a new empty one, with `"TAG"` set to the enum name. For example, a
   * tag named `X` gives a bundle where `"TAG"` is `"X"`.
   */
  private fun onActivationInfo(tag: KeypassManager.Screen, info: Bundle?, latch: CountDownLatch) {
    Timber.d(tag.toString())
    pendingBundle = when {
      tag == KeypassManager.Screen.APPLICATION_HOST -> null
      else -> (info ?: Bundle()).also { it.putString("TAG", tag.name) }
    }
    // Counted down after `pendingBundle` is set, so the waiting getter reads the value for this
    // callback.
    latch.countDown()
  }

  override fun onError(e: Exception) {
    Timber.d(e)
    val message = e.message ?: e.toString()
    // A null message falls back to the exception's string form, so the warning is still reported.
    val code = keypassErrorCodeExtractor.extractErrorCode(message)
    exceptionLogger.logWarning(code, message)
  }

  /**
   * `BPF` and `BPF_E_PRIVATE` both map to `BPF`. `PART` and every other segment, an unexpected one
   * included, map to `PART`.
   */
  override fun getProductType(): ProductTypeProvider.ProductType {
    return when (sessionRepository.segment) {
      ProfileType.PRO -> ProductTypeProvider.ProductType.PRO
      ProfileType.BPF, ProfileType.BPF_E_PRIVATE -> ProductTypeProvider.ProductType.BPF
      ProfileType.PART -> ProductTypeProvider.ProductType.PART
      else -> ProductTypeProvider.ProductType.PART
    }
  }

  /**
   * Runs at most once per initialized config. Setting the flag last means that if any step throws,
   * the config stays uninitialized and the next call starts again from the top.
   */
  override fun refresh() {
    if (keyPassConfig.isInitialized) return
    keyPassConfig.loadKeyPassData(interactor.getKeyPassData())
    // `token` receives the server's base URL here and is later returned by the nested listener's
    // `getPhoneNumber`.
    keyPassConfig.token = factory.server.buildBaseUrl()

    // One listener instance fills six of the manager's listener slots; the other two slots take
    // this facade.
    val analyticsListener = KeyPassAnalyticsListener(keyPassConfig, keyPassAnalytics, featureFlipper, urlHelper)
    with(keyPassManager) {
      setProfileListener(analyticsListener)
      setNavigationListener(analyticsListener)
      setEnrolmentListener(analyticsListener)
      setSessionListener(this@KeyPassFacade)
      setValidationListener(analyticsListener)
      setDeviceListener(analyticsListener)
      setCardListener(this@KeyPassFacade)
      setErrorListener(this@KeyPassFacade)
    }
    keyPassConfig.setInitialized(true)
  }

  /**
   * Flag enabled gives 1 and disabled gives 0. If the flipper reports the flag as neither, the
   * result is 2.
   */
  override fun getRetryCount() = when {
    featureFlipper.isEnabled(FeatureFlag.OTP_VOCAL) -> 1
    featureFlipper.isDisabled(FeatureFlag.OTP_VOCAL) -> 0
    else -> 2
  }

  /**
   * Writes into the given bundle and returns that same instance. `ID_TELEMATIQUE` is left out when
   * the id is null or empty, and `IS_ENROLLED` and `DEVICE_NAME` are left out when their values
   * are null. `LASTNAME` and `ID_PUSH` are always written.
   */
  fun fillBundle(bundle: Bundle): Bundle {
    if (!keyPassConfig.isInitialized) throw IllegalStateException("KeyPass is not initialized yet!")
    bundle.putString("LASTNAME", keyPassConfig.branchCode)
    if (!keyPassConfig.telematicId.isNullOrEmpty()) bundle.putString("ID_TELEMATIQUE", keyPassConfig.telematicId)
    bundle.putString("ID_PUSH", keyPassConfig.userCode)
    if (keyPassConfig.remembered != null) bundle.putBoolean("IS_ENROLLED", keyPassConfig.remembered!!)
    if (keyPassConfig.deviceId != null) bundle.putString("DEVICE_NAME", keyPassConfig.deviceId)
    return bundle
  }

  /**
   * Copies `data` into an empty Intent for the manager to parse; a result tagged as the host
   * application returns null and any other result is wrapped.
   */
  fun openNavigation(context: Context, data: Bundle): KeyPassApi.Result? {
    val intent = Intent().also { it.putExtras(data) }
    val result = keyPassManager.parseIntent(context, intent)
    return if (KeypassManager.Screen.APPLICATION_HOST == result.navigationTag) null else KeypassAdapter(result)
  }

  /**
   * A null `transactionId` throws `NullPointerException` through the `!!`.
   */
  fun newTransactionFragment(transactionId: String?): Fragment {
    // 1: confirmation inside the application
    return keyPassManager.openValidateTransaction(transactionId!!, 1)
  }

  /**
   * Reloads the config from the user's data, pushes the identifiers to the manager, asks it
   * whether this device is enrolled and stores that answer through the interactor. Network
   * exceptions are rethrown as `KeyPassNotAvailableException`, and other exceptions pass through
   * unchanged. Unlike `refresh`, this does not check or set the initialized flag.
   */
  fun synchronizeState() {
    try {
      val data = interactor.getKeyPassDataForUser()
      keyPassConfig.loadKeyPassData(data)
      keyPassManager.setBasicInfo(
        ApiParams.builder()
          .idPush(keyPassConfig.userCode)
          .idTelematique(keyPassConfig.telematicId)
          .lastName(keyPassConfig.branchCode)
          .build()
      )

      // Uses `buildTelematicBundle` instead of `fillBundle`, so this call does not depend on the
      // initialized flag.
      val remembered = keyPassManager.isEnrolled(keyPassConfig.buildTelematicBundle())
      val updated = interactor.setEnrolled(remembered)
      // Reloads only when the interactor returns data that differs from the data loaded above.
      if (updated != data) keyPassConfig.loadKeyPassData(updated)
    } catch (e: BnpNetworkException) {
      throw KeyPassNotAvailableException(e)
    }
  }

  /**
   * A failure is logged and ignored, so callers never see an exception of that type from this
   * method.
   */
  fun updateFcmToken(token: String) {
    try {
      interactor.updateToken(token)
    } catch (e: KeyPassNotAvailableException) {
      Timber.e(e, "Could not update fcm token")
    }
  }

  /**
   * Null when the manager has no enrolled profile.
   */
  override val userId: String?
    get() = keyPassManager.enrolledProfile?.seaId

  /**
   * Looks up the singleton on every access instead of caching it.
   */
  private val keyPassManager: KeypassManager
    get() = KeypassManager.getInstance()

  /**
   * Runs a full `openNavigation` parse and discards the result, keeping only whether it was
   * non-null.
   */
  fun isNavigable(context: Context, data: Bundle) = openNavigation(context, data) != null

  /**
   * Either argument being null throws `NullPointerException` before the manager is called.
   */
  fun newFragment(navigationTag: KeypassManager.Screen?, bundle: Bundle?): Fragment =
    keyPassManager.createFragment(navigationTag!!, bundle!!)

  fun setListener(callback: ScreenCallback?) = keyPassManager.setTransactionListener(callback)

  /**
   * Holds no state of its own: each answer is read from the config, flipper or resolver at call
   * time, so updates to the config after `refresh` are seen here.
   */
  private class KeyPassAnalyticsListener(
    private val keyPassConfig: KeyPassConfig,
    private val keyPassAnalytics: DigitalKeyAnalytics,
    private val featureFlipper: FeatureFlipper,
    private val urlHelper: EndPointResolver
  ) : ActivationInfo, Identifiable, Marker2, EnrolmentFlow, ConnectionState {

    // `CONFIRM_RENROLLMENT` and `WARNING_SCREEN` both record the same re-enrolment warning; tags
    // not listed record nothing.
    override fun onActivationInfo(tag: EnrolmentFlow.AppScreen) {
      when (tag) {
        EnrolmentFlow.AppScreen.CONFIRM_RENROLLMENT -> keyPassAnalytics.trackReenrolmentWarning()
        EnrolmentFlow.AppScreen.NOT_ENROLLED -> keyPassAnalytics.trackNonHolderActivation()
        EnrolmentFlow.AppScreen.NOT_ENROLLED_ACTIVATE_BUTTON -> keyPassAnalytics.trackNonHolderActivateOnThisMobile()
        EnrolmentFlow.AppScreen.HOME_ENROLLED -> keyPassAnalytics.trackConnectedClientsMenu()
        EnrolmentFlow.AppScreen.HOME_ENROLLED_DEACTIVATE_BUTTON -> keyPassAnalytics.trackDisableKey()
        EnrolmentFlow.AppScreen.HOME_ENROLLED_INFOS_HELP_BUTTON -> keyPassAnalytics.trackMenuInfoAssistance()
        EnrolmentFlow.AppScreen.INFOS_CHANGE_MOBILE_SCREEN -> keyPassAnalytics.trackMobileChange()
        EnrolmentFlow.AppScreen.DEACTIVATE_POPUP_CONFIRM_BUTTON -> keyPassAnalytics.trackDeactivatePopin()
        EnrolmentFlow.AppScreen.PENDING_TRANSACTION -> keyPassAnalytics.trackPendingOperationsMenu()
        EnrolmentFlow.AppScreen.HISTORY_TRANSACTION -> keyPassAnalytics.trackOperationHistoryMenu()
        EnrolmentFlow.AppScreen.WARNING_SCREEN -> keyPassAnalytics.trackReenrolmentWarning()
        EnrolmentFlow.AppScreen.WARNING_ACTION_ACTIVATE -> keyPassAnalytics.trackReenrolmentValidation()
        EnrolmentFlow.AppScreen.WARNING_ACTION_HELP -> keyPassAnalytics.trackInfoAssistance()
        else -> {}
      }
    }

    // Nothing is tracked when `type` is null, whatever the step is.
    override fun showValidation(operationTag: EnrolmentFlow.ValidationStep, type: EnrolmentFlow.OperationType?) {
      type ?: return
      val operationType = operationLabel(type)
      when (operationTag) {
        EnrolmentFlow.ValidationStep.DISPLAY_VALIDATION -> keyPassAnalytics.trackPendingOperationDetail(operationType)
        EnrolmentFlow.ValidationStep.DISPLAY_KEYBOARD -> keyPassAnalytics.trackOperationStep1(operationType)
        EnrolmentFlow.ValidationStep.VALIDATION_CONFIRMED -> keyPassAnalytics.trackOperationStep2Confirmation(operationType)
        EnrolmentFlow.ValidationStep.VALIDATION_ERROR -> keyPassAnalytics.trackOperationValidationError(operationType)
        EnrolmentFlow.ValidationStep.VALIDATION_TIMEOUT -> keyPassAnalytics.trackOperationExpiration(operationType)
        EnrolmentFlow.ValidationStep.VALIDATION_CANCELED -> keyPassAnalytics.trackOperationNotTaken(operationType)
        else -> {}
      }
    }

    // Records history only when both the type and the status are present.
    override fun handleResult(type: EnrolmentFlow.OperationType?, status: EnrolmentFlow.ValidationResult?) {
      if (type != null && status != null) {
        keyPassAnalytics.trackHistoryOperationDetail(statusLabel(status), operationLabel(type))
      }
    }

    // A null or unmapped `type` gives an empty label, and the steps that take a label still send
    // it.
    override fun startEnrolment(code: EnrolmentFlow.EnrolmentStatus?, type: EnrolmentFlow.EnrolmentType?, screen: EnrolmentFlow.EnrolmentScreen?) {
      val enrolmentType = enrolmentLabel(type)
      when (screen) {
        EnrolmentFlow.EnrolmentScreen.ENROLMENT_1_SCREEN -> keyPassAnalytics.trackEnrolmentStep1(enrolmentType)
        EnrolmentFlow.EnrolmentScreen.ENROLMENT_1_ACTION_WRONG_NUMBER -> keyPassAnalytics.trackEnrolmentWrongNumber()
        EnrolmentFlow.EnrolmentScreen.ENROLMENT_1_ACTION_SMS -> keyPassAnalytics.trackEnrolmentReceiveSms()
        EnrolmentFlow.EnrolmentScreen.ENROLMENT_2_SCREEN -> keyPassAnalytics.trackEnrolmentStep2(enrolmentType)
        EnrolmentFlow.EnrolmentScreen.ENROLMENT_SMS_NOT_RECEIVED_SCREEN -> keyPassAnalytics.trackEnrolmentSmsNotReceived(enrolmentType)
        EnrolmentFlow.EnrolmentScreen.ENROLMENT_SMS_NOT_RECEIVED_ACTION_SMS -> keyPassAnalytics.trackNewSmsReceived()
        EnrolmentFlow.EnrolmentScreen.ENROLMENT_SMS_NOT_RECEIVED_ACTION_CALL -> keyPassAnalytics.trackCallOtpVoice()
        EnrolmentFlow.EnrolmentScreen.ENROLMENT_VOCAL_OTP_SCREEN -> keyPassAnalytics.trackOtpActivationCode()
        EnrolmentFlow.EnrolmentScreen.ENROLMENT_VOCAL_OTP_ERROR_SCREEN -> keyPassAnalytics.trackMaxVoiceOtpReached()
        EnrolmentFlow.EnrolmentScreen.ENROLMENT_VOCAL_OTP_ERROR_ACTION_SMS -> keyPassAnalytics.trackVoiceCodeRequest()
        EnrolmentFlow.EnrolmentScreen.ENROLMENT_INSTALL_SCREEN -> keyPassAnalytics.trackActivationInProgress()
        EnrolmentFlow.EnrolmentScreen.ENROLMENT_CONFIRMATION -> keyPassAnalytics.trackEnrolmentStep3(enrolmentType)
        EnrolmentFlow.EnrolmentScreen.ENROLMENT_MOVING_CD_SCREEN -> keyPassAnalytics.trackMoveKey()
        else -> {}
      }
    }

    override fun getPhoneNumber(): String? = keyPassConfig.token

    override fun getIdentifier(): String = keyPassConfig.cookieString

    override fun isConnected(): Boolean = featureFlipper.isEnabled(FeatureFlag.KEYPASS_NEW_ENROLMENT)

    override fun isReady(): Boolean = keyPassConfig.isEnabled

    // Returns the resolved address as text, or null when resolution throws the network exception.
    override fun getDeviceId(): String? = try {
      urlHelper.resolveUri(ServiceEndpoint.KEYPASS_FAQ_URL).toString()
    } catch (e: BnpNetworkException) {
      null
    }

    // These strings are the labels sent to analytics; any type not listed, including null, gives
    // an empty string.
    private fun enrolmentLabel(enrolmentType: EnrolmentFlow.EnrolmentType?) = when (enrolmentType) {
      EnrolmentFlow.EnrolmentType.NEW_ENROLMENT -> "Enrolement cle digitale"
      EnrolmentFlow.EnrolmentType.REENROLMENT_OTHER_DEVICE -> "Deplacement cle digitale"
      EnrolmentFlow.EnrolmentType.REENROLMENT_SAME_DEVICE -> "Reenrolement simplifie cle digitale"
      else -> ""
    }

    // `VALIDATED`, `REFUSED` and `EXPIRED` get labels; any other result gives an empty string.
    private fun statusLabel(operationStatus: EnrolmentFlow.ValidationResult) = when (operationStatus) {
      EnrolmentFlow.ValidationResult.VALIDATED -> "Validee"
      EnrolmentFlow.ValidationResult.REFUSED -> "Refusee"
      EnrolmentFlow.ValidationResult.EXPIRED -> "Expiree"
      else -> ""
    }

    // Operation types not listed give an empty label and are still tracked by the callers.
    private fun operationLabel(operationType: EnrolmentFlow.OperationType) = when (operationType) {
      EnrolmentFlow.OperationType.ADD_BENEFICIARY -> "Ajout de beneficiaire"
      EnrolmentFlow.OperationType.CROSS_VALIDATION -> "Reenrolement cle digitale validation sur ancien device"
      EnrolmentFlow.OperationType.SUBSCRIPTION_PAYLIB -> "Activation Paylib uniquement"
      EnrolmentFlow.OperationType.SUBSCRIPTION_PAYLIB_HCE -> "Activation Paylib et HCE"
      EnrolmentFlow.OperationType.SUBSCRIPTION_HCE_ONLY -> "Activation HCE uniquement"
      EnrolmentFlow.OperationType.RESET_PASSWORD -> "Reinitialisation mot de passe Paylib"
      EnrolmentFlow.OperationType.PURCHASE -> "Paiement Paylib"
      EnrolmentFlow.OperationType.MATA_2 -> "Changement adresse"
      EnrolmentFlow.OperationType.PAYMENT_3DS -> "Validation achat en ligne sans Paylib"
      else -> ""
    }
  }
}
