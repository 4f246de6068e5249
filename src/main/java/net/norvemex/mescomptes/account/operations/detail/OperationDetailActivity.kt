/*
 * Shows the details of a single account operation and lets the user change its category, copy its
 * labels, read carbon footprint tips, or go through a data-sharing consent step. The operation and
 * account ids come from the launching intent. The presenter is injected before the base class is
 * created and is asked to load the operation on each start. Its view callbacks (showLoading,
 * showOperation, showCategories and the error and delete callbacks) update the layout. The
 * activity puts itself in the injected view holder in onStart and clears it in onStop. A category
 * change opens the picker, and an OK result asks the presenter to loadCategories.
 */
package net.norvemex.mescomptes.account.operations.detail

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import fr.lorveto.android.common.account.displaymodel.NewPfmCategoryDisplayModel
import fr.lorveto.android.common.account.displaymodel.OperationDetailDisplayModel
import fr.lorveto.android.common.account.operation.OperationPresenter
import fr.lorveto.android.common.account.operation.OperationView
import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.error.ErrorDisplayModel

import javax.inject.Inject

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.account.operations.categories.OperationCategoryPickerActivity
import net.norvemex.mescomptes.account.AccountComponent2
import net.norvemex.mescomptes.databinding.AlertDialogCustomCarbonFootprintTipsBinding
import net.norvemex.mescomptes.databinding.DialogPapernestDataTransferBinding
import net.norvemex.mescomptes.databinding.OperationDetailBinding2
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Operation detail screen.
 */
class OperationDetailActivity : GreenActivity(), OperationView {
    /**
     * Both ids are read from the extras written by newIntent. They are passed to loadOperation on
     * every start and to deleteOperation from the consent dialog buttons.
     */
    private lateinit var id: String
    private lateinit var accountId: String

    /**
     * Inflated in onCreate; bindOperation and the view callbacks read it, so none of them may run
     * before onCreate.
     */
    private lateinit var binding: OperationDetailBinding2

    // data sharing consent dialog shown before redirecting the user to papernest
    private lateinit var papernestDialog: AlertDialog
    /**
     * Created again on every bindOperation call, so its title and content always match the
     * operation bound last.
     */
    private lateinit var carbonFootprintDialog: AlertDialog

    /**
     * The dialog bindings are kept as fields so the button listeners set up with them stay
     * attached to the views that the dialogs display.
     */
    private lateinit var papernestDialogBinding: DialogPapernestDataTransferBinding
    private lateinit var carbonFootprintDialogBinding: AlertDialogCustomCarbonFootprintTipsBinding

    /**
     * Presenter
     */
    @Inject
    lateinit var presenter: OperationPresenter

    /**
     * Gets this activity in onStart and null in onStop, so it holds this view only between those
     * two calls.
     */
    @Inject
    lateinit var operationDetailViewDecorator: com.elnovex.executordecorator.ValueHolder<OperationView>

    /**
     * Current operation.
     */
    private lateinit var currentOperation: OperationDetailDisplayModel

    /**
     * Launch a categories activity with the createIntent method.
     */
    private lateinit var categoriesLauncher: ActivityResultLauncher<Intent>

