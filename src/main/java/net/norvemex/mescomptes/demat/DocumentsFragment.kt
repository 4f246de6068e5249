/*
 * Shows the RIB and checks documents in a tabbed pager once the demat loader calls back through
 * the DematView methods. onCreate injects the loader and the view holder before the superclass
 * runs. onStart puts this fragment into the holder and starts the load the first time only, and
 * onStop empties the holder again. showContent attaches the lazily built adapter and picks the
 * starting tab. showInfosClientBanner removes the checks page from that same adapter instance.
 */
package net.norvemex.mescomptes.demat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.lorveto.android.common.demat.DematLoader
import fr.lorveto.android.common.demat.DematView
import javax.inject.Inject
import net.norvemex.mescomptes.databinding.FragmentDocumentsBinding
import net.norvemex.mescomptes.home.BaseHomeFragment
import net.norvemex.mescomptes.main.AppComponentHolder

class DocumentsFragment : BaseHomeFragment(), DematView {

    @Inject
    lateinit var controller: DematLoader

    @Inject
    lateinit var decorator: com.elnovex.executordecorator.ValueHolder<DematView>

    /**
     * Makes sure controller.load() runs once per fragment instance, even though onStart runs again
     * each time the fragment comes back into view.
     */
    private var loaded: Boolean = false

    private lateinit var binding: FragmentDocumentsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so controller and decorator are already set
        // when the base class's onCreate runs.
        DematComponentFactory.builder()
            .setMainComponent(AppComponentHolder.getComponent())
            .build()
            .onDocumentsFragmentReady(this)
        super.onCreate(savedInstanceState)
        isInitialized = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDocumentsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun showContent() {
        binding.viewPager.adapter = getPagerAdapter()
        setupViewPager(binding.viewPager)
        val args = arguments
        if (args != null) {
            // Bundle.getInt gives 0 when the key is missing, so newInstance's empty bundle opens
            // on the RIB tab, and createArguments(1) opens on checks.
            val selectedTab = args.getInt(EXTRA_TAB_RIB_CHECKS)
            // Only the RIB (0) and checks (1) tabs exist
            if (selectedTab in 0..1) {
                binding.viewPager.currentItem = requireArguments().getInt(EXTRA_TAB_RIB_CHECKS)
            }
        }
        // Switches the flipper to its second child, the content view.
        binding.viewFlipper.displayedChild = 1
    }

    override fun onStart() {
        super.onStart()
        // The holder holds this fragment only between onStart and onStop and holds null outside
        // that window.
        decorator.setValue(this)
        if (!loaded) {
            loaded = true
            controller.load()
        }
    }

    override fun onStop() {
        decorator.setValue(null)
        super.onStop()
    }

    override fun showInfosClientBanner() {
        // Expects the checks page to still be at index 1 of the adapter.
        getPagerAdapter().removeChecksPage()
    }

    fun getPagerAdapter(): DocumentsPagerAdapter {
        return pagerAdapterLazy
    }

    /**
     * Built on first access and reused afterwards, so the adapter changed by showInfosClientBanner
     * is the one showContent attached.
     */
    private val pagerAdapterLazy: DocumentsPagerAdapter by lazy {
        DocumentsPagerAdapter(
            childFragmentManager,
            resources
        )
    }

    companion object {
        private const val EXTRA_TAB_RIB_CHECKS = "extra_tab_rib_check"

        fun createArguments(tab: Int): Bundle {
            val bundle = Bundle()
            bundle.putInt(EXTRA_TAB_RIB_CHECKS, tab)
            return bundle
        }

        @JvmStatic
        fun newInstance(): DocumentsFragment {
            val args = Bundle()
            val fragment = DocumentsFragment()
            fragment.arguments = args

            return fragment
        }
    }

}
