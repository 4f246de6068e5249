/*
 * Hosts a product hub screen with a banner carousel, a two-column offers grid and an optional
 * beyond-banking list, all filled by a controller and a Celebrus presenter. Setup runs in order:
 * the component is built in onAttach, the views and adapters are wired in onViewCreated, and only
 * then does controller.refresh() start on a background coroutine. Results come back through the
 * NewHubView and BannerView overrides, each of which hops to the main thread before touching the
 * binding. Clicks from all three lists end in handleAction, which picks a destination from the
 * Action subtype.
 */
package net.norvemex.mescomptes.producthub.newhub

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator

import fr.lorveto.android.common.main.PlayStoreLauncher
import fr.lorveto.batch.BatchScreen
import fr.lorveto.celebrus.SlideshowListener
import fr.lorveto.celebrus.WrappedContentAction
import fr.lorveto.celebrus.slideshow.domain.Banner
import fr.lorveto.celebrus.slideshow.hubproduct.HubProductRepositoryModule
import fr.lorveto.celebrus.slideshow.hubproduct.infrastructure.BannerView
import fr.lorveto.celebrus.slideshow.hubproduct.infrastructure.HubProductPresenter
import fr.lorveto.celebrus.slideshow.infrastructure.BannerDisplayModel
import fr.lorveto.hubproduct.newhub.NewHubViewHolder
import fr.lorveto.hubproduct.newhub.controller.NewHubController
import fr.lorveto.hubproduct.newhub.presenter.Action
import fr.lorveto.hubproduct.newhub.presenter.BeyondBankingDisplayModel
import fr.lorveto.hubproduct.newhub.presenter.BeyondBankingElementDisplayModel
import fr.lorveto.hubproduct.newhub.presenter.CustomizedOffersDisplayModel
import fr.lorveto.hubproduct.newhub.presenter.ElementDisplayModel
import fr.lorveto.hubproduct.newhub.presenter.ProductHubMoreOffersDisplayModel
import fr.lorveto.hubproduct.newhub.presenter.SlideShowDisplayModel
import fr.lorveto.hubproduct.newhub.presenter.SlideShowItem
import fr.lorveto.hubproduct.newhub.presenter.TipDisplayModel
import fr.lorveto.hubproduct.newhub.view.NewHubView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.HorizontalMarginItemDecoration
import fr.lorveto.shared.android.ui.view.dpToPxInt
import fr.lorveto.shared.android.ui.view.setPageTransform
import fr.lorveto.shared.android.util.viewBinding
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

import net.norvemex.mescomptes.dashboard.viewholder.MainWidgetViewHolder
import net.norvemex.mescomptes.databinding.FragmentProductHubNewBinding
import net.norvemex.mescomptes.deeplink.RouterActivity
import net.norvemex.mescomptes.home.BaseHomeFragment
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.producthub.card.ProductCardActivity
import net.norvemex.mescomptes.producthub.subhub.ProductSubHubActivity
import net.norvemex.mescomptes.webview.WebViewActivity

class ProductHubNewFragment : BaseHomeFragment(), NewHubView, BannerView {

    /**
     * Shared by every method below: runOnBackground is used for controller and presenter calls,
     * and runOnMain for all view updates, since presenter callbacks may arrive off the main
     * thread.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.factory.forFragment(this)

    /**
     * Set from outside through the component built in onAttach; reading any of these four before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var controller: NewHubController
    lateinit var celebrusController: HubProductPresenter
    lateinit var storeNavigator: PlayStoreLauncher
    lateinit var featureFlipper: FeatureFlipper

    /**
     * Created in initViewPager; the carousel click listeners and PageChangeListener read its
     * items, so they only work after onViewCreated.
     */
    private lateinit var slideShowAdapter: DisplayAdapter

