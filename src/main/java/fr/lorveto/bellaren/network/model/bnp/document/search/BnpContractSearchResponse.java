/*
 * Envelope for the contract search; its default service key is read from the shared
 * ServiceEndpoint.DEMAT_CONTRACT_SEARCH entry rather than a local constant.
 */
package fr.lorveto.bellaren.network.model.bnp.document.search;

import fr.lorveto.shared.android.network.response.BaseResponse;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;

public class BnpContractSearchResponse extends BaseResponse<BnpContractSearchResponseData>
{

    @Override
    public String getServiceByDefault() {
        return ServiceEndpoint.DEMAT_CONTRACT_SEARCH.getKey();
    }

}
