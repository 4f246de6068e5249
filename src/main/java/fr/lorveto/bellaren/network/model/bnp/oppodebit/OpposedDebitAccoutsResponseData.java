/*
 * Data part of the accounts response: Jackson fills accounts from a JSON array, turning each
 * element into an OpposedDebitAccount and skipping unknown keys. When the key is absent, accounts
 * stays null rather than empty.
 */
package fr.lorveto.bellaren.network.model.bnp.oppodebit;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseData;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OpposedDebitAccoutsResponseData extends BaseData {

    private List<OpposedDebitAccount> accounts;

    public List<OpposedDebitAccount> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<OpposedDebitAccount> accounts) {
        this.accounts = accounts;
    }
}
