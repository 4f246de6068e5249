/*
 * Shows the specification screen of one savings account, identified by the id passed in the
 * launching Intent. onCreate injects the presenter and a view holder, and onStart loads the data
 * only until the first load has succeeded. showHubSavings then fills the header through
 * HubSavingAccountSpecificationHeaderViewController and appends cells for flat and grouped
 * specifications, and animateRowsIn fades them in. A ViewFlipper switches between the loading,
 * content and error children. The holder refers to this activity from onStart until onStop.
 */
package net.norvemex.mescomptes.hubsavings

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import butterknife.ButterKnife
import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.android.common.DrawableTints
import fr.lorveto.android.common.hubsavings.HubSavingsView
import fr.lorveto.android.common.hubsavings.accountspecifications.AccountSpecificationsPresenter
import fr.lorveto.android.common.specification.displaymodel.AccountInfoDisplayModel
import fr.lorveto.android.common.specification.displaymodel.AccountSpecificationDisplayModel
import fr.lorveto.android.common.specification.displaymodel.AccountSpecificationGroupDisplayModel
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.account.AccountActivity
import net.norvemex.mescomptes.account.AccountModule
import net.norvemex.mescomptes.databinding.ActivityHubSavingAccountSpecificationBinding
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder

class HubSavingAccountSpecificationActivity : GreenActivity(), HubSavingsView {

    companion object {
        /**
         * Child indices in rootViewFlipper, passed to displayedChild.
         */
        private const val STATE_LOADING = 0
        private const val STATE_CONTENT = 1
        private const val STATE_ERROR = 3

        private const val ACCOUNT_ID_EXTRA = "accountId"

        /**
         * Builds the Intent that launches this screen. The accountId stored here is read back in
         * onCreate under the same key.
         */
        fun create(context: Context, accountId: String): Intent {
            val intent = Intent(context, HubSavingAccountSpecificationActivity::class.java)
            intent.putExtra(ACCOUNT_ID_EXTRA, accountId)
            return intent
        }
    }

    @Inject
    lateinit var controller: AccountSpecificationsPresenter
    @Inject
    lateinit var decorator: ValueHolder<HubSavingsView>

    private lateinit var accountId: String
    private var dataLoaded: Boolean = false
    private lateinit var headerViewController: HubSavingAccountSpecificationHeaderViewController
    private lateinit var binding: ActivityHubSavingAccountSpecificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are set before any
        // base-class code runs.
        HubSavingAccountSpecificationComponent.builder()
                .setMainComponent(AppComponentHolder.getComponent())
                .setAccountComponent(AccountModule(this))
                .build()
                .onSpecificationSaved(this)

