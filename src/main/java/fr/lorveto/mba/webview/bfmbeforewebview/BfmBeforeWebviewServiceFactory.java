/*
 * Supplies a BfmBeforeWebviewView by reading it from the stored ViewHolder on every get call. The
 * static provide method throws NullPointerException rather than return a null view, and no result
 * is cached between calls.
 */
package fr.lorveto.mba.webview.bfmbeforewebview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.mba.webview.bfmbeforewebview.infrastructure.BfmBeforeWebviewView;

public final class BfmBeforeWebviewServiceFactory implements Factory<BfmBeforeWebviewView> {
    /**
     * Not checked at construction, so a null holder fails only when get dereferences it.
     */
    public final ViewHolder viewHolder;

    public BfmBeforeWebviewServiceFactory(ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public BfmBeforeWebviewView get() {
        return provideBfmBeforeWebviewService(viewHolder);
    }

    public static BfmBeforeWebviewServiceFactory create(ViewHolder viewHolder) {
        return new BfmBeforeWebviewServiceFactory(viewHolder);
    }

    public static BfmBeforeWebviewView provideBfmBeforeWebviewService(ViewHolder viewHolder) {
        // The ViewHolder's view goes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(viewHolder.getView());
    }
}
