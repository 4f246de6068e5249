package fr.lorveto.android.common.keypass.initialization;

import fr.lorveto.shared.keypass.KeyPassDelegate;

/**
 * Injects the dependencies of a {@link KeyPassDelegate}.
 */
public interface KeyPassMembersInjector {
  void injectMembers(KeyPassDelegate delegate);
}
