/*
 * Synchronous activation logic. activate sends the beneficiary id, code and channel to the
 * interactor and maps the outcome onto the view; sendActivationCode shows a message that depends
 * on the channel. A non-zero delay opens a dialog, while a null delay or zero days shows the delay
 * message instead. A rejected code shows a fixed error string, and network failures go through
 * ErrorProvider to an error model. Nothing here switches threads, so view and interactor calls run
 * on whatever thread invokes these methods.
 */
package fr.lorveto.transfer.beneficiary.activation.infrastructure;

import android.content.res.Resources;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.shared.network.exception.BnpNetworkException;
import fr.lorveto.transfer.TransferStringResources;
import fr.lorveto.transfer.beneficiary.activation.domain.BeneficiaryActivationDelay;
import fr.lorveto.transfer.beneficiary.activation.interactor.BeneficiaryCodeActivationInteractor;
import fr.lorveto.transfer.beneficiary.activation.repository.BeneficiaryCodeActivation;
import fr.lorveto.transfer.beneficiary.activation.repository.BeneficiaryCodeActivationException;
import fr.lorveto.transfer.shared.common.domain.ActivationChannel;

public class ActivationServiceImpl implements ActivationService {
    public BeneficiaryCodeActivationInteractor interactor;
    public BeneficiaryCodeActivationView view;
    public ErrorProvider commonContext;
    public Resources resources;

    public ActivationServiceImpl(
            BeneficiaryCodeActivationInteractor interactor,
            BeneficiaryCodeActivationView view,
            ErrorProvider commonContext,
            Resources resources) {
        this.interactor = interactor;
        this.view = view;
        this.commonContext = commonContext;
        this.resources = resources;
    }

    @Override
    public void activate(String beneficiaryId, String activationCode, ActivationChannel activationType) {
        try {
            BeneficiaryActivationDelay delay =
                    interactor.activateBeneficiary(new BeneficiaryCodeActivation(beneficiaryId, activationCode, activationType));

            // Example: a delay of 3 days opens the dialog; a delay of 0 days, or no delay object
            // at all, falls through to the else branch.
            if (delay != null && delay.getDelayInDays() != 0) {
                view.showDialog(
                        resources.getString(TransferStringResources.activationDialogTitle),
                        resources.getString(TransferStringResources.activationDialogMessage));
            } else {
                // The resource identifier is passed as an int without being resolved, unlike the
                // dialog branch, which calls getString first.
                view.showActivationDelay(TransferStringResources.activationDelayMessage);
            }

        } catch (BeneficiaryCodeActivationException exception) {
            // A rejected code shows one localized message and does not build an error model from
            // the exception.
            view.showErrorMessage(resources.getString(TransferStringResources.activationCodeError));
        } catch (BnpNetworkException exception) {
            // Any other BnpNetworkException is converted by toError; unchecked exceptions
            // propagate to the caller.
            view.showError(commonContext.toError(exception));
        }
    }

    @Override
    public void sendActivationCode(ActivationChannel activationType) {
        // The message is resolved first, so an unsupported channel throws before the view is
        // touched.
        BeneficiaryCodeActivationViewModel viewModel = new BeneficiaryCodeActivationViewModel(getActivationMessage(activationType));
        view.showActivation(viewModel);
    }

    /**
     * Only TextMessage and MailPost are mapped. Any other channel throws IllegalArgumentException,
     * and a null channel throws NullPointerException from the switch itself.
     */
    public final String getActivationMessage(ActivationChannel type) {
        switch (type) {
            case TextMessage:
                return resources.getString(TransferStringResources.activationMessageSms);
            case MailPost:
                return resources.getString(TransferStringResources.activationMessageMail);
            default:
                throw new IllegalArgumentException("Activation must be either by sms or mail");
        }
    }
}