    /**
     * Both adapters live as long as the fragment, not the view, so their items survive a view
     * rebuild; each click lambda leads to handleAction.
     */
    private val elementAdapter = OfferAdapter { displayModel -> navigateToDetails(displayModel) }
    private val offersAdapter = ProductHubAdapter { displayModel -> onBeyondBankingItemClick(displayModel) }
    /**
     * A single instance is kept so that initViewPager can remove the same decoration before
     * re-adding it, which prevents margins from stacking when the view is recreated.
     */
    private val pagerDecoration by lazy { HorizontalMarginItemDecoration(20.dpToPxInt()) }

    private var binding: FragmentProductHubNewBinding by viewBinding()

    override fun onAttach(context: Context) {
        // Built before super.onAttach, and the built component is handed this fragment through
        // onProductSelected.
        NewHubComponent.newBuilder()
            .setMainComponent(AppComponentHolder.getComponent())
            .setNewHubModuleHolder(ProductVersionResolver())
            .setNewHubFeatureModule(NewHubViewHolder(this))
            .setSlideshowModule(HubProductRepositoryModule(this))
            .build()
            .onProductSelected(this)
        super.onAttach(context)
    }

    /**
     * The returned binding is stored in the viewBinding delegate that the rest of the class reads.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentProductHubNewBinding.inflate(inflater).apply { binding = this }.root

    override fun onPause() {
        // Runs on every pause, not only when leaving the screen, and is queued before
        // super.onPause.
        coroutineSwitcher.runOnBackground { celebrusController.onClose() }
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // Both screen trackers fire on every onStart, so returning to the screen counts again.
        batchWrapper.trackScreen(BatchScreen.PRODUCTS_LIST)
        trackPage("Offres et simulateurs", "Offres et simulateurs/accueil")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupElementGrid()
        setupOffersGrid()
        // Shows child 1 until displayHeader switches the flipper to child 0.
        binding.hubProductViewFlipper.displayedChild = 1
        initViewPager()

        // The spinner appears only when the flag is on; displayBeyondBanking hides it again, and
        // clearActions hides the whole section.
        if (featureFlipper.isEnabled(FeatureFlag.BEYOND_BANKING)) {
            binding.beyondBankingLayout.progress.visibility = View.VISIBLE
        }

        // Called last because its results are written into the adapters and views set up above.
        coroutineSwitcher.runOnBackground { controller.refresh() }
    }

    private fun setupOffersGrid() {
        binding.beyondBankingLayout.recyclerView.apply {
            adapter = offersAdapter
            // Tablets get two columns and phones get one.
            val count = if (deviceManager.isTablet) 2 else 1
            layoutManager = GridLayoutManager(activity, count, RecyclerView.VERTICAL, false)
        }
    }

    private fun setupElementGrid() {
        binding.moreOffersLayout.offersRecyclerView.apply {
            adapter = elementAdapter
            layoutManager = GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false)
        }
    }

    private fun initViewPager() {
        slideShowAdapter = DisplayAdapter(object : RedirectListener {
            override fun onRedirectClick(displayModel: SlideShowDisplayModel, clickedView: View) {
                // The index counts every carousel item, Basic and Celebrus alike, from zero. For
                // example, a match at the third slot gives "Carrousel offres - link2", and no
                // match gives "link-1".
                val index = slideShowAdapter.items.indexOfFirst {
                    it is SlideShowItem.Basic && it.displayModel == displayModel
                }
                val action = String.format("Carrousel offres - link%s", index)
                trackClick(action)
                handleAction(displayModel.action)
            }
        }, object : SlideshowListener {
            // Left empty, so only onSlideshowAction reacts to a Celebrus banner.
            override fun onSlideshowClick(displayModel: BannerDisplayModel, clickedView: View) {}

            override fun onSlideshowAction(deepLink: String, displayModel: BannerDisplayModel, clickedView: View) {
                // With a null message, the analytics param and presenter click are skipped, but
                // click tracking and navigation still happen.
                displayModel.message?.let {
                    analytics.addParam("Banniere.id", it)
                    coroutineSwitcher.runOnBackground { celebrusController.onClick(clickedView, it) }
                }

                val index = slideShowAdapter.items.indexOfFirst {
                    it is SlideShowItem.Celebrus && it.displayModel == displayModel
                }
                val action = String.format("Carrousel offres - link%s", index)
                trackClick(action)
                startActivity(RouterActivity.newIntentWithUrl(requireContext(), deepLink))
            }
        })

        with(binding) {
            celebrusBannerViewPager.apply {
                setPageTransform()
                // Removing before adding keeps exactly one copy of the decoration when
                // initViewPager runs again for a new view.
                removeItemDecoration(pagerDecoration)
                addItemDecoration(pagerDecoration)
                // A new listener is registered for each view, so its tracked-banner set starts
                // empty each time.
                registerOnPageChangeCallback(PageChangeListener())
                // Deferred with post so the page transform is requested after the pager has been
                // laid out.
                post { celebrusBannerViewPager.requestTransform() }
                adapter = slideShowAdapter
            }

            // The configuration lambda does nothing, so the tabs have no text and act only as page
            // indicators.
            TabLayoutMediator(tabLayout, celebrusBannerViewPager) { tab, position -> }.attach()
        }
    }

    private fun navigateToDetails(displayModel: ElementDisplayModel) {
        // The tracking label embeds the element title, for example "Offres - Title".
        val action = String.format("Offres - %s", displayModel.title)
        trackClick(action)
        handleAction(displayModel.action)
    }

    private fun onBeyondBankingItemClick(item: BeyondBankingElementDisplayModel) {
        val action = "Hub offres - service extra-bancaire %s".format(item.title)
        trackClick(action)
        handleAction(item.action)
    }

    private fun handleAction(targetDisplayModel: Action?) {
        // A null Action or any unhandled subtype falls to else and shows the generic error dialog.
        when(targetDisplayModel) {
            is Action.AppDetect -> storeNavigator.openStoreListing(
                requireContext(), targetDisplayModel.androidPackage
            )
            is Action.External -> {
                // Leaves resolution to the system; startActivity throws ActivityNotFoundException
                // if no app can handle the URL.
                val externalIntent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(targetDisplayModel.url)
                }
                startActivity(externalIntent)
            }
            is Action.Deeplink -> MainWidgetViewHolder.analyticsTracker.handleUrl(
                Uri.parse(targetDisplayModel.url)
            ) { urlWithVisitorId ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlWithVisitorId)))
            }
            is Action.ProductCard -> startActivity(
                ProductCardActivity.createIntent(requireContext(), targetDisplayModel.url)
            )
            is Action.SousHub -> startActivity(
                ProductSubHubActivity.createIntent(requireContext(), targetDisplayModel.url)
            )
            is Action.Webview -> {
                // Passes an empty title, and the resulting intent is copied into a new Intent
                // before launch.
                val intent = WebViewActivity.createIntentWithTitle(requireContext(), targetDisplayModel.url, "")
                startActivity(Intent(intent))
            }
            else -> displayError()
        }

    }

    /**
     * This and the display methods below only switch to the main thread and write into the binding
     * or adapters.
     */
    fun displayMainContentTitle(message: String?) {
        coroutineSwitcher.runOnMain {
            binding.mainContentTitle.text = message
        }
    }

