/*
 * Maps a value between two paired tables of points, in either direction, by calling
 * CalendarItemStyle.interpolate. convert and reverse pass the same two arrays in swapped order.
 * Equality, hashing and toString all work on the arrays' contents rather than on array identity.
 */
package font.scale;

import calendar.CalendarItemStyle;

import runtime.NullChecks;

import java.util.Arrays;

public final class FontScaleConverter implements FloatConverter {
    public final float[] fromSpValues;
    public final float[] toDpValues;

    /**
     * The tables must have equal, nonzero lengths. The arrays are stored as given, without
     * copying, so later writes by the caller change this converter's results and its hash.
     */
    public FontScaleConverter(float[] fromSpValues, float[] toDpValues) {
        if (fromSpValues.length != toDpValues.length || fromSpValues.length == 0) {
            throw new IllegalArgumentException("Array lengths must match and be nonzero");
        }
        this.fromSpValues = fromSpValues;
        this.toDpValues = toDpValues;
    }

    @Override
    public float convert(float sp) {
        // reverse passes the same pair in the opposite order, so the two directions always read
        // one shared table.
        return CalendarItemStyle.interpolate(sp, this.toDpValues, this.fromSpValues);
    }

    @Override
    public float reverse(float dp) {
        return CalendarItemStyle.interpolate(dp, this.fromSpValues, this.toDpValues);
    }

    @Override
    public String toString() {
        String arrays = Arrays.toString(this.fromSpValues);
        NullChecks.checkExpressionNotNull(arrays, "toString(this)");
        String arrays2 = Arrays.toString(this.toDpValues);
        NullChecks.checkExpressionNotNull(arrays2, "toString(this)");
        return "FontScaleConverter{fromSpValues=" + arrays + ", toDpValues=" + arrays2 + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof FontScaleConverter)) {
            return false;
        }
        FontScaleConverter fontScaleConverter = (FontScaleConverter) obj;
        // Compares element by element, so two converters built from separate but equal arrays are
        // equal, which matches hashCode.
        return Arrays.equals(this.fromSpValues, fontScaleConverter.fromSpValues) && Arrays.equals(this.toDpValues, fontScaleConverter.toDpValues);
    }

    @Override
    public int hashCode() {
        // Combines both content hashes as 31 * hash(fromSpValues) + hash(toDpValues). Swapping the
        // two arrays therefore usually changes the result.
        return Arrays.hashCode(this.toDpValues) + (Arrays.hashCode(this.fromSpValues) * 31);
    }
}
