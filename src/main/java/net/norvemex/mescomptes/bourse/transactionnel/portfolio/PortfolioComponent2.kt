/*
 * Factory for the injectors used across the portfolio screens. PortfolioActivity fetches it from
 * the app scope manager at the start of onCreate and disposes it in onDestroy. Each create method
 * takes presenter, holder or module objects from its caller and returns the injector or listener
 * type for one screen. The list screens (synthesis, orders, movements, distribution) also take a
 * GlobalErrorMessageHolder, named as an empty-list message module. The detail and cancellation
 * screens take only GlobalErrorMessageViews.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio

import fr.lorveto.bourse.transactionnel.order.cancel.init.CancelOrderInitModule
import fr.lorveto.bourse.transactionnel.order.cancel.validate.ValidateOrderCancellationModule
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.GlobalErrorMessageHolder
import fr.lorveto.bourse.transactionnel.order.globalerrormessage.GlobalErrorMessageViews
import fr.lorveto.bourse.transactionnel.portefeuille.common.PortfolioViewHolder
import fr.lorveto.bourse.transactionnel.portefeuille.details.PortfolioDetailsViewHolder
import fr.lorveto.bourse.transactionnel.portefeuille.distribution.PortfolioDistributionProvider
import fr.lorveto.bourse.transactionnel.portefeuille.filter.PortfolioSynthesisFilterHolder
import fr.lorveto.bourse.transactionnel.portefeuille.movement.detail.PortfolioMovementDetailModule
import fr.lorveto.bourse.transactionnel.portefeuille.movement.history.PortfolioMovementHistoryRepositoryProvider
import fr.lorveto.bourse.transactionnel.portefeuille.orders.PortfolioOrdersModule
import fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.PortfolioOrderDetailModule
import fr.lorveto.bourse.transactionnel.portefeuille.synthesis.SynthesisPresenter
import net.norvemex.mescomptes.bourse.transactionnel.order.cancel.CancelOrderInitializationListener
import net.norvemex.mescomptes.bourse.transactionnel.order.cancel.validate.ValidateOrderCancellationComponent
import net.norvemex.mescomptes.bourse.transactionnel.order.detail.PortfolioOrderDetailInjector
import net.norvemex.mescomptes.bourse.transactionnel.order.mask.OrderMaskModuleFactory
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.distribution.DistributionListener
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.filter.FilterActivityHook
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.movement.DetailActivityCallback
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.movement.FragmentCallback
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.order.OrderActionListener
import net.norvemex.mescomptes.bourse.transactionnel.portfolio.synthesis.ActionValueListener

interface PortfolioComponent2 {

    /**
     * PortfolioActivity passes a PortfolioViewHolder wrapping itself and calls inject on the
     * returned injector straight away.
     */
    fun createActivityComponent(module: PortfolioViewHolder): PortfolioActivityInjector2

    /**
     * This is the only factory here that takes no arguments.
     */
    fun createOrderMaskComponent(): OrderMaskModuleFactory
    /**
     * Takes four arguments, the most of any factory here; it pairs the synthesis presenter with
     * error views, an empty-list holder and a value-details holder.
     */
    fun createSynthesisComponent(portfolioSynthesisModule: SynthesisPresenter,
                                 globalErrorMessageViewModule: GlobalErrorMessageViews,
                                 emptyListMessageModule: GlobalErrorMessageHolder,
                                 valueDetailsModule: PortfolioDetailsViewHolder): ActionValueListener
    /**
     * Takes only a filter holder, without any error views.
     */
    fun createFilterComponent(module: PortfolioSynthesisFilterHolder): FilterActivityHook
    fun createPortfolioOrderComponent(portfolioOrdersModule: PortfolioOrdersModule,
                               globalErrorMessageViewModule: GlobalErrorMessageViews,
                               emptyListMessageModule: GlobalErrorMessageHolder): OrderActionListener
    fun createOrderDetailComponent(portfolioOrderDetailsModule: PortfolioOrderDetailModule,
                               globalErrorMessageViewModule: GlobalErrorMessageViews): PortfolioOrderDetailInjector
    /**
     * Same shape as the order detail factory: a screen module plus error views.
     */
    fun createMovementDetailComponent(portfolioMovementDetailModule: PortfolioMovementDetailModule,
                                    globalErrorMessageViewModule: GlobalErrorMessageViews): DetailActivityCallback
    fun createMovementComponent(portfolioMovementModule: PortfolioMovementHistoryRepositoryProvider,
                                    globalErrorMessageViewModule: GlobalErrorMessageViews,
                                    emptyListMessageModule: GlobalErrorMessageHolder): FragmentCallback
    fun createDistributionComponent(portfolioDistributionModule: PortfolioDistributionProvider,
                                   globalErrorMessageViewModule: GlobalErrorMessageViews,
                                   emptyListMessageModule: GlobalErrorMessageHolder): DistributionListener

    /**
     * The two cancellation factories take only a module and error views, with no empty-list
     * holder.
     */
    fun createCancelValidateComponent(validateOrderCancellationModule: ValidateOrderCancellationModule,
                               globalErrorMessageViewModule: GlobalErrorMessageViews):ValidateOrderCancellationComponent

    fun createCancelOrderComponent(initCancelOrderModule: CancelOrderInitModule,
                                          globalErrorMessageViewModule: GlobalErrorMessageViews): CancelOrderInitializationListener

}
