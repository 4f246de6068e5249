/*
 * Lists the sub-categories of the currently selected category and returns the user's choice to the
 * caller as a result code. onCreate builds a component with this activity as the view and injects
 * the controller. It then starts the load off the main thread. The controller, interactor and
 * presenter chain answers through this activity's SubCategoryView methods, and each of those
 * switches to the main thread before touching views. Tapping a row stores the choice in the
 * background and finishes with the selected code. The close menu item finishes with the canceled
 * code instead.
 */
package net.norvemex.mescomptes.account.operations.categories.subcategories

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.account.AccountComponent2
import net.norvemex.mescomptes.account.operations.categories.CategoryAdapter
import net.norvemex.mescomptes.databinding.OperationSubCategoryPickerBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class OperationSubCategoryPickerActivity : GreenActivity(), SubCategoryView {

    /**
     * Both codes are read lazily from the launching intent built by newIntent, and fall back to -1
     * when the extra is absent. -1 is Activity.RESULT_OK.
     */
    private val selectedResultCode by lazy { intent.getIntExtra(PARAM_1, -1) }
    private val canceledResultCode by lazy { intent.getIntExtra(PARAM_2, -1) }
    private lateinit var binding: OperationSubCategoryPickerBinding
    private lateinit var adapter: CategoryAdapter
    /**
     * This switcher is created along with the activity and is used for every hop between
     * background and main thread in this class.
     */
    private val coroutineContextSwitcher = LifecycleCoroutineContextSwitcher.create(this)
    /**
     * This is assigned by inject in onCreate, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var controller: SubCategoryController

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies must be injected before the base class is created
        AppComponentHolder.component.scopeManager
            .get(AccountComponent2::class.java)
            .createSubcategoriesComponent(SubCategoryViewHolder(this))
            .inject(this)
        super.onCreate(savedInstanceState)
        binding = OperationSubCategoryPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // load ends in callbacks such as displayAllSubCategories or displayError, which is why
        // those methods post their work back to the main thread.
        coroutineContextSwitcher.runOnBackground {
            controller.load()
        }
        val toolbar = binding.toolbarInclude.toolbar
        setupToolbar(toolbar)
        trackScreen("Releve operations", "Releve operations/releve/categorisation operation/sous categorie a assigner")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_close) {
            // Closing from the menu reports the canceled code and saves nothing.
            setResult(canceledResultCode)
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_product_webview, menu)
        return true
    }

    /**
     * The interactor calls this only when the list is non-empty. Because it arrives from the
     * background load, the adapter and RecyclerView are set up on main.
     */
    override fun displayAllSubCategories(allSubCategories: List<AccountOperation>) {
        coroutineContextSwitcher.runOnMain {
            // Each tap saves the tapped AccountOperation through the controller off the main
            // thread, and the interactor then triggers displaySubCategorySelected.
            adapter = CategoryAdapter(allSubCategories, false) { selectedSubCategory ->
                coroutineContextSwitcher.runOnBackground {
                    controller.selectSubCategory(selectedSubCategory)
                }
            }
            val layoutManager = LinearLayoutManager(this@OperationSubCategoryPickerActivity)
            binding.operationSubCategoriesRv.layoutManager = layoutManager
            // The divider follows the layout manager's orientation, which is vertical by default
            // for LinearLayoutManager.
            binding.operationSubCategoriesRv.addItemDecoration(
                DividerItemDecoration(binding.operationSubCategoriesRv.context, layoutManager.orientation)
            )
            binding.operationSubCategoriesRv.adapter = adapter
        }
    }

    /**
     * This is reached when the current category has no sub-categories.
     */
    override fun displayError() {
        coroutineContextSwitcher.runOnMain {
            showDialog()
        }
    }

    override fun displayToolbar(title: String) {
        coroutineContextSwitcher.runOnMain {
            supportActionBar?.title = title
        }
    }

    /**
     * By the time this runs, the interactor has already written the choice into the shared
     * CategorySelection, so only the result code is returned here.
     */
    override fun displaySubCategorySelected() {
        coroutineContextSwitcher.runOnMain {
            setResult(selectedResultCode)
            finish()
        }
    }

    /**
     * After the base class dismisses the dialog, the activity also finishes without setting a
     * result.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        finish()
    }

    companion object {
        private const val PARAM_1 = "PARAM#0"
        private const val PARAM_2 = "PARAM#1"

        /**
         * Puts both caller-chosen codes under the private keys that the lazy fields read.
         * JvmStatic lets Java callers invoke it without going through Companion.
         */
        @JvmStatic
        fun newIntent(context: Context, subCategorySelectedResultCode: Int, subCategoryCanceledResultCode: Int) = Intent(context, OperationSubCategoryPickerActivity::class.java)
            .putExtra(PARAM_1, subCategorySelectedResultCode)
            .putExtra(PARAM_2, subCategoryCanceledResultCode)
    }
}
