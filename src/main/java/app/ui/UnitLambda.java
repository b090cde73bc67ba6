/*
 * Placement block that ignores its ContentScope and returns Unit; PaddingMeasurePolicy shares its
 * arity-1 INSTANCE.
 */
package app.ui;

import core.Unit;

import functions.ActionFunction;

import layout.ContentScope;

import runtime.LambdaBase;

public final class UnitLambda extends LambdaBase implements ActionFunction {
   public static final UnitLambda INSTANCE = new UnitLambda(1);

   @Override
   public final Object invoke(Object object) {
      ContentScope contentScope = (ContentScope) object;
      return Unit.INSTANCE;
   }

   public UnitLambda(int arity) {
      super(arity);
   }
}
