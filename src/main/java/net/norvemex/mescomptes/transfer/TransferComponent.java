/*
 * Fills seven fields of a TransferPagerFragment from a MainComponent. The Builder takes the
 * MainComponent through appComponent, and build() creates TransferComponentImpl. injectMembers
 * then writes the fields in a fixed order. Every value is read from the component on each call,
 * except the BatchManager, which is built anew.
 */
package net.norvemex.mescomptes.transfer;

import dagger.internal.Preconditions;

import fr.lorveto.batch.BatchManager;
import fr.lorveto.shared.android.AnalyticsInjector;

import net.norvemex.mescomptes.MainActivityInjector;
import net.norvemex.mescomptes.main.MainComponent;

public final class TransferComponent {
    public static Builder builder() {
        return new Builder(null);
    }

    public static final class TransferComponentImpl implements TransferInjector {
        public final TransferComponentImpl transferComponentImpl = this;
        public final MainComponent mainComponent;

        public TransferComponentImpl(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        /**
         * Each component value is null-checked just before its write. A null throws
         * NullPointerException, and the fields written before it stay set.
         */
        public final TransferPagerFragment injectTransferPagerFragment(TransferPagerFragment fragment) {
            AnalyticsInjector.injectManagers(fragment,
                    Preconditions.checkNotNullFromComponent(mainComponent.getDeviceInfoManager()));
            AnalyticsInjector.injectAnalytics(fragment,
                    Preconditions.checkNotNullFromComponent(mainComponent.getAnalytics()));
            AnalyticsInjector.injectExecutor(fragment,
                    Preconditions.checkNotNullFromComponent(mainComponent.getMainThreadExecutor()));
            MainActivityInjector.injectVerifyPassword(fragment,
                    Preconditions.checkNotNullFromComponent(mainComponent.getVerifyPasswordRepository()));
            MainActivityInjector.injectCelebrusClient(fragment,
                    Preconditions.checkNotNullFromComponent(mainComponent.getCelebrus()));
            // A new BatchManager is built for every injection, so fragments never share one.
            MainActivityInjector.injectBatchClient(fragment, batchManager());
            FeatureFlipperInjector.injectFeatureFlipper(fragment,
                    Preconditions.checkNotNullFromComponent(mainComponent.getFeatureFlipper()));
            return fragment;
        }

        public TransferComponentImpl(MainComponent mainComponent, TransferComponentMarker marker) {
            this(mainComponent);
        }

        @Override
        public void injectMembers(TransferPagerFragment fragment) {
            injectTransferPagerFragment(fragment);
        }

        /**
         * Only the environment is null-checked. App code, cache size and retry values pass through
         * unchecked.
         */
        public final BatchManager batchManager() {
            return new BatchManager(Preconditions.checkNotNullFromComponent(mainComponent.getEnvironment()),
                    mainComponent.getAppCode(), mainComponent.getMaxCacheSize(), mainComponent.getRetryCount(),
                    mainComponent.getMaxRetries());
        }
    }

    public static final class Builder {
        public MainComponent mainComponent;

        public Builder() {}

        public TransferInjector build() {
            // Throws IllegalStateException if appComponent was never called. The null marker
            // passed next is ignored.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new TransferComponentImpl(mainComponent, null);
        }

        public Builder(TransferBuilderMarker marker) {
            this();
        }

        public Builder appComponent(MainComponent value) {
            // The only setter: it stores into mainComponent and rejects null with
            // NullPointerException.
            mainComponent = Preconditions.checkNotNull(value);
            return this;
        }
    }
}
