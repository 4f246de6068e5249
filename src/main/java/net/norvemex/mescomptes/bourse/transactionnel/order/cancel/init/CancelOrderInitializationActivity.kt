/*
 * Screen showing an order's details before its cancellation is confirmed. In onCreate the
 * cancel-order component is built from the portfolio scope and injects the controller, then the
 * layout is inflated, the buttons are wired, and the flipper shows child 1 while
 * controller.execute() runs on a background coroutine. The CancelOrderInitView methods lead back
 * into the screen: show() moves to the main thread, switches to child 0 and fills the header,
 * order rows and tinted detail block, while retry() runs execute() again. Confirm opens the
 * validation screen and cancel finishes this activity.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.cancel.init

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.widget.ViewFlipper
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import fr.lorveto.android.common.helpers.ThemeAttributes
import fr.lorveto.bourse.transactionnel.order.cancel.init.CancelOrderInitModule
import fr.lorveto.bourse.transactionnel.order.cancel.init.infrastructure.CancelOrderInitView
import fr.lorveto.bourse.transactionnel.order.cancel.init.infrastructure.InitCancelOrderViewModel
import fr.lorveto.bourse.transactionnel.order.cancel.init.infrastructure.OrderCancelInitController
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.GlobalErrorMessageViews
import javax.inject.Inject
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.bourse.transactionnel.BourseGreenActivity
import net.norvemex.mescomptes.bourse.transactionnel.order.cancel.validate.ValidateOrderCancellationActivity
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.movement.detail.DetailLinearItemView
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.PortfolioComponent2
import net.norvemex.mescomptes.databinding.AccountSecurityBinding
import net.norvemex.mescomptes.databinding.BourseActivityCancelOrderInitBinding
import net.norvemex.mescomptes.databinding.OrderConfirmationBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class CancelOrderInitializationActivity : BourseGreenActivity(), CancelOrderInitView {
    /**
     * Lazy so that binding is only read on first use; touching viewFlipper before onCreate assigns
     * binding would throw UninitializedPropertyAccessException.
     */
    override val viewFlipper: ViewFlipper by lazy {
        binding.rootViewFlipper
    }

    private lateinit var binding: BourseActivityCancelOrderInitBinding

    private lateinit var cancelOrderBinding: OrderConfirmationBinding

    private lateinit var marketMovementHeader: AccountSecurityBinding

    /**
     * Set by the component's onCancelOrderInitialized call at the start of onCreate; it is unset
     * before that call.
     */
    @Inject
    lateinit var controller: OrderCancelInitController

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, CancelOrderInitializationActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = AppComponentHolder.getComponent()
        val portfolioComponent =
            appComponent.scopeManager.get(PortfolioComponent2::class.java)
        // Injection runs before super.onCreate and before execute(), so controller is already
        // assigned when it is first used.
        portfolioComponent
            .createCancelOrderComponent(
                CancelOrderInitModule(this),
                GlobalErrorMessageViews(this, this)
            )
            .onCancelOrderInitialized(this)
        super.onCreate(savedInstanceState)
        trackScreen("Marches", "Marches/portefeuille/etape 1 annuler un ordre")
        binding = BourseActivityCancelOrderInitBinding.inflate(layoutInflater)
        // The confirmation block is an included layout, and the security header is nested inside
        // it; show() writes to both through these references.
        cancelOrderBinding = binding.cancelOrderInclude
        marketMovementHeader = cancelOrderBinding.bourseHeader
        setContentView(binding.root)
        setupToolbar(binding.cancelOrderInitToolbar.toolbar)
        setupClickListeners()
        // Child 1 stays displayed until show() switches to child 0.
        viewFlipper.displayedChild = 1
        // Work runs off the main thread; show() therefore wraps its UI changes in runOnMain.
        coroutineSwitcher.runOnBackground {
            controller.execute()
        }
    }

    private fun setupClickListeners() {
        cancelOrderBinding.confirmButton.setOnClickListener {
            startActivity(ValidateOrderCancellationActivity.Companion.newIntent(this))
        }

        cancelOrderBinding.cancelButton.setOnClickListener {
            finish()
        }
    }

    /**
     * Unlike onCreate, this calls execute() directly on whatever thread invokes retry, without
     * runOnBackground.
     */
    override fun retry() {
        controller.execute()
    }

    override fun show(viewModel: InitCancelOrderViewModel) {
        coroutineSwitcher.runOnMain {
            viewFlipper.displayedChild = 0

            marketMovementHeader.apply {
                securityNameTextView.text = viewModel.securityName
                securityCodeTextView.text = viewModel.securityCode
                accountIdTextView.text = viewModel.accountId
            }

            with(cancelOrderBinding) {
                orderTypeTextView.text = viewModel.orderNature
                // Rows are appended with addView without clearing, so each call to show adds to
                // the rows already present.
                for (item in viewModel.information) {
                    orderInformationLayout.addView(
                        DetailLinearItemView(
                            this@CancelOrderInitializationActivity,
                            item
                        )
                    )
                }

                // Detail rows use OrderDetailLinearItemView, not the DetailLinearItemView used for
                // the rows above.
                for (item in viewModel.informationDetail) {

                    orderInformationDetailLayout.addView(
                        OrderDetailLinearItemView(
                            this@CancelOrderInitializationActivity,
                            item
                        )
                    )
                }

                val shape = AppCompatResources.getDrawable(
                    this@CancelOrderInitializationActivity,
                    R.drawable.bg_rounded_corners8dp_white
                )
                // getDrawable may return null; in that case the detail layout keeps its existing
                // background.
                shape?.let {
                    val wrappedDrawable = DrawableCompat.wrap(it)
                    val currentColor =
                        ThemeAttributes.getAttributeData(
                            this@CancelOrderInitializationActivity,
                            R.attr.colorAccent
                        )
                    // The rounded shape is tinted with the theme's colorAccent value, applied as a
                    // single-colour state list for all states.
                    DrawableCompat.setTintList(wrappedDrawable, ColorStateList.valueOf(currentColor))
                    orderInformationDetailLayout.background = wrappedDrawable
                }
            }
        }
    }
}
