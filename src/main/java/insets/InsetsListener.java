package insets;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * For edge-to-edge screens whose top is handled by a margin: pads the content above the navigation bar.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
   public final int kind;

   public InsetsListener(int kind) {
      this.kind = kind;
   }

   @Override
   public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
      // This replaces any bottom padding from the layout rather than adding to it: with a 48px bar
      // and 16px of padding in the layout, the bottom becomes 48. Left, top and right stay as they
      // were.
      view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bars.bottom);
      // Returned unconsumed, so child views still receive the same insets.
      return insets;
   }
}
