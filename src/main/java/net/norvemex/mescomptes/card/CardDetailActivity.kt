/*
 * Runs the card management screen. onCreate injects six controllers through a Dagger component
 * whose modules each receive this activity, then starts their loading work in one background
 * block. The controllers report back through the eight view interfaces the activity implements,
 * and every such override wraps its view changes in runOnMain, because the controller calls that
 * lead to them run inside runOnBackground. Click listeners are first set in setUpClickListeners,
 * and showEligibilityStatus later replaces one of them. Card data arrives as intent extras written
 * by newIntent and read lazily under the same keys.
 */
package net.norvemex.mescomptes.card

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible

import fr.lorveto.android.common.mobilepayments.LyfPayView
import fr.lorveto.android.common.mobilepayments.LyfPayViewProvider
import fr.lorveto.android.common.showDisabledFeatureDialog
import fr.lorveto.batch.BatchScreen
import fr.lorveto.card.assuranceassistancetravel.infrastructure.AssuranceCardView
import fr.lorveto.cardupgrade.eligibility.CardDetailsViewHolder
import fr.lorveto.cardupgrade.eligibility.infrastructure.CardDetailsView
import fr.lorveto.cardupgrade.eligibility.infrastructure.CardSelectionHandler
import fr.lorveto.option_travel.restitution.RestitutionViewHolder
import fr.lorveto.option_travel.restitution.infrastructure.RestitutionController
import fr.lorveto.option_travel.restitution.infrastructure.RestitutionView
import fr.lorveto.paypal.mobile_payment.entrypoint.EntryPointPresenter
import fr.lorveto.paypal.mobile_payment.entrypoint.infrastructure.EntryPointController
import fr.lorveto.paypal.mobile_payment.entrypoint.infrastructure.EntryPointView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.setHtmlText
import fr.lorveto.shared.android.ui.view.setVisibilityOr
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.error.ErrorDisplayModel

import javax.inject.Inject

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.account.card.opposition.CardOppositionActivity
import net.norvemex.mescomptes.accountlist.cards.ceiling.CardCeilingsActivity
import net.norvemex.mescomptes.accountlist.cards.foreignpayment.CardForeignPaymentActivity
import net.norvemex.mescomptes.accountlist.cards.onlinepayment.CardOnlinePaymentActivity
import net.norvemex.mescomptes.accountlist.cards.upgrade.eligibility.EligibilityView
import net.norvemex.mescomptes.accountlist.cards.upgrade.step1.CardUpgradeStep1Activity
import net.norvemex.mescomptes.assuranceassistancetravel.TravelAssistanceModule
import net.norvemex.mescomptes.card.nfc.infrastructure.CardNfcController
import net.norvemex.mescomptes.card.nfc.infrastructure.CardNfcView
import net.norvemex.mescomptes.card.nfc.infrastructure.CardNfcViewHolder
import net.norvemex.mescomptes.card.nfclock.CardNfcLockActivity
import net.norvemex.mescomptes.card.paymentsection.PaymentSectionScreen
import net.norvemex.mescomptes.card.paymentsection.infrastructure.FeaturesVisibilityDisplayModel
import net.norvemex.mescomptes.card.paymentsection.infrastructure.PaymentSectionController
import net.norvemex.mescomptes.card.paymentsection.infrastructure.PaymentSectionView
import net.norvemex.mescomptes.card.upgrade.CardUpgradeController
import net.norvemex.mescomptes.card.upgrade.CardUpgradeEligibilityModule
import net.norvemex.mescomptes.cardupgrade.offerscomparison.CardUpgradeOffersComparisonActivity
import net.norvemex.mescomptes.databinding.ActivityCardDetailBinding
import net.norvemex.mescomptes.digitizedpin.DigitizedPinActivity
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.mobilepayments.lyfpay.DiscoverLyfPayActivity
import net.norvemex.mescomptes.mobilepayments.paypal.paypalEligibility.PaypalEligibilityCheckActivity
import net.norvemex.mescomptes.optiontravel.cancel.OptionTravelCancelActivity
import net.norvemex.mescomptes.paylib.activation.PaylibActivity
import android.content.DialogInterface
import net.norvemex.mescomptes.R

