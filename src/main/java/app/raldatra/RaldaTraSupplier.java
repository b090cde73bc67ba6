/*
 * Returns a piece of the activity's view-model setup by kind: 0 the default factory, 1 the
 * ViewModelStore, any other value the default creation extras.
 */
package app.raldatra;

import com.brivevel.weather.cities.RaldaTraActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RaldaTraSupplier extends Lambda implements Function0 {
   public final RaldaTraActivity activity;
   public final int kind;

   public RaldaTraSupplier(RaldaTraActivity activity, int kind) {
      // Arity 0 matches Function0's no-argument invoke.
      super(0);
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return this.activity.getDefaultViewModelProviderFactory();
         case 1:
            return this.activity.getViewModelStore();
         default:
            return this.activity.getDefaultViewModelCreationExtras();
      }
   }
}
