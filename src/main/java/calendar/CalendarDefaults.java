package calendar;

public abstract class CalendarDefaults {

    /**
     * Always 0. The static block also triggers FieldKind initialisation.
     */
    public static final int defaultValue;

    static {
        defaultValue = 0;
        // reading the constants forces the enum to initialise
        FieldKind[] kinds = FieldKind.values();
    }
}
