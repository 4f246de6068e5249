package fr.lorveto.android.common.keypass;

import fr.lorveto.core.shared.keypass.interactor.KeyPassInteractor;
import fr.lorveto.shared.keypass.KeyPassConfig;
import fr.lorveto.shared.keypass.KeyPassFacade;

/**
 * Declares accessors for the KeyPass configuration, the KeyPass facade and the KeyPass interactor.
 */
public interface KeyPassProvider {

  KeyPassConfig getKeyPassService();

  KeyPassFacade getKeyPassStore();

  KeyPassInteractor getKeyPassInteractor();

}
