/*
 * Declares one injection call that fills the members of a search operations activity.
 */
package net.norvemex.mescomptes.account.operations.search;

public interface SearchCategoryOperationsActivityMembersInjector{

    void injectMembers( SearchCategoryOperationsActivity searchCategoryOperationsActivity );
}
