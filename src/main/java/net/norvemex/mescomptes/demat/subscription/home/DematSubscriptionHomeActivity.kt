/*
 * Shows the subscription home, with the user's account list and a button that leads to the
 * modify-family screen. Unlike the confirmation screen, onCreate builds its own Dagger component
 * from the app component instead of taking one from the scope manager. After injection it inflates
 * the layout, creates an AccountListBinder on the recycler view, puts itself into the injected
 * ValueHolder and asks the controller to load. Results come back through the HomeView callbacks.
 * showUserAccounts feeds the binder, and showError opens the base class's error dialog.
 */
package net.norvemex.mescomptes.demat.subscription.home

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import fr.lorveto.batch.BatchScreen
import fr.lorveto.demat.shared.viewmodel.UserAccountsViewModel
import fr.lorveto.demat.subscription.home.infrastructure.HomeController
import fr.lorveto.demat.subscription.home.infrastructure.HomeView
import fr.lorveto.demat.view.subscription.home.AccountListBinder
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.DematHomeBinding
import net.norvemex.mescomptes.demat.subscription.modifyfamily.DematSubscriptionModifyFamilyActivity
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder

class DematSubscriptionHomeActivity : GreenActivity(), HomeView {

    private lateinit var binding: DematHomeBinding
    /**
     * Read by showUserAccounts. If that callback arrived before onCreate assigns this field, the
     * lateinit access would throw.
     */
    private lateinit var dematAccountListViewController: AccountListBinder

    @Inject
    lateinit var viewDecorator: com.elnovex.executordecorator.ValueHolder<HomeView>

    @Inject
    lateinit var controller: HomeController

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        DaggerSubscriptionHomeComponent
            .builder()
            .setMainComponent(AppComponentHolder.component)
            .build()
            .injectHomeActivity(this)

        binding = DematHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar.toolbar)

        binding.setStatementButton.setOnClickListener {
            onModifyFamilyClicked(this)
        }

        dematAccountListViewController = AccountListBinder(this, binding.onlineBankStatementRecyclerView)

        // The binder is created before the view goes into the holder and before load() starts, so
        // any account result has a list to fill.
        viewDecorator.setValue(this)
        controller.load()
    }

    override fun onStart() {
        super.onStart()
        batchWrapper.trackScreen(BatchScreen.ONLINE_STATEMENTS_STATE)
    }

    /**
     * Dismissing a dialog through this override also finishes the activity.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        finish()
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        super.showErrorDialog(errorDisplayModel)
    }

    override fun showUserAccounts(usersWithAccounts: List<UserAccountsViewModel>) {
        dematAccountListViewController.showUsersWithAccounts(usersWithAccounts)
    }

    /**
     * Back both closes this screen and opens the home screen on the profile-and-parameter drawer
     * item.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.PROFILE_AND_PARAMETER, null))
    }

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, DematSubscriptionHomeActivity::class.java)
        }

        /**
         * It lives in the companion object, so it takes the activity explicitly to start the
         * modify-family screen.
         */
        private fun onModifyFamilyClicked(activity: DematSubscriptionHomeActivity) {
            activity.startActivity(DematSubscriptionModifyFamilyActivity.createIntent(activity))
        }
    }
}
