/*
 * Runs the documents and statements screen. onCreate injects a loader and a view holder, and
 * onStart puts this fragment in the holder and starts a single load. The loader's results come
 * back through showContent, showRestrictedMessage or showError. onStop empties the holder, and
 * onDestroy removes the feature's entry from the app-wide component registry.
 */
package net.norvemex.mescomptes.demat.documentsandstatements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsLoader
import fr.lorveto.android.common.demat.documentsandstatements.DocumentsAndStatementsSessionView
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.databinding.FragmentDocumentsBinding
import net.norvemex.mescomptes.home.BaseHomeFragment
import net.norvemex.mescomptes.main.AppComponentHolder

class DocumentsAndStatementsFragment : BaseHomeFragment(), DocumentsAndStatementsSessionView {

    @Inject
    lateinit var controller: DocumentsAndStatementsLoader

    @Inject
    lateinit var decorator: ValueHolder<DocumentsAndStatementsSessionView>

    private lateinit var binding: FragmentDocumentsBinding

    companion object {
        @JvmStatic
        fun create(): DocumentsAndStatementsFragment = DocumentsAndStatementsFragment()
    }

    /**
     * Set just before the first load and never reset, so stopping and restarting the same instance
     * does not load again, while a newly created instance starts at false.
     */
    private var loaded: Boolean = false
    /**
     * Built on first use by showContent or showRestrictedMessage, with the child fragment manager;
     * its callback sends a tab index back into selectTab.
     */
    private val pagerAdapter: DocumentsPagerAdapter by lazy {
        DocumentsPagerAdapter(childFragmentManager, resources) { selectTab(it) }
    }

    override fun showContent() {
        binding.viewPager.adapter = pagerAdapter
        setupViewPager(binding.viewPager)

        // A missing extra reads as 0 from getInt, so without it the first tab is selected.
        arguments?.apply {
            selectTab(getInt("BUNDLE_EXTRA_INITIAL_TAB_INDEX"))
        }

        binding.viewFlipper.displayedChild = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so both injected fields already hold values while
        // the base class's onCreate runs.
        DocumentsAndStatementsComponent.builder()
            .setMainComponent(AppComponentHolder.getComponent())
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)
        initialized = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentDocumentsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        // Release the feature component kept in the app-wide registry
        AppComponentHolder
            .getComponent()
            .componentRegistry()
            .remove(DocumentsStatementsComponent::class.java)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The holder gets this fragment before load is called, and onStop sets it back to null.
        decorator.setValue(this)
        // Load only once per fragment instance
        if (!loaded) {
            loaded = true
            controller.load()
        }
    }

    override fun onStop() {
        decorator.setValue(null)
        super.onStop()
    }

    override fun showRestrictedMessage() {
        pagerAdapter.addAdviceTab()
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        showErrorDialog(errorDisplayModel)
    }

    private fun selectTab(tab: Int) {
        // Only indices 0 to 4 move the pager; for example 7 or -1 is ignored and the current tab
        // stays.
        if (tab in 0 until 5) {
            binding.viewPager.currentItem = tab
        }
    }
}
