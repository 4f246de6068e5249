/*
 * Declares the hook that binds a component to this detail activity.
 */
package net.norvemex.mescomptes.bourse.newmarket.result.detail

interface ResultDetailHost {
    fun bind(activity: NewMarketSearchResultDetailActivity)
}
