/*
 * Shows a hub of the user's personal-information status and lets them start document collection,
 * open a data web page, read an FAQ or reach contact. Dagger injects a PersonalInfoController and
 * a KycOriginController in onCreate. onStart then launches load and showInstructions on background
 * coroutines, and the PersonalInfoView and KycView callbacks each switch to the main thread before
 * touching views. showDocumentsRequest stores three solicitation values that showCollectId later
 * forwards to EdocActivity, so that call must come first. Closing a dialog through dismissDialog
 * or pressing Back both finish the hub.
 */
package net.norvemex.mescomptes.kyc.gsk.hubinfo

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import fr.lorveto.kyc.KycViewHolder
import fr.lorveto.kyc.infrastructure.KycOriginController
import fr.lorveto.kyc.infrastructure.KycView
import fr.lorveto.kyc.ipe.PersonalInfoViewHolder
import fr.lorveto.kyc.ipe.domain.SolicitationStatus
import fr.lorveto.kyc.ipe.domain.SolicitationStep
import fr.lorveto.kyc.ipe.interactor.OriginScreen
import fr.lorveto.kyc.ipe.personalinfo.infrastructure.PersonalInfoController
import fr.lorveto.kyc.ipe.personalinfo.infrastructure.PersonalInfoView
import fr.lorveto.kyc.ipe.personalinfo.infrastructure.PersonalInfoViewModel
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.PersonalInfoHubBinding
import net.norvemex.mescomptes.demat.edoc.EdocActivity
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.webview.WebViewActivity

class PersonalInfoHubActivity : GreenActivity(), PersonalInfoView, KycView {

    companion object {

        /**
         * Extra key under which createIntent stores the OriginScreen and from which origin reads
         * it back.
         */
        private const val PERSONAL_INFO_ORIGIN = "PARAM#007"

        /**
         * Builds the launch intent. The origin travels as a Serializable extra and is later passed
         * to requestCollectId.
         */
        fun createIntent(context: Context, origin: OriginScreen): Intent =
            Intent(context, PersonalInfoHubActivity::class.java)
                .putExtra(PERSONAL_INFO_ORIGIN, origin)
    }

    @Inject
    lateinit var controller: PersonalInfoController

    @Inject
    lateinit var getCollectIdController: KycOriginController

    private lateinit var binding: PersonalInfoHubBinding
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.forActivity(this)

