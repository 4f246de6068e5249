/*
 * Assigns the two dependencies that EnrolledAccountFragment checks in onViewCreated: the holder it
 * registers itself in and the callback whose reload it calls. Each is a plain field write with no
 * checks.
 */
package net.norvemex.mescomptes.authentication.prehome.better.enrolled.account;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.authentication.prehome.enrolled.account.AccountCallback;
import fr.lorveto.android.common.authentication.prehome.enrolled.account.AccountInfoView;

public final class EnrolledAccountFragmentInjector {
  public static void injectViewDecorator(EnrolledAccountFragment instance,
      ValueHolder<AccountInfoView> viewDecorator) {
    instance.viewDecorator = viewDecorator;
  }

  public static void injectAccountCallback(EnrolledAccountFragment instance,
      AccountCallback accountCallback) {
    instance.accountCallback = accountCallback;
  }
}
