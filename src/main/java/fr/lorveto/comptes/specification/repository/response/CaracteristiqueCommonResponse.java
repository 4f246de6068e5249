/*
 * Response wrapper whose payload type is CaracteristiqueCommonResponseData; it overrides the
 * BaseResponse default service hook with an empty value.
 */
package fr.lorveto.comptes.specification.repository.response;

import fr.lorveto.comptes.specification.repository.data.CaracteristiqueCommonResponseData;
import fr.lorveto.shared.android.network.response.BaseResponse;

public class CaracteristiqueCommonResponse extends BaseResponse<CaracteristiqueCommonResponseData> {
    @Override // fr.lorveto.shared.android.network.response.BaseResponse
    public String getServiceByDefault() {
        return "";
    }
}