    // Screen that opened the hub, PROFILE when the intent carries none
    private val origin by lazy {
        // API 33 added the typed getSerializableExtra overload. Older releases use the untyped one
        // with a safe cast, so a missing or wrong-typed extra yields null and then PROFILE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(PERSONAL_INFO_ORIGIN, OriginScreen::class.java)
        } else {
            intent.getSerializableExtra(PERSONAL_INFO_ORIGIN) as? OriginScreen
        } ?: OriginScreen.PROFILE
    }
    /**
     * Set only by showDocumentsRequest and read by showCollectId. Reading any of these three
     * before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var docCoercionStatus: SolicitationStep
    private lateinit var dataCoercionStatus: SolicitationStep
    private lateinit var dataSolicitationStatus: SolicitationStatus

    override fun onCreate(savedInstanceState: Bundle?) {
        // Builds the component and injects before super.onCreate, so controller and
        // getCollectIdController are set before base-class setup runs and before onStart uses
        // them.
        PersonalInfoHubComponent
            .builder()
            .setMainComponent(AppComponentHolder.component)
            .setKycDependencies(KycViewHolder(this))
            .setIpeApiModule(PersonalInfoViewHolder(this))
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)
        binding = PersonalInfoHubBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = binding.includeToolbar.toolbar
        setupToolbar(toolbar)
        title = getString(R.string.profile_and_parameters_personal_informations)
        initClickListeners()
    }

    override fun onStart() {
        super.onStart()

        // The two calls run as separate background jobs, so their callbacks may arrive in either
        // order. Because they sit in onStart, they run again each time the screen returns to the
        // foreground.
        coroutineSwitcher.runOnBackground { controller.load() }
        coroutineSwitcher.runOnBackground { controller.showInstructions() }
    }

    private fun initClickListeners() {
        binding.faqTextView.setOnClickListener(::onSubmitClick)
        binding.contactAction.setOnClickListener(::onContactClick)
    }

    /**
     * Bound to the FAQ text. The view argument is unused, and the controller call runs on a
     * background coroutine.
     */
    private fun onSubmitClick(view: View) = coroutineSwitcher.runOnBackground {
        controller.openFaq()
    }

    /**
     * Navigates to home with the CONTACT drawer item and does not finish this activity, so the hub
     * stays in the back stack.
     */
    private fun onContactClick(view: View) = startActivity(
        loginFactory.getHomeIntentForItem(
            this,
            DrawerMenuItem.CONTACT,
            null
        )
    )

    /**
     * Any dialog closed through this hook also closes the hub, for example the one raised by
     * showDialog in showUnavailable.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        finish()
    }

    /**
     * Does not call super. Instead of popping back, it reopens home at the PROFILE_AND_PARAMETER
     * item and then finishes the hub.
     */
    override fun onBackPressed() {
        startActivity(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.PROFILE_AND_PARAMETER, null))
        finish()
    }

    /**
     * viewModel.color and viewModel.icon are resource ids, resolved through ContextCompat against
     * this activity.
     */
    override fun showStatus(viewModel: PersonalInfoViewModel) {
        coroutineSwitcher.runOnMain {
            binding.statusTextView.text = viewModel.value
            binding.statusTextView.setTextColor(ContextCompat.getColor(this@PersonalInfoHubActivity, viewModel.color))
            binding.statusIcon.setImageDrawable(ContextCompat.getDrawable(this@PersonalInfoHubActivity, viewModel.icon))
        }
    }

    override fun showBanner(viewModel: PersonalInfoViewModel) {
        coroutineSwitcher.runOnMain {
            with(binding.docStatusTextView) {
                text = viewModel.value
                setTextColor(ContextCompat.getColor(this@PersonalInfoHubActivity, viewModel.color))
            }
            binding.docStatusIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    this@PersonalInfoHubActivity,
                    viewModel.icon
                )
            )
        }
    }

    override fun showMessage(firstInstruction: String) {
        coroutineSwitcher.runOnMain { binding.firstInstruction.text = firstInstruction }
    }

    /**
     * Stores the three values for showCollectId and reveals the document action. Both the button
     * and the card then request a collect id for origin on a background coroutine.
     */
    override fun showDocumentsRequest(
        docCoercion: SolicitationStep,
        dataCoercion: SolicitationStep,
        dataSolicitation: SolicitationStatus
    ) {
        coroutineSwitcher.runOnMain {
            docCoercionStatus = docCoercion
            dataCoercionStatus = dataCoercion
            dataSolicitationStatus = dataSolicitation
            binding.docAction.visibility = View.VISIBLE
            binding.docAction.setOnClickListener {
                coroutineSwitcher.runOnBackground { getCollectIdController.requestCollectId(origin) }
            }
            binding.docCardView.setOnClickListener {
                coroutineSwitcher.runOnBackground { getCollectIdController.requestCollectId(origin) }
            }
        }
    }

    /**
     * Hides the document action and repoints the card to the no-action dialog, replacing any
     * collect-id listener set by showDocumentsRequest.
     */
    override fun clearNotice() {
        coroutineSwitcher.runOnMain {
            binding.docAction.visibility = View.GONE
            binding.docCardView.setOnClickListener { showNoActionNeededDialog() }
        }
    }

    override fun showUnavailable() {
        coroutineSwitcher.runOnMain {
            showDialog()
        }
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            showErrorDialog(errorDisplayModel)
        }
    }

    /**
     * Opens EdocActivity with the collect id, a true flag and the three statuses stored by
     * showDocumentsRequest.
     */
    override fun showCollectId(idCollect: String) {
        coroutineSwitcher.runOnMain {
            startActivity(
                EdocActivity.Launcher.createIntentFromKyc(
                    this@PersonalInfoHubActivity,
                    idCollect,
                    true,
                    docCoercionStatus,
                    dataCoercionStatus,
                    dataSolicitationStatus
                )
            )
        }
    }

    /**
     * Shows the data action and wires both it and the data card to the same WebViewActivity
     * intent. The title resource is resolved with getString at click time.
     */
    override fun openWebView(dataWebViewUrl: String, webViewTitle: Int) {
        coroutineSwitcher.runOnMain {
            binding.dataAction.run {
                visibility = View.VISIBLE
                setOnClickListener {
                    startActivity(
                        WebViewActivity.createIntentWithTitle(
                            this@PersonalInfoHubActivity,
                            dataWebViewUrl,
                            getString(webViewTitle)
                        )
                    )
                }
            }

            binding.dataCardView.setOnClickListener {
                startActivity(
                    WebViewActivity.createIntentWithTitle(
                        this@PersonalInfoHubActivity,
                        dataWebViewUrl,
                        getString(webViewTitle)
                    )
                )
            }
        }
    }

    /**
     * Targets the same WebViewActivity as openWebView, but hides the data action, so only the card
     * stays clickable.
     */
    override fun openExternalUrl(dataWebViewUrl: String, webViewTitle: Int) {
        coroutineSwitcher.runOnMain {
            binding.dataAction.visibility = View.GONE
            binding.dataCardView.setOnClickListener {
                startActivity(
                    WebViewActivity.createIntentWithTitle(
                        this@PersonalInfoHubActivity,
                        dataWebViewUrl,
                        getString(webViewTitle)
                    )
                )
            }
        }
    }

    override fun openFaqPage(servicesCatalog: ServiceEndpoint) {
        coroutineSwitcher.runOnMain {
            startActivity(
                WebViewActivity.createIntent(
                    this@PersonalInfoHubActivity,
                    servicesCatalog
                )
            )
        }
    }

    /**
     * Child 1 of the flipper holds the loader and child 0 holds the content, so showLoader and
     * hideLoader just switch between them.
     */
    override fun showLoader() {
        coroutineSwitcher.runOnMain {
            binding.profileInfoViewFlipper.displayedChild = 1
        }
    }

    override fun hideLoader() {
        coroutineSwitcher.runOnMain {
            binding.profileInfoViewFlipper.displayedChild = 0
        }
    }

    /**
     * Closes through the dialog itself rather than dismissDialog, so the hub stays open. With
     * setCancelable(false), only the OK button closes it.
     */
    private fun showNoActionNeededDialog() {
        AlertDialog.Builder(this)
            .setMessage(R.string.personal_info_no_action_needed)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
