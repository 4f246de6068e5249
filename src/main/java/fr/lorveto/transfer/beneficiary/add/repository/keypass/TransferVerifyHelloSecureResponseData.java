/*
 * Jackson payload for the strong-authentication check; VerifyHelloSecureRepository reads the
 * verifAuthentForte block and rejects the response when that block is null. Unknown JSON fields
 * are ignored.
 */
package fr.lorveto.transfer.beneficiary.add.repository.keypass;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseData;

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
public class TransferVerifyHelloSecureResponseData extends BaseData {
    private VerifierAuthentForte verifAuthentForte;

    public VerifierAuthentForte getVerifAuthentForte() {
        return verifAuthentForte;
    }

    public void setVerifAuthentForte(VerifierAuthentForte verifAuthentForte) {
        this.verifAuthentForte = verifAuthentForte;
    }
}
