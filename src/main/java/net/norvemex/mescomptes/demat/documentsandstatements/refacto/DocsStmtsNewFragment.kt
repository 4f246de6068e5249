/*
 * Hosts the Compose DocsStmtsScreen inside a home fragment and builds the bundle that picks the
 * screen's first tab. onAttach gets DocsStmtsComponent from the app scope manager. onCreateView
 * passes that component and the tab index to the screen. onDetach disposes of the component, so it
 * lives from attach to detach. The tab index goes under one bundle key: createArguments writes it
 * and onCreateView reads it.
 */
package net.norvemex.mescomptes.demat.documentsandstatements.refacto

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import net.norvemex.mescomptes.home.BaseHomeFragment
import net.norvemex.mescomptes.main.AppComponentHolder

class DocsStmtsNewFragment: BaseHomeFragment() {

    companion object {
        fun newInstance() = DocsStmtsNewFragment()

        /**
         * The home screen's extra bundle that opens the documents screen on its tab [idxOnglet] (the first tab is 0):
         * the callers hand it to the home intent builders with DrawerMenuItem.DOCUMENTS_AND_STATEMENTS.
         */
        fun newInstance(idxOnglet: Int): Bundle = createArguments(idxOnglet)
        fun createArguments(tab: Int): Bundle {
            val bundle = Bundle()
            bundle.putInt("BUNDLE_EXTRA_INITIAL_TAB_INDEX", tab)
            return bundle
        }
    }

    lateinit var component: DocsStmtsComponent

    override fun onAttach(context: Context) {
        // This runs before super.onAttach. Because the field is lateinit, reading component before
        // this line throws UninitializedPropertyAccessException.
        component = AppComponentHolder.component.scopeManager.get(DocsStmtsComponent::class.java)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).also {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the fragment itself is destroyed.
            it.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            it.setContent {
                // With no arguments this passes null. With arguments but no key, getInt returns 0,
                // which is the first tab.
                DocsStmtsScreen(component, arguments?.getInt("BUNDLE_EXTRA_INITIAL_TAB_INDEX"))
            }
        }
    }

    override fun onDetach() {
        // A later onAttach fetches a new component from the scope manager.
        AppComponentHolder.component.scopeManager.disposeComponent(DocsStmtsComponent::class.java)
        super.onDetach()
    }

}
