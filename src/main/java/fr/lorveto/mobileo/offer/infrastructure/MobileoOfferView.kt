/*
 * Display callbacks for the offer screen: discounted offer, plain price, or error.
 */
package fr.lorveto.mobileo.offer.infrastructure

interface MobileoOfferView {
    fun showOfferInfo(viewModel: MobileoOfferInfoViewModel)
    fun showOfferWithoutAdvantage(viewModel: MobileoOfferInfoViewModel)
    fun showSamePrice(price: String)
    fun showError()
}
