/*
 * Converts a TextLocaleList into an Android LocaleList, keeping the order of the entries. The
 * result is either wrapped in a LocaleSpan for styled text or set as a paint's text locales. Both
 * methods copy each entry's platformLocale into an array first.
 */
package locale;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

import collections.CollectionHelpers;

import intl.TextLocale;
import intl.TextLocaleList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import paint.LocaleTextPaint;

public final class LocaleSpanFactory {

    public static final LocaleSpanFactory INSTANCE = new LocaleSpanFactory();

    public final Object createLocaleSpan(TextLocaleList localeList) {
        // collectionSizeOrDefault only presizes the list; the entries of localeList.localeList are
        // cast to TextLocale one by one.
        ArrayList arrayList = new ArrayList(CollectionHelpers.collectionSizeOrDefault(localeList));
        for (TextLocale locale : (List<TextLocale>) localeList.localeList) {
            arrayList.add(locale.platformLocale);
        }
        Locale[] locales = (Locale[]) arrayList.toArray(new Locale[0]);
        // LocaleList rejects a null entry or a repeated locale with an exception, so the input
        // must be free of both; an empty input gives an empty LocaleList.
        return new LocaleSpan(new LocaleList((Locale[]) Arrays.copyOf(locales, locales.length)));
    }

    public final void applyTextLocales(LocaleTextPaint paint, TextLocaleList localeList) {
        ArrayList arrayList = new ArrayList(CollectionHelpers.collectionSizeOrDefault(localeList));
        for (TextLocale locale : (List<TextLocale>) localeList.localeList) {
            arrayList.add(locale.platformLocale);
        }
        Locale[] locales = (Locale[]) arrayList.toArray(new Locale[0]);
        // The same rules on null and repeated locales apply before the paint is updated.
        paint.setTextLocales(new LocaleList((Locale[]) Arrays.copyOf(locales, locales.length)));
    }
}
