/*
 * Declares the Retrofit HTTP API behind enrollment and identification. Each method is a GET whose
 * path and @Query names fix the request, and whose result wraps a ServiceResponse around a
 * per-call payload. Paths under /authentforte-wspl cover the enrollment lifecycle (start, confirm,
 * status, delete), and paths under /ident-mobile-wspl fetch a grille and then verify a password
 * against it.
 */
package com.talnora.fpl.bnpp.keypass.bnpp;

import com.talnora.fpl.bnpp.keypass.obfuscated.EnrollmentResponse;
import com.talnora.fpl.bnpp.keypass.obfuscated.GrilleResponse;
import com.talnora.fpl.bnpp.keypass.obfuscated.PasswordConfirmResponse;
import com.talnora.fpl.bnpp.keypass.obfuscated.ServiceResponse;
import com.talnora.fpl.bnpp.keypass.obfuscated.StatusResponse;

import d1.c;

import retrofit.http.GET;
import retrofit.http.Query;

public interface BNPPService {

	@GET("/authentforte-wspl/rpc/initialiserEnrolement")
	c<ServiceResponse<EnrollmentResponse>> initializeEnrollment(
			@Query("enrolementSelfCare") boolean selfCare);

	/**
	 * The Java parameter names differ from the names sent in the request: token goes out as
	 * tokenNotification, and the int modeActivation is sent as its decimal text.
	 */
	@GET("/authentforte-wspl/rpc/confirmerEnrolement")
	c<ServiceResponse<EnrollmentResponse>> confirmEnrollment(
			@Query("jetonAtos") String jetonAtos,
			@Query("signature") String signature,
			@Query("tokenNotification") String token,
			@Query("modeActivation") int modeActivation);

	@GET("/authentforte-wspl/rpc/recupererStatut")
	c<ServiceResponse<StatusResponse>> recupererStatut();

	@GET("/authentforte-wspl/rpc/supprimerEnrolement")
	c<ServiceResponse> supprimerEnrolement(
			@Query("idAtosStaf") String idAtosStaf);

	@GET("/ident-mobile-wspl/rpc/grille.do")
	c<ServiceResponse<GrilleResponse>> getGrille(
			@Query("idGrille") String idGrille,
			@Query("grille") String grilleObfuscated,
			@Query("typeGrille") String typeGrille);

	@GET("/ident-mobile-wspl/rpc/verifierMotDePasse")
	c<ServiceResponse<PasswordConfirmResponse>> confirmPassword(
			@Query("identifiant") String identifiant,
			@Query("grilleCode") String grilleCode,
			@Query("idTransaction") String idTransaction,
			@Query("idTemplate") String idTemplate);
}
