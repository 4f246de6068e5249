/*
 * Shows a searchable list of accepted values for one field and saves the chosen value, returning
 * RESULT_OK to the caller. onCreate wires the module, sets the toolbar title from the intent
 * extra, shows the loading view and runs an empty search. Each text change shows loading again and
 * reruns the search. saveController work runs through coroutineContextSwitcher in the background,
 * and the SaveView callbacks switch to main before flipping to the list or error child.
 */
package net.norvemex.mescomptes.beneficiary.modification.prepare.dropdownlist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.beneficiaries.modification.SaveViewHolder
import fr.lorveto.beneficiaries.modification.domain.AcceptedValue
import fr.lorveto.beneficiaries.modification.infrastructure.save.SaveFacade
import fr.lorveto.beneficiaries.modification.infrastructure.save.SaveView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.beneficiary.BeneficiaryModuleFactory
import net.norvemex.mescomptes.beneficiary.modification.prepare.adapter.DropdownItemAdapter
import net.norvemex.mescomptes.databinding.BeneficiaryDropdownListBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class DropdownListActivity : GreenActivity(), SaveView {

    /**
     * Read lazily, at its first use in onCreate, from the TOOLBAR_TITLE extra that createIntent
     * puts in.
     */
    val toolbarTitle: String by lazy {
        intent.requireStringExtra(TOOLBAR_TITLE)
    }

    /**
     * Any background block below that reads this before it is assigned throws
     * UninitializedPropertyAccessException, since the property is lateinit.
     */
    lateinit var saveController: SaveFacade

    private lateinit var dropdownListAdapter: DropdownItemAdapter

    private lateinit var binding: BeneficiaryDropdownListBinding

    private val coroutineContextSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    /**
     * The load is launched in the background and not awaited, so the activity starts closing right
     * after it is launched.
     */
    override fun onBackPressed() {
        coroutineContextSwitcher.runOnBackground {
            saveController.load()
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Module setup, with this activity as the save view, runs before super.onCreate and before
        // any saveController call.
        AppComponentHolder.component.scopeManager.get(BeneficiaryModuleFactory::class.java)
                .createDropdownListModule(SaveViewHolder(this))
                .onActivityAvailable(this)

        super.onCreate(savedInstanceState)

        binding = BeneficiaryDropdownListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.toolbar.toolbar)
        supportActionBar?.setTitle(toolbarTitle)
        // child 2: loading, 1: error, 0: list
        binding.viewFlipper.displayedChild = 2

        binding.dropdownListRecyclerView.layoutManager = LinearLayoutManager(
            this, RecyclerView.VERTICAL, false)
        dropdownListAdapter = DropdownItemAdapter(this::saveSelectedItem)
        binding.dropdownListRecyclerView.adapter = dropdownListAdapter

        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Each edit shows the loading child and searches with the full current text, not
                // the delta; displayAcceptedValues later switches back to the list.
                binding.viewFlipper.displayedChild = 2
                coroutineContextSwitcher.runOnBackground {
                    saveController.search(binding.searchEditText.text.toString())
                }
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // The empty-text search fills the list when the screen opens.
        coroutineContextSwitcher.runOnBackground {
            saveController.search("")
        }
    }

    /**
     * The adapter calls this on selection; the result is set and the activity finished on main
     * only after updateField returns.
     */
    private fun saveSelectedItem(fieldName: String, item: String) {
        coroutineContextSwitcher.runOnBackground {
            saveController.updateField(fieldName, item)
            coroutineContextSwitcher.runOnMain {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Views are touched only inside runOnMain, whichever thread calls this.
     */
    override fun displayAcceptedValues(acceptedValues: List<AcceptedValue>) {
        coroutineContextSwitcher.runOnMain {
            dropdownListAdapter.setViewModels(acceptedValues)
            binding.viewFlipper.displayedChild = 0
        }
    }

    override fun displaySaveComplete() {
        coroutineContextSwitcher.runOnMain {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * This is not an override here; it shows the error child.
     */
    fun displayGeneralError() {
        coroutineContextSwitcher.runOnMain {
            binding.viewFlipper.displayedChild = 1
        }
    }

    companion object {
        const val TOOLBAR_TITLE = "TOOLBAR_TITLE"

        fun createIntent(context: Context, toolbarTitle: String): Intent {
            return Intent(context, DropdownListActivity::class.java)
                    .putExtra(TOOLBAR_TITLE, toolbarTitle)
        }
    }

}
