/*
 * Sets a FAQ fragment's presenter field, either from a WebviewPresenter passed to the static
 * helper or from the held provider when injectMembers runs.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.talnora.fpl.bnpp.keypass.ui.faq.view.FAQFragment;

import javax.inject.Provider;

public final class FaqFragmentInjector {
    private Provider<WebviewPresenter> presenterProvider;

    public static void injectPresenter(FAQFragment fragment, WebviewPresenter presenter) {
        fragment.presenter = presenter;
    }

    public final void injectMembers(Object instance) {
        // Any instance that is not a FAQFragment makes this cast throw ClassCastException.
        FAQFragment fragment = (FAQFragment)instance;
        fragment.presenter = this.presenterProvider.get();
    }
}
