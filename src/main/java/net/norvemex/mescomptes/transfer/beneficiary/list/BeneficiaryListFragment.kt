/*
 * Fragment that shows the transfer beneficiary list and the Paylib quick-access cards, and acts as
 * the view for both the list presenter and the quick-access presenter. Dagger injects it in
 * onCreate, which also starts the quick-access load once; the list load starts each time
 * onUserVisible runs and again on retry. The fragment reaches the presenters through two
 * ValueHolder decorators, which hold it between onStart and onStop and hold null otherwise. The
 * flipper switches screens by index: 0 until results arrive, 1 for the list, 2 for a load error
 * and 3 for a restricted account.
 */
package net.norvemex.mescomptes.transfer.beneficiary.list

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.android.common.ErrorViewController
import fr.lorveto.android.common.ui.displaymodel.CardDisplayModel
import fr.lorveto.shared.android.util.viewBinding
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.transfer.beneficiary.list.infrastructure.BeneficiaryListLauncher
import fr.lorveto.transfer.beneficiary.list.infrastructure.BeneficiaryListView
import fr.lorveto.transfer.beneficiary.list.infrastructure.CommonBeneficiaryListViewHolderValue
import fr.lorveto.transfer.beneficiary.list.infrastructure.PayLibQuickAccessPresenter
import fr.lorveto.transfer.beneficiary.list.infrastructure.PayLibQuickAccessView
import javax.inject.Inject
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.beneficiary.AddBeneficiaryDialogFragment
import net.norvemex.mescomptes.databinding.BeneficiaryListBinding
import net.norvemex.mescomptes.home.BaseHomeFragment
import net.norvemex.mescomptes.keypass.KeyPassFragmentActivity
import net.norvemex.mescomptes.keypassrewrite.hub.notenrolled.KeypassRewriteNotEnrolledActivity
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.paylib.activation.PaylibActivity
import net.norvemex.mescomptes.transfer.beneficiary.detail.BeneficiaryDetailActivity

class BeneficiaryListFragment : BaseHomeFragment(), BeneficiaryListView, PayLibQuickAccessView {

    /**
     * Its start() runs on every onUserVisible and on every retry.
     */
    @Inject
    lateinit var presenter: BeneficiaryListLauncher

    @Inject
    lateinit var viewDecorator: ValueHolder<BeneficiaryListView>

    @Inject
    lateinit var paylibQuickAccessPresenter: PayLibQuickAccessPresenter

    @Inject
    lateinit var paylibQuickAccessViewDecorator: ValueHolder<PayLibQuickAccessView>

    @Inject
    lateinit var featureFlipper: FeatureFlipper

    /**
     * Assigned in onCreateView. The view methods below read it and assume onCreateView has already
     * run.
     */
    private var binding: BeneficiaryListBinding by viewBinding()
    /**
     * Both lateinit fields are set in onViewCreated. showBeneficiaries, showError and onRetryClick
     * read them.
     */
    lateinit var errorViewController: ErrorViewController
    lateinit var adapter: BeneficiaryAdapter

    /**
     * presenter.start() runs again each time the page becomes visible, not only on the first
     * creation.
     */
    override fun onUserVisible() {
        trackPage("Virements", "Virements/beneficiaires/liste des beneficiaires")
        presenter.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because paylibQuickAccessPresenter.load() two lines below needs
        // the injected members.
        DaggerBeneficiaryListComponent.builder().mainComponent(AppComponentHolder.getComponent()).build().injectMembers(this)
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, before any view exists. presenter.start() instead runs
        // on each visibility.
        paylibQuickAccessPresenter.load()
        isInitialized = true
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BeneficiaryListBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Both holders get the fragment only after super.onStart(). onStop resets them to null
        // before super.onStop(), so the fragment is their value only while started.
        viewDecorator.setValue(this)
        paylibQuickAccessViewDecorator.setValue(this)
    }

    override fun onStop() {
        viewDecorator.setValue(null)
        paylibQuickAccessViewDecorator.setValue(null)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.keypassNotEnabledBinding.goToKeypassButton.setOnClickListener(this::onKeypassClick)
        binding.emptyStateBinding.actionButton.setOnClickListener(this::onAddBeneficiaryClick)

        binding.addBeneficiaryBinding.addBeneficiaryButton.setOnClickListener(this::onAddBeneficiaryFabClick)
        // Child 0 stays shown until a presenter callback switches to 1 (showBeneficiaries), 2
        // (showLoadError) or 3 (showRestricted).
        binding.flipper.displayedChild = 0

        // A row click passes that row's CommonBeneficiaryListViewHolderValue to
        // openBeneficiaryDetail, which opens the detail screen using value.id.
        adapter = BeneficiaryAdapter(
            { openBeneficiaryDetail(it) },
            R.layout.cellview_beneficiary
        )

        binding.beneficiaryRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.beneficiaryRecyclerView.adapter = adapter
        // Item animations are off, so the clear-then-add refresh in showBeneficiaries redraws rows
        // without change animations.
        binding.beneficiaryRecyclerView.itemAnimator = null

        // The error layout is attached to sceneRootLayout, and its try-again button calls
        // onRetryClick.
        errorViewController = ErrorViewController.create(binding.sceneRootLayout)
        errorViewController.setTryAgainListener(this::onRetryClick)
    }

