package com.brataza.cci.mobile.module.transaction.connector.http;

import com.brataza.cci.mobile.module.transaction.request.JsonRequest;

public class JsonWebserviceConnector {

    /**
     * Sends a JSON webservice request and parses the response.
     * @param aRequestData the JSON request
     * @param res class of the expected response
     * @return the parsed response, or null if there was none
     * @throws Exception
     */
    public <ResponseType> ResponseType process(final JsonRequest aRequestData,final Class<ResponseType> res) throws Exception {

        // An anonymous subclass is needed because the base class is abstract, and process must
        // capture res for getResponse.
        AbstractJsonWebserviceConnector<JsonRequest,ResponseType> connector = new AbstractJsonWebserviceConnector<JsonRequest,ResponseType>(){
            /**
             * Process request
             * @return an object of type <U>
             */
            @Override
            public ResponseType process(JsonRequest aRequestData) throws Exception {
                return getResponse(aRequestData,res);
            }

        };

        ResponseType response = connector.process(aRequestData);
        return response;
    }
}
