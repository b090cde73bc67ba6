/*
 * Static helpers that generated hashCode and toString bodies call between fields.
 */
package codegen;

/**
 * The small steps the app's data classes share in hashCode and toString (Kotlin data class
 * shapes): hash = (field.hashCode() + hashSoFar) * multiplier, and the last field of toString
 * appended with the closing character.
 */
public final class DataClassHelpers {
    private DataClassHelpers() {
    }

    /**
     * For example, a field hashing to 5, a running hash of 0 and multiplier 31 give 155. A null
     * field throws NullPointerException.
     */
    public static int hashAfter(Object field, int hashSoFar, int multiplier) {
        return (field.hashCode() + hashSoFar) * multiplier;
    }

    public static int hashAfter(int field, int hashSoFar, int multiplier) {
        return (Integer.hashCode(field) + hashSoFar) * multiplier;
    }

    /**
     * A null last value is appended as the text "null".
     */
    public static String finishWithString(StringBuilder sb, String last, char close) {
        return sb.append(last).append(close).toString();
    }

    /**
     * For example, "Point(x=1, y=" with 2 and ')' gives "Point(x=1, y=2)".
     */
    public static String finishWithInt(StringBuilder sb, int last, char close) {
        return sb.append(last).append(close).toString();
    }
}
