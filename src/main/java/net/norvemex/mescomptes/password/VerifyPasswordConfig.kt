/*
 * Configures the shared password re-check presenter for this app by overriding two tables keyed by
 * fully qualified activity class name. One maps guarded screens to the string resource used as
 * their prompt text; the other lists screens left out. Both tables are fixed when the object is
 * built and are reached through the inherited AbstractVerifyPresenter, which receives the session
 * store and package manager unchanged. Most keys are hand-written strings. Only three come from
 * class references, and the compiler keeps those three in step when a class is renamed or moved.
 */
package net.norvemex.mescomptes.password

import android.content.pm.PackageManager
import fr.lorveto.shared.android.authentication.verifypassword.AbstractVerifyPresenter
import fr.lorveto.shared.session.SessionStore
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.password.ChangePasswordActivity
import net.norvemex.mescomptes.authentication.prehome.better.af90.keypass.Af90KeyPassRemoteHelpActivity
import net.norvemex.mescomptes.webview.WebViewActivity

/**
 * Passes both constructor arguments straight to the superclass and keeps no fields of its own, so
 * everything this class adds lives in the two overridden properties.
 */
internal class VerifyPasswordConfig(
    sessionRepository: SessionStore,
    packageManager: PackageManager
) : AbstractVerifyPresenter(
    sessionRepository,
    packageManager
) {

    /**
     * Keys are fully qualified JVM class names, so renaming or moving an activity changes its key
     * and drops it from this map unless the entry follows. Values are string resources for the
     * prompt text; several activities may share one, as the two Paylib screens and the two R3c
     * screens do. Screens not in the build yet (or declared nowhere) are named by the same key written out.
     */
    override val TITLED_ACTIVITIES: Map<String, Int> = mapOf(
        "net.norvemex.mescomptes.webview.chat.WebViewChatActivity" to R.string.verify_password_description_contact,
        "net.norvemex.mescomptes.rib.RibDetailActivity" to R.string.verify_password_description_rib,
        "net.norvemex.mescomptes.checkscan.choseaccount.CheckScanChooseAccountActivity" to R.string.verify_password_description_checkscan,
        "net.norvemex.mescomptes.contact.inbox.write.WriteMessageActivity" to R.string.verify_password_description_inbox,
        "net.norvemex.mescomptes.hubsavings.security.HubSavingsSecurityAccountDetailActivity" to R.string.verify_password_security_account_hub_saving,
        "net.norvemex.mescomptes.contact.accountdetail.AccountMessageDetailActivity" to R.string.verify_password_security_notification_center,
        "net.norvemex.mescomptes.bourse.transactionnel.order.cancel.validate.ValidateOrderCancellationActivity" to R.string.verify_password_security_cancel_order,
        "net.norvemex.mescomptes.bourse.transactionnel.order.confirm.OrderConfirmActivity" to R.string.verify_password_security_validate_order,
        "net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.StrongAuthenticationActivity" to R.string.authentication_type_password,
        "net.norvemex.mescomptes.profile.aggregation.donneesetautorisations.AgPaylibRevocationActivity" to R.string.verify_password_donnees_et_autorisation,
        "net.norvemex.mescomptes.profile.aggregation.donneesetautorisations.agpaylib.PaylibEditStep1Activity" to R.string.verify_password_donnees_et_autorisation,
        "net.norvemex.mescomptes.producthub.webview.WebViewProductActivity" to R.string.verify_password_security_webview_estimation,
        ChangePasswordActivity::class.java.name to R.string.verify_password_description,
        "net.norvemex.mescomptes.bourse.transactionnel.order.mask.better.BetterOrderMaskActivity" to R.string.verify_password_description,
        "net.norvemex.mescomptes.fiabilisationemail.editemail.EmailEditActivity" to R.string.verify_password_security_edit_mail,
        "net.norvemex.mescomptes.authentication.prehome.better.endcontract.R3cWebViewDelegateActivity" to R.string.verify_password_description_resiliation_3clics,
        "net.norvemex.mescomptes.authentication.prehome.better.endcontract.R3cWebViewActivity" to R.string.verify_password_description_resiliation_3clics
    )

    /**
     * Ten class names, two of them taken from class references. No name here also appears in
     * TITLED_ACTIVITIES, so the two tables never disagree about a screen. Entries must be the full
     * class name written exactly, because a mistyped package path still compiles without any
     * warning.
     */
    override val EXEMPTED_ACTIVITIES: List<String> = listOf(
        "net.norvemex.mescomptes.authentication.password.forgotten.ForgottenPasswordActivity",
        WebViewActivity::class.java.name,
        "net.norvemex.mescomptes.webview.identifianttelematique.WebviewIdentifiantTelematiqueActivity",
        "net.norvemex.mescomptes.contact.chatbot.ChatbotActivity",
        "net.norvemex.mescomptes.developer.urischemetest.UriSchemeTestGreenActivity",
        "net.norvemex.mescomptes.authentication.prehome.better.af90.init.Af90ScaInitActivity",
        "net.norvemex.mescomptes.authentication.prehome.better.af90.keypass.Af90KeyPassLocalActivity",
        "net.norvemex.mescomptes.authentication.prehome.better.af90.keypass.Af90KeyPassRemoteActivity",
        "net.norvemex.mescomptes.authentication.prehome.better.af90.nooptionavailable.Af90ScaRequiredNoOptionAvailableActivity",
        Af90KeyPassRemoteHelpActivity::class.java.name
    )
}
