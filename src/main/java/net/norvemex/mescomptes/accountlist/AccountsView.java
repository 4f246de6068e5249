/*
 * Contract for the loader's results: either a list of tabs to show or an error to display.
 */
package net.norvemex.mescomptes.accountlist;

import java.util.List;

import fr.lorveto.shared.error.ErrorDisplayModel;
import net.norvemex.mescomptes.accountlist.displaymodel.AccountAndCardTabsDisplayModel;

public interface AccountsView {

	void showError(ErrorDisplayModel error);

	void showAccountTabs(List<AccountAndCardTabsDisplayModel> tabs);
}
