/*
 * Holds one shared U.a_2 item lambda, keyed -856786376, whose body is RealtimeGridItem.
 */
package app.ui.cards;

public abstract class ItemLambdas {
    public static final U.a_2 composable = new U.a_2(-856786376, false, RealtimeGridItem.INSTANCE);
}
