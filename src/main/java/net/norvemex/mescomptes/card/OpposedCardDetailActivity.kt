/*
 * Shows a read-only detail page for an opposed card, built from a display model passed in the
 * intent. createIntent stores the model under a key that the lazy cardViewModel property reads
 * back, and onCreate inflates the layout, sets up the toolbar and then fills in the card fields.
 * The activity has no controllers and no callbacks.
 */
package net.norvemex.mescomptes.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import fr.lorveto.shared.android.util.requireSerializableExtra
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.HubcardFragmentOpposedCardSpecificationBinding
import fr.lorveto.android.common.card.displaymodel.CommonCardDisplayModelValue

class OpposedCardDetailActivity : GreenActivity()
{
    companion object
    {
        @JvmStatic
        fun createIntent(context: Context, displayModel: CommonCardDisplayModelValue): Intent
        {
            // The model is stored under the same key that cardViewModel reads back, so the two
            // must change together.
            return Intent(context, OpposedCardDetailActivity::class.java)
                .putExtra("extra_card_view_model", displayModel)
        }
    }

    private lateinit var binding: HubcardFragmentOpposedCardSpecificationBinding

    /**
     * Read on first access, which happens in onCreate when showCardDetails is called.
     */
    private val cardViewModel: CommonCardDisplayModelValue by lazy { intent.requireSerializableExtra("extra_card_view_model") }


    /**
     * Uses binding, so it must run after onCreate inflates the layout. The opposition date and
     * card number are shown as the model gives them, with no formatting here, and the card name
     * also goes into the screen title.
     */
    private fun showCardDetails(cardViewModel: CommonCardDisplayModelValue)  = with(binding) {

        cardVisualImageView.setImageResource(cardViewModel.visualResId)

        cardNameTextView.text = cardViewModel.cardName

        cardNumberTextView.text = cardViewModel.cardNumber
        opposedDateTextView.text = cardViewModel.oppositionDate

        title = resources.getString(R.string.card_detail_activity_title, cardViewModel.cardName)
    }

    public override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = HubcardFragmentOpposedCardSpecificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbar: Toolbar = binding.toolbarBinding.toolbar
        setupToolbar(toolbar)
        showCardDetails(cardViewModel)
    }
}
