/*
 * Turns a RawAccount into the AccountRouterDisplayModel read by the click factory, copying its id,
 * anonymous RIB, syncable and insurance flags and asking the eligibility interactor for one more
 * flag.
 */
package net.norvemex.mescomptes.accountlist;

import fr.lorveto.comptes.interactors.AccountEligibility;
import fr.lorveto.shared.entity.account.RawAccount;
import net.norvemex.mescomptes.accountlist.displaymodel.AccountRouterDisplayModel;

public class AccountDisplayMapper {

    public final AccountEligibility accountInteractor;
	
	public AccountDisplayMapper(AccountEligibility accountInteractor) {
		this.accountInteractor = accountInteractor;
	}
    public AccountRouterDisplayModel toDisplayModel(final RawAccount rawAccount) {
        return new AccountRouterDisplayModel(rawAccount.getAccountId(),
        		   rawAccount.getAnonymousRib(),
                   rawAccount.isSyncable(),
                   rawAccount.isInsurance(),
                   accountInteractor.isEligible(rawAccount),
                   rawAccount.getHasEligibleService004() && rawAccount.getAnonymousRib() != null
        );
    }
}
