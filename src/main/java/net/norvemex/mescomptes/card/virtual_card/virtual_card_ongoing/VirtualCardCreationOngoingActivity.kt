/*
 * Shows a virtual card whose creation is ongoing. createIntent puts the card id and name into the
 * intent. onCreate builds a Dagger component that fills this activity's dependencies, inflates the
 * layout, then asks CardDetailsRouter to load the card in the background. The outcome returns
 * through the CardDetailsView callbacks, which switch to the main thread before filling the views
 * or opening a dialog.
 */
package net.norvemex.mescomptes.card.virtual_card.virtual_card_ongoing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import fr.lorveto.bellaren.card.cartevirtuelle.details.CardDetailsViewHolder
import fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure.CardDetailsPresenterImpl
import fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure.CardDetailsRouter
import fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure.VirtualCardGreenViewModel
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.VirtualCardCreationOngoingBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class VirtualCardCreationOngoingActivity : GreenActivity(), CardDetailsPresenterImpl.CardDetailsView {

    companion object {
        /**
         * createIntent and the lazy readers below use the same key constants, so the extras always
         * line up.
         */
        private const val EXTRA_CARD_ID = "PARAM#1"
        private const val EXTRA_CARD_NAME = "PARAM#2"

        @JvmStatic
        fun createIntent (context: Context, cardId: String, cardName: String): Intent =
                Intent(context, VirtualCardCreationOngoingActivity::class.java)
                        .putExtra(EXTRA_CARD_ID, cardId)
                        .putExtra(EXTRA_CARD_NAME, cardName)
    }

    // virtualCardController est injecté par le composant dagger dans onCreate.
    lateinit var binding: VirtualCardCreationOngoingBinding
    lateinit var virtualCardController: CardDetailsRouter

    /**
     * Read from the launching intent on first use and not again.
     */
    private val cardId: String by lazy { intent.requireStringExtra(EXTRA_CARD_ID) }
    private val cardName: String by lazy { intent.requireStringExtra(EXTRA_CARD_NAME) }
    private val contextSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerVirtualCardOngoingComponent.builder()
                .mainModule(AppComponentHolder.getComponent())
                .cardDetailsModule(CardDetailsViewHolder(this))
                .build()
                .onActivityReady(this)
        super.onCreate(savedInstanceState)
        binding = VirtualCardCreationOngoingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar.toolbar)
        // The card name is the format argument of the title string.
        title = resources.getString(R.string.card_detail_activity_title, cardName)

        // loadCard runs off the main thread, so its result comes back through showCardDetails or
        // showLoadFailure.
        contextSwitcher.runOnBackground { virtualCardController.loadCard(cardId) }

    }

    override fun showCardDetails(viewModel: VirtualCardGreenViewModel) {
        // This may be called from the background load, so view updates are posted to the main
        // thread.
        contextSwitcher.runOnMain {
            binding.cardImageView.setImageResource(viewModel.cardImage)
            binding.cardNumTextView.text = viewModel.cardNumber
            binding.cardLabelTextView.text = viewModel.cardType
        }
    }

    override fun showLoadFailure() {
        contextSwitcher.runOnMain {
            // Uses the dialog from the GreenActivity base class, on the main thread like the
            // success path.
            super.showDialog()
        }
    }
}
