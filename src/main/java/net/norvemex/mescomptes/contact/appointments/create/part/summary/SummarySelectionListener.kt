package net.norvemex.mescomptes.contact.appointments.create.part.summary

/**
 * Callback for when a CustomizedOffersCarouselDisplayModel is chosen in the summary part.
 */
interface SummarySelectionListener {
     fun onSelected( model : CustomizedOffersCarouselDisplayModel)
}
