/*
 * Declares a single inject operation taking a ShareViewController.
 */
package net.norvemex.mescomptes.transfer.summary.unit.international.share

interface ShareViewListener {
    fun inject(view: ShareViewController)
}
