/*
 * Sends the seatoken requests (reactivation, credential check, enrolment start, ping and property
 * registration) to the server through the TaApi of the Network given to setConfiguration, and
 * returns each decoded response body. Each public method builds its request object, fills it from
 * its arguments, gets a Retrofit Call from api() and hands it to send, which runs the call on the
 * calling thread. setConfiguration must come before any request, since api() reads the stored
 * network. The Business argument is not kept. A transport error, an HTTP error status or an empty
 * body all surface as a NetworkException.
 */
package com.ta.android.controller.network.impl;

import com.alremex.bfi.wta.protocol.network.ta.TaApi;
import com.ta.android.business.Business;
import com.ta.android.controller.network.EnrolmentController;
import com.ta.android.exception.NetworkException;
import com.ta.android.network.Network;
import com.ta.android.protocol.enums.AuthenticationFactorType;
import com.ta.android.protocol.enums.CredentialType;
import com.ta.android.protocol.request.FOMOBV2Request;
import com.ta.android.protocol.request.SeaTokenCredentialRequest;
import com.ta.android.protocol.request.SeaTokenInitRequest;
import com.ta.android.protocol.request.SeaTokenPropertiesRegisterRequest;
import com.ta.android.protocol.request.SeaTokenReactivationRequest;
import com.ta.android.protocol.request.object.Credential;
import com.ta.android.protocol.request.object.SeaTokenProperty;
import com.ta.android.protocol.response.FOMOBV2Response;
import com.ta.android.protocol.response.SeaTokenCredentialResponse;
import com.ta.android.protocol.response.SeaTokenInitResponse;
import com.ta.android.protocol.response.SeaTokenPropertiesRegisterResponse;
import com.ta.android.protocol.response.SeaTokenReactivationResponse;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The seatoken exchanges made with the TA server of the network's configuration.
 */
public class EnrolmentControllerImpl implements EnrolmentController {

    /**
     * Set only by setConfiguration and null until then, so a request made earlier throws
     * NullPointerException inside api().
     */
    private Network network;

    @Override
    public void setConfiguration(Business business, Network network) {
        this.network = network;
    }

    @Override
    public SeaTokenReactivationResponse reactivation(Integer customerId, Map<CredentialType, Credential> credentials) throws NetworkException {
        SeaTokenReactivationRequest request = new SeaTokenReactivationRequest();
        // The customer id is sent in the request's seatoken id field.
        request.setSeaTokenId(customerId);
        request.setCredentials(credentials);
        // The server's reactivation reply is returned as is, so the caller reads its status fields
        // itself.
        return send(api().reactivation(request));
    }

    @Override
    public SeaTokenCredentialResponse checkCredentials(Integer customerId, Map<CredentialType, Credential> credentials) throws NetworkException {
        SeaTokenCredentialRequest request = new SeaTokenCredentialRequest();
        request.setSeaTokenId(customerId);
        request.setCredentials(credentials);
        return send(api().checkCredentials(request));
    }

    @Override
    public SeaTokenInitResponse initEnrolment(List<AuthenticationFactorType> authenticationFactorTypes) throws NetworkException {
        SeaTokenInitRequest request = new SeaTokenInitRequest();
        request.setWantedAuthenticationFactors(authenticationFactorTypes);
        return send(api().initEnrolment(request));
    }

    @Override
    public FOMOBV2Response ping() throws NetworkException {
        return send(api().ping(new FOMOBV2Request()));
    }

    @Override
    public SeaTokenPropertiesRegisterResponse seaTokenProperties(Integer appId, List<SeaTokenProperty> properties) throws NetworkException {
        SeaTokenPropertiesRegisterRequest request = new SeaTokenPropertiesRegisterRequest();
        // The appId argument is sent in the seatoken id field, the same field the credential
        // requests fill from customerId.
        request.setSeaTokenId(appId);
        request.setSeaTokenPropertyList(properties);
        return send(api().seaTokenProperties(request));
    }

    private TaApi api() {
        // Resolved again on every request rather than cached, so a TaService set later through
        // Network.setTaService is used by the next call.
        return network.getTaService().getApi();
    }

    /**
     * Blocks until Retrofit's execute returns. It gives back the body only for a 2xx status with a
     * non-null body. For example, a 404 reply throws NetworkException("HTTP 404"), and a 204
     * reply, whose body Retrofit leaves null, throws "HTTP 204".
     */
    private static <T> T send(Call<T> call) throws NetworkException {
        try {
            Response<T> response = call.execute();
            if (!response.isSuccessful() || response.body() == null) {
                throw new NetworkException("HTTP " + response.code());
            }
            return response.body();
        } catch (IOException e) {
            // Only the IOException's message is carried into the NetworkException, and that
            // message can be null.
            throw new NetworkException(e.getMessage());
        }
    }
}
