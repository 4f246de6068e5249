/*
 * Implements BNPPService with no network access, so screens written against the interface can run
 * on it. Each method ignores all of its arguments and passes DelayedResponseFactory.create a
 * ServiceResponse constructor reference plus a delay value. The enrollment, status and deletion
 * calls pass 1000L, while getGrille and confirmPassword pass 2000L.
 */
package com.talnora.fpl.bnpp.keypass.bnpp.impl;

import com.talnora.fpl.bnpp.keypass.bnpp.BNPPService;
import com.talnora.fpl.bnpp.keypass.obfuscated.DelayedResponseFactory;
import com.talnora.fpl.bnpp.keypass.obfuscated.EnrollmentResponse;
import com.talnora.fpl.bnpp.keypass.obfuscated.GrilleResponse;
import com.talnora.fpl.bnpp.keypass.obfuscated.PasswordConfirmResponse;
import com.talnora.fpl.bnpp.keypass.obfuscated.ServiceResponse;
import com.talnora.fpl.bnpp.keypass.obfuscated.StatusResponse;

import d1.c;

import retrofit.http.Query;

// Stub service: every call completes with an empty response after a fixed delay.
public class BNPServiceImpl implements BNPPService {

	@Override
	public c<ServiceResponse<EnrollmentResponse>> initializeEnrollment(boolean selfCare) {
		// selfCare is never read, so true and false give the same result.
		return DelayedResponseFactory.create(ServiceResponse<EnrollmentResponse>::new, 1000L);
	}

	@Override
	public c<ServiceResponse<EnrollmentResponse>> confirmEnrollment(@Query("jetonAtos") String jetonAtos,
																	@Query("signature") String signature,
																	@Query("tokenNotification") String tokenFCM,
																	@Query("modeActivation") int modeActivation) {
		return DelayedResponseFactory.create(ServiceResponse<EnrollmentResponse>::new, 1000L);
	}

	@Override
	public c<ServiceResponse<StatusResponse>> recupererStatut() {
		return DelayedResponseFactory.create(ServiceResponse<StatusResponse>::new, 1000L);
	}

	@Override
	public c<ServiceResponse> supprimerEnrolement(@Query("idAtosStaf") String idAtosStaf) {
		// Uses the raw ServiceResponse constructor to match the raw return type in the interface;
		// idAtosStaf is ignored, so any id, null included, gives the same result.
		return DelayedResponseFactory.create(ServiceResponse::new, 1000L);
	}

	@Override
	public c<ServiceResponse<GrilleResponse>> getGrille(@Query("idGrille") String idGrille,
														@Query("grille") String grilleObfuscated,
														@Query("typeGrille") String typeGrille) {
		// Only the two grille-based calls, getGrille and confirmPassword, use the longer 2000L
		// value.
		return DelayedResponseFactory.create(ServiceResponse<GrilleResponse>::new, 2000L);
	}

	@Override
	public c<ServiceResponse<PasswordConfirmResponse>> confirmPassword(@Query("identifiant") String identifiant,
																	   @Query("grilleCode") String grilleCode,
																	   @Query("idTransaction") String idTransaction,
																	   @Query("idTemplate") String idTemplate) {
		return DelayedResponseFactory.create(ServiceResponse<PasswordConfirmResponse>::new, 2000L);
	}
}
