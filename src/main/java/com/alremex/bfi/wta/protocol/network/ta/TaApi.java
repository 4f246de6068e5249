/*
 * Declares the Retrofit calls the client makes to the TA server: each is a POST whose body object
 * is serialized by the configured converter, and whose reply is decoded by that converter into the
 * declared response type, except getAuthentKeyAction, which returns the raw body. Paths have no
 * leading slash, so each one resolves relative to the base URL Retrofit was built with. A method
 * only builds a Call, and nothing is sent until the caller runs execute() or enqueue(). A Call
 * runs once, so a retry needs clone(). Retrofit rejects a null @Body argument with an
 * IllegalArgumentException when it builds the request.
 */
package com.alremex.bfi.wta.protocol.network.ta;

import com.alremex.bfi.wta.protocol.request.OOB.containers.ActivationByTokenAndCodeActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.AuthenticationActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.ChangePinActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.CheckVersionAction;
import com.alremex.bfi.wta.protocol.request.OOB.containers.DeleteAuthenticationFactorRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.FinalizeAuthenticationRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.FinalizeChangePinActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.GetAuthentKeyActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.GetChallengeKeyActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.GetContextListActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.GetDynamicKeyboardActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.GetProfilListAction;
import com.alremex.bfi.wta.protocol.request.OOB.containers.GetProfileNameActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.GetSSENameActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.GetTerminalNameActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.GetTransactionListActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.InitAuthenticationActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.InitChangePinActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.InitEnrollementActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.NotifyActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.RefusalActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.RegisterAFActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.RegisterPinActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.SendDataActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.SetProfileNameActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.SetTerminalNameActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.TestAuthenticationRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.UninstallSecretsActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.UnregisterAFActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.UserDataActionRequest;
import com.alremex.bfi.wta.protocol.response.OOB.Objects.VerifyMultiProfilesSendDataResponseObject;
import com.alremex.bfi.wta.protocol.response.OOB.containers.AuthenticationActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.AuthenticationFactorResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.ChangePinActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.CheckVersionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.FinalizeAuthenticationActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.FinalizeChangePinActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.GetChallengeKeyActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.GetContextListActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.GetDynamicKeyboardActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.GetProfilListResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.GetProfileNameActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.GetSSENameActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.GetTerminalNameActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.GetTransactionListActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.InitAuthenticationActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.InitChangePinActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.InitEnrollmentActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.NotifyActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.RefusalActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.RegisterAFActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.RegisterPinActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.SendDataActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.SetProfileNameActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.SetTerminalNameActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.TestAuthenticationResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.UninstallSecretsActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.UnregisterAFActionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.UserDataActionResponse;
import com.ta.android.protocol.request.FOMOBV2Request;
import com.ta.android.protocol.request.SeaTokenCredentialRequest;
import com.ta.android.protocol.request.SeaTokenInitRequest;
import com.ta.android.protocol.request.SeaTokenPropertiesRegisterRequest;
import com.ta.android.protocol.request.SeaTokenReactivationRequest;
import com.ta.android.protocol.response.FOMOBV2Response;
import com.ta.android.protocol.response.SeaTokenCredentialResponse;
import com.ta.android.protocol.response.SeaTokenInitResponse;
import com.ta.android.protocol.response.SeaTokenPropertiesRegisterResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TaApi {

    /**
     * Unlike the OOB action calls, ping uses the FOMOBV2 request and response types from the
     * com.ta.android protocol package.
     */
    @POST("ping")
    Call<FOMOBV2Response> ping(@Body FOMOBV2Request fomobV2Request);

    /**
     * Replies with the same UserDataActionResponse type as userDataAction, so code reading the
     * result of either call can share one handler.
     */
    @POST("activationByTokenAndCodeAction")
    Call<UserDataActionResponse> ActivationByTokenAndCodeAction(@Body ActivationByTokenAndCodeActionRequest activationByTokenAndCodeActionRequest);

    @POST("userDataAction")
    Call<UserDataActionResponse> userDataAction(@Body UserDataActionRequest userDataActionRequest);

    @POST("setTerminalNameAction")
    Call<SetTerminalNameActionResponse> setTerminalNameAction(@Body SetTerminalNameActionRequest setTerminalNameActionRequest);

    @POST("getTerminalNameAction")
    Call<GetTerminalNameActionResponse> getTerminalNameAction(@Body GetTerminalNameActionRequest getTerminalNameActionRequest);

    @POST("uninstallSecretsAction")
    Call<UninstallSecretsActionResponse> uninstallSecretsAction(@Body UninstallSecretsActionRequest uninstallSecretsActionRequest);

    @POST("registerAFAction")
    Call<RegisterAFActionResponse> registerAFAction(@Body RegisterAFActionRequest registerAFActionRequest);

    @POST("getProfileNameAction")
    Call<GetProfileNameActionResponse> getProfileNameAction(@Body GetProfileNameActionRequest getProfileNameActionRequest);

    @POST("setProfileNameAction")
    Call<SetProfileNameActionResponse> setProfileNameAction(@Body SetProfileNameActionRequest setProfileNameActionRequest);

    @POST("registerPinAction")
    Call<RegisterPinActionResponse> registerPinAction(@Body RegisterPinActionRequest registerPinActionRequest);

    @POST("changePinAction")
    Call<ChangePinActionResponse> changePinAction(@Body ChangePinActionRequest changePinActionRequest);

    @POST("finalizeChangePinAction")
    Call<FinalizeChangePinActionResponse> finalizeChangePinAction(@Body FinalizeChangePinActionRequest finalizeChangePinActionRequest);

    @POST("notifyAction")
    Call<NotifyActionResponse> notifyAction(@Body NotifyActionRequest notifyActionRequest);

    @POST("getChallengeKeyAction")
    Call<GetChallengeKeyActionResponse> getChallengeKeyAction(@Body GetChallengeKeyActionRequest getChallengeKeyActionRequest);

    @POST("authenticationAction")
    Call<AuthenticationActionResponse> authenticationAction(@Body AuthenticationActionRequest authenticationActionRequest);

    @POST("initAuthenticationAction")
    Call<InitAuthenticationActionResponse> initAuthenticationAction(@Body InitAuthenticationActionRequest initAuthenticationActionRequest);

    /**
     * The request type here is FinalizeAuthenticationRequest, not a
     * FinalizeAuthenticationAction-named class, while the reply type keeps the Action suffix.
     */
    @POST("finalizeAuthenticationAction")
    Call<FinalizeAuthenticationActionResponse> finalizeAuthenticationAction(@Body FinalizeAuthenticationRequest finalizeAuthenticationRequest);

    @POST("getContextListAction")
    Call<GetContextListActionResponse> getContextListAction(@Body GetContextListActionRequest getContextListActionRequest);

    /**
     * The path is the generic sendDataAction endpoint, but the declared type argument fixes the
     * payload to VerifyMultiProfilesSendDataResponseObject. The converter decodes whatever the
     * server sends into that type, so a different payload shape would need another method on the
     * same path with its own type argument.
     */
    @POST("sendDataAction")
    Call<SendDataActionResponse<VerifyMultiProfilesSendDataResponseObject>> sendDataActionVerifyMultiProfiles(@Body SendDataActionRequest sendDataActionRequest);

    @POST("refusalAction")
    Call<RefusalActionResponse> refusalAction(@Body RefusalActionRequest refusalActionRequest);

    @POST("getSSENameAction")
    Call<GetSSENameActionResponse> getSSENameAction(@Body GetSSENameActionRequest getSSENameActionRequest);

    /**
     * Retrofit sends only the path string, so the Java method name can be renamed without changing
     * the request, while editing the path changes which endpoint is hit.
     */
    @POST("testAuthenticationAction")
    Call<TestAuthenticationResponse> testAutenticationAction(@Body TestAuthenticationRequest testAuthenticationRequest);

    @POST("getDynamicKeyboardAction")
    Call<GetDynamicKeyboardActionResponse> getDynamicKeyboard(@Body GetDynamicKeyboardActionRequest getDynamicKeyboardActionRequest);

    @POST("authenticationFactor/FINGERPRINT/delete")
    Call<AuthenticationFactorResponse> deleteAFAction(@Body DeleteAuthenticationFactorRequest deleteAuthenticationFactorRequest);


    /**
     * Shares the FINGERPRINT path prefix with deleteAFAction, but it revokes rather than deletes,
     * and it uses the UnregisterAF request and response types instead of
     * AuthenticationFactorResponse.
     */
    @POST("authenticationFactor/FINGERPRINT/revoke")
    Call<UnregisterAFActionResponse> revokeFPAction(@Body UnregisterAFActionRequest unregisterAFActionRequest );


    /**
     * Declaration order in this interface has no effect on when calls run; the caller alone
     * decides the order of initChangePinAction, changePinAction and finalizeChangePinAction.
     */
    @POST("initChangePinAction")
    Call<InitChangePinActionResponse> initChangePinAction(@Body InitChangePinActionRequest initChangePinActionRequest);

    @POST("checkVersionAction")
    Call<CheckVersionResponse> checkVersionAction(@Body CheckVersionAction checkVersionAction);

    /**
     * The server path is getProfilListAction while the Java method is getProfileListAction.
     * Changing the path string to match the method name would target a different endpoint.
     */
    @POST("getProfilListAction")
    Call<GetProfilListResponse> getProfileListAction(@Body GetProfilListAction getProfileListAction);

    /**
     * Returns the raw okhttp ResponseBody with no conversion, so the caller must read the bytes
     * itself and close the body, or the underlying connection is not released.
     */
    @POST("getAuthentKeyAction")
    Call<ResponseBody> getAuthentKeyAction(@Body GetAuthentKeyActionRequest getAuthentKeyActionRequest);

    /**
     * Distinct from initEnrolment further down, which targets seatoken/init with seatoken types.
     * The path keeps this exact spelling, because the server matches on the string.
     */
    @POST("initEnrolmentAction")
    Call<InitEnrollmentActionResponse> initEnrolmentAction(@Body InitEnrollementActionRequest initEnrollmentActionRequest);

    @POST("getTransactionListAction")
    Call<GetTransactionListActionResponse> getTransactionListAction(@Body GetTransactionListActionRequest getTransactionListActionRequest);
    //----------------------------------------------------------//
    ///                 Gestion seatoken
    //----------------------------------------------------------//
    @POST("seatokenproperties")
    Call<SeaTokenPropertiesRegisterResponse> seaTokenProperties(@Body SeaTokenPropertiesRegisterRequest seaTokenPropertiesRequest);

    /**
     * Together with seatokenproperties above, these calls use the seatoken path family and request
     * and response types from the com.ta.android protocol package, not the OOB containers.
     */
    @POST("seatoken/init")
    Call<SeaTokenInitResponse> initEnrolment(@Body SeaTokenInitRequest seaTokenInitRequest );

    /**
     * Both reactivation and checkCredentials reply with SeaTokenCredentialResponse, so the same
     * response handling serves both flows.
     */
    @POST("seatoken/reactivation")
    Call<SeaTokenCredentialResponse> reactivation(@Body SeaTokenReactivationRequest seaTokenReactivationRequest);

        @POST("seatoken/credentials")
    Call<SeaTokenCredentialResponse> checkCredentials(@Body SeaTokenCredentialRequest seaTokenCredentialRequest);


}
