/*
 * Screen state for ineligible or already-owned outcomes, carrying an analytics tag.
 */
package fr.lorveto.option_travel.init.infrastructure

data class OptionTravelIneligibleViewModel(val title: String,
                                           val isMessageAndContactLinkVisible : Boolean,
                                           val analyticsTag : String)
