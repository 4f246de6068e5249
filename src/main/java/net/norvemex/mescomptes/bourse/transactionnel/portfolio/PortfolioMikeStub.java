package net.norvemex.mescomptes.bourse.transactionnel.portfolio;

/**
 * Declares an empty final class with no fields or methods.
 */
public final class PortfolioMikeStub {
}
