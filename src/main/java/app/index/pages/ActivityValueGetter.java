package app.index.pages;

import com.brivevel.weather.index.ui.IndicesActivity;

public final class ActivityValueGetter extends U4.j_2 implements T4.a_2 {
    public final int selector; // 选择器
    public final IndicesActivity activity; // 活动实例

    public ActivityValueGetter(IndicesActivity activity, int selector) {
        super(0);
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final Object c() {
        // Selector 0 returns g() and 1 returns j(). Any other value falls through to a().
        switch (selector) {
            case 0:
                return activity.g();
            case 1:
                return activity.j();
            default:
                return activity.a();
        }
    }
}
