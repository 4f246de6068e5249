/*
 * Shows the expert review text for one recommendation, whose id arrives as an intent extra written
 * by createIntent. onCreate injects the dependencies, shows the loading child of the flipper and
 * asks the controller to load the review. The result comes back through the ExpertReviewView
 * methods, and showExpertReview puts in the text and switches the flipper. The activity hands
 * itself to the injected value holder only between onStart and onStop.
 */
package net.norvemex.mescomptes.conseilbpf.expertreview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.widget.Toolbar
import fr.lorveto.android.common.conseilbpf.common.expertreview.ExpertReviewController
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder

class ExpertReviewActivity : GreenActivity(), ExpertReviewView {

    companion object IntentFactory {
        /**
         * createIntent writes this key and onCreate reads it, so both must keep using this
         * constant.
         */
        private const val EXTRA_RECOMMENDATION_ID = "extra_recommendation_id"

        fun createIntent(context: Context, recommendationId: String): Intent =
            Intent(context, ExpertReviewActivity::class.java)
                .putExtra(EXTRA_RECOMMENDATION_ID, recommendationId)
    }

    @Inject
    lateinit var decorator: com.elnovex.executordecorator.ValueHolder<ExpertReviewView>
    @Inject
    lateinit var controller: ExpertReviewController
    lateinit var recommendationId: String

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first because the lateinit controller and decorator are used later in
        // onCreate and in onStart, and reading them before injection throws
        // UninitializedPropertyAccessException.
        DaggerExpertReviewComponent.builder()
            .appComponent(AppComponentHolder.component)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_expert_review)

        val intent = intent
        recommendationId = intent.requireStringExtra(EXTRA_RECOMMENDATION_ID)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar)
        // Flipper children: 0 = loading, 1 = expert review
        findViewById<ViewFlipper>(R.id.expertReviewViewFlipper).displayedChild = 0

        // Loading starts once per onCreate, and the screen stays on the loading child until
        // showExpertReview switches it to child 1.
        controller.loadExpertReview(recommendationId)

        trackScreen("Espace conseil", "Espace conseil/propositions arbitrage/avis expert")
    }

    override fun onStart() {
        super.onStart()
        decorator.setValue(this)
    }

    override fun onStop() {
        // Passes null to the holder before super.onStop, undoing the registration made in onStart.
        decorator.setValue(null)
        super.onStop()
    }

    override fun showExpertReview(expertReview: String) {
        val txExplain = findViewById<TextView>(R.id.recommendationExpertTextView)
        txExplain.text = expertReview

        findViewById<ViewFlipper>(R.id.expertReviewViewFlipper).displayedChild = 1
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        super.showError(errorDisplayModel)
    }
}