    /**
     * The extras are read and injection runs before super.onCreate, so the presenter and holder
     * are already set when the base class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        id = intent.requireStringExtra(EXTRA_ID)
        accountId = intent.requireStringExtra(ACCOUNT_ID_EXTRA)
        AppComponentHolder.component.scopeManager.get(AccountComponent2::class.java)
            .createDetailComponent().inject(this)
        super.onCreate(savedInstanceState)

        binding = OperationDetailBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        setupClickListeners()
        setupPapernestDialog()
        // AndroidX requires result callbacks to be registered before the activity reaches STARTED,
        // which is why this happens in onCreate and not when the picker is launched.
        categoriesLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleResult(result)
        }
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button shows the close icon set in setupToolbar, so pressing it simply finishes
        // the screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        operationDetailViewDecorator.setValue(this)
        // Reloads on every return to the foreground, so changes made on other screens are shown
        // again; the final flag is false here.
        presenter.loadOperation(id, accountId, false)
    }

    override fun onStop() {
        super.onStop()
        operationDetailViewDecorator.setValue(null)
    }

    override fun showOperation(operationDisplayModel: OperationDetailDisplayModel) {
        // Stored so that showGenericError and showCategories can read it later; those callbacks
        // would fail on this lateinit field if they arrived before this one.
        currentOperation = operationDisplayModel
        binding.progressBar.visibility = GONE_VISIBILITY
        binding.scrollView.visibility = View.VISIBLE

        bindOperation(operationDisplayModel)
        // The subcategory parameter is the string resource of the category's year, and the parent
        // type comes from getCategoryLabel, which gives an empty string when no matching resource
        // exists.
        analyticsWrapper.addParam("Categorie.typesubcat", getString(operationDisplayModel.category.year))
        analyticsWrapper.addParam("Categorie.type", getCategoryLabel(currentOperation.category.category().parentCategoryId.toString()))
        trackScreen("PFM", "Releve operations/releve/detail operation")
    }

    override fun showRopDetails() {
        // Hiding the modify button stops the user from starting a category change from this
        // screen.
        binding.contentLayout.modifyButton.visibility = View.GONE
    }

    override fun showError(message: ErrorDisplayModel) {
        super.showErrorDialog(message)
    }

    override fun showGenericError() {
        // Opens the category picker with the current operation's expense and pro-account flags;
        // the result is handled in handleResult.
        categoriesLauncher.launch(
            OperationCategoryPickerActivity.createIntent(
                this,
                currentOperation.isExpense,
                currentOperation.isProAccount,
            ),
        )
    }

    override fun showLoading() {
        binding.scrollView.visibility = GONE_VISIBILITY
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun dismissDialog(dialog: DialogInterface) {
        // Finishes the screen once the base class has dismissed the dialog.
        super.dismissDialog(dialog)
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_logout, menu)
        return true
    }

    override fun showDeleteSuccess(papernestUrl: String) {
        // Opens the URL with any app that handles ACTION_VIEW, then hides the progress bar that
        // the consent dialog buttons showed.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(papernestUrl)))
        binding.progressBar.visibility = GONE_VISIBILITY
    }

    override fun showDeleteError(message: ErrorDisplayModel) {
        super.showErrorDialog(message)
    }

    override fun showCategories(categoryDisplayModel: AccountOperation) {
        // Analytics are sent before the comparison, so choosing the same category still records a
        // validation but changes nothing on screen.
        trackCategoryValidation(categoryDisplayModel)
        if (currentOperation.category.category() == categoryDisplayModel.category()) {
            return
        }
        // The shared model is changed in place, so later reads of currentOperation see the new
        // category.
        currentOperation.category = categoryDisplayModel

        val operationDetailsBinding = binding.contentLayout
        val color = ContextCompat.getColor(this, categoryDisplayModel.day)
        // This cast holds because bindOperation already called setBackgroundColor, which leaves a
        // ColorDrawable as the view's background.
        val colorDrawable = operationDetailsBinding.categoryColorView.background as ColorDrawable
        // ArgbEvaluator blends each channel, so the strip fades from the old color to the new one
        // over 300 ms instead of jumping.
        val animator: Animator = ObjectAnimator.ofObject(
            operationDetailsBinding.categoryColorView,
            "backgroundColor",
            ArgbEvaluator(),
            colorDrawable.color,
            color,
        )
        animator.duration = 300L
        animator.start()
        // Slides the old category out, then swaps icon and label and slides it back in
        operationDetailsBinding.categoryLayout.animate()
            .translationX(-operationDetailsBinding.categoryTextView.width.toFloat())
            .alpha(0f)
            .setInterpolator(androidx.interpolator.view.animation.FastOutLinearInInterpolator())
            .setDuration(150L)
            .setListener(object : AnimatorListenerAdapter() {
                // The swap happens at the end of the slide-out, while the layout is transparent
                // and off to the left, so the user never sees the old icon paired with the new
                // label.
                override fun onAnimationEnd(animation: Animator) {
                    val iconBackground = DrawableCompat.wrap(operationDetailsBinding.categoryIconImageView.background)
                    DrawableCompat.setTint(iconBackground, color)
                    operationDetailsBinding.categoryIconImageView.setImageResource(categoryDisplayModel.month)
                    // Only NewPfmCategoryDisplayModel icons lose their padding; other category
                    // types keep the layout's padding.
                    if (categoryDisplayModel is NewPfmCategoryDisplayModel) {
                        operationDetailsBinding.categoryIconImageView.setPadding(0, 0, 0, 0)
                    }
                    operationDetailsBinding.categoryTextView.setText(categoryDisplayModel.year)
                    // setListener(null) is needed because the view's property animator keeps its
                    // listener. Without it, the end of the slide-in would call this method again
                    // and restart the swap.
                    operationDetailsBinding.categoryLayout.animate()
                        .setInterpolator(androidx.interpolator.view.animation.LinearOutSlowInInterpolator())
                        .translationX(0f)
                        .alpha(1f)
                        .setListener(null)
                        .setDuration(150L)
                }
            })
    }

    /**
     * Fills every field from the model, sets the visibility flags, and sets the click listeners
     * again on each call. It also rebuilds the carbon footprint dialog, which is why it runs on
     * every load.
     */
    fun bindOperation(currentOperation: OperationDetailDisplayModel) {
        val binding = binding.contentLayout
        binding.amount.text = currentOperation.amount
        // The label field shows the operation label, and fullLabelTextView follows the full-label
        // flag.
        binding.label.text = currentOperation.label
        binding.fullLabelTextView.text = currentOperation.fullLabel

        binding.fullLabelTextView.visibility = if (currentOperation.shouldDisplayFullLabel) View.VISIBLE else View.GONE
        binding.typeLayout.visibility = if (currentOperation.shouldDisplayType) View.VISIBLE else View.GONE
        // The action date is always shown; only the type, execution date and full label rows
        // depend on flags.
        binding.actionDateLayout.visibility = View.VISIBLE
        binding.executionDateLayout.visibility = if (currentOperation.shouldDisplayExecutionDate) View.VISIBLE else View.GONE
        binding.typeValue.text = currentOperation.type
        binding.actionDateValue.text = currentOperation.actionDate
        binding.executionDateValue.text = currentOperation.executionDate
        binding.executionDateLabel.text = currentOperation.executionLabel

        val category = currentOperation.category
        // When hasCategory is false, the icon tint and color strip use pro_accent_color, and the
        // category row itself is hidden.
        val colorRes = if (currentOperation.hasCategory) category.day else R.color.pro_accent_color
        val color = ContextCompat.getColor(this, colorRes)
        binding.detailOperationCategoryLayout.visibility = if (currentOperation.hasCategory) View.VISIBLE else View.GONE
        binding.categoryIconImageView.setImageResource(category.month)
        val backgroundDrawable = DrawableCompat.wrap(binding.categoryIconImageView.background)
        DrawableCompat.setTint(backgroundDrawable, color)
        if (category is NewPfmCategoryDisplayModel) {
            binding.categoryIconImageView.setPadding(0, 0, 0, 0)
        }
        binding.categoryTextView.setText(category.year)
        binding.categoryColorView.setBackgroundColor(color)

        binding.operationDetailsPapernestBlock.visibility = if (currentOperation.shouldDisplayContestOperation) View.VISIBLE else View.GONE
        // This click only opens the consent dialog; deletion starts from the dialog's buttons.
        binding.operationDetailsPapernestOpenButton.setOnClickListener {
            trackButton("Detail operation - ouvrir papernest")
            trackScreen("Papernest", "Papernest/popin consentement donnees")
            papernestDialog.show()
        }

        // this.binding is needed here because the local val binding shadows the field and points
        // at contentLayout.
        val carbonFootprintBinding = this.binding.carbonFootprint
        carbonFootprintBinding.valueTextView.text = currentOperation.carbonFootprint
        carbonFootprintBinding.cardView.visibility =
            if (currentOperation.shouldDisplayCarbonFootprint) View.VISIBLE else GONE_VISIBILITY
        setupCarbonFootprintDialog(currentOperation.carbonFootprintTipsTitle, currentOperation.carbonFootprintTipsContent)
        carbonFootprintBinding.cardView.setOnClickListener {
            analyticsWrapper.trackButton("Op\u00e9ration - empreinte carbone")
            carbonFootprintDialog.show()
            analyticsWrapper.trackScreenView("Popin", "Popin empreinte carbone")
        }
    }

