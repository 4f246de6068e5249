/*
 * Lets the user enter a password on a grid, sends it for verification, and returns the resulting
 * token password and signature to the caller as an activity result. onCreate gets the scoped
 * authentication component to inject fields, then inflates the layout and attaches the grid
 * container. Between onStart and onStop, the grid controller and this view are published to value
 * holders and the grid listener is registered. A completed code goes to the presenter through
 * onCodeComplete, and showResult sets RESULT_OK with the launch target echoed back, then finishes.
 * The companion object builds launch intents that carry a target intent or bundle, an optional
 * caption resource and an optional transaction id.
 */
package net.norvemex.mescomptes.authentication.verifypassword

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StringRes
import fr.lorveto.android.common.authentication.verifypassword.VerifyPasswordInput
import fr.lorveto.android.common.authentication.verifypassword.VerifyPasswordPresenter
import fr.lorveto.android.common.authentication.verifypassword.VerifyPasswordView
import fr.lorveto.android.common.grid.GridController
import fr.lorveto.android.common.managers.ScopeManager
import fr.lorveto.authentication.infrastructure.android.grid.GridDisplayModel
import fr.lorveto.authentication.infrastructure.android.grid.GridView
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.AuthenticatedActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.grid.AuthenticationComponent
import net.norvemex.mescomptes.authentication.grid.ResizingGridView
import net.norvemex.mescomptes.databinding.VerifyPasswordBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.main.ThemeResolver

class VerifyPasswordActivity : AuthenticatedActivity(), VerifyPasswordView, GridController.GridListener
{
    private val manager: ScopeManager by lazy { AppComponentHolder.component.scopeManager }
    // Null when the launch intent has no transaction id; it is then passed as null into
    // VerifyPasswordInput.
    private val transactionId: String? by lazy { intent.getStringExtra(TRANSACTION_ID_EXTRA) }

    @Inject lateinit var presenter: VerifyPasswordPresenter
    // Both holders reference a value only between onStart and onStop and are set to null outside
    // that window.
    @Inject lateinit var gridViewDecorator: com.elnovex.executordecorator.ValueHolder<GridView>
    @Inject lateinit var viewDecorator: com.elnovex.executordecorator.ValueHolder<VerifyPasswordView>
    @Inject lateinit var gridViewController: ResizingGridView
    @Inject lateinit var themePicker: ThemeResolver

