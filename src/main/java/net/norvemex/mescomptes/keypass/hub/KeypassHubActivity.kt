/*
 * Hub screen that links four rows to other screens and shows how many operations are pending.
 * onCreate injects dependencies through a component built on the app component, inflates the
 * layout, binds each row's click to an activity launch, registers itself in the injected holder
 * and only then asks the controller to load. The two view callbacks put the formatted count into
 * its text view and hide the progress bar.
 */
package net.norvemex.mescomptes.keypass.hub

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import fr.lorveto.android.common.keypass.hub.KeypassHubController
import fr.lorveto.android.common.keypass.hub.KeypassHubView
import fr.lorveto.shared.android.ui.view.ViewTextUtils
import fr.lorveto.shared.entity.versioning.ServiceVersion

import javax.inject.Inject

import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ViewIds
import net.norvemex.mescomptes.keypass.managemykey.KeyPassManageMyKeyActivity
import net.norvemex.mescomptes.keypass.operations.history.KeypassOperationsHistoryActivity
import net.norvemex.mescomptes.keypass.operations.pending.KeyPassPendingOperationsActivity
import net.norvemex.mescomptes.main.AppComponent
import net.norvemex.mescomptes.webview.WebViewActivity

class KeypassHubActivity : GreenActivity(),
		KeypassHubView {

	/**
	 * Holds this activity as the view from onCreate until onDestroy, where it is set back to null
	 * so the holder no longer references a destroyed activity.
	 */
	@Inject lateinit var decorator: com.elnovex.executordecorator.ValueHolder<KeypassHubView>
	@Inject lateinit var controller: KeypassHubController

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Injection runs right after super.onCreate and before any injected field is read below.
		DaggerKeypassHubComponent
				.builder()
				.appComponent(AppComponent.get())
				.build()
				.inject(this)
		setContentView(R.layout.activity_keypass_hub)
		setupToolbar(findViewById<Toolbar>(ViewIds.toolbar))
		// Each row only starts another activity; the FAQ row opens the web view on the URL
		// constant from ServiceVersion.
		findViewById<LinearLayout>(ViewIds.historyLayout).setOnClickListener {
			startActivity(KeypassOperationsHistoryActivity.createIntent(this))
		}
		findViewById<LinearLayout>(ViewIds.pendingOperationsLayout).setOnClickListener {
			startActivity(KeyPassPendingOperationsActivity.createIntent(this))
		}
		findViewById<LinearLayout>(ViewIds.manageMyKeyLayout).setOnClickListener {
			startActivity(KeyPassManageMyKeyActivity.createIntent(this))
		}
		findViewById<LinearLayout>(ViewIds.faqLayout).setOnClickListener {
			startActivity(WebViewActivity.createIntent(this, ServiceVersion.KEYPASS_FAQ_URL))
		}
		// The view is registered before load() starts, so it is already in place when loading
		// begins.
		decorator.setValue(this)
		controller.load()
	}

	override fun onDestroy() {
		decorator.setValue(null)
		super.onDestroy()
	}

	/**
	 * The count arrives already formatted as a string and is handed to ViewTextUtils for the
	 * waiting-operations text view.
	 */
	override fun displayNumberOfPendingOperations(numberOfPendingOperations: String) {
		ViewTextUtils.showText(findViewById<TextView>(ViewIds.waitingOperationsTextView), numberOfPendingOperations)
	}

	/**
	 * GONE removes the spinner from layout entirely, so it takes no space next to the count.
	 */
	override fun hideLoader() {
		findViewById<ProgressBar>(ViewIds.waitingOperationsProgressBar).visibility = View.GONE
	}

	companion object {
		@JvmStatic
		fun createIntent(context: Context): Intent = Intent(context, KeypassHubActivity::class.java)
	}
}
