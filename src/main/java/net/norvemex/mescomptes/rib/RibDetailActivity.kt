/*
 * Shows the bank account details (RIB) for one account and lets the user copy single fields,
 * download the PDF or share it. The account key and name come from intent extras written by
 * createIntent. onStart asks the injected presenter to load the details on a background coroutine.
 * The presenter then calls back into the RibDetailView overrides, and each of them moves its UI
 * work onto the main thread through the shared coroutineSwitcher. A three-child ViewFlipper shows
 * the current state: child 2 while loading, 1 on error and 0 once details arrive.
 */
package net.norvemex.mescomptes.rib

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewTreeObserver

import androidx.annotation.StringRes

import com.google.android.material.snackbar.Snackbar

import fr.lorveto.android.common.ErrorViewController
import fr.lorveto.android.common.helpers.FileUriProvider
import fr.lorveto.android.common.rib.RibDetailView
import fr.lorveto.android.common.rib.RibView
import fr.lorveto.android.common.rib.RibViewHolder
import fr.lorveto.android.common.rib.viewmodel.RibField
import fr.lorveto.android.common.rib.viewmodel.RibViewModel
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.ui.view.setVisibilityOr
import fr.lorveto.shared.error.ErrorDisplayModel

import javax.inject.Inject

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.RibDetailBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.ui.view.LoadingButton

class RibDetailActivity : GreenActivity(), RibDetailView {

    /**
     * Built by the Dagger component in onCreate, which receives this activity wrapped in
     * RibViewHolder, so presenter callbacks come back to the RibDetailView overrides below.
     */
    @Inject lateinit var presenter: RibView
    @Inject lateinit var fileProvider: FileUriProvider

    private lateinit var binding: RibDetailBinding
    /**
     * Lazy because the activity's intent cannot be read while properties are initialised at
     * construction. It stays null when the extra is absent, which onCreate handles by calling
     * showDialog.
     */
    private val accountName: String? by lazy { intent.getStringExtra(BUNDLE_KEY_ACCOUNT_NAME) }
    /**
     * Null when the activity was started without the key; loading and every click listener are
     * then skipped.
     */
    private val accountKey: String? by lazy { intent.getStringExtra(BUNDLE_KEY_ACCOUNT_KEY) }
    /**
     * Must be lazy: binding is lateinit, and reading it before onCreate inflates the layout would
     * throw. The first access is in onCreate, after inflation.
     */
    private val errorViewController: ErrorViewController by lazy { ErrorViewController.create(binding.ribErrorLayout) }
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.createForActivity(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so presenter and fileProvider are set before anything below or
        // later lifecycle callbacks use them.
        DaggerRibComponent.builder()
                .mainComponent(AppComponentHolder.component)
                .ribDetailDependencies(RibViewHolder(this))
                .build()
                .inject(this)

        // The theme is set before super.onCreate and before inflation so the inflated views pick
        // it up.
        setTheme(themePicker.mesComptesTheme())
        super.onCreate(savedInstanceState)
        binding = RibDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()

        if (accountName != null) {
            binding.accountNameTextView.text = accountName
        } else {
            showDialog()
        }
        // Hides the error view's retry action, so an error state offers no retry from this screen.
        errorViewController.hideTryAgain()
        analyticsWrapper.newContent("Comptes et cartes")
                .withScreen("Comptes et cartes/actions/comptes/editer un RIB")
                .send()
        bindClickListeners()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item is the close icon configured in setupToolbar, so pressing it closes the
        // screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the flipper returns to its loading child and the details are
        // fetched again each time the activity becomes visible.
        binding.ribViewFlipper.displayedChild = 2
        accountKey?.let {
            coroutineSwitcher.runOnBackground { presenter.loadRibDetails(it) }
        }
    }

