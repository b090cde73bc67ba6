package app.cache.result;

/**
 * The profile format versions AssetOpener picks by SDK level, each three ASCII digits and a NUL:
 * profileinstaller's ProfileVersion holds the same bytes, but only package-private.
 */
final class ApiTables {
    /** Android 7 (24, 25). */
    static final byte[] table24 = new byte[]{'0', '0', '1', 0};
    /** Android 8.0 (26). */
    static final byte[] table26 = new byte[]{'0', '0', '5', 0};
    /** Android 8.1 (27). */
    static final byte[] table27 = new byte[]{'0', '0', '9', 0};
    /** Android 9 to 11 (28 to 30). */
    static final byte[] table28To30 = new byte[]{'0', '1', '0', 0};
    /** Android 12 and later (31 and up). */
    static final byte[] table31 = new byte[]{'0', '1', '5', 0};

    private ApiTables() {
    }
}
