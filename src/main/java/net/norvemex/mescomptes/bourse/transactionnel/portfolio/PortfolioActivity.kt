/*
 * Screen for one portfolio account, laid out as tabs. onCreate injects fields through the scoped
 * PortfolioComponent2 before anything else, reads the account id and name extras, attaches the
 * rename controller and selects the account on a background coroutine. refresh, the PortfolioView
 * callback, then builds the pager on the main thread and may jump to the orders tab. The overflow
 * menu addresses its items by position, so the activity and menu_bourse_portfolio must keep the
 * same item order. onDestroy disposes the component obtained in onCreate.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.SubMenu
import fr.lorveto.android.common.DrawableTints
import fr.lorveto.android.common.account.name.ModifyAccountNameViewController
import fr.lorveto.bourse.transactionnel.portefeuille.common.PortfolioView
import fr.lorveto.bourse.transactionnel.portefeuille.common.PortfolioViewHolder
import fr.lorveto.bourse.transactionnel.portefeuille.common.infrastructure.PortfolioAccountController
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.helper.ProfileResolver
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.PortfolioBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.webview.WebViewActivity

class PortfolioActivity : GreenActivity(),
                          ModifyAccountNameViewController.Listener,
                          PortfolioView {

    companion object {

        private const val ACCOUNT_ID_EXTRA = "account_id_extra"
        private const val ACCOUNT_NAME_EXTRA = "account_name_extra"
        private const val TAB_EXTRA = "tab_extra"
        /**
         * Matches the orders fragment's position in PortfolioPagerAdapter's tab list, where
         * position 0 is the synthesis tab.
         */
        private const val MY_ORDERS_TAB_INDEX = 1

        @JvmStatic
        fun createIntent(context: Context, accountId: String, accountName: String): Intent =
            Intent(context, PortfolioActivity::class.java)
                .putExtra(ACCOUNT_ID_EXTRA, accountId)
                .putExtra(ACCOUNT_NAME_EXTRA, accountName)

        /**
         * Same extras as createIntent plus TAB_EXTRA. Because refresh reads that extra with
         * default 0, only intents from this factory open on the orders tab.
         */
        @JvmStatic
        fun createOrdersTabIntent(context: Context, accountId: String, accountName: String): Intent =
            Intent(context, PortfolioActivity::class.java)
                .putExtra(ACCOUNT_ID_EXTRA, accountId)
                .putExtra(ACCOUNT_NAME_EXTRA, accountName)
                .putExtra(TAB_EXTRA, MY_ORDERS_TAB_INDEX)
    }

    /**
     * These lateinit fields are filled by inject() in onCreate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var profileClientHelper: ProfileResolver

    lateinit var modifyAccountNameViewController: ModifyAccountNameViewController

    lateinit var portfolioController: PortfolioAccountController

    private lateinit var binding: PortfolioBinding

    /**
     * Created with this activity at construction; it is used both to run selectAccount off the
     * main thread and to bring refresh back onto it.
     */
    private val coroutineContextSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    /**
     * Position 1 of the inflated overflow menu must be the client profile item. Its title comes
     * from the string resource id that ProfileResolver returns.
     */
    fun setupProfileItem(menu: SubMenu) {
        val item = menu.getItem(1)
        item.title = getString(profileClientHelper.getProfileLabelRes())
        item.isVisible = true
        item.icon = DrawableTints.tintWithThemeColor(this, item.icon)
    }

    /**
     * Position 2 must be the risk profile item. Only its visibility and tint are changed, not its
     * title.
     */
    fun showOptionalItem(menu: SubMenu) {
        menu.getItem(2).run {
            isVisible = true
            icon = DrawableTints.tintWithThemeColor(this@PortfolioActivity, this.icon)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the fields are already set if fragments are
        // recreated during that call.
        AppComponentHolder.component.getScopeManager().get(PortfolioComponent2::class.java)
            .createActivityComponent(PortfolioViewHolder(this))
            .inject(this)

        super.onCreate(savedInstanceState)

        binding = PortfolioBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both factory methods in the companion always put these two extras.
        val accountId = intent.requireStringExtra(ACCOUNT_ID_EXTRA)
        val accountName = intent.requireStringExtra(ACCOUNT_NAME_EXTRA)

        setupToolbar(binding.portfolioToolbar.toolbar)

        modifyAccountNameViewController.attach(
            this,
            accountName,
            this
        )
        // The title starts as the given account name; onRenamed replaces it after a successful
        // rename.
        title = accountName

        // selectAccount runs on a background coroutine; the screen's content only appears once
        // refresh is called.
        coroutineContextSwitcher.runOnBackground {
            portfolioController.selectAccount(accountId, accountName)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Menu items are inflated into an untitled submenu whose single toolbar entry is the
        // always-shown "more" icon carrying the accessibility label.
        val toolbarMenu = menu.addSubMenu(null).apply {
            setIcon(R.drawable.ic_more_vertical_24px)
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            item.setTitle(R.string.accessibility_more_options_menu)
        }
        menuInflater.inflate(R.menu.menu_bourse_portfolio, toolbarMenu)

        // Items 0 and 3 are always tinted, while items 1 and 2 are made visible and tinted only
        // when their profile flag is enabled.
        toolbarMenu.getItem(0).apply {
            icon = DrawableTints.tintWithThemeColor(this@PortfolioActivity, icon)
        }
        if (profileClientHelper.isClientProfileEnabled()) {
            setupProfileItem(toolbarMenu)
        }
        if (profileClientHelper.isRiskProfileEnabled()) {
            showOptionalItem(toolbarMenu)
        }
        toolbarMenu.getItem(3).apply {
            icon = DrawableTints.tintWithThemeColor(this@PortfolioActivity, icon)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // Releases the component fetched in onCreate, so the next PortfolioActivity gets its
        // component from the scope manager again.
        AppComponentHolder.component.getScopeManager().disposeComponent(PortfolioComponent2::class.java)

        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_edit_account_name -> {
            modifyAccountNameViewController.refresh()
            true
        }
        R.id.action_client_profile -> {
            // The tracking event is sent only for the BPF endpoint, but the web view opens for
            // whatever profile endpoint is configured.
            if (profileClientHelper.getClientProfile() == ServiceEndpoint.CLIENT_PROFILE_BPF) {
                trackButton("Quick access profil financier ROP")
            }
            startActivity(
                WebViewActivity.createIntent(
                    this, profileClientHelper.getClientProfile()
                )
            )
            true
        }
        // also starts the web view and still yields true, which marks the item as handled.
        R.id.action_risk_profile -> true.also {
            startActivity(
                WebViewActivity.createIntent(this,
                                             ServiceEndpoint.RISK_PROFILE_PART)
            )
        }
        else -> super.onOptionsItemSelected(item)
    }

    // PortfolioView
    override fun refresh() {
        coroutineContextSwitcher.runOnMain {

            // A new adapter is installed on each call, and building it also creates new fragment
            // instances.
            binding.portfolioViewPager.adapter =
                PortfolioPagerAdapter(supportFragmentManager, resources)
            binding.portfolioToolbar.tabs.setupWithViewPager(binding.portfolioViewPager)
            // With the default of 0 the pager stays on its first tab, synthesis; with 1, as in
            // createOrdersTabIntent, it opens the orders tab.
            if (intent.getIntExtra(TAB_EXTRA, 0) == MY_ORDERS_TAB_INDEX)
                binding.portfolioViewPager.currentItem = MY_ORDERS_TAB_INDEX
        }
    }

    // ModifyAccountNameViewController.Listener
    override fun onRenamed(name: String?) {
        // A null name leaves the current title unchanged.
        name?.let { title = it }
    }
}