    private fun showRibGroupAnimated() {
        with(binding) {
            fullRibViewGroup.setVisibilityOr(true)
            // Alpha starts at zero so both branches below can fade the group in from invisible.
            fullRibViewGroup.alpha = 0F
            // Animate RIB view
            if (deviceManager.isTablet) {
                // Slide up on tablet, once the view has been measured
                fullRibViewGroup.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // The listener removes itself first so the slide runs once, not on every
                        // redraw.
                        fullRibViewGroup.viewTreeObserver.removeOnPreDrawListener(this)
                        // The height is only known after measuring. Starting one full height below
                        // the final position makes the group slide up its own height, for example
                        // 400 px back to 0 over 375 ms.
                        fullRibViewGroup.translationY = fullRibViewGroup.height.toFloat()
                        // Slide up + alpha
                        fullRibViewGroup.animate()
                                .alpha(1F)
                                .translationY(0F)
                                .setDuration(375L)
                        // Returning true lets this frame draw with the new starting translation.
                        return true
                    }
                })
            } else {
                // Simple fade in on phones
                fullRibViewGroup.animate()
                        .alpha(1F)
                        .setDuration(375L)
            }
        }
    }

    private fun setButtonLoading(button: LoadingButton, loading: Boolean) {
        if (loading) {
            button.onReset()
        } else {
            button.onAction()
        }
    }

    private fun bindClickListeners() {
        // Listeners are attached only when an account key exists, and each one captures that key.
        // With no key, showDialog runs instead and the buttons stay unbound.
        accountKey?.let { accountKey ->
            with(binding) {
                downloadLoadingButton.setOnClickListener {
                    trackButtonEvent("Telecharger un RIB", null, "Bouton")
                    // Presenter work runs off the main thread; the presenter reports results
                    // through the view callbacks, which switch back to main.
                    coroutineSwitcher.runOnBackground { presenter.downloadRibPdf(accountKey) }
                }

                shareRibButton.setOnClickListener {
                    trackButtonEvent("Details rib - partager")
                    coroutineSwitcher.runOnBackground { presenter.showRibPdf(accountKey) }
                }

                copyRibImageView.setOnClickListener {
                    trackButtonEvent("Details rib - copier numero rib")
                    coroutineSwitcher.runOnBackground { presenter.copyRibField(accountKey, RibField.RIB) }
                }
                copyIbanImageView.setOnClickListener {
                    trackButtonEvent("Details rib - copier iban")
                    coroutineSwitcher.runOnBackground { presenter.copyRibField(accountKey, RibField.IBAN) }
                }
                copyBicImageView.setOnClickListener {
                    trackButtonEvent("Details rib - copier bic")
                    coroutineSwitcher.runOnBackground { presenter.copyRibField(accountKey, RibField.BIC) }
                }
                copyAgencyImageView.setOnClickListener {
                    trackButtonEvent("Details rib - copier agence")
                    coroutineSwitcher.runOnBackground { presenter.copyRibField(accountKey, RibField.AGENCY) }
                }
            }
        } ?: showDialog()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.ribToolbar.toolbar)
        supportActionBar?.let {
            it.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeActionContentDescription(R.string.close)
        }
    }

    private fun trackScreen() {
        // The page view is recorded only when a non-empty account name was passed in.
        if (!accountName.isNullOrEmpty()) {
            trackPage("Comptes et cartes", "Comptes et cartes/comptes/details du rib")
        }
    }

    /**
     * Unlike showErrorMessage, this shows a dialog and leaves the flipper where it is.
     */
    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            trackError(errorDisplayModel)
            super.showErrorDialog(errorDisplayModel)
        }
    }

    override fun showErrorMessage(errorDisplayModel: ErrorDisplayModel) {
        coroutineSwitcher.runOnMain {
            super.trackError(errorDisplayModel)
            errorViewController.showError(errorDisplayModel)
            // Switches to the error child so the message replaces the loading indicator.
            binding.ribViewFlipper.displayedChild = 1
        }
    }

    override fun showPdf(ref: FileReference) {
        coroutineSwitcher.runOnMain {
            val fileUri = fileProvider.getFileUri(ref.file)
            // The read-URI grant lets whichever app the user picks open the file behind the
            // provider URI without broader storage access.
            val intentShare = Intent()
                    .setAction(Intent.ACTION_SEND)
                    .putExtra(Intent.EXTRA_STREAM, fileUri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intentShare.type = ref.contentType
            // A chooser with a null title lets the user pick the target app each time.
            startActivity(Intent.createChooser(intentShare, null))
        }
    }

    @SuppressLint("WrongConstant")
    override fun openPdfFile(ref: FileReference) {
        coroutineSwitcher.runOnMain {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                // The provider URI and the reference's content type tell the system which viewer
                // apps can handle the file.
                setDataAndType(fileProvider.getFileUri(ref.file), ref.contentType)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            // startActivity throws when no activity can handle the intent, so the query runs first
            // and a snackbar is shown instead when nothing matches.
            if (packageManager.queryIntentActivities(
                            intent,
                            PackageManager.MATCH_DEFAULT_ONLY
                    ).isEmpty()
            ) {
                Snackbar.make(
                        binding.rootContainer,
                        R.string.edit_rib_no_pdf_reader, Snackbar.LENGTH_SHORT
                ).show()
            } else {
                startActivity(intent)
            }
        }
    }

    override fun dismissDialog(dialogInterface: DialogInterface) {
        // Closing any dialog reported here ends the activity.
        finish()
    }

    override fun setPdfLoading(loading: Boolean) {
        coroutineSwitcher.runOnMain {
            setButtonLoading(binding.shareRibButton, loading)
        }
    }

    override fun showLoading() {
        coroutineSwitcher.runOnMain {
            binding.loadingProgressBar.show()
        }
    }

    override fun copyToClipboard(value: String?, @StringRes messageRes: Int) {
        coroutineSwitcher.runOnMain {
            // A null value does nothing at all: the clipboard is left untouched and no
            // confirmation snackbar appears.
            value?.let {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip gets a null label; only the plain text value is stored.
                clipboard.setPrimaryClip(ClipData.newPlainText(null, value))
                Snackbar.make(binding.rootContainer, messageRes, Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    override fun setDownloadLoading(loading: Boolean) {
        coroutineSwitcher.runOnMain {
            setButtonLoading(binding.downloadLoadingButton, loading)
        }
    }

    override fun showRibDetails(rib: RibViewModel) {
        coroutineSwitcher.runOnMain {
            with(binding) {
                // Each field is written only when present, so a null leaves that view's existing
                // text unchanged.
                rib.bankCode?.let { bankCodeTextView.text = it }
                rib.agencyCode?.let { agencyCodeTextView.text = it }
                rib.accountNumber?.let { accountNumberTextView.text = it }
                rib.ribKey?.let { ribKeyTextView.text = it }
                rib.iban?.let { ibanTextView.text = it }
                rib.bic?.let { bicTextView.text = it }
                rib.housingAgency?.let { housingAgencyTextView.text = it }
                // fullRib is trimmed of surrounding whitespace before it is shown in the owner
                // text view.
                rib.fullRib?.let { accountOwnerTextView.text = it.trim() }
                // The group is revealed, the progress bar is hidden, and then the flipper switches
                // to the details child, in that order.
                showRibGroupAnimated()
                loadingProgressBar.hide()
                ribViewFlipper.displayedChild = 0
                trackScreen()
            }
        }
    }

    companion object IntentFactory {
        /**
         * Both keys are private, so createIntent is the only way to fill these extras with the
         * expected names.
         */
        private const val BUNDLE_KEY_ACCOUNT_KEY = "BUNDLE_KEY_ACCOUNT_KEY"
        private const val BUNDLE_KEY_ACCOUNT_NAME = "BUNDLE_KEY_ACCOUNT_NAME"

        @JvmStatic
        fun createIntent(
                context: Context,
                accountKey: String,
                accountName: String
        ): Intent = Intent(context, RibDetailActivity::class.java)
                .putExtra(BUNDLE_KEY_ACCOUNT_KEY, accountKey)
                .putExtra(BUNDLE_KEY_ACCOUNT_NAME, accountName)
    }
}
