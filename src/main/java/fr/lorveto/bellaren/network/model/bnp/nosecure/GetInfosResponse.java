/*
 * Response for the getInfos call, carrying GetInfosResponseData and naming its default service
 * through a constant.
 */
package fr.lorveto.bellaren.network.model.bnp.nosecure;

import com.fasterxml.jackson.annotation.JsonIgnore;

import fr.lorveto.shared.android.network.response.BaseResponse;

public class GetInfosResponse extends BaseResponse<GetInfosResponseData> {
    /**
     * Public, so other code can use the same service name string without repeating the literal.
     */
    public static final String SERVICE_NAME = "getInfos";

    @Override
    @JsonIgnore
    public String getServiceByDefault() {
        return SERVICE_NAME;
    }
}
