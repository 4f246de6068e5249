/*
 * Lists the account screen's menu entries, each carrying a sort value, a menu item id, a drawable
 * and a string resource, read through the AccountDisplayModel getters.
 */
package net.norvemex.mescomptes.account.displaymodel;

import fr.lorveto.android.common.account.displaymodel.AccountDisplayModel;

import net.norvemex.mescomptes.R;

public enum AccountMenuItem implements AccountDisplayModel {
    /**
     * The first argument runs 0 to 8 in declaration order, so getCode matches ordinal() for every
     * constant as the list stands.
     */
    TRANSFER(0, R.id.menu_account_transfer, R.drawable.ic_menu_transfer, R.string.menu_account_transfer),
    RIB(1, R.id.menu_account_rib, R.drawable.ic_menu_rib, R.string.menu_account_rib),
    ORDER_CHECKBOOK(2, R.id.menu_account_order_checkbook, R.drawable.ic_menu_order_checkbook, R.string.menu_account_order_checkbook),
    ORDER(3, R.id.menu_account_order, R.drawable.ic_sort_accent_24dp, R.string.menu_account_order),
    CHECK_OPERATION(4, R.id.menu_account_point_operation, R.drawable.ic_menu_point_operation, R.string.menu_account_point_operation),
    CATEGORIZE_OPERATION(5, R.id.menu_account_categorize_operation, R.drawable.ic_menu_categorize_operation, R.string.menu_account_categorize_operation),
    MODIFY_ACCOUNT_NAME(6, R.id.menu_account_modify_account_name, R.drawable.ic_menu_modify_account_name, R.string.menu_account_modify_account_name),
    SHOW_ACCOUNT_SPECIFICATIONS(7, R.id.menu_account_show_specification, R.drawable.ic_menu_show_account_specifications, R.string.menu_account_show_specification),
    /**
     * Takes its title from the accessibility search string rather than a menu_account_ string.
     */
    SEARCH(8, R.id.menu_account_search, R.drawable.ic_menu_search, R.string.accessibility_search_menu);

    private final int order;
    private final int id;
    private int icon;
    private final int title;

    AccountMenuItem(int order, int id, int icon, int title) {
        this.order = order;
        this.id = id;
        this.icon= icon;
        this.title = title;
    }

    /**
     * The getters map by what they return, not by their names: getCode gives the order value,
     * getPosition the title string resource, getFlag the icon drawable and id the menu item id.
     */
    @Override
    public int getCode() {
        return order;
    }

    @Override
    public int getPosition() {
        return title;
    }

    @Override
    public int getFlag() {
        return icon;
    }

    @Override
    public int id() {
        return id;
    }

}
