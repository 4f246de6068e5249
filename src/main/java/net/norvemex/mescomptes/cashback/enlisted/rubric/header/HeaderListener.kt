/*
 * Callback that receives the header view controller; it is invoked from that controller's init
 * block.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric.header

interface HeaderListener {
    fun onHeaderEvent(controller: CashbackRubricHeaderViewController)
}
