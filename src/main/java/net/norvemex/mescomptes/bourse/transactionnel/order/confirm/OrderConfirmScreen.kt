package net.norvemex.mescomptes.bourse.transactionnel.order.confirm

/**
 * Injector of [OrderConfirmActivity], made by OrderMaskModuleFactory.createOrderConfirmScreen.
 * Declared nowhere in the sources; written from that factory, as OrderMaskInjector is for the mask.
 */
interface OrderConfirmScreen {

    fun inject(activity: OrderConfirmActivity)
}
