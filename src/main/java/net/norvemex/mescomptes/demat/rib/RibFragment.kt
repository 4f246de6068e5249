/*
 * Shows the user's RIB accounts as a list and serves as the RibView that RibPresenter reports to.
 * onCreate fills the lateinit fields through the Dagger component, onCreateView creates the
 * binding, and onViewCreated builds the error controller and the adapter. Each time the screen
 * becomes visible, it switches to the loading state and asks the presenter to load. The presenter
 * answers through showRibs, showNoRibs or showErrorDialog, which pick the flipper child: 0 while
 * loading, 1 on error, 2 when empty, 3 for the list. The decorator holds this view only between
 * onStart and onStop.
 */
package net.norvemex.mescomptes.demat.rib

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import fr.lorveto.android.common.ErrorViewController
import fr.lorveto.android.common.demat.rib.DematRibAdapter
import fr.lorveto.android.common.demat.rib.RibPresenter
import fr.lorveto.android.common.demat.rib.RibView
import fr.lorveto.android.common.demat.viewmodel.DematRibViewModel
import fr.lorveto.batch.BatchScreen
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.PasswordVerifyingActivity
import net.norvemex.mescomptes.databinding.DematRibListBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.rib.RibDetailActivity

class RibFragment : PasswordVerifyingActivity(),RibView {


    companion object {

        fun newInstance() = RibFragment()
    }

    /**
     * Its value is this view from onStart until onStop, then null.
     */
    lateinit var decorator: com.elnovex.executordecorator.ValueHolder<RibView>
    lateinit var presenter: RibPresenter
    lateinit var analyticsWrapper : AnalyticsTracker2
    lateinit var errorViewController: ErrorViewController
    lateinit var adapter: DematRibAdapter
    private lateinit var binding: DematRibListBinding

    /**
     * Runs on every visibility change, so the list is reloaded each time rather than cached.
     */
    override fun onUserVisible() {
        showLoadingAndRefresh()
        batchWrapper.trackScreen(BatchScreen.RIB)
    }

    override fun showErrorDialog(errorDisplayModel: ErrorDisplayModel) {
        errorViewController.showError(errorDisplayModel)
        binding.flipper.displayedChild = 1
    }

    private fun setupViews() {
        // Try again reuses the normal load path, which first switches the flipper back to the
        // loading child.
        errorViewController = ErrorViewController.create(binding.containerLayout).apply {
            setTryAgainListener { showLoadingAndRefresh() }
        }
        binding.accountListRecyclerView.layoutManager = LinearLayoutManager(activity)
        // Selecting a RIB opens its detail screen with the id and name. onRetry asks the presenter
        // for its generic error instead of reloading.
        adapter = DematRibAdapter(object : DematRibAdapter.RibListener {
            override fun onRibSelected(id: String, name: String, number: String) {
                startActivity(
                    RibDetailActivity.createIntent(
                        requireContext(),
                        id,
                        name
                    )
                )
            }

            override fun onRetry() {
                presenter.showGenericError()
            }
        })
        binding.accountListRecyclerView.adapter = adapter
    }


    private fun showLoadingAndRefresh() {
        binding.flipper.displayedChild = 0
        presenter.loadRibs()
    }

    override fun showRibs(viewModels: List<DematRibViewModel>) {
        // The analytics event is sent before the items are shown. Its parameter is "Oui" for a
        // non-empty list and "Non" for an empty one.
        analyticsWrapper
            .addParam("Document.disponible", "${if(viewModels.isNotEmpty())"Oui" else "Non"}")
            .newContent("RIB et documents")
            .withScreen("RIB et documents/rib/liste des comptes")
            .send()

        adapter.setItems(viewModels)
        binding.flipper.displayedChild = 3
    }

    override fun showNoRibs() {
        binding.flipper.displayedChild = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit fields are already set when the
        // base class's onCreate runs.
        DaggerRibComponent.builder().
            setMainComponent(AppComponentHolder.getComponent()).build().
                inject(this)
        super.onCreate(savedInstanceState)

    }

    /**
     * The binding is assigned only here. setupViews and every show method read it, so they must
     * run after this point, or Kotlin throws UninitializedPropertyAccessException.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = DematRibListBinding.inflate(layoutInflater)
        .also { binding = it }
        .root


    override fun onStart() {
        super.onStart()
        decorator.setValue(this)
    }

    override fun onStop() {
        decorator.setValue(null)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * The explicit super call uses the base class's showErrorDialog, bypassing this class's
     * override. This path therefore neither uses errorViewController nor switches the flipper.
     */
    override fun showError(featureDisabledErrorDisplayModel: ErrorDisplayModel) {
        super.showErrorDialog(featureDisabledErrorDisplayModel)
    }
}