    /**
     * Sends two events. The first always uses the subcategory label as the type. In the second,
     * the type depends on the parent label: if parent id 7 resolves through new_pfm_7, the type is
     * that label and typesubcat is the subcategory; otherwise the type is the subcategory and
     * typesubcat is empty.
     */
    private fun trackCategoryValidation(categoryDisplayModel: AccountOperation) {
        analyticsWrapper
            .addParam("Categorisation", "1")
            .addParam("Categorie.type", getString(categoryDisplayModel.year))
            .addParam("Categorie.multi", "Non")
            .newContent("Releve operations")
            .withScreen("Releve operations/releve/detail operation")
            .send()

        val typeCat = getCategoryLabel(categoryDisplayModel.category().parentCategoryId.toString())
        val analyticsMap: MutableMap<String, String> = mutableMapOf(
            "Categorisation" to "1",
            "Ecran.emplacement" to "Detail operation",
        )

        if (typeCat.isNotEmpty()) {
            analyticsMap["Categorie.type"] = typeCat
            analyticsMap["Categorie.typesubcat"] = getString(categoryDisplayModel.year)
        } else {
            analyticsMap["Categorie.type"] = getString(categoryDisplayModel.year)
            analyticsMap["Categorie.typesubcat"] = ""
        }
        trackButton("Valider la categorisation", analyticsMap)
    }

