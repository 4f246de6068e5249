/*
 * Lets the user confirm the mail and phone sent for a waiting contract before going on. onCreate
 * injects the controller and view holder, registers this activity and calls requestInformation
 * with the contract id; the controller answers through showMail, showPhone, showMails and
 * showPhones, the last two turning a field into a tap-to-pick field. Validate sends the current
 * field texts; hideLoading then opens EssentialInformationsActivity and showError reports failure.
 * As a TunnelActivity, every activity it starts is started for result, so a later screen finishing
 * with the tunnel result code closes this one too.
 */
package net.norvemex.mescomptes.demat.waitingcontract.checkinformation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.children
import fr.lorveto.android.common.DrawableTints.tintWithThemeColor
import fr.lorveto.android.common.demat.waitingcontracts.checkinformation.CheckInformationActions
import fr.lorveto.android.common.demat.waitingcontracts.checkinformation.CheckInformationView
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.error.ErrorDisplayModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.contact.ContactActivity
import net.norvemex.mescomptes.databinding.ActivityCheckInformationBinding
import net.norvemex.mescomptes.demat.waitingcontract.TunnelActivity
import net.norvemex.mescomptes.demat.waitingcontract.essential.EssentialInformationsActivity
import net.norvemex.mescomptes.home.DrawerMenuItem
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * Show user informations (phone + mail)
 */
class CheckInformationActivity : TunnelActivity(), CheckInformationView {


    /**
     * Set by CheckInformationComponent's inject at the start of onCreate, before super.onCreate.
     */
    lateinit var controller : CheckInformationActions

    /**
     * Holds this activity as the CheckInformationView between onCreate and onDestroy.
     */
    lateinit var viewDecorator : com.elnovex.executordecorator.ValueHolder<CheckInformationView>

    /**
     * Read lazily from the extra that createIntent puts; passed to both controller calls and to
     * EssentialInformationsActivity.
     */
    private val contractId by lazy { intent.requireStringExtra(EXTRA_ID) }

    private lateinit var binding: ActivityCheckInformationBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        CheckInformationComponent.newBuilder()
                .setMainComponent(AppComponentHolder.component)
                .build()
                .inject(this)
        
        super.onCreate(savedInstanceState)

