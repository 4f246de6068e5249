/*
 * A horizontally scrolling strip that shows one item per card and lets the user select exactly one
 * card at a time. setCardList inflates the card_list layout into this view, then inflates one
 * card_item per card into its cardsContainer and fills in the image, name and number. Each item's
 * button goes to onCardButtonClick. That handler keeps the selected button disabled and re-enables
 * the one it replaces. Only then does it pass the newly chosen card to listener.
 */
package fr.lorveto.soscard.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import fr.lorveto.android.common.card.displaymodel.CommonCardDisplayModelValue
import fr.lorveto.soscard.IdResources
import fr.lorveto.soscard.LayoutResources

class CardListView(context: Context?) : HorizontalScrollView(context) {

    interface OnCardClickListener {
        fun onCardClick(cardListView: CardListView, cardDisplayModel: CommonCardDisplayModelValue)
    }

    /**
     * Button of the currently selected card; null until the first click, so nothing needs
     * re-enabling on that first selection.
     */
    private var selectedButton: Button? = null
    /**
     * Lateinit, so it must be assigned directly or through setOnCardClickListener before any card
     * button is clicked, otherwise reading it in the click handler throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: OnCardClickListener

    init {
        setHorizontalScrollBarEnabled(false)
    }

    fun setCardList(cardList: List<CommonCardDisplayModelValue>) {
        // With a non-null root and no attach flag, inflate attaches the layout to this view and
        // returns this view itself, so the findViewById below searches the whole strip.
        val inflatedView = LayoutInflater.from(context).inflate(LayoutResources.card_list, this)
        for (cardDisplayModelValue in cardList) {
            val inflater = LayoutInflater.from(context)
            val cardsContainer: ViewGroup = inflatedView.findViewById<LinearLayout>(IdResources.cardsContainer)
            // attachToRoot is false so the item gets layout params from cardsContainer without
            // being added yet; it is added explicitly once its fields are filled.
            val cardContainer = inflater
                .inflate(
                    LayoutResources.card_item,
                    cardsContainer,
                    false,
                )
            cardContainer.findViewById<ImageView>(IdResources.cardVisual)
                .setImageResource(cardDisplayModelValue.visualResId)
            cardContainer.findViewById<TextView>(IdResources.cardName)
                .text = cardDisplayModelValue.cardName
            cardContainer.findViewById<TextView>(IdResources.cardNumber)
                .text = cardDisplayModelValue.cardNumber
            val button = cardContainer.findViewById<Button>(IdResources.selectCardButton)
            // The lambda captures this iteration's button and card, so each item reports its own
            // card rather than the last one in the list.
            button.setOnClickListener {
                onCardButtonClick(
                    button,
                    this,
                    cardDisplayModelValue,
                    it,
                )
            }
            cardsContainer.addView(cardContainer)
        }
    }

    fun setOnCardClickListener(onClickListener: OnCardClickListener) {
        listener = onClickListener
    }

    // Only a newly selected card is notified; the previously selected button is enabled again.
    private fun onCardButtonClick(button: Button, cardListView: CardListView, cardDisplayModelValue: CommonCardDisplayModelValue, v: View?) {
        if (button != selectedButton) {
            button.isEnabled = false
            if (selectedButton != null) {
                selectedButton!!.isEnabled = true
            }
            selectedButton = button
            listener.onCardClick(cardListView, cardDisplayModelValue)
        }
    }

}
