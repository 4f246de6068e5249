package core.app.accounts.cards.upgrade.step1.presentation;

/**
 * What the promo-code part of card upgrade step 1 asks of its presenter: a code the customer typed
 * (never empty; the controller cancels the dialog instead).
 */
public interface CardUpgradeStep1Presenter {
    void applyPromoCode(String promoCode);
}
