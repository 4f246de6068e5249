package net.norvemex.mescomptes.developer

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.collection.h
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

import fr.lorveto.android.common.databinding.CommonDevEnvChildBinding
import fr.lorveto.android.common.databinding.CommonDevServerChildBinding
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.android.common.developer.menu.DeveloperMenuActivity
import fr.lorveto.android.common.developer.menu.EnvironmentButton
import fr.lorveto.shared.entity.Server

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.webview.test.WebViewTestActivity

/**
 * Developer menu variant that shows the Green qualification, production, preview and server
 * buttons on top of the shared developer menu screen.
 */
class DeveloperMenuGreenActivity : DeveloperMenuActivity() {
    override fun injectDependencies() {
        val component =
            DaggerDeveloperMenuComponent.builder().setMainComponent(AppComponentHolder.component)
                .build()
        component.inject(this)
    }

    /**
     * The version is a fixed string passed into the splash-screen format, so it does not follow
     * the build version on its own.
     */
    override val appTitle: String
        get() = getString(R.string.splashscreen_version, "4.58.1")

    /**
     * Keypad buttons use the normal variant and server-grid buttons use the green variant; every
     * button returned here must also be made visible in initViews to be usable.
     */
    override fun createEnvButtons(): List<EnvironmentButton> {
        val gridButtonsBinding: CommonDevServerChildBinding = binding.commonDevServerChild

        return listOf(
            EnvironmentButton.NormalVariant(binding.commonDevEnvChild.q1GreenButton),
            EnvironmentButton.NormalVariant(binding.commonDevEnvChild.q2GreenButton),
            EnvironmentButton.NormalVariant(binding.commonDevEnvChild.q3GreenButton),
            EnvironmentButton.NormalVariant(binding.commonDevEnvChild.q4GreenButton),
            EnvironmentButton.NormalVariant(binding.commonDevEnvChild.q5GreenButton),
            EnvironmentButton.NormalVariant(binding.commonDevEnvChild.prodGreenButton),
            EnvironmentButton.NormalVariant(binding.commonDevEnvChild.mockButton),

            EnvironmentButton.GreenVariant(gridButtonsBinding.preview1GreenButton),
            EnvironmentButton.GreenVariant(gridButtonsBinding.preview2GreenButton),
            EnvironmentButton.GreenVariant(gridButtonsBinding.A1S1GreenButton),
            EnvironmentButton.GreenVariant(gridButtonsBinding.A1S2GreenButton),
            EnvironmentButton.GreenVariant(gridButtonsBinding.A1S3GreenButton),
            EnvironmentButton.GreenVariant(gridButtonsBinding.B2S1GreenButton),
            EnvironmentButton.GreenVariant(gridButtonsBinding.B2S2GreenButton),
            EnvironmentButton.GreenVariant(gridButtonsBinding.B2S3GreenButton),
            EnvironmentButton.GreenVariant(gridButtonsBinding.B3S1GreenButton),
            EnvironmentButton.GreenVariant(gridButtonsBinding.B3S2GreenButton),
            EnvironmentButton.GreenVariant(gridButtonsBinding.B3S3GreenButton),
            EnvironmentButton.GreenVariant(gridButtonsBinding.B1S1GreenButton),
            EnvironmentButton.GreenVariant(gridButtonsBinding.B1S2GreenButton),
            EnvironmentButton.GreenVariant(gridButtonsBinding.B1S3GreenButton),
            EnvironmentButton.GreenVariant(gridButtonsBinding.A2S1GreenButton),
            EnvironmentButton.GreenVariant(gridButtonsBinding.A2S2GreenButton),
            EnvironmentButton.GreenVariant(gridButtonsBinding.A2S3GreenButton),
            EnvironmentButton.GreenVariant(gridButtonsBinding.A3S1GreenButton),
            EnvironmentButton.GreenVariant(gridButtonsBinding.A3S2GreenButton),
            EnvironmentButton.GreenVariant(gridButtonsBinding.A3S3GreenButton)
        )
    }

    /**
     * Hidden by default in the shared layout; only the Green groups are revealed here, so other
     * variants keep theirs hidden.
     */
    override fun initViews() {
        // Show Green qualification and production buttons
        val keypadBinding: CommonDevEnvChildBinding = binding.commonDevEnvChild
        keypadBinding.qualifGreenLayout.visibility = View.VISIBLE
        keypadBinding.prodGreenButton.visibility = View.VISIBLE

        // Show Green server layouts
        val gridButtonsBinding: CommonDevServerChildBinding = binding.commonDevServerChild
        gridButtonsBinding.greenPreviewLayout.visibility = View.VISIBLE
        gridButtonsBinding.greenLayout.visibility = View.VISIBLE
    }

    /**
     * The environment list is shared with the other menus; only the buttons shown differ between
     * variants.
     */
    override fun createServerSparseArray(): h<Server?> {
        return DeveloperEnvironments.createEnvironments()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen must be installed before super.onCreate, otherwise the splash theme is
        // not handled for this activity.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        // These setups run after super.onCreate because they look up views with findViewById,
        // which only works once the base class has set the content view.
        setupWebViewButton()
        setupDesignSystemButton()
    }

    fun setupWebViewButton() {
        val webViewButton = findViewById<Button>(R.id.button_common_webview)
        // The tools header is shown together with the web view button so that the button does not
        // appear without its section title.
        findViewById<TextView>(R.id.dev_header_tools).setVisibility(View.VISIBLE)
        webViewButton.setVisibility(View.VISIBLE)
        webViewButton.setOnClickListener { v: View ->
            onWebViewButtonClick(
                this,
                v
            )
        }
    }

    fun setupDesignSystemButton() {
        // Only made visible here; no click handler is attached in this activity.
        val designSystemButton = findViewById<Button>(R.id.buttonCommonDevLaunchDesignSystemActivity)
        designSystemButton.visibility = View.VISIBLE
    }

    companion object {
        /**
         * The activity is passed in explicitly because this function lives in the companion
         * object, which has no activity instance of its own.
         */
        private fun onWebViewButtonClick(
            activity: DeveloperMenuGreenActivity,
            v: View
        ) {
            // The toast is shown before the test screen starts, so it stays on screen over the new
            // activity.
            Toast.makeText(activity, R.string.common_dev_webview_message, Toast.LENGTH_LONG).show()
            activity.startActivity(
                WebViewTestActivity.newIntent(activity)
            )
        }
    }
}
