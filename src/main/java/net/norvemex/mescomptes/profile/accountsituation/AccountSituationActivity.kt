package net.norvemex.mescomptes.profile.accountsituation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.Toolbar
import fr.lorveto.android.common.profile.accountsituation.AccountSituationPresenter
import fr.lorveto.android.common.profile.accountsituation.AccountSituationView
import fr.lorveto.android.common.profile.displaymodel.AccountSituationDisplayModel
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * The account shown before login (weather and balance preview): the valid accounts as a radio
 * list, the configured one checked; choosing one saves it through the presenter.
 */
class AccountSituationActivity : GreenActivity(), AccountSituationView {

    @Inject
    lateinit var presenter: AccountSituationPresenter

    @Inject
    lateinit var presenterExecutor: com.elnovex.executordecorator.ValueHolder<AccountSituationView>

    private lateinit var accountsGroup: RadioGroup
    private lateinit var progress: ProgressBar

    /** The listed accounts, by the radio button id they were given. */
    private val accountsById = mutableMapOf<Int, AccountSituationDisplayModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set when the base
        // activity starts up.
        DaggerAccountSituationComponent.builder()
            .setMainComponent(AppComponentHolder.component)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_situation)
        setupToolbar(findViewById<View>(R.id.accountSituationToolbar).findViewById<Toolbar>(R.id.toolbar))
        accountsGroup = findViewById(R.id.accountSituationAccounts)
        progress = findViewById(R.id.accountSituationProgress)
    }

    override fun onStart() {
        super.onStart()
        // The view is attached only between onStart and onStop, so the presenter never reaches a
        // stopped activity.
        presenterExecutor.setValue(this)
        presenter.load()
    }

    override fun onStop() {
        presenterExecutor.setValue(null)
        super.onStop()
    }

    override fun showAccounts(accounts: List<AccountSituationDisplayModel>) {
        progress.visibility = View.GONE
        accountsGroup.setOnCheckedChangeListener(null)
        accountsGroup.removeAllViews()
        accountsById.clear()
        accounts.forEach { account ->
            val button = RadioButton(this).apply {
                id = View.generateViewId()
                text = getString(R.string.account_situation_account, account.accountName, account.accountIban)
                isChecked = account.isChecked
            }
            accountsById[button.id] = account
            accountsGroup.addView(button)
        }
        accountsGroup.setOnCheckedChangeListener { _, checkedId ->
            accountsById[checkedId]?.let { presenter.showAccount(it) }
        }
    }

    override fun showAccountSituation(account: AccountSituationDisplayModel) {
        // Checks the configured account without saving it again.
        accountsById.entries.firstOrNull { it.value.accountId == account.accountId }?.let { entry ->
            if (accountsGroup.checkedRadioButtonId != entry.key) {
                accountsGroup.setOnCheckedChangeListener(null)
                accountsGroup.check(entry.key)
                accountsGroup.setOnCheckedChangeListener { _, checkedId ->
                    accountsById[checkedId]?.let { presenter.showAccount(it) }
                }
            }
        }
    }

    override fun showLoadError(error: ErrorDisplayModel) {
        progress.visibility = View.GONE
        showError(error)
    }

    override fun showLoading() {
        progress.visibility = View.VISIBLE
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, AccountSituationActivity::class.java)
    }
}
