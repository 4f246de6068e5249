/*
 * Shows the detail screen of one hub product and routes the user to whatever next step that
 * product leads to. The screen is started with a URL and a product name. onCreate injects the
 * controllers with this activity passed as each of their views, and starts loading the URL in the
 * background. The controllers then call back into the overrides here: showHeader and showSections
 * fill the screen, and the continue button hands the same URL to the next-step controller, which
 * picks one go* or display* callback. Every callback except openWebView, displayCardUpgrade and
 * the two delegating one-liners switches to the main thread before it touches views or starts a
 * screen.
 */
package net.norvemex.mescomptes.producthub

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import com.squareup.picasso.Picasso
import fr.lorveto.android.common.showDisabledFeatureDialog
import fr.lorveto.android.common.util.openAppOrStore
import fr.lorveto.cardupgrade.eligibility.EligibilityViewHolder
import fr.lorveto.cardupgrade.eligibility.infrastructure.EligibilityErrorView
import fr.lorveto.cardupgrade.eligibility.infrastructure.EligibilityStarter
import fr.lorveto.cardupgrade.eligibility.infrastructure.HubProductView
import fr.lorveto.cardupgrade.initialisation.InitialisationViewHolder
import fr.lorveto.cardupgrade.initialisation.infrastructure.InitialisationActionHandler
import fr.lorveto.cardupgrade.initialisation.infrastructure.InitialisationScreen
import fr.lorveto.hubproduct.card.infrastructure.PopUpViewModel
import fr.lorveto.hubproduct.nextstep.NextStepPresenter
import fr.lorveto.hubproduct.nextstep.infrastructure.NextStepLinkOpener
import fr.lorveto.hubproduct.nextstep.infrastructure.NextStepView
import fr.lorveto.hubproduct.nextstep.infrastructure.WebViewModel
import fr.lorveto.hubproduct.productinformationdetail.ProductInformationDetailModule
import fr.lorveto.hubproduct.productinformationdetail.infrastructure.MainInformation as ProductHeader
import fr.lorveto.hubproduct.productinformationdetail.infrastructure.ProductInformationDetailController
import fr.lorveto.hubproduct.productinformationdetail.infrastructure.ProductInformationDetailView
import fr.lorveto.hubproduct.productinformationdetail.infrastructure.ProductInformationDetailViewModel
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra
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
import net.norvemex.mescomptes.databinding.HubContactPopupBinding
import net.norvemex.mescomptes.databinding.ProductInformationDetailBinding
import net.norvemex.mescomptes.deeplink.RouterActivity
import net.norvemex.mescomptes.gedeo.oneprev.OnePrevSolutionActivity
import net.norvemex.mescomptes.livreta.LivretAActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.mobileo.MobileoActivity
import net.norvemex.mescomptes.optiontravel.init.OptionTravelInitActivity
import net.norvemex.mescomptes.personalloan.catalog.PersonalLoanCatalogActivity
import net.norvemex.mescomptes.producthub.callback.ProductCallbackActivity
import net.norvemex.mescomptes.producthub.webview.WebviewCampusServicesActivity
import net.norvemex.mescomptes.webview.WebViewActivity

