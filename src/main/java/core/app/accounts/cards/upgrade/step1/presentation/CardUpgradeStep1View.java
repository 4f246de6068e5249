package core.app.accounts.cards.upgrade.step1.presentation;

/**
 * The promo-code part of card upgrade step 1 as its presenter drives it: the code shown, then
 * either the discounted price or the rejection.
 */
public interface CardUpgradeStep1View {
    void showPromoCodeApplied(String newPrice);

    void showPromoCodeError();

    void showPromotionCode(String promotionCode);
}
