package fr.lorveto.transfer.beneficiary.activation.infrastructure;

import fr.lorveto.transfer.shared.common.domain.ActivationChannel;

/**
 * Presenter-side entry points of the beneficiary activation flow; results come back through
 * BeneficiaryCodeActivationView.
 */
public interface ActivationService {

    /**
     * Activate the specified beneficiary using the code and activation channel provided.
     * @param beneficiaryId The beneficiary id
     * @param activationCode The activation code
     * @param activationType The channel on which the activation is sent
     */
    void activate(String beneficiaryId, String activationCode, ActivationChannel activationType);

    /**
     * Show the activation message for the given channel
     *
     * @param activationType The channel on which the activation is sent
     */
    void sendActivationCode(ActivationChannel activationType);
}
