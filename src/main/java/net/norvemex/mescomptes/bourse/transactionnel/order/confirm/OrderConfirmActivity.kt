package net.norvemex.mescomptes.bourse.transactionnel.order.confirm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ViewFlipper
import fr.lorveto.bourse.transactionnel.order.confirm.OrderConfirmModule
import fr.lorveto.bourse.transactionnel.order.confirm.infrastructure.OrderConfirmInteractorBridge
import fr.lorveto.bourse.transactionnel.order.confirm.infrastructure.OrderConfirmView
import fr.lorveto.bourse.transactionnel.order.confirm.infrastructure.OrderConfirmViewModel
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.GlobalErrorMessageViews
import javax.inject.Inject
import net.norvemex.mescomptes.bourse.transactionnel.BourseGreenActivity
import net.norvemex.mescomptes.bourse.transactionnel.order.mask.OrderMaskModuleFactory
import net.norvemex.mescomptes.databinding.ConfirmOrderBinding
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Last step of a securities order: sends the order and shows its reference and date.
 * Declared nowhere in the sources; written from its callers (OrderSummaryActivity and
 * OrderAppropriatenessActivity start it by createIntent, OrderConfirmActivityInjector sets its
 * infrastructure, VerifyPasswordConfig asks for the password before it), its layout and the
 * confirm layer's view contract.
 */
class OrderConfirmActivity : BourseGreenActivity(), OrderConfirmView {

    @Inject
    lateinit var infrastructure: OrderConfirmInteractorBridge

    private lateinit var binding: ConfirmOrderBinding

    override val viewFlipper: ViewFlipper by lazy { binding.orderConfirmViewFlipper }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponentHolder.component.scopeManager.get(OrderMaskModuleFactory::class.java)
            .createOrderConfirmScreen(OrderConfirmModule(this), GlobalErrorMessageViews(this, this))
            .inject(this)

        super.onCreate(savedInstanceState)
        binding = ConfirmOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.validateOrderConfirmInclude.finishButton.setOnClickListener { finish() }
        binding.validateOrderConfirmInclude.returnToPortfolioOrderButton.setOnClickListener {
            coroutineSwitcher.runOnBackground { infrastructure.cancel() }
        }
        retry()
    }

    /** Sends the order (again after a technical error). */
    override fun retry() {
        coroutineSwitcher.runOnBackground { infrastructure.confirm() }
    }

    override fun showConfirmation(orderConfirmation: OrderConfirmViewModel) {
        coroutineSwitcher.runOnMain {
            binding.validateOrderConfirmInclude.confirmationText.text = orderConfirmation.title
            binding.validateOrderConfirmInclude.confirmationDateValue.text = orderConfirmation.date
            binding.validateOrderConfirmInclude.referenceValue.text = orderConfirmation.reference
        }
    }

    /** The order is done: the screen closes back to the portfolio of the account. */
    override fun showSelectedAccount(accountId: String, accountName: String) {
        coroutineSwitcher.runOnMain { finish() }
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, OrderConfirmActivity::class.java)
    }
}
