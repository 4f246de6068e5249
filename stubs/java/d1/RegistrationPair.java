// Stand-in for Play services' RegistrationMethods: the register call and its unregister call.
package d1;

import s1.RegisterListenerCall;
import s1.UnregisterListenerCall;

public final class RegistrationPair {
    public final RegisterListenerCall register;
    public final UnregisterListenerCall unregister;

    public RegistrationPair(RegisterListenerCall register, UnregisterListenerCall unregister) {
        this.register = register;
        this.unregister = unregister;
    }
}
