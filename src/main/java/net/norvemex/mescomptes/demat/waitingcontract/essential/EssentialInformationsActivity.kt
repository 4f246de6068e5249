/*
 * Shows the essential information of a waiting contract and lets the user either continue to the
 * contract or cancel. onCreate injects the ContractOpener and the view holder, registers this
 * activity as the WaitingContractsView, then asks the controller to open the contract id from the
 * launch intent. Results come back through showItems, which hides the loader and hands the rows to
 * EssentialInformationsAdapter, or through showError. The adapter's footer buttons call back into
 * onContinueButtonClick and onCancelButtonClick.
 */
package net.norvemex.mescomptes.demat.waitingcontract.essential

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.android.common.demat.waitingcontracts.essential.ContractInfoItem
import fr.lorveto.android.common.demat.waitingcontracts.essential.ContractOpener
import fr.lorveto.android.common.demat.waitingcontracts.essential.WaitingContractsView
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.databinding.EssentialInformationsBinding
import net.norvemex.mescomptes.demat.waitingcontract.TunnelActivity
import net.norvemex.mescomptes.demat.waitingcontract.contract.ContractDisplayActivity
import net.norvemex.mescomptes.main.AppComponentHolder

class EssentialInformationsActivity : TunnelActivity(), WaitingContractsView {

    @Inject
    lateinit var controller: ContractOpener

    @Inject
    lateinit var viewDecorator: ValueHolder<WaitingContractsView>

    /**
     * Read on first use from the extras that createIntent writes under the same keys.
     */
    private val contractId by lazy { intent.requireStringExtra(EXTRA_ID_GCC) }
    private val phoneNumber by lazy { intent.requireStringExtra(EXTRA_PHONE) }

    private lateinit var binding: EssentialInformationsBinding

    /**
     * Built at construction with this activity as context; the adapter only reads that context
     * while binding rows, after onCreate has run.
     */
    private val adapter = EssentialInformationsAdapter(
        context = this,
        onContinueButtonClick = ::onContinueButtonClick,
        onCancelButtonClick = ::onCancelButtonClick)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the @Inject fields are set before the rest of
        // onCreate uses them.
        DaggerEssentialComponent.builder()
            .appComponent(AppComponentHolder.getComponent())
            .build().inject(this)
        super.onCreate(savedInstanceState)
        binding = EssentialInformationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view is registered only after binding is inflated and before open is called, so
        // results delivered to showItems find both binding and adapter ready.
        viewDecorator.setValue(this)
        controller.open(contractId)

        binding.informationsRecyclerView.run {
            layoutManager = LinearLayoutManager(this@EssentialInformationsActivity)
            adapter = this@EssentialInformationsActivity.adapter
        }

        setupToolbar(binding.toolbarContainer.toolbar)
        trackScreen(
            page = "RIB et documents",
            screen = "RIB et documents/a signer/signer en ligne/votre demande"
        )
    }

    override fun onDestroy() {
        // Clears the registration so the holder no longer references this destroyed activity.
        viewDecorator.setValue(null)
        super.onDestroy()
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        super.showErrorDialog(errorDisplayModel)
    }

    override fun showItems(informations: List<ContractInfoItem>) {
        binding.essentialInformationLoader.visibility = View.GONE
        adapter.setItems(informations)
    }

    private fun onCancelButtonClick() {
        trackButton("Annuler demande - demande")
        finishWithResult()
    }

    private fun onContinueButtonClick() {
        startActivity(ContractDisplayActivity.defaultIntent(this, contractId, phoneNumber))
    }


    companion object {

        private const val EXTRA_ID_GCC = "extra_id_gcc"
        private const val EXTRA_PHONE = "extra_phone_number"

        /**
         * putExtra returns the same Intent, so run yields the Intent carrying both extras.
         */
        fun createIntent(context: Context, id: String, phone: String): Intent =
            Intent(context, EssentialInformationsActivity::class.java).run {
                putExtra(EXTRA_ID_GCC, id)
                putExtra(EXTRA_PHONE, phone)
            }
    }
}