        binding = ActivityCheckInformationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.includeToolbar.toolbar)

        viewDecorator.setValue(this)

        // Called after viewDecorator is set, so the holder already refers to this activity.
        controller.requestInformation(contractId)

        binding.cancelButton.setOnClickListener {
            trackButton("Annuler demande - coordonnees")
            // finishWithResult sets the tunnel result code, so a TunnelActivity that started this
            // screen finishes as well, ending the whole flow.
            finishWithResult()
        }
        trackScreen("RIB et documents", "RIB et documents/a signer/signer en ligne/coordonnees")
        binding.validateButton.setOnClickListener {
            // The loading state is ended by showError or hideLoading, whichever the controller
            // calls.
            binding.validateButton.startLoading()
            // Sends what the fields show at tap time, which may be a value picked in the dialogs
            // below.
            controller.submitContactInformation(
                    mail = binding.mailTextView.text.toString(),
                    phone = binding.phoneNumberTextView.text.toString(),
                    contractId = contractId
            )
        }
        binding.badInformationRedirectContactTextView.setOnClickListener {
            // Goes through TunnelActivity.startActivity, so ContactActivity is started for result.
            startActivity(Intent(this, ContactActivity::class.java))
        }
    }


    override fun onDestroy() {
        viewDecorator.setValue(null)
        super.onDestroy()
    }


    override fun showMails(mails: List<String>) {
        // Add the arrow icon to the input to indicate that the user can change value
        val icon = ContextCompat.getDrawable(this, R.drawable.ic_arrow_down_green)?.apply {
            setBounds(0, 0, 60, 60)
        }

        binding.mailTextView.setCompoundDrawablesWithIntrinsicBounds(
                null, // left
                null, // top
                icon, // right
                null)  // bottom

        // The list is captured by the listener; a later showMails call replaces the listener with
        // the new list.
        binding.mailTextView.setOnClickListener { showMailPicker(mails) }
    }

    override fun showMail(mail: String) {
        binding.mailTextView.setText(mail)
    }


    override fun showPhones(phones: List<String>) {
        // Add the arrow icon to the input to indicate that the user can change value
        val icon = ContextCompat.getDrawable(this, R.drawable.ic_arrow_down_green)?.apply {
            setBounds(0, 0, 60, 60)
        }

        binding.phoneNumberTextView.setCompoundDrawablesWithIntrinsicBounds(
                null, // left
                null, // top
                icon, // right
                null)  // bottom

        binding.phoneNumberTextView.setOnClickListener { showPhonePicker(phones) }
    }

    override fun showPhone(phone: String) {
        binding.phoneNumberTextView.setText(phone)
    }


    // Mandatory Override method
    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        binding.validateButton.stopLoading()
        showErrorDialog(errorDisplayModel)
    }

    override fun hideLoading() {
        binding.validateButton.stopLoading()
        // Moves on with the phone text shown at this moment; started for result, so that screen
        // finishing with the tunnel code also finishes this one.
        startActivity(
                EssentialInformationsActivity.createIntent(
                        this,
                        contractId,
                        binding.phoneNumberTextView.text.toString()
                )
        )
    }


    // OPTIONS MENU -------------------------------------------------------------------------------


    /**
     * Display the overflow menu in the toolbar. Also tint icons with the accent color.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // One submenu item always shown as an icon acts as the overflow button; the menu entries
        // are inflated inside it.
        val subMenu = menu.addSubMenu(null)
        subMenu.setIcon(R.drawable.ic_more_vertical_24px)
        subMenu.item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        subMenu.item.setTitle(R.string.accessibility_more_options_menu)

        menuInflater.inflate(R.menu.menu_check_informations, subMenu)

        // Each entry's icon is replaced by the drawable tintWithThemeColor returns.
        subMenu.children.forEach {
            val unwrappedDrawable = it.icon
            val wrappedDrawable = tintWithThemeColor(this, unwrappedDrawable)
            it.icon = wrappedDrawable
        }

        // Returning true makes the menu appear.
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Unmatched items do nothing here; super.onOptionsItemSelected runs for every item,
        // matched or not.
        when {
            item.itemId == R.id.logoutActionItem -> logoutViewController.showLogoutDialog()
            item.itemId == R.id.contactActionItem -> {
                val contactIntent = loginFactory.getHomeIntentForItem(this, DrawerMenuItem.CONTACT, null)
                // This intent also goes through the tunnel startActivity override.
                startActivity(contactIntent)
            }
        }

        return super.onOptionsItemSelected(item)
    }


    // DIALOG -------------------------------------------------------------------------------------


    /**
     * Show a picker to choose one of the given emails
     *
     * @param emails to choice from
     */
    private fun showMailPicker(emails: List<String>) {
        // The range 0..size-1 matches the indices of displayedValues, so input.value indexes the
        // list directly: with three mails the range is 0..2 and picking the second gives
        // emails[1]. FOCUS_BLOCK_DESCENDANTS keeps the inner text field from taking focus, so
        // values are chosen by scrolling only.
        val input = NumberPicker(this).apply {
            minValue = 0
            maxValue = emails.size - 1
            displayedValues = emails.toTypedArray()
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        }

        val builder = AlertDialog.Builder(this).apply {
            setTitle(R.string.choice_for_mail)
            setView(input)

            // Only the validate button writes the choice back; cancel leaves the field unchanged.
            setPositiveButton(R.string.validate) { dialog, which ->
                binding.mailTextView.setText(emails[input.value])
            }

            setNegativeButton(R.string.cancel) { dialog, which ->
                dialog.dismiss()
            }
        }

        builder.show()
    }


    /**
     * Show a picker to choose one of the given phones
     *
     * @param phones to choice from
     */
    private fun showPhonePicker(phones: List<String>) {
        // Same picker as showMailPicker, with displayedValues set after the focus mode and the
        // range still 0..size-1.
        val input = NumberPicker(this).apply {
            minValue = 0
            maxValue = phones.size - 1
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            displayedValues = phones.toTypedArray()
        }

        val builder = AlertDialog.Builder(this).apply {
            setTitle(R.string.choice_for_phone)
            setView(input)

            setPositiveButton(R.string.validate) { dialog, which ->
                binding.phoneNumberTextView.setText(phones[input.value])
            }

            setNegativeButton(R.string.cancel) { dialog, which ->
                dialog.dismiss()
            }
        }

        builder.show()
    }


    companion object {

        // Extra holding the contract Id
        private const val EXTRA_ID = "extra_waiting_contract_id"

        /**
         * The only place the extra is supplied; EXTRA_ID holds the same string as in
         * CertificateDetailActivity, but each class reads its own constant.
         */
        fun createIntent(context: Context, id: String): Intent {
            return Intent(context, CheckInformationActivity::class.java)
                    .putExtra(EXTRA_ID, id)
        }
    }
}
