/*
 * Lets the user choose accounts and accept conditions before subscribing. onCreate injects the
 * controller and view decorator, builds the account list view, registers this activity with the
 * decorator and then loads on a background coroutine. Controller calls run in the background, and
 * the Step1View callbacks move to the main thread before touching views. The chosen accounts live
 * in selectedAccounts: first the whole loaded list, then whatever the list view reports back.
 */
package net.norvemex.mescomptes.demat.subscription.step1

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.demat.shared.viewmodel.UserAccountsViewModel
import fr.lorveto.demat.subscription.step1.infrastructure.Step1Controller
import fr.lorveto.demat.subscription.step1.infrastructure.Step1View
import fr.lorveto.demat.view.subscription.step1.DematSubscriptionStep1View
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.DematSubscriptionStep1Binding
import net.norvemex.mescomptes.demat.subscription.DematSubscriptionComponent2
import net.norvemex.mescomptes.demat.subscription.validation.DematSubscriptionValidationActivity
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * First step of the online statements subscription (opened from the "not subscribed" settings
 * screen): the user's account families to subscribe, the conditions to accept and the link to the
 * general conditions PDF. Activating saves the selection, then the validation step opens.
 */
class DematSubscriptionStep1Activity : GreenActivity(), Step1View {

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, DematSubscriptionStep1Activity::class.java)
    }

    /** Set by DematSubscriptionStep1Injector. */
    lateinit var controller: Step1Controller

    /** Set by DematSubscriptionStep1Injector; the presenter reaches this view through it. */
    lateinit var viewDecorator: ValueHolder<Step1View>

    private lateinit var binding: DematSubscriptionStep1Binding

    private lateinit var accountsView: DematSubscriptionStep1View

    /**
     * Starts empty, so activating before anything has loaded submits an empty list. It is replaced
     * by the full list in showUserAccounts and by the list view's callback.
     */
    private var selectedAccounts: List<UserAccountsViewModel> = emptyList()

    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.create(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first, so controller and viewDecorator are set before they are used.
        AppComponentHolder.component.scopeManager
            .get(DematSubscriptionComponent2::class.java)
            .createStep1Component()
            .injectStep1Activity(this)
        super.onCreate(savedInstanceState)
        binding = DematSubscriptionStep1Binding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbarContainer.toolbar)

        // Starts disabled. In this activity only the list view, which is given the button, can
        // enable it.
        binding.activateButton.isEnabled = false
        accountsView = DematSubscriptionStep1View(
            this,
            binding.onlineBankStatementRecyclerView,
            binding.activateButton,
            binding.acceptDemtConditionsCheckBox
        ) { selectedAccounts = it }

        // The submit is launched in the background and the validation screen opens at once. The
        // next step therefore does not wait for the submit to finish or fail.
        binding.activateButton.setOnClickListener {
            trackButton("Activer les releves en ligne")
            coroutineSwitcher.runOnBackground {
                controller.submitUserAccounts(selectedAccounts)
            }
            startActivity(DematSubscriptionValidationActivity.createIntent(this))
        }
        binding.infoTextView.setOnClickListener {
            // The PDF link is fetched on the background coroutine; the URL comes back through
            // showCguPdf.
            coroutineSwitcher.runOnBackground {
                controller.loadCguPdf()
            }
        }

        trackScreen("Parametres", "Parametres/releves en ligne/activation")
        // Registered before load() so that results have a view to reach. onDestroy clears it again
        // so that the holder no longer refers to a destroyed activity.
        viewDecorator.setValue(this)
        coroutineSwitcher.runOnBackground {
            controller.load()
        }
    }

    override fun onDestroy() {
        viewDecorator.setValue(null)
        super.onDestroy()
    }

    override fun showUserAccounts(userAccounts: List<UserAccountsViewModel>) {
        // Controller results can arrive from the background coroutine, so list updates are posted
        // to the main thread.
        coroutineSwitcher.runOnMain {
            // Every loaded account counts as selected until the list view reports otherwise.
            selectedAccounts = userAccounts
            accountsView.setUsersWithAccounts(userAccounts)
        }
    }

    override fun showCguPdf(url: String) {
        coroutineSwitcher.runOnMain {
            // ACTION_VIEW lets the system choose an app for the URL. If no installed app handles
            // it, startActivity throws ActivityNotFoundException.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            showErrorDialog(errorDisplayModel)
        }
    }
}
