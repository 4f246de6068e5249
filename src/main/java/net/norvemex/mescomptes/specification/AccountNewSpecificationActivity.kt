/*
 * Shows an account's characteristics screen. On start it registers itself with viewDecorator, then
 * asks the presenter, on a background context, to load the specifications for the account id from
 * the intent. The presenter answers through the SpecificationView callbacks, and each callback
 * moves to the main context before touching views. A successful load switches the flipper to the
 * content page, binds the header, builds paired and grouped rows with alternating backgrounds, and
 * fades them in one after another. The view is unregistered in onStop, and dataLoaded prevents a
 * second load once content has been shown.
 */
package net.norvemex.mescomptes.specification

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AlertDialog
import fr.lorveto.android.common.specification.SpecificationView
import fr.lorveto.android.common.specification.displaymodel.AccountInfoDisplayModel
import fr.lorveto.android.common.specification.displaymodel.AccountSpecificationDisplayModel
import fr.lorveto.android.common.specification.displaymodel.AccountSpecificationGroupDisplayModel
import fr.lorveto.android.common.specification.infrastructure.AccountSpecificationPresenter
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.account.AccountModule
import net.norvemex.mescomptes.databinding.AccountSpecificationBinding
import net.norvemex.mescomptes.databinding.CellAccountSpecificationBinding
import net.norvemex.mescomptes.databinding.CellAccountSpecificationGroupBinding
import net.norvemex.mescomptes.databinding.CellSpecificationBy2Binding
import net.norvemex.mescomptes.main.AppComponentHolder

class AccountNewSpecificationActivity : GreenActivity(), SpecificationView {

    @Inject
    lateinit var presenter: AccountSpecificationPresenter

    @Inject
    lateinit var viewDecorator: com.elnovex.executordecorator.ValueHolder<SpecificationView>

