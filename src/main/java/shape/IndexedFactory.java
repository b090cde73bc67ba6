package shape;

/**
 * Unidentified R8 merge of small library classes, told apart by an index: calendar.CalendarFactories
 * makes one each for 24 to 29, and nothing reads them. Only the index is known.
 */
public final class IndexedFactory {
    public final int index;

    public IndexedFactory(int index) {
        this.index = index;
    }
}
