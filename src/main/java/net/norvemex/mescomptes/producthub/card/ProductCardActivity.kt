/*
 * Shows a product sheet loaded from a URL passed in the launching intent, and sends the user on to
 * the screens its actions lead to. onCreate asks a scoped factory to wire presenters around this
 * activity, then hands the URL to the injected card controller through runOnBackground. The
 * controllers and presenters answer through the view interface methods below, which fill the
 * layout or start other activities, with their UI work wrapped in runOnMain. Callbacks share the
 * product name, the action parameters and a pending web view model, which later clicks and
 * launcher results read.
 */
package net.norvemex.mescomptes.producthub.card

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import fr.lorveto.android.common.contracts.CameraAndExtraPermissionContract
import fr.lorveto.android.common.showDisabledFeatureDialog
import fr.lorveto.android.common.util.openAppOrStore
import fr.lorveto.cardupgrade.eligibility.EligibilityViewHolder
import fr.lorveto.cardupgrade.eligibility.infrastructure.EligibilityStarter as EligibilityController
import fr.lorveto.cardupgrade.eligibility.infrastructure.EligibilityErrorView
import fr.lorveto.cardupgrade.eligibility.infrastructure.HubProductView
import fr.lorveto.cardupgrade.initialisation.InitialisationViewHolder
import fr.lorveto.cardupgrade.initialisation.infrastructure.InitialisationActionHandler as InitialisationController
import fr.lorveto.cardupgrade.initialisation.infrastructure.InitialisationScreen
import fr.lorveto.flagship.AnalyticsEvent
import fr.lorveto.flagship.track.EventTracker
import fr.lorveto.hubproduct.card.CardComponent
import fr.lorveto.hubproduct.card.infrastructure.ActionUrlViewModel
import fr.lorveto.hubproduct.card.infrastructure.BodyHeaderViewModel
import fr.lorveto.hubproduct.card.infrastructure.ButtonType
import fr.lorveto.hubproduct.card.infrastructure.UrlHandler as CardController2
import fr.lorveto.hubproduct.card.infrastructure.CardView2
import fr.lorveto.hubproduct.card.infrastructure.ComplementaryDocumentsViewModel
import fr.lorveto.hubproduct.card.infrastructure.HighlightingViewModel
import fr.lorveto.hubproduct.card.infrastructure.HowToViewModel
import fr.lorveto.hubproduct.card.infrastructure.LegalContentViewModel
import fr.lorveto.hubproduct.card.infrastructure.NextStepActionViewModel
import fr.lorveto.hubproduct.card.infrastructure.PopUpViewModel
import fr.lorveto.hubproduct.nextstep.NextStepPresenter
import fr.lorveto.hubproduct.nextstep.infrastructure.NextStepLinkOpener as NextStepController
import fr.lorveto.hubproduct.nextstep.infrastructure.NextStepView
import fr.lorveto.hubproduct.nextstep.infrastructure.WebViewModel
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.setTextOrHide
import fr.lorveto.shared.android.util.PdfUtils
import fr.lorveto.shared.android.util.requireStringExtra

import javax.inject.Inject

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.card.virtual_card.subscription.VirtualCardSubscriptionActivity
import net.norvemex.mescomptes.cardupgrade.CardUpgradeActivity
import net.norvemex.mescomptes.cardupgrade.CardUpgradeCollectiveEspritLibreActivity
import net.norvemex.mescomptes.cardupgrade.CardUpgradeContactCounsellorActivity
import net.norvemex.mescomptes.cardupgrade.CardUpgradeFactory
import net.norvemex.mescomptes.cardupgrade.CardUpgradeInfiniteOnlyActivity
import net.norvemex.mescomptes.cardupgrade.CardUpgradeMakingInProgressActivity
import net.norvemex.mescomptes.cardupgrade.CardUpgradeMissingInformationActivity
import net.norvemex.mescomptes.cardupgrade.CardUpgradeWaitingForSignatureActivity
import net.norvemex.mescomptes.cashback.subscription.checkpfm.CashbackCheckPFMBeforeSubscriptionActivity
import net.norvemex.mescomptes.databinding.CellProductCardHowToStepItemBinding
import net.norvemex.mescomptes.databinding.HubContactPopupBinding
import net.norvemex.mescomptes.databinding.ProductCardBinding
import net.norvemex.mescomptes.deeplink.RouterActivity
import net.norvemex.mescomptes.gedeo.oneprev.OnePrevSolutionActivity
import net.norvemex.mescomptes.livreta.LivretAActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.mobileo.MobileoActivity
import net.norvemex.mescomptes.optiontravel.init.OptionTravelInitActivity
import net.norvemex.mescomptes.personalloan.catalog.PersonalLoanCatalogActivity
import net.norvemex.mescomptes.producthub.ProductInformationDetailActivity
import net.norvemex.mescomptes.producthub.callback.ProductCallbackActivity
import net.norvemex.mescomptes.producthub.webview.WebViewProductActivity
import net.norvemex.mescomptes.producthub.webview.WebviewCampusServicesActivity
import net.norvemex.mescomptes.webview.WebViewActivity

