package com.brataza.cci.mobile.module.transaction.request.login.createauth;

import com.brataza.cci.mobile.module.core.utils.Utils;
import com.brataza.cci.mobile.module.transaction.request.JsonRequest;

import java.util.ArrayList;
import java.util.List;

import s0.f.a.a.a;
import s0.n.d.l;

/**
 * Starts an authentication process. The user identifier is optional.
 */
public class CreateAuthenticationProcessRequest implements JsonRequest {

    @s0.n.d.a0.b("distributorId")
    public final String distributorId;

    @s0.n.d.a0.b("authenticationMeanId")
    public final String authenticationMeanId;


    @s0.n.d.a0.b("eBankingUserId")
    public final EBankingUserId eBankingUserId;

    public CreateAuthenticationProcessRequest(String distributorId, String authenticationMeanId, EBankingUserId eBankingUserId) {
        this.distributorId = distributorId;
        this.authenticationMeanId = authenticationMeanId;
        this.eBankingUserId = eBankingUserId;
    }

    public String getAuthenticationMeanId() {
        return authenticationMeanId;
    }

    public String getDistributorId() {
        return distributorId;
    }

    public EBankingUserId getEBankingUserId() {
        return eBankingUserId;
    }

    @Override
    public String getJsonRequest() {
        // When `eBankingUserId` is null, its field name is added to the exclusion list, so the
        // body has no `eBankingUserId` entry at all.
        List<String> excludeFields = new ArrayList<>();
        if(eBankingUserId == null){
            excludeFields.add("eBankingUserId");
        }
        l gsonBuilder = new l();
        // The exclusion must be registered before `a()` builds, or it does not apply to this body.
        gsonBuilder.a(Utils.getExclusionForFields(excludeFields));
        return gsonBuilder.a().b(this).toString();
    }

    @Override
    public String getUrl() {
        return (String) a.d("CREATE_AUTHENTICATION_PROCESS");
    }
}