    /**
     * Fades the bar from alpha 0 to 1 over 150 ms. setListener(null) removes the GONE-on-end
     * listener that hideLoader installs, because the view's ViewPropertyAnimator keeps its
     * listener from one animation to the next.
     */
    fun showLoader() {
        binding.progressBar.apply {
            visibility = View.VISIBLE
            alpha = 0f
            animate()
                .alpha(1f)
                .setDuration(150L)
                .setListener(null)
        }
    }

    /**
     * The bar is set to GONE only when the 150 ms fade-out ends, so it keeps its space during the
     * fade.
     */
    fun hideLoader() {
        binding.progressBar.animate()
            .alpha(0f)
            .setDuration(150L)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.progressBar.visibility = View.GONE
                }
            })
    }

    /**
     * Replaces the items rather than appending them, so an empty list leaves no rows while child 1
     * is still shown.
     */
    override fun showBeneficiaries(beneficiaryViewHolderModels: List<CardDisplayModel>) {
        adapter.clearItems()
        adapter.addItems(beneficiaryViewHolderModels)
        binding.flipper.displayedChild = 1
        hideLoader()
    }

    private fun openBeneficiaryDetail(value: CommonBeneficiaryListViewHolderValue) {
        startActivity(BeneficiaryDetailActivity.createIntent(requireContext(), value.id))
    }


    /**
     * The error layout replaces the empty state content, which is hidden here; retrying hides the
     * error layout and shows the empty state content again.
     */
    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        // The flipper child is not changed here, unlike showLoadError, which moves to child 2.
        hideLoader()
        binding.emptyStateBinding.emptyContainer.visibility = View.GONE
        errorViewController.showError(errorDisplayModel)
    }


    override fun showLoadError() {
        binding.flipper.displayedChild = 2
    }

    override fun showRestricted() {
        binding.flipper.displayedChild = 3
    }

    /**
     * Only the empty-state add button is hidden. The separate addBeneficiaryButton keeps its
     * listener.
     */
    override fun showBlockedWarning() {
        binding.emptyStateBinding.actionButton.visibility = View.GONE
    }

    /**
     * The dialog cannot be cancelled, so only the OK button closes it, through onNotAccessibleOk.
     */
    override fun showPhoneNumberUpdate() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.keypass_not_accessible)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { dialog, which -> onNotAccessibleOk(dialog, which) }
            .show()
    }

    override fun showQuickAccess() {
        startActivity(PaylibActivity.createIntent(requireContext(), true))
    }

    /**
     * The empty-state card and the standalone quick-access card always switch together. Click
     * listeners are attached only when enabled and are not removed on disable; the cards are
     * simply GONE.
     */
    override fun showQuickAccessEnabled(enabled: Boolean) {
        if (enabled) {
            binding.emptyStateBinding.quickAccess.cardView.visibility = View.VISIBLE
            binding.quickAccessBinding.cardView.visibility = View.VISIBLE
            binding.emptyStateBinding.quickAccess.cardView.setOnClickListener(this::onPaylibTopClick)
            binding.quickAccessBinding.cardView.setOnClickListener(this::onPaylibBottomClick)
        } else {
            binding.emptyStateBinding.quickAccess.cardView.visibility = View.GONE
            binding.quickAccessBinding.cardView.visibility = View.GONE
        }
    }

    /**
     * context is null when the fragment is detached, and then the error is dropped without showing
     * a dialog.
     */
    override fun showQuickAccessError(errorDisplayModel: ErrorDisplayModel) {
        context?.let {
            AlertDialog.Builder(it).setMessage(errorDisplayModel.message)
                .setPositiveButton(android.R.string.ok, null).show()
        }
    }

    private fun onNotAccessibleOk(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onAddBeneficiaryClick(view: View) {
        openAddBeneficiaryDialog()
    }

    /**
     * Both add buttons end in the same AddBeneficiaryDialogFragment. It is shown through
     * childFragmentManager, so this fragment owns it.
     */
    private fun onAddBeneficiaryFabClick(view: View) = openAddBeneficiaryDialog()


    private fun openAddBeneficiaryDialog() {
        showAddBeneficiaryDialog()
    }

    private fun showAddBeneficiaryDialog() {
        AddBeneficiaryDialogFragment.newInstance().show(childFragmentManager, null)
    }

    /**
     * The empty-state card (top) and the standalone card (bottom) send the same request and the
     * same tracking label.
     */
    private fun onPaylibTopClick(view: View?) {
        paylibQuickAccessPresenter.onQuickAccessRequested()
        trackClick("Virements - paylib")
    }

    private fun onPaylibBottomClick(view: View?) {
        paylibQuickAccessPresenter.onQuickAccessRequested()
        trackClick("Virements - paylib")
    }

    private fun onKeypassClick(view: View?) {
        // The NEW_KEYPASS_2022 flag chooses between the not-enrolled keypass screen and the
        // KeyPass home screen.
        if (featureFlipper.isEnabled(FeatureFlag.NEW_KEYPASS_2022)) {
            startActivity(KeypassRewriteNotEnrolledActivity.buildIntent(requireContext()))
        } else {
            val intent = KeyPassFragmentActivity.newHomeIntent(requireContext())
            startActivity(intent)
        }
    }

    /**
     * The loader shown here is hidden again by showBeneficiaries or showError, whichever answer
     * the restarted presenter.start() produces.
     */
    private fun onRetryClick(view: View) {
        errorViewController.hideErrorLayout()
        binding.emptyStateBinding.emptyContainer.visibility = View.VISIBLE
        showLoader()
        presenter.start()
    }

    companion object {
        fun newInstance(): BeneficiaryListFragment {
            return BeneficiaryListFragment()
        }
    }
}