/**
 * Implements five view interfaces so that one instance can be handed to every presenter built in
 * onCreate and receive all of their callbacks.
 */
class ProductCardActivity : GreenActivity(), CardView2, EligibilityErrorView, HubProductView, InitialisationScreen, NextStepView {

    companion object IntentFactory {
        /**
         * The URL is mandatory: extraUrl reads it back with requireStringExtra under the same key,
         * so an intent built any other way lacks what the activity needs.
         */
        fun createIntent(context: Context, url: String) = Intent(context, ProductCardActivity::class.java).apply {
            putExtra("extra_url", url)
        }
    }

    /**
     * Receives extraUrl once, from onCreate. Injected fields are first read in onCreate after the
     * presenter wiring (flagShipTracking at the screen tracking call), so injection must be
     * complete by then.
     */
    @Inject
    lateinit var controller: CardController2

    /**
     * Also receives extraUrl, but only when the continue button wired in showLink is clicked.
     */
    @Inject
    lateinit var controllerNextStep: NextStepController

    /**
     * Started by goToMEG on the background context to run the eligibility check.
     */
    @Inject
    lateinit var cardUpgradeEligibilityController: EligibilityController

    /**
     * Only used by displayCardUpgrade, which asks it to refresh.
     */
    @Inject
    lateinit var cardUpgradeInitialisationController: InitialisationController

    /**
     * Records screen views and clicks. The call in onCreate uses the activity title as it is
     * before showTitle replaces it with the product name.
     */
    @Inject
    lateinit var flagShipTracking: EventTracker

    /**
     * Assigned in onCreate before the URL load starts, so view callbacks caused by that load find
     * it set.
     */
    private lateinit var binding: ProductCardBinding
    /**
     * Re-inflated on every displayPopUp call, so it always refers to the views of the most recent
     * dialog.
     */
    private lateinit var hubContactPopupBinding: HubContactPopupBinding
    /**
     * Its result goes to handleCallbackResult, which shows the confirmation returned by the
     * callback screen.
     */
    private lateinit var callbackResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Launched with Unit. The handler receives a list of strings that handlePermissionsResult
     * treats as the permissions still missing.
     */
    private lateinit var permissionsLauncher: ActivityResultLauncher<Unit>
    /**
     * Created at construction with this activity. View updates below go through runOnMain and
     * controller calls through runOnBackground.
     */
    private val coroutineContextSwitcher = LifecycleCoroutineContextSwitcher.create(this)
    /**
     * Lazy, so intent is read only on first use, after the activity exists. The same URL feeds the
     * card controller, the next-step controller and the LivretA screen.
     */
    private val extraUrl: String by lazy {
        intent.requireStringExtra("extra_url")
    }
    /**
     * Empty until showTitle runs. trackProductPage does nothing while it is empty, and it is
     * embedded in the click labels and the callback bundle.
     */
    private var productName = ""
    /**
     * Set by showLink and forwarded to the product web view after permissions are granted. It
     * stays empty if showLink never ran.
     */
    private var actionParams: Map<String, String> = emptyMap()
    /**
     * Holds the model between goToWebView and the permission result. While null, a permission
     * result opens nothing.
     */
    private var webViewModel: WebViewModel? = null