    private fun copyToClipboard(view: TextView) {
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Puts the view's text on the clipboard as plain text under the clip label operation, then
        // confirms with a long toast.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("operation", view.text))
        Toast.makeText(this, resources.getString(R.string.copy_to_clipboard), Toast.LENGTH_LONG).show()
    }

    /**
     * Looks up a string resource named CATEGORY_ID_PREFIX plus the id in the app's package. When
     * getIdentifier finds nothing it returns 0, getString(0) throws NotFoundException, and the
     * catch turns that into an empty string.
     */
    private fun getCategoryLabel(categoryId: String): String {
        return try {
            resources.getString(
                resources.getIdentifier(
                    CATEGORY_ID_PREFIX + categoryId,
                    "string",
                    resources.getResourcePackageName(R.string.app_name),
                ),
            )
        } catch (e: Resources.NotFoundException) {
            ""
        }
    }

    private fun handleResult(result: ActivityResult) {
        // Only RESULT_OK reloads categories; a cancelled picker leaves the screen unchanged.
        if (result.resultCode == RESULT_OK) {
            presenter.loadCategories()
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
            actionBar.setHomeActionContentDescription(R.string.accessibility_back_menu)
        }
    }

    /**
     * Each call inflates a new view and builds a new dialog. The listeners read the
     * carbonFootprintDialog field when clicked, so they dismiss the dialog built last.
     */
    private fun setupCarbonFootprintDialog(title: String, content: String) {
        carbonFootprintDialogBinding = AlertDialogCustomCarbonFootprintTipsBinding.inflate(layoutInflater)
        carbonFootprintDialogBinding.carbonFootprintTipsTitleTextView.text = title
        carbonFootprintDialogBinding.carbonFootprintTipsContentTextView.text = content
        carbonFootprintDialogBinding.carbonFootprintTipsActionTextView.setOnClickListener {
            analyticsWrapper.trackButton("Popin empreinte carbone - d\u00e9couvrir plus")
            carbonFootprintDialog.dismiss()
            // Goes to the home screen with the carbon footprint drawer item selected, using the
            // base class's loginFactory, with null as the last argument.
            startActivity(
                loginFactory.getHomeIntentForItem(
                    this,
                    DrawerMenuItem.CARBON_FOOTPRINT,
                    null,
                ),
            )
        }
        carbonFootprintDialogBinding.carbonFootprintTipsCloseTextView.setOnClickListener {
            analyticsWrapper.trackButton("Popin empreinte carbone - fermer")
            carbonFootprintDialog.dismiss()
        }
        carbonFootprintDialog = AlertDialog.Builder(this)
            .setView(carbonFootprintDialogBinding.root)
            .create()
    }

