package app.raldatra;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.C_2;

import core.ObjectHolder;

import events.EventBus;

import helpers.WeatherContent;

import java.util.Collection;

import messages.DistrictChangedEvent;

import resources.ResourceCompat;

import runtime.Intrinsics;

/**
 * Holds the city list and the selected city for the city management screen.
 */
public final class RaldaTraViewModel extends AndroidViewModel {
    public final ObjectHolder lazyCities = WeatherContent.lazyOf(new ObjectFactory(0));

    public final C_2 cityList = new C_2();
    public final C_2 selectedCity = new C_2();

    public RaldaTraViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Returns the text unchanged when show is false or the drawable cannot be loaded.
     */
    public final CharSequence withIcon(String text, boolean show) {
        if (show) {
            Drawable drawable = ResourceCompat.getDrawable(getApplication(), 2131165324);
            if (drawable != null) {
                // The span draws within these bounds, so they are set to the drawable's intrinsic
                // size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                String textWithSpace = text.concat("  ");
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(textWithSpace);
                // Two spaces are appended. The image replaces the last one, and the first keeps it
                // apart from the text.
                spannableStringBuilder.setSpan(new ImageSpan(drawable, 1), textWithSpace.length() - 1, textWithSpace.length(), 17);
                return spannableStringBuilder;
            }
        }
        return text;
    }

    /**
     * Posts only for a non-empty list; the C_2.k value counts as no list.
     */
    public final void postCityUpdate() {
        Object value = this.cityList.e;
        Collection<?> list = value == C_2.k ? null : (Collection<?>) value;
        if (list != null && !list.isEmpty()) {
            EventBus.instance().post(new DistrictChangedEvent(null, 1));
        }
    }
}