    /**
     * The order matters: presenters are wired first, then the layout, toolbar and both launchers
     * are set up, and only then is the URL loaded. Callbacks from that load therefore find binding
     * and the launchers ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory comes from the app-wide scope manager. The activity is wrapped four ways,
        // one per sub-presenter, and also passed directly to onCardActivityReady.
        AppComponentHolder.component.getScopeManager().get(CardUpgradeFactory::class.java).provideProductCardPresenter(
            CardComponent(this),
            EligibilityViewHolder(this, this),
            NextStepPresenter(this),
            InitialisationViewHolder(this),
        ).onCardActivityReady(this)
        super.onCreate(savedInstanceState)
        binding = ProductCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar.toolbar)
        // Both launchers are registered during creation because the activity result API rejects
        // registration once the activity has started.
        registerPermissionsLauncher()
        registerCallbackLauncher()
        flagShipTracking.trackScreen("Souscription Client :$title")
        // Only the load is started here; the sheet's content arrives later through the view
        // methods.
        coroutineContextSwitcher.runOnBackground {
            controller.openUrl(extraUrl)
        }

    }

    /**
     * Tracks the page on every start. The first onStart usually finds productName empty and sends
     * nothing, and showTitle then tracks once. Returning to the activity tracks again.
     */
    override fun onStart() {
        super.onStart()
        trackProductPage()
    }

    /**
     * Delegates the link to RouterActivity instead of resolving it here.
     */
    override fun gotToDeepLink(deepLink: String) = coroutineContextSwitcher.runOnMain {
        startActivity(
            RouterActivity.newIntentWithUrl(
                this@ProductCardActivity,
                deepLink,
            ),
        )
    }

    /**
     * Builds one row per step from the item layout, adds the rows to the container and only then
     * reveals the section. Rows are added to any children the container already holds.
     */
    override fun showSteps(viewModel: HowToViewModel) = coroutineContextSwitcher.runOnMain {
            binding.howToLayout.run {
                howToTitle.setText(viewModel.title)
                howToSubTitle.setText(viewModel.subTitle)
                viewModel.steps.forEach {
                    // Inflated with attachToRoot false so the parent's layout params apply; the
                    // row is attached explicitly by addView below.
                    val cellProductCardHowToStepItemBinding: CellProductCardHowToStepItemBinding =
                        CellProductCardHowToStepItemBinding.inflate(
                            LayoutInflater.from(this@ProductCardActivity),
                            howToStepsContentLayout,
                            false,
                        )
                    cellProductCardHowToStepItemBinding.stepTitleTextView.setText(it.title)
                    cellProductCardHowToStepItemBinding.stepTextTextView.setText(it.text)
                    // The number is turned into a string so that setText takes the CharSequence
                    // overload and does not treat the int as a string resource id.
                    cellProductCardHowToStepItemBinding.stepNumberTextView.setText(it.number.toString())
                    howToStepsContentLayout.addView(cellProductCardHowToStepItemBinding.root)
                }
            }

            binding.howToLayout.root.isVisible = true
        }

