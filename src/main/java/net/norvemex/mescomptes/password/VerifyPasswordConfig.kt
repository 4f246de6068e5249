package net.norvemex.mescomptes.password

import android.content.pm.PackageManager
import fr.lorveto.shared.android.authentication.verifypassword.AbstractVerifyPresenter
import fr.lorveto.shared.session.SessionRepository
import kotlin.reflect.jvm.jvmName
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.password.ChangePasswordActivity
import net.norvemex.mescomptes.authentication.password.forgotten.ForgottenPasswordActivity
import net.norvemex.mescomptes.authentication.prehome.better.af90.init.Af90ScaInitActivity
import net.norvemex.mescomptes.authentication.prehome.better.af90.keypass.Af90KeyPassLocalActivity
import net.norvemex.mescomptes.authentication.prehome.better.af90.keypass.Af90KeyPassRemoteActivity
import net.norvemex.mescomptes.authentication.prehome.better.af90.keypass.Af90KeyPassRemoteHelpActivity
import net.norvemex.mescomptes.authentication.prehome.better.af90.nooptionavailable.Af90ScaRequiredNoOptionAvailableActivity
import net.norvemex.mescomptes.authentication.prehome.better.endcontract.R3cWebViewActivity
import net.norvemex.mescomptes.authentication.prehome.better.endcontract.R3cWebViewDelegateActivity
import net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.StrongAuthenticationActivity
import net.norvemex.mescomptes.bourse.transactionnel.order.cancel.validate.ValidateOrderCancellationActivity
import net.norvemex.mescomptes.bourse.transactionnel.order.confirm.OrderConfirmActivity
import net.norvemex.mescomptes.bourse.transactionnel.order.mask.better.BetterOrderMaskActivity
import net.norvemex.mescomptes.checkscan.choseaccount.CheckScanChooseAccountActivity
import net.norvemex.mescomptes.contact.accountdetail.AccountMessageDetailActivity
import net.norvemex.mescomptes.contact.chatbot.ChatbotActivity
import net.norvemex.mescomptes.contact.inbox.write.WriteMessageActivity
import net.norvemex.mescomptes.developer.urischemetest.UriSchemeTestGreenActivity
import net.norvemex.mescomptes.fiabilisationemail.editemail.EmailEditActivity
import net.norvemex.mescomptes.hubsavings.security.HubSavingsSecurityAccountDetailActivity
import net.norvemex.mescomptes.producthub.webview.WebViewProductActivity
import net.norvemex.mescomptes.profile.aggregation.donneesetautorisations.AgPaylibRevocationActivity
import net.norvemex.mescomptes.profile.aggregation.donneesetautorisations.agpaylib.PaylibEditStep1Activity
import net.norvemex.mescomptes.rib.RibDetailActivity
import net.norvemex.mescomptes.webview.WebViewActivity
import net.norvemex.mescomptes.webview.chat.WebViewChatActivity
import net.norvemex.mescomptes.webview.identifianttelematique.WebviewIdentifiantTelematiqueActivity

/**
 * Declares which activities need a password check and which skip it; the checking itself lives in
 * AbstractVerifyPresenter, which also gets the session and PackageManager.
 */
internal class VerifyPasswordConfig(
    sessionRepository: SessionRepository,
    packageManager: PackageManager
) : AbstractVerifyPresenter(
    sessionRepository,
    packageManager
) {

    /**
     * Keys are fully qualified JVM class names, so renaming or moving an activity changes its key
     * and drops it from this map unless the entry follows. Values are string resources for the
     * prompt text; several activities may share one, as the two Paylib screens and the two R3c
     * screens do.
     */
    override val titledActivities: Map<String, Int> = mapOf(
        WebViewChatActivity::class.jvmName to R.string.verify_password_description_contact,
        RibDetailActivity::class.jvmName to R.string.verify_password_description_rib,
        CheckScanChooseAccountActivity::class.jvmName to R.string.verify_password_description_checkscan,
        WriteMessageActivity::class.jvmName to R.string.verify_password_description_inbox,
        HubSavingsSecurityAccountDetailActivity::class.jvmName to R.string.verify_password_security_account_hub_saving,
        AccountMessageDetailActivity::class.jvmName to R.string.verify_password_security_notification_center,
        ValidateOrderCancellationActivity::class.jvmName to R.string.verify_password_security_cancel_order,
        OrderConfirmActivity::class.jvmName to R.string.verify_password_security_validate_order,
        StrongAuthenticationActivity::class.jvmName to R.string.authentication_type_password,
        AgPaylibRevocationActivity::class.jvmName to R.string.verify_password_donnees_et_autorisation,
        PaylibEditStep1Activity::class.jvmName to R.string.verify_password_donnees_et_autorisation,
        WebViewProductActivity::class.jvmName to R.string.verify_password_security_webview_estimation,
        ChangePasswordActivity::class.jvmName to R.string.verify_password_description,
        BetterOrderMaskActivity::class.jvmName to R.string.verify_password_description,
        EmailEditActivity::class.jvmName to R.string.verify_password_security_edit_mail,
        R3cWebViewDelegateActivity::class.jvmName to R.string.verify_password_description_resiliation_3clics,
        R3cWebViewActivity::class.jvmName to R.string.verify_password_description_resiliation_3clics
    )

    /**
     * Activities listed here, by the same JVM-name keys, are treated apart from the titled ones by
     * the parent presenter. An activity should not appear both here and in titledActivities, since
     * which list wins is decided outside this class.
     */
    override val exemptedActivities: List<String> = listOf(
        ForgottenPasswordActivity::class.jvmName,
        WebViewActivity::class.jvmName,
        WebviewIdentifiantTelematiqueActivity::class.jvmName,
        ChatbotActivity::class.jvmName,
        UriSchemeTestGreenActivity::class.jvmName,
        Af90ScaInitActivity::class.jvmName,
        Af90KeyPassLocalActivity::class.jvmName,
        Af90KeyPassRemoteActivity::class.jvmName,
        Af90ScaRequiredNoOptionAvailableActivity::class.jvmName,
        Af90KeyPassRemoteHelpActivity::class.jvmName
    )
}