    fun loadCelebrusBanners() {
        coroutineSwitcher.runOnBackground { celebrusController.onLoad() }
    }

    fun displaySlideShow(displayModel: List<SlideShowItem>) {
        coroutineSwitcher.runOnMain {
            // Hides the loading placeholder before the items arrive, even when the list is empty.
            binding.bannersProgressHolder.root.isVisible = false
            slideShowAdapter.items = displayModel
        }
    }

    fun displayBeyondBankingHidden() {
        coroutineSwitcher.runOnMain {
            binding.beyondBankingLayout.root.isVisible = false
        }
    }

    fun displayMoreOffers(displayModel: ProductHubMoreOffersDisplayModel) {
        coroutineSwitcher.runOnMain {
            binding.moreOffersLayout.apply {
                moreOffersTitle.text = displayModel.title
                // Null elements leave the grid's previous items untouched, while the title is
                // still replaced.
                displayModel.elements?.let {
                    elementAdapter.items = it
                }
            }
        }
    }

    fun displayBeyondBanking(beyondBankingDisplayModel: BeyondBankingDisplayModel) {
        coroutineSwitcher.runOnMain {
            binding.beyondBankingLayout.apply {
                // Hides the spinner turned on in onViewCreated.
                progress.isVisible = false
                title.text = beyondBankingDisplayModel.title
                // Null elements keep the previous items, while the title and ending text are still
                // set.
                beyondBankingDisplayModel.elements?.let {
                    offersAdapter.items = it
                }
                endingText.text = beyondBankingDisplayModel.ending
            }
        }
    }

