package locale;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

import kotlin.collections.CollectionsKt;

import androidx.compose.ui.text.platform.AndroidTextPaint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;


public final class LocaleSpanFactory {

    public static final LocaleSpanFactory INSTANCE = new LocaleSpanFactory();

    /**
     * Builds a LocaleSpan from the platform Locales, keeping list order. An empty list gives a
     * span over an empty LocaleList.
     */
    public final Object createLocaleSpan(androidx.compose.ui.text.intl.LocaleList localeList) {
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(localeList, 10));
        for (androidx.compose.ui.text.intl.Locale locale : localeList.getLocaleList()) {
            arrayList.add(locale.getPlatformLocale());
        }
        Locale[] locales = (Locale[]) arrayList.toArray(new Locale[0]);
        return new LocaleSpan(new LocaleList((Locale[]) Arrays.copyOf(locales, locales.length)));
    }

    /**
     * Same conversion as createLocaleSpan, but the result goes on the paint instead of a span.
     */
    public final void applyTextLocales(AndroidTextPaint paint, androidx.compose.ui.text.intl.LocaleList localeList) {
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(localeList, 10));
        for (androidx.compose.ui.text.intl.Locale locale : localeList.getLocaleList()) {
            arrayList.add(locale.getPlatformLocale());
        }
        Locale[] locales = (Locale[]) arrayList.toArray(new Locale[0]);
        paint.setTextLocales(new LocaleList((Locale[]) Arrays.copyOf(locales, locales.length)));
    }
}
