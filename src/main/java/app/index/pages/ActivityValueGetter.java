package app.index.pages;

import com.brivevel.weather.index.ui.IndicesActivity;

public final class ActivityValueGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int selector; // 选择器
    public final IndicesActivity activity; // 活动实例

    public ActivityValueGetter(IndicesActivity activity, int selector) {
        super(0);
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Selector 0 returns the factory and 1 the store. Any other value falls through to the extras.
        switch (selector) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