    /**
     * The header is filled inside a post on contentLayout, so the texts and image are set on a
     * later pass of the main message queue rather than within this callback.
     */
    override fun showHeader(viewModel: BodyHeaderViewModel) = coroutineContextSwitcher.runOnMain {

            binding.bodyHeaderLayout.run {
                binding.contentLayout.post{

                    bodyHeaderTitle.setTextOrHide(viewModel.title)
                    bodyHeaderMainText.setTextOrHide(viewModel.mainText)
                    bodyHeaderSecondaryText.setTextOrHide(viewModel.secondaryText)

                    bodyHeaderSupText.setTextOrHide(viewModel.supText)

                    // The image view is made visible and loaded only for a non-blank URL. For a
                    // null or blank URL its visibility is left as the layout set it.
                    if (viewModel.image.isNullOrBlank().not()){
                        productImage.isVisible = true
                        Picasso.get().load(viewModel.image).into(productImage)
                    }

                }

            }

        }
    /**
     * Configures the header's action card rather than sending an event: its text, its icon, and a
     * click handler chosen by button type.
     */
    override fun trackEvent(viewModel: ActionUrlViewModel) = coroutineContextSwitcher.runOnMain {
            binding.bodyHeaderLayout.run {
                actionTextTextView.text = viewModel.text
                // The icon becomes visible only when Picasso loads it and is hidden on error, so a
                // broken picto URL leaves a text-only card.
                Picasso.get().load(viewModel.picto).into(actionPictureImageView, object : Callback {

                    override fun onSuccess() {
                        actionPictureImageView.visibility = View.VISIBLE
                    }

                    override fun onError(e: Exception?) {
                        actionPictureImageView.visibility = View.GONE
                    }
                })
                actionCardView.visibility = View.VISIBLE
                actionCardView.setOnClickListener {
                    // PDF opens in the PDF viewer, video in an external app, and web view in the
                    // in-app web view titled with the button text. Any other type makes the click
                    // do nothing.
                    when (viewModel.type) {
                        ButtonType.PDF_BUTTON -> openPdf(viewModel.url)
                        ButtonType.VIDEO_BUTTON -> openInBrowser(viewModel.url)
                        ButtonType.WEB_VIEW_BUTTON -> startActivity(
                            WebViewActivity.createIntentWithTitle(
                                this@ProductCardActivity,
                                viewModel.url,
                                viewModel.text,
                            ),
                        )
                        else -> {}
                    }
                }
            }
        }
    /**
     * Stores the action parameters for a later web view and wires the continue button. The click
     * sends extraUrl, not a URL from the action, to the next-step controller.
     */
    override fun showLink(action: NextStepActionViewModel) = coroutineContextSwitcher.runOnMain {

        actionParams = action.actionParams

        binding.continueButton.setOnClickListener {
            celebrusWrapper.trackView(it)
            flagShipTracking.trackAction(AnalyticsEvent.CLICK)
            // Example: productName "Livret" and actionLabel "Souscrire" give "Fiche produit Livret
            // - Souscrire".
            val actionTitle = "Fiche produit $productName - ${action.actionLabel}"
            trackButton(actionTitle)
            coroutineContextSwitcher.runOnBackground {
                controllerNextStep.openUrl(extraUrl)
            }
        }
    }
    private fun registerPermissionsLauncher() {
        permissionsLauncher = registerForActivityResult(CameraAndExtraPermissionContract()) { handlePermissionsResult(it) }
    }

    private fun registerCallbackLauncher() {
        callbackResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { handleCallbackResult(it) }
    }

    /**
     * Switches the flipper to its second child and tracks the page. productName is set first so
     * that tracking is not skipped.
     */
    override fun showTitle(title: String) = coroutineContextSwitcher.runOnMain {
        productName = title
        setTitle(productName)
        binding.viewFlipper.displayedChild = 1
        trackProductPage()
    }

    override fun goToCashback() = coroutineContextSwitcher.runOnMain {
        startActivity(CashbackCheckPFMBeforeSubscriptionActivity.createIntent(this@ProductCardActivity))
    }

    override fun showCtaLabel(productCTAButtonString: String) = coroutineContextSwitcher.runOnMain {
        binding.continueButton.setText(productCTAButtonString)
    }

    /**
     * Goes through the result launcher rather than startActivity so that handleCallbackResult
     * receives the outcome. The product name travels in the bundle under PRODUCT_NAME.
     */
    override fun displayCallback() = coroutineContextSwitcher.runOnMain {
        callbackResultLauncher.launch(
            ProductCallbackActivity.createIntent(
                this@ProductCardActivity,
                bundleOf("PRODUCT_NAME" to productName),
            ),
        )
    }

    override fun goToVirtualCard() = coroutineContextSwitcher.runOnMain {
        startActivity(VirtualCardSubscriptionActivity.createIntent(this@ProductCardActivity))
    }

    /**
     * Each eligibility outcome below resets the continue button, undoing the onAction applied by
     * goToMEG, before it opens its screen.
     */
    override fun displayMakingInProgressError() = coroutineContextSwitcher.runOnMain {
        binding.continueButton.onReset()
        startActivity(CardUpgradeMakingInProgressActivity.createIntent(this@ProductCardActivity))
    }

    /**
     * Leads to the same screen as displayNoUpgradeAvailable; the nullable error text is passed
     * through unchanged.
     */
    override fun displayIneligibleCardsError(error: String?) = coroutineContextSwitcher.runOnMain {
        binding.continueButton.onReset()
        startActivity(CardUpgradeContactCounsellorActivity.createIntent(this@ProductCardActivity, error))
    }

    override fun showFooter(viewModel: LegalContentViewModel) = coroutineContextSwitcher.runOnMain {
        binding.legalContentHeader.setTextOrHide(viewModel.headerContent)
        binding.legalContentFooter.setTextOrHide(viewModel.footerContent)
    }

