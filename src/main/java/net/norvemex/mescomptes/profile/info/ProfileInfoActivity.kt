/*
 * Shows the user's profile screen (avatar, name, id, client and risk profile entries, personal
 * documents, an email entry) and lets the user replace the avatar from the camera or the gallery.
 * After injection, onCreate hands this activity to each injected decorator and onDestroy passes
 * them null, so injected controllers call back through the view interfaces it implements, such as
 * bindProfile and bindPersonalDocumentState. A picture change goes through a permission check,
 * then startActivityForResult, and onActivityResult passes the image bytes or stream to the
 * presenter. Touching the avatar spins it with the finger and springs it back on release. Email
 * access waits for a password check whose outcome returns in onPasswordVerified.
 */
package net.norvemex.mescomptes.profile.info

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.ad4screen.sdk.Tag
import com.squareup.picasso.Picasso
import fr.lorveto.android.common.ErrorPresenter
import fr.lorveto.android.common.io.PictureOutputStream
import fr.lorveto.android.common.monitoring.CelebrusMonitoringWrapper
import fr.lorveto.android.common.profile.ProfileView
import fr.lorveto.android.common.profile.info.ProfileNameController
import fr.lorveto.android.common.profile.info.ProfilePictureDialogViewController
import fr.lorveto.android.common.profile.model.ProfileAvatar
import fr.lorveto.android.common.profile.model.ProfileTransferState
import fr.lorveto.android.common.profile.model.ProfileViewModel
import fr.lorveto.android.common.profile.presenter.ProfilePictureView
import fr.lorveto.android.common.profile.presenter.ProfilePresenter
import fr.lorveto.kyc.KycModule
import fr.lorveto.kyc.solicitation.CollectIdStatusController
import fr.lorveto.kyc.solicitation.GetKycSolicitationController
import fr.lorveto.kyc.solicitation.IdCollectState
import fr.lorveto.kyc.solicitation.IdCollectView
import fr.lorveto.kyc.solicitation.KycSolicitationDataSource
import fr.lorveto.kyc.solicitation.PersonalDocumentsStateView
import fr.lorveto.mail.info.access.EmailInfoAccessView
import fr.lorveto.mail.info.access.EmailInfoFeatureAccessPresenter
import fr.lorveto.platform.app.tracking.AnalyticsTracker
import fr.lorveto.platform.data.network.ServiceFragmentError
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import java.io.FileNotFoundException
import javax.inject.Inject
import jp.wasabeef.picasso.transformations.CropCircleTransformation
import kotlinx.android.synthetic.main.activity_account_info.*
import net.norvemex.mescomptes.BaseActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.demat.edoc.EdocActivity
import net.norvemex.mescomptes.di.MainDependencies
import net.norvemex.mescomptes.profile.info.email.ProfileInfoEmailActivity
import net.norvemex.mescomptes.webview.WebViewActivity

