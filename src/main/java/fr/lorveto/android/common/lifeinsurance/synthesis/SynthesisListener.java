package fr.lorveto.android.common.lifeinsurance.synthesis;

/**
 * Entry point for showing a life insurance contract synthesis.
 */
public interface SynthesisListener {

    /**
     * Loads the contract with this identifier and shows it.
     *
     * @param lifeInsuranceContract life insurance contract identifier
     */
    void show(String lifeInsuranceContract, boolean forced);

}
