/*
 * Hosts the transfer tab as a three-page pager: transfer configuration, beneficiary list and
 * transfer history. onCreate reads the account ids, builds TransferComponent and
 * TransferComponent2 and registers both in the ScopeManager, and onDestroy disposes them, so the
 * child pages can fetch them for the fragment's whole life. onViewCreated attaches the adapter and
 * selects the page named in the arguments. Activity results reach the configuration page through
 * the reference the adapter keeps. The companion builds the argument bundles and the fragment
 * itself.
 */
package net.norvemex.mescomptes.transfer

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import butterknife.ButterKnife
import fr.lorveto.android.common.managers.ScopeManager
import fr.lorveto.batch.BatchScreen
import fr.lorveto.shared.android.util.viewBinding
import fr.lorveto.shared.featureflipper.FeatureFlipper
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.FragmentViewpagerBinding
import net.norvemex.mescomptes.home.BaseHomeFragment
import net.norvemex.mescomptes.home.HomeActivityResultListener
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.transfer.beneficiary.list.BeneficiaryListFragment
import net.norvemex.mescomptes.transfer.configuration.TransferConfigurationFragment
import net.norvemex.mescomptes.transfer.history.TransferHistoryFragment

class TransferPagerFragment : BaseHomeFragment(), HomeActivityResultListener {

    @Inject
    lateinit var scopeManager: ScopeManager

    @Inject
    lateinit var featureFlipper: FeatureFlipper

    private lateinit var adapter: TransferPagerAdapter

    private var binding: FragmentViewpagerBinding by viewBinding()
    private var debitAccountId: String = ""
    private var creditAccountId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            // getString returns the empty default both when the key is missing and when it maps to
            // null, as it does after createBundle(null), so these fields are never null.
            debitAccountId = it.getString(EXTRA_DEBIT_ACCOUNT_ID, "")
            creditAccountId = it.getString(EXTRA_CREDIT_ACCOUNT_ID, "")
        }

        val component = AppComponentHolder.getComponent()
        scopeManager = component.scopeManager

        val transferComponent: TransferInjector = TransferComponent.builder().appComponent(component).build()
        transferComponent.injectMembers(this)
        scopeManager.putComponent(TransferInjector::class.java, transferComponent)
        // The transfer screens (configuration, summary, confirmation, ...) reach theirs through
        // TransferComponent3, which lives as long as the pager too.
        scopeManager.putComponent(TransferComponent3::class.java, TransferComponent2.builder().appComponent(component).build())

        // Registration comes before super.onCreate because the androidx Fragment.onCreate restores
        // saved child fragments, and those pages may look up the components as they are recreated.
        super.onCreate(savedInstanceState)

        isInitialized = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentViewpagerBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onDestroy() {
        scopeManager.disposeComponent(TransferInjector::class.java)
        // Both registrations are removed here, so a later pager instance registers fresh
        // components in its own onCreate.
        scopeManager.disposeComponent(TransferComponent3::class.java)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        batchWrapper.trackScreen(BatchScreen.TRANSFER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)

        setupViewPager()

        // With arguments from newFragment this branch always runs. A missing key makes getInt
        // return 0, the configuration page, while createHistoryArgs gives 2, the history page. The
        // fallback below applies only when arguments were never set.
        arguments?.let { args ->
            binding.viewPager.currentItem = args.getInt(KEY_PAGE_TO_SHOW)
        } ?: run {
            binding.viewPager.currentItem = 0
        }
    }

    private fun setupViewPager() {
        adapter = TransferPagerAdapter(childFragmentManager, resources)
        binding.viewPager.adapter = adapter
        // A limit of 2 with three pages keeps every page attached from any position, so the
        // configuration page stays attached while another tab is shown.
        binding.viewPager.offscreenPageLimit = 2
        setupViewPager(binding.viewPager)
    }

    override fun onActivityResult2(requestCode: Int, data: Intent) {
        // Results that arrive before the configuration page has been instantiated find a null
        // reference and are dropped.
        adapter.configurationFragment?.onActivityResult2(requestCode, data)
    }

    class TransferPagerAdapter(
        fragmentManager: FragmentManager,
        resources: Resources
    ) : FragmentPagerAdapter(fragmentManager) {
        var configurationFragment: HomeActivityResultListener? = null

        private val titles = arrayOf(
            resources.getString(R.string.transfer_fragment_step1_title),
            resources.getString(R.string.beneficiary),
            resources.getString(R.string.transfer_history_title)
        )

        /**
         * Called only when the fragment manager holds no fragment for that position. After a
         * restore the existing fragments are reused, which is why instantiateItem, not this
         * method, records the configuration page. Positions must follow the order of titles.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> TransferConfigurationFragment.newInstance()
                1 -> BeneficiaryListFragment.newInstance()
                2 -> TransferHistoryFragment.newInstance()
                else -> throw IllegalStateException()
            }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = super.instantiateItem(container, position)
            // Keeps a reference to the configuration page, new or restored, so activity results
            // can be forwarded to it.
            if (position == 0) configurationFragment = item as? HomeActivityResultListener
            return item
        }

        /**
         * The page count comes from titles, so adding a page needs both a title and a getItem
         * branch.
         */
        override fun getCount() = titles.size

        override fun getPageTitle(position: Int): CharSequence? = titles[position]
    }

    companion object Factory {
        private const val EXTRA_DEBIT_ACCOUNT_ID = "extra_debit_account_id"
        private const val EXTRA_CREDIT_ACCOUNT_ID = "extra_credit_account_id"
        private const val KEY_PAGE_TO_SHOW = "extra_page_to_show"

        @JvmStatic
        fun createBundle(debitAccountId: String?): Bundle {
            return Bundle().apply {
                putString(EXTRA_DEBIT_ACCOUNT_ID, debitAccountId)
            }
        }

        @JvmStatic
        fun createBeneficiaryArgs(): Bundle {
            // The copy keeps the debit key mapped to null, which onCreate reads back as an empty
            // id.
            return Bundle(createBundle(null)).apply {
                // beneficiary page
                putInt(KEY_PAGE_TO_SHOW, 1)
            }
        }

        @JvmStatic
        fun createHistoryArgs(): Bundle {
            return Bundle(createBundle(null)).apply {
                // history page
                putInt(KEY_PAGE_TO_SHOW, 2)
            }
        }

        @JvmStatic
        fun newFragment(arguments: Bundle?): TransferPagerFragment {
            return TransferPagerFragment().apply {
                // Null arguments become an empty bundle, so onViewCreated still reads them and
                // opens page 0.
                this.arguments = arguments ?: Bundle()
            }
        }
    }
}
