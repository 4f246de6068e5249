package fr.lorveto.android.common.lifeinsurance.advance;

/**
 * Presenter for the detail of an advance.
 * It receives requests from the view and loads data using an {@link LifeInsuranceListInteractor LifeInsuranceListInteractor} before sending it back to the view.
 */
public interface AdvanceDetailPresenter {

    /**
     * The id is passed on to the interactor; the outcome is reported only through the view.
     */
    void fetchDetail(String id);

}
