/*
 * Payload wrapping a single VerifierAuthentForte object.
 */
package fr.lorveto.bellaren.network.model.bnp.transfer.beneficiary.keypassactivation;

import fr.lorveto.shared.android.network.response.BaseData;

public class TransferVerifyHelloSecureResponseData extends BaseData {

    /**
     * The JSON key is verifAuthentForte, matching the field and accessor names, not the type name
     * VerifierAuthentForte.
     */
    public VerifierAuthentForte verifAuthentForte;

    public VerifierAuthentForte getVerifAuthentForte() {
        return verifAuthentForte;
    }

    public void setVerifAuthentForte(VerifierAuthentForte verifAuthentForte) {
        this.verifAuthentForte = verifAuthentForte;
    }
}
