/*
 * Builds one server request per consent operation, stamps it with the device's current identifier
 * and terminal information, and copies the answer into an SdkCommonResponse. Every public method
 * follows the same steps. It creates the response and hands it, with the work, to TaCalls.run. It
 * looks up named values in the request list with TaCalls.value, sends with TaCalls.send, and
 * passes the answer through TaCalls.check before reading it. getContexts and getTransactions turn
 * server lists into SDK lists. accept and refuse act on one context and return the server's proof
 * through the shared proof helper.
 */
package com.alremex.bfi.wta.high.client;

import android.content.Context;

import com.alremex.bfi.sea.protocol.common.SEAClearData;
import com.alremex.bfi.sea.protocol.common.SEAContext;
import com.alremex.bfi.sea.protocol.common.SEAProofMobile;
import com.alremex.bfi.sea.protocol.common.SEATransaction;
import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkContext;
import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.alremex.bfi.wta.protocol.common.SdkProof;
import com.alremex.bfi.wta.protocol.common.SdkRequest;
import com.alremex.bfi.wta.protocol.common.SdkTransaction;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.AuthenticationActionRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.GetContextListActionRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.GetTransactionListActionRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.RefusalActionRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.containers.AuthenticationActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.GetContextListActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.GetTransactionListActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.RefusalActionRequest;
import com.alremex.bfi.wta.protocol.response.OOB.Objects.AuthenticationActionResponseObject;
import com.alremex.bfi.wta.protocol.response.OOB.Objects.GetContextListActionResponseObject;
import com.alremex.bfi.wta.protocol.response.OOB.Objects.GetTransactionListActionResponseObject;
import com.alremex.bfi.wta.protocol.response.OOB.Objects.RefusalActionResponseObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The operations waiting for the user's consent: their contexts, the transaction history, and
 * the acceptance or refusal of one of them.
 */
public class Authentication extends Client {

    /**
     * The taService that every call here dereferences is not declared in this class; it comes from
     * Client.
     */
    public Authentication(Wrapper wrapperSea, Context context) {
        super(wrapperSea, context);
    }

    /**
     * The contexts of the transaction "transactionId" of the list, or of every pending one.
     */
    public SdkCommonResponse getContexts(List<? extends SdkRequest> requests) {
        // The lambda writes its results into this object, and what TaCalls.run returns is what the
        // caller receives.
        SdkCommonResponse response = new SdkCommonResponse();
        return TaCalls.run(response, () -> {
            GetContextListActionRequestObject list = new GetContextListActionRequestObject();
            list.setSeaId(wrapperSea.getCurrentIdentifier());
            list.setSeaTerminalInformation(wrapperSea.getSeaTerminalInformation());
            // The transaction id is read from the request list by its key; the rest of the request
            // is built the same way whether or not one was given.
            list.setTransactionId(TaCalls.value(requests, "transactionId"));
            GetContextListActionRequest request = new GetContextListActionRequest();
            request.setGetContextListAction(list);
            GetContextListActionResponseObject answer = TaCalls.check(
                    TaCalls.send(taService.getApi().getContextListAction(request)).getResponse(), "getContextList");
            // A null server list yields an empty list rather than null, so callers can iterate the
            // result without a check.
            ArrayList<SdkContext> contexts = new ArrayList<>();
            if (answer.getSeaContextList() != null) {
                for (SEAContext seaContext : answer.getSeaContextList()) {
                    SdkContext sdkContext = new SdkContext();
                    sdkContext.setContextId(seaContext.getContextId());
                    // The HTML text and the transaction id sit in the nested auth context. When
                    // that context is null, both stay unset, while the id, date, type and meta
                    // contexts are still copied.
                    if (seaContext.getSeaAuthContext() != null) {
                        sdkContext.setContext(seaContext.getSeaAuthContext().getAcceptanceHTML());
                        sdkContext.setTransactionId(seaContext.getSeaAuthContext().getTransactionId());
                    }
                    sdkContext.setTransactionDate(seaContext.getTransactionDate());
                    sdkContext.setTransactionType(seaContext.getTransactionType());
                    sdkContext.setSdkMetaContextList(TaCalls.metaContexts(seaContext.getSeaMetaContextList()));
                    contexts.add(sdkContext);
                }
            }
            response.setSdkContextList(contexts);
            // The factor list is passed through as the server sent it, without conversion.
            response.setSdkAuthenticationFactorList(answer.getAuthenticationFactorList());
        });
    }

