/*
 * Screen where the user picks an operation category. Two flags come in through the intent, and the
 * controller loads categories on a background coroutine. The view callbacks switch back to the
 * main thread before touching the UI. Tapping a row sends the category to the controller off the
 * main thread. When the controller asks for sub-categories, a second picker is launched, and its
 * result code either saves the category in the background or closes this screen.
 */
package net.norvemex.mescomptes.account.operations.categories

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.account.AccountComponent2
import net.norvemex.mescomptes.account.operations.categories.subcategories.OperationSubCategoryPickerActivity
import net.norvemex.mescomptes.databinding.OperationCategoryPickerBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class OperationCategoryPickerActivity : GreenActivity(), CategoryView {

    lateinit var controller: OperationCategoryController
    private lateinit var binding: OperationCategoryPickerBinding
    private lateinit var adapter: CategoryAdapter
    private lateinit var subCategoriesLauncher: ActivityResultLauncher<Intent>
    private val coroutineSwitcher: LifecycleCoroutineContextSwitcher = LifecycleCoroutineContextSwitcher.factory.create(this)

    /**
     * Read from the launching intent on first access; a missing extra defaults to false.
     */
    private val expenseFlag: Boolean by lazy { intent.getBooleanExtra(PARAM_0, false) }
    private val proAccountFlag: Boolean by lazy { intent.getBooleanExtra(PARAM_1, false) }

    companion object {
        private const val PARAM_0 = "PARAM#00"
        private const val PARAM_1 = "PARAM#01"

        /**
         * Builds the only intent layout this screen reads, putting both flags under the keys that
         * the lazy properties above read.
         */
        @JvmStatic
        fun createIntent(context: Context, isExpense: Boolean, isProAccount: Boolean) =
            Intent(context, OperationCategoryPickerActivity::class.java)
                .apply {
                    putExtra(PARAM_0, isExpense)
                    putExtra(PARAM_1, isProAccount)
                }
    }

    // 555 and 444 are the result codes handed to the sub-category picker
    private fun handleResult(result: ActivityResult) {
        // Any result code other than 555 or 444 leaves this screen open with nothing saved.
        if (result.resultCode == 555) {
            coroutineSwitcher.runOnBackground { controller.saveCategory() }
        } else if (result.resultCode == 444) {
            finish()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarInclude.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
            setHomeActionContentDescription(R.string.accessibility_back_menu)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The categories component is created with this view and this activity before
        // super.onCreate. controller is lateinit, so it must be assigned by the time
        // loadCategories runs below, or reading it throws.
        AppComponentHolder.component.scopeManager
            .get(AccountComponent2::class.java)
            .createCategoriesComponent(CategoryViewWrapper(this))
            .setActivity(this)

        super.onCreate(savedInstanceState)

        binding = OperationCategoryPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        coroutineSwitcher.runOnBackground { controller.loadCategories(expenseFlag, proAccountFlag) }

        // Registered during onCreate because AndroidX only allows result launchers to be
        // registered before the activity reaches STARTED.
        subCategoriesLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> handleResult(result) }

        setupToolbar()

        trackScreen(
            "Releve operations",
            "Releve operations/releve/categorisation operation/categorie a assigner"
        )
    }

    override fun showPfmDialog() {
        coroutineSwitcher.runOnMain {
            val intent = OperationSubCategoryPickerActivity.newIntent(
                this@OperationCategoryPickerActivity,
                555,
                444
            )
            // The sub-picker's answer comes back through handleResult.
            subCategoriesLauncher.launch(intent)
        }
    }

    override fun close() {
        coroutineSwitcher.runOnMain {
            // Reports RESULT_OK to whoever launched this picker before finishing.
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun showCategories(categories: List<AccountOperation>?, showSubCategories: Boolean) {
        coroutineSwitcher.runOnMain {
            // A null list leaves the RecyclerView as it was. Each tap on a row forwards that
            // category to controller.selectCategory on a background coroutine.
            if (categories != null) {
                adapter = CategoryAdapter(categories, showSubCategories) { category -> coroutineSwitcher.runOnBackground { controller.selectCategory(category) } }

                val manager = LinearLayoutManager(this@OperationCategoryPickerActivity)
                binding.operationCategoriesRv.layoutManager = manager
                binding.operationCategoriesRv.addItemDecoration(
                    DividerItemDecoration(
                        binding.operationCategoriesRv.context,
                        manager.orientation
                    )
                )
                binding.operationCategoriesRv.adapter = adapter
            }
        }
    }
}