open class CardDetailActivity : GreenActivity(),
    PaymentSectionView,
    LyfPayView,
    EligibilityView,
    CardDetailsView,
    AssuranceCardView,
    CardNfcView,
    RestitutionView,
    EntryPointView {
    /**
     * Used by openStore when the download endpoint cannot be resolved. The dialog is not
     * cancelable, so only its OK button, which calls dismissDialog, closes it.
     */
    inner class ServiceErrorDialogAction
    {
        fun showServiceError()
        {
            AlertDialog.Builder(this@CardDetailActivity)
                .setMessage(R.string.lypay_service_try_later)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok)
                { dialogInterface, i -> dismissDialog(dialogInterface, i) }
                .show()
        }

        // The signature matches the positive button's listener; the button index is not used.
        fun dismissDialog(dialogInterface: DialogInterface,i: Int) = dialogInterface.dismiss()
    }

    /**
     * Starts an ACTION_VIEW intent for the store URI that openStore resolves; unlike
     * OpenVisitorUrlAction, it does not check first whether an app can handle it.
     */
    inner class OpenUriAction {
        fun openUri(uri: Uri)
        {
            return startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    /**
     * Opens the string that analyticsWrapper.handleUrl hands back in openAssuranceCardUrl.
     */
    inner class OpenVisitorUrlAction {
        fun openUrl(urlWithVisitorId: String)
        {
            val visitVisitorLink = Intent(Intent.ACTION_VIEW, Uri.parse(urlWithVisitorId))
            // When resolveActivity finds no app for the link, nothing is started and the tap has
            // no visible effect.
            if (visitVisitorLink.resolveActivity(packageManager) != null) {
                startActivity(visitVisitorLink)
            }
        }
    }

    /**
     * These three wrappers are not inner classes, so each one holds the activity it is given and
     * reaches the payment section controller through it. Each is created inside a runOnBackground
     * block from a click or dialog handler.
     */
    class CardDetailActionCoroutine (private val cardDetailActivity: CardDetailActivity)
    {
        fun cardDetailAction() = cardDetailActivity.cardDetailPaymentSectionController.openLyfPay()
    }

    /**
     * The click is recorded before the controller is asked to open PayLib, so the tap is tracked
     * whatever the check later reports.
     */
    class PaylibTrackingCoroutine (private val cardDetailActivity: CardDetailActivity)
    {
        fun paylibTracking()
        {
            cardDetailActivity.trackButton("Gestion de carte - paylib")
            cardDetailActivity.cardDetailPaymentSectionController.openPayLib()
        }
    }

    /**
     * Reached only from the positive button of showAssurancePopUp. It tracks the redirection and
     * passes the lazily read cardId to the controller.
     */
    class TravelAssistanceCoroutine (private val cardDetailActivity: CardDetailActivity)
    {
        fun travelAssistance()
        {
            cardDetailActivity.trackButton("Gestion de carte - assistance voyage popin - redirection espace assurance SPB")
            cardDetailActivity.cardDetailPaymentSectionController.openTravelAssurance(cardDetailActivity.cardId)
        }
    }

    /**
     * All six are filled by DaggerCardComponent in onCreate; reading one before that attach call
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var cardDetailUpgradeController: CardUpgradeController
    @Inject
    lateinit var cardUpgradeEligibilityController: CardSelectionHandler
    @Inject
    lateinit var cardDetailPaymentSectionController: PaymentSectionController
    @Inject
    lateinit var cardDetailNfcController: CardNfcController
    @Inject
    lateinit var optionTravelController: RestitutionController
    @Inject
    lateinit var paypalEntryPointController: EntryPointController

    /**
     * Each extra is read on first access and then cached. cardId is first read in onCreate while
     * CardUpgradeEligibilityModule is built, before super.onCreate.
     */
    val cardId by lazy { intent.requireStringExtra(PARAM_CARD_ID) }
    val cardName by lazy { intent.requireStringExtra(PARAM_CARD_NAME) }
    val cardCrypt by lazy { intent.requireStringExtra(PARAM_CARD_CRYPT) }
    private val cardContractId by lazy { intent.requireStringExtra(PARAM_CARD_CONTRACT_ID) }
    /**
     * Falls back to 0 when the extra is absent, and is only passed on to CardCeilingsActivity.
     */
    protected val cardVisualResId by lazy { intent.getIntExtra(PARAM_CARD_VISUAL, 0) }
    /**
     * Created when the activity is constructed. Its runOnBackground and runOnMain carry the
     * loading work, the click-started work and every view callback below.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.factory.forActivity(this)

    /**
     * Set in onCreate just after super.onCreate. Listeners and callbacks all go through it, so
     * none of them may run before then.
     */
    lateinit var binding: ActivityCardDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so the controllers are set before anything
        // later in onCreate uses them. Each module receives this activity, which is how the
        // controllers reach the view interfaces it implements.
        DaggerCardComponent.builder()
            .mainComponent(AppComponentHolder.component)
            .paymentSectionModule(PaymentSectionScreen(this))
            .eligibilityModule(CardDetailsViewHolder(this))
            .nfcModule(CardNfcViewHolder(this))
            .mobilePaymentsModule(LyfPayViewProvider(this))
            .upgradeModule(CardUpgradeEligibilityModule(cardId, this))
            .assuranceTravelModule(TravelAssistanceModule(this))
            .optionTravelModule(RestitutionViewHolder(this))
            .paypalModule(EntryPointPresenter(this))
            .build().attach(this)
        super.onCreate(savedInstanceState)
        binding = ActivityCardDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.includeToolbar.toolbar)
        // The card name from the intent is formatted into the screen title.
        title = resources.getString(net.norvemex.mescomptes.R.string.card_detail_activity_title, cardName)
        setUpClickListeners()
        // Child 1 of the flipper stays shown until an upgrade callback (showCardDetails,
        // showUpgradeUnavailable or showCardList) switches to child 0. If none of
        // them is ever called, the screen keeps child 1.
        binding.viewFlipper.displayedChild = 1
        //Calcul des features
        coroutineSwitcher.runOnBackground {
            // The six calls run in this order inside one background block, so a slow call delays
            // the ones after it.
            paypalEntryPointController.onCardSelected(cardName)
            //Calcul de la montée en gamme
            cardDetailUpgradeController.loadCardUpgrade()
            cardDetailPaymentSectionController.showCardPaymentSection(cardId, cardName)
            cardUpgradeEligibilityController.selectCard(cardId)
            cardDetailNfcController.openCardNfc(cardId)
            optionTravelController.submit(cardContractId)
        }
        // Screen tracking is sent right after the background work starts, without waiting for it,
        // and carries the card name as type.carte.
        trackScreen(
            "Comptes et cartes",
            "Comptes et cartes/mes cartes/gestion de carte",
            mapOf("type.carte" to cardName)
        )
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including returns from the activities opened here, whereas
        // trackScreen in onCreate runs once per creation.
        batchWrapper.trackScreen(BatchScreen.MANAGE_MY_CARD)
    }

    /**
     * Open so subclasses can replace the listeners. The listeners set here can later be replaced
     * by view callbacks, such as showEligibilityStatus for avantagesPremierLayout.
     */
    open fun setUpClickListeners() {
        // Until showEligibilityStatus replaces it, this listener opens the first upgrade step for
        // the card.
        binding.avantagesPremierLayout.setOnClickListener {
            trackButton("Gestion carte - decouvrir")
            startActivity(CardUpgradeStep1Activity.newIntent(this, cardId))
        }
        binding.entryOppositionLayout.setOnClickListener {
            trackButton("Gestion carte - opposition")
            startActivity(CardOppositionActivity.createIntent(this, cardId))
        }
        binding.entryCeilingsLayout.setOnClickListener {
            trackButton("Gestion carte - plafonds")
            startActivity(
                CardCeilingsActivity.newIntent(this, cardId, cardName, cardCrypt, cardVisualResId, false)
            )
        }
        binding.entryOnlinePaymentLayout.setOnClickListener {
            trackButton("Gestion carte - paiements en ligne")
            startActivity(CardOnlinePaymentActivity.createIntent(this, cardId))
        }
        binding.entryForeignPaymentLayout.setOnClickListener {
            trackButton("Gestion carte - paiements etranger")
            startActivity(CardForeignPaymentActivity.createIntent(this, cardId))
        }
        binding.entryAssuranceAndAssistanceTravelLayout.setOnClickListener {
            trackButton("Gestion carte - assurance voyage")
            // The click is tracked before the availability check, so it is recorded even when no
            // pop-up follows; the pin entry below tracks only after its check passes.
            if (cardDetailPaymentSectionController.isTravelCardAvailable()) {
                showAssurancePopUp()
            }
        }
        binding.entryPinDigitLayout.setOnClickListener {
            // When the pin feature is unavailable, the tap does nothing and nothing is tracked.
            if (cardDetailPaymentSectionController.isPinDigitAvailable()) {
                trackButton("Gestion de carte - code de ma carte")
                startActivity(DigitizedPinActivity.createIntent(this, cardContractId, cardCrypt, cardName))
            }
        }
        binding.entryPaylibLayout.setOnClickListener {
            // Paylib and LyfPay clicks start background work. Its outcome arrives through
            // onUpToDate, onUpdateRequired, onCheckFailed, openLyfPay, onPackageNotFound or
            // openStore.
            coroutineSwitcher.runOnBackground { PaylibTrackingCoroutine(this@CardDetailActivity).paylibTracking() }
        }
        binding.entryLyfPayLayout.setOnClickListener {
            // Takes the same background path as the Paylib entry, but without tracking here;
            // trackButton runs later in openLyfPay or onPackageNotFound.
            coroutineSwitcher.runOnBackground { CardDetailActionCoroutine(this@CardDetailActivity).cardDetailAction() }
        }
    }

    /**
     * Builds the custom title for showAssurancePopUp in code. getDimension already returns pixels,
     * so COMPLEX_UNIT_PX keeps the size from being scaled again, and when getFont returns null the
     * default typeface stays.
     */
    private fun buildPopUpTitleView(): TextView {
        val popUpTitle = TextView(this).apply {
            text = getString(net.norvemex.mescomptes.R.string.card_assurance_and_assistance_travel_pop_up_title)
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(net.norvemex.mescomptes.R.dimen.spb_pop_up_title_text_size)
            )
            ResourcesCompat.getFont(this@CardDetailActivity, net.norvemex.mescomptes.R.font.fonts_default_medium)?.also {
                typeface = it
            }
            setTextColor(ContextCompat.getColor(this@CardDetailActivity, net.norvemex.mescomptes.R.color.text_black))
            setPadding(
                resources.getDimensionPixelSize(net.norvemex.mescomptes.R.dimen.spb_pop_up_horizontal_padding),
                resources.getDimensionPixelSize(net.norvemex.mescomptes.R.dimen.spb_pop_up_top_padding),
                resources.getDimensionPixelSize(net.norvemex.mescomptes.R.dimen.spb_pop_up_horizontal_padding),
                resources.getDimensionPixelSize(net.norvemex.mescomptes.R.dimen.spb_pop_up_bottom_padding)
            )
        }
        return popUpTitle
    }

    private fun showAssurancePopUp() {
        // Tracked as a separate screen each time the pop-up opens.
        trackScreen(
            "Comptes et cartes",
            "Comptes et cartes/mes cartes/gestion de carte/popin assurance voyage SPB"
        )

        // Not cancelable, so the user has to choose a button. Only the positive button starts the
        // travel assistance work, which later ends in openAssuranceCardUrl.
        AlertDialog.Builder(this).setCustomTitle(buildPopUpTitleView())
            .setMessage(net.norvemex.mescomptes.R.string.card_assurance_and_assistance_travel_pop_up_content)
            .setCancelable(false)
            .setPositiveButton(net.norvemex.mescomptes.R.string.card_assurance_and_assistance_travel_pop_up_positive_button) { _, _ ->
                coroutineSwitcher.runOnBackground { TravelAssistanceCoroutine(this@CardDetailActivity).travelAssistance() }
            }
            .setNegativeButton(net.norvemex.mescomptes.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * The URL is parsed and given to analyticsWrapper.handleUrl, whose callback string is opened
     * through OpenVisitorUrlAction.
     */
    override fun openAssuranceCardUrl(assuranceCardSpbUrl: String) {
        coroutineSwitcher.runOnMain {
            analyticsWrapper.handleUrl(Uri.parse(assuranceCardSpbUrl)) { OpenVisitorUrlAction().openUrl(it) }
        }
    }

    /**
     * Flips to child 0 and shows the upgrade entry, whose click opens the offers comparison for
     * the given card type and contract number. showUpgradeUnavailable sets the same layout with a
     * different listener, so the later of the two calls decides what a tap does.
     */
    override fun showCardDetails(contractCardNumber: String, selectedCardType: String) {
        coroutineSwitcher.runOnMain {
            binding.viewFlipper.displayedChild = 0
            binding.monteeEnGammeCarteLayout.isVisible = true
            binding.monteeEnGammeCarteLayout.setOnClickListener {
                trackButton("Gestion carte - decouvrir")
                startActivity(
                    CardUpgradeOffersComparisonActivity.createIntent(
                        this@CardDetailActivity,
                        selectedCardType,
                        contractCardNumber
                    )
                )
            }
        }
    }

    override fun showUpgradeUnavailable() {
        coroutineSwitcher.runOnMain {
            binding.viewFlipper.displayedChild = 0
            binding.monteeEnGammeCarteLayout.isVisible = true
            binding.monteeEnGammeCarteLayout.setOnClickListener {
                // Here the upgrade entry stays visible but only shows the shared disabled-feature
                // dialog.
                this@CardDetailActivity.showDisabledFeatureDialog()
            }
        }
    }

    /**
     * Only swaps the click handler of avantagesPremierLayout, replacing the one set in
     * setUpClickListeners; showEligibilityDetails sets its visibility. In the dialog, OK has a
     * null listener and just closes it, while the positive button opens the home screen on the
     * profile and parameters drawer item.
     */
    override fun showEligibilityStatus(problemMessageResId: Int) {
        coroutineSwitcher.runOnMain {
            binding.avantagesPremierLayout.setOnClickListener {
                trackButton("Gestion carte - decouvrir")
                AlertDialog.Builder(this@CardDetailActivity)
                    .setMessage(problemMessageResId)
                    .setNegativeButton(android.R.string.ok, null)
                    .setPositiveButton(net.norvemex.mescomptes.R.string.card_replacement_error_positive_button) { _, _ ->
                        startActivity(
                            loginFactory.getHomeIntentForItem(
                                this@CardDetailActivity,
                                DrawerMenuItem.PROFILE_AND_PARAMETER,
                                null
                            )
                        )
                    }
                    .show()
            }
        }
    }

    /**
     * Fills in the advantages block and then reveals it. Both ids are resolved with
     * ContextCompat.getDrawable, so they must be drawable resource ids.
     */
    override fun showEligibilityDetails(sentence: String, cardIllustrationResId: Int, offerBackgroundResId: Int) {
        coroutineSwitcher.runOnMain {
            // sentence is set as HTML text, so markup in it is rendered rather than shown raw.
            binding.offreAdvantagesFirstSentenceTextView.setHtmlText(sentence)
            binding.visuelCardImageView.setImageDrawable(
                ContextCompat.getDrawable(this@CardDetailActivity, cardIllustrationResId)
            )
            binding.avantagesPremierLayout.background =
                ContextCompat.getDrawable(this@CardDetailActivity, offerBackgroundResId)
            binding.avantagesPremierLayout.isVisible = true
        }
    }

    override fun showCardList() {
        coroutineSwitcher.runOnMain {
            // Flips to child 0 without revealing the upgrade entry, unlike showCardDetails and
            // showUpgradeUnavailable.
            binding.viewFlipper.displayedChild = 0
        }
    }

    /**
     * The NFC entry has three states: this one opens the NFC lock screen for this card,
     * showDisabled shows a message dialog, and showHidden removes the entry.
     */
    override fun showEnabled() {
        coroutineSwitcher.runOnMain {
            binding.nfcOriginCeilingsLayout.isVisible = true
            binding.nfcOriginCeilingsLayout.setOnClickListener {
                startActivity(CardNfcLockActivity.createIntent(this@CardDetailActivity, cardId))
            }
        }
    }

    /**
     * The NFC entry stays visible but only shows a "disabled" message. showHidden
     * removes it entirely.
     */
    override fun showDisabled() {
        coroutineSwitcher.runOnMain {
            binding.nfcOriginCeilingsLayout.isVisible = true
            binding.nfcOriginCeilingsLayout.setOnClickListener {
                AlertDialog.Builder(this@CardDetailActivity)
                    .setMessage(net.norvemex.mescomptes.R.string.shared_feature_disabled_message)
                    .setPositiveButton(android.R.string.ok, null)
                    .setCancelable(true)
                    .show()
            }
        }
    }

    override fun showHidden() {
        coroutineSwitcher.runOnMain {
            binding.nfcOriginCeilingsLayout.isVisible = false
        }
    }

    /**
     * Each row's visibility follows one flag of the display model, except the foreign payment,
     * ineligible message and travel assurance rows, which follow !isVirtualCard. For a virtual
     * card (isVirtualCard = true), all three therefore receive false.
     */
    override fun displayFeatures(displayModel: FeaturesVisibilityDisplayModel) {
        coroutineSwitcher.runOnMain {
            binding.helloBankCardBlockGroup.setVisibilityOr(displayModel.isHelloBankCardBlockVisible)
            binding.mobilePaymentTextView.setVisibilityOr(displayModel.isMobilePaymentSectionTextVisible)
            binding.entryLyfPayLayout.setVisibilityOr(displayModel.isLyfPayVisible)
            binding.entryPaylibLayout.setVisibilityOr(displayModel.isPayLibVisible)
            binding.entryCeilingsLayout.setVisibilityOr(displayModel.isCeilingsVisible)
            binding.entryOnlinePaymentLayout.setVisibilityOr(displayModel.isOnlinePaymentVisible)
            binding.entryForeignPaymentLayout.setVisibilityOr(!displayModel.isVirtualCard)
            binding.ineligibleMessageTextView.setVisibilityOr(!displayModel.isVirtualCard)
            binding.entryAssuranceAndAssistanceTravelLayout.setVisibilityOr(!displayModel.isVirtualCard)
            binding.entryPinDigitLayout.setVisibilityOr(displayModel.isPinDigitVisible)
        }
    }

    /**
     * Same outcome as showLoadFailure: both call the same showDialog.
     */
    override fun onCheckFailed() {
        coroutineSwitcher.runOnMain {
            showDialog()
        }
    }

    /**
     * Opens packageUrl through an ACTION_VIEW intent, and the tap is tracked only here, once the
     * link is known.
     */
    override fun openLyfPay(packageUrl: String) {
        coroutineSwitcher.runOnMain {
            trackButton("Gestion carte - lyfpay")
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(packageUrl)))
        }
    }

    /**
     * The dialog is not cancelable, so the message stays until OK is pressed.
     */
    override fun onUpdateRequired() {
        coroutineSwitcher.runOnMain {
            AlertDialog.Builder(this@CardDetailActivity)
                .setMessage(net.norvemex.mescomptes.R.string.keypass_not_accessible)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    /**
     * Tracked under the same label as openLyfPay, then opens the discovery screen instead of an
     * external link.
     */
    override fun onPackageNotFound() {
        coroutineSwitcher.runOnMain {
            trackButton("Gestion carte - lyfpay")
            startActivity(DiscoverLyfPayActivity.Launcher.createIntent(this@CardDetailActivity))
        }
    }

    /**
     * Reached when the Paylib check passes, and opens the activation screen.
     */
    override fun onUpToDate() {
        coroutineSwitcher.runOnMain {
            startActivity(PaylibActivity.createIntent(this@CardDetailActivity))
        }
    }

    override fun showLoadFailure() {
        coroutineSwitcher.runOnMain {
            showDialog()
        }
    }

    /**
     * The PayPal entry has three states: this one opens the eligibility check for this card,
     * displayInactivePaypalEntry keeps the entry visible but only shows an error dialog, and hide
     * removes it. Whichever runs last sets both the visibility and the listener.
     */
    override fun show() {
        coroutineSwitcher.runOnMain {
            binding.entryPaypalLayout.isVisible = true
            binding.entryPaypalLayout.setOnClickListener {
                trackButton("Gestion de carte - paypal")
                startActivity(
                    PaypalEligibilityCheckActivity
                        .createIntent(this@CardDetailActivity, cardId)
                )
            }
        }
    }

    override fun hide() {
        coroutineSwitcher.runOnMain {
            binding.entryPaypalLayout.isVisible = false
        }
    }

    override fun openStore() {
        coroutineSwitcher.runOnMain {
            try {
                // Resolves the download endpoint asynchronously: on success OpenUriAction opens
                // the URI, on failure ServiceErrorDialogAction shows its dialog. The catch
                // swallows only an ActivityNotFoundException thrown while resolveUriAsync is
                // running inside this try.
                urlHelper.resolveUriAsync(
                    ServiceEndpoint.LYFPAY_DOWNLOAD_URL,
                    { OpenUriAction().openUri(it) },
                    { ServiceErrorDialogAction().showServiceError() }
                )
            } catch (ignored: ActivityNotFoundException) {
                // No Op
            }
        }
    }

    override fun displayOptionTravelEntry() {
        coroutineSwitcher.runOnMain {
            // The listener is set before the entry becomes visible, and it opens the option
            // cancellation screen for the cardContractId read from the intent.
            binding.entryOptionTravelLayout.let { textView ->
                textView.setOnClickListener {
                    trackButton("Gestion de carte - option travel")
                    startActivity(OptionTravelCancelActivity.createIntent(this@CardDetailActivity, cardContractId))
                }
                textView.isVisible = true
            }
        }
    }

    override fun hideOptionTravelEntry() {
        coroutineSwitcher.runOnMain {
            binding.entryOptionTravelLayout.let { textView ->
                textView.isVisible = false
            }
        }
    }

    override fun displayFeatureDisabled(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            // displayError switches to the main context itself, so this path posts to main twice.
            displayError(errorDisplayModel)
        }
    }

    override fun displayInactivePaypalEntry(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            // The entry is shown, but every tap only repeats the error dialog for the given model.
            binding.entryPaypalLayout.let { textView ->
                textView.isVisible = true
                textView.setOnClickListener {
                    showErrorDialog(errorDisplayModel)
                }
            }
        }
    }

    companion object {
        /**
         * These keys are shared by newIntent and the lazy properties above, so a key must change
         * on both sides together.
         */
        private const val PARAM_CARD_ID = "PARAM#1"
        private const val PARAM_CARD_NAME = "PARAM#2"
        private const val PARAM_CARD_CRYPT = "PARAM#3"
        private const val PARAM_CARD_VISUAL = "PARAM#4"
        private const val PARAM_CARD_CONTRACT_ID = "PARAM#5"

        @JvmStatic
        fun newIntent(
            context: Context,
            cardId: String,
            cardName: String?,
            cardCrypt: String?,
            cardContractId: String?,
            cardVisualResId: Int
        ): Intent {
            // cardVisualResId is stored as an int extra and read back with getIntExtra; the other
            // values are stored as string extras.
            return Intent(context, CardDetailActivity::class.java)
                .putExtra(PARAM_CARD_ID, cardId)
                .putExtra(PARAM_CARD_NAME, cardName)
                .putExtra(PARAM_CARD_CRYPT, cardCrypt)
                .putExtra(PARAM_CARD_VISUAL, cardVisualResId)
                .putExtra(PARAM_CARD_CONTRACT_ID, cardContractId)
        }
    }

    /**
     * Also handles its own switch to main, so it can be called from any context;
     * displayFeatureDisabled goes through it.
     */
    fun displayError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            showErrorDialog(errorDisplayModel)
        }
    }
}
