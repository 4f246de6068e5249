/*
 * Shows one payment card row. create inflates the cell and binds the ButterKnife view fields.
 * setListener must store a click target before the first tap, because the click lambda reads the
 * lateinit listener. bind copies the card's name, number, expiry and account name, then sets
 * bearer name, opposition styling and debit type. The bearer-name and opposition branches each
 * reset what they change, so a reused holder does not keep a previous card's look.
 */
package net.norvemex.mescomptes.accountlist.displaymodel

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import butterknife.BindView
import butterknife.ButterKnife
import fr.lorveto.android.common.card.displaymodel.CardDisplayListener
import fr.lorveto.android.common.card.displaymodel.CommonCardDisplayModelValue
import fr.lorveto.android.common.card.displaymodel.CommonCardViewHolderModel
import fr.lorveto.android.common.ui.displaymodel.CardViewHolder2
import java.util.Locale
import net.norvemex.mescomptes.R

class CardViewHolder(itemView: View) :
    CardViewHolder2<CommonCardViewHolderModel>(itemView),
    CardDisplayListener {
    companion object {

        @JvmStatic
        @JvmOverloads
        fun create(
            parent: ViewGroup,
            cellLayout: Int = R.layout.cellview_card_list
        ): CardViewHolder {
            // ButterKnife.bind runs right after construction so the @BindView lateinit fields are
            // set before bind touches them.
            val holder = CardViewHolder(inflate(parent, cellLayout))
            ButterKnife.bind(holder, holder.itemView)
            return holder
        }
    }

    /**
     * Assigned only by setListener. A tap before that throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: fr.lorveto.android.common.card.CardDisplayListener

    //Display Components
    @BindView(R.id.cardNumberTextView)
    lateinit var cardNumberTextView: TextView

    @BindView(R.id.bearerNameTextView)
    lateinit var bearerNameTextView: TextView

    @BindView(R.id.expiredDateTextView)
    lateinit var expiredDateTextView: TextView

    @BindView(R.id.cardVisualImageView)
    lateinit var cardVisualImageView: ImageView

    @BindView(R.id.cardNameTextView)
    lateinit var cardNameTextView: TextView

    @BindView(R.id.debitTypeTextView)
    lateinit var debitTypeTextView: TextView

    @BindView(R.id.opposedCardTextView)
    lateinit var opposedCardTextView: TextView

    @BindView(R.id.accountNameTextView)
    lateinit var accountNameTextView: TextView

    @BindView(R.id.opposedCardGroup)
    lateinit var opposedCardGroup: Group

    /**
     * layoutId always returns the default list layout, even when create inflated a different
     * cellLayout.
     */
    override val layoutId: Int
        get() = R.layout.cellview_card_list

    override val viewHolderClass: Class<CardViewHolder>
        get() = CardViewHolder::class.java

    private fun showBearerName(cardModel: CommonCardDisplayModelValue) {
        bearerNameTextView.visibility = View.VISIBLE
        bearerNameTextView.text = cardModel.bearerName
    }

    override fun bind(displayModel: CommonCardViewHolderModel) {
        val cardDisplayModel = displayModel.cardModel

        cardNameTextView.text = cardDisplayModel.cardName
        // Locale.ROOT keeps the accessibility description independent of the device locale; a null
        // name stays null.
        cardNameTextView.contentDescription = cardDisplayModel.cardName?.lowercase(Locale.ROOT)

        cardNumberTextView.text = cardDisplayModel.cardNumber
        expiredDateTextView.text = cardDisplayModel.expirationDate
        accountNameTextView.text = cardDisplayModel.accountName

        // Only shown when present; hidden otherwise so a recycled cell does not keep a previous
        // bearer's name visible.
        if (cardDisplayModel.bearerName != null) {
            showBearerName(cardDisplayModel)
        } else {
            bearerNameTextView.visibility = View.GONE
        }

        bindOpposition(cardDisplayModel)
        bindDebitType(cardDisplayModel)

        // The lambda captures this card's model and reads listener only when the item is tapped.
        itemView.setOnClickListener { listener.display(cardDisplayModel) }
        cardVisualImageView.setImageResource(cardDisplayModel.visualResId)
        itemView.tag = cardDisplayModel.cardName
    }


    private fun bindDebitType(cardModel: CommonCardDisplayModelValue) {
        val debitType = cardModel.debitType
        // Only an empty string hides the field: "" gives GONE, while null gives VISIBLE with blank
        // text.
        if (debitType?.isEmpty() == true) {
            debitTypeTextView.visibility = View.GONE
        } else {
            debitTypeTextView.visibility = View.VISIBLE
            debitTypeTextView.text = debitType
        }
        // The accessibility description is set in both branches, even when the field is hidden.
        debitTypeTextView.contentDescription = cardModel.debitTypeAccessibility
    }


    private fun bindOpposition(cardModel: CommonCardDisplayModelValue) {
        if (cardModel.isOpposed) {
            opposedCardGroup.visibility = View.VISIBLE
            // An alpha of 120 out of 255 dims an opposed card's visual to about 47% opacity. The
            // else branch restores 255 for reused cells.
            cardVisualImageView.imageAlpha = 120
            opposedCardTextView.text = cardModel.oppositionDate
        } else {
            opposedCardGroup.visibility = View.GONE
            cardVisualImageView.imageAlpha = 255
        }
    }

    override fun setListener(listener: fr.lorveto.android.common.card.CardDisplayListener) {
        this.listener = listener
    }

    override fun setTitle(title: String) {
        // No title is shown in this cell
    }

}
