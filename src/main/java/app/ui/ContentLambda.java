/*
 * Compose callback that draws text with arguments fixed at construction. When invoked with a
 * Composer it passes label, modifier, callback, flags, enabled and two sizes to
 * ComposeResources.text. The change flags are derived from padding. It returns Unit.
 */
package app.ui;

import common.Callback;

import composition.Composer;
import composition.Preconditions;

import core.Unit;

import functions.Function2;

import helpers.ComposeResources;

import modifiers.Modifier;

import runtime.LambdaBase;

public final class ContentLambda extends LambdaBase implements Function2 {
    public final String label;
    public final Modifier state;
    public final Callback callback;
    public final int flags;
    public final boolean enabled;
    public final int width;
    public final int height;
    public final int padding;

    public ContentLambda(String label, Modifier state, Callback callback, int flags, boolean enabled, int height, int width, int padding) {
        super(2);
        this.label = label;
        this.state = state;
        this.callback = callback;
        this.flags = flags;
        this.enabled = enabled;
        // The fields are crossed against the parameter names, so text receives the constructor's
        // sixth and seventh arguments in their original order.
        this.width = height;
        this.height = width;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();

        // The low bit is set on padding before it becomes the changed flags.
        int changed = Preconditions.updateChangedFlags(this.padding | 1);
        ComposeResources.text(this.label, this.state, this.callback, this.flags, this.enabled, this.width, this.height, composer, changed);
        return Unit.INSTANCE;
    }
}
