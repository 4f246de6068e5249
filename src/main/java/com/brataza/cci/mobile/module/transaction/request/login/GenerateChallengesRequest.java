package com.brataza.cci.mobile.module.transaction.request.login;

import com.brataza.cci.mobile.module.transaction.request.JsonRequest;

import java.util.ArrayList;
import java.util.List;

import s0.f.a.a.a;
import s0.n.d.l;

/**
 * Challenge-generation request that carries only the distributor and process identifiers, both
 * fixed at construction.
 */
public class GenerateChallengesRequest implements JsonRequest {

    @s0.n.d.a0.b("authenticationProcessId")
    public final String authenticationProcessId;
    @s0.n.d.a0.b("distributorId")
    public final String distributorId;

    public GenerateChallengesRequest(String distributorId, String authenticationProcessId) {
        this.distributorId = distributorId;
        this.authenticationProcessId = authenticationProcessId;
    }

    public String getAuthenticationProcessId() {
        return authenticationProcessId;
    }

    public String getDistributorId() {
        return distributorId;
    }

    @Override
    public String getJsonRequest() {
        List<String> excludeFields = new ArrayList<>();
        return new l().a().b(this).toString();
    }

    @Override
    public String getUrl() {
        return (String) a.d("GENERATE_CHALLENGES");
    }
}
