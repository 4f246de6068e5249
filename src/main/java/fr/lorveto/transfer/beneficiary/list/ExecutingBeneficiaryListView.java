/*
 * Wraps a BeneficiaryListView so that each display call is posted to an Executor instead of
 * running on the caller's thread. The real view arrives later through setValue. Each Runnable
 * reads it when it runs, not when it is queued, so a view set after a call was made still receives
 * that call, and if no view is set at run time the call is dropped. getDecorated returns this
 * object, so the holder and the posting view are the same instance.
 */
package fr.lorveto.transfer.beneficiary.list;

import fr.lorveto.android.common.ui.displaymodel.CardDisplayModel;
import fr.lorveto.shared.error.ErrorDisplayModel;
import fr.lorveto.transfer.beneficiary.list.infrastructure.BeneficiaryListView;

import java.util.List;
import java.util.concurrent.Executor;

public final class ExecutingBeneficiaryListView implements BeneficiaryListView, com.elnovex.executordecorator.ValueHolder<BeneficiaryListView> {

   /**
    * Runs every posted call, so the thread and order in which the delegate is called are set by
    * this executor.
    */
   public final Executor executor;

   /**
    * Null until setValue() sets it; calls queued while it is null do nothing when they run.
    */
   public BeneficiaryListView delegate;

   public ExecutingBeneficiaryListView(Executor executor) {
      this.executor = executor;
   }

   @Override
   public void showRestricted() {
      executor.execute(new Runnable() {
         @Override
         public void run() {
            if (getDelegate(ExecutingBeneficiaryListView.this) != null) {
               getDelegate(ExecutingBeneficiaryListView.this).showRestricted();
            }
         }
      });
   }

   @Override
   public void showError(ErrorDisplayModel error) {
      executor.execute(new Runnable() {
         @Override
         public void run() {
            if (getDelegate(ExecutingBeneficiaryListView.this) != null) {
               getDelegate(ExecutingBeneficiaryListView.this).showError(error);
            }
         }
      });
   }

   @Override
   public BeneficiaryListView getDecorated() {
      return this;
   }

   /**
    * Only replaces the reference; queued calls that have not yet run will use the new value.
    */
   @Override
   public void setValue(BeneficiaryListView delegate) {
      this.delegate = delegate;
   }

   @Override
   public void showLoadError() {
      executor.execute(new Runnable() {
         @Override
         public void run() {
            if (getDelegate(ExecutingBeneficiaryListView.this) != null) {
               getDelegate(ExecutingBeneficiaryListView.this).showLoadError();
            }
         }
      });
   }

   @Override
   public void showBlockedWarning() {
      executor.execute(new Runnable() {
         @Override
         public void run() {
            if (getDelegate(ExecutingBeneficiaryListView.this) != null) {
               getDelegate(ExecutingBeneficiaryListView.this).showBlockedWarning();
            }
         }
      });
   }

   @Override
   public void showBeneficiaries(final List<? extends CardDisplayModel> beneficiaries) {
      executor.execute(new Runnable() {
         @Override
         public void run() {
            if (getDelegate(ExecutingBeneficiaryListView.this) != null) {
               getDelegate(ExecutingBeneficiaryListView.this).showBeneficiaries(beneficiaries);
            }
         }
      });
   }

   public static BeneficiaryListView getDelegate(ExecutingBeneficiaryListView view) {
      return view.delegate;
   }
}
