/*
 * Runs a chat-style card assistance screen. An injected controller drives the conversation by
 * calling this activity's view callbacks, and each callback adds or removes bubbles in
 * treeBubbleContainer on the main thread. The user's answers from card lists, choice views and
 * clicks go back to the controller on a background thread through coroutineSwitcher. Some
 * callbacks open other screens with request codes 54 to 57 and 2, and onActivityResult maps each
 * code back to a card refresh or a country update. A separate location flow checks the network
 * provider and then the permission before it calls controller.onContactRequest, and cancelling any
 * of its dialogs closes the screen.
 */
package net.norvemex.mescomptes.emergency.soscard

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import fr.lorveto.android.common.card.displaymodel.CommonCardDisplayModelValue
import fr.lorveto.android.common.profile.displaymodel.UserDisplayModel
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.soscard.infrastructure.problemeidentifie.CardQuestion
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemState
import fr.lorveto.soscard.view.ProblemChoiceView

import net.norvemex.mescomptes.account.card.ceiling.update.CardCeilingsUpdateActivity
import net.norvemex.mescomptes.accountlist.cards.foreignpayment.CardForeignPaymentActivity
import net.norvemex.mescomptes.accountlist.cards.onlinepayment.CardOnlinePaymentActivity
import net.norvemex.mescomptes.emergency.atmfinder.AtmFinderActivity

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

