/*
 * Turns digital-key screens and taps into analytics events by forwarding fixed labels to an
 * AnalyticsTracker2. Every public method ends with exactly one screen view or one button click.
 * Most screen views use "Profil" as the section title. Before sending, operation methods set
 * "Dkey.typeop" and enrolment methods may set "Form.nom" or activation flags. Step methods attach
 * a Form to the screen view. Start steps also set "Form.start" to "1", and the confirmation steps
 * call trackFormEnd before their page, so a caller should send step 1 before the matching final
 * step.
 */
package fr.lorveto.shared.keypass.analytics

import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.analytics.Form

class DigitalKeyAnalytics(private val analytics: AnalyticsTracker2) {

    fun trackDeactivatePopin() {
        trackButton("Popin cle digitale - desactiver")
    }

    /**
     * Both arguments must be non-null because of the `!!` checks, which run in order. If status is
     * "OK" and type is null, "Dkey.statutop" is already added when the NullPointerException is
     * thrown, and no page is sent.
     */
    fun trackHistoryOperationDetail(status: String?, type: String?) {
        analytics.addParam("Dkey.statutop", status!!)
        analytics.addParam("Dkey.typeop", type!!)
        trackPage("Profil/cle digitale/menu/historique des operations/detail operation")
    }

    fun trackPendingOperationDetail(type: String?) {
        analytics.addParam("Dkey.typeop", type!!)
        trackPage("Profil/cle digitale/operations en attente/detail operation")
    }

    /**
     * Ends the form named "Validation operation cle digitale", the same name trackOperationStep1
     * attaches through trackValidationStep, then sends the step 2 page.
     */
    fun trackOperationStep2Confirmation(type: String?) {
        analytics.addParam("Dkey.typeop", type!!)
        analytics.trackFormEnd(Form("Validation operation cle digitale", "Etape 2"))
        trackPage("Profil/cle digitale/operations en attente/detail operation/etape 2 confirmation operation")
    }

    /**
     * Marks the start of the validation form with "Form.start" = "1", then sends the step 1 screen
     * with the "Etape 1" form.
     */
    fun trackOperationStep1(type: String?) {
        analytics.addParam("Dkey.typeop", type!!)
        analytics.addParam("Form.start", "1")
        trackValidationStep("Profil/cle digitale/operations en attente/detail operation/etape 1 operation a valider", "Etape 1")
    }

    fun trackOperationExpiration(type: String?) {
        analytics.addParam("Dkey.typeop", type!!)
        trackPage("Profil/cle digitale/operations en attente/detail operation/expiration delai validation")
    }

    fun trackOperationValidationError(type: String?) {
        analytics.addParam("Dkey.typeop", type!!)
        trackPage("Profil/cle digitale/operations en attente/detail operation/erreur validation operation")
    }

    /**
     * Enrolment steps 1 and 2 attach Form(enrolmentType, "Etape N") to their screen view. Step 3
     * ends a form with the same enrolmentType name, so the same value should be passed through the
     * whole flow.
     */
    fun trackEnrolmentStep1(enrolmentType: String){
        analytics.addParam("Form.start", "1")
        trackEnrolmentStep("Profil/cle digitale/enrolement/etape 1 mon mobile", "Etape 1", enrolmentType)
    }

    fun trackEnrolmentStep2(enrolmentType: String){
        trackEnrolmentStep("Profil/cle digitale/enrolement/etape 2 code activation", "Etape 2", enrolmentType)
    }

    fun trackEnrolmentStep3(enrolmentType: String){
        // The activation flags and the form name are set before trackFormEnd and the page view, so
        // they precede both calls.
        analytics.addParam("Dkey.activet", "1")
        analytics.addParam("Dkey.elig", "Oui")
        analytics.addParam("Form.nom", enrolmentType)
        analytics.trackFormEnd(Form(enrolmentType, "Etape 3"))
        trackPage("Profil/cle digitale/enrolement/etape 3 confirmation activation")
    }

    fun trackMenuInfoAssistance(){
        trackButton("Menu cle digitale - infos et assistance")
    }

