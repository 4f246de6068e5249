/*
 * Static setters that place the legal-notice presenter, URL helper and view decorator into
 * LegalNoticeFragment fields; LegalNoticeComponentImpl calls them last during injection, presenter
 * first, then decorator, then URL helper.
 */
package net.norvemex.mescomptes.legalnotice;

import fr.lorveto.android.common.legalnotice.LegalNoticeContract;
import fr.lorveto.android.common.legalnotice.LegalNoticeView;
import fr.lorveto.bellaren.EndPointResolver;

public final class LegalNoticeInjector2 {

    public static void injectAuthService(LegalNoticeFragment fragment, LegalNoticeContract legalNotice) {
        fragment.presenter = legalNotice;
    }

    public static void injectBellaRen(LegalNoticeFragment fragment, EndPointResolver endPointResolver) {
        fragment.urlHelper = endPointResolver;
    }

    /**
     * Receives the decorator cached by executorProvider.
     */
    public static void injectExecutor(LegalNoticeFragment fragment,
                                      com.elnovex.executordecorator.ValueHolder<LegalNoticeView> viewDecorator) {
        fragment.viewDecorator = viewDecorator;
    }
}
