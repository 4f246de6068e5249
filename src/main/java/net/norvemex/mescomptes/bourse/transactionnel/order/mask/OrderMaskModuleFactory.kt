/*
 * Declares the contract that builds the dependency graph for each screen of the order flow from
 * modules the caller has already created, and returns the object that wires that screen. Five of
 * the seven methods take a GlobalErrorMessageViews next to their screen module, so the same
 * error-message views reach each of those graphs. The offers book and account choice screens are
 * the exceptions and get only their own module. Being an interface, it holds no state, and nothing
 * in it forces an order between the calls.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.mask

import fr.lorveto.bourse.transactionnel.order.confirm.OrderConfirmModule
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.GlobalErrorMessageViews
import fr.lorveto.bourse.transactionnel.order.mask.module.ChooseAccountModule
import fr.lorveto.bourse.transactionnel.order.mask.module.DirectionOfNegotiationModule
import fr.lorveto.bourse.transactionnel.order.mask.module.HeaderInformationModule
import fr.lorveto.bourse.transactionnel.order.mask.module.LegalDocumentsModule
import fr.lorveto.bourse.transactionnel.order.mask.module.MessageDisclaimerModule
import fr.lorveto.bourse.transactionnel.order.mask.module.MyOrderModule
import fr.lorveto.bourse.transactionnel.order.mask.module.OffersBookModule
import fr.lorveto.bourse.transactionnel.order.mask.module.OrderMaskFieldsModule
import fr.lorveto.bourse.transactionnel.order.mask.module.OrderMaskModule
import fr.lorveto.bourse.transactionnel.order.validate.appropriateness.AppropriatenessViewHolder
import fr.lorveto.bourse.transactionnel.order.validate.feesdetails.FeesDetailsPresenter
import fr.lorveto.bourse.transactionnel.order.validate.summary.SummaryViewHolder
import net.norvemex.mescomptes.bourse.transactionnel.order.confirm.OrderConfirmScreen
import net.norvemex.mescomptes.bourse.transactionnel.order.mask.chooseaccount.ChooseAccountView
import net.norvemex.mescomptes.bourse.transactionnel.order.mask.offersbook.OffersBookInjector
import net.norvemex.mescomptes.bourse.transactionnel.order.validate.appropriateness.OrderAppropriatenessInjector
import net.norvemex.mescomptes.bourse.transactionnel.order.validate.feesdetails.OrderSummaryFeesDetailsInjector
import net.norvemex.mescomptes.bourse.transactionnel.order.validate.summary.OrderSummaryComponent

/**
 * Creates the injectors of the order mask screens from their modules.
 */
interface OrderMaskModuleFactory {

    /**
     * Returns an OrderConfirmScreen rather than an injector type, so callers work with that screen
     * object directly.
     */
    fun createOrderConfirmScreen(orderConfirmModule: OrderConfirmModule,
                                 globalErrorMessageModule: GlobalErrorMessageViews): OrderConfirmScreen

    /**
     * The module argument is typed as FeesDetailsPresenter, so the presenter itself is what seeds
     * the fees details graph.
     */
    fun createFeesDetailsScreen(orderFeesDetailsModule: FeesDetailsPresenter,
                                globalErrorMessageModule: GlobalErrorMessageViews): OrderSummaryFeesDetailsInjector

    fun createAppropriatenessScreen(appropriatenessModule: AppropriatenessViewHolder,
                                    globalErrorMessageModule: GlobalErrorMessageViews): OrderAppropriatenessInjector

    /**
     * Takes no error-message views, unlike the other summary and validation screens.
     */
    fun createOffersBookScreen(betterOffersBookModule: OffersBookModule): OffersBookInjector

    /**
     * Yields an OrderSummaryComponent rather than an injector type.
     */
    fun createOrderSummaryScreen(orderSummaryModule: SummaryViewHolder,
                                 globalErrorMessageModule: GlobalErrorMessageViews): OrderSummaryComponent

    /**
     * Builds the account choice view from its module alone.
     */
    fun createChooseAccountScreen(chooseAccountModule: ChooseAccountModule): ChooseAccountView

    /**
     * The main mask graph combines seven feature modules with the error-message views. The
     * OrderMaskInjector it returns is what injects BetterOrderMaskActivity.
     */
    fun createOrderMaskScreen(orderMaskModule: OrderMaskModule,
                              headerInformationModule: HeaderInformationModule,
                              directionOfNegotiationModule: DirectionOfNegotiationModule,
                              myOrderModule: MyOrderModule,
                              orderMaskViewModule: OrderMaskFieldsModule,
                              disclaimerModule: MessageDisclaimerModule,
                              legalDocumentsModule: LegalDocumentsModule,
                              globalErrorMessageViewModule: GlobalErrorMessageViews): OrderMaskInjector
}