class CardSOSActivity : net.norvemex.mescomptes.GreenActivity(), fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemMessageView,
        fr.lorveto.soscard.view.CardSOSActionListener, fr.lorveto.soscard.view.CardListView.OnCardClickListener,
        fr.lorveto.soscard.view.ProblemChoiceView.ChoiceListener, fr.lorveto.soscard.view.TreeBubbleContainer.Listener,
        View.OnClickListener {

    /**
     * True while no country selector is open. showErrorText clears it when it launches the
     * selector, and onActivityResult sets it again for request code 2, so repeated calls open only
     * one selector.
     */
    private var countryPickerPending = true
    /**
     * View updates go through runOnMain and controller work through runOnBackground. The switcher
     * is created from this activity, so it is bound to this activity's lifecycle.
     */
    private val coroutineSwitcher = fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher.factory.create(this)

    /**
     * These three controllers are lateinit and filled by inject(this) in onCreate. Anything that
     * touches them before injection fails with an uninitialized-property error.
     */
    lateinit var controller: fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemController
    lateinit var abroadController: fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemeIdentifieActions
    lateinit var ceilingAuthorizationController: fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemeIdentifieCoordinator
    private lateinit var sosCardViewFactory: fr.lorveto.soscard.view.BubbleViewFactory

    private lateinit var errorViewController: fr.lorveto.android.common.ErrorViewController

    private lateinit var checkPermissionsForLocation: ActivityResultLauncher<Unit>

    lateinit var binding: net.norvemex.mescomptes.databinding.SosCardBinding

    /**
     * The loader is inflated once, the first time it is used. It takes its layout params from
     * treeBubbleContainer but is not attached to it. hideDialog adds it and hideLoader removes it,
     * and the first access must come after binding is set.
     */
    private val loader: View by lazy {
        LayoutInflater.from(this)
            .inflate(net.norvemex.mescomptes.R.layout.chatbot_user_loading_bubble, binding.treeBubbleContainer, false)
    }

    /**
     * The order matters: inject fills the controllers, binding must exist before the error
     * controller, the listener and the bubble factory are built, and the factory needs controller
     * and abroadController.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        net.norvemex.mescomptes.emergency.soscard.DaggerSoscardComponent.builder()
            .appComponent(net.norvemex.mescomptes.main.AppComponentHolder.getComponent())
            .soscardModule(fr.lorveto.soscard.CardDetectProblemModule(this))
            .context(fr.lorveto.soscard.SosCardModule(this))
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)

        binding = net.norvemex.mescomptes.databinding.SosCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.includeToolbar.toolbar)
        registerPermissionLauncher()

        errorViewController = fr.lorveto.android.common.ErrorViewController.create(binding.errorContainerLayout)
        binding.treeBubbleContainer.listener = this
        sosCardViewFactory = fr.lorveto.soscard.view.BubbleViewFactory(
            this,
            coroutineSwitcher,
            controller,
            abroadController,
            binding.treeBubbleContainer
        )

        // Starts the conversation off the main thread. Everything shown after this arrives through
        // the view callbacks below.
        coroutineSwitcher.runOnBackground { controller.onShowHelp() }
        trackScreen("Aide", "Aide/assistant carte bancaire")
    }

    private fun registerPermissionLauncher() {
        // Activity result launchers must be registered while the activity is being created, which
        // is why this runs from onCreate. The result is handled by onLocationPermissionResult.
        checkPermissionsForLocation = registerForActivityResult(
                fr.lorveto.android.common.contracts.FineLocationPermissionContract(),
                ::onLocationPermissionResult
        )
    }

    override fun hideLoader() {
        coroutineSwitcher.runOnMain {
            binding.treeBubbleContainer.removeView(loader)
        }
    }

    override fun showProfile(user: UserDisplayModel, message: String) {
        coroutineSwitcher.runOnMain {
            val userMessageView = fr.lorveto.android.common.soscarte.UserMessageView(this@CardSOSActivity)
            userMessageView.loadImage(user.avatar, user.avatarPlaceholder)
            userMessageView.setMessage(message)
            binding.treeBubbleContainer.addSlidingBubble(userMessageView)
        }
    }


    /**
     * Unlike showProfile, this bubble is clickable. A tap reaches onClick, which removes the
     * bubble and the ones after it, then asks the controller to send the country.
     */
    override fun showProfileWithContact(user: UserDisplayModel, title: String, subtitle: String) {
        coroutineSwitcher.runOnMain {
            val userMessageView = fr.lorveto.android.common.soscarte.UserMessageView(this@CardSOSActivity)
            userMessageView.bindMessage(
                formatTitleWithSubtitle(title, subtitle),
                user.avatar,
                user.avatarPlaceholder
            )
            userMessageView.setOnClickListener(
                    this@CardSOSActivity
            )
            binding.treeBubbleContainer.addSlidingBubble(userMessageView)
        }
    }


    /**
     * controller.loadCard runs on the calling thread. Only the removal of the bubbles that follow
     * the card list is posted to the main thread.
     */
    override fun onCardClick(view: fr.lorveto.soscard.view.CardListView, card: CommonCardDisplayModelValue) {
        controller.loadCard(card)
        coroutineSwitcher.runOnMain {
            binding.treeBubbleContainer.removeFollowingOthers(view)
        }
    }

    /**
     * Opens the ceiling update screen with request code 55. When it returns, onActivityResult
     * refreshes the card whatever the result code.
     */
    override fun showTitleText(cardId: String) {
        coroutineSwitcher.runOnMain {
            startActivityForResult(CardCeilingsUpdateActivity.createIntent(this@CardSOSActivity, cardId), 55)
        }
    }

    /**
     * Also reached from onActivityResult when the country selector returns a "country" extra.
     */
    override fun showSubtitleText(country: String) {
        coroutineSwitcher.runOnBackground { controller.setCountry(country) }
    }

    /**
     * Opens the online payment screen with request code 56. Its return triggers a card refresh.
     */
    override fun showBody(cardId: String) {
        coroutineSwitcher.runOnMain {
            startActivityForResult(
                CardOnlinePaymentActivity.createIntent(
                    this@CardSOSActivity,
                    cardId
                ), 56
            )
        }
    }

    /**
     * Opens the foreign payment screen with request code 57. Its return triggers a card refresh.
     */
    override fun showChatMessage(cardId: String) {
        coroutineSwitcher.runOnMain {
            startActivityForResult(
                CardForeignPaymentActivity.createIntent(
                    this@CardSOSActivity,
                    cardId
                ), 57
            )
        }
    }

    override fun onAnswer(errorMessage: String) {

        coroutineSwitcher.runOnMain {
            showTechnicalErrorBubble(errorMessage)
        }
    }

    /**
     * phoneNumber may be null and is passed to the selector as it is. Calls made while a selector
     * is already pending do nothing.
     */
    override fun showErrorText(phoneNumber: String?) {
        coroutineSwitcher.runOnMain {
            if (countryPickerPending) {
                countryPickerPending = false
                val intent = net.norvemex.mescomptes.emergency.soscard.countryselector.CardSOSCountrySelectorActivity.createIntent(this@CardSOSActivity, phoneNumber)
                startActivityForResult(intent, 2)
            }
        }
    }

    /**
     * Queues a bot message, a summary view, a second bot message and a yes/no view in that order.
     * Both messages are passed continueExecution false, so the bubbles are refreshed once, only
     * after the yes/no view is added. The yes/no view reports back through addOperationButton.
     */
    override fun onProblemSelected(displayModel: fr.lorveto.soscard.infrastructure.identificationprobleme.DetectedProblemDisplayModel) {

        displayBnpMessage(resources.getString(net.norvemex.mescomptes.R.string.sos_card_detected_problem_title), false)
        coroutineSwitcher.runOnMain {
            binding.treeBubbleContainer.trackView(
                fr.lorveto.soscard.view.ProblemSummaryView(
                    this@CardSOSActivity,
                    displayModel
                )
            )
        }
        displayBnpMessage(resources.getString(net.norvemex.mescomptes.R.string.sos_card_answer), false)
        coroutineSwitcher.runOnMain {
            binding.treeBubbleContainer.trackView(
                    fr.lorveto.soscard.view.YesNoChoiceView(
                        this@CardSOSActivity,
                        displayModel,
                        ::addOperationButton
                    )
            )
            binding.treeBubbleContainer.refreshBubbles()
        }

    }

    /**
     * Choosing cancel in any of the three location dialogs closes the screen.
     */
    private fun onLocationSettingsCancelled(di: DialogInterface, which: Int) {
        finish()
    }

    private fun onAppSettingsCancelled(di: DialogInterface, which: Int) {
        finish()
    }

    private fun onPermissionDeniedCancelled(di: DialogInterface, which: Int) {
        finish()
    }

    /**
     * Each call sets a new try-again action, which refreshes the card on a background thread.
     */
    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            binding.errorContainerLayout.visibility = View.VISIBLE
            errorViewController.showError(errorDisplayModel)
            errorViewController.setTryAgainListener {
                coroutineSwitcher.runOnBackground { controller.onRefreshCard() }
            }
        }
    }

    override fun showContactDetails(numContratCarte: String, telCartePerduVolee: String?, telOpposition: String?) {
        coroutineSwitcher.runOnMain {
            startActivity(
                net.norvemex.mescomptes.digitizedpin.DigitizedPinActivity.createIntent(
                    this@CardSOSActivity,
                    numContratCarte,
                    telCartePerduVolee,
                    telOpposition
                )
            )
        }
    }

    /**
     * Hides the try-again button, then shows the error through showError.
     */
    override fun showFatalError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            errorViewController.hideTryAgain()
            showError(errorDisplayModel)
        }
    }

    /**
     * The keyboard sends its input straight to the controller, which acts as its listener.
     */
    override fun onConnectionLost() {
        coroutineSwitcher.runOnMain {
            binding.phoneKeyboardView.visibility = View.VISIBLE
            binding.phoneKeyboardView.setKeyboardListener(controller)
        }
    }

    override fun onMessageReceived(errorMessage: String) {
        coroutineSwitcher.runOnMain {
            displayBnpMessage(errorMessage)
        }
    }

    /**
     * Unlike the other refresh calls, onRefreshCard here runs inside the main-thread block.
     */
    override fun showPhoneNumber(error: String) {
        coroutineSwitcher.runOnMain {
            displayBnpMessage(error)
            controller.onRefreshCard()
        }
    }

    override fun showProblemState(customSOSCardBubbleDisplayModel: ProblemState) {
        coroutineSwitcher.runOnMain {
            binding.treeBubbleContainer.trackView(sosCardViewFactory.createBubble(customSOSCardBubbleDisplayModel))
        }
    }

    override fun showCardList(cardList: List<CommonCardDisplayModelValue>) {
        coroutineSwitcher.runOnMain {
            val cardListView = fr.lorveto.soscard.view.CardListView(this@CardSOSActivity)
            cardListView.setOnCardClickListener(this@CardSOSActivity)
            cardListView.setCardList(cardList)
            binding.treeBubbleContainer.trackView(cardListView)
        }
    }

    /**
     * The picker opens on today's date. Its months are zero-based, so picking March gives
     * monthOfYear 2, which becomes month 3 in LocalDate. The second argument to setDate is true
     * only when a lower bound was given.
     */
    override fun showDateRange(min: LocalDate?, max: LocalDate?) {
        coroutineSwitcher.runOnMain {
            val today = LocalDate.now()

            val datePickerDialog = android.app.DatePickerDialog(
                this@CardSOSActivity,
                { datePicker, year, monthOfYear, dayOfMonth ->
                    org.threeten.bp.LocalDate.of(year, monthOfYear + 1, dayOfMonth)?.let {
                        controller.setDate(it, min != null)
                    }
                },
                today.year,
                today.monthValue - 1,
                today.dayOfMonth
            )

            // minDate and maxDate are epoch millis at local midnight of the given day, matching
            // how the picker reads them in the device time zone.
            min?.let {
                val startInstant = it
                    .atStartOfDay()
                    .atZone(ZoneId.systemDefault())
                    .toInstant()

                datePickerDialog.datePicker.minDate = startInstant.toEpochMilli()
            }

            max?.let {
                val endInstant = it
                    .atStartOfDay()
                    .atZone(ZoneId.systemDefault())
                    .toInstant()
                datePickerDialog.datePicker.maxDate = endInstant.toEpochMilli()
            }

            datePickerDialog.show()
        }
    }

    /**
     * Retry is always disabled on these bubbles. When continueExecution is true the bubbles are
     * refreshed right after the new one is tracked.
     */
    override fun displayBnpMessage(message: String, continueExecution: Boolean) {
        coroutineSwitcher.runOnMain {
            val messageView = fr.lorveto.android.common.soscarte.BotMessageView(this@CardSOSActivity)
            messageView.setMessage(message)
            messageView.disableRetry()
            binding.treeBubbleContainer.trackBubble(messageView)
            if (continueExecution) {
                binding.treeBubbleContainer.refreshBubbles()
            }
        }
    }

    /**
     * If the network location provider is off, the settings dialog is shown. If it is on, or no
     * LocationManager is available, the permission request is launched. This runs again after
     * returning from settings (request code 0) and from the denied dialog's positive button.
     */
    override fun showHelpPage() {
        coroutineSwitcher.runOnMain {
            val locationManager = ContextCompat.getSystemService(this@CardSOSActivity, LocationManager::class.java)
            if (locationManager != null && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                showLocationSettingsDialog()
            } else {
                checkPermissionsForLocation.launch(Unit)
            }
        }
    }

    override fun hideProgressBar() {
        coroutineSwitcher.runOnMain {
            binding.treeBubbleContainer.refreshBubbles()
        }
    }

    override fun showQuestion(displayModel: fr.lorveto.soscard.infrastructure.problemeidentifie.CardSOSMultipleChoiceQuestionDisplayModel) {
        coroutineSwitcher.runOnMain {
            binding.treeBubbleContainer.trackView(
                fr.lorveto.soscard.view.ProblemChoiceView(
                    this@CardSOSActivity,
                    listener = this@CardSOSActivity,
                    displayModel = displayModel,
                    treeBubbleContainer = binding.treeBubbleContainer
                )
            )
        }
    }

    /**
     * Dismisses the phone keyboard before the activity closes.
     */
    override fun finish() {
        binding.phoneKeyboardView?.dismissKeyboard()
        super.finish()
    }

    /**
     * Adds the loader bubble that hideLoader later removes.
     */
    override fun hideDialog() {
        coroutineSwitcher.runOnMain {
            binding.treeBubbleContainer.addView(loader)
        }
    }

    /**
     * Opens the ATM finder with request code 54. Its return triggers a card refresh.
     */
    override fun hideQuestion() {
        coroutineSwitcher.runOnMain {
            startActivityForResult(AtmFinderActivity.createIntent(this@CardSOSActivity), 54)
        }
    }

    override fun showDefaultView() {
        coroutineSwitcher.runOnBackground { ceilingAuthorizationController.loadAndPresent() }
    }

    /**
     * Calls the base class showDialog on the main thread.
     */
    override fun onCancel() {
        coroutineSwitcher.runOnMain {
            super.showDialog()
        }
    }

    /**
     * answerQuestion runs on the calling thread, then the bubbles after the answered question are
     * removed.
     */
    override fun onChoiceSelected(view: ProblemChoiceView, questionId: CardQuestion, choiceIndex: Int) {
        controller.answerQuestion(questionId, choiceIndex)
        coroutineSwitcher.runOnMain {
            binding.treeBubbleContainer.removeFollowingOthers(view)
        }
    }

    /**
     * resultCode is not checked for this screen's own codes, so 54 to 57 refresh the card even
     * when the user backs out. For code 2 the pending flag is reset even if data or the "country"
     * extra is null, and in that case the country stays unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            requestCode == 2 -> {
                countryPickerPending = true
                data?.getStringExtra("country")?.let {
                    showSubtitleText(it)
                }
            }
            requestCode == 55 -> coroutineSwitcher.runOnBackground { controller.onRefreshCard() }
            requestCode == 54 -> coroutineSwitcher.runOnBackground { controller.onRefreshCard() }
            requestCode == 56 -> coroutineSwitcher.runOnBackground { controller.onRefreshCard() }
            requestCode == 57 -> coroutineSwitcher.runOnBackground { controller.onRefreshCard() }
            requestCode == 0 -> showHelpPage()
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Positive opens the location source settings, and the check runs again on return through
     * request code 0. Negative finishes the activity.
     */
    private fun showLocationSettingsDialog() {
        AlertDialog.Builder(this)
            .apply {
                setTitle(resources.getString(net.norvemex.mescomptes.R.string.sos_card_title))
                setMessage(resources.getString(net.norvemex.mescomptes.R.string.sos_card_open_parameter))
                setPositiveButton(net.norvemex.mescomptes.R.string.common_open_parameter, ::openLocationSourceSettings)
                setNegativeButton(net.norvemex.mescomptes.R.string.common_cancel, ::onLocationSettingsCancelled)
            }
            .show()
    }

    /**
     * Positive opens this app's details settings, also with request code 0. Negative finishes the
     * activity.
     */
    private fun showAppSettingsDialog() {
        AlertDialog.Builder(this)
            .apply {
                setTitle(resources.getString(net.norvemex.mescomptes.R.string.sos_card_title))
                setMessage(getString(net.norvemex.mescomptes.R.string.sos_card_open_parameter))
                setPositiveButton(net.norvemex.mescomptes.R.string.common_open_parameter, ::openAppDetailsSettings)
                setNegativeButton(net.norvemex.mescomptes.R.string.common_cancel, ::onAppSettingsCancelled)
            }
            .show()
    }

    /**
     * Positive runs the location check again through requestLocationPermission. Negative finishes
     * the activity.
     */
    private fun showLocationPermissionDeniedDialog() {
        AlertDialog.Builder(this)
            .apply {
                setTitle(resources.getString(net.norvemex.mescomptes.R.string.sos_card_title))
                setMessage(resources.getString(net.norvemex.mescomptes.R.string.sos_card_location_permission_denied))
                setPositiveButton(net.norvemex.mescomptes.R.string.activate_location, ::requestLocationPermission)
                setNegativeButton(net.norvemex.mescomptes.R.string.common_cancel, ::onPermissionDeniedCancelled)
            }
            .show()
    }

    private fun openLocationSourceSettings(di: DialogInterface, which: Int) {
        di.dismiss()
        startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0)
    }

    /**
     * The package: URI with this app's packageName targets this app's own details page.
     */
    private fun openAppDetailsSettings(di: DialogInterface, which: Int) {
        di.dismiss()
        val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + packageName)
        ).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
        }
        startActivityForResult(intent, 0)
    }

    private fun requestLocationPermission(di: DialogInterface, which: Int) {
        di.dismiss()
        showHelpPage()
    }

    /**
     * An empty list continues to controller.onContactRequest. Otherwise only the first entry is
     * checked. If a rationale should be shown, the user can retry from the denied dialog. If not,
     * the user is sent to app settings.
     */
    private fun onLocationPermissionResult(permissions: List<String>) {
        when {
            permissions.isEmpty() -> askLocation()
            ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]) -> showLocationPermissionDeniedDialog()
            else -> showAppSettingsDialog()
        }
    }

    private fun askLocation() {
        coroutineSwitcher.runOnBackground { controller.onContactRequest() }
    }

    /**
     * Scrolling is posted so it runs after the container lays out the new bubble. finishBubbles is
     * called right away.
     */
    override fun onBubbleChanged() {
        binding.treeBubbleContainer.post { scrollBubblesDown() }
        binding.treeBubbleContainer.finishBubbles()
    }

    private fun scrollBubblesDown() {
        binding.sosCardScrollView.fullScroll(View.FOCUS_DOWN)
    }

    /**
     * In this file, the only click listener set to this activity is the profile-with-contact
     * bubble's.
     */
    override fun onClick(v: View) {
        binding.treeBubbleContainer.removeFollowingOthers(v)
        binding.treeBubbleContainer.removeView(v)
        coroutineSwitcher.runOnBackground { controller.onSendCountry() }
    }

    /**
     * Passed to YesNoChoiceView as a callback. It first removes the bubbles after the yes/no view,
     * then sends the choice and the model to the controller off the main thread.
     */
    fun addOperationButton(view: fr.lorveto.soscard.view.YesNoChoiceView, isYesButton: Boolean, model: fr.lorveto.soscard.infrastructure.identificationprobleme.DetectedProblemDisplayModel) {
            binding.treeBubbleContainer.removeFollowingOthers(view)
        coroutineSwitcher.runOnBackground { controller.onDisplayModel(isYesButton, model) }
    }

    /**
     * keyFlag is always recorded with the value "1". buttonEventName is passed as location and
     * screenName as buttonLabel.
     */
    fun trackEventWithFlag(buttonEventName: String, screenName: String, keyName: String, keyValue: String, keyFlag: String) {
        trackButtonEvent(
                location = buttonEventName,
                buttonLabel = screenName,
                data = mapOf(
                    keyName to keyValue,
                    keyFlag to "1"
                )
        )
    }

    /**
     * Does no thread switching itself, so it is called only from inside onAnswer's main-thread
     * block. Unlike onErrorMessage, its retry action refreshes the card.
     */
    private fun showTechnicalErrorBubble(errorMessage: String) {
            val infoView = fr.lorveto.android.common.soscarte.BotMessageView(this)
            infoView.setMessage(errorMessage)
            infoView.setRetryAction {
                coroutineSwitcher.runOnBackground { controller.onRefreshCard() }
            }
            binding.treeBubbleContainer.trackBubble(infoView)
    }

    override fun onErrorMessage(errorMessage: String) {
        coroutineSwitcher.runOnMain {
            val infoView = fr.lorveto.android.common.soscarte.BotMessageView(this@CardSOSActivity)
            infoView.setMessage(errorMessage)
            infoView.disableRetry()
            binding.treeBubbleContainer.trackBubble(infoView)
        }
    }

    /**
     * The bold span covers the title. The smaller span starts one character after the title and
     * ends at the combined length. For a title of 4 characters and a subtitle of 6, bold covers 0
     * to 4 and the 0.7 size covers 5 to 10.
     */
    private fun formatTitleWithSubtitle(title: String, country: String): SpannableString {
        val span = SpannableString(title + country)
        span.setSpan(StyleSpan(Typeface.BOLD), 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(
            RelativeSizeSpan(0.7f),
            title.length + 1,
            title.length + country.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return span
    }

    companion object {

        /**
         * Builds a plain intent with no extras. The conversation starts from onCreate.
         */
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, CardSOSActivity::class.java)

    }

}
