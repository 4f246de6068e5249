package fr.lorveto.mba.webview.bfmbeforewebview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.mba.webview.bfmbeforewebview.infrastructure.BfmBeforeWebviewView;

/**
 * Supplies the BfmBeforeWebviewView held by the ViewHolder instead of creating one.
 */
public final class BfmBeforeWebviewServiceFactory implements Factory<BfmBeforeWebviewView> {
    public static BfmBeforeWebviewView provideBfmBeforeWebviewService(ViewHolder viewHolder) {
        // The ViewHolder's view goes through Preconditions.e before it is returned.
        return Preconditions.checkNotNullFromProvides(viewHolder.getView());
    }
}
