package ui.outline;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

import com.google.android.material.shape.MaterialShapeDrawable;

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
	 * Drawable of the view's shape, built on first use (the view's own one is private).
	 */
	public MaterialShapeDrawable shadowDrawable;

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
		// When the shape is null, the outline is left untouched.
		if (shapeImageView.getShapeAppearanceModel() == null) return;
		if(this.shadowDrawable == null) {
			// The drawable is built from the shape once and reused on later calls.
			this.shadowDrawable = new MaterialShapeDrawable(shapeImageView.getShapeAppearanceModel());
		}
		// The view's content area, inside its padding.
		RectF destination = new RectF(shapeImageView.getPaddingLeft(), shapeImageView.getPaddingTop(), shapeImageView.getWidth() - shapeImageView.getPaddingRight(), shapeImageView.getHeight() - shapeImageView.getPaddingBottom());
		// RectF.round rounds each edge to the nearest integer. For example, left 0.4 and right
		// 99.6 become 0 and 100.
		destination.round(this.bounds);
		this.shadowDrawable.setBounds(this.bounds);
		this.shadowDrawable.getOutline(outline);
	}
}
