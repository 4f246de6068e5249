package fr.lorveto.android.common.paylib;

/**
 * The Paylib task PaylibDataModule wraps in an ExecutorTask (declared nowhere; written from that caller):
 * refreshes the Paylib service, then hands over to the navigation host once the refresh has returned.
 */
public final class PaylibServiceTask implements PaylibTask {
    private final PaylibService service;
    private final PaylibNavigationHost host;

    public PaylibServiceTask(PaylibService service, PaylibNavigationHost host) {
        this.service = service;
        this.host = host;
    }

    @Override
    public void execute() {
        service.refresh();
        host.navigate();
    }
}
