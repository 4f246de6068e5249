package fr.lorveto.android.common.lifeinsurance.advance;

/**
 * Presenter that manages advances.
 * It receives requests from the view and loads data using an {@link LifeInsuranceListInteractor LifeInsuranceListInteractor} before sending it back to the view.
 */
public interface AdvancePresenter {

    /**
     * The contract id is forwarded as given; results and errors are reported to the view, not
     * returned.
     */
    void fetchAdvance(String contractID);

}
