/*
 * Holds the demat string resource ids as int constants, so Java and Kotlin screens read account
 * type labels, error messages, filter texts and tab titles through one class.
 */
package fr.lorveto.demat;

import net.norvemex.mescomptes.R;

/**
 * String resource ids of the documents and statements (demat) screens under the names their code reads them by.
 * The tab titles follow what each tab shows (DocsStmtsScreen): StatementsTab the recent documents, ContractsTab the
 * statements, AdvicesTab the contracts, SessionOnlyTab the advices.
 */
public final class StringResources {
    private StringResources() {}
    /**
     * The ACCOUNT_TYPE_* ids give the label of each account type, and each field name repeats the
     * resource suffix after demat_: ACCOUNT_TYPE_CHECK, for example, reads
     * demat_ACCOUNT_TYPE_CHECK.
     */
    public static final int ACCOUNT_NUMBER = R.string.demat_ACCOUNT_NUMBER;
    public static final int ACCOUNT_TYPE_CHECK = R.string.demat_ACCOUNT_TYPE_CHECK;
    public static final int ACCOUNT_TYPE_DEVELOPMENT_BOOKLET = R.string.demat_ACCOUNT_TYPE_DEVELOPMENT_BOOKLET;
    public static final int ACCOUNT_TYPE_FINANCIAL_ACCOUNT = R.string.demat_ACCOUNT_TYPE_FINANCIAL_ACCOUNT;
    public static final int ACCOUNT_TYPE_HOUSING_ACCOUNT_SAVING = R.string.demat_ACCOUNT_TYPE_HOUSING_ACCOUNT_SAVING;
    public static final int ACCOUNT_TYPE_HOUSING_ACTION = R.string.demat_ACCOUNT_TYPE_HOUSING_ACTION;
    public static final int ACCOUNT_TYPE_HOUSING_SAVING = R.string.demat_ACCOUNT_TYPE_HOUSING_SAVING;
    public static final int ACCOUNT_TYPE_POPULAR_SAVING = R.string.demat_ACCOUNT_TYPE_POPULAR_SAVING;
    public static final int ACCOUNT_TYPE_POPULAR_SAVING_BOOKLET = R.string.demat_ACCOUNT_TYPE_POPULAR_SAVING_BOOKLET;
    public static final int ACCOUNT_TYPE_SAVING_ACCOUNT = R.string.demat_ACCOUNT_TYPE_SAVING_ACCOUNT;
    public static final int ACCOUNT_TYPE_WEEZBEE = R.string.demat_ACCOUNT_TYPE_WEEZBEE;
    /**
     * There are two online statement errors, one for the by-contract view and one for the default
     * view; genericError below is a third, separate message.
     */
    public static final int ONLINE_STATEMENT_BY_CONTRACT_ERROR = R.string.demat_ONLINE_STATEMENT_BY_CONTRACT_ERROR;
    public static final int ONLINE_STATEMENT_BY_DEFAULT_ERROR = R.string.demat_ONLINE_STATEMENT_BY_DEFAULT_ERROR;
    public static final int additionalNameFormat = R.string.demat_additionalNameFormat;
    public static final int advicesCategory = R.string.demat_advicesCategory;
    /**
     * None of the four tab title fields takes the resource with its own name: advicesTabTitle
     * reads demat_contractsTabTitle, contractsTabTitle reads demat_statementsTabTitle,
     * sessionOnlyTabTitle reads demat_advicesTabTitle and statementsTabTitle reads
     * demat_sessionOnlyTabTitle, so renaming a field or a resource to match the other changes the
     * text that a tab shows.
     */
    public static final int advicesTabTitle = R.string.demat_contractsTabTitle;
    public static final int balanceFormat = R.string.demat_balanceFormat;
    public static final int contractsCategory = R.string.demat_contractsCategory;
    public static final int contractsTabTitle = R.string.demat_statementsTabTitle;
    /**
     * Each filter has a title and an all-selected text, for the contracts, default and statements
     * lists; docs_stmts_filter_account_label is the filter's account label.
     */
    public static final int docsStmtsFilterContractsAllSelected = R.string.demat_docsStmtsFilterContractsAllSelected;
    public static final int docsStmtsFilterContractsTitle = R.string.demat_docsStmtsFilterContractsTitle;
    public static final int docsStmtsFilterDefaultAllSelected = R.string.demat_docsStmtsFilterDefaultAllSelected;
    public static final int docsStmtsFilterDefaultTitle = R.string.demat_docsStmtsFilterDefaultTitle;
    public static final int docsStmtsFilterStatementsAllSelected = R.string.demat_docsStmtsFilterStatementsAllSelected;
    public static final int docsStmtsFilterStatementsTitle = R.string.demat_docsStmtsFilterStatementsTitle;
    public static final int docs_stmts_filter_account_label = R.string.demat_docs_stmts_filter_account_label;
    public static final int genericError = R.string.demat_genericError;
    public static final int sessionOnlyTabTitle = R.string.demat_advicesTabTitle;
    public static final int statementsCategory = R.string.demat_statementsCategory;
    public static final int statementsTabTitle = R.string.demat_sessionOnlyTabTitle;
}
