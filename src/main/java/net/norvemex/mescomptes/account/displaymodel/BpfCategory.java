/*
 * Maps each operation category to the string, color and icon resources used to draw it, plus a
 * category entity built from a numeric id, all exposed through AccountOperation. Colors come from
 * the category_bpf_ set, while strings, icons and ids match the Category enum in this package
 * entry for entry. A holder such as CategoryViewModelItemHolderGreen reads getYear as the string,
 * getDay as the color and getMonth as the icon.
 */
package net.norvemex.mescomptes.account.displaymodel;

import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation;

import net.norvemex.mescomptes.R;

public enum BpfCategory implements AccountOperation {
    /**
     * Ids run 1 to 24 up to GIFT and 51 to 59 from SOCIAL_BENEFIT on; no constant carries 25
     * through 50.
     */
    FOOD(R.string.common_category_food, R.color.category_bpf_food, R.drawable.ic_category_food, 1),
    MISCELLANEOUS(R.string.common_category_miscellaneous, R.color.category_bpf_miscellaneous, R.drawable.ic_category_miscellaneous, 2),
    CHILDREN(R.string.common_category_children, R.color.category_bpf_children, R.drawable.ic_category_children, 3),
    SAVINGS(R.string.common_category_savings, R.color.category_bpf_savings, R.drawable.ic_category_savings, 4),
    CLOTHING(R.string.common_category_clothing, R.color.category_bpf_clothing, R.drawable.ic_category_clothing, 5),
    TAXES(R.string.common_category_taxes, R.color.category_bpf_taxes, R.drawable.ic_category_taxes, 6),
    HOUSING(R.string.common_category_housing, R.color.category_bpf_housing, R.drawable.ic_category_housing, 7),
    LEISURE(R.string.common_category_leisure, R.color.category_bpf_leisure, R.drawable.ic_category_leisure, 8),
    TRANSPORTATION(R.string.common_category_transportation, R.color.category_bpf_transportation, R.drawable.ic_category_transportation, 9),
    HEALTH(R.string.common_category_health, R.color.category_bpf_health, R.drawable.ic_category_health, 10),
    VACATION(R.string.common_category_vacations, R.color.category_bpf_vacation, R.drawable.ic_category_vacation, 11),
    BANKING_OPERATIONS(R.string.common_category_banking_operations, R.color.category_bpf_banking_operations, R.drawable.ic_category_banking_operations, 12),
    /**
     * Shares string, color and icon with UNDEFINED_POSITIVE, so the two render alike and differ
     * only by category id, 13 against 58.
     */
    UNDEFINED_NEGATIVE(R.string.common_category_undefined, R.color.category_bpf_undefined, R.drawable.ic_category_undefined, 13),
    MULTIMEDIA(R.string.common_category_multimedia, R.color.category_bpf_multimedia, R.drawable.ic_category_multimedia, 14),
    CONSTRUCTION_WORK(R.string.common_category_construction_work, R.color.category_bpf_construction_work, R.drawable.ic_category_construction_work, 15),
    CAR(R.string.common_category_car, R.color.category_bpf_car, R.drawable.ic_category_car, 16),
    ANIMAL(R.string.common_category_animal, R.color.category_bpf_animal, R.drawable.ic_category_animal, 17),
    WELL_BEING(R.string.common_category_well_being, R.color.category_bpf_well_being, R.drawable.ic_category_well_being, 18),
    CONSUMPTION(R.string.common_category_consumption, R.color.category_bpf_consumption, R.drawable.ic_category_consumption, 19),
    ENERGY(R.string.common_category_energy, R.color.category_bpf_energy, R.drawable.ic_category_energy, 20),
    BUSINESS_EXPENSES(R.string.common_category_business_expenses, R.color.category_bpf_business_expenses, R.drawable.ic_category_business_expenses, 21),
    WITHDRAWAL(R.string.common_category_withdrawals, R.color.category_bpf_withdrawal, R.drawable.ic_category_withdrawal, 22),
    PARTY(R.string.common_category_party, R.color.category_bpf_party, R.drawable.ic_category_party, 23),
    GIFT(R.string.common_category_gift, R.color.category_bpf_gift, R.drawable.ic_category_gift, 24),
    SOCIAL_BENEFIT(R.string.common_category_social_benefit, R.color.category_bpf_social_benefit, R.drawable.ic_category_social_benefit, 51),
    WAGE(R.string.common_category_wage, R.color.category_bpf_wage, R.drawable.ic_category_wage, 52),
    ANNUITY(R.string.common_category_annuity, R.color.category_bpf_annuity, R.drawable.ic_category_annuity, 53),
    PENSION(R.string.common_category_pension, R.color.category_bpf_pension, R.drawable.ic_category_pension, 54),
    FINANCIAL_INTERESTS(R.string.common_category_financial_interests, R.color.category_bpf_financial_interests, R.drawable.ic_category_financial_interests, 55),
    RENT(R.string.common_category_rent, R.color.category_bpf_rent, R.drawable.ic_category_rent, 56),
    DIVIDEND(R.string.common_category_dividend, R.color.category_bpf_dividend, R.drawable.ic_category_dividend, 57),
    UNDEFINED_POSITIVE(R.string.common_category_undefined, R.color.category_bpf_undefined, R.drawable.ic_category_undefined, 58),
    REFUND(R.string.common_category_refund, R.color.category_bpf_refund, R.drawable.ic_category_refund, 59);

    private final int stringId;
    private final int colorId;
    private final int iconId;
    /**
     * Built once per constant in the constructor, so category() hands out the same instance on
     * every call.
     */
    private final fr.lorveto.shared.entity.operation.Category category;

    /**
     * Arguments come in the order string, color, icon, id, and the getters return them under other
     * names; because all four are int, swapping two arguments compiles and silently changes what a
     * holder draws.
     */
    BpfCategory(int stringId, int colorId, int iconId, int categoryId) {
        this.stringId = stringId;
        this.colorId = colorId;
        this.iconId = iconId;
        this.category = new fr.lorveto.shared.entity.operation.Category(categoryId);
    }

    /**
     * Returns the color resource; the holder passes it to ContextCompat.getColor for the icon
     * tint.
     */
    @Override
    public int getDay() {
        return colorId;
    }

    /**
     * Returns the drawable resource the holder sets as its image.
     */
    @Override
    public int getMonth() {
        return iconId;
    }

    /**
     * Returns the string resource; for FOOD this is common_category_food, which the holder turns
     * into text with getString.
     */
    @Override
    public int getYear() {
        return stringId;
    }

    @Override
    public fr.lorveto.shared.entity.operation.Category category() {
        return category;
    }
}
