/*
 * Shows one savings securities account: the header figures, a category donut with its total, one
 * row per instrument, and an error view. Through SecurityAccountDetailView, the injected
 * SecurityAccountActions controller calls back into the screen to fill it. The screen is also
 * placed in the injected decorator after it has submitted no request yet, and is removed from it
 * in onDestroy. rootViewFlipper switches between child 0, shown again before a retry, child 1 for
 * the instruments and child 2 for errors. An overflow submenu offers market shortcuts, and a
 * feature flag decides which of them stay visible.
 */
package net.norvemex.mescomptes.hubsavings.security

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.SubMenu
import fr.lorveto.android.common.DrawableTints
import fr.lorveto.android.common.ErrorViewController
import fr.lorveto.android.common.hubsavings.securityaccount.SecurityAccountActions
import fr.lorveto.android.common.hubsavings.securityaccount.SecurityAccountDetailHeaderViewModel
import fr.lorveto.android.common.hubsavings.securityaccount.HubSavingsSecurityAccountDetailInstrumentViewModel as SecurityAccountDetailInstrumentViewModel
import fr.lorveto.android.common.hubsavings.securityaccount.SecurityAccountDetailView
import fr.lorveto.android.common.ui.view.CategoryDonut
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlag
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.bourse.newmarket.search.NewMarketSearchActivity
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.PortfolioActivity
import net.norvemex.mescomptes.databinding.HubSavingsSecurityAccountDetailBinding
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder

class HubSavingsSecurityAccountDetailActivity : GreenActivity(), SecurityAccountDetailView {

    companion object {
        @JvmStatic
        fun createIntent(context: Context, anonymousRib: String, label: String): Intent {
            return Intent(context, HubSavingsSecurityAccountDetailActivity::class.java)
                .putExtra("ANONYMOUS_RIB", anonymousRib)
                .putExtra("ACCOUNT_LABEL", label)
        }
    }

    @Inject
    lateinit var controller: SecurityAccountActions
    @Inject
    lateinit var decorator: com.elnovex.executordecorator.ValueHolder<SecurityAccountDetailView>

    private lateinit var errorViewController: ErrorViewController

    private lateinit var anonymousRib: String

    private lateinit var binding: HubSavingsSecurityAccountDetailBinding

    /**
     * Created during construction, bound to this activity, and used only by the two C2 redirect
     * callbacks.
     */
    private val lifecycleSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    override fun showAccount(headerViewModel: SecurityAccountDetailHeaderViewModel) {
        binding.valorisationValueTextView.text = headerViewModel.valorisationValue
        binding.potentialValueTextView.text = headerViewModel.potentialValue
        binding.ownerTextView.text = headerViewModel.ownerName
    }

    /**
     * Records the portfolio button, then opens PortfolioActivity for this account with the current
     * title as its label.
     */
    override fun showLoading() {
        trackButton("Voir le portefeuille - compte titre Epargne")
        startActivity(PortfolioActivity.createIntent(this, anonymousRib, title.toString()))
    }

    /**
     * Both C2 redirects pass their endpoint to checkAppVersion inside lifecycleSwitcher.runOnMain
     * instead of calling it directly.
     */
    override fun displayRedirectToC2() {
        lifecycleSwitcher.runOnMain { checkAppVersion(ServiceEndpoint.C2_APPLINK_REDIRECT) }
    }

    override fun showDistribution(total: String, donutItems: List<CategoryDonut.Slice>) {
        binding.titlesDonut.setSlices(donutItems)
        binding.totalTextView.text = total
    }

    override fun showInstruments(instrumentsViewModel: List<SecurityAccountDetailInstrumentViewModel>) {
        // Switches to the instruments page, then rebuilds all rows, so a repeated call replaces
        // the old rows instead of adding to them.
        binding.rootViewFlipper.displayedChild = 1
        binding.instrumentsContainer.removeAllViews()

        // mapIndexed hands each row its index, and InstrumentRowBinder uses that index for the
        // row's alternating background.
        instrumentsViewModel.asSequence()
            .mapIndexed { i, model ->
                InstrumentRowBinder
                    .create(binding.instrumentsContainer)
                    .bind(model, i)
            }
            .forEach { binding.instrumentsContainer.addView(it.containerBinding.root) }
    }

