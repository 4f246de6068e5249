package com.talnora.fpl.bnpp.keypass.obfuscated;

public interface KeypassApi {

  /**
   * All calls are GET requests with query parameters, and each returns a cold observable.
   */
  @retrofit2.http.f("/authentforte-wspl/rpc/initialiserEnrolement")
  rx.e<ResponseEnvelope<EnrollmentResult>> initializeEnrollment(@retrofit2.http.t("enrolementSelfCare") boolean enrolementSelfCare);

  @retrofit2.http.f("/authentforte-wspl/rpc/confirmerEnrolement")
  rx.e<ResponseEnvelope<EnrollmentResult>> confirmEnrollment(
      @retrofit2.http.t("jetonAtos") String enrollmentToken,
      @retrofit2.http.t("signature") String enrollmentSignature,
      @retrofit2.http.t("tokenNotification") String notificationToken,
      @retrofit2.http.t("modeActivation") int modeActivation
  );

  @retrofit2.http.f("/authentforte-wspl/rpc/supprimerEnrolement")
  rx.e<ResponseEnvelope> supprimerEnrolement(@retrofit2.http.t("idAtosStaf") String enrollmentToken);

  @retrofit2.http.f("/authentforte-wspl/rpc/recupererStatut")
  rx.e<ResponseEnvelope<EnrollmentStatus>> recupererStatut();

  @retrofit2.http.f("/ident-mobile-wspl/rpc/verifierMotDePasse")
  rx.e<ResponseEnvelope<PasswordConfirmation>> confirmPassword(
      @retrofit2.http.t("identifiant") String saeId,
      @retrofit2.http.t("grilleCode") String virtualKeypadCodes,
      @retrofit2.http.t("idTransaction") String sdkRequestId,
      @retrofit2.http.t("idTemplate") String transactionId
  );

  /**
   * Passing a null accessibility value leaves that query parameter out.
   */
  @retrofit2.http.f("/ident-mobile-wspl/rpc/grille.do")
  rx.e<ResponseEnvelope<VirtualKeypadGrid>> getGrille(@retrofit2.http.t("typeGrille") String grilleType, @retrofit2.http.t("accessibilite") String accessibility);

  /**
   * These paths are fixed absolute paths resolved against the base URL's host.
   */
  @retrofit2.http.f("/content/dam/hellobankmobile/lclf/lclf-advice.json")
  rx.e<InfoList> getLCLFAdviceHB();

  @retrofit2.http.f("/content/dam/mabanquemobile/lclf/lclf-advice.json")
  rx.e<InfoList> getLCLFAdviceMC();
}
