/*
 * Builds the account tabs for the current profile and hands them to AccountsView, or maps a
 * NetworkException to an error display. A PRO profile gets a professional tab and a private
 * accounts tab. Every other profile gets general and other accounts tabs plus a cards tab that is
 * always added. Tabs collect in one list field that load() clears first, so each call reports only
 * its own result.
 */
package net.norvemex.mescomptes.accountlist;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

import fr.lorveto.comptes.interactors.AccountCategory;
import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.shared.entity.account.RawAccount;
import fr.lorveto.shared.entity.user.ProfileType;
import fr.lorveto.shared.network.exception.NetworkException;
import fr.lorveto.shared.session.SessionStore;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.accountlist.displaymodel.AccountAndCardTabsDisplayModel;

public class AccountListLoaderImpl implements AccountListLoader {
	public final ErrorProvider errorMapper;
	public final AccountsInteractor accountsInteractor;
	public final AccountsView view;
	public final SessionStore session;
	public final Resources resources;

	/**
	 * The same list instance is passed to the view on every load, not a copy.
	 */
	public final List<AccountAndCardTabsDisplayModel> tabs = new ArrayList<>();

	public AccountListLoaderImpl(AccountsInteractor accountsInteractor, AccountsView view, ErrorProvider errorMapper, SessionStore session, Resources resources) {
		this.accountsInteractor = accountsInteractor;
		this.view = view;
		this.errorMapper = errorMapper;
		this.session = session;
		this.resources = resources;
	}

	/**
	 * Skips an empty list, so a category with no accounts gets no tab. For three accounts, the
	 * label is the plural form for quantity 3 and the count string is "3".
	 */
	public final void addTab(final int label, final String analyticsTag, final List<RawAccount> rawAccountList, final AccountCategory tab){
		if(!rawAccountList.isEmpty()) {
			this.tabs.add(new AccountAndCardTabsDisplayModel(
					resources.getQuantityString(label, rawAccountList.size()),
					analyticsTag,
					String.valueOf(rawAccountList.size()),
					tab)
			);
		}
	}

	@Override
	public void load(){
		try {
			tabs.clear();
			if (this.session.getProfile().getSegment() == ProfileType.PRO) {
				addTab(R.plurals.account_list_tab_account_for_pro, "Comptes/mes comptes pro", this.accountsInteractor.getProAccounts(), AccountCategory.PRO);
				addTab(R.plurals.account_list_tab_account_for_pro_private, "Comptes/mes comptes prives", this.accountsInteractor.getPrivateAccounts(), AccountCategory.PRIVATE);
			} else {
				addTab(R.plurals.account_list_tab_account, "Comptes et cartes/mes comptes", this.accountsInteractor.getGeneralAccounts(), AccountCategory.GENERAL);
				addTab(R.plurals.account_list_tab_account_other_aggreg, "Comptes et cartes/autres comptes", this.accountsInteractor.getOtherAccounts(), AccountCategory.OTHER);
				// Added with no analytics tag, count or category. The tabs adapter reads the null
				// tag as the cards tab.
				this.tabs.add(new AccountAndCardTabsDisplayModel(resources.getString(R.string.account_list_tab_my_cards), null, null, null));
			}
			view.showAccountTabs(tabs);
		} catch (final NetworkException e) {
			view.showError(errorMapper.toError(e));
		}
	}
}
