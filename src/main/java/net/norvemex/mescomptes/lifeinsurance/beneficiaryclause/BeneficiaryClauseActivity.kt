/*
 * Shows one beneficiary clause, loaded by the id passed in its intent, and opens the contact
 * screen on request. It injects itself from a component built on the app's main component,
 * registers itself in the injected view holder, then asks the controller to load the clause;
 * results come back through showClause or showError. The holder is cleared in onDestroy.
 */
package net.norvemex.mescomptes.lifeinsurance.beneficiaryclause

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.BeneficiaryClauseBinding
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder

class BeneficiaryClauseActivity : GreenActivity(), BeneficiaryClauseView {

    companion object {
        /**
         * Key shared by createIntent and onCreate; both must use it for the id to arrive.
         */
        private const val EXTRA_ID = "extra_id_clause"

        fun createIntent(context: Context, id: String): Intent {
            return Intent(context, BeneficiaryClauseActivity::class.java)
                .putExtra(EXTRA_ID, id)
        }
    }

    @Inject
    internal lateinit var viewDecorator: com.elnovex.executordecorator.ValueHolder<BeneficiaryClauseView>

    @Inject
    internal lateinit var controller: BeneficiaryClauseController
    private lateinit var binding: BeneficiaryClauseBinding

    /**
     * Finishing after every dismissal that reaches this override means closing a dialog here also
     * closes the screen.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerBeneficiaryClauseComponent.builder()
            .mainComponent(AppComponentHolder.getComponent())
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        binding = BeneficiaryClauseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.toolbar.toolbar)

        // Runs only after the binding is set, because showClause writes to the binding as soon as
        // it is called.
        viewDecorator.setValue(this)

        controller.loadClause(intent.requireStringExtra(EXTRA_ID))
    }

    override fun onDestroy() {
        viewDecorator.setValue(null)
        super.onDestroy()
    }

    override fun showClause(clause: String) {
        binding.contentTextView.text = clause

        // Each call sets a new listener, replacing any earlier one.
        binding.contactButton.setOnClickListener {
            startActivity(loginFactory.getHomeIntentForItem(this, DrawerMenuItem.CONTACT, null))
        }
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        showErrorDialog(errorDisplayModel)
    }
}
