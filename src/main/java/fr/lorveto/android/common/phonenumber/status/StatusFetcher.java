/*
 * Fetches the phone status from the interactor, maps it with the presenter and publishes the
 * result to the sink, all on the calling thread.
 */
package fr.lorveto.android.common.phonenumber.status;

import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor;
import fr.lorveto.shared.entity.phonenumber.PhoneStatus;
import fr.lorveto.shared.network.exception.BnpNetworkException;

public class StatusFetcher implements StatusLoader {

    public StatusSink sink;
    public PhoneNumberInteractor interactor;
    public PillStatusPresenter mapper;

    public StatusFetcher(StatusSink sink, PhoneNumberInteractor interactor, PillStatusPresenter mapper) {
        this.sink = sink;
        this.interactor = interactor;
        this.mapper = mapper;
    }

    @Override
    public void load() {
        try {
            // If getStatus throws BnpNetworkException nothing is published; any other exception
            // from the interactor, mapper or sink propagates to the caller.
            PhoneStatus phoneStatus = interactor.getStatus();
            sink.publish(mapper.present(phoneStatus));
        } catch (BnpNetworkException exception) {
            // network failures are ignored
        }
    }
}
