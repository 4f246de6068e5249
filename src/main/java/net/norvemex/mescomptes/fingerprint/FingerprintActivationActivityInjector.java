/*
 * Assigns the fingerprint activation activity's collaborators one field at a time. The
 * DeviceSecureAction goes into deviceSecurePresenter and the ActivationPresenter into presenter.
 * The two ValueHolder wrappers, for DeviceSecureView and ActivationView, go into
 * deviceSecureViewDecorator and viewDecorator. The component's injection method calls these four
 * after the base-class injectors, and for the holders it passes the same cached instances it used
 * to build the presenters.
 */
package net.norvemex.mescomptes.fingerprint;

import fr.lorveto.android.common.fingerprint.activation.ActivationPresenter;
import fr.lorveto.android.common.fingerprint.activation.ActivationView;
import fr.lorveto.android.common.fingerprint.deviceSecure.DeviceSecureAction;
import fr.lorveto.android.common.fingerprint.deviceSecure.DeviceSecureView;

public final class FingerprintActivationActivityInjector {
    public static void injectDeviceSecureService(FingerprintActivationActivity targetInstance, DeviceSecureAction deviceSecureAction) {
        targetInstance.deviceSecurePresenter = deviceSecureAction;
    }

    public static void injectDeviceSecureProvider(FingerprintActivationActivity targetInstance, com.elnovex.executordecorator.ValueHolder<DeviceSecureView> deviceSecureViewDecorator) {
        targetInstance.deviceSecureViewDecorator = deviceSecureViewDecorator;
    }

    public static void injectPresenter(FingerprintActivationActivity targetInstance, ActivationPresenter presenter) {
        targetInstance.presenter = presenter;
    }

    public static void injectActivationProvider(FingerprintActivationActivity targetInstance, com.elnovex.executordecorator.ValueHolder<ActivationView> viewDecorator) {
        targetInstance.viewDecorator = viewDecorator;
    }
}
