/*
 * Dagger factory yielding a WriteFormState. get() calls CommonModule.provideInboxWriteHelper with
 * no arguments, and Preconditions turns a null return into a NullPointerException. The factory
 * stores no instance, so each get() makes a fresh module call, and whether callers share one form
 * state depends on that module method.
 */
package fr.lorveto.android.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.contact.inbox.write.WriteFormState;

public final class InboxWriterProvider implements Factory<WriteFormState> {
    public final CommonModule module;

    public InboxWriterProvider(CommonModule module) {
        this.module = module;
    }

    @Override
    public WriteFormState get() {
        return provideInboxWriter(module);
    }

    public static InboxWriterProvider create(CommonModule module) {
        return new InboxWriterProvider(module);
    }

    public static WriteFormState provideInboxWriter(CommonModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideInboxWriteHelper());
    }
}
