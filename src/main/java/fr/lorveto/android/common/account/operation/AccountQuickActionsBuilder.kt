/*
 * Turns an account's quick actions into a sorted list of operation entries. Each entry pairs a
 * display model from the subclass with a Refreshable made by the navigator factory. buildActions
 * skips the actions the subclass excludes and calls createAction for the rest. An action that
 * throws IllegalArgumentException is dropped instead of failing the whole list.
 */
package fr.lorveto.android.common.account.operation

import fr.lorveto.android.common.account.displaymodel.AccountDisplayModel
import fr.lorveto.android.common.main.Refreshable
import fr.lorveto.comptes.entity.home.FullAccount
import fr.lorveto.comptes.entity.home.QuickAction
import fr.lorveto.comptes.interactors.AccountEligibility
import java.util.Collections

abstract class AccountQuickActionsBuilder(
    private val navigatorFactory: OperationNavigatorFactory,
    private val accountSpecificationAvailabilityComputer: AccountEligibility
) {

    /**
     * SHOW_ACCOUNT_SPECIFICATIONS chooses its variant by eligibility. CATEGORIZE_OPERATION gets
     * the same navigator as the ineligible case. RIB receives the whole raw account, ORDER
     * receives no id, and any other value throws.
     */
    fun createAction(account: FullAccount, quickAction: QuickAction): Refreshable {
        val rawData = account.data
        val req = rawData.accountId

        return when (quickAction) {
            QuickAction.SHOW_ACCOUNT_SPECIFICATIONS -> {
                if (accountSpecificationAvailabilityComputer.isEligible(rawData)) {
                    navigatorFactory.createAccountSpecificationsAction(req)
                } else {
                    navigatorFactory.createAccountSpecifications(req)
                }
            }
            QuickAction.CATEGORIZE_OPERATION -> navigatorFactory.createAccountSpecifications(req)
            QuickAction.RIB -> navigatorFactory.createRib(rawData)
            QuickAction.ORDER_CHECKBOOK -> navigatorFactory.createOrderCheckbook(req)
            QuickAction.OVERDRAFT -> navigatorFactory.createOverdraft(req)
            QuickAction.CHECK_OPERATION -> navigatorFactory.createCheckOperation(req)
            QuickAction.SEARCH -> navigatorFactory.createSearch(req)
            QuickAction.TRANSFER -> navigatorFactory.createTransfer(req)
            QuickAction.ORDER -> navigatorFactory.createOrder()
            QuickAction.MODIFY_ACCOUNT_NAME -> navigatorFactory.refresh()
            else -> throw IllegalArgumentException("Unknown AccountQuickActionType")
        }
    }

    abstract fun getExcludedQuickActions(): Set<QuickAction>

    abstract fun toDisplayModel(quickAction: QuickAction): AccountDisplayModel

    /**
     * Duplicate quick actions produce duplicate entries, and the excluded set is fetched again for
     * every action.
     */
    fun buildActions(fullAccount: FullAccount): List<OperationEntry> {
        val actionList = mutableListOf<OperationEntry>()
        for (quickAction in fullAccount.quickActions) {
            if (getExcludedQuickActions().contains(quickAction)) continue

            // The catch also swallows an IllegalArgumentException thrown by toDisplayModel or by a
            // factory method, not only by the else branch.
            try {
                actionList.add(
                    OperationEntry(toDisplayModel(quickAction), createAction(fullAccount, quickAction))
                )
            } catch (e: IllegalArgumentException) {
                // skip if unknown quick action type
            }
        }

        // OperationEntry must be Comparable. Collections.sort is stable, so entries that compare
        // equal keep the account's order.
        Collections.sort(actionList)

        return actionList
    }

}
