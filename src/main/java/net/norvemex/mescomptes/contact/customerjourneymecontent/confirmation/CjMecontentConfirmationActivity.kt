/*
 * Runs the confirmation step of a customer journey. On create, the activity injects its handler
 * from the shared journey component, shows the date from its launch intent and starts the
 * handler's confirm on a background coroutine. The handler answers through showSubtitle, which
 * goes back to the main thread before touching views. Closing the screen disposes the journey
 * component and finishes the activity.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent.confirmation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import fr.lorveto.costumerjourneymecontent.confirmation.infrastructure.ConfirmationHandler
import fr.lorveto.costumerjourneymecontent.confirmation.infrastructure.ConfirmationView
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.coroutines.CoroutineSwitcher

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentComponent2
import net.norvemex.mescomptes.databinding.CjmeContentConfirmationBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class CjMecontentConfirmationActivity : GreenActivity(), ConfirmationView {
  private lateinit var threadManager: CoroutineSwitcher
  private lateinit var binding: CjmeContentConfirmationBinding
  lateinit var controller: ConfirmationHandler
  /**
   * Read lazily on first use, which is the bind in onCreate, so the intent is already set.
   */
  private val date: String by lazy { intent.requireStringExtra(EXTRA_DATE) }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The activity hands itself to the subcomponent as the view, wrapped in
    // ConfirmationViewHolder, and gets controller filled in before confirm is launched below.
    AppComponentHolder.component.scopeManager
        .get(CjMecontentComponent2::class.java)
        .confirmationSubcomponent(ConfirmationViewHolder(this))
        .inject(this)
    super.onCreate(savedInstanceState)
    binding = CjmeContentConfirmationBinding.inflate(layoutInflater).also {
      setContentView(it.root)
    }
    binding.confirmationDateTextView.text = date
    binding.terminateButton.setOnClickListener { onCloseClicked(it) }
    // Must be created before confirm starts, since showSubtitle relies on it to reach the main
    // thread.
    threadManager = LifecycleCoroutineContextSwitcher.create(this)
    threadManager.runOnBackground { controller.confirm() }
  }

  private fun onCloseClicked(view: View) {
    // The journey is over: drop its component before leaving
    AppComponentHolder.component.scopeManager.disposeComponent(CjMecontentComponent2::class.java)
    finish()
  }

  companion object {
    private const val EXTRA_DATE = "extra_date"
    /**
     * Callers must build the intent here so that EXTRA_DATE is present when date is read.
     */
    @JvmStatic
    fun createIntent(context: Context, date: String) =
        Intent(context, CjMecontentConfirmationActivity::class.java)
            .putExtra(EXTRA_DATE, date)
  }

  /**
   * May be called from the background coroutine, so the text change is posted to the main thread.
   */
  override fun showSubtitle(subtitle: String) {
    threadManager.runOnMain {
      binding.subtitleTextView.text = subtitle
    }
  }
}
