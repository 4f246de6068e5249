/*
 * Gets the portfolio root from the scope manager and builds its cancel-validate child, with this
 * activity as both the screen's view and the error views. Injection happens before super.onCreate.
 * The cancellation request starts in the background as onCreate ends, and its result arrives
 * through display, which moves to the main thread before writing to the binding. The child reads
 * the order from the root's cancel form, so this screen has an order to send only when the first
 * cancellation step filled that form in the same root.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.cancel.validate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ViewFlipper
import fr.lorveto.bourse.transactionnel.order.cancel.validate.ValidateOrderCancellationModule
import fr.lorveto.bourse.transactionnel.order.cancel.validate.infrastructure.ValidateOrderCancellationController
import fr.lorveto.bourse.transactionnel.order.cancel.validate.infrastructure.ValidateOrderCancellationView
import fr.lorveto.bourse.transactionnel.order.cancel.validate.infrastructure.ValidateOrderCancellationViewModel
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.GlobalErrorMessageViews
import javax.inject.Inject
import net.norvemex.mescomptes.bourse.transactionnel.BourseGreenActivity
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.PortfolioComponent2
import net.norvemex.mescomptes.databinding.ActivityValidateOrderCancellationBinding
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Second step of an order cancellation: sends the cancellation, then shows its date and reference.
 * Declared nowhere in the sources; written from its callers (CancelOrderInitializationActivity
 * starts it by newIntent, ValidateOrderCancellationMembersInjector sets its controller), its
 * layout and the cancel/validate layer's view contract.
 */
class ValidateOrderCancellationActivity : BourseGreenActivity(), ValidateOrderCancellationView {

    @Inject
    lateinit var controller: ValidateOrderCancellationController

    private lateinit var binding: ActivityValidateOrderCancellationBinding

    /**
     * Lazy and read through the binding, so it must not be accessed before onCreate inflates the
     * binding; earlier access would throw on the lateinit field.
     */
    override val viewFlipper: ViewFlipper by lazy { binding.validateOrderCancellationViewFlipper }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the controller and the base activity fields are set when
        // the base class starts.
        AppComponentHolder.component.scopeManager.get(PortfolioComponent2::class.java)
            .createCancelValidateComponent(ValidateOrderCancellationModule(this), GlobalErrorMessageViews(this, this))
            .inject(this)

        super.onCreate(savedInstanceState)
        binding = ActivityValidateOrderCancellationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only closes the screen; it does not wait for the request started below.
        binding.validateOrderCancellationInclude.finishButton.setOnClickListener { finish() }
        // The request starts as soon as the content is set, with no user action needed.
        retry()
    }

    /** Sends the cancellation (again after a technical error). */
    override fun retry() {
        // Runs off the main thread; the presenter's result comes back through display.
        coroutineSwitcher.runOnBackground { controller.validate() }
    }

    override fun display(viewModel: ValidateOrderCancellationViewModel) {
        // display can be called from the background work started in retry, so writes to the views
        // go to the main thread.
        coroutineSwitcher.runOnMain {
            binding.validateOrderCancellationInclude.cancellationDateValue.text = viewModel.cancellationDate
            binding.validateOrderCancellationInclude.cancellationReferenceValue.text = viewModel.orderReference
        }
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, ValidateOrderCancellationActivity::class.java)
    }
}
