/*
 * Shows the unhandled recommendations as a list inside a parent OurRecommendationsFragment. A
 * ViewFlipper switches between the list (child 0), a waiting state (child 1) and a contact-advisor
 * panel (child 2). Dagger injects two controllers and two ValueHolders. The fragment registers
 * itself in the holders only while started, so controller callbacks such as showRecommendations,
 * showError and showPdf reach it. Loading starts on each resume. A tap on an item opens a form for
 * its type, while a tap on a PDF waits for the download and then opens the file.
 */
package net.norvemex.mescomptes.conseilbpf.unhandled

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import android.widget.ViewFlipper
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.android.common.conseilbpf.RecommendationPdfController
import fr.lorveto.android.common.conseilbpf.UnhandledRecommendationsController
import fr.lorveto.android.common.helpers.PdfHelper
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.shared.error.ErrorViewModel
import javax.inject.Inject
import net.norvemex.mescomptes.BaseFragment
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ViewIds
import net.norvemex.mescomptes.conseilbpf.arbitration.ArbitrationRecommendationActivity
import net.norvemex.mescomptes.conseilbpf.ourrecommendations.OurRecommendationsFragment
import net.norvemex.mescomptes.conseilbpf.purchase.form.NewPurchaseRecommendationActivity
import net.norvemex.mescomptes.conseilbpf.purchasesell.PurchaseSellRecommendationFormActivity
import net.norvemex.mescomptes.conseilbpf.sell.form.SellRecommendationFormActivity
import net.norvemex.mescomptes.conseilbpf.unhandled.adapter.RecommendationsAdapter
import net.norvemex.mescomptes.contact.ContactActivity
import net.norvemex.mescomptes.main.AppComponent

class NewUnhandledRecommendationsFragment : BaseFragment(), UnhandledRecommendationsView, RecommendationPdfView {

    /**
     * Holds this fragment as the list view from onStart until onStop, when it is set back to null.
     */
    @Inject
    lateinit var decorator: ValueHolder<UnhandledRecommendationsView>

    @Inject
    lateinit var pdfViewDecorator: ValueHolder<RecommendationPdfView>

    @Inject
    lateinit var controller: UnhandledRecommendationsController

    @Inject
    lateinit var pdfController: RecommendationPdfController

    /**
     * Maps a view id to the view found for it, so each id is searched once until clearViewCache
     * empties the map.
     */
    private val viewCache = mutableMapOf<Int, View>()

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val component = DaggerRecommendationComponent.builder()
            .appComponent(AppComponent.AppComponentHolder.getAppComponent())
            .build()

        // Must run before onStart and onResume, because they read the lateinit fields and would
        // throw if these were not injected.
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_new_recommendations_unhandled, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is fetched again on return from a form activity.
        controller.loadRecommendations()
    }

    override fun onStart() {
        super.onStart()
        // Registration happens in onStart and removal in onStop, so the holders point at this
        // fragment only while it is visible.
        decorator.setValue(this)
        pdfViewDecorator.setValue(this)
    }

    override fun onStop() {
        decorator.setValue(null)
        pdfViewDecorator.setValue(null)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (getCachedView(ViewIds.recommendationsFlipper) as ViewFlipper).displayedChild = 1
    }

    /**
     * Builds a new adapter each time and shows child 0, even for an empty list. It reports the
     * size to the parent, for example 3 items gives a count of 3. It must be hosted in
     * OurRecommendationsFragment, or the cast throws.
     */
    override fun showRecommendations(recommendationViewModel: List<RecommendationViewModel>) {
        val recyclerView: RecyclerView = getCachedView(ViewIds.recommendationsRecyclerView) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)

        (getCachedView(ViewIds.recommendationsRecyclerView) as RecyclerView).adapter =
            RecommendationsAdapter(requireContext(), recommendationViewModel, createAdapterListener())

        (getCachedView(ViewIds.recommendationsRecyclerView) as RecyclerView).itemAnimator = DefaultItemAnimator()

        (getCachedView(ViewIds.recommendationsFlipper) as ViewFlipper).displayedChild = 0

        (parentFragment as OurRecommendationsFragment).setUnhandledRecommendationsCount(recommendationViewModel.size)
    }

    override fun onRetry() {
        showRetryButton()
    }

    /**
     * Shows the contact panel first, then lets BaseFragment display the error itself.
     */
    override fun showError(errorViewModel: ErrorViewModel) {
        showRetryButton()

        super.displayError(errorViewModel)
    }

    /**
     * On the first call for an id, this searches the fragment's view and stores the result. Later
     * calls return the stored view. With no view, or no match, it returns null without caching,
     * and the callers' casts then throw.
     */
    fun getCachedView(viewId: Int): View? {
        var cachedView = viewCache[viewId]
        if (cachedView == null) {
            cachedView = view?.findViewById(viewId) ?: return null
            viewCache[viewId] = cachedView
        }
        return cachedView
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Replaces any earlier click listener, then shows child 2.
     */
    fun showRetryButton() {
        (getCachedView(ViewIds.contactAdvisorButton) as Button).setOnClickListener {
            trackAction("Propositions arbitrage - contacter votre conseiller")
            startActivity(ContactActivity.createIntent(requireContext()))
        }

        (getCachedView(ViewIds.recommendationsFlipper) as ViewFlipper).displayedChild = 2
    }

    fun createAdapterListener(): RecommendationsAdapter.RecommendationViewHolder.AdapterListener {
        return object : RecommendationsAdapter.RecommendationViewHolder.AdapterListener {
            override fun onRecommendationClicked(recommendation: RecommendationViewModel) {

                // Each known type opens its own activity, which is given the recommendation id and
                // account number. Any other type only shows a toast.
                when (recommendation.type) {
                    RecommendationType.PURCHASE -> startActivity(
                        NewPurchaseRecommendationActivity.createIntent(
                            requireContext(),
                            recommendation.id,
                            recommendation.accountNumber
                        )
                    )
                    RecommendationType.SELL -> startActivity(
                        SellRecommendationFormActivity.createIntent(
                            requireContext(),
                            recommendation.id,
                            recommendation.accountNumber
                        )
                    )
                    RecommendationType.PURCHASE_AND_SELL -> startActivity(
                        PurchaseSellRecommendationFormActivity.createIntent(
                            requireContext(),
                            recommendation.id,
                            recommendation.accountNumber
                        )
                    )
                    RecommendationType.ARBITRATION -> startActivity(
                        ArbitrationRecommendationActivity.createIntent(
                            requireContext(),
                            recommendation.id,
                            recommendation.accountNumber
                        )
                    )
                    else -> Toast.makeText(requireContext(), "Not Implemented Yet", Toast.LENGTH_SHORT).show()
                }
            }

            /**
             * Shows the waiting child before the download starts, and showPdf switches back to the
             * list once the file arrives.
             */
            override fun onPdfClicked(pdfId: String) {
                (getCachedView(ViewIds.recommendationsFlipper) as ViewFlipper).displayedChild = 1
                pdfController.downloadPdf(pdfId)
                trackAction("Telecharger le conseil")
            }
        }
    }

    override fun showPdf(pdfRef: FileReference) {
        (getCachedView(ViewIds.recommendationsFlipper) as ViewFlipper).displayedChild = 0
        // The string resource is passed as the message for when the PDF cannot be opened.
        PdfHelper(requireContext()).openPdf(pdfRef, resources.getString(R.string.recommendations_download_reco_error))
    }
}