    fun displayHeader(title: String) {
        coroutineSwitcher.runOnMain {
            // Switches away from the child 1 that onViewCreated selected.
            binding.hubProductViewFlipper.displayedChild = 0
            activity?.title = title
        }
    }

    /**
     * The footer callback does nothing on this screen.
     */
    override fun showFooter(customizedOffersDisplayModel: CustomizedOffersDisplayModel) {}

    fun displayError() {
        coroutineSwitcher.runOnMain {
            // Calls the base class dialog from the main thread.
            super.showGenericErrorDialog()
        }
    }

    /**
     * The error-state callback shows nothing here.
     */
    override fun showErrorState(tipDisplayModel: TipDisplayModel) {}


    fun displayBanners(celebrusBanner: Banner) {
        // Passes the banner straight back to the controller on a background coroutine rather than
        // drawing it here.
        coroutineSwitcher.runOnBackground { controller.showBanner(celebrusBanner) }
    }

    // The presenters' calls, led to the display methods above: the title comes through showPhone,
    // clearActions hides the beyond-banking section, hideProgress (after the first wait) starts
    // the Celebrus banners load, refresh is the load failure.
    override fun showPhone(phoneNumber: String) = displayHeader(phoneNumber)
    override fun showMessage(text: String?) = displayMainContentTitle(text)
    override fun showActions(slideShowItems: List<SlideShowItem>) = displaySlideShow(slideShowItems)
    override fun clearActions() = displayBeyondBankingHidden()
    override fun showPopUp(displayModel: ProductHubMoreOffersDisplayModel) = displayMoreOffers(displayModel)
    override fun showCardDetails(displayModel: BeyondBankingDisplayModel) = displayBeyondBanking(displayModel)
    override fun hideProgress() = loadCelebrusBanners()
    override fun refresh() = displayError()
    override fun showBanner(banner: Banner) = displayBanners(banner)

    // Tracks each Celebrus banner only once during the view lifecycle
    private inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {

        // Membership depends on BannerDisplayModel equality, so two equal models count as one
        // banner.
        private val trackedBanners = mutableSetOf<BannerDisplayModel>()

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val bannerDisplayModel = getBannerAt(position)
            // Only Celebrus items with tracking content are reported; Basic items give a null
            // model and are skipped.
            bannerDisplayModel?.trackingContent?.let { trackingContent ->
                trackBanner(bannerDisplayModel, trackingContent)
            }
        }

        private fun trackBanner(bannerDisplayModel: BannerDisplayModel, trackingContent: WrappedContentAction) {
            // The check before trackContent limits each banner to one report per listener.
            if (!trackedBanners.contains(bannerDisplayModel)) {
                celebrusController.trackContent(trackingContent)
                trackedBanners.add(bannerDisplayModel)
            }
        }

        // An out-of-range position throws IndexOutOfBoundsException, and a Basic item yields null
        // through the safe cast.
        private fun getBannerAt(position: Int): BannerDisplayModel? =
            (slideShowAdapter.items[position] as? SlideShowItem.Celebrus)?.displayModel
    }

    companion object {

        /**
         * JvmStatic lets Java callers use ProductHubNewFragment.newInstance() without going
         * through Companion.
         */
        @JvmStatic
        fun newInstance(): ProductHubNewFragment = ProductHubNewFragment()
    }
}
