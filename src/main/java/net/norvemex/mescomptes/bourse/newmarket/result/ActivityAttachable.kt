/*
 * Declares a callback that hands the search result activity to an implementer.
 */
package net.norvemex.mescomptes.bourse.newmarket.result

interface ActivityAttachable {
    fun attach(activity: NewMarketSearchResultActivity)
}
