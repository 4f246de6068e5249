/*
 * Shows the user's credit cards in a list and passes the id of the card clicked to a
 * CreditCardSelectorController. When the view is created, it shows the flipper's progress child
 * and asks the controller to load cards on a background coroutine. Results come back through the
 * CreditCardSelectorView methods, each of which switches to the main coroutine context before
 * touching views. Order matters: onAttach supplies the controller, onCreateView the binding, and
 * inject the step listener, each before it is read.
 */
package net.norvemex.mescomptes.smartcontestation.cardselection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fr.lorveto.shared.android.BaseFragment
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.smartcontestation.configuration.creditcardselector.CreditCardSelectorContainer
import fr.lorveto.smartcontestation.configuration.creditcardselector.infrastructure.SmartContestationCreditCardEntryViewModel as CreditCardEntryViewModel
import fr.lorveto.smartcontestation.configuration.creditcardselector.infrastructure.CreditCardSelectorController
import fr.lorveto.smartcontestation.configuration.creditcardselector.infrastructure.CreditCardSelectorView

import javax.inject.Inject

import net.norvemex.mescomptes.databinding.SmartContestationCardSelectionBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.smartcontestation.SmartContestationComponent
import net.norvemex.mescomptes.smartcontestation.StartProcessView
import net.norvemex.mescomptes.smartcontestation.ViewInjector
import net.norvemex.mescomptes.smartcontestation.adapter.CardSelectionAdapter

class SmartContestationStep1CardSelectionFragment : BaseFragment(), CreditCardSelectorView, ViewInjector, CreditCardClickListener {

    @Inject
    lateinit var controller: CreditCardSelectorController
    private lateinit var cardsAdapter: CardSelectionAdapter
    private lateinit var stepListener: StartProcessView
    private lateinit var binding: SmartContestationCardSelectionBinding
    /**
     * Built from this fragment at construction; every controller call below goes through
     * runOnBackground and every view or dialog update through runOnMain.
     */
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)

    companion object Factory {
        fun create()
                = SmartContestationStep1CardSelectionFragment()
    }

    override fun onAttach(context: Context) {
        // Builds a card-selection subcomponent around a container wrapping this fragment and hands
        // the fragment to it; nothing else in the class assigns the @Inject controller, so this
        // must run before any load or click.
        AppComponentHolder.component.scopeManager.get(SmartContestationComponent::class.java)
            .cardSelectionComponent(CreditCardSelectorContainer(this)).onCardSelected(this)

        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        binding = SmartContestationCardSelectionBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        //Display the progress bar
        binding.flipper.displayedChild = 1

        // The progress child stays visible until showCards switches the flipper to child 0;
        // showError leaves it as it is.
        coroutineSwitcher.runOnBackground {
            controller.loadCards()
        }

        // Only the layout manager is set here; showCards attaches the adapter once cards arrive.
        binding.smartContestationCardRecyclerView.setUp()
    }

    // The card list is a plain vertical list (its set-up was declared nowhere)
    private fun RecyclerView.setUp() {
        layoutManager = LinearLayoutManager(context)
    }

    /**
     * An empty card list is reported to the step listener, so inject must have run first or the
     * lateinit read throws.
     */
    override fun showEmptyState() {
        coroutineSwitcher.runOnMain {
            stepListener.showError()
        }
    }

    /**
     * The adapter receives this fragment as its listener; only the entry's id reaches the
     * controller.
     */
    override fun onCreditCardClicked(selectedCardViewModel: CreditCardEntryViewModel) {
        coroutineSwitcher.runOnBackground {
            controller.selectCard(selectedCardViewModel.id)
        }
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            super.showErrorDialog(errorDisplayModel)
        }
    }

    override fun inject(stepListener: StartProcessView) {
        this.stepListener = stepListener
    }

    /**
     * Shows the loaded cards in the list and hides the progress view.
     */
    override fun showCards(cards: List<CreditCardEntryViewModel>) {

        coroutineSwitcher.runOnMain {
            // Each call builds and attaches a fresh adapter, so a second showCards replaces the
            // previous list rather than adding to it.
            cardsAdapter = CardSelectionAdapter(this@SmartContestationStep1CardSelectionFragment)
            binding.smartContestationCardRecyclerView.adapter = cardsAdapter
            binding.flipper.displayedChild = 0
            cardsAdapter.setCards(cards)
        }

    }

}
