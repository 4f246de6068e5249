/*
 * Requests the image of one check, identified by deposit id and cmc7.
 */
package fr.lorveto.android.common.checkscan.deposit.detail.images

interface ImagePresenter {
    fun loadImage(depositId: Int, cmc7: String)
}
