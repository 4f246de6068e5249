package net.norvemex.mescomptes.bourse.transactionnel.order.cancel.validate

/**
 * The cancellation validation step's component, as PortfolioComponent2.createCancelValidateComponent returns it. Its
 * screen (ValidateOrderCancellationActivity, which ValidateOrderCancellationMembersInjector fills) is not in the sources,
 * and nothing calls an injector method on it, so it declares none.
 */
interface ValidateOrderCancellationComponent
