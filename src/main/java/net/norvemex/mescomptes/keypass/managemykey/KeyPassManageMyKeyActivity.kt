/*
 * Screen that shows a device name delivered after controller.loadKey() and lets the user
 * deactivate the key behind a confirmation dialog. Tapping the deactivate button opens the dialog.
 * Its positive button puts the button into its loading state and calls controller.deactivateKey(),
 * and onKeyDeactivated then closes the screen. The activity is registered in the injected holder
 * from onCreate until onDestroy.
 */
package net.norvemex.mescomptes.keypass.managemykey

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar

import fr.lorveto.android.common.keypass.managemykey.KeyPassManageMyKeyController
import fr.lorveto.android.common.keypass.managemykey.KeyPassManageMyKeyView

import javax.inject.Inject

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ViewIds
import net.norvemex.mescomptes.main.AppComponent
import net.norvemex.mescomptes.ui.view.LoadingButton

class KeyPassManageMyKeyActivity : GreenActivity(),
		KeyPassManageMyKeyView {

	@Inject lateinit var viewDecorator: com.elnovex.executordecorator.ValueHolder<KeyPassManageMyKeyView>
	@Inject lateinit var controller: KeyPassManageMyKeyController

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection happens before super.onCreate here, so the injected fields are already set
		// while the base class's onCreate runs.
		DaggerKeyPassManageMyKeyComponent
				.builder()
				.appComponent(AppComponent.get())
				.build()
				.inject(this)
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_key_pass_manage_my_key)
		setupToolbar(findViewById<Toolbar>(ViewIds.toolbar))
		// Registered before loadKey() so the view is in place when loading starts.
		viewDecorator.setValue(this)
		controller.loadKey()

		// Tapping deactivate never calls the controller directly; it only opens the confirmation
		// dialog.
		findViewById<LoadingButton>(ViewIds.deactivateButton).setOnClickListener {
			showDeactivateConfirmation()
		}
	}

	override fun onDestroy() {
		viewDecorator.setValue(null)
		super.onDestroy()
	}

	/**
	 * Called once deactivation completes; the screen is closed through the base activity's
	 * closeScreen.
	 */
	override fun onKeyDeactivated() {
		super.closeScreen()
	}

	/**
	 * The negative button is given a null listener, so cancelling only dismisses the dialog and
	 * the key stays active.
	 */
	private fun showDeactivateConfirmation() {
		AlertDialog.Builder(this)
				.setTitle(R.string.keypass_confirmation_popup_title)
				.setMessage(R.string.keypass_confirmation_popup_message)
				.setPositiveButton(R.string.keypass_confirmation_popup_deactivate) { _, _ ->
					deactivateKey()
				}
				.setNegativeButton(R.string.cancel, null)
				.create()
				.show()
	}

	private fun deactivateKey() {
		// Loading starts before the controller call, so the button shows progress while
		// deactivation runs.
		findViewById<LoadingButton>(ViewIds.deactivateButton).startLoading()
		controller.deactivateKey()
	}

	override fun displayDeviceName(deviceName: String) {
		findViewById<TextView>(ViewIds.deviceNameTextView).text = deviceName
		// Child 1 of the flipper holds the device name, so the text is filled in first and then
		// made visible.
		findViewById<ViewFlipper>(ViewIds.viewFlipper).displayedChild = 1
	}

	companion object {
		fun createIntent(context: Context): Intent = Intent(context, KeyPassManageMyKeyActivity::class.java)
	}
}
