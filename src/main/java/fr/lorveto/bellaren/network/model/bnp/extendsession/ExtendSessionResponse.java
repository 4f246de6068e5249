/*
 * Response type that gives BaseResponse no payload type and reports the fixed default service name
 * "maintienSession".
 */
package fr.lorveto.bellaren.network.model.bnp.extendsession;

import fr.lorveto.shared.android.network.response.BaseResponse;

public class ExtendSessionResponse extends BaseResponse {

    private static final String DEFAULT_SERVICE_NAME = "maintienSession";

    @Override
    public String getServiceByDefault() {
        return DEFAULT_SERVICE_NAME;
    }

}
