package net.norvemex.mescomptes.smartcontestation.cardoperations

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fr.lorveto.shared.android.BaseFragment
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.smartcontestation.configuration.operations.OperationsViewHolder
import fr.lorveto.smartcontestation.configuration.operations.infrastructure.OperationListItem
import fr.lorveto.smartcontestation.configuration.operations.infrastructure.OperationType
import fr.lorveto.smartcontestation.configuration.operations.infrastructure.OperationsController
import fr.lorveto.smartcontestation.configuration.operations.infrastructure.OperationsView

import java.math.BigDecimal
import javax.inject.Inject

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.SmartContestationStep2OperationsBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.smartcontestation.SmartContestationComponent
import net.norvemex.mescomptes.smartcontestation.StartProcessView
import net.norvemex.mescomptes.smartcontestation.ViewInjector
import net.norvemex.mescomptes.smartcontestation.adapter.OperationsAdapter

/**
 * Second step of the flow: the selected card's disputable operations, to tick (declared nowhere; the activity
 * names it SmartContestationErrorFragment -- it opens it from StartProcessView.showError, which the card step
 * calls once a card is chosen -- and the Dagger component/injector OperationResult: written from them, the
 * operations view/controller and the step's binding). Continue goes on to the reason step (StartProcessView.onRetry).
 */
class SmartContestationErrorFragment : BaseFragment(), OperationsView, ViewInjector, ContestationSubmitter {

    @Inject
    lateinit var controller: OperationsController

    private lateinit var stepListener: StartProcessView
    private lateinit var binding: SmartContestationStep2OperationsBinding
    private val operationsAdapter = OperationsAdapter(this)
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForFragment(this)

    companion object {
        fun newInstance() = SmartContestationErrorFragment()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the controller is set before the operations load.
        AppComponentHolder.component.scopeManager.get(SmartContestationComponent::class.java)
            .cardOperationsComponent(OperationsViewHolder(this)).onOperationResult(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SmartContestationStep2OperationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.progressBar.isVisible = true
        binding.continueButton.isEnabled = false
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = operationsAdapter
        // The next page is asked for when the list can no longer scroll down.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    coroutineSwitcher.runOnBackground { controller.loadMore() }
                }
            }
        })
        binding.continueButton.setOnClickListener { stepListener.onRetry() }

        coroutineSwitcher.runOnBackground {
            controller.loadOperations()
        }
    }

    override fun inject(stepListener: StartProcessView) {
        this.stepListener = stepListener
    }

    override fun showOperations(list: List<OperationListItem>) = coroutineSwitcher.runOnMain {
        operationsAdapter.appendOperations(list)
    }

    override fun showSelectedOperations(operationListItems: List<OperationListItem>) = coroutineSwitcher.runOnMain {
        operationsAdapter.addOperations(operationListItems)
    }

    override fun hideLoader() = coroutineSwitcher.runOnMain {
        binding.progressBar.isVisible = false
    }

    override fun showError(exception: ErrorDisplayModel) = coroutineSwitcher.runOnMain {
        super.showErrorDialog(exception)
    }

    override fun showTotalAmount(amount: BigDecimal, operationCount: String, amountReadOnly: Boolean, accountPan: String) =
        coroutineSwitcher.runOnMain {
            binding.totalAmountValue.setAmount(amount)
            binding.totalOperationsValue.text = operationCount
            // The presenter passes here whether the selection may go on (its isEnabled).
            binding.continueButton.isEnabled = amountReadOnly
        }

    /** The interactor calls it when one more operation would pass the maximum a contestation takes (it unticks it). */
    override fun showEmptyState() = coroutineSwitcher.runOnMain {
        Toast.makeText(requireContext(), R.string.smart_contestation_maximum_operations_selected, Toast.LENGTH_LONG).show()
    }

    override fun setOperationSelected(operationId: String, isSelected: Boolean) = coroutineSwitcher.runOnMain {
        operationsAdapter.updateEntrySelection(operationId, isSelected)
    }

    override fun submitOperation(cardId: String, isTreated: Boolean, amount: BigDecimal, operationType: OperationType) {
        coroutineSwitcher.runOnBackground {
            controller.updateOperation(cardId, isTreated, amount, operationType)
        }
    }
}
