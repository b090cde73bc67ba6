package ui.outline;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

import shape.MaterialShapeDrawable;

/**
 * Outline provider for
 * {@link com.google.android.material.imageview.ShapeableImageView} views
 * that follows the view's shape.
 */
public final class ShapeOutlineProvider extends ViewOutlineProvider {

	/**
	 * The shape view this outline provider is attached to.
	 */
	public final ShapeableImageView shapeView;
	/**
	 * Rect for drawable bounds.
	 */
	public final Rect bounds = new Rect();

	/**
	 * Constructor
	 * @param theShapeView The view this outline provider is attached to.
	 */
	public ShapeOutlineProvider(ShapeableImageView theShapeView) {
		super();
		this.shapeView = theShapeView;
	}

	/**
	 * Takes the outline from the view's shape drawable, if the view has a shape.
	 * @param view The view this outline provider is attached to.
	 * @param outline Outline which defines the shape of the shadow it casts.
	 */
	@Override
	public final void getOutline(View view, Outline outline) {
		final ShapeableImageView shapeImageView = this.shapeView;
		// When l is null, the outline is left untouched.
		if (shapeImageView.l == null) return;
		if(shapeImageView.k == null) {
			// k is built from l once and reused on later calls.
			shapeImageView.k = new MaterialShapeDrawable(shapeImageView.l);
		}
		RectF destination = shapeImageView.e;
		// RectF.round rounds each edge to the nearest integer. For example, left 0.4 and right
		// 99.6 become 0 and 100.
		destination.round(this.bounds);
		shapeImageView.k.setBounds(this.bounds);
		shapeImageView.k.getOutline(outline);
	}
}
