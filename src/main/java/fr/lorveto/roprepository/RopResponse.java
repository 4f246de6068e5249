/*
 * Typed BaseResponse around BnppNewRopData that reports "ROP" as its default service name.
 */
package fr.lorveto.roprepository;

import fr.lorveto.shared.android.network.response.BaseResponse;

public class RopResponse extends BaseResponse<BnppNewRopData> {

    @Override
    public String getServiceByDefault() {
        return "ROP";
    }
}
