/*
 * Adds showTabs, receiving tab type codes and the selected tab index.
 */
package net.norvemex.mescomptes.account;

import java.util.List;

public interface AccountView extends fr.lorveto.android.common.account.AccountView {

    void showTabs(List<Integer> tabIndexes, int selectedTab);
}