    override fun displayNavigateToStore() {
        lifecycleSwitcher.runOnMain { checkAppVersion(ServiceEndpoint.C2_STORE_REDIRECTION) }
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        errorViewController.showError(errorDisplayModel)
        // The error page is child 2, and the try-again listener set in onCreate switches back to
        // child 0.
        binding.rootViewFlipper.displayedChild = 2
        trackError(errorDisplayModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val applicationComponent = AppComponentHolder.component
        // Injection runs before super.onCreate, so controller and decorator are already set when
        // the base class's onCreate runs.
        DaggerSecurityAccountComponent
            .builder()
            .setMainComponent(applicationComponent)
            .build()
            .attach(this)

        super.onCreate(savedInstanceState)
        binding = HubSavingsSecurityAccountDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.include.toolbar)

        // Without the ANONYMOUS_RIB extra the screen only calls showDialog. anonymousRib,
        // errorViewController, the retry listener and the decorator registration are all set up
        // only on this path.
        intent.getStringExtra("ANONYMOUS_RIB")
            ?.also {
                anonymousRib = intent.requireStringExtra("ANONYMOUS_RIB")
                // A missing ACCOUNT_LABEL extra sets a null title, and the tracked screen path is
                // built from this title.
                title = intent.getStringExtra("ACCOUNT_LABEL")
                trackScreen("Epargne", "Epargne/famille titres/$title")

                errorViewController = ErrorViewController.create(binding.errorContainerLayout)
                errorViewController.setTryAgainListener {
                    binding.rootViewFlipper.displayedChild = 0
                    controller.submitRib(anonymousRib)
                }
                // The screen is registered with the decorator before the first submitRib, and
                // onDestroy clears it again with null.
                decorator.setValue(this)
                controller.submitRib(anonymousRib)
            } ?: showDialog()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is cleared first because the whole overflow submenu is rebuilt each time this
        // method runs.
        menu.clear()
        val subMenu = menu.addSubMenu(null)

        subMenu.setIcon(R.drawable.ic_more_vertical_24px)
        subMenu.item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        subMenu.item.setTitle(R.string.accessibility_more_options_menu)
        menuInflater.inflate(R.menu.menu_security_account_hub_detail, subMenu)

        // Every inflated item's icon gets the accent tint before the feature flag hides some
        // items.
        repeat(subMenu.size()) {
            val item = subMenu.getItem(it)
            item.icon = DrawableTints.tintWithColorAccent(this, item.icon)
        }

        configureMenu(subMenu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * With C2_BOURSE on, search, order book and live market are hidden and portfolio keeps its
     * resource visibility. With the flag off, portfolio is forced visible and the other three keep
     * theirs.
     */
    fun configureMenu(subMenu: SubMenu) {
        if (featureFlipper.isEnabled(FeatureFlag.C2_BOURSE)) {
            subMenu.findItem(R.id.action_search).setVisible(false)
            subMenu.findItem(R.id.action_orderbook).setVisible(false)
            subMenu.findItem(R.id.action_live_market).setVisible(false)
        } else {
            subMenu.findItem(R.id.action_portfolio).setVisible(true)
        }
    }

    override fun onDestroy() {
        decorator.setValue(null)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every selection is tracked, including ids the when below does not handle, such as the
        // overflow item itself.
        trackQuickAccess("Epargne/compte titre/quick access")
        when (item.itemId) {
            R.id.action_search -> openSearch()
            R.id.action_orderbook -> openOrderBook()
            R.id.action_live_market -> openLiveMarket()
            R.id.action_portfolio -> checkC2Install()
        }
        return super.onOptionsItemSelected(item)
    }

    fun checkC2Install() {
        controller.checkC2Install()
    }

    fun openLiveMarket() {
        trackButton("Les marches en direct - compte titre Epargne")
        startActivity(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.MARKETS, null))
    }

    fun openSearch() {
        trackButton("Rechercher passer un ordre - compte titre Epargne")
        startActivity(NewMarketSearchActivity.createIntent(this))
    }

    fun openOrderBook() {
        trackButton("Voir le carnet d'ordre - compte titre Epargne")
        // Opens the same PortfolioActivity as showLoading, but on its orders tab.
        startActivity(PortfolioActivity.createOrdersTabIntent(this, anonymousRib, title.toString()))
    }
}