    fun trackEnrolmentReceiveSms(){
        trackButton("Enrolement cle digitale 1/2 mon mobile - recevoir le sms")
    }

    fun trackEnrolmentWrongNumber(){
        trackButton("Enrolement cle digitale 1/2 mon mobile - numero incorrect")
    }

    fun trackEnrolmentSmsNotReceived(enrolmentType: String){
        analytics.addParam("Form.nom", enrolmentType)
        trackPage("Profil/cle digitale/enrolement/sms non recu")
    }

    fun trackPendingOperationsMenu() {
        trackPage("Profil/cle digitale/menu/operations en attente")
    }

    fun trackOperationHistoryMenu() {
        trackPage("Profil/cle digitale/menu/historique des operations")
    }

    fun trackConnectedClientsMenu() {
        trackPage("Profil/cle digitale/menu/clients detenteurs cle app connectee")
    }

    fun trackDisableKey(){
        trackButton("Menu cle digitale - desactiver la cle")
    }

    fun trackInfoAssistance(){
        trackButton("Cle digitale ailleurs - infos et assistance")
    }

    fun trackOperationNotTaken(type: String?) {
        analytics.addParam("Dkey.typeop", type!!)
        trackPage("Profil/cle digitale/operations en attente/detail operation/operation non prise en compte")
    }

    fun trackOtherMobileValidation() {
        // This is the only screen view here that uses "Cle digitale" instead of "Profil" as its
        // title.
        trackCustomPage("Cle digitale", "Profil/cle digitale/operation en attente/validation autre mobile")
    }

    fun trackMoveKey(){
        trackPage("Profil/cle digitale/cle activee ailleurs/deplacer cle")
    }

    fun trackNonHolderActivation() {
        trackPage("Profil/cle digitale/activation non detenteurs")
    }

    fun trackNonHolderActivateOnThisMobile() {
        trackButton("Cle digitale non detenteurs - activer cle sur ce mobile")
    }

    fun trackMobileChange() {
        trackPage("Profil/cle digitale/changement de mobile")
    }

    fun trackReenrolmentValidation(){
        trackButton("Valider nouveau reenrolement cle digitale")
    }

    fun trackReenrolmentWarning(){
        trackPage("Profil/cle digitale/reenrolement/avertissement cle deja activee")
    }

    fun trackVoiceCodeRequest(){
        trackButton("Obtenir un nouveau code vocal")
    }

    fun trackCallOtpVoice(){
        trackButton("Recevoir un appel - otp vocal")
    }

    fun trackNewSmsReceived(){
        trackButton("Recevoir un nouveau sms - cle digitale")
    }

    fun trackMaxVoiceOtpReached(){
        trackPage("Profil/cle digitale/enrolement/nombre max otp vocal")
    }

    fun trackActivationInProgress(){
        trackPage("Profil/cle digitale/enrolement/activation en cours")
    }

    fun trackOtpActivationCode(){
        trackPage("Profil/cle digitale/enrolement/code activation otp vocal")
    }

    /**
     * The enrolment form takes its name from the caller, while trackValidationStep always uses the
     * fixed validation form name.
     */
    private fun trackEnrolmentStep(page: String, step: String, nomEnrolment: String) {
        analytics.trackScreenView("Profil", page, form = Form(nomEnrolment, step))
    }

    private fun trackValidationStep(page: String, step: String) {
        analytics.trackScreenView("Profil", page, form = Form("Validation operation cle digitale", step))
    }

    /**
     * Every call in this class passes only the name, so params and form are always null from here.
     */
    private fun trackPage(name: String, params: MutableMap<String, String>? = null, form: Form? = null) {
        analytics.trackScreenView("Profil", name, params, form)
    }

    private fun trackCustomPage(title : String, name: String) {
        analytics.trackScreenView(title, name)
    }

    /**
     * All callers pass only the title, so every click goes out with null params and the type
     * "Bouton".
     */
    private fun trackButton(title: String, params: MutableMap<String, String>? = null, typeClick: String = "Bouton") {
        analytics.trackButton(title, params, typeClick)
    }
}