        super.onCreate(savedInstanceState)
        binding = ActivityHubSavingAccountSpecificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ButterKnife.bind(this)
        val intent = intent
        accountId = intent.requireStringExtra(ACCOUNT_ID_EXTRA)
        setSupportActionBar(binding.includeToolbar.toolbar)
        val supportActionBar = supportActionBar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The header controller binds its views inside the included header layout, so it needs the
        // inflated binding created above.
        headerViewController = HubSavingAccountSpecificationHeaderViewController.create(this, binding.layoutHubSavingAccountSpecification.header.root)
    }

    /**
     * Puts every item from the menu resource inside one overflow submenu that is always shown as
     * an icon. It then tints each item's icon with the accent color.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.clear()
        val overflowDrawable = menu.addSubMenu(null)
        overflowDrawable.setIcon(R.drawable.ic_more_vertical_24px)
        overflowDrawable.item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        overflowDrawable.item.setTitle(R.string.accessibility_more_options_menu)
        menuInflater.inflate(R.menu.menu_hub_saving_account_specification, overflowDrawable)
        val menuItems = overflowDrawable.size()
        (0 until menuItems).map(overflowDrawable::getItem).forEach { menuItem ->
            val drawable = DrawableTints.tintWithColorAccent(this, menuItem.icon)
            menuItem.icon = drawable
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Runs for every item, including the home arrow, before the item id is matched.
        trackQuickAccess("Epargne/compte titre/quick access")
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.action_see_contract -> {
                openAccount()
            }
            R.id.action_account_transfer -> {
                openTransfer()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Set to true only in showHubSavings, so returning to a screen that has already loaded
        // does not request the account again. An error leaves it false, so the next onStart
        // retries.
        if (!dataLoaded) {
            // Set before selectAccount is called, so the holder refers to this activity while the
            // request runs. onStop clears it.
            decorator.setValue(this)
            binding.rootViewFlipper.displayedChild = STATE_LOADING
            controller.selectAccount(accountId)
        }
    }

    override fun onStop() {
        decorator.setValue(null)
        super.onStop()
    }

    /**
     * Switches to the content child and fills the header. Flat specs are appended before grouped
     * specs into the same container, and the rows are then animated.
     */
    override fun showHubSavings(infoDisplayModel: AccountInfoDisplayModel,
                               specs: List<AccountSpecificationDisplayModel>,
                               groupedSpecsList: List<AccountSpecificationGroupDisplayModel>) {
        title = infoDisplayModel.accountName
        trackPage("Epargne", "Epargne/famille epargne/${infoDisplayModel.accountName}")

        binding.rootViewFlipper.displayedChild = STATE_CONTENT
        headerViewController.bindInfo(infoDisplayModel)
        addSpecs(specs)
        addGroupedSpecs(groupedSpecsList)
        animateRowsIn()

        dataLoaded = true
    }

    override fun showSavingsHeader(balance: String, percentageBalance: String, ceil: String) {
        headerViewController.showExceedingAmount(balance, percentageBalance, ceil)
    }

    /**
     * Inflates one label/value cell into container. The info icon is shown only when infoText is
     * non-null. Tapping it sends a tooltip analytics event and opens a dialog with that text.
     */
    fun addSpecCell(container: ViewGroup, spec: AccountSpecificationDisplayModel) {
        val cell = layoutInflater.inflate(R.layout.cell_account_specification, container, false)
        cell.findViewById<TextView>(R.id.labelTextView).text = spec.label
        cell.findViewById<TextView>(R.id.valueTextView).text = spec.value
        cell.findViewById<ImageView>(R.id.infoImageView).apply {
            if (spec.infoText == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                setOnClickListener { view ->
                    analyticsWrapper.newContent("Tooltip")
                        .withEvent("Comptes et cartes/actions/comptes/caracteristiques du compte/tooltip taux interets")
                        .send()
                    AlertDialog.Builder(view.context)
                            .setMessage(spec.infoText)
                            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                            .show()
                }
            }
        }
        container.addView(cell)
    }

    /**
     * Defers the animation until the next pre-draw, so it covers the cells just added.
     */
    fun animateRowsIn() {
        binding.layoutHubSavingAccountSpecification.includeValues.specificationsContainerLayout.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removed on the first call, so the animation runs once for each animateRowsIn
                // call.
                binding.layoutHubSavingAccountSpecification.includeValues.specificationsContainerLayout.viewTreeObserver.removeOnPreDrawListener(this)

                val childCount = binding.layoutHubSavingAccountSpecification.includeValues.specificationsContainerLayout.childCount
                val set = AnimatorSet()
                val animatorList = ArrayList<Animator>()

                // Only direct children are animated, so a group cell fades in as one unit. Each
                // fade lasts 300 ms and starts i*150 ms late. With four children the delays are 0,
                // 150, 300 and 450 ms, so the last fade ends at 750 ms.
                for (i in 0 until childCount) {
                    val childAt = binding.layoutHubSavingAccountSpecification.includeValues.specificationsContainerLayout.getChildAt(i)
                    childAt.alpha = 0f
                    val animator = ObjectAnimator.ofFloat(childAt, View.ALPHA, 1f)
                    animator.setDuration(300).startDelay = (i * 150).toLong()
                    animatorList.add(animator)
                }

                set.playTogether(animatorList)
                set.start()

                // Returning true lets this frame draw, with every child starting at alpha 0.
                return true
            }
        })
    }

    /**
     * Each group gets one cell with its title, and every spec of the group goes inside that cell.
     */
    fun addGroupedSpecs(groupedSpecs: List<AccountSpecificationGroupDisplayModel>) {
        for (groupSpec in groupedSpecs) {
            val specsCell = layoutInflater.inflate(R.layout.cell_account_specification_group, binding.layoutHubSavingAccountSpecification.includeValues.specificationsContainerLayout, false) as ViewGroup
            specsCell.setBackgroundColor(Color.WHITE)
            specsCell.findViewById<TextView>(R.id.groupTitleTextView).text = groupSpec.label
            for (spec in groupSpec.specsList) {
                addSpecCell(specsCell, spec)
            }
            binding.layoutHubSavingAccountSpecification.includeValues.specificationsContainerLayout.addView(specsCell)
        }
    }

    /**
     * Each ungrouped spec is wrapped in its own cell_specification_by_2 container before being
     * added.
     */
    fun addSpecs(specs: List<AccountSpecificationDisplayModel>) {
        for (spec in specs) {
            val specsCell = layoutInflater.inflate(R.layout.cell_specification_by_2, binding.layoutHubSavingAccountSpecification.includeValues.specificationsContainerLayout, false) as ViewGroup
            specsCell.setBackgroundColor(Color.WHITE)
            addSpecCell(specsCell, spec)
            binding.layoutHubSavingAccountSpecification.includeValues.specificationsContainerLayout.addView(specsCell)
        }
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        super.trackError(errorDisplayModel)
        // The error child shows the message, and dataLoaded stays false.
        binding.rootViewFlipper.displayedChild = STATE_ERROR
        binding.accountSpecificationErrorTextView.text = errorDisplayModel.message
    }

    /**
     * Closes the screen once the dialog has been dismissed.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        finish()
    }

    fun openAccount() {
        val accountActivityIntent = AccountActivity.intentForAccount(this, accountId)
        startActivity(accountActivityIntent)
    }

    /**
     * Opens the home screen on the transfer item and passes this account as the credit account
     * extra.
     */
    fun openTransfer() {
        loginFactory.getHomeIntentForItem(this, DrawerMenuItem.TRANSFER, Bundle().apply {
            putString("extra_credit_account_id", accountId)
        }).also { intent ->
            startActivity(intent)
        }
    }
}
