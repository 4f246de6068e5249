/*
 * Screen where the user completes the beneficiary's address, city, country and bank code before
 * going on to the second transfer step. onCreate injects dependencies from the transfer component,
 * inflates the layout and wires a shared text watcher and a validate click listener. onStart
 * attaches this activity to the decorator and then starts the controller, and onStop detaches it
 * again. The ComplementaryInfoView overrides fill in the fields, show or hide the bank info block,
 * navigate, close the screen and report errors.
 */
package net.norvemex.mescomptes.transfer.complementaryinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import core.shared.presentation.feature.transfer.complementaryinfo.ComplementaryInfoController
import core.shared.presentation.feature.transfer.complementaryinfo.ComplementaryInfoView
import core.shared.presentation.feature.transfer.complementaryinfo.model.BankInfoViewModel
import core.shared.presentation.feature.transfer.complementaryinfo.model.ComplementaryInfoViewModel
import core.shared.ui.error.ErrorViewModel
import javax.inject.Inject
import net.norvemex.mescomptes.BaseActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.di.MainDependencies
import net.norvemex.mescomptes.transfer.TransferComponent
import net.norvemex.mescomptes.transfer.step2.TransferStep2Activity
import net.norvemex.mescomptes.ui.view.LoadingButton
import support.view.decorator.ViewDecorator

class TransferComplementaryInfoActivity : BaseActivity(), ComplementaryInfoView {

    companion object {
        @JvmStatic
        fun createIntent(context: Context) = Intent(context, TransferComplementaryInfoActivity::class.java)
    }

    @Inject
    lateinit var controller: ComplementaryInfoController

    @Inject
    lateinit var decorator: ViewDecorator<ComplementaryInfoView>

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injects the controller, the decorator and the base activity dependencies
        MainDependencies.instance.component.componentRegistry()
            .get(TransferComponent::class.java)
            .complementaryInfoComponent()
            .inject(this)

        // Injection above must run first, because themePicker is one of the injected base activity
        // dependencies, and the theme must be set before super.onCreate and before the layout is
        // inflated for it to take effect.
        setTheme(themePicker.theme())
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_complementary_info)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // A single watcher instance, built with this activity, listens to all four editable
        // fields.
        ComplementaryTextWatcher(this).apply {
            findViewById<EditText>(R.id.beneficiaryAddressEditText).addTextChangedListener(this)
            findViewById<EditText>(R.id.beneficiaryCityEditText).addTextChangedListener(this)
            findViewById<EditText>(R.id.beneficiaryCountryEditText).addTextChangedListener(this)
            findViewById<EditText>(R.id.beneficiaryBankCodeEditText).addTextChangedListener(this)

        }

        findViewById<LoadingButton>(R.id.validateTransferComplementaryInfoButton).setOnClickListener(
            ValidateClickListener(
                this
            )
        )
    }

    override fun onStart() {
        super.onStart()
        // Attaching before controller.start means any view calls made while starting already reach
        // this activity, and passing null in onStop keeps the decorator from holding a stopped
        // activity.
        decorator.attach(this)
        controller.start()
    }

    override fun onStop() {
        decorator.attach(null)
        super.onStop()
    }

    /**
     * Only non-empty text counts as filled, so "" gives false while a single space gives true.
     */
    fun EditText.isFilled(): Boolean {
        return this.text != null && this.text.isNotEmpty()
    }

    override fun showComplementaryInfo(viewModel: ComplementaryInfoViewModel) {
        findViewById<TextView>(R.id.beneficiaryNameTextview).text = viewModel.name
        findViewById<EditText>(R.id.beneficiaryAddressEditText).setText(viewModel.address)
        findViewById<EditText>(R.id.beneficiaryCountryEditText).setText(viewModel.country)

        // Each call replaces the previous click listener, so the popup lists the countries from
        // the latest view model and is rebuilt on every tap.
        findViewById<EditText>(R.id.beneficiaryCountryEditText).setOnClickListener {
            val context: Context = it.context

            PopupMenu(context, it).apply {
                // Menu item ids are list indices, for example the third country gets id 2, and a
                // selected item's title, the country label, is written into the field.
                viewModel.countries.forEachIndexed { index, country ->
                    this.menu.add(Menu.NONE, index, Menu.NONE, country.label)
                }
                setOnMenuItemClickListener { item ->
                    findViewById<EditText>(R.id.beneficiaryCountryEditText).setText(item.title)
                    true
                }
                show()
            }
        }
    }

    override fun hideBankInfo() {
        findViewById<View>(R.id.bankInfoContainer).visibility = View.GONE
    }

    /**
     * The BIC and label are filled in before the container is made visible.
     */
    override fun showBankInfo(bankInfoViewModel: BankInfoViewModel) {
        findViewById<TextView>(R.id.beneficiaryBankBicTextview).text = bankInfoViewModel.bic

        findViewById<TextView>(R.id.beneficiaryBankCodeLabelTextview).text = bankInfoViewModel.label

        findViewById<View>(R.id.bankInfoContainer).visibility = View.VISIBLE
    }

    override fun closeScreen() {
        finish()
    }

    override fun openTransferStep2() {

        // This activity is not finished here, so going back from step 2 returns to this screen.
        startActivity(TransferStep2Activity.createIntent(this))
    }

    override fun showError(errorViewModel: ErrorViewModel) {
        super.showError(errorViewModel)
        // After the base class displays the error, the validate button leaves its loading state.
        findViewById<LoadingButton>(R.id.validateTransferComplementaryInfoButton).stopLoading()
    }
}
