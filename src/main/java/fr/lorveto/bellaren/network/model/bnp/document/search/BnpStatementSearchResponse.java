/*
 * Envelope for the statement search, taking its default service key from
 * ServiceEndpoint.DEMAT_STATEMENT_SEARCH instead of a local literal.
 */
package fr.lorveto.bellaren.network.model.bnp.document.search;

import fr.lorveto.shared.android.network.response.BaseResponse;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;

public class BnpStatementSearchResponse extends BaseResponse<BnpStatementSearchResponseData>
{

    @Override
    public String getServiceByDefault() {
        return ServiceEndpoint.DEMAT_STATEMENT_SEARCH.getKey();
    }
}
