/*
 * Declares seven getters, one for each search component type used by the search screens. The form
 * and result activities release this interface's key from the component store with
 * DematSearchComponentProvider.class, so that class literal is the key under which the provider is
 * held.
 */
package net.norvemex.mescomptes.demat.search;

import net.norvemex.mescomptes.demat.search.contract.ContractComponent;
import net.norvemex.mescomptes.demat.search.contract.ContractDetailComponent;
import net.norvemex.mescomptes.demat.search.list.account.AccountListComponent;
import net.norvemex.mescomptes.demat.search.list.contracttype.ContractTypeListComponent;
import net.norvemex.mescomptes.demat.search.list.statementtype.StatementTypeListComponent;
import net.norvemex.mescomptes.demat.search.statement.StatementComponent;
import net.norvemex.mescomptes.demat.search.statement.StatementDetailComponent;

/**
 * Each getter returns one component. A maintainer adding a screen adds its getter here so the
 * provider keyed by this class can supply it.
 */
public interface DematSearchComponentProvider {

    StatementTypeListComponent getStatementTypeListComponent();

    ContractTypeListComponent getContractTypeListComponent();

    AccountListComponent getAccountListComponent();

    ContractDetailComponent getContractDetailComponent();

    ContractComponent getContractComponent();

    StatementDetailComponent getStatementDetailComponent();

    StatementComponent getStatementComponent();
}
