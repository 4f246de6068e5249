/*
 * Lets the user choose between an instant and a standard transfer. Dagger injects the presenter
 * and a ViewDecorator first. The decorator is then given this activity and the presenter is
 * started. The presenter answers through the InstantTransferView callbacks below, which decide
 * what the instant button does and which image is shown. Both buttons start the next step with
 * request code 1008, and a RESULT_OK coming back closes this screen. The fee text, the button
 * label and the free flag come only from the extras set in newIntent.
 */
package net.norvemex.mescomptes.transfer.instant

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ScrollView
import app.core.base.BaseActivity
import app.core.base.di.MainDependencies
import bank.core.common.data.model.AccountType
import bank.core.common.error.ErrorInfo
import bank.core.instanttransfer.presentation.contract.InstantTransferPresenter
import bank.core.instanttransfer.presentation.contract.InstantTransferView
import bank.core.presentation.extensions.setStyledText
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_instant_transfer.*
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.transfer.step2.TransferStep2Activity
import org.jetbrains.anko.intentFor
import support.view.decorator.ViewDecorator

class InstantTransferActivity : BaseActivity(), InstantTransferView {

    companion object {
        /**
         * isFree decides which explanation view onCreate shows. transferFee is used only when
         * isFree is false.
         */
        @JvmStatic fun newIntent(context: Context, transferFee: String, feeButton: String, isFree: Boolean) =
            context.intentFor<InstantTransferActivity>(
                EXTRA_TRANSFER_FEE to transferFee,
                EXTRA_TRANSFER_FEE_BUTTON to feeButton,
                EXTRA_TRANSFER_IS_FREE to isFree
            )

        private const val EXTRA_TRANSFER_FEE = "extra_transfer_fee"
        private const val EXTRA_TRANSFER_FEE_BUTTON = "extra_transfer_fee_button"
        private const val EXTRA_TRANSFER_IS_FREE = "extra_transfer_is_free"
    }

    /**
     * Each extra is read lazily on first access, which happens in onCreate, after the intent is
     * available.
     */
    private val transferFee: String? by lazy {
        intent.getStringExtra(EXTRA_TRANSFER_FEE)
    }
    private val feeButtonText: String? by lazy {
        intent.getStringExtra(EXTRA_TRANSFER_FEE_BUTTON)
    }
    /**
     * Defaults to false when the extra is absent, so the paid-price explanation is shown.
     */
    private val isTransferFree: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_TRANSFER_IS_FREE, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because controller and viewDecorator are lateinit and used later
        // in onCreate. Reading either before injection would throw
        // UninitializedPropertyAccessException.
        DaggerInstantTransferComponent.builder()
            .mainComponent(MainDependencies.instance.mainComponent)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_instant_transfer)

        setupToolbar(toolbar)
        // Set before controller.start() and reset to null in onDestroy, so the activity is
        // attached only between those two points.
        viewDecorator.setView(this)

        controller.start()

        instantTransferExplanationTextView.setStyledText(getString(R.string.instant_transfer_explanation))

        trackPage("Virements", "Virements/nouveau virement/choix virement instantane")

        findViewById<Button>(R.id.standardTransferButton).setOnClickListener {
            selectTransferOption("Faire virement standard")
            // Both options use 1008, so onActivityResult cannot tell which flow returned, and a
            // successful result from either one finishes this screen.
            startActivityForResult(TransferStep2Activity.createIntent(this), 1008)
        }

        if (isTransferFree) {
            instantTransferPriceExplanationTextView.visibility = View.GONE
            instantTransferBeforeDescription.visibility = View.VISIBLE
        } else {
            instantTransferBeforeDescription.visibility = View.GONE
            instantTransferPriceExplanationTextView.text =
                String.format(getString(R.string.instant_transfer_price), transferFee)
        }

        instantTransferButton.text = feeButtonText
        // Posted so the scroll runs after layout, when the content height is known. An immediate
        // call would scroll before measuring.
        instantTransferScrollView.post { instantTransferScrollView.fullScroll(ScrollView.FOCUS_DOWN) }
    }

    override fun onDestroy() {
        viewDecorator.setView(null)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancel or any other request code goes to the superclass, and this screen stays open
        // for another choice.
        if (requestCode == 1008 && resultCode == Activity.RESULT_OK) {
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Until the presenter calls this or bindErrorModel, the instant button has no click listener
     * set by this class.
     */
    override fun bindInstantTransferButton() {
        findViewById<Button>(R.id.instantTransferButton).setOnClickListener {
            selectTransferOption("Faire virement instantane")
            startActivityForResult(InstantTransferStep2Activity.newIntent(this), 1008)
        }
    }

    /**
     * Both bindings set the same button's listener, so whichever the presenter calls last wins.
     * Here a tap shows the error dialog instead of starting a transfer.
     */
    override fun bindErrorModel(errorViewModel: ErrorInfo) {
        instantTransferButton.setOnClickListener {
            showDialog(errorViewModel)
        }
    }

    /**
     * Only PRO and BPF change the image. Every other account type keeps the layout's default.
     */
    override fun showSegmentImage(segment: AccountType) {
        when (segment) {
            AccountType.PRO -> mainImage.setImageResource(R.drawable.ic_instant_transfer_pro)
            AccountType.BPF -> mainImage.setImageResource(R.drawable.ic_instant_transfer_bpf)
            else -> {
            }
        }
    }

    @Inject
    lateinit var controller: InstantTransferPresenter
    @Inject
    lateinit var viewDecorator: ViewDecorator<InstantTransferView>
}
