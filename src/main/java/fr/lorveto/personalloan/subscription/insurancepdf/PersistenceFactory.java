/*
 * Obtains the FileStorage from InsurancePdfFactory.createFileWriter for the given Android Context,
 * throwing NullPointerException if that method returns null rather than passing null on.
 */
package fr.lorveto.personalloan.subscription.insurancepdf;

import android.content.Context;

import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.persistence.FileStorage;

public final class PersistenceFactory
     {
  public static FileStorage providePersistence(InsurancePdfFactory instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.createFileWriter(context));
  }
}
