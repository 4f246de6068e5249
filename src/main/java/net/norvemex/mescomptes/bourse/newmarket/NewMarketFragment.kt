/*
 * Drives a markets home screen made of an account synthesis card, a news block, a contact card and
 * several menus of market sections. Dependencies come from a Dagger component built in onCreate,
 * which is given this fragment twice through MarketViewHolder. onViewCreated wires every menu,
 * puts the news block in its loading state and starts four controller loads in one background
 * task. The view callbacks such as showPosition, showVideo and showUnavailable each switch to the
 * main thread before touching the binding. Menu clicks go to the presenter off the main thread,
 * and it answers through the open methods.
 */
package net.norvemex.mescomptes.bourse.newmarket

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import fr.lorveto.bourse.newmarket.MarketMenuItem
import fr.lorveto.bourse.newmarket.MarketViewHolder
import fr.lorveto.bourse.newmarket.infrastructure.NewMarketController
import fr.lorveto.bourse.newmarket.infrastructure.NewMarketMenuPresenter
import fr.lorveto.bourse.newmarket.infrastructure.NewMarketMenuView
import fr.lorveto.bourse.newmarket.infrastructure.NewsView
import fr.lorveto.bourse.newmarket.infrastructure.displaymodel.AccountSynthesisDisplayModel
import fr.lorveto.bourse.newmarket.infrastructure.displaymodel.NewMarketNewsDisplayModel
import fr.lorveto.bourse.newmarket.infrastructure.displaymodel.NewMarketVideoNewsDisplayModel
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.loadImage
import fr.lorveto.shared.android.util.canResolveActivity
import fr.lorveto.shared.android.util.viewBinding
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.accountlist.AccountsAndCardsFragment
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator
import net.norvemex.mescomptes.bourse.newmarket.search.NewMarketSearchActivity
import net.norvemex.mescomptes.bourse.newmarket.webview.WebViewNewMarketActivity
import net.norvemex.mescomptes.databinding.NewMarketFragmentBinding
import net.norvemex.mescomptes.home.BaseHomeFragment
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.webview.WebViewActivity

class NewMarketFragment : BaseHomeFragment(), NewsView, NewMarketMenuView {
    /**
     * Set in onCreateView through the viewBinding delegate; every later read of it in a callback
     * is wrapped in runOnMain.
     */
    private var binding: NewMarketFragmentBinding by viewBinding()
    /**
     * Tied to this fragment's lifecycle; runOnBackground and runOnMain on it carry every hop
     * between threads in this class.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.forFragment(this)

    @Inject
    lateinit var errorProvider: ErrorProvider

    @Inject
    lateinit var controller: NewMarketController

    @Inject
    lateinit var mapper: NewMarketMenuPresenter

    @Inject
    lateinit var loginFactory: LoginNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit fields are already set when later
        // lifecycle methods and callbacks read them.
        DaggerNewMarketComponent.builder()
            .setMainComponent(AppComponentHolder.getComponent())
            .setNewMarketModule(MarketViewHolder(this, this))
            .build()
            .onResult(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = NewMarketFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreen("Marches", "Marches/menu")
        // Order among the three bind calls does not matter, since each one only sets click
        // listeners on its own distinct views.
        bindIndicesMenu()
        bindMarketMenu()
        bindMainMenu()
        // News block stays in its loading state until the controller answers
        binding.newsLayout.newsViewFlipper.displayedChild = 2
        // The four loads run one after another inside a single background task, so loadNews starts
        // only after the synthesis and rates calls have returned.
        coroutineSwitcher.runOnBackground {
            controller.loadAccountSynthesis()
            controller.loadMarketRates()
            controller.loadNews()
            controller.loadIndices()
        }
    }

    /**
     * Shows news child 1; its retry button puts back child 2, the loading state, and reruns
     * loadNews alone, leaving the other three loads untouched.
     */
    override fun showLoading() {
        coroutineSwitcher.runOnMain {
            binding.newsLayout.apply {
                newsViewFlipper.displayedChild = 1
                newsErrorTryAgainButton.setOnClickListener {
                    newsViewFlipper.displayedChild = 2
                    coroutineSwitcher.runOnBackground { controller.loadNews() }
                }
            }
        }
    }

    /**
     * Account card child 3 carries a retry button that returns to child 0 and reloads only the
     * synthesis. A trace is 0 then 3, then 0 after a tap, then 2 if showPosition follows.
     */
    override fun showEmpty() {
        coroutineSwitcher.runOnMain {
            binding.accountSynthesisMenu.flipper.displayedChild = 3
            binding.accountSynthesisMenu.errorTryAgainButton.setOnClickListener {
                binding.accountSynthesisMenu.flipper.displayedChild = 0
                coroutineSwitcher.runOnBackground { controller.loadAccountSynthesis() }
            }
        }
    }

