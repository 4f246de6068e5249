/*
 * Shows a form of extra fields that a bank connection asks for, sends the entered values through
 * the injected submitter, and reacts to its callbacks. The bank id, connection id and field list
 * come from intent extras that newIntent writes. After injection the activity stores itself in the
 * value holder as the AdditionalParamsView, and onDestroy clears it again. Submitting locks the
 * form. An error unlocks it and shows a dialog, while a new set of params relaunches the screen
 * with the new fields.
 */
package net.norvemex.mescomptes.aggregation.connection.external.additionalInfo

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import fr.lorveto.aggregation.infrastructure.android.connection.external.additionalInfo.ui.AdditionalInfoCallback
import fr.lorveto.aggregation.infrastructure.android.connection.external.additionalInfo.ui.AdditionalInfoForm
import fr.lorveto.aggregation.infrastructure.android.connection.external.additionalParams.AdditionalParamsSubmitter
import fr.lorveto.aggregation.infrastructure.android.connection.external.additionalParams.AdditionalParamsView
import fr.lorveto.aggregation.infrastructure.android.connection.external.additionalParams.displaymodel.AggregationAdditionalParamDisplayModel
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.aggregation.connection.external.AggregationAddExternalAccountSuccessActivity
import net.norvemex.mescomptes.databinding.AggregSendAdditionalDataBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class AggregationAskForAdditionalInfoActivity : GreenActivity(), AdditionalInfoCallback, AdditionalParamsView {
    private lateinit var binding: AggregSendAdditionalDataBinding

    private lateinit var fieldsViewController: AdditionalInfoForm
    private lateinit var additionalFields: List<AggregationAdditionalParamDisplayModel>
    private var connectionId: Int = -1

    @Inject
    lateinit var presenter: AdditionalParamsSubmitter

    @Suppress("LateinitUsage")
    @Inject
    lateinit var viewDecorator: com.elnovex.executordecorator.ValueHolder<AdditionalParamsView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AggregationAskForAdditionalInfoComponent.builder()
            .setMainComponent(AppComponentHolder.component)
            .build()
            .inject(this)

        // Done right after injection and before anything can be submitted; onDestroy sets it back
        // to null so the holder does not keep a destroyed activity.
        viewDecorator.setValue(this)

        connectionId = intent.getIntExtra(PARAM_CONNECTION_ID, -1)
        additionalFields = intent.getParcelableArrayListExtra(PARAM_ADDITIONAL_FIELDS) ?: listOf()

        // A missing connection extra reads as -1 and a missing field list becomes an empty list,
        // so either case means the intent was not built by newIntent; failing here avoids showing
        // an empty form.
        if (connectionId == -1 || additionalFields.isEmpty()) {
            throw IllegalArgumentException("${this::class.java.simpleName} must be instantiated via newIntent() method")
        }

        binding = AggregSendAdditionalDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.toolbar)

        // The button starts disabled and is then handed to AdditionalInfoForm together with this
        // callback.
        binding.validateButton.isEnabled = false

        fieldsViewController = AdditionalInfoForm(
            binding.questionsLayout, binding.validateButton,
            this
        )

        analyticsWrapper.newContent("Comptes et cartes")
            .withScreen("Comptes et cartes/mes comptes/ajout compte externe/identification banque/infos supplementaires")
            .send()

        displayAdditionalFields()

        setupToolbar(binding.toolbar.toolbar)
    }

    override fun onDestroy() {
        viewDecorator.setValue(null)
        super.onDestroy()
    }

    /**
     * The screen finishes and restarts itself with the same bank id but the new connection id and
     * fields, so the form is rebuilt from fresh extras instead of being changed in place.
     */
    override fun showParams(connectionId: Int, fieldsDisplayModels: List<AggregationAdditionalParamDisplayModel>) {
        finish()

        startActivity(
            newIntent(
                this,
                intent.requireStringExtra(PARAM_BANK_ID),
                connectionId,
                fieldsDisplayModels.toMutableList()
            )
        )
    }

    /**
     * Opens AggregationAddExternalAccountSuccessActivity, records the confirmation screen with the
     * bank id as a parameter, then finishes this screen.
     */
    override fun showSubmitFailure() {
        startActivity(
            AggregationAddExternalAccountSuccessActivity.createIntent(this)
        )

        analyticsWrapper
            .addParam("Banque.compte", intent.requireStringExtra(PARAM_BANK_ID))
            .newContent("Comptes et cartes")
            .withScreen("Comptes et cartes/mes comptes/ajout compte externe/confirmation ajout")
            .send()
        finish()
    }

    /**
     * Reverses what onFieldsSubmitted did: the button leaves its action state and the fields are
     * enabled again so the user can retry, then the error dialog appears.
     */
    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        binding.validateButton.onReset()
        fieldsViewController.enableAll()
        super.showErrorDialog(errorDisplayModel)
    }

    /**
     * The button goes into its action state and the fields are locked so values cannot change
     * while the submit runs; the pairs go to the presenter unchanged with the stored connection
     * id.
     */
    override fun onFieldsSubmitted(values: List<Pair<String, String>>) {
        binding.validateButton.onAction()
        fieldsViewController.disableAll()
        presenter.submit(connectionId, values)
    }

    /**
     * Dismissing any dialog on this screen also closes the screen.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        super.dismissDialog(dialog)
        finish()
    }

    private fun displayAdditionalFields() {
        fieldsViewController.setData(additionalFields)
    }

    companion object {
        private const val PARAM_BANK_ID = "param_bank_id"
        private const val PARAM_CONNECTION_ID = "param_connection_id"
        private const val PARAM_ADDITIONAL_FIELDS = "param_additional_fields"

        /**
         * Builds the only intent that onCreate accepts: connectionId must not be -1 and the list
         * must not be empty, or onCreate throws. The list is copied into an ArrayList because the
         * parcelable list extra needs one.
         */
        fun newIntent(
            context: Context,
            bankId: String,
            connectionId: Int,
            additionalFields: MutableList<AggregationAdditionalParamDisplayModel>
        ): Intent =
            Intent(context, AggregationAskForAdditionalInfoActivity::class.java)
                .putExtra(PARAM_BANK_ID, bankId)
                .putExtra(PARAM_CONNECTION_ID, connectionId)
                .putParcelableArrayListExtra(PARAM_ADDITIONAL_FIELDS, ArrayList(additionalFields))
    }
}
