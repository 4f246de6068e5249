/*
 * Maps the account screen's operation commands to Refreshable actions for the shared
 * OperationNavigatorFactory. Each working command returns a lambda that starts a screen when the
 * Refreshable is invoked, not when it is created. Most start their target activity directly
 * through its intent builder. Transfers go through the home intent built by loginFactory, and
 * refresh calls back into the hosting activity. The other commands return NotImplementedAction
 * instead.
 */
package net.norvemex.mescomptes.account

import android.content.Context
import fr.lorveto.android.common.account.operation.OperationNavigatorFactory
import fr.lorveto.android.common.main.Refreshable
import fr.lorveto.shared.entity.account.RawAccount
import net.norvemex.mescomptes.account.operations.search.SearchCategoryOperationsActivity
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator
import net.norvemex.mescomptes.checkbooks.order.CheckbooksOrderActivity
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.rib.RibDetailActivity
import net.norvemex.mescomptes.specification.AccountNewSpecificationActivity
import net.norvemex.mescomptes.transfer.TransferPagerFragment

/**
 * The context parameter only goes to the superclass, and the helpers below read the context
 * property inherited from OperationNavigatorFactory. loginFactory is used only by openTransfer.
 */
class AccountOperationCommandFactory(context: Context,val loginFactory : LoginNavigator) : OperationNavigatorFactory(context) {
    override fun createAccountSpecifications(accountId: String): Refreshable {
        return NotImplementedAction("categorize operation", accountId)
    }

    /**
     * Unlike the other commands, this one starts no activity. It calls the hosting screen
     * directly, so it only works when the context is an AccountActivity.
     */
    override fun refresh(): Refreshable {
        return Refreshable  {
            navigateToAccount()
        }
    }

    override fun createOrder(): Refreshable {
        return NotImplementedAction("accountOrder", "")
    }

    override fun createOrderCheckbook(accountId: String): Refreshable {
        return Refreshable  {
            openCheckbooksOrder(accountId)
        }
    }

    override fun createOverdraft(accountId: String): Refreshable {
        return NotImplementedAction("", "")
    }

    override fun createCheckOperation(accountId: String): Refreshable {
        return NotImplementedAction("point operation", accountId)
    }

    /**
     * Only the account id and display label of the RawAccount reach the RIB screen.
     */
    override fun createRib(data: RawAccount): Refreshable {
        return Refreshable  {
            openRib(data)
        }
    }

    override fun createSearch(accountId: String): Refreshable {
        return Refreshable  {
            openSearchCategoryOperations(accountId)
        }
    }

    override fun createAccountSpecificationsAction(accountId: String): Refreshable {
        return Refreshable  {
            openAccountSpecification(accountId)
        }
    }

    override fun createTransfer(accountId: String): Refreshable {
        return Refreshable  {
            openTransfer(accountId)
        }
    }

    /**
     * Transfers open on the home screen's TRANSFER drawer item rather than in a dedicated
     * activity. The account id travels in the bundle built by TransferPagerFragment.
     */
    private fun openTransfer(accountId: String){
        context.startActivity(loginFactory.getHomeIntentWithExtras(context, DrawerMenuItem.TRANSFER, TransferPagerFragment.createBundle(accountId)))
    }


    private fun navigateToAccount(){
        (context as AccountActivity).onEditAccountName()
    }

    private fun openCheckbooksOrder(accountId: String){
        context.startActivity(CheckbooksOrderActivity.newIntentForAccount(context, accountId))
    }

    private fun openRib(data: RawAccount) {
        context.startActivity(RibDetailActivity.createIntent(context, data.accountId, data.displayLabel))
    }

    private fun openSearchCategoryOperations(accountId: String){
        context.startActivity(SearchCategoryOperationsActivity.createIntentForAccount(context, accountId))
    }

    private fun openAccountSpecification(accountId: String){
        context.startActivity(AccountNewSpecificationActivity.createIntent(context, accountId))
    }



}
