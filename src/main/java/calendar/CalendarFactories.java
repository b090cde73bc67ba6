/*
 * Holds shared constants built once, when the class is first initialised: six IndexedFactory
 * instances, created with the arguments 24 through 29, and a default CalendarItemStyle in mode 0.
 */
package calendar;

import shape.IndexedFactory;

public abstract class CalendarFactories {

    public static final IndexedFactory factory24 = new IndexedFactory(24);
    public static final IndexedFactory factory25 = new IndexedFactory(25);
    public static final IndexedFactory factory26 = new IndexedFactory(26);
    public static final IndexedFactory factory27 = new IndexedFactory(27);
    public static final IndexedFactory factory28 = new IndexedFactory(28);
    public static final IndexedFactory factory29 = new IndexedFactory(29);
    public static final CalendarItemStyle defaultStyle = new CalendarItemStyle(0);
}