    private fun setupClickListeners() {
        // Changing the category goes through presenter.handleRopDegradation; whether the picker
        // opens depends on the presenter's callback.
        binding.contentLayout.modifyButton.setOnClickListener {
            trackButton("Detail operation - modifier la categorisation")
            presenter.handleRopDegradation()
        }

        val operationDetailsBinding = binding.contentLayout
        // Returning true consumes the long press, so no other long-click handling runs after the
        // copy.
        operationDetailsBinding.label.setOnLongClickListener {
            copyToClipboard(operationDetailsBinding.label)
            true
        }
        operationDetailsBinding.fullLabelTextView.setOnLongClickListener {
            copyToClipboard(operationDetailsBinding.fullLabelTextView)
            true
        }
    }

    /**
     * Built once in onCreate. Consent and refusal both delete the operation, differing only in the
     * final flag. Each shows the progress bar, which showDeleteSuccess hides again.
     */
    private fun setupPapernestDialog() {
        papernestDialogBinding = DialogPapernestDataTransferBinding.inflate(LayoutInflater.from(this))
        papernestDialogBinding.consentButton.setOnClickListener {
            trackButton("Papernest - popin partage donnes ok")
            presenter.deleteOperation(id, accountId, true)
            papernestDialog.dismiss()
            binding.progressBar.visibility = View.VISIBLE
        }
        papernestDialogBinding.cancelButton.setOnClickListener {
            trackButton("Papernest - popin partage donnees refus")
            presenter.deleteOperation(id, accountId, false)
            papernestDialog.dismiss()
            binding.progressBar.visibility = View.VISIBLE
        }
        papernestDialog = AlertDialog.Builder(this)
            .setView(papernestDialogBinding.root)
            .create()
    }

    /**
     * Builds the intent opening this screen for the given operation and account.
     */
    companion object {
        /**
         * The extra keys must match between newIntent and onCreate; GONE_VISIBILITY is simply
         * View.GONE.
         */
        private const val EXTRA_ID = "extra_id"
        private const val GONE_VISIBILITY = View.GONE
        private const val ACCOUNT_ID_EXTRA = "account_id_extra"
        /**
         * Combined with a parent category id to form a string resource name in getCategoryLabel.
         */
        private const val CATEGORY_ID_PREFIX = "new_pfm_"

        @JvmStatic
        fun newIntent(context: Context, id: String, accountId: String): Intent {
            val intent = Intent(context, OperationDetailActivity::class.java)
            intent.putExtra(EXTRA_ID, id)
            intent.putExtra(ACCOUNT_ID_EXTRA, accountId)
            return intent
        }
    }
}