class ProductInformationDetailActivity :
    GreenActivity(),
    ProductInformationDetailView,
    EligibilityErrorView,
    HubProductView,
    InitialisationScreen,
    NextStepView {

    /**
     * Built from this activity when the instance is constructed, so it is ready before onCreate.
     * runOnBackground is used for controller work and runOnMain for UI work.
     */
    private val coroutineContextSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)
    /**
     * Read from the launch intent on first use. createIntent stores it, and it is used both for
     * the first load and as the target of the continue button.
     */
    private val extraUrl by lazy {
        intent.requireStringExtra(EXTRA_URL)
    }
    /**
     * Read lazily from the launch intent. It is only used to build tracking labels, the callback
     * screen's bundle, and the popup's call label.
     */
    private val productName by lazy {
        intent.requireStringExtra(PRODUCT_NAME)
    }
    /**
     * These four controllers are public lateinit fields and are assigned only by the inject call
     * in onCreate. Touching any of them before that call throws.
     */
    lateinit var controller: ProductInformationDetailController
    lateinit var controllerNextStep: NextStepLinkOpener
    lateinit var cardUpgradeEligibilityController: EligibilityStarter
    lateinit var cardUpgradeInitialisationController: InitialisationActionHandler
    private lateinit var binding: ProductInformationDetailBinding
    private lateinit var hubContactPopupBinding: HubContactPopupBinding
    /**
     * Assigned only in showHeader, so onContinueButtonClick relies on the header having been shown
     * before the button is clicked.
     */
    lateinit var buttonText: String
    /**
     * Registered in onCreate because AndroidX only accepts result launchers registered before the
     * activity reaches STARTED. displayCallback later launches it.
     */
    private lateinit var callbackResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before the load below, so the lateinit
        // controllers are set by the time anything uses them.
        AppComponentHolder.component.run {
            getScopeManager().get(CardUpgradeFactory::class.java).provideProductPresenter(
                ProductInformationDetailModule(this@ProductInformationDetailActivity),
                EligibilityViewHolder(this@ProductInformationDetailActivity, this@ProductInformationDetailActivity),
                NextStepPresenter(this@ProductInformationDetailActivity),
                InitialisationViewHolder(this@ProductInformationDetailActivity)
            ).inject(this@ProductInformationDetailActivity)
        }
        super.onCreate(savedInstanceState)
        binding = ProductInformationDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.includeToolbar.toolbar)
        // Loading runs off the main thread. Its results come back through showHeader, showSections
        // or the error callbacks, which each switch back to main.
        coroutineContextSwitcher.runOnBackground {
            controller.load(extraUrl)
        }
        registerCallbackLauncher()
        binding.continueButton.setOnClickListener {
            onContinueButtonClick(it)
        }
    }

    private fun registerCallbackLauncher() {
        callbackResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            onActivityResultReceived(activityResult)
        }
    }

    /**
     * Shows a dialog only when the callback screen returns CALLBACK_RESULT_OK together with a data
     * intent. Any other result code, or null data, is ignored without feedback.
     */
    private fun onActivityResultReceived(result: ActivityResult) {
        if (result.resultCode == CALLBACK_RESULT_OK) {
            result.data?.let { intent ->
                val title = intent.getStringExtra(CALLBACK_DIALOG_TITLE)
                val message = intent.getStringExtra(CALLBACK_DIALOG_MESSAGE)
                // The dialog is not cancelable, so only its single button closes it.
                AlertDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(
                        R.string.callback_confirmation_dialog_button
                    ) { dialog, _ ->
                        dialog.dismiss()
                    }.show()
            }
        }
    }

    private fun onContinueButtonClick(view: View) {
        // Builds the tracking label from the product name and the header's button text. For
        // product "P" and button "Open" the label is "Fiche produit P - Open".
        val message = String.format("Fiche produit %s - %s", productName, buttonText)
        trackButton(message)
        coroutineContextSwitcher.runOnBackground {
            // The next-step controller decides from the URL which navigation callback of this
            // activity runs next.
            controllerNextStep.openExternalUrl(extraUrl)
        }
    }

    /**
     * Opens the campus-services web view with the title and URL of the model. Unlike goToWebView,
     * it starts the screen on the calling thread.
     */
    override fun openWebView(webViewModel: WebViewModel) {
        startActivity(
            WebviewCampusServicesActivity.createIntent(
                this,
                webViewModel.title,
                webViewModel.url
            )
        )
    }

    override fun goToWebView(webViewModel: WebViewModel) {
        coroutineContextSwitcher.runOnMain {
            startActivity(
                WebViewActivity.createIntentWithTitle(this@ProductInformationDetailActivity, webViewModel.url, webViewModel.title)
            )
        }
    }

    override fun goToVirtualCard() {
        coroutineContextSwitcher.runOnMain {
            startActivity(VirtualCardSubscriptionActivity.createIntent(this@ProductInformationDetailActivity))
        }
    }

    /**
     * This callback and the other card-upgrade outcomes below stop the loading state that goToMEG
     * started on the continue button, then open the matching screen.
     */
    override fun displayMakingInProgressError() {
        coroutineContextSwitcher.runOnMain {
            binding.continueButton.stopLoading()
            startActivity(CardUpgradeMakingInProgressActivity.createIntent(this@ProductInformationDetailActivity))
        }
    }

    override fun displayChooseCard() {
        coroutineContextSwitcher.runOnMain {
            binding.continueButton.stopLoading()
            startActivity(CardUpgradeActivity.createIntent(this@ProductInformationDetailActivity))
        }
    }

    /**
     * A new renderer is made for each call and appends the sections to contentLayout, using the
     * fragment manager for any fragments it needs.
     */
    override fun showSections(viewModels: List<ProductInformationDetailViewModel>) {
        coroutineContextSwitcher.runOnMain {
            val renderer = ProductInformationSectionRenderer(
                this@ProductInformationDetailActivity,
                binding.contentLayout,
                supportFragmentManager
            )
            renderer.addSections(viewModels)
        }
    }

    override fun displayCallback() {
        coroutineContextSwitcher.runOnMain {
            // The result comes back through onActivityResultReceived. The bundle key is the
            // literal "PRODUCT_NAME", not the companion constant PRODUCT_NAME, whose value is
            // "product_name".
            callbackResultLauncher.launch(
                ProductCallbackActivity.createIntent(
                    this@ProductInformationDetailActivity,
                    bundleOf("PRODUCT_NAME" to productName)
                )
            )
        }
    }

    override fun displayInfiniteOnlyError() {
        coroutineContextSwitcher.runOnMain {
            binding.continueButton.stopLoading()
            startActivity(CardUpgradeInfiniteOnlyActivity.createIntent(this@ProductInformationDetailActivity))
        }
    }

    override fun displayCollectiveEspritLibreError() {
        coroutineContextSwitcher.runOnMain {
            binding.continueButton.stopLoading()
            startActivity(CardUpgradeCollectiveEspritLibreActivity.createIntent(this@ProductInformationDetailActivity))
        }
    }

    /**
     * Unlike the other eligibility outcomes, this does not stop the button's loading state. It
     * starts the initialisation refresh in the background, and that refresh's own outcome
     * callbacks stop the loading.
     */
    override fun displayCardUpgrade() {
        coroutineContextSwitcher.runOnBackground {
            cardUpgradeInitialisationController.refresh()
        }
    }

    /**
     * Both this and displayNoUpgradeAvailable open the contact-counsellor screen. Each passes its
     * nullable string on unchanged.
     */
    override fun displayIneligibleCardsError(number: String?) {
        coroutineContextSwitcher.runOnMain {
            binding.continueButton.stopLoading()
            startActivity(CardUpgradeContactCounsellorActivity.createIntent(this@ProductInformationDetailActivity, number))
        }
    }

    override fun displayIneligibility(error: String) {
        coroutineContextSwitcher.runOnMain {
            binding.continueButton.stopLoading()
            startActivity(
                CardUpgradeMissingInformationActivity.createIntent(this@ProductInformationDetailActivity, error)
            )
        }
    }

    /**
     * Same dialog as displayGeneralError, but it also ends the loading state that the eligibility
     * check left on the button.
     */
    override fun displayCardUpgradeError() {
        coroutineContextSwitcher.runOnMain {
            binding.continueButton.stopLoading()
            super.showDialog()
        }
    }

    override fun goToAppOrPlayStore(appPackage: String) {
        coroutineContextSwitcher.runOnMain {
            openAppOrStore(appPackage)
        }
    }

    override fun goToPretPerso() {
        coroutineContextSwitcher.runOnMain {
            startActivity(
                PersonalLoanCatalogActivity.newIntent(this@ProductInformationDetailActivity)
            )
        }
    }

    /**
     * Hands the deep link to RouterActivity, which resolves it to a destination screen.
     */
    override fun gotToDeepLink(deepLink: String) {
        coroutineContextSwitcher.runOnMain {
            startActivity(RouterActivity.newIntentWithUrl(this@ProductInformationDetailActivity, deepLink))
        }
    }

    /**
     * Puts the button into loading on the main thread first, then runs the eligibility check in
     * the background. The check ends in one of the display* outcome callbacks above.
     */
    override fun goToMEG() {
        coroutineContextSwitcher.runOnMain {
            binding.continueButton.startLoading()
            coroutineContextSwitcher.runOnBackground {
                cardUpgradeEligibilityController.startEligibilityCheck()
            }
        }
    }

    override fun goToCashback() {
        coroutineContextSwitcher.runOnMain {
            startActivity(CashbackCheckPFMBeforeSubscriptionActivity.createIntent(this@ProductInformationDetailActivity))
        }
    }

    override fun displayWaitingForSignature() {
        coroutineContextSwitcher.runOnMain {
            binding.continueButton.stopLoading()
            startActivity(CardUpgradeWaitingForSignatureActivity.createIntent(this@ProductInformationDetailActivity))
        }
    }

    override fun displayNoUpgradeAvailable(message: String?) {
        coroutineContextSwitcher.runOnMain {
            binding.continueButton.stopLoading()
            startActivity(CardUpgradeContactCounsellorActivity.createIntent(this@ProductInformationDetailActivity, message))
        }
    }

    override fun displayPopUp(viewModel: PopUpViewModel) {
        coroutineContextSwitcher.runOnMain {
            // A new popup binding is inflated on every call and replaces the previous one in the
            // field.
            hubContactPopupBinding = HubContactPopupBinding.inflate(layoutInflater)
            hubContactPopupBinding.run {
                titleTextView.text = viewModel.title
                hoursTextView.text = viewModel.hours
                // Picasso loads the picture asynchronously, so the image can appear after the
                // dialog is already shown.
                Picasso.get()
                    .load(viewModel.pictureUrl)
                    .into(pictureImageView)
                contentTextView.text = viewModel.content
            }

            AlertDialog.Builder(this@ProductInformationDetailActivity)
                .setView(hubContactPopupBinding.root)
                .setPositiveButton(
                    R.string.contact_popup_button_call
                ) { dialog, _ ->
                    val message = String.format("Fiche produit %s - appeler conseiller", productName)
                    // Tracked as "Fiche produit P - appeler conseiller" for product "P".
                    trackButton(message)
                    // ACTION_DIAL opens the dialer with the number filled in, for example
                    // "tel:0100000000", and lets the user place the call. No call is started
                    // directly.
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${viewModel.number}"))
                    startActivity(intent)
                    dialog.dismiss()
                }
                .setNegativeButton(
                    R.string.contact_popup_button_cancel
                ) { dialog, _ ->
                    dialog.dismiss()
                }.show()
        }
    }

    /**
     * This is the first point where buttonText gets a value, which the continue button's tracking
     * label needs.
     */
    override fun showHeader(mainInformation: ProductHeader) {
        coroutineContextSwitcher.runOnMain {
            title = mainInformation.title
            binding.subtitle.text = mainInformation.subtitle
            binding.continueButton.setText(mainInformation.buttonText)
            buttonText = mainInformation.buttonText
            // Switches the flipper from its first child, shown until the header arrives, to its
            // second.
            binding.viewFlipper.displayedChild = 1
            // For product "P" the screen path is "Offres et simulateurs/fiche produit/P/en
            // detail".
            val path = String.format("Offres et simulateurs/fiche produit/%s/en detail", productName)
            trackScreen("Offres et simulateurs", path)
        }
    }

    override fun goToOptionTravel() {
        coroutineContextSwitcher.runOnMain {
            startActivity(
                OptionTravelInitActivity.createIntent(this@ProductInformationDetailActivity)
            )
        }
    }

    override fun displayDisabledFeature() {
        coroutineContextSwitcher.runOnMain {
            showDisabledFeatureDialog()
        }
    }

    /** A signature still pending on the eligibility check leads to the same screen as at initialisation. */
    override fun hideLoading3() = displayWaitingForSignature()

    /** Nothing to show (no content or no next step) is handled as a general error. */
    override fun showContinue() = displayGeneralError()

    override fun displayGeneralError() {
        coroutineContextSwitcher.runOnMain {
            super.showDialog()
        }
    }

    override fun goToExternalBrowser(url: String) {
        coroutineContextSwitcher.runOnMain {
            val uri = Uri.parse(url)
            // The URL goes through the analytics wrapper first. The string it passes back as
            // target is what gets opened with ACTION_VIEW.
            analyticsWrapper.handleUrl(uri) { target ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target)))
            }
        }
    }

    override fun goToPrevoyance() {
        coroutineContextSwitcher.runOnMain {
            startActivity(OnePrevSolutionActivity.createIntent(this@ProductInformationDetailActivity))
        }
    }

    override fun goToMobileo() {
        coroutineContextSwitcher.runOnMain {
            startActivity(MobileoActivity.createIntent(this@ProductInformationDetailActivity))
        }
    }

    override fun goToLivretA() {
        coroutineContextSwitcher.runOnMain {
            // Passes the same URL this screen was loaded with on to the next screen, and builds
            // the intent from baseContext rather than from the activity.
            startActivity(LivretAActivity.createIntent(baseContext, extraUrl))
        }
    }

    companion object {
        private const val EXTRA_URL = "extra_url"
        private const val PRODUCT_NAME = "product_name"
        // Result code returned by the callback screen when a confirmation dialog has to be shown
        private const val CALLBACK_RESULT_OK = 167237
        /**
         * These are the extra keys that the callback screen's result intent must use for the
         * dialog's title and message.
         */
        private const val CALLBACK_DIALOG_TITLE = "#167238"
        private const val CALLBACK_DIALOG_MESSAGE = "#167239"
        /**
         * This is the only way to set the two extras that extraUrl and productName read lazily.
         * Both must be present before the activity uses them.
         */
        fun createIntent(
            context: Context,
            url: String,
            productName: String
        ): Intent = Intent(
            context,
            ProductInformationDetailActivity::class.java
        ).apply {
            putExtra(EXTRA_URL, url)
            putExtra(PRODUCT_NAME, productName)
        }
    }
}
