/*
 * Activity that injects a ModifyFamilyController, inflates its layout and gives the account list
 * to a ModifyFamilyPresenter, while button clicks are forwarded to the controller. It implements
 * ModifyFamilyView and sets itself as the value of viewDecorator, so the show methods below are
 * how it receives requests. onCreate must inject first, then build the presenter, register itself
 * and only then call load.
 */
package net.norvemex.mescomptes.demat.subscription.modifyfamily

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import fr.lorveto.demat.shared.viewmodel.UserAccountsViewModel
import fr.lorveto.demat.subscription.modifyfamily.infrastructure.ModifyFamilyController
import fr.lorveto.demat.subscription.modifyfamily.infrastructure.ModifyFamilyView
import fr.lorveto.demat.view.subscription.modifyfamily.ModifyFamilyPresenter
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.DematModifyFamilyBinding
import net.norvemex.mescomptes.demat.deactivation.step2.DematDeactivationStep2Activity
import net.norvemex.mescomptes.demat.subscription.confirmation.DematSubscriptionConfirmationActivity
import net.norvemex.mescomptes.main.AppComponentHolder

class DematSubscriptionModifyFamilyActivity : GreenActivity(), ModifyFamilyView {

    @Inject
    lateinit var controller: ModifyFamilyController

    @Inject
    lateinit var viewDecorator: com.elnovex.executordecorator.ValueHolder<ModifyFamilyView>

    private lateinit var binding: DematModifyFamilyBinding

    private lateinit var dematAccountListViewController: ModifyFamilyPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so controller and viewDecorator are set before any
        // later setup step reads them.
        DaggerModifyFamilyComponent.builder()
            .setMainComponent(AppComponentHolder.component)
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)

        binding =
            DematModifyFamilyBinding.inflate(layoutInflater).also {
                setContentView(it.root)
            }

        with(binding.toolbarContainer.toolbar) {
            setupToolbar(this)
        }

        binding.saveModificationButton.setOnClickListener {
            controller.validate()
        }

        binding.disableSubscriptionButton.setOnClickListener {
            // This is the default action, which showDeactivationNotice can later replace.
            startActivity(DematDeactivationStep2Activity.createIntent(this))
        }

        // The presenter gets the list view and the save button, and its callback passes the chosen
        // accounts on to the controller.
        dematAccountListViewController = ModifyFamilyPresenter(
            this,
            binding.onlineBankStatementRecyclerView,
            binding.saveModificationButton,
        ) {
            controller.submitUserAccounts(it)
        }

        // Attaches this activity as the view behind the decorator
        viewDecorator.setValue(this)
        controller.load()
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        showErrorDialog(errorDisplayModel)
    }

    override fun showUserAccounts(usersWithAccounts: List<UserAccountsViewModel>) {
        dematAccountListViewController.updateUsersWithAccounts(usersWithAccounts)
    }

    override fun showDeactivationNotice() {
        // Replaces the listener from onCreate, so a tap shows the dialog instead of opening the
        // deactivation step.
        binding.disableSubscriptionButton.setOnClickListener {
            showValidationError()
        }
    }

    override fun showActivationNotice() {
        binding.disableSubscriptionButton.visibility = View.GONE
    }

    override fun showValidationError() {
        showDialog()
    }

    override fun showValidationSuccess() {
        startActivity(DematSubscriptionConfirmationActivity.createIntent(this))
    }

    companion object {
        /**
         * Callers start this screen with this intent, which carries no extras.
         */
        fun createIntent(context: Context) = Intent(context, DematSubscriptionModifyFamilyActivity::class.java)
    }
}
