/*
 * Starts a StringBuilder from a given string for callers that go on to append more parts.
 */
package app.view;

public final class StringUtils {
    private StringUtils() {
    }

    /** A new builder that starts with text. */
    public static StringBuilder builderOf(String text) {
        return new StringBuilder().append(text);
    }
}