    /**
     * The transactions of the status "type" of the list (PENDING, FINISHED).
     */
    public SdkCommonResponse getTransactions(List<? extends SdkRequest> requests) {
        SdkCommonResponse response = new SdkCommonResponse();
        return TaCalls.run(response, () -> {
            GetTransactionListActionRequestObject list = new GetTransactionListActionRequestObject();
            list.setSeaId(wrapperSea.getCurrentIdentifier());
            list.setSeaTerminalInformation(wrapperSea.getSeaTerminalInformation());
            // The status filter, such as PENDING or FINISHED, is sent exactly as given in the
            // "type" entry.
            list.setType(TaCalls.value(requests, "type"));
            GetTransactionListActionRequest request = new GetTransactionListActionRequest();
            request.setGetTransactionListAction(list);
            GetTransactionListActionResponseObject answer = TaCalls.check(
                    TaCalls.send(taService.getApi().getTransactionListAction(request)).getResponse(), "getTransactionList");
            ArrayList<SdkTransaction> transactions = new ArrayList<>();
            // As in getContexts, an absent server list gives an empty list. For example, three
            // server transactions give three SdkTransaction entries in the same order.
            if (answer.getSeaTransactionList() != null) {
                for (SEATransaction seaTransaction : answer.getSeaTransactionList()) {
                    SdkTransaction transaction = new SdkTransaction();
                    transaction.setLogo(seaTransaction.getLogo());
                    transaction.setTransactionDate(seaTransaction.getTransactionDate());
                    transaction.setTransactionId(seaTransaction.getTransactionId());
                    transaction.setTransactionStatus(seaTransaction.getTransactionStatus());
                    transaction.setTransactionTitle(seaTransaction.getTransactionTitle());
                    transaction.setTransactionType(seaTransaction.getTransactionType());
                    transaction.setSdkMetaContextList(TaCalls.metaContexts(seaTransaction.getSeaMetaContextList()));
                    transactions.add(transaction);
                }
            }
            response.setSdkTransactionInfosList(transactions);
        });
    }

    /**
     * Accepts the context "contextId" of the list; its other entries are sent as clear data.
     */
    public SdkCommonResponse accept(List<? extends SdkRequest> requests) {
        SdkCommonResponse response = new SdkCommonResponse();
        return TaCalls.run(response, () -> {
            AuthenticationActionRequestObject authentication = new AuthenticationActionRequestObject();
            authentication.setSeaId(wrapperSea.getCurrentIdentifier());
            authentication.setSeaTerminalInformation(wrapperSea.getSeaTerminalInformation());
            // The "contextId" entry is sent as the context and is excluded from the clear data
            // built below.
            authentication.setContextId(TaCalls.value(requests, "contextId"));
            List<SEAClearData> clearData = new ArrayList<>();
            if (requests != null) {
                for (SdkRequest request : requests) {
                    // Only key/value requests whose key is not contextId become clear data. Other
                    // SdkRequest kinds are dropped, and duplicate keys are all sent. For example,
                    // [contextId=C7, amount=12.50, label=rent] sends context C7 with clear data
                    // amount=12.50 and label=rent.
                    if (request instanceof SdkDataRequest && !"contextId".equals(request.getKey())) {
                        SEAClearData data = new SEAClearData();
                        data.setDataName(request.getKey());
                        data.setData(((SdkDataRequest) request).getValue());
                        clearData.add(data);
                    }
                }
            }
            // A null list, or one holding only contextId, still sends an empty clear-data list,
            // never null.
            authentication.setSeaClearDataList(clearData);
            AuthenticationActionRequest request = new AuthenticationActionRequest();
            request.setAuthenticationAction(authentication);
            // The proof is read only from the inner answer object that TaCalls.check returns.
            AuthenticationActionResponseObject answer = TaCalls.check(
                    TaCalls.send(taService.getApi().authenticationAction(request)).getResponse(), "authentication");
            // Acceptance reads its proof from getSeaProofMobile, whereas refusal reads
            // getSeaProof; both go through proof().
            response.setSdkProof(proof(answer.getSeaProofMobile()));
        });
    }

    /**
     * Refuses the context "contextId" of the list.
     */
    public SdkCommonResponse refuse(List<? extends SdkRequest> requests) {
        SdkCommonResponse response = new SdkCommonResponse();
        return TaCalls.run(response, () -> {
            RefusalActionRequestObject refusal = new RefusalActionRequestObject();
            refusal.setSeaId(wrapperSea.getCurrentIdentifier());
            refusal.setSeaTerminalInformation(wrapperSea.getSeaTerminalInformation());
            refusal.setContextId(TaCalls.value(requests, "contextId"));
            RefusalActionRequest request = new RefusalActionRequest();
            request.setRefusalAction(refusal);
            RefusalActionResponseObject answer = TaCalls.check(
                    TaCalls.send(taService.getApi().refusalAction(request)).getResponse(), "refusal");
            response.setSdkProof(proof(answer.getSeaProof()));
        });
    }

    /**
     * Converts the server's proof to the SDK form, copying the proof value and its meta contexts.
     * A null proof gives null, so an answer without a proof leaves the response's proof null.
     */
    private static SdkProof proof(SEAProofMobile seaProof) {
        if (seaProof == null) {
            return null;
        }
        SdkProof proof = new SdkProof();
        proof.setProof(seaProof.getProof());
        proof.setSdkMetaContextProofList(TaCalls.metaContexts(seaProof.getSeaMetaContextProofList()));
        return proof;
    }
}