    /**
     * Adds one row per document. Clicking a row opens its PDF and sends a tracking label, but only
     * for the three titles trackDocumentLabel knows.
     */
    override fun showInfos(viewModel: ComplementaryDocumentsViewModel) =
        coroutineContextSwitcher.runOnMain {
            binding.complementaryDocumentsLayout.run {
                complementaryDocumentsTitleTextView.text = viewModel.title
                viewModel.documents.forEach {
                    val view =
                        layoutInflater.inflate(
                            R.layout.cell_product_card_complementary_document_item,
                            complementaryDocumentsContentLayout,
                            false,
                        )
                    view.findViewById<TextView>(R.id.complementaryDocumentsTitleTextView).text =
                        it.title
                    complementaryDocumentsContentLayout.addView(view)
                    // The click lambda ignores the clicked view and uses the document captured by
                    // forEach, so each row keeps its own URL and title.
                    view.setOnClickListener { _ ->
                        openPdf(it.pdfUrl)
                        trackDocumentLabel(it.title)
                    }
                }
            }
            binding.complementaryDocumentsLayout.root.isVisible = true
        }

    /**
     * Builds a new dialog on each call. The call button uses ACTION_DIAL, which opens the dialer
     * with the number filled in without placing the call, so no call permission is involved.
     */
    override fun displayPopUp(viewModel: PopUpViewModel) = coroutineContextSwitcher.runOnMain {
        hubContactPopupBinding = HubContactPopupBinding.inflate(layoutInflater)
        hubContactPopupBinding.titleTextView.text = viewModel.title

        hubContactPopupBinding.hoursTextView.text = viewModel.hours

        // Picasso loads the picture asynchronously, so the dialog can appear before the image is
        // set.
        val pictureRequest = Picasso.get().load(viewModel.pictureUrl)
        pictureRequest.into(hubContactPopupBinding.pictureImageView)
        hubContactPopupBinding.contentTextView.text = viewModel.content
        val alertDialogBuilder = AlertDialog.Builder(this@ProductCardActivity)
        alertDialogBuilder.setView(hubContactPopupBinding.root)
        alertDialogBuilder.setPositiveButton(R.string.contact_popup_button_call) { dialog, _ ->
            val trackingLabel = "Fiche produit $productName - appeler conseiller"
            trackButton(trackingLabel)
            val callIntent = Intent(Intent.ACTION_DIAL)
            // Example: number 0123456789 becomes the URI tel:0123456789.
            callIntent.data = Uri.parse("tel:${viewModel.number}")
            startActivity(callIntent)
            dialog.dismiss()
        }
        alertDialogBuilder.setNegativeButton(R.string.contact_popup_button_cancel) { dialog, _ -> dialog.dismiss() }
        alertDialogBuilder.show()
    }

    override fun displayIneligibility(error: String) = coroutineContextSwitcher.runOnMain {
        binding.continueButton.onReset()
        startActivity(CardUpgradeMissingInformationActivity.createIntent(this@ProductCardActivity, error))
    }

    override fun displayChooseCard() = coroutineContextSwitcher.runOnMain {
        binding.continueButton.onReset()
        startActivity(CardUpgradeActivity.createIntent(this@ProductCardActivity))
    }

    override fun displayWaitingForSignature() = coroutineContextSwitcher.runOnMain {
        binding.continueButton.onReset()
        startActivity(CardUpgradeWaitingForSignatureActivity.createIntent(this@ProductCardActivity))
    }

    override fun displayNoUpgradeAvailable(error: String?) = coroutineContextSwitcher.runOnMain {
        binding.continueButton.onReset()
        startActivity(CardUpgradeContactCounsellorActivity.createIntent(this@ProductCardActivity, error))
    }

    /** A signature still pending on the eligibility check leads to the same screen as at initialisation. */
    override fun hideLoading3() = displayWaitingForSignature()

    /** No card to show is handled as a general error. */
    override fun showContinue() = displayGeneralError()

    /**
     * The shared error path: displayCardUpgradeError and showContinue both end here. The button is
     * reset before the dialog from the base class is shown.
     */
    override fun displayGeneralError() = coroutineContextSwitcher.runOnMain {
        binding.continueButton.onReset()
        super.showDialog()
    }

