/*
 * Measure policy that measures and places no child. It sizes the layout from the width and height
 * read out of the incoming constraints, with no alignment lines. INSTANCE is one shared, stateless
 * policy.
 */
package app.ui;

import collectionutil.AlignmentLines;

import java.util.List;

import layout.MeasurePolicy;
import layout.MeasureResult;
import layout.MeasureScope;

import units.Constraints;

public final class PaddingMeasurePolicy implements MeasurePolicy {
   public static final PaddingMeasurePolicy INSTANCE = new PaddingMeasurePolicy();

   @Override
   public final MeasureResult measure(MeasureScope receiver, List measurables, long constraints) {
      int width = Constraints.width(constraints);
      int height = Constraints.height(constraints);
      UnitLambda unitLambda = UnitLambda.INSTANCE;
      // UnitLambda places nothing, so the layout stays empty at the given size.
      return receiver.layout(width, height, AlignmentLines.EMPTY, unitLambda);
   }
}
