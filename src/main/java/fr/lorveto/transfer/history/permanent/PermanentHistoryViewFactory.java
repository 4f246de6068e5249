package fr.lorveto.transfer.history.permanent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.transfer.history.detail.infrastructure.TransferHistoryDetailView;

/**
 * Supplies the detail view the PermanentHistoryController holds (TransferHistoryDetailComponent
 * calls it, no file declared it).
 */
public final class PermanentHistoryViewFactory implements Factory<TransferHistoryDetailView> {
    private final PermanentHistoryController controller;

    public PermanentHistoryViewFactory(PermanentHistoryController controller) {
        this.controller = controller;
    }

    public static PermanentHistoryViewFactory create(PermanentHistoryController controller) {
        return new PermanentHistoryViewFactory(controller);
    }

    @Override
    public TransferHistoryDetailView get() {
        // PermanentHistoryController.view is Kotlin-internal (name mangled).
        return Preconditions.checkNotNullFromProvides(controller.getView$mescomptes());
    }
}