    /**
     * Delegates to displayGeneralError, so this error looks identical to the general one.
     */
    override fun displayCardUpgradeError() = coroutineContextSwitcher.runOnMain {
        displayGeneralError()
    }


    override fun displayCollectiveEspritLibreError() = coroutineContextSwitcher.runOnMain {
        binding.continueButton.onReset()
        startActivity(CardUpgradeCollectiveEspritLibreActivity.createIntent(this@ProductCardActivity))
    }

    override fun displayInfiniteOnlyError() = coroutineContextSwitcher.runOnMain {
        binding.continueButton.onReset()
        startActivity(CardUpgradeInfiniteOnlyActivity.createIntent(this@ProductCardActivity))
    }

    override fun goToAppOrPlayStore(appPackage: String) = coroutineContextSwitcher.runOnMain {
        openAppOrStore(appPackage)
    }

    /**
     * Hides the strengths title when it is null. Null strength or detail lists add no rows, yet
     * both sections are still made visible. Each detail row opens the information screen with its
     * jsonUrl and the current productName.
     */
    override fun showDetails(viewModel: HighlightingViewModel) = coroutineContextSwitcher.runOnMain {

        with(binding.strengthLayout) {
            strengthTitle.isVisible = viewModel.title != null
            viewModel.title?.let { strengthTitle.text = it }
            viewModel.strengths?.forEach { strengthItem ->
                val view = layoutInflater.inflate(R.layout.cell_product_card_strenght_item, strengthsContainer, false)
                view.findViewById<TextView>(R.id.strengthTitleTextView).text = strengthItem.title
                view.findViewById<TextView>(R.id.strengthTextTextView).text = strengthItem.item
                // An empty picto skips Picasso, and the icon keeps whatever the item layout
                // defines.
                if (strengthItem.picto.isNotEmpty()) {
                    Picasso.get().load(strengthItem.picto).into(view.findViewById<ImageView>(R.id.strengthIconImageView))
                }
                strengthsContainer.addView(view)
            }
        }
        binding.strengthLayout.root.isVisible = true
        with(binding.productCardDetail) {
            viewModel.details?.forEach {
                val view = layoutInflater.inflate(R.layout.cell_product_card_generic_cardview_item, linearLayout, false)
                view.findViewById<TextView>(R.id.genericCardViewTitleTextView).text = it.title
                view.findViewById<TextView>(R.id.genericCardViewTextTextView).text = it.text
                linearLayout.addView(view)
                // Here it is the detail item captured by forEach; productName is read when the row
                // is clicked, not when it is built.
                view.setOnClickListener { _ ->
                    startActivity(ProductInformationDetailActivity.createIntent(this@ProductCardActivity, it.jsonUrl, productName))
                }
            }
            linearLayout.isVisible = true
        }
    }

    /**
     * Puts the button into its action state on the main context, then starts the eligibility check
     * in the background. The outcome methods above reset the button.
     */
    override fun goToMEG() = coroutineContextSwitcher.runOnMain {
        binding.continueButton.onAction()

        coroutineContextSwitcher.runOnBackground {
            cardUpgradeEligibilityController.startEligibilityCheck()
        }
    }

    /**
     * Only asks the initialisation controller to refresh, on the background context; no view is
     * touched.
     */
    override fun displayCardUpgrade() = coroutineContextSwitcher.runOnBackground {
        cardUpgradeInitialisationController.refresh()
    }

