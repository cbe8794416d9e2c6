/*
 * Holds the account fields sent to the server as JSON through Gson. Callers fill it with setters,
 * and the policy setter reduces full approved-policy objects to id-only references.
 */
package com.telvavan.scoopapi.api;

import com.google.gson.annotations.Expose;
import com.telvavan.scoopapi.api.response.ApprovedCarpoolerPolicy;
import com.telvavan.scoopapi.api.response.ScoopModelIdOnly;

import java.util.ArrayList;
import java.util.List;

public class StagingAccount {

    @Expose
    private List<ScoopModelIdOnly> accountCarpoolerPolicyApprovals;

    @Expose
    private AuthenticationStrategy authenticationStrategy;

    @Expose
    private String email;

    @Expose
    private String firstName;

    public void setAccountCarpoolerPolicyApprovals(List<ApprovedCarpoolerPolicy> approvedCarpoolerPolicies) {
        // Each call builds a new list, so earlier approvals are replaced rather than merged. An
        // empty input yields an empty list, and a null input throws NullPointerException in the
        // loop.
        accountCarpoolerPolicyApprovals = new ArrayList<>();
        for (ApprovedCarpoolerPolicy approvedCarpoolerPolicy : approvedCarpoolerPolicies) {
            accountCarpoolerPolicyApprovals.add(new ScoopModelIdOnly(approvedCarpoolerPolicy.getId()));
        }
    }

    public void setAuthenticationStrategy(AuthenticationStrategy authenticationStrategy) {
        this.authenticationStrategy = authenticationStrategy;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
}
