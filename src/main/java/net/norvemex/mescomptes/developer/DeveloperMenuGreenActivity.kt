/*
 * Sets up the Green variant of the developer menu by filling in the hooks of
 * DeveloperMenuActivity. Those hooks cover dependency injection through a Dagger component built
 * on the shared application component, the title, the lists of environment buttons and servers,
 * and which hidden views to show. onCreate installs the splash screen before the base setup runs,
 * then reveals the WebView test and design-system entries. The WebView button shows a toast and
 * then opens WebViewTestActivity through a companion helper.
 */
package net.norvemex.mescomptes.developer

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.collection.SparseArrayCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

import fr.lorveto.android.common.databinding.ButtonGridBinding
import fr.lorveto.android.common.databinding.KeypadBinding
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.android.common.developer.menu.DeveloperMenuActivity
import fr.lorveto.android.common.developer.menu.ButtonVariant
import fr.lorveto.shared.entity.Server

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.webview.test.WebViewTestActivity

class DeveloperMenuGreenActivity : DeveloperMenuActivity() {
    /**
     * Builds a fresh component from AppComponentHolder.component on each call and injects this
     * activity's fields through it.
     */
    override fun injectDependencies() {
        val component =
            DaggerDeveloperMenuComponent.builder().setMainComponent(AppComponentHolder.component)
                .build()
        component.inject(this)
    }

    /**
     * The version is passed as a fixed literal into the splashscreen_version format string, so the
     * title shows this literal whatever version the build itself carries.
     */
    override fun getAppTitle(): String =
        getString(R.string.splashscreen_version, "4.58.1")

    /**
     * Returns 27 buttons in a fixed order: the seven keypad buttons of sectionOne as
     * NormalVariant, then twenty grid buttons of sectionTwo, secondButton through
     * twentyFirstButton, as GreenVariant. Reordering, adding or removing an entry changes the list
     * the base class receives.
     */
    override fun createEnvButtons(): List<ButtonVariant> {
        val gridButtonsBinding: ButtonGridBinding = binding.sectionTwo

        return listOf(
            ButtonVariant.NormalVariant(binding.sectionOne.firstButton),
            ButtonVariant.NormalVariant(binding.sectionOne.secondButton),
            ButtonVariant.NormalVariant(binding.sectionOne.thirdButton),
            ButtonVariant.NormalVariant(binding.sectionOne.fourthButton),
            ButtonVariant.NormalVariant(binding.sectionOne.fifthButton),
            ButtonVariant.NormalVariant(binding.sectionOne.sixthButton),
            ButtonVariant.NormalVariant(binding.sectionOne.seventhButton),

            ButtonVariant.GreenVariant(gridButtonsBinding.secondButton),
            ButtonVariant.GreenVariant(gridButtonsBinding.thirdButton),
            ButtonVariant.GreenVariant(gridButtonsBinding.fourthButton),
            ButtonVariant.GreenVariant(gridButtonsBinding.fifthButton),
            ButtonVariant.GreenVariant(gridButtonsBinding.sixthButton),
            ButtonVariant.GreenVariant(gridButtonsBinding.seventhButton),
            ButtonVariant.GreenVariant(gridButtonsBinding.eighthButton),
            ButtonVariant.GreenVariant(gridButtonsBinding.ninthButton),
            ButtonVariant.GreenVariant(gridButtonsBinding.tenthButton),
            ButtonVariant.GreenVariant(gridButtonsBinding.eleventhButton),
            ButtonVariant.GreenVariant(gridButtonsBinding.twelfthButton),
            ButtonVariant.GreenVariant(gridButtonsBinding.thirteenthButton),
            ButtonVariant.GreenVariant(gridButtonsBinding.fourteenthButton),
            ButtonVariant.GreenVariant(gridButtonsBinding.fifteenthButton),
            ButtonVariant.GreenVariant(gridButtonsBinding.sixteenthButton),
            ButtonVariant.GreenVariant(gridButtonsBinding.seventeenthButton),
            ButtonVariant.GreenVariant(gridButtonsBinding.eighteenthButton),
            ButtonVariant.GreenVariant(gridButtonsBinding.nineteenthButton),
            ButtonVariant.GreenVariant(gridButtonsBinding.twentiethButton),
            ButtonVariant.GreenVariant(gridButtonsBinding.twentyFirstButton)
        )
    }

    /**
     * Only switches views to VISIBLE, and every other view in both sections keeps the visibility
     * its layout gives it.
     */
    override fun initViews() {
        // Show Green qualification and production buttons
        val keypadBinding: KeypadBinding = binding.sectionOne
        keypadBinding.firstRow.visibility = View.VISIBLE
        keypadBinding.sixthButton.visibility = View.VISIBLE

        // Show Green server layouts
        val gridButtonsBinding: ButtonGridBinding = binding.sectionTwo
        gridButtonsBinding.firstLayout.visibility = View.VISIBLE
        gridButtonsBinding.secondLayout.visibility = View.VISIBLE
    }

    /**
     * Delegates entirely to DeveloperEnvironments, so this activity adds no servers of its own.
     */
    override fun createServerSparseArray(): SparseArrayCompat<Server> {
        return DeveloperEnvironments.createEnvironments()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate, as the AndroidX splash screen
        // library requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        setupWebViewButton()
        setupDesignSystemButton()
    }

    /**
     * Shows the tools header and the WebView test button, and wires the button to
     * onWebViewButtonClick. If either id is not found, findViewById returns null and the calls
     * that follow throw.
     */
    fun setupWebViewButton() {
        val webViewButton = findViewById<Button>(R.id.button_common_webview)
        findViewById<TextView>(R.id.dev_header_tools).setVisibility(View.VISIBLE)
        webViewButton.setVisibility(View.VISIBLE)
        webViewButton.setOnClickListener { v: View ->
            onWebViewButtonClick(
                this,
                v
            )
        }
    }

    /**
     * Only changes the visibility of the design-system button.
     */
    fun setupDesignSystemButton() {
        val designSystemButton = findViewById<Button>(R.id.buttonCommonDevLaunchDesignSystemActivity)
        designSystemButton.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Shows a long toast on the given activity, then starts WebViewTestActivity with the
         * intent built from that same activity.
         */
        private fun onWebViewButtonClick(
            activity: DeveloperMenuGreenActivity,
            v: View
        ) {
            Toast.makeText(activity, R.string.common_dev_webview_message, Toast.LENGTH_LONG).show()
            activity.startActivity(
                WebViewTestActivity.buildIntent(activity)
            )
        }
    }
}
