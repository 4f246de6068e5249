/*
 * Callback that receives the footer view controller; it is invoked from that controller's init
 * block.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric.footer

interface FooterListener {
    fun onFooterEvent(controller: CashbackRubricFooterViewController)
}
