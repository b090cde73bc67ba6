package app.text;

/** String joins of DistrictWeatherPresenter's wind, hourly temperature and air-quality texts. */
public final class StringConcat {

    private StringConcat() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** Appends text and then suffix to builder: ("3到4", '级') gives "3到4级". */
    public static String buildWithSuffix(StringBuilder builder, String text, char suffix) {
        return builder.append(text).append(suffix).toString();
    }

    public static StringBuilder builderOf(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
