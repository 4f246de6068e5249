package net.norvemex.mescomptes.bourse.transactionnel.order.cancel.validate

/**
 * Injector of [ValidateOrderCancellationActivity], made by PortfolioComponent2.createCancelValidateComponent.
 * Declared nowhere in the sources; written from that factory method.
 */
interface ValidateOrderCancellationComponent {

    fun inject(activity: ValidateOrderCancellationActivity)
}
