package com.ta.android.controller.network;

import com.ta.android.business.Business;
import com.ta.android.exception.NetworkException;
import com.ta.android.network.Network;
import com.ta.android.protocol.enums.AuthenticationFactorType;
import com.ta.android.protocol.enums.CredentialType;
import com.ta.android.protocol.request.object.Credential;
import com.ta.android.protocol.request.object.SeaTokenProperty;
import com.ta.android.protocol.response.FOMOBV2Response;
import com.ta.android.protocol.response.SeaTokenCredentialResponse;
import com.ta.android.protocol.response.SeaTokenInitResponse;
import com.ta.android.protocol.response.SeaTokenPropertiesRegisterResponse;
import com.ta.android.protocol.response.SeaTokenReactivationResponse;

import java.util.List;
import java.util.Map;

/**
 * The seatoken enrolment exchanges with the TA server.
 */
public interface EnrolmentController {

    void setConfiguration(Business business, Network network);

    SeaTokenReactivationResponse reactivation(Integer customerId, Map<CredentialType, Credential> credentials) throws NetworkException;

    SeaTokenCredentialResponse checkCredentials(Integer customerId, Map<CredentialType, Credential> credentials) throws NetworkException;

    SeaTokenInitResponse initEnrolment(List<AuthenticationFactorType> authenticationFactorTypes) throws NetworkException;

    FOMOBV2Response ping() throws NetworkException;

    SeaTokenPropertiesRegisterResponse seaTokenProperties(Integer appId, List<SeaTokenProperty> properties) throws NetworkException;
}
