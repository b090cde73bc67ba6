package androidx.databinding;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import app.databinding.ActivityCityManageBindingImpl;
import app.databinding.ActivityIndexBinding;
import app.databinding.ComposeDetailBindingImpl;
import app.databinding.ComposeInfoBindingImpl;
import app.databinding.DailyWeatherBindingImpl;
import app.databinding.DistrictListBindingImpl;
import app.databinding.RecyclerListBindingImpl;
import app.databinding.ScrollComposeBindingImpl;
import app.databinding.SettingsBindingImpl;
import app.databinding.TabbedWeatherBindingImpl;
import app.databinding.WeatherHeadCardBinding;
import app.databinding.SingleTextBinding;

/**
 * The app's binding mapper (a data binding build generates it): each data binding layout, found
 * by its root tag "layout/<name>_0", and the binding made over it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();

    static {
        LAYOUT_IDS.put("layout/activity_city_manage_0", 0x7f0c001d);
        LAYOUT_IDS.put("layout/activity_daily_weather_0", 0x7f0c001e);
        LAYOUT_IDS.put("layout/activity_index_0", 0x7f0c001f);
        LAYOUT_IDS.put("layout/activity_indices_0", 0x7f0c0020);
        LAYOUT_IDS.put("layout/fragment_city_0", 0x7f0c003b);
        LAYOUT_IDS.put("layout/fragment_city_edit_0", 0x7f0c003c);
        LAYOUT_IDS.put("layout/fragment_day_index_0", 0x7f0c003d);
        LAYOUT_IDS.put("layout/compose_detail_0", 0x7f0c0100);
        LAYOUT_IDS.put("layout/fragment_weather_0", 0x7f0c0101);
        LAYOUT_IDS.put("layout/tabbed_weather_0", 0x7f0c0102);
        LAYOUT_IDS.put("layout/weather_head_card_0", 0x7f0c0103);
        LAYOUT_IDS.put("layout/single_text_0", 0x7f0c0104);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (!LAYOUT_IDS.containsValue(layoutId)) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!Integer.valueOf(layoutId).equals(LAYOUT_IDS.get(tag))) {
            throw new IllegalArgumentException("The tag of layout 0x" + Integer.toHexString(layoutId) + " is invalid. Received: " + tag);
        }
        switch (layoutId) {
            case 0x7f0c0102:
                return new TabbedWeatherBindingImpl(view);
            case 0x7f0c0101:
                return new SettingsBindingImpl(view);
            case 0x7f0c0100:
                return new ComposeDetailBindingImpl(view);
            case 0x7f0c001e:
                return new DailyWeatherBindingImpl(view);
            case 0x7f0c0020:
                return new ComposeInfoBindingImpl(view);
            case 0x7f0c003d:
                return new ScrollComposeBindingImpl(view);
            case 0x7f0c001f:
                return new ActivityIndexBinding(view);
            case 0x7f0c0103:
                return new WeatherHeadCardBinding(view);
            case 0x7f0c0104:
                return new SingleTextBinding(view);
            case 0x7f0c001d:
                return new ActivityCityManageBindingImpl(view);
            case 0x7f0c003b:
                return new DistrictListBindingImpl(view);
            case 0x7f0c003c:
                return new RecyclerListBindingImpl(view);
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag != null ? LAYOUT_IDS.get(tag) : null;
        return layoutId != null ? layoutId : 0;
    }
}