    private lateinit var binding: VerifyPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?)
    {
        // Injection runs before super.onCreate, so the @Inject fields are already set when
        // superclass code in onCreate runs.
        val component = manager.get(AuthenticationComponent::class.java)
        component.verifyPasswordComponent.onAttachedTo(this)

        super.onCreate(savedInstanceState)

        binding = VerifyPasswordBinding.inflate(layoutInflater).also { setContentView(it.root) }

        val toolbar = binding.include
        val grid = toolbar.loginGridContainer
        gridViewController.attachView(grid)
        binding.verifyPasswordCloseButton.setOnClickListener { finish() }
        // If the extra is absent, for example because putTitleResId received null, the default
        // description string is shown.
        binding.captionTextView.setText(intent.getIntExtra(
            CAPTION_RES_ID_EXTRA,
            R.string.verify_password_description
        ))
    }

    override fun onDestroy()
    {
        // The component is disposed on every destroy, and the next onCreate fetches it again
        // through manager.get.
        manager.disposeComponent(AuthenticationComponent::class.java)
        super.onDestroy()
    }

    override fun onStart()
    {
        super.onStart()
        // The holders are filled before the idle grid is shown and before the listener is
        // attached.
        gridViewDecorator.setValue(gridViewController)
        viewDecorator.setValue(this)
        gridViewController.showIdleIfNotDisplayed()
        gridViewController.listener = this
    }

    override fun onStop()
    {
        // Undoes onStart so that neither holder nor the grid keeps a reference to this activity
        // while it is stopped.
        gridViewController.stopTimer()
        viewDecorator.setValue(null)
        gridViewDecorator.setValue(null)
        gridViewController.listener = null
        super.onStop()
    }

    fun buildResultIntent(tokenPassword: String, tokenPasswordSignature: String): Intent
    {
        // Echoes back whichever of the target intent or bundle was supplied at launch; the other
        // one is put as null. Callers read the tokens through the public EXTRA_TOKEN_* keys.
        val intent = Intent()
        intent.putExtra(EXTRA_TARGET, targetIntent)
        intent.putExtra(EXTRA_BUNDLE, targetBundle)
        intent.putExtra(EXTRA_TOKEN_PASSWORD, tokenPassword)
        intent.putExtra(EXTRA_TOKEN_PASSWORD_SIGNATURE, tokenPasswordSignature)
        return intent
    }

    override fun showResult(tokenPassword: String, tokenPasswordSignature: String)
    {
        setResult(Activity.RESULT_OK, buildResultIntent(tokenPassword, tokenPasswordSignature))
        finish()
    }

    val targetIntent: Intent?
        get() = if (Build.VERSION.SDK_INT >= 33)
        {
            intent.getParcelableExtra(EXTRA_TARGET, Intent::class.java)
        }
        else
        {
            // Typed lookup is only available from API 33
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(EXTRA_TARGET) as? Intent
        }

    val targetBundle: Bundle?
        get() = intent.getBundleExtra(EXTRA_BUNDLE)

    override fun dismissDialog(dialog: DialogInterface)
    {
        // Closing an error dialog resets the grid through its timeout handling.
        gridViewController.onTimeout()
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel)
    {
        super.showErrorDialog(errorDisplayModel)
    }

    override fun getDialogTheme(): Int = themePicker.themeOverlay()

    override fun onErrorShown(errorDisplayModel: ErrorDisplayModel)
    {
        trackError(errorDisplayModel)
    }

    override fun shouldApplyOrientation(): Boolean = false

    override fun onCodeComplete(displayModel: GridDisplayModel, password: String)
    {
        // The grid identifier tells the presenter which grid layout the entered password belongs
        // to.
        presenter.verify(VerifyPasswordInput(password, displayModel.passwordGrid.identifier, transactionId))
        // The loading state stays until the presenter answers through showResult or showError.
        gridViewController.showLoading()
    }

    override fun onDigitCountChanged(digitCount: Int)
    {
        // One star per entered digit, so four digits give a rating of 4.0.
        binding.include.authenticationRatingBar.rating = digitCount.toFloat()
    }

    companion object LAUNCHER
    {
        private const val EXTRA_TARGET = "extra_target"
        private const val EXTRA_BUNDLE = "extra_bundle"
        const val EXTRA_TOKEN_PASSWORD = "extra_token_password"
        const val EXTRA_TOKEN_PASSWORD_SIGNATURE = "extra_token_password_signature"
        private const val CAPTION_RES_ID_EXTRA = "caption_res_id"
        private const val TRANSACTION_ID_EXTRA = "transaction_id"

        fun putTitleResId(intent: Intent, @StringRes titleResId: Int?): Intent
        {
            return intent.apply {
                // A null id leaves the intent untouched, so the activity falls back to its default
                // caption.
                if (titleResId != null)
                {
                    putExtra(CAPTION_RES_ID_EXTRA, titleResId)
                }
            }
        }

        // @JvmOverloads generates the shorter overloads for Java callers. The intent carries no
        // bundle, so targetBundle is null in the activity.
        @JvmOverloads
        fun buildWithTargetIntent(
            context: Context,
            targetIntent: Intent,
            @StringRes titleResId: Int? = R.string.verify_password_description,
            transactionId: String? = null
        ): Intent
        {
            val intent = Intent(context, VerifyPasswordActivity::class.java)
                .putExtra(EXTRA_TARGET, targetIntent)
                .putExtra(TRANSACTION_ID_EXTRA, transactionId)
            return putTitleResId(intent, titleResId)
        }

        @JvmOverloads
        fun buildWithTargetBundle(
            context: Context,
            targetBundle: Bundle? = null,
            @StringRes titleResId: Int? = R.string.verify_password_description,
            transactionId: String? = null
        ): Intent
        {
            // Here no target intent is set, so targetIntent resolves to null in the activity.
            val intent = Intent(context, VerifyPasswordActivity::class.java)
                .putExtra(EXTRA_BUNDLE, targetBundle)
                .putExtra(TRANSACTION_ID_EXTRA, transactionId)
            return putTitleResId(intent, titleResId)
        }
    }
}
