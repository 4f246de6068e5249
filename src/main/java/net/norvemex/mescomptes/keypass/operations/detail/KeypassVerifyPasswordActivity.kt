/*
 * Collects a password on a grid and returns the tokens from a successful verification. onCreate
 * takes the AuthenticationComponent from the scope manager and hands this activity to its
 * keypassDetail listener, and onDestroy disposes that component. While the activity is started,
 * the grid controller and this activity are stored in value holders. When the grid reports a full
 * code, the presenter verifies it, and showResult returns the token, its signature, and the target
 * intent and bundle received at launch.
 */
package net.norvemex.mescomptes.keypass.operations.detail

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.VisibleForTesting
import fr.lorveto.android.common.authentication.verifypassword.VerifyPasswordInput
import fr.lorveto.android.common.authentication.verifypassword.VerifyPasswordPresenter
import fr.lorveto.android.common.authentication.verifypassword.VerifyPasswordView
import fr.lorveto.android.common.grid.GridController
import fr.lorveto.android.common.managers.ScopeManager
import fr.lorveto.authentication.infrastructure.android.grid.GridDisplayModel
import fr.lorveto.authentication.infrastructure.android.grid.GridView
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenLockedActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.grid.AuthenticationComponent
import net.norvemex.mescomptes.authentication.grid.ResizingGridView
import net.norvemex.mescomptes.databinding.VerifyPasswordBinding
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.main.ThemeResolver

class KeypassVerifyPasswordActivity : GreenLockedActivity(),
    VerifyPasswordView,
    GridController.GridListener {
    @Inject
    lateinit var gridViewDecorator: com.elnovex.executordecorator.ValueHolder<GridView>

    @Inject
    lateinit var viewDecorator: com.elnovex.executordecorator.ValueHolder<VerifyPasswordView>

    @Inject
    lateinit var presenter: VerifyPasswordPresenter

    @Inject
    lateinit var gridViewController: ResizingGridView

    @Inject
    lateinit var mainRouter: ThemeResolver

    private val managerProvider: ScopeManager by lazy {
        AppComponentHolder.getComponent().scopeManager
    }

    private lateinit var binding: VerifyPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before any injected field is read below, so the injected
        // fields must already be set by the time attachView uses gridViewController.
        val authenticationComponent = managerProvider.get(
            AuthenticationComponent::class.java
        )
        authenticationComponent.keypassDetail.onVerifyRequested(this)
        super.onCreate(savedInstanceState)

        binding = VerifyPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        gridViewController.attachView(binding.include.loginGridContainer)
        binding.verifyPasswordCloseButton.setOnClickListener(this::onCancelClick)

        // Callers may pass a string resource id for the caption. Without that extra,
        // verify_password_description is shown.
        val captionResId = intent.getIntExtra(
            CAPTION_RES_ID_EXTRA,
            R.string.verify_password_description
        )
        binding.captionTextView.setText(captionResId)
    }

    override fun onDestroy() {
        // Pairs with the get call in onCreate and runs before super.onDestroy.
        managerProvider.disposeComponent(AuthenticationComponent::class.java)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        // The holders point at the live grid and at this activity only between onStart and onStop.
        gridViewDecorator.setValue(gridViewController)
        viewDecorator.setValue(this)

        gridViewController.showIdleIfNotDisplayed()
        gridViewController.listener = this
    }

    override fun onStop() {
        // onStop undoes onStart: the timer stops, and both holders and the grid listener are reset
        // to null.
        gridViewController.stopTimer()
        viewDecorator.setValue(null)
        gridViewDecorator.setValue(null)
        gridViewController.listener = null
        super.onStop()
    }

    override fun onCodeComplete(displayModel: GridDisplayModel, password: String) {
        // The grid's identifier is sent along with the entered digits, and the third field is left
        // null.
        val verifyPasswordInput = VerifyPasswordInput(password, displayModel.passwordGrid.identifier, null)

        presenter.verify(verifyPasswordInput)
        // Loading is shown right after the request, and the outcome arrives through showResult or
        // showError.
        gridViewController.showLoading()
    }

    override fun onDigitCountChanged(passwordSize: Int) {
        // Gives one star per digit, so four typed digits set the rating to 4.0.
        binding.include.authenticationRatingBar.rating = passwordSize.toFloat()
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        super.showErrorDialog(errorDisplayModel)
    }

    override fun onErrorShown(errorDisplayModel: ErrorDisplayModel) {
        trackError(errorDisplayModel)
    }

    override fun showResult(tokenPassword: String, tokenPasswordSignature: String) {
        val intent = createResultIntent(tokenPassword, tokenPasswordSignature)
        // RESULT_OK is set before finish, so the caller receives the intent built by
        // createResultIntent.
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun createResultIntent(tokenPassword: String, tokenPasswordSignature: String): Intent {
        val intent = Intent()
        // The target intent and bundle are copied unchanged from the launching intent, and each is
        // null when its extra was absent.
        intent.putExtra(ARG_EXTRA_TARGET, targetIntent)
        intent.putExtra(ARG_EXTRA_BUNDLE, bundle)
        intent.putExtra(ARG_EXTRA_TOKEN_PASSWORD, tokenPassword)
        intent.putExtra(ARG_EXTRA_TOKEN_PASSWORD_SIGNATURE, tokenPasswordSignature)
        return intent
    }

    private fun onCancelClick(view: View) {
        // No result is set here, so the caller gets RESULT_CANCELED.
        finish()
    }

    private val targetIntent: Intent?
        get() =
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(ARG_EXTRA_TARGET, Intent::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>(ARG_EXTRA_TARGET) as? Intent
            }

    private val bundle: Bundle?
        get() =
            intent.getBundleExtra(ARG_EXTRA_BUNDLE)

    companion object {
        // Keys shared with callers: the target and bundle keys are read at launch and written
        // back, the two token keys are only written, and the caption key is only read.
        @VisibleForTesting
        const val ARG_EXTRA_TARGET = "extra_target"

        @VisibleForTesting
        const val ARG_EXTRA_BUNDLE = "extra_bundle"

        @VisibleForTesting
        const val ARG_EXTRA_TOKEN_PASSWORD = "extra_token_password"

        @VisibleForTesting
        const val ARG_EXTRA_TOKEN_PASSWORD_SIGNATURE = "extra_token_password_signature"

        @VisibleForTesting
        const val CAPTION_RES_ID_EXTRA = "CAPTION_RES_ID_EXTRA"
    }
}
