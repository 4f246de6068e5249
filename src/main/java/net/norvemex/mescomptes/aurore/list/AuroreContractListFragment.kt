/*
 * Shows the insurance contract list and the marketing banners mixed into it, and sends taps to
 * detail screens, web views and external pages. Dependencies are injected in onAttach. Once the
 * view exists, the controller is asked for contracts off the main thread and answers through
 * showItems or clearItems. A successful showItems triggers a banner request, whose answer arrives
 * in showBanners and fills both the adapter and messageListener. Controller and presenter calls
 * run through coroutineSwitcher in the background, while showItems, showBanners and clearItems
 * each switch to the main context before touching views.
 */
package net.norvemex.mescomptes.aurore.list

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.lorveto.aurore.contractlist.ContractListViewHolder
import fr.lorveto.aurore.contractlist.infrastructure.ContractListItem
import fr.lorveto.aurore.contractlist.infrastructure.ContractListActions
import fr.lorveto.aurore.contractlist.infrastructure.ContractListView
import fr.lorveto.aurore.contractlist.infrastructure.AuroreCelebrusBannerDisplayModel
import fr.lorveto.batch.BatchScreen
import fr.lorveto.celebrus.ContentActionListener
import fr.lorveto.celebrus.insurance.CelebrusInsuranceModule
import fr.lorveto.celebrus.insurance.infrastructure.CelebrusInsuranceBannerViewModel
import fr.lorveto.celebrus.insurance.infrastructure.BannerPresenter
import fr.lorveto.celebrus.insurance.infrastructure.BannerView
import fr.lorveto.celebrus.WrappedContentAction
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.viewBinding
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import javax.inject.Inject
import net.norvemex.mescomptes.aurore.comparateur.InsurelyComparatorWebViewActivity
import net.norvemex.mescomptes.aurore.detail.AuroreDetailActivity
import net.norvemex.mescomptes.aurore.webview.WebViewAuroreMatmutActivity
import net.norvemex.mescomptes.databinding.AuroreListBinding
import net.norvemex.mescomptes.deeplink.RouterActivity
import net.norvemex.mescomptes.home.BaseHomeFragment
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.webview.WebViewActivity

class AuroreContractListFragment : BaseHomeFragment(), ContractListView, BannerView {

    companion object {
        /**
         * Creates the fragment with no arguments, so it needs no Bundle to be rebuilt.
         */
        @JvmStatic
        fun newInstance() = AuroreContractListFragment()
    }

    @Inject
    lateinit var controller: ContractListActions

    @Inject
    lateinit var celebrusInsuranceController: BannerPresenter

    @Inject
    lateinit var webViewUrl: ServiceEndpoint

    private var binding: AuroreListBinding by viewBinding()

    /**
     * Built during construction, before coroutineSwitcher is initialized; the listeners read
     * coroutineSwitcher only when they fire, by which time it is set.
     */
    private val adapter = ContractListAdapter(
        onDiscoverOtherOffersButtonClicked = { onDiscoverOtherOffersClick() },
        onContractClick = { contractNumber, subscriptionType ->
            onContractClicked(contractNumber, subscriptionType)
        },
        onMatMutContractClick = { onMatmutContractClicked() },
        onTerminatedContractButtonClicked = { onTerminatedContractButtonClicked() },
        celebrusAccountWidgetListener = getCelebrusWidgetListener(),
        onCelebrusBannerShownListener = getCelebrusBannerShownListener(),
        onDiscoverAllOffersButtonClicked = { onDiscoverAllInsuranceClick() }
    )

    /**
     * Stays null until showBanners has run once. A banner closed before then reaches
     * onBannerClick but skips dismissMessage.
     */
    private var messageListener: ((String) -> Unit)? = null
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.forFragment(this)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so controller, celebrusInsuranceController and
        // webViewUrl are set before any later lifecycle callback reads them. The fragment itself
        // is passed to both the contract list holder and the insurance module.
        DaggerContractListComponent.builder()
            .setMainComponent(AppComponentHolder.getComponent())
            .setContractListDependency(ContractListViewHolder(this))
            .setInsuranceDependency(CelebrusInsuranceModule(this))
            .build()
            .onAction(this)

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = AuroreListBinding.inflate(inflater, container, false)
        .also { binding = it }
        .root

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen records the Batch screen again, whereas
        // trackScreen in onViewCreated fires once per view creation.
        batchWrapper.trackScreen(BatchScreen.INSURANCES)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        trackScreen("Assurances", "Assurances/accueil")

        setUpClickListeners()

