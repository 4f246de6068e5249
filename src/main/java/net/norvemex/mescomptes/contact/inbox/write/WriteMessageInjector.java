/*
 * Static setters that write the presenter and the view decorator straight into a
 * WriteMessageActivity's fields; injectMembers calls setExecutor before setPresenter.
 */
package net.norvemex.mescomptes.contact.inbox.write;

import com.elnovex.executordecorator.ValueHolder;
import fr.lorveto.android.common.contact.inbox.write.WritePresenter;
import fr.lorveto.android.common.contact.inbox.write.WriteView;

public final class WriteMessageInjector {
    public static void setPresenter(WriteMessageActivity instance, WritePresenter presenter) {
        instance.presenter = presenter;
    }
    
    public static void setExecutor(
            WriteMessageActivity instance, ValueHolder<WriteView> viewDecorator) {
        instance.viewDecorator = viewDecorator;
    }
}
