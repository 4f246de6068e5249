/*
 * Fills the account header with the view model's label and display number and, only when the user
 * has more than one account, puts a list icon on the right of the title and makes the title open
 * the account chooser for a result.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.mask.better

import android.content.Intent
import android.view.View
import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.viewmodel.AccountStatementHeaderViewModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.bourse.transactionnel.order.mask.chooseaccount.ChooseAccountActivity

suspend fun BetterOrderMaskActivity.displayAccountStatementInformation(viewModel: AccountStatementHeaderViewModel) {
    includeOrderAccountBinding.placeAnOrderName.setText(viewModel.account.label)
    includeOrderAccountBinding.placeAnOrderNumber.setText(viewModel.account.accountNumberToDisplay)
    if (viewModel.hasMoreThanOneAccount) {

        // Takes a View so that ::openChooseAccount fits setOnClickListener as a function
        // reference.
        fun openChooseAccount(view: View) {
            // 4444 is the request code for the account chooser result
            startActivityForResult(
                Intent(this, ChooseAccountActivity::class.java),
                4444
            )
        }

        includeOrderAccountBinding.placeAnOrderTitle.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_list_white,
            0
        )
        includeOrderAccountBinding.placeAnOrderTitle.setOnClickListener(::openChooseAccount)

    }

}
