/*
 * Lists the tips of one category. onCreate injects the controller through a module built around
 * this activity as the view. It then inflates the layout, sets up the toolbar and the adapter, and
 * asks the controller, off the main thread, to select the tips for the category id taken from the
 * intent. The TipsView callbacks each switch to the main thread to show the header, title and
 * tips, an empty-state dialog or an error. Tapping a tip tracks the tap and opens
 * TipDetailActivity.
 */
package net.norvemex.mescomptes.tipsection.tips

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.squareup.picasso.Picasso
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireIntExtra
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.tipsection.CategoryViewModel
import fr.lorveto.tipsection.tips.TipAdapter
import fr.lorveto.tipsection.tips.TipSelectionController
import fr.lorveto.tipsection.tips.TipsView
import fr.lorveto.tipsection.tips.TipsViewProvider
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.TipsBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.tipsection.detail.TipDetailActivity

class TipsActivity : GreenActivity(), TipsView, TipAdapter.TipClickListener {

    private lateinit var binding: TipsBinding
    private lateinit var adapter: TipAdapter

    @Inject
    internal lateinit var tipSelectionController: TipSelectionController

    /**
     * Created when the activity is constructed. Loading runs through runOnBackground, and every UI
     * callback runs through runOnMain.
     */
    private val lifecycleSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    /**
     * Lazy, so the intent is read once, on first access, which happens inside the background load.
     */
    private val categoryId: Int by lazy {
        intent.requireIntExtra(PARAM_CATEGORY_ID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection
        TipsComponent
            .builder()
            .mainComponent(AppComponentHolder.getComponent())
            .tipsModule(TipsViewProvider(this))
            .build()
            .injectMembers(this)

        // View initialization
        super.onCreate(savedInstanceState)
        binding = TipsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbar = binding.includeToolbar.toolbar
        setupToolbar(toolbar)
        initAdapter()

        // Data loading
        lifecycleSwitcher.runOnBackground {
            // The result is not returned here; it arrives later through showCategory,
            // showEmptyState or showError.
            tipSelectionController.selectTip(categoryId)
        }
    }

    private fun initAdapter() {
        // The activity itself receives the adapter's tip clicks in onTipClick.
        adapter = TipAdapter(this)
        binding.tipsRecyclerView.adapter = adapter
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        lifecycleSwitcher.runOnMain { super.showErrorDialog(errorDisplayModel) }
    }

    override fun showCategory(viewModel: CategoryViewModel) {
        lifecycleSwitcher.runOnMain({
            // A category titled "Budget" gives the tag "Astuces/Budget".
            val analyticsTag = "Astuces/" + viewModel.title
            trackScreen("Astuces", analyticsTag)

            title = getString(R.string.tips_title, viewModel.title)
            Picasso.get()
                .load(viewModel.imageHeaderUrl)
                .into(binding.headerImageView)
            // The adapter receives the category's tips only after the title and header image are
            // set.
            adapter.setTips(viewModel.tips)
        })
    }

    override fun showEmptyState() {
        lifecycleSwitcher.runOnMain({ super.showDialog() })
    }

    override fun onTipClick(tipId: Int, title: String) {
        lifecycleSwitcher.runOnMain({
            // A tip titled "Budget" is tracked as "Budget - astuces".
            val analyticsTag = String.format("%s - astuces", title)
            trackButton(analyticsTag)

            startActivity(TipDetailActivity.createIntent(this@TipsActivity, tipId))
        })
    }

    companion object {
        /**
         * The key is private, so createIntent is the only outside way to set the category id.
         */
        private const val PARAM_CATEGORY_ID = "PARAM#001"

        fun createIntent(context: Context, categoryId: Int): Intent {
            val intent = Intent(context, TipsActivity::class.java)
            intent.putExtra(PARAM_CATEGORY_ID, categoryId)
            return intent
        }
    }
}