    override fun openSearch() {
        coroutineSwitcher.runOnMain {
            requireActivity().startActivity(NewMarketSearchActivity.createIntent(requireContext()))
        }
    }

    /**
     * Switches the news flipper to child 0 and fills the video title, time and image from the
     * display model.
     */
    override fun showVideo(newVideoNewsDisplayModel: NewMarketVideoNewsDisplayModel) {
        coroutineSwitcher.runOnMain {
            binding.newsLayout.apply {
                newsViewFlipper.displayedChild = 0
                videoNewsContentTextView.text = newVideoNewsDisplayModel.title
                videoNewsDateTextView.text = newVideoNewsDisplayModel.time
                videoNewsImageView.loadImage(newVideoNewsDisplayModel.url)
            }
        }
    }

    /**
     * Only the two text views change here; the flipper keeps whichever child is currently
     * displayed.
     */
    override fun showNewsItem(newsDisplayModel: NewMarketNewsDisplayModel) {
        coroutineSwitcher.runOnMain {
            binding.newsLayout.apply {
                textNewsContentTextView.text = newsDisplayModel.title
                textNewsDateTextView.text = newsDisplayModel.time
            }
        }
    }

    /**
     * Hops to main because the base dialog must be shown from the UI thread, while this callback
     * can arrive from background work.
     */
    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            super.showErrorDialog(errorDisplayModel)
        }
    }

    /**
     * Each map entry gets its own listener, so two views mapped to the same item, as with the news
     * entries, trigger the same presenter call. Calling this again for a view replaces its earlier
     * listener.
     */
    private fun handleMapClickListener(menu: Map<View, MarketMenuItem>) {
        menu.forEach { entry ->
            entry.key.setOnClickListener {
                // The selection is handled off the main thread, and the presenter answers through
                // openMenuItem, openSearch or openNewsletter, which switch back to main
                // before starting an activity.
                coroutineSwitcher.runOnBackground {
                    mapper.onMenuItemSelected(entry.value)
                }
                // Tracked on the click thread as soon as the background task is launched, whatever
                // the presenter later does with the selection.
                trackEvent(entry.value.analyticConstant)
            }
        }
    }

    private fun bindMarketMenu() {
        handleMapClickListener(
            with(binding.indicatorsLayout) {
                // Three indicator rows map to the interest rate, currency and commodity items.
                mapOf(
                    interestRatesTextView to MarketMenuItem.MENU_ITEM_INTEREST_RATES,
                    currenciesTextView to MarketMenuItem.MENU_ITEM_CURRENCIES,
                    commoditiesTextView to MarketMenuItem.MENU_ITEM_COMMODITIES
                )
            }
        )
    }

    private fun bindMainMenu() {
        // Map keys are the views, so seeNewsTextView and newsContainerLayout both stay in the map
        // even though they share MENU_ITEM_NEWS.
        handleMapClickListener(
            mapOf(
                binding.searchTextView to MarketMenuItem.MENU_ITEM_SEARCH,
                binding.watchListTextView to MarketMenuItem.MENU_ITEM_WATCHLIST,
                binding.personalListTextView to MarketMenuItem.MENU_ITEM_PERSONAL_LISTS,
                binding.marketSynthesisTextView to MarketMenuItem.MENU_ITEM_GLOBAL_MARKET_OVERVIEW,
                binding.newsletterLayout.newsletterText to MarketMenuItem.MENU_ITEM_NEWSLETTER,
                binding.newsLayout.seeNewsTextView to MarketMenuItem.MENU_ITEM_NEWS,
                binding.newsLayout.newsContainerLayout to MarketMenuItem.MENU_ITEM_NEWS
            )
        )
    }

    private fun bindIndicesMenu() {
        handleMapClickListener(
            with(binding.palmaresLayout) {
                // Nine rows of the palmares layout, each bound to its own market item.
                mapOf(
                    indicesTextView to MarketMenuItem.MENU_ITEM_INDICES,
                    indicesAnalysisTextView to MarketMenuItem.MENU_ITEM_INDICES_ANALYSIS,
                    stocksAnalysisTextView to MarketMenuItem.MENU_ITEM_STOCKS_ANALYSIS,
                    stockTextView to MarketMenuItem.MENU_ITEM_STOCKS,
                    fundsTextView to MarketMenuItem.MENU_ITEM_FUNDS,
                    trackersTextView to MarketMenuItem.MENU_ITEM_TRACKERS,
                    certificatesTextView to MarketMenuItem.MENU_ITEM_CERTIFICATES,
                    leverageTextView to MarketMenuItem.MENU_ITEM_LEVERAGE,
                    bondsTextView to MarketMenuItem.MENU_ITEM_BONDS
                )
            }
        )
    }

    /**
     * Opens the in-app market web view with the endpoint and the item chosen by the presenter.
     */
    override fun openMenuItem(url: ServiceEndpoint, item: MarketMenuItem) {
        coroutineSwitcher.runOnMain {
            requireActivity().startActivity(
                WebViewNewMarketActivity.createIntent(requireContext(), url, item)
            )
        }
    }

    /**
     * The full card shows the description, icon and phone button that the small card (showVideoError)
     * hides; both cards keep the advisor button.
     */
    override fun showNewsError() {
        coroutineSwitcher.runOnMain {
            binding.contactMenu.apply {
                descTextView.visibility = View.VISIBLE
                phoneImageView.visibility = View.VISIBLE
                netButton.visibility = View.VISIBLE
                netButton.setOnClickListener {
                    // ACTION_DIAL only opens a dialer with the number filled in, so no call
                    // permission is involved.
                    val intent = Intent(Intent.ACTION_DIAL).apply {
                        data = Uri.parse("tel:${getString(R.string.new_market_menu_contact_net_number)}")
                    }
                    // startActivity would throw ActivityNotFoundException when no app handles the
                    // intent, so a toast is shown in that case instead.
                    if (intent.canResolveActivity(requireContext().packageManager)) {
                        startActivity(intent)
                    } else {
                        Toast.makeText(
                            requireContext(),
                            R.string.error_no_phone_app,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    trackEvent("Contacter net bourse - accueil bourse")
                }
                // Opens the home screen on the CONTACT drawer item with no extra bundle.
                advisorButton.setOnClickListener {
                    requireActivity().startActivity(
                        loginFactory.getHomeIntentForItem(requireContext(), DrawerMenuItem.CONTACT, null)
                    )
                    trackEvent("Contacter mon conseiller - accueil bourse")
                }
            }
        }
    }

    override fun openNewsletter() {
        coroutineSwitcher.runOnMain {
            // Newsletter opens in the generic WebViewActivity rather than the market web view used
            // for the other items.
            requireActivity().startActivity(
                WebViewActivity.createIntent(requireContext(), ServiceEndpoint.URL_WEBVIEW_BOURSE_NEWSLETTER_MC)
            )
        }
    }

    /**
     * Account card child 2 shows the date and global amount. Tapping it opens accounts and cards
     * with SCROLL_TO_SECURITY_FAMILY_EXTRA set to true.
     */
    override fun showPosition(accountSynthesisDisplayModel: AccountSynthesisDisplayModel) {
        coroutineSwitcher.runOnMain {
            binding.accountSynthesisMenu.apply {
                dateTextView.text = accountSynthesisDisplayModel.date
                totalAmountTextView.text = accountSynthesisDisplayModel.globalAmount
                flipper.displayedChild = 2
                accountSynthesisLayout.setOnClickListener {
                    val extra = Bundle().apply {
                        putBoolean(AccountsAndCardsFragment.SCROLL_TO_SECURITY_FAMILY_EXTRA, true)
                    }
                    requireActivity().startActivity(
                        loginFactory.getHomeIntentForItem(requireContext(), DrawerMenuItem.ACCOUNTS_AND_CARDS, extra)
                    )
                }
            }
        }
    }

    /**
     * Account card child 1 offers a contact link leading to the CONTACT home item.
     */
    override fun showUnavailable() {
        coroutineSwitcher.runOnMain {
            binding.accountSynthesisMenu.apply {
                flipper.displayedChild = 1
                contactTextView.setOnClickListener {
                    requireActivity().startActivity(
                        loginFactory.getHomeIntentForItem(requireContext(), DrawerMenuItem.CONTACT, null)
                    )
                }
            }
        }
    }

    /**
     * Hides the description, icon and phone button. Any dial listener set earlier by showNewsError
     * stays attached to the hidden button, and only the advisor listener is set again.
     */
    override fun showVideoError() {
        coroutineSwitcher.runOnMain {
            binding.contactMenu.apply {
                descTextView.visibility = View.GONE
                phoneImageView.visibility = View.GONE
                netButton.visibility = View.GONE
                advisorButton.setOnClickListener {
                    requireActivity().startActivity(
                        loginFactory.getHomeIntentForItem(requireContext(), DrawerMenuItem.CONTACT, null)
                    )
                    trackEvent("Contacter mon conseiller - accueil bourse")
                }
            }
        }
    }

    /**
     * newInstance builds the fragment with no arguments bundle, since every piece of data is
     * loaded after the view exists.
     */
    companion object Factory {
        @JvmStatic
        fun newInstance(): NewMarketFragment {
            return NewMarketFragment()
        }
    }
}
