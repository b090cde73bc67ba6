/*
 * Holds one shared a_2 instance that wraps ButtonContent.INSTANCE.
 */
package app.home;

import U.a_2;

public abstract class ButtonComposables {
    public static final a_2 buttonLambda = new a_2(-1950603318, false, ButtonContent.INSTANCE);
}
