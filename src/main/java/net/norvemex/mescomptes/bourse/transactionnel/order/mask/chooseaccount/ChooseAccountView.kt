/*
 * Declares one operation that receives a ChooseAccountActivity to bind.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.mask.chooseaccount

interface ChooseAccountView {
    fun bindView(activity: ChooseAccountActivity)
}
