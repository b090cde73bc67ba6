/*
 * Holds a string value, an int code and an expiry time; toString prints the expiry under the key
 * expired.
 */
package app.store;

public final class ValueData {
    public String value;
    public int code;
    public long expiry;

    @Override
    public final String toString() {
        return "ValueData{value='" + value + "', code=" + code + ", expired=" + expiry + "}";
    }
}