    private var accountId: String? = null
    /**
     * Becomes true only in showSpecifications. After a load error it stays false, so the next
     * onStart tries the load again.
     */
    private var dataLoaded: Boolean = false
    private val coroutineContextSwitcher: LifecycleCoroutineContextSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)


    lateinit var binding: AccountSpecificationBinding
    lateinit var headerViewController: AccountSpecificationHeaderViewController

    lateinit var bindingCellAccountGroup: CellAccountSpecificationGroupBinding
    lateinit var bindingCellAccountBy2: CellSpecificationBy2Binding
    lateinit var bindingCellAccount: CellAccountSpecificationBinding
    /**
     * Pending background for the next row. Null means the next row keeps its layout background and
     * white is queued for the row after it.
     */
    private var backgroundColor: Int? = null

    companion object IntentLauncher {

        /**
         * The extra key must match the one read in onCreate. A null id is stored as it is and
         * later handed to the presenter unchanged.
         */
        fun createIntent(context: Context?, accountId: String?): Intent {
            val intent = Intent(context, AccountNewSpecificationActivity::class.java)
            intent.putExtra("accountId", accountId)
            return intent
        }
    }

    private fun addSpecificationCell(parent: ViewGroup, spec: AccountSpecificationDisplayModel) {
        // Inflated with attachToRoot false and added to the parent only at the end, after the
        // label, value and tooltip are set. The field is overwritten by each call.
        bindingCellAccount = CellAccountSpecificationBinding.inflate(LayoutInflater.from(this), parent, false)
        bindingCellAccount.labelText.setText(spec.label)
        bindingCellAccount.valueText.setText(spec.value)

        // The info icon is shown only when there is text for it. Tapping it logs a tooltip screen
        // and shows the text in a dialog whose OK button dismisses it.
        if (spec.infoText.isNullOrEmpty()) {
            bindingCellAccount.infoImage.setVisibility(View.GONE)
        } else {
            bindingCellAccount.infoImage.setVisibility(View.VISIBLE)
            bindingCellAccount.infoImage.setOnClickListener { v ->
                analyticsWrapper.trackScreen("Comptes et cartes/actions/comptes/caracteristiques du compte/tooltip taux interets", "Tooltip")
                val builder = AlertDialog.Builder(v.context)
                builder.setMessage(spec.infoText)
                    .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                    .show()
            }
        }
        parent.addView(bindingCellAccount.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so presenter and viewDecorator are already set
        // when the base-class setup runs.
        AccountNewSpecificationComponent.builder()
            .mainComponent(AppComponentHolder.getComponent())
            .accountComponentModule(AccountModule(this))
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)

        binding = AccountSpecificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        accountId = intent.extras?.getString("accountId")

        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        headerViewController = AccountSpecificationHeaderViewController.create(this, binding.accountSpecification.headerContainer)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The Up arrow acts like Back, and the item is still passed on to super.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Rows are appended without clearing the container, so loading again after a success would
        // duplicate them.
        if (!dataLoaded) {
            // The view is registered before the background load starts, so the presenter has a
            // view to answer to.
            viewDecorator.setValue(this)
            // Flipper child 0 is shown while loading. showSpecifications switches to child 1 and
            // showLoadError to child 2.
            binding.viewFlipper.displayedChild = 0
            coroutineContextSwitcher.runOnBackground { presenter.loadAccountSpecification(accountId) }
        }
        analyticsWrapper.trackScreen("Comptes et cartes/actions/comptes/caracteristiques du compte", "Comptes et cartes")
    }

    override fun onStop() {
        viewDecorator.setValue(null)
        super.onStop()
    }

    override fun dismissDialog(dialog: DialogInterface) {
        // Dismissing the dialog also closes this screen. This runs on the main context because
        // presenter callbacks can arrive from the background load.
        coroutineContextSwitcher.runOnMain {
            super.dismissDialog(dialog)
            finish()
        }
    }

    override fun showSpecifications(infoDisplayModel: AccountInfoDisplayModel, specs: List<AccountSpecificationDisplayModel>, groupedSpecsList: List<AccountSpecificationGroupDisplayModel>) {
        coroutineContextSwitcher.runOnMain {
            binding.viewFlipper.displayedChild = 1
            headerViewController.bind(infoDisplayModel)
            addSpecificationsBy2(specs)
            addGroupedSpecifications(groupedSpecsList)
            animateCellsIn()
            // Set last, after the rows are built, so a later onStart skips the load instead of
            // appending a second set of rows.
            dataLoaded = true
        }
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        coroutineContextSwitcher.runOnMain {
            // Shows a dialog but leaves the current flipper page unchanged.
            super.showErrorDialog(errorDisplayModel)
        }
    }

    override fun showLoadError(errorDisplayModel: ErrorDisplayModel) {
        coroutineContextSwitcher.runOnMain {
            // The error is tracked, then the message is shown on the error page.
            super.trackError(errorDisplayModel)
            binding.viewFlipper.displayedChild = 2
            binding.errorTextView.text = errorDisplayModel.message
        }
    }

    private fun addGroupedSpecifications(specsList: List<AccountSpecificationGroupDisplayModel?>) {
        // A null group still gets a cell, with a null title and no rows. backgroundColor is not
        // reset here, so the alternation continues from the last paired row.
        for (spec in specsList) {
            bindingCellAccountGroup = CellAccountSpecificationGroupBinding.inflate(LayoutInflater.from(this), binding.accountSpecification.specificationsValues.specificationsContainerLayout, false)
            applyGroupBackground(bindingCellAccountGroup.root)
            bindingCellAccountGroup.groupTitleTextView.setText(spec?.label)
            spec?.specsList?.forEach { addSpecificationCell(bindingCellAccountGroup.root, it) }
            binding.accountSpecification.specificationsValues.specificationsContainerLayout.addView(bindingCellAccountGroup.root)
        }
    }

    // Alternates backgrounds: a pending colour is applied once, otherwise white is queued for the next cell
    private fun applyGroupBackground(viewGroup: ViewGroup?) {
        // Traced from null: row 1 keeps its default and queues white, row 2 is painted white and
        // clears it, row 3 keeps its default again, and so on.
        backgroundColor?.let {
            viewGroup?.setBackgroundColor(it)
            backgroundColor = null
        } ?: run {
            backgroundColor = Color.WHITE
        }
    }

    private fun addSpecificationsBy2(specsList: List<AccountSpecificationDisplayModel>) {
        // This reset makes the first paired row always keep its default background.
        backgroundColor = null
        for (spec in specsList) {
            bindingCellAccountBy2 = CellSpecificationBy2Binding.inflate(LayoutInflater.from(this), binding.accountSpecification.specificationsValues.specificationsContainerLayout, false)
            applyGroupBackground(bindingCellAccountBy2.root)
            addSpecificationCell(bindingCellAccountBy2.root, spec)
            if (bindingCellAccountBy2.root.childCount == 2) {
                binding.accountSpecification.specificationsValues.specificationsContainerLayout.addView(bindingCellAccountBy2.root)
            }
            binding.accountSpecification.specificationsValues.specificationsContainerLayout.addView(bindingCellAccountBy2.root)
        }
    }

    private fun animateCellsIn() {
        val observer = binding.accountSpecification.specificationsValues.specificationsContainerLayout.viewTreeObserver
        // Runs before the next draw after the rows were added, so children can be hidden before
        // they are first seen.
        observer.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removing the listener first stops the fade from restarting on every later frame.
                binding.accountSpecification.specificationsValues.specificationsContainerLayout.viewTreeObserver.removeOnPreDrawListener(this)
                val childCount = binding.accountSpecification.specificationsValues.specificationsContainerLayout.childCount
                val animatorSet = AnimatorSet()
                val animatorList = ArrayList<Animator>()
                for (j in 0 until childCount) {
                    val childAt = binding.accountSpecification.specificationsValues.specificationsContainerLayout.getChildAt(j)
                    // Each child starts transparent and fades to opaque over 300 ms, starting 150
                    // ms after the previous one. With 4 children, the last begins at 450 ms and
                    // finishes at 750 ms.
                    childAt.alpha = 0f
                    val animator = ObjectAnimator.ofFloat(childAt, View.ALPHA, 1f)
                    animator.duration = 300.toLong()
                    animator.setStartDelay((150 * j).toLong())
                    animatorList.add(animator)
                }
                animatorSet.playTogether(animatorList)
                animatorSet.start()
                // Returning true lets this frame draw, now with every child at zero alpha.
                return true
            }
        })
    }
}