        binding.auroreListContractInclude.recyclerView.adapter = adapter
        // Child 1 stays visible until showItems switches to child 0; clearItems never switches, so
        // after a failure child 1 remains under the error dialog.
        binding.auroreListContractInclude.root.displayedChild = 1
        // The controller call runs off the main thread. Results come back through
        // showItems or clearItems, which hop back to the main thread before touching
        // views.
        coroutineSwitcher.runOnBackground { controller.onNewContractClicked() }
    }

    private fun setUpClickListeners() {
        with(binding.contractsQuotationContainer) {
            carQuotationTextView.setOnClickListener { openAutoWebView(it) }
            homeQuotationTextView.setOnClickListener { openMhrWebView(it) }
            allOffersButton.setOnClickListener { openOffersWebView(it) }
        }
    }

    private fun openAutoWebView(view: View) {
        startActivity(
            WebViewActivity.createIntent(
                requireContext(),
                ServiceEndpoint.AURORE_WEBVIEW_AUTO
            )
        )
    }

    private fun openMhrWebView(view: View) {
        startActivity(
            WebViewActivity.createIntent(
                requireContext(),
                ServiceEndpoint.AURORE_WEBVIEW_MHR
            )
        )
    }

    private fun openOffersWebView(view: View) {
        startActivity(
            WebViewActivity.createIntent(
                requireContext(),
                ServiceEndpoint.AURORE_WEBVIEW_OFFERS
            )
        )
    }

    private fun getCelebrusBannerShownListener(): ContentActionListener = object : ContentActionListener {
        override fun onContentAction(trackingContent: WrappedContentAction) {
            coroutineSwitcher.runOnBackground {
                celebrusInsuranceController.trackBanner(trackingContent)
            }
        }
    }

    private fun getCelebrusWidgetListener(): CelebrusAccountWidgetListener = object : CelebrusAccountWidgetListener {

        override fun onButtonClicked(
            deepLink: String,
            webViewUrl: ServiceEndpoint?,
            viewModel: CelebrusInsuranceBannerViewModel,
            clickedView: View
        ) {
            // A missing message or placement is sent as an empty string rather than skipped, so
            // both parameters are always added before trackButton.
            analytics.addParam("Banniere.id", viewModel.message ?: "")
            analytics.addParam("Banniere.emplacement", viewModel.emplacement ?: "")
            trackButton("Banniere hub assurances")

            // The presenter hears of the click only when the banner has a message id; the
            // navigation below happens either way.
            viewModel.message?.let {
                coroutineSwitcher.runOnBackground {
                    celebrusInsuranceController.onBannerClick(clickedView, it)
                }
            }

            val button = clickedView

            // This webViewUrl is the parameter, which shadows the injected field of the same name.
            // A non-null endpoint opens the comparator web view; null falls back to routing the
            // deepLink string through RouterActivity.
            val intent = webViewUrl?.let {
                InsurelyComparatorWebViewActivity.createIntent(button.context, it)
            } ?: RouterActivity.newIntentWithUrl(button.context, deepLink)
            button.context.startActivity(intent)
        }

        override fun onCloseButtonClicked(
            viewModel: CelebrusInsuranceBannerViewModel,
            clickedView: View
        ) {
            // Without a message id the close tap does nothing. Otherwise it is reported to the
            // presenter as a click and then passed to messageListener, which, once set, forwards
            // the same id to showBanner.
            viewModel.message?.let { message ->
                coroutineSwitcher.runOnBackground {
                    celebrusInsuranceController.onBannerClick(clickedView, message)
                }
                messageListener?.invoke(message)
            }
        }
    }

    private fun onContractClicked(contractNumber: String, subscriptionType: String) {
        trackButton("Contrat assurance - detail")
        val intent = AuroreDetailActivity.createIntent(requireActivity(), contractNumber, subscriptionType)
        startActivity(intent)
    }

    private fun onDiscoverAllInsuranceClick() {
        trackButton("Assurances - decouvrir toutes nos assurances")
        // Opens the same external page as onDiscoverOtherOffersClick; only the tracked label
        // differs.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://bank.example/fr/assurer/")))
    }

    private fun onDiscoverOtherOffersClick() {
        trackButton("Assurances - decouvrir nos offres assurances")
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://bank.example/fr/assurer/")))
    }

    private fun onMatmutContractClicked() {
        trackButton("Clic ouverture matmut")
        startActivity(WebViewAuroreMatmutActivity.createIntent(requireContext(), webViewUrl))
    }

    private fun onTerminatedContractButtonClicked() {
        trackButton("Assurances - afficher mes contrats resilies")
        // Fire and forget: the background call is not awaited, and any visible result has to come
        // back through the view callbacks.
        coroutineSwitcher.runOnBackground { controller.onHelpClicked() }
    }

    override fun showItems(displayModels: List<ContractListItem>) {
        coroutineSwitcher.runOnMain {
            // toMutableList makes a new list, so the adapter holds its own mutable copy rather
            // than the caller's list.
            adapter.items = displayModels.toMutableList()
            binding.auroreListContractInclude.root.displayedChild = 0
            // Banners are requested only after contracts arrive, so a load that ends in clearItems
            // never asks for banners.
            loadCelebrusBanners()
        }
    }

    override fun showBanners(banners: List<CelebrusInsuranceBannerViewModel>) {
        coroutineSwitcher.runOnMain {
            // Clearing first makes each call replace the banner set: two calls with three banners
            // each leave three banners, not six. map is used only for its side effect, and its
            // returned list is discarded.
            adapter.clearCelebrusBanners()
            banners.map { adapter.addCelebrusBanner(AuroreCelebrusBannerDisplayModel(it)) }

            // Reassigned on every showBanners call; each version forwards the closed banner's
            // message id to showBanner.
            messageListener = { messageId ->
                celebrusInsuranceController.showBanner(messageId)
            }
        }
    }

    private fun loadCelebrusBanners() {
        coroutineSwitcher.runOnBackground {
            // Reached from showItems through loadCelebrusBanners, once for each contract list that
            // arrives, and runs off the main thread.
            celebrusInsuranceController.closeBanner()
        }
    }

    override fun clearItems() {
        coroutineSwitcher.runOnMain {
            // Shows the shared error dialog without touching the adapter, so contracts from an
            // earlier showItems stay in the list.
            super.showGenericErrorDialog()
        }
    }
}