    override fun goToExternalBrowser(url: String) = coroutineContextSwitcher.runOnMain {
        // The URL goes through analyticsWrapper.handleUrl. The lambda opens whatever string that
        // call hands back, with ACTION_VIEW.
        analyticsWrapper.handleUrl(Uri.parse(url)) { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    override fun goToPretPerso() = coroutineContextSwitcher.runOnMain {
        startActivity(PersonalLoanCatalogActivity.newIntent(this@ProductCardActivity))
    }

    override fun goToPrevoyance() = coroutineContextSwitcher.runOnMain {
        startActivity(OnePrevSolutionActivity.createIntent(this@ProductCardActivity))
    }

    override fun goToMobileo() = coroutineContextSwitcher.runOnMain {
        // Uses baseContext rather than the activity as the intent context, as goToLivretA does.
        startActivity(MobileoActivity.createIntent(baseContext))
    }

    override fun goToLivretA() = coroutineContextSwitcher.runOnMain {

        // The LivretA screen also receives this sheet's own extraUrl.
        startActivity(
            LivretAActivity.createIntent(
                baseContext,
                extraUrl,
            ),
        )
    }

    override fun goToOptionTravel() = coroutineContextSwitcher.runOnMain {
        startActivity(OptionTravelInitActivity.createIntent(this@ProductCardActivity))
    }

    override fun showDescription(promoUrlImage: String) = coroutineContextSwitcher.runOnMain {
        // The promo view is made visible before the image loads, so it shows even if loading
        // fails.
        binding.promoPictureImageView.run {
            isVisible = true
            Picasso.get().load(promoUrlImage).into(this)
        }
    }

    override fun displayDisabledFeature() = coroutineContextSwitcher.runOnMain {
        showDisabledFeatureDialog()
    }

    /**
     * Keeps the model and asks for permissions first. The web view opens only from
     * handlePermissionsResult, once nothing is missing.
     */
    override fun goToWebView(webViewModel: WebViewModel) = coroutineContextSwitcher.runOnMain {
        this@ProductCardActivity.webViewModel = webViewModel
        permissionsLauncher.launch(Unit)
    }

    /**
     * If any permission is missing, nothing opens and nothing is shown. The pending model is not
     * cleared, and the next goToWebView replaces it.
     */
    private fun handlePermissionsResult(missingPermissions: List<String>) {
        webViewModel?.let {
            if (missingPermissions.isEmpty()) {
                startActivity(WebViewProductActivity.createIntent(this, it.url, it.title, actionParams))
            }
        }
    }

    /**
     * Reacts only to the callback screen's specific result code, and only when result data is
     * present. Title and message come from two extras and may be null. The dialog cannot be
     * cancelled, so only its button closes it.
     */
    private fun handleCallbackResult(result: ActivityResult) {
        // Result code returned by the callback screen once the request has been sent
        if (result.resultCode == 167237) {
            result.data?.let { intent ->
                val dialogTitle = intent.getStringExtra("#167238")
                val dialogContent = intent.getStringExtra("#167239")
                AlertDialog.Builder(this)
                    .setTitle(dialogTitle)
                    .setMessage(dialogContent)
                    .setCancelable(false)
                    .setPositiveButton(R.string.callback_confirmation_dialog_button) { dialog, id ->
                        dismissDialog(dialog)
                    }
                    .show()
            }
        }
    }

    /**
     * Opens the campus services web view directly, without the permission step of goToWebView.
     * Unlike most callbacks here, it is not wrapped in runOnMain.
     */
    override fun openWebView(webViewModel: WebViewModel) {
        startActivity(WebviewCampusServicesActivity.createIntent(this, webViewModel.title, webViewModel.url))
    }

    /**
     * The label uses the toolbar title rather than productName. Example: toolbar title "Livret A"
     * gives "Offres et simulateurs/fiche produit/Livret A".
     */
    private fun trackProductPage() {
        if (productName.isNotEmpty()) {
            val trackingLabel = "Offres et simulateurs/fiche produit/${binding.toolbar.toolbar.title}"
            trackScreen(
                "Offres et simulateurs",
                trackingLabel,
            )
        }
    }

    /**
     * Maps three exact document titles to short labels. Example: "Fiche prix et garanties" for
     * product X gives "Prix et garanties - X". Any other title, including a different case or
     * spelling, sends nothing.
     */
    private fun trackDocumentLabel(file: String) {
        when (file) {
            "Document d'information" -> {
                val trackingLabel = "Doc info - $productName"
                trackButton(trackingLabel)
            }
            "Fiche prix et garanties" -> {
                val trackingLabel = "Prix et garanties - $productName"
                trackButton(trackingLabel)
            }
            "Encart d'intermédiation" -> {
                val trackingLabel = "Encart - $productName"
                trackButton(trackingLabel)
            }
        }
    }

    /**
     * Also closes the confirmation dialog from handleCallbackResult when its button is pressed.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        dialog.dismiss()
    }

    /**
     * Passes the activity and a string resource, legal_notice_no_pdf_reader, along with the URL to
     * PdfUtils.
     */
    private fun openPdf(url: String) {
        PdfUtils.openPdfInViewer(url, this, R.string.legal_notice_no_pdf_reader)
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW for it; the video action button uses
     * this.
     */
    private fun openInBrowser(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
