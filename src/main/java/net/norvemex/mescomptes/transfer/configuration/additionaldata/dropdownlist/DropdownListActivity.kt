/*
 * Hosts a searchable single-choice list. On creation the activity gets a binder from the transfer
 * component, builds the list UI and asks the injected loading controller for items in a background
 * coroutine. Results come back through the DropdownListView methods, which switch to the main
 * thread and choose which flipper child is shown. Tapping an item sends its code to the save
 * controller in the background and, once that returns, finishes with RESULT_OK. Callers should
 * build the launch intent with createIntent, because onCreate reads the toolbar title from that
 * extra.
 */
package net.norvemex.mescomptes.transfer.configuration.additionaldata.dropdownlist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.transfer.configuration.additionaldata.DropdownListView as AdditionalDataModule
import fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure.dropdownlist.DropdownItemViewModel
import fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure.dropdownlist.DropdownListController
import fr.lorveto.transfer.configuration.additionaldata.loading.infrastructure.dropdownlist.DropdownListView
import fr.lorveto.transfer.configuration.additionaldata.save.infrastruture.DropdownItemSaveAdapter
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.DropdownListBinding
import net.norvemex.mescomptes.main.ManagersProvider
import net.norvemex.mescomptes.transfer.TransferComponent3
import net.norvemex.mescomptes.transfer.configuration.additionaldata.adapter.SimpleDropdownAdapter

class DropdownListActivity : GreenActivity(), DropdownListView {

    companion object {
        /**
         * The extra key here must match the key that toolbarTitle reads back.
         */
        fun createIntent(context: Context, toolbarTitle: String): Intent =
            Intent(context, DropdownListActivity::class.java)
                .putExtra("TOOLBAR_TITLE", toolbarTitle)
    }

    /**
     * The intent is read only on first access, when onCreate sets the action bar title.
     */
    private val toolbarTitle: String by lazy {
        intent.requireStringExtra("TOOLBAR_TITLE")
    }
    @Inject
    lateinit var loadingController: DropdownListController
    @Inject
    lateinit var saveController: DropdownItemSaveAdapter
    /**
     * All callbacks below share this switcher: runOnBackground for controller calls and runOnMain
     * for every view update.
     */
    private val lifecycleSwitcher = LifecycleCoroutineContextSwitcher.factory(this)

    private lateinit var dropdownListAdapter: SimpleDropdownAdapter

    private lateinit var binding: DropdownListBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        // getComponent may return null; the safe call then skips dropdownList, and binder is null.
        val binder =
            ManagersProvider.create(this)
                .getComponent(TransferComponent3::class.java)
                ?.dropdownList(AdditionalDataModule(this))

        // With no binder, the activity still calls super.onCreate, as Android requires, then
        // finishes and returns before inflating any view or touching the injected controllers.
        if (binder == null) {
            super.onCreate(savedInstanceState)
            finish()
            return
        }

        // bind runs before super.onCreate and before any code below reads the @Inject fields.
        binder.bind(this)
        super.onCreate(savedInstanceState)

        binding = DropdownListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar.toolbar)

        supportActionBar?.title = toolbarTitle

        // child 2 shows the loading state
        binding.dropdownListFlipper.displayedChild = 2
        // The adapter passes each tapped item's code to saveSelectedItem.
        dropdownListAdapter =
            SimpleDropdownAdapter(::saveSelectedItem)
        binding.dropdownListRecycler.layoutManager =
            LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
            )
        binding.dropdownListRecycler.adapter = dropdownListAdapter
        binding.dropdownListSearchEdit.addTextChangedListener(object : TextWatcher {
            // Every edit switches back to the loading child and starts a new background search
            // with the whole current text; the results arrive through showItems or showNoMatches.
            override fun afterTextChanged(s: Editable?) {
                binding.dropdownListFlipper.displayedChild =
                    2
                lifecycleSwitcher.runOnBackground {
                    loadingController.searchItems(binding.dropdownListSearchEdit.text.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // The first request is made while the loading child is still showing.
        lifecycleSwitcher.runOnBackground {
            loadingController.showSelectedItem()
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, not only at creation, so each return to the screen is tracked
        // again.
        trackScreen("Virements", "Virements/nouveau virement/international/selection motif")
    }

    private fun saveSelectedItem(code: String) {
        // The result is set only after saveDropdownCode returns, and finish runs on the main
        // thread through the nested runOnMain.
        lifecycleSwitcher.runOnBackground {
            saveController.saveDropdownCode(code)
            lifecycleSwitcher.runOnMain {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun showItems(viewModels: List<DropdownItemViewModel>) {
        // Because this is reached from background work, the adapter and flipper changes are posted
        // to the main thread; child 0 holds the list.
        lifecycleSwitcher.runOnMain {
            dropdownListAdapter.setItems(viewModels)
            binding.dropdownListFlipper.displayedChild = 0
        }
    }

    override fun showNoMatches() {
        lifecycleSwitcher.runOnMain {
            // Child 1 is the no-match state.
            binding.dropdownListFlipper.displayedChild =
                1
        }
    }

    override fun showSelectionNotFound() {
        // Delegates to the base activity's showDialog on the main thread and leaves the flipper
        // unchanged.
        lifecycleSwitcher.runOnMain {
            super.showDialog()
        }
    }
}
