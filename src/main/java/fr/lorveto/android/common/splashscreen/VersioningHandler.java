/*
 * Reads a Versioning response and turns it into either an update prompt or a set of app-wide
 * settings. checkUpdate decides whether an update is offered, and whether it is mandatory.
 * applyVersioning copies the endpoint map into the EndpointResolver and the flag map, the
 * know-your-customer count, the scan delay and the become-customer option into the shared
 * FeatureFlipper. Both targets are shared objects that are changed in place.
 */
package fr.lorveto.android.common.splashscreen;

import fr.lorveto.core.entity.versioning.Versioning;
import fr.lorveto.shared.android.network.EndpointResolver;
import fr.lorveto.shared.featureflipper.FeatureFlag;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import org.jetbrains.annotations.NotNull;

public class VersioningHandler {

    /**
     * An immutable result of checkUpdate. It holds the mandatory flag and the text taken from
     * getApplicationLabelUpdate.
     */
    public static class UpdateInfo {
        public final boolean mandatory;
        public final String url;
        public UpdateInfo(final boolean mandatory, final String url) {
            this.mandatory = mandatory;
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public boolean isMandatory() {
            return mandatory;
        }
    }

    public final EndpointResolver endpoints;
    public final FeatureFlipper featureFlipper;

    public VersioningHandler(final EndpointResolver endpoints, final FeatureFlipper featureFlipper) {
        this.endpoints = endpoints;
        this.featureFlipper = featureFlipper;
    }

    public UpdateInfo checkUpdate(@NotNull final Versioning versioning) {
        // The has-update flag is tested first. If both it and the force-update flag are true, the
        // result has mandatory false. Null means neither flag is set.
        if (versioning.getApplicationUpdate().getApplicationHasUpdate()) {
            return new UpdateInfo(false, versioning.getApplicationUpdate().getApplicationLabelUpdate());
        } else if (versioning.getApplicationUpdate().getApplicationForceUpdate()) {
            return new UpdateInfo(true, versioning.getApplicationUpdate().getApplicationLabelUpdate());
        } else return null;
    }

    /**
     * Calls each apply step once, in this order. Each step writes a different setter, so after
     * this call the resolver and the flipper reflect this versioning.
     */
    public void applyVersioning(Versioning versioning) {
        this.applyUrlEndpoints(versioning);
        this.applyFeatureFlipping(versioning);
        this.applyKnowYourCustomerCount(versioning);
        this.applyCheckScanDelay(versioning);
        this.applyOpenBecomeCustomer(versioning);
    }

    public final void applyFeatureFlipping(@NotNull Versioning versioning) {
        // Each key's value is looked up in the map again for every key. Keys that
        // FeatureFlag.fromKey does not recognise return null and are skipped, so unknown flags
        // leave the flipper unchanged.
        for (String id : versioning.getFeatureFlipping().keySet()) {
            FeatureFlag featureFlag = FeatureFlag.fromKey(id);
            if (featureFlag != null) {
                featureFlipper.setFeatureState(featureFlag, versioning.getFeatureFlipping().get(id));
            }
        }
    }

    public final void applyOpenBecomeCustomer(Versioning versioning) {
        featureFlipper.setOpenBecomeCustomerInApp(versioning.getShouldOpenBecomeCustomerInApp());
    }

    public final void applyCheckScanDelay(Versioning versioning) {
        featureFlipper.setCheckScanAutoDelayTimer(versioning.getCheckScanAutoDelayTimer());
    }

    public final void applyUrlEndpoints(@NotNull Versioning versioning) {
        this.endpoints.setEndpoints(versioning.getUrlEndpoints());
    }

    public final void applyKnowYourCustomerCount(Versioning versioning) {
        featureFlipper.setKnowYourCustomerCount(versioning.getKnowYourCustomerCount());
    }
}
