/*
 * Lists the recommendations that have already been handled and lets the user fetch the PDF of one
 * of them. The fragment injects in onCreate, builds the adapter in onViewCreated and asks the
 * controller for the list on every onResume. Results return through the HandledRecommendationView
 * and PdfView methods, which switch a three-child flipper between loading, content and error. It
 * registers itself with both injected value holders from onStart to onStop. Tapping a row shows
 * the loading child and starts a download through the PDF controller.
 */
package net.norvemex.mescomptes.conseilbpf.handled

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ViewFlipper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.conseilbpf.PdfController
import fr.lorveto.android.common.conseilbpf.unhandled.HandledRecommendationController
import fr.lorveto.android.common.helpers.PdfOpener
import fr.lorveto.core.entity.file.FileRef
import fr.lorveto.shared.error.ErrorViewModel
import javax.inject.Inject
import net.norvemex.mescomptes.BaseFragment
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ViewIds
import net.norvemex.mescomptes.conseilbpf.unhandled.PdfView
import net.norvemex.mescomptes.contact.ContactActivity
import net.norvemex.mescomptes.main.AppComponent

class NewHandledRecommendationFragment : BaseFragment(), HandledRecommendationView, PdfView {

    companion object {}

    @Inject
    lateinit var decorator: com.elnovex.executordecorator.ValueHolder<HandledRecommendationView>
    @Inject
    lateinit var decoratorPdf: com.elnovex.executordecorator.ValueHolder<PdfView>
    @Inject
    lateinit var controller: HandledRecommendationController
    @Inject
    lateinit var pdfController: PdfController
    /**
     * Built in onViewCreated, not injected, so showRecommendations relies on onViewCreated having
     * already run.
     */
    lateinit var handledRecommendationAdapter: HandledRecommendationAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.new_fragment_recommendations_handled, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DaggerNewHandledRecommendationComponent.builder()
            .appComponent(AppComponent.get())
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The click callback receives the reference string of a row and passes it to
        // onRecommendationClickListener.
        handledRecommendationAdapter =
            HandledRecommendationAdapter(requireContext(), ::onRecommendationClickListener)

        // Only the layout manager is set here; the adapter is attached in showRecommendations, so
        // the list has no adapter until the first result arrives.
        view.findViewById<RecyclerView>(ViewIds.handledRecommendationsRecyclerView).apply {
            layoutManager = LinearLayoutManager(this@NewHandledRecommendationFragment.context)
        }

        // Flipper children: 0 = loading, 1 = content, 2 = error
        view.findViewById<ViewFlipper>(ViewIds.handledRecommendationsViewFlipper).displayedChild = 0

        trackScreen("Espace conseil", "Espace conseil/propositions arbitrage/traitees")
    }

    override fun showRecommendations(viewModels: List<RecommendationViewModel>) {
        handledRecommendationAdapter.setItems(viewModels)
        // requireView throws IllegalStateException when the fragment has no view, so these
        // callbacks must only be delivered while the view exists.
        requireView().findViewById<RecyclerView>(ViewIds.handledRecommendationsRecyclerView).adapter =
            handledRecommendationAdapter

        requireView().findViewById<ViewFlipper>(ViewIds.handledRecommendationsViewFlipper).displayedChild = 1
    }

    override fun showPdfDownloadError(pdfRef: FileRef) {
        // Replaces the loading child shown by the row click with the list, then hands the
        // reference and the error message to PdfOpener.
        requireView().findViewById<ViewFlipper>(ViewIds.handledRecommendationsViewFlipper).displayedChild = 1

        PdfOpener(requireContext()).open(
            pdfRef,
            resources.getString(R.string.recommendations_download_reco_error)
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the fragment reloads the list; onViewCreated has
        // already built the adapter by this point in the lifecycle.
        controller.loadHandledRecommendations()
    }

    override fun onStart() {
        super.onStart()
        decorator.setValue(this)
        decoratorPdf.setValue(this)
    }

    override fun onStop() {
        decorator.setValue(null)
        decoratorPdf.setValue(null)
        super.onStop()
    }

    /**
     * onRetry and showError share setupRetryButton, which wires the contact button to
     * ContactActivity and shows error child 2.
     */
    override fun onRetry() {
        setupRetryButton()
    }

    override fun showError(errorViewModel: ErrorViewModel) {
        super.handleError(errorViewModel)

        setupRetryButton()
    }

    fun setupRetryButton() {
        requireView().findViewById<Button>(ViewIds.contactButton).setOnClickListener {
            startActivity(ContactActivity.createIntent(requireContext()))
        }

        requireView().findViewById<ViewFlipper>(ViewIds.handledRecommendationsViewFlipper).displayedChild = 2
    }

    fun onRecommendationClickListener(reference: String) {
        // Child 0 hides the list while the download runs, and showPdfDownloadError switches back
        // to child 1.
        requireView().findViewById<ViewFlipper>(ViewIds.handledRecommendationsViewFlipper).displayedChild = 0
        pdfController.downloadPdf(reference)
    }
}
