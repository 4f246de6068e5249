/*
 * Repository that never activates: every requestActivation throws a BusinessRuleException built
 * from the constructor's code string, whatever the beneficiary.
 */
package fr.lorveto.transfer.beneficiary.activation.repository;

import org.jetbrains.annotations.NotNull;

import fr.lorveto.shared.network.exception.BnpNetworkException;
import fr.lorveto.shared.network.exception.BusinessRuleException;
import fr.lorveto.transfer.beneficiary.activation.domain.BeneficiaryActivationDelay;

public class ErrorActivationRepository implements BeneficiaryCodeActivationRepository {

    public ErrorActivationRepository(String code) {
        this.code = code;
    }

    @Override
    public BeneficiaryActivationDelay requestActivation(@NotNull BeneficiaryCodeActivation beneficiary) throws BnpNetworkException {
        int statusCode = Integer.parseInt(code.substring(1));
        // The first character picks the sign and the rest is the number: "1042" gives -42 and
        // "2042" gives 42. A one-character code throws NumberFormatException, and an empty one
        // throws StringIndexOutOfBoundsException.
        throw new BusinessRuleException(code.startsWith("1") ? - statusCode : statusCode, "", "activerBeneficiaire", false);
    }

    public String code;
}
