/*
 * Shows the tip categories in one list built in code and opens a category's tips when it is
 * tapped. onAttach builds the component with a HomePresenter wrapping this fragment, onStart asks
 * the loader to load off the main thread, and its answers come back through renderTipSection or
 * showError. Both switch to the main thread before they touch the adapter or show a dialog.
 */
package net.norvemex.mescomptes.tipsection.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.tipsection.TipCategoryViewModel
import fr.lorveto.tipsection.home.HomePresenter
import fr.lorveto.tipsection.home.infrastructure.TipSectionLoader
import fr.lorveto.tipsection.home.infrastructure.TipSectionView
import fr.lorveto.tipsection.home.view.CategoryAdapter
import fr.lorveto.tipsection.home.view.CategoryViewHolder
import net.norvemex.mescomptes.home.BaseHomeFragment
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.tipsection.tips.TipsActivity

/**
 * The tip section ("Astuces"): the list of tip categories; a category opens its tips (TipsActivity).
 * The new home's discover tab shows it in FragmentLauncherActivity.
 */
class TipSectionFragment : BaseHomeFragment(), TipSectionView, CategoryViewHolder.CategoryClickListener {

    /** Set by TipHomeComponent (TipHomeActivityInjector.injectRepository). */
    lateinit var controller: TipSectionLoader

    private lateinit var adapter: CategoryAdapter

    private val lifecycleSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so the loader is set before onStart uses it. The presenter is
        // given this fragment as the view it renders into.
        TipHomeComponent.builder()
            .setMainModule(AppComponentHolder.getComponent())
            .setTipHomeModule(HomePresenter(this))
            .build()
            .inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new adapter for each created view, so a recreated view never keeps the categories of
        // the one before it.
        adapter = CategoryAdapter(this)
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            // The qualified name is needed because inside apply a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@TipSectionFragment.adapter
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the fragment loads the categories again.
        lifecycleSwitcher.runOnBackground { controller.load() }
    }

    override fun renderTipSection(tipCategory: TipCategoryViewModel) {
        // Only the cells are shown; the adapter replaces its categories with them.
        lifecycleSwitcher.runOnMain { adapter.setCategories(tipCategory.cells) }
    }

    override fun showError(error: ErrorDisplayModel) {
        lifecycleSwitcher.runOnMain { showErrorDialog(error) }
    }

    override fun onCategoryClick(categoryId: Int, categoryTitle: String) {
        // Tracked under the category's title, before its tips open by id.
        trackButton(categoryTitle)
        startActivity(TipsActivity.createIntent(requireContext(), categoryId))
    }
}
