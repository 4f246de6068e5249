/*
 * Copies the security account number, security code and alternate security code from a
 * business-model request into a new service-model request for the intelligent order details call.
 */
package com.brataza.cci.mobile.module.transaction.mapper.intelligentorder.request;

import com.brataza.cci.mobile.module.transaction.mapper.transform.Transform;
import com.brataza.cci.mobile.module.transaction.request.intelligentorder.businessmodel.IntelligentOrderDetailsRequestBM;
import com.brataza.cci.mobile.module.transaction.request.intelligentorder.servicemodel.IntelligentOrderDetailsRequest;

public class IntelligentOrderDetailsRequestMapper implements Transform<IntelligentOrderDetailsRequestBM, IntelligentOrderDetailsRequest> {

    @Override
    public IntelligentOrderDetailsRequest onTransform(IntelligentOrderDetailsRequestBM input) throws Exception {

        IntelligentOrderDetailsRequest output = new IntelligentOrderDetailsRequest();

        // A null input is not an error: the caller still gets a fresh request object, just with
        // none of the three fields set.
        if (input != null) {
            output.setSecurityAccountNumber(input.getSecurityAccountNumber());
            output.setSecurityCode(input.getSecurtiyCode());
            output.setAlternateSecurityCode(input.getAlternateSecurityCode());
        }

        return output;
    }

}
