/*
 * Shows the online-statements settings screen for a user who is not subscribed. A Dagger component
 * injects a controller and a view holder. The holder points at this activity from onCreate until
 * onDestroy, and presenter.load() decides which callbacks run. The callbacks toggle the activation
 * button, the confirmation texts, the deactivate link and the footer, or they open deactivation
 * step 2. Clicks on the deactivate link go to the controller, while the activate button opens
 * subscription step 1 directly.
 */
package net.norvemex.mescomptes.demat.deactivation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.demat.notsubscribed.infrastructure.NotSubscribedController
import fr.lorveto.demat.notsubscribed.infrastructure.NotSubscribedView
import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.DematNotSubscribedBinding
import net.norvemex.mescomptes.demat.deactivation.step2.DematDeactivationStep2Activity
import net.norvemex.mescomptes.demat.subscription.step1.DematSubscriptionStep1Activity
import net.norvemex.mescomptes.main.AppComponentHolder

class DematNotSubscribedActivity : GreenActivity(), NotSubscribedView {

    lateinit var presenter: NotSubscribedController

    lateinit var viewDecorator: ValueHolder<NotSubscribedView?>

    lateinit var binding: DematNotSubscribedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(DaggerDematNotSubscribedComponent.builder()) {
            setMainComponent(AppComponentHolder.component)
            build().inject(this@DematNotSubscribedActivity)
        }

        binding = DematNotSubscribedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.appBar.toolbar)

        binding.deactivateTextView.setOnClickListener {
            presenter.handleDeactivation()
        }

        binding.activateButton.setOnClickListener {
            startActivity(DematSubscriptionStep1Activity.createIntent(this))
        }

        trackScreen("Parametres", "Parametres/releves en ligne")

        // The view is set after the binding is inflated, so callbacks started by load() can reach
        // the views. It stays registered until onDestroy clears it.
        viewDecorator.setValue(this)
        presenter.load()
    }

    override fun onDestroy() {
        viewDecorator.setValue(null)
        super.onDestroy()
    }

    /**
     * showSubscribedState and showNotSubscribedState set the same three views to opposite
     * visibilities.
     */
    fun showSubscribedState() {
        binding.confirmationDeactivationTextView.visibility = View.VISIBLE
        binding.confirmationActivationTextView.visibility = View.VISIBLE
        binding.activateButton.visibility = View.GONE
    }

    fun showNotSubscribedState() {
        binding.confirmationDeactivationTextView.visibility = View.GONE
        binding.confirmationActivationTextView.visibility = View.GONE
        binding.activateButton.visibility = View.VISIBLE
    }

    override fun showOrlDisabled() {
        showSubscribedState()
    }

    override fun showOrlEnabled() {
        showNotSubscribedState()
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        super.showErrorDialog(errorDisplayModel)
    }

    /**
     * The two state methods above also set the confirmation-deactivation text. Its final
     * visibility follows whichever of these methods ran last.
     */
    override fun showDeactivationButton() {
        binding.deactivateTextView.visibility = View.GONE
        binding.confirmationDeactivationTextView.visibility = View.GONE
        // footerView is nullable in the binding, so ?. skips it when the inflated layout has no
        // footer.
        binding.footerView?.visibility = View.GONE
    }

    override fun hideDeactivation() {
        binding.deactivateTextView.visibility = View.VISIBLE
        binding.confirmationDeactivationTextView.visibility = View.VISIBLE
        binding.footerView?.visibility = View.VISIBLE
    }

    override fun showDeactivation() {
        startActivity(DematDeactivationStep2Activity.createIntent(this))
    }

    companion object {

        fun createIntent(context: Context) = Intent(context, DematNotSubscribedActivity::class.java)

    }

}
