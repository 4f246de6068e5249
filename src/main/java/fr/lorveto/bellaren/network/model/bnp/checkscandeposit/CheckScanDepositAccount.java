/*
 * Holds one account entry of the check-scan deposit reply: an iban string and an ibanCrypte
 * string, each a public field with a plain getter and setter.
 */
package fr.lorveto.bellaren.network.model.bnp.checkscandeposit;

public class CheckScanDepositAccount {

    public String iban;

    public String ibanCrypte;

    public String getIban() {
        return iban;
    }

    public String getIbanCrypte() {
        return ibanCrypte;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setIbanCrypte(String ibanCrypte) {
        this.ibanCrypte = ibanCrypte;
    }
}