@Tag(name = "profil")
class ProfileInfoActivity : BaseActivity(), ProfileView, ProfilePictureView, PersonalDocumentsStateView, IdCollectView,
    View.OnTouchListener, EmailInfoAccessView {

    companion object {
        /**
         * Builds a plain explicit intent for this screen with no extras.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, ProfileInfoActivity::class.java)
        }

    }

    /**
     * initialize is called in onCreate, reloadProfile from refreshProfile, and updatePicture from
     * onActivityResult.
     */
    @Inject
    lateinit var presenter: ProfilePresenter

    /**
     * Given this activity in onCreate and null in onDestroy. The other three decorator fields
     * follow the same pairing.
     */
    @Inject
    lateinit var decorator: s0.r.a.a<ProfileView>

    @Inject
    lateinit var errorPresenter: ErrorPresenter

    @Inject
    lateinit var kycDecorator: s0.r.a.a<PersonalDocumentsStateView>

    @Inject
    lateinit var collectIdDecorator: s0.r.a.a<IdCollectView>

    /**
     * Asked for the solicitation once in onCreate, after every decorator has been given the
     * activity.
     */
    @Inject
    lateinit var kycController: GetKycSolicitationController

    /**
     * launchIdCollect runs from the personal documents row only after bindPersonalDocumentState
     * reported collection as available.
     */
    @Inject
    lateinit var collectIdController: CollectIdStatusController

    @Inject
    lateinit var emailInfoAccessViewDecorator: s0.r.a.a<EmailInfoAccessView>

    @Inject
    lateinit var emailInfoFeatureAccessPresenter: EmailInfoFeatureAccessPresenter

    @Inject
    lateinit var celebrusWrapper: CelebrusMonitoringWrapper

    /**
     * Created in onCreate after injection because it needs presenter. Reading it before that
     * throws, as with any unset lateinit property.
     */
    lateinit var profileNameController: ProfileNameController
    /**
     * Tied to this activity's lifecycle. accessToEmailInfo launches the security check on it and
     * onPasswordVerified uses launchPending.
     */
    val coroutineContextSwitcher =
        LifecycleCoroutineContextSwitcher.getInstance(this)
    /**
     * Null until bindProfile stores the latest profile. The click handlers read the profile from
     * here, not from the views.
     */
    var profileViewModel: ProfileViewModel? = null

    /**
     * Inner class, so each picture dialog is built with this activity as its ProfilePictureView.
     * Constructing one is all the click handlers below do.
     */
    inner class PictureDialogController(view: ProfilePictureView, dialog: s0.n.a.a.d.a) :
        ProfilePictureDialogViewController(view, dialog)

    override fun onCreate(savedInstanceState: Bundle?) {
        /**
         * Injection runs before super.onCreate and before any injected field is read. The KYC
         * module is built with the profile screen as its origin.
         */
        DaggerProfileInfoComponent.builder()
            .mainComponent(MainDependencies.instance.mainComponent)
            .kycModule(KycModule(KycSolicitationDataSource.FromWhichScreen.FROM_PROFILE))
            .build()
            .injectMembers(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_info)

        /**
         * Uses the layout's toolbar as the action bar, with a back arrow as the home button.
         */
        toolbar.apply {
            setSupportActionBar(this)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            }
        }
        profileNameController = ProfileNameController(presenter, this, tracker)

        /**
         * Views are attached before presenter.initialize and the KYC request, so results from
         * those calls can reach this activity.
         */
        decorator.a(this)
        kycDecorator.a(this)
        collectIdDecorator.a(this)
        emailInfoAccessViewDecorator.a(this)

        presenter.initialize()

        /**
         * Every touch on the avatar goes to onTouch, which consumes it.
         */
        profileImageView.setOnTouchListener(this)
        kycController.getKycSolicitation()

        modifyProfileNameTextView.setOnClickListener {
            // Requires bindProfile to have run first; a tap before the profile is bound is
            // ignored.
            profileViewModel?.let { profileNameController.editName(it) }
        }

        /**
         * The info link and the avatar link open the same picture dialog, and each tap builds a
         * new one.
         */
        modifyProfileInfoTextView.setOnClickListener {
            PictureDialogController(this, s0.n.a.a.d.a(this))
        }
        modifyProfileAvatarTextView.setOnClickListener {
            PictureDialogController(this, s0.n.a.a.d.a(this))
        }

        /**
         * These three entries also open the name editor with the bound profile.
         */
        clientProfileTextView.setOnClickListener {
            profileNameController.editName(profileViewModel!!)
        }
        riskProfileInfoTextView.setOnClickListener {
            profileNameController.editName(profileViewModel!!)
        }

        profileIdHiddenTextView.setOnClickListener {
            profileNameController.editName(profileViewModel!!)
        }

        /**
         * Returning false leaves the long press unconsumed, so normal handling of the event
         * continues.
         */
        profileNameTextView.setOnLongClickListener {
            false
        }

        emailInfoFeatureAccessPresenter.checkAccessMailInfoFeature()
    }

    /**
     * Detaches from all four decorators by passing null before the base teardown, mirroring the
     * four calls in onCreate.
     */
    override fun onDestroy() {
        decorator.a(null)
        kycDecorator.a(null)
        collectIdDecorator.a(null)
        emailInfoAccessViewDecorator.a(null)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Request codes match those passed to requestPermissions in pickImageFromGallery (11) and
        // launchCamera (44).
        when (requestCode) {
            // Gallery permission
            11 -> {
                // An empty result counts as a denial. On a grant the whole gallery flow reruns and
                // now passes its permission check.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickImageFromGallery()
                } else {
                    AlertDialog.Builder(this).apply {
                        setTitle(R.string.profile_picture_permission_rationale_title)
                        setMessage(R.string.profile_picture_permission_denied_content)
                        setPositiveButton(android.R.string.ok, null)
                    }.show()
                }
                // Returns here, so the gallery case skips the super call. The camera case and
                // unknown codes fall through to it.
                return
            }
            // Camera permission
            44 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchCamera()
                } else {
                    AlertDialog.Builder(this).apply {
                        setTitle(R.string.profile_picture_permission_rationale_title)
                        setMessage(R.string.profile_picture_camera_permission_denied_content)
                        setPositiveButton(android.R.string.ok, null)
                    }.show()
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * With the read permission, opens a chooser for an image pick under request code 33. Without
     * it, asks for the permission under code 11. A rationale dialog comes first when the system
     * says one is due, and the request waits until that dialog is dismissed.
     */
    override fun pickImageFromGallery() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val pictureIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*")
            val chooserIntent = Intent.createChooser(
                pictureIntent, getString(R.string.profile_picture_modal_pick_picture_choose)
            )
            // A null resolveActivity means no app can handle the pick, so a toast is shown instead
            // of starting the chooser.
            if (chooserIntent.resolveActivity(packageManager) != null) {
                startActivityForResult(chooserIntent, 33)
            } else {
                Toast.makeText(
                    this,
                    R.string.profile_picture_error_no_app,
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                AlertDialog.Builder(this).apply {
                    setTitle(R.string.profile_picture_permission_rationale_title)
                    setMessage(R.string.profile_picture_permission_rationale_content)
                    setPositiveButton(android.R.string.ok, null)
                    // The request fires on dismissal, however the dialog closes, so the system
                    // prompt always follows the rationale.
                    setOnDismissListener {
                        ActivityCompat.requestPermissions(
                            this@ProfileInfoActivity,
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                            11
                        )
                    }
                }.show()
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    11
                )
            }
        }
    }

    /**
     * Same flow as the gallery pick: the camera permission under request code 44 and the capture
     * intent under code 22. No output URI is given, so the result carries only the small bitmap
     * that onActivityResult reads from the extras.
     */
    override fun launchCamera() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (cameraIntent.resolveActivity(packageManager) != null) {
                startActivityForResult(cameraIntent, 22)
            } else {
                Toast.makeText(
                    this,
                    R.string.profile_picture_error_no_app,
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.CAMERA
                )
            ) {
                AlertDialog.Builder(this).apply {
                    setTitle(R.string.profile_picture_permission_rationale_title)
                    setMessage(R.string.profile_picture_permission_camera_message)
                    setPositiveButton(android.R.string.ok, null)
                    setOnDismissListener {
                        ActivityCompat.requestPermissions(
                            this@ProfileInfoActivity,
                            arrayOf(Manifest.permission.CAMERA),
                            44
                        )
                    }
                }.show()
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA),
                    44
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Sends the page view on every start, including returns from other screens.
        tracker.event("Parametres").page("Parametres/profil").send()
    }

    /**
     * Spins the avatar while the finger is down or moving, then animates it back to 0 degrees on
     * release. It always returns true so that the view keeps receiving the rest of the gesture.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {

        // Integer division: the center is rounded down to a whole pixel
        val middleX: Float = (profileImageView.width / 2).toFloat()
        val middleY: Float = (profileImageView.height / 2).toFloat()
        val x: Float = event.x
        val y: Float = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // atan2 gets (dx, dy), not (dy, dx), so beta is measured from the downward
                // vertical. A touch straight below the center gives 0 degrees and one straight to
                // the right gives 90.
                val beta = Math.toDegrees(Math.atan2((x - middleX).toDouble(), (y - middleY).toDouble())).toFloat()
                // Kotlin % keeps the sign of the left side, so delta lies in (-360, 360) and the
                // when folds it into [-180, 180]. Rotation 10 and beta 350 give -340, which
                // becomes 20.
                val delta = (profileImageView.rotation - beta) % 360
                profileImageView.rotation = when {
                    delta > 180 -> delta - 360
                    delta < -180 -> delta + 360
                    else -> delta
                }
            }
            MotionEvent.ACTION_UP -> {
                // The duration is in milliseconds, and the animator starts on its own without a
                // start call. OvershootInterpolator swings the image slightly past 0 before it
                // settles.
                profileImageView.animate().rotation(0f).setDuration(269).apply {
                    setInterpolator(OvershootInterpolator())
                }
            }
        }
        return true
    }

    /**
     * Called after each picture update is handed to the presenter in onActivityResult.
     */
    fun trackPhotoModified() {
        tracker.trackEvent("Modifphoto", "1")
    }

    /**
     * Stores the model for the click handlers, then fills the header. A file avatar is loaded by
     * Picasso and cropped to a circle. Otherwise the drawable resource resId is shown. The avatar
     * is cast to ProfileAvatar at each use.
     */
    override fun bindProfile(profileViewModel: ProfileViewModel) {
        this.profileViewModel = profileViewModel

        val avatarFile = (profileViewModel.avatar as ProfileAvatar).avatarFile
        if (avatarFile != null) {
            Picasso.get()
                .load(avatarFile)
                .transform(CropCircleTransformation())
                .into(profileImageView)
        } else {
            profileImageView.setImageDrawable(
                ContextCompat.getDrawable(this, (profileViewModel.avatar as ProfileAvatar).resId)
            )
        }
        profileNameTextView.text =
            (profileViewModel.avatar as ProfileAvatar).lastName
        profileIdTextView.text = (profileViewModel.avatar as ProfileAvatar).id

        // Child 1 is shown when cable is true, child 0 otherwise. onPasswordVerified sets it back
        // to 0.
        profileIdViewFlipper.displayedChild = if (profileViewModel.cable) 1 else 0

        if (profileViewModel.riskProfileDisplayed) {
            riskProfileInfoTextView.visibility = View.VISIBLE
        } else {
            riskProfileInfoTextView.visibility = View.GONE
        }

        // The text is set even when the entry ends up hidden below.
        clientProfileTextView.text = profileViewModel.clientProfile

        if (profileViewModel.clientProfileDisplayed) {
            clientProfileTextView.visibility = View.VISIBLE
        } else {
            clientProfileTextView.visibility = View.GONE
        }

    }

    override fun onProfileTransferChanged(profileTransferViewModel: ProfileTransferState) {
        handleProfileTransfer()
    }

    override fun refreshProfile() {
        presenter.reloadProfile()
    }

    /**
     * CLIENT_PROFILE_PART maps to the client label and page, and every other value maps to the
     * financial ones. The button event is tracked, then the web view opens, then the page is
     * tracked.
     */
    override fun openServiceWebView(service: ServiceFragmentError) {
        val label: String = when (service) {
            ServiceFragmentError.CLIENT_PROFILE_PART -> {
                "Mon profil client"
            }
            else -> {
                "Mon profil financier"
            }
        }
        tracker.event("Bouton").withLabel(AnalyticsTracker.label(label)).send()
        startActivity(WebViewActivity.createIntent(this, service))
        val page: String = if (service == ServiceFragmentError.CLIENT_PROFILE_PART) {
            "Parametres/profil/profil client"
        } else {
            "Parametres/profil/profil financier"
        }
        tracker.event("Parametres").page(page).send()
    }

    /**
     * Only replaces the email entry's click handler, so the dialog appears on the next tap and not
     * now. It is not cancelable and closes only through OK.
     */
    override fun showEmailInfoDialog(messageId: Int) {
        emailInfoTextView.setOnClickListener {
            AlertDialog.Builder(this)
                .setMessage(messageId)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    /**
     * Also only sets the click handler. Each tap starts a security check carrying the
     * redirectToAccessMail flag, and onPasswordVerified opens the email screen only when its
     * extras hold that same key set to true.
     */
    override fun accessToEmailInfo() {
        emailInfoTextView.setOnClickListener {
            coroutineContextSwitcher.launch {
                val bundle = Bundle()
                bundle.putBoolean("redirectToAccessMail", true)

                accessChecker.requestSecurityVerification(
                    bundle,
                    this@ProfileInfoActivity,
                    R.string.verify_password_security_edit_mail
                )
            }
        }
    }

    override fun hideEmailInfo() {
        emailInfoTextView.visibility = View.GONE
    }

    /**
     * Resets the flipper to child 0. Null extras or a missing flag skip the redirect, since
     * getBoolean defaults to false.
     */
    override fun onPasswordVerified(extras: Bundle?) {
        coroutineContextSwitcher.launchPending {
            profileIdViewFlipper.displayedChild = 0

            if (extras != null && extras.getBoolean("redirectToAccessMail")) {
                startActivity(ProfileInfoEmailActivity.createIntent(this@ProfileInfoActivity))
            }
        }
    }

    /**
     * true shows the contact message and false the generic error. bindPersonalDocumentState passes
     * contactNeeded, and clearPersonalDocumentClick passes false.
     */
    fun showPersonalDocumentDialog(error: Boolean) {
        AlertDialog.Builder(this).apply {
            if (error) {
                setMessage(R.string.profile_personal_document_pop_up_contact)
            } else {
                setMessage(R.string.profile_personal_document_pop_up_generic_error)
            }

            setPositiveButton(android.R.string.ok, null)
        }.show()
    }

    override fun openEdoc(idCollect: String) {
        startActivity(EdocActivity.createIntent(this, idCollect, true))
    }

    /**
     * Replaces the row's click handler on each call, so only the latest state decides what a tap
     * does. Both branches track the same click label.
     */
    override fun bindPersonalDocumentState(viewModel: IdCollectState) {
        if (viewModel.isCollectAvailable) {
            personalDocumentStatusTextView.visibility = View.VISIBLE
            personalDocumentLayout.setOnClickListener {
                collectIdController.launchIdCollect()
                trackClick("Mes pieces justificatives")
            }
        } else {
            personalDocumentStatusTextView.visibility = View.GONE
            personalDocumentLayout.setOnClickListener {
                showPersonalDocumentDialog(viewModel.contactNeeded)
                trackClick("Mes pieces justificatives")
            }
        }
    }

    /**
     * From now on any tap on the row shows the generic error dialog and is tracked.
     */
    override fun clearPersonalDocumentClick() {
        personalDocumentLayout.setOnClickListener {
            showPersonalDocumentDialog(false)
            trackClick("Mes pieces justificatives")
        }
    }

    /**
     * Request 22 is the camera capture and 33 the gallery pick. Other codes go to the base class.
     * Results that are not RESULT_OK, or that come without data, are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            22 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The capture result holds a Bitmap under the data extra. It is compressed to
                    // WEBP at quality 100 and sent to the presenter as bytes.
                    val bitmap = data.extras?.get("data") as Bitmap
                    val outputStream = PictureOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.WEBP, 100, outputStream)
                    val bytes = outputStream.toBytes()
                    presenter.updatePicture(bytes)
                    trackPhotoModified()
                }
            }
            33 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                        try {
                            // A missing URI or descriptor returns quietly, with no picture update
                            // and no tracking.
                            val photoUri = data.data ?: return
                            val fd = contentResolver.openFileDescriptor(photoUri, "r") ?: return
                            // The stream wraps the ParcelFileDescriptor. Closing it is left to the
                            // presenter, and closing the stream also closes the descriptor.
                            val stream = ParcelFileDescriptor.AutoCloseInputStream(fd)
                            // If updatePicture throws, the stream is closed here and the exception
                            // rethrown, so tracking is skipped. A FileNotFoundException, from the
                            // open or from the update, is then shown through errorPresenter. Any
                            // other exception propagates.
                            try {
                                presenter.updatePicture(stream)
                            } catch (e: Exception) {
                                stream.close()
                                throw e
                            }
                            trackPhotoModified()
                        } catch (e: FileNotFoundException) {
                            showError(errorPresenter.present(e))
                        }
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

}
