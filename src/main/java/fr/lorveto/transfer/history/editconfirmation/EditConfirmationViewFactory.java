package fr.lorveto.transfer.history.editconfirmation;

import dagger.internal.Preconditions;
import fr.lorveto.transfer.history.editconfirmation.infrastructure.EditConfirmationView;

/**
 * Gives the edit confirmation screen's view held by its controller (the component
 * calls it, no file declared it; the controller's view is Kotlin-internal, name mangled).
 */
public final class EditConfirmationViewFactory {
    public static EditConfirmationView provideView(EditConfirmationController controller) {
        return Preconditions.checkNotNullFromProvides(controller.getView$mescomptes());
    }
}
