/*
 * Shows the QR scan FAQ as a list of questions whose answers can be expanded. onCreate injects the
 * presenter and puts this view into the ValueHolder, which keeps it until onDestroy. It then shows
 * flipper child 0 and calls controller.start(). showFaqs switches to child 1 and hands the list to
 * the adapter, while showError tracks the error and switches to child 2. The adapter calls
 * onExpandAnswerButtonClick, which toggles the answer's ellipsis and turns its chevron.
 */
package net.norvemex.mescomptes.checkscan.scan.scanbox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import fr.lorveto.android.common.checkscan.scan.scanbox.CheckScanBoxFaqViewModel
import fr.lorveto.android.common.checkscan.scan.scanbox.ScanBoxPresenter
import fr.lorveto.android.common.checkscan.scan.scanbox.ScanBoxView
import fr.lorveto.android.common.util.setMultiLineEllipsis
import fr.lorveto.android.common.util.setSingleLineEllipsis
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.CheckScanBoxNeedHelpBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class CheckScanBoxFaqActivity : GreenActivity(),
    ScanBoxView {

    companion object {

        fun createIntent(context: Context) = Intent(context, CheckScanBoxFaqActivity::class.java)
    }

    @Inject
    lateinit var controller: ScanBoxPresenter
    @Inject
    lateinit var decorator: com.elnovex.executordecorator.ValueHolder<ScanBoxView>

    private lateinit var binding: CheckScanBoxNeedHelpBinding
    /**
     * The adapter gets a reference to onExpandAnswerButtonClick, which it calls with the item view
     * and that item's expanded flag.
     */
    private val adapter = FaqAdapter(::onExpandAnswerButtonClick)

    private fun rotateChevron(imageView: ImageView) {
        // rotation sets an absolute angle, so repeated clicks leave the chevron at -90 degrees
        // instead of adding to it. The turn takes 500 ms.
        imageView.animate().rotation(-90f).setDuration(500).start()
    }

    private fun onExpandAnswerButtonClick(view: View, expanded: Boolean) {
        val textView = view.findViewById<TextView>(R.id.answerLabelTextView)
        val chevronImageView = view.findViewById<ImageView>(R.id.chevronImageView)
        // A true flag means the answer is open: it collapses to one line and the chevron goes back
        // to 0 degrees. Otherwise it expands to several lines and the chevron turns to -90.
        if (expanded) {
            textView.setSingleLineEllipsis()
            chevronImageView.animate().rotation(0f).setDuration(500).start()
        } else {
            textView.setMultiLineEllipsis()
            rotateChevron(chevronImageView)
        }
    }

    override fun showFaqs(faqs: List<CheckScanBoxFaqViewModel>) {
        binding.viewFlipper.displayedChild = 1
        adapter.submitList(faqs)
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        trackError(errorDisplayModel)
        binding.viewFlipper.displayedChild = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        FaqComponentFactory.builder().setMainComponent(AppComponentHolder.getComponent()).build().inject(this)

        binding = CheckScanBoxNeedHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val toolbar = binding.appbar.toolbar
        setupToolbar(toolbar)

        // The view is registered before controller.start() and cleared only in onDestroy.
        decorator.setValue(this)

        binding.viewFlipper.displayedChild = 0
        controller.start()

        binding.questionsAndAnswersRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.questionsAndAnswersRecyclerView.adapter = adapter

        trackScreen("RIB et documents", "RIB et documents/cheques/scan de qr code/faq")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the view after super.onDestroy, so the presenter no longer holds this activity.
        decorator.setValue(null)
    }

}
