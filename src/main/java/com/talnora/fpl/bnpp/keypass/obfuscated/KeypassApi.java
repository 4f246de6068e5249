/*
 * Retrofit description of GET endpoints whose paths resolve against the base URL set in
 * ApiClient.createService. Each method returns an RxJava 1 Observable that runs the request when
 * subscribed. Most answers come wrapped in a ResponseEnvelope whose data has the declared payload
 * type, while the two advice calls return a bare InfoList.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

public interface KeypassApi {

  /**
   * A leading slash makes Retrofit resolve each path from the host root, so any path part of the
   * base URL is dropped. Boolean and int query values are sent in their string form, such as true
   * or 1.
   */
  @retrofit2.http.GET("/authentforte-wspl/rpc/initialiserEnrolement")
  rx.Observable<ResponseEnvelope<EnrollmentResult>> initializeEnrollment(@retrofit2.http.Query("enrolementSelfCare") boolean enrolementSelfCare);

  @retrofit2.http.GET("/authentforte-wspl/rpc/confirmerEnrolement")
  rx.Observable<ResponseEnvelope<EnrollmentResult>> confirmEnrollment(
      @retrofit2.http.Query("jetonAtos") String enrollmentToken,
      @retrofit2.http.Query("signature") String enrollmentSignature,
      @retrofit2.http.Query("tokenNotification") String notificationToken,
      @retrofit2.http.Query("modeActivation") int modeActivation
  );

  /**
   * Declared with a raw ResponseEnvelope, so Gson reads its data with no declared payload type.
   */
  @retrofit2.http.GET("/authentforte-wspl/rpc/supprimerEnrolement")
  rx.Observable<ResponseEnvelope> supprimerEnrolement(@retrofit2.http.Query("idAtosStaf") String enrollmentToken);

  @retrofit2.http.GET("/authentforte-wspl/rpc/recupererStatut")
  rx.Observable<ResponseEnvelope<EnrollmentStatus>> recupererStatut();

  @retrofit2.http.GET("/ident-mobile-wspl/rpc/verifierMotDePasse")
  rx.Observable<ResponseEnvelope<PasswordConfirmation>> confirmPassword(
      @retrofit2.http.Query("identifiant") String saeId,
      @retrofit2.http.Query("grilleCode") String virtualKeypadCodes,
      @retrofit2.http.Query("idTransaction") String sdkRequestId,
      @retrofit2.http.Query("idTemplate") String transactionId
  );

  @retrofit2.http.GET("/ident-mobile-wspl/rpc/grille.do")
  rx.Observable<ResponseEnvelope<VirtualKeypadGrid>> getGrille(@retrofit2.http.Query("typeGrille") String grilleType, @retrofit2.http.Query("accessibilite") String accessibility);

  @retrofit2.http.GET("/content/dam/hellobankmobile/lclf/lclf-advice.json")
  rx.Observable<InfoList> getLCLFAdviceHB();

  @retrofit2.http.GET("/content/dam/mabanquemobile/lclf/lclf-advice.json")
  rx.Observable<InfoList> getLCLFAdviceMC();
}
