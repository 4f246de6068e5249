/*
 * Decides which keypass flow handles a transaction check and sends its result to the matching
 * presenter. With the flag on, the rewrite manager loads its configuration, then starts, and the
 * Bundle it returns goes to the rewrite presenter. With the flag off, the KeyPassApi wrapper is
 * refreshed before its bundle is read, and that bundle goes to the injected shared-package
 * controller. In either path, a null bundle selects the fallback or check-request branch instead
 * of showing a transaction.
 */
package fr.lorveto.keypass.rewrite.transactioncheck

import android.os.Bundle
import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.keypass.KeyPassApi
import fr.lorveto.shared.keypass.transactioncheck.infrastructure.TransactionCheckController

class TransactionCheckInteractor(
    private val presenter: TransactionCheckController,
    private val presenterRewrite: TransactionCheckRewritePresenter,
    private val featureFlipper: FeatureFlipper,
    private val keypassRewriteManager: KeypassRewriteManager,
    private val keyPassWrapper: KeyPassApi
) {
    fun performCheck() {
        // The rewritten keypass flow is used only when its feature flag is on
        if (featureFlipper.isEnabled(FeatureFlag.NEW_KEYPASS_2022)) {
            keypassRewriteManager.loadConfiguration()
            val bundleRewriteKeypass: Bundle? = keypassRewriteManager.startApplication()

            if (bundleRewriteKeypass != null) {
                presenterRewrite.showTransaction(bundleRewriteKeypass)
            } else {
                presenterRewrite.showFallback()
            }
        } else {
            keyPassWrapper.refresh()
            val bundle = keyPassWrapper.bundle

            if (bundle != null) {
                presenter.forwardTransaction(bundle)
            } else {
                presenter.requestCheck()
            }

        }
    }
}
