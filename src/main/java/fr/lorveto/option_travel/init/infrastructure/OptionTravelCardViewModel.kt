/*
 * Display-ready data for one card row, built by OptionTravelCardsPresenter.showCards;
 * cardBackground is an Int resource id picked from the selection state.
 */
package fr.lorveto.option_travel.init.infrastructure

data class OptionTravelCardViewModel(val cardId: String,
                                     val cardLabel: String,
                                     val hiddenPan: String,
                                     val accountLabel: String,
                                     val accountNumber: String,
                                     val isSelected: Boolean,
                                     val dialogInfoMessage : String,
                                     val cardBackground: Int)
