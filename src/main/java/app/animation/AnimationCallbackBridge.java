/*
 * Adapts the platform's Animatable2 animation callbacks to a DrawableAnimationListener by passing
 * each start and end event, with its drawable, to the wrapped listener.
 */
package app.animation;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import graphics.DrawableAnimationListener;

public final class AnimationCallbackBridge extends Animatable2.AnimationCallback {
    public final DrawableAnimationListener listener;

    /**
     * The listener is stored as given, and both callbacks forward the drawable to it unchanged.
     */
    public AnimationCallbackBridge(DrawableAnimationListener drawableAnimationListener) {
        this.listener = drawableAnimationListener;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        this.listener.onAnimationEnd(drawable);
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        this.listener.onAnimationStart(drawable);
    }
}
