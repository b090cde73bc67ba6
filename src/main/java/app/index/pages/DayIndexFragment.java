/*
 * Shows one pager page of index cards. The constructor sets up a ScrollState scoped to this
 * fragment and an IndexViewModel scoped to the hosting activity, so every page reads the same
 * groups and selectedId. onCreate links the two and calls fillPage, which reads key_position,
 * finds the selected item in that group, derives its colour pair, icon and name resources, posts
 * an IndexCardState to cardState and then posts the group's other items to cardItems. onCreateView
 * inflates the binding, gives each compose view its content, hooks up scrolling and binds the
 * ScrollState. onViewCreated reruns fillPage whenever the activity's indices change.
 */
package app.index.pages;


import kotlin.collections.CollectionsKt;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.accessibility2.ViewCallbackAdapter;

import app.base.BaseFragment;

import kotlin.Unit;

import app.databinding.ScrollComposeBinding;

import app.databinding.ScrollComposeBindingImpl;

import app.home.GridItem;

import app.index.model.IndexCardState;

import app.index.model.IndexGroup;

import app.index.viewmodel.IndexViewModel;

import app.index.viewmodel.ScrollState;

import app.raldatra.LiveDataObserver;

import com.brivevel.weather.R;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class DayIndexFragment extends BaseFragment {

    /**
     * Resolved against this fragment's own ViewModelStore, so each page has a separate ScrollState
     * holding its index, card state and item list.
     */
    public final ViewModelLazy pageViewModelLazy;
    /**
     * Resolved against the hosting activity's store, so all pages share one IndexViewModel. Each
     * supplier calls requireActivity, so the first read throws if the fragment is not attached.
     */
    public final ViewModelLazy indicesViewModelLazy;

    public DayIndexFragment() {
        // Both view models are built lazily, so nothing is resolved until onCreate, onCreateView or
        // onViewCreated first reads them.
        this.pageViewModelLazy =
                new ViewModelLazy(
                        Reflection.getOrCreateKotlinClass(ScrollState.class),
                        () -> getViewModelStore(),
                        () -> getDefaultViewModelProviderFactory(),
                        () -> getDefaultViewModelCreationExtras());
        this.indicesViewModelLazy =
                new ViewModelLazy(
                        Reflection.getOrCreateKotlinClass(IndexViewModel.class),
                        () -> requireActivity().getViewModelStore(),
                        () -> requireActivity().getDefaultViewModelProviderFactory(),
                        () -> requireActivity().getDefaultViewModelCreationExtras());
    }

    // region lifecycle

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before fillPage, because fillPage reads pageViewModel.indicesViewModel
        // and publishes nothing at all while it is null.
        getPageViewModel().indicesViewModel = (IndexViewModel) this.indicesViewModelLazy.getValue();
        fillPage();
    }

    /**
     * Publishes this page's card and other items from the activity's groups; runs again when the
     * activity's indices change.
     */
    public final void fillPage() {
        // Nothing is published when there are no arguments. A missing key_position yields -1,
        // which is stored as the index but stops both the card and the item list from being
        // posted.
        final ScrollState pageViewModel = getPageViewModel();
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            int position = arguments.getInt("key_position", -1);
            pageViewModel.index = position;
            if (position >= 0) {
                IndexViewModel indicesViewModel = pageViewModel.indicesViewModel;
                if (indicesViewModel != null) {
                    GridItem gridItem = null;
                    List groups = indicesViewModel.groups;
                    // A null, empty or too short groups list leaves gridItem null, so no card is
                    // posted this time, yet the block below still posts an empty item list. For
                    // example, position 3 with only two groups gives a page with no items.
                    if (groups != null && !groups.isEmpty() && groups.size() > position) {
                        ArrayList items = ((IndexGroup) groups.get(position)).items;
                        for (Object obj : items) {
                            // The item whose subtitle equals selectedId becomes the card. The loop
                            // stops at the first match, so if several items share that subtitle
                            // only the earliest is used.
                            if (indicesViewModel.selectedId == ((GridItem) obj).subtitle) {
                                gridItem = (GridItem) obj;
                                break;
                            }
                        }
                    }
                    // With no selected item, cardState keeps whatever value it already had, since
                    // nothing is set on this path.
                    if (gridItem != null) {
                        // 颜色资源：背景色与文字色
                        Integer highText = 2131034205;
                        // There are four tiers. Every Pair below puts the background resource
                        // first and the text resource second, which the getFirst and getSecond
                        // reads further down depend on.
                        Integer highBg = 2131034204;
                        Integer lowText = 2131034161;
                        Integer lowBg = 2131034162;
                        Integer normalText = 2131034169;
                        Integer normalBg = 2131034167;
                        Integer severeText = 2131034193;
                        Integer severeBg = 2131034196;
                        // The title drives both the keyword match here and the displayed title,
                        // while the subtitle doubles as the type that picks the rule set, icon and
                        // name.
                        String str = gridItem.title;
                        int type = gridItem.subtitle;
                        Pair colorPair;
                        // 根据指数描述中的关键词选择颜色
                        switch (type) {
                            // Within each case the tests run top to bottom and the first hit wins,
                            // so a title matching several keywords gets the earliest tier and a
                            // title matching none gets the normal pair.
                            case 2131755037:
                                // A title with 不宜 or 制暖 is severe even if it also contains 适宜,
                                // because those two are tested first.
                                colorPair = StringsKt.contains(str, "不宜", false) || StringsKt.contains(str, "制暖", false)
                                        ? new Pair(severeBg, severeText)
                                        : StringsKt.contains(str, "较少", false)
                                        ? new Pair(highBg, highText)
                                        : StringsKt.contains(str, "适宜", false) || StringsKt.contains(str, "长时间", false)
                                        ? new Pair(lowBg, lowText)
                                        : new Pair(normalBg, normalText);
                                break;
                            // These two types share one colour rule set, while the icon switch
                            // below still gives them different icons.
                            case 2131755040:
                            case 2131755100:
                                colorPair = StringsKt.contains(str, "极易", false)
                                        ? new Pair(severeBg, severeText)
                                        : StringsKt.contains(str, "较易", false)
                                        ? new Pair(highBg, highText)
                                        : StringsKt.contains(str, "少发", false) || StringsKt.contains(str, "极不", false)
                                        ? new Pair(lowBg, lowText)
                                        : new Pair(normalBg, normalText);
                                break;
                            case 2131755051:
                                // 很差 is tested before 较差, and a title with 优 or 较好 falls to the
                                // low tier only if neither of those matched.
                                colorPair = StringsKt.contains(str, "很差", false)
                                        ? new Pair(severeBg, severeText)
                                        : StringsKt.contains(str, "较差", false)
                                        ? new Pair(highBg, highText)
                                        : StringsKt.contains(str, "优", false) || StringsKt.contains(str, "较好", false)
                                        ? new Pair(lowBg, lowText)
                                        : new Pair(normalBg, normalText);
                                break;
                            case 2131755118:
                                // 炎热 and 寒冷 share the severe tier, while 较冷 only reaches the high
                                // tier.
                                colorPair = StringsKt.contains(str, "炎热", false) || StringsKt.contains(str, "寒冷", false)
                                        ? new Pair(severeBg, severeText)
                                        : StringsKt.contains(str, "较冷", false)
                                        ? new Pair(highBg, highText)
                                        : StringsKt.contains(str, "舒适", false)
                                        ? new Pair(lowBg, lowText)
                                        : new Pair(normalBg, normalText);
                                break;
                            case 2131755139:
                                // A title containing 不容易 also contains 容易, so the extra negation
                                // keeps it out of the severe tier. It then falls to the low tier
                                // through its own 不容易 test.
                                colorPair = (StringsKt.contains(str, "易发", false) || StringsKt.contains(str, "容易", false))
                                        && !StringsKt.contains(str, "不容易", false)
                                        ? new Pair(severeBg, severeText)
                                        : StringsKt.contains(str, "可能中暑", false)
                                        ? new Pair(highBg, highText)
                                        : StringsKt.contains(str, "无中暑", false) || StringsKt.contains(str, "不容易", false)
                                        ? new Pair(lowBg, lowText)
                                        : new Pair(normalBg, normalText);
                                break;
                            case 2131755238:
                                // Ties between keywords are settled by order: 脱水 beats 去油, which
                                // beats 保湿.
                                colorPair = StringsKt.contains(str, "脱水", false)
                                        ? new Pair(severeBg, severeText)
                                        : StringsKt.contains(str, "去油", false)
                                        ? new Pair(highBg, highText)
                                        : StringsKt.contains(str, "保湿", false)
                                        ? new Pair(lowBg, lowText)
                                        : new Pair(normalBg, normalText);
                                break;
                            case 2131755263:
                                // 较差 must be tested before 差 because it contains 差. A title with
                                // 较差 is severe, while one with only 差 is high.
                                colorPair = StringsKt.contains(str, "较差", false)
                                        ? new Pair(severeBg, severeText)
                                        : StringsKt.contains(str, "差", false)
                                        ? new Pair(highBg, highText)
                                        : StringsKt.contains(str, "较好", false)
                                        ? new Pair(lowBg, lowText)
                                        : new Pair(normalBg, normalText);
                                break;
                            case 2131755403:
                                colorPair = StringsKt.contains(str, "非常", false) || StringsKt.contains(str, "很", false)
                                        ? new Pair(severeBg, severeText)
                                        : StringsKt.contains(str, "必要", false)
                                        ? new Pair(highBg, highText)
                                        : StringsKt.contains(str, "不需要", false)
                                        ? new Pair(lowBg, lowText)
                                        : new Pair(normalBg, normalText);
                                break;
                            case 2131755416:
                                // 强 is checked first, so any title containing it is severe
                                // regardless of later keywords.
                                colorPair = StringsKt.contains(str, "强", false)
                                        ? new Pair(severeBg, severeText)
                                        : StringsKt.contains(str, "中等", false)
                                        ? new Pair(highBg, highText)
                                        : StringsKt.contains(str, "最弱", false)
                                        ? new Pair(lowBg, lowText)
                                        : new Pair(normalBg, normalText);
                                break;
                            default:
                                // Every type without its own case lands here, including types that
                                // do have their own icon and name. 较不 is tested first, so 较不适宜 is
                                // severe instead of matching 不适宜 in the next tier. 较适宜 reaches the
                                // low tier because it contains none of the earlier keywords.
                                if (StringsKt.contains(str, "较不", false)) {
                                    colorPair = new Pair(severeBg, severeText);
                                } else if (StringsKt.contains(str, "不宜", false)
                                        || StringsKt.contains(str, "不适宜", false)
                                        || StringsKt.contains(str, "一般", false)
                                        || StringsKt.contains(str, "不太", false)) {
                                    colorPair = new Pair(highBg, highText);
                                } else if (StringsKt.contains(str, "较适宜", false)
                                        || StringsKt.contains(str, "极适宜", false)) {
                                    colorPair = new Pair(lowBg, lowText);
                                } else {
                                    colorPair = new Pair(normalBg, normalText);
                                }
                                break;
                        }
                        Context context = pageViewModel.getApplication();
                        Number bgColor = (Number) colorPair.getFirst();
                        // motionState gets a drawable built from the background colour resolved
                        // through the application context, while the card state below keeps the
                        // raw resource ids.
                        pageViewModel.motionState.set(new ColorDrawable(context.getColor(bgColor.intValue())));
                        int bgColorRes = bgColor.intValue();
                        int textColorRes = ((Number) colorPair.getSecond()).intValue();
                        // 指数图标
                        int i;
                        // The icon, name and colour switches cover different sets of types. For
                        // example, 2131755051 has colour rules and a name but takes the default
                        // icon, while 2131755102 has an icon but default colour rules and name.
                        switch (type) {
                            case 2131755037:
                                i = 2131165303;
                                break;
                            case 2131755040:
                                i = 2131165304;
                                break;
                            case 2131755065:
                                i = 2131165310;
                                break;
                            case 2131755067:
                                i = 2131165327;
                                break;
                            case 2131755086:
                                i = 2131165339;
                                break;
                            case 2131755100:
                                i = 2131165344;
                                break;
                            case 2131755102:
                                i = 2131165345;
                                break;
                            case 2131755109:
                                i = 2131165346;
                                break;
                            case 2131755118:
                                i = 2131165355;
                                break;
                            case 2131755121:
                                i = 2131165356;
                                break;
                            case 2131755132:
                                i = 2131165359;
                                break;
                            case 2131755136:
                                i = 2131165363;
                                break;
                            case 2131755139:
                                i = 2131165366;
                                break;
                            case 2131755238:
                                i = 2131165438;
                                break;
                            case 2131755263:
                                // 差 also matches titles containing 较差, so both poorer tiers of
                                // this type show the poor icon.
                                i = StringsKt.contains(str, "差", false) ? R.drawable.index_icon_mood_poor : R.drawable.index_icon_mood;
                                break;
                            case 2131755267:
                                i = 2131165452;
                                break;
                            case 2131755335:
                                i = 2131165491;
                                break;
                            case 2131755383:
                                i = 2131165516;
                                break;
                            case 2131755387:
                                i = 2131165413;
                                break;
                            case 2131755391:
                                i = 2131165521;
                                break;
                            case 2131755403:
                                i = 2131165522;
                                break;
                            case 2131755414:
                                i = 2131165530;
                                break;
                            case 2131755416:
                                i = 2131165531;
                                break;
                            default:
                                i = 2131165305;
                                break;
                        }
                        // 指数名称
                        int i11;
                        // Each listed type maps to the id one above it, so 2131755037 gives
                        // 2131755038, and unlisted types get 2131755103.
                        switch (type) {
                            case 2131755037:
                                i11 = 2131755038;
                                break;
                            case 2131755040:
                                i11 = 2131755041;
                                break;
                            case 2131755051:
                                i11 = 2131755052;
                                break;
                            case 2131755065:
                                i11 = 2131755066;
                                break;
                            case 2131755067:
                                i11 = 2131755068;
                                break;
                            case 2131755086:
                                i11 = 2131755087;
                                break;
                            case 2131755100:
                                i11 = 2131755101;
                                break;
                            case 2131755109:
                                i11 = 2131755110;
                                break;
                            case 2131755118:
                                i11 = 2131755119;
                                break;
                            case 2131755121:
                                i11 = 2131755122;
                                break;
                            case 2131755132:
                                i11 = 2131755133;
                                break;
                            case 2131755136:
                                i11 = 2131755137;
                                break;
                            case 2131755139:
                                i11 = 2131755140;
                                break;
                            case 2131755238:
                                i11 = 2131755239;
                                break;
                            case 2131755263:
                                i11 = 2131755264;
                                break;
                            case 2131755267:
                                i11 = 2131755268;
                                break;
                            case 2131755335:
                                i11 = 2131755336;
                                break;
                            case 2131755383:
                                i11 = 2131755384;
                                break;
                            case 2131755387:
                                i11 = 2131755388;
                                break;
                            case 2131755391:
                                i11 = 2131755392;
                                break;
                            case 2131755403:
                                i11 = 2131755404;
                                break;
                            case 2131755414:
                                i11 = 2131755415;
                                break;
                            case 2131755416:
                                i11 = 2131755417;
                                break;
                            default:
                                i11 = 2131755103;
                                break;
                        }
                        String str2 = gridItem.title;
                        String str3 = gridItem.content;
                        // The argument order is background, text colour, icon, title, content and
                        // name resource. Several of these are plain ints, so swapping two of them
                        // would still compile.
                        pageViewModel.cardState.setValue(new IndexCardState(bgColorRes, textColorRes, i, str2, str3, i11));
                    }
                }
                // 其余指数项（排除当前选中项）
                IndexViewModel indicesViewModel2 = pageViewModel.indicesViewModel;
                // This block runs whether or not a card was found above and reads indicesViewModel
                // again, so cardItems is refreshed on every call that has a valid position.
                if (indicesViewModel2 != null) {
                    int i12 = pageViewModel.index;
                    // The list defaults to empty, so a missing group clears the items instead of
                    // leaving the earlier list in place.
                    Object obj4 = CollectionsKt.emptyList();
                    List groups2 = indicesViewModel2.groups;
                    if (groups2 != null && !groups2.isEmpty() && groups2.size() > i12) {
                        IndexGroup indexGroup = (IndexGroup) groups2.get(i12);
                        ArrayList arrayList = indexGroup.items;
                        ArrayList arrayList2 = new ArrayList<>();
                        int size = arrayList.size();
                        int i13 = 0;
                        // Unlike the search above, this filter drops every item whose subtitle
                        // equals selectedId, not just the first, and keeps the rest in their
                        // original order. For example, subtitles [A, B, A] with A selected leave
                        // [B].
                        while (i13 < size) {
                            Object obj5 = arrayList.get(i13);
                            i13++;
                            if (indicesViewModel2.selectedId != ((GridItem) obj5).subtitle) {
                                arrayList2.add(obj5);
                            }
                        }
                        obj4 = arrayList2;
                    }
                    pageViewModel.cardItems.setValue(obj4);
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is not attached here; returning its root lets the fragment manager place it
        // in container.
        final ScrollComposeBinding binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_day_index, container, false);
        // The integer is the key Compose uses for this lambda group, and true marks it as tracked.
        // composeView2 gets variant 0 of ComposeContentLambda and composeView1 gets variant 1.
        binding.composeView2.setContent(
            (Function2) ComposableLambdaKt.composableLambdaInstance(
                1236264453,
                true,
                new ComposeContentLambda(this, 0) /* composable */));

        binding.composeView1.setContent(
            (Function2) ComposableLambdaKt.composableLambdaInstance(
                1442995822,
                true,
                new ComposeContentLambda(this, 1) /* composable */));

        binding.nestedScrollView.setOnScrollChangeListener(new ViewCallbackAdapter(6, this));

        ScrollState pageViewModel = getPageViewModel();
        ScrollComposeBindingImpl bindingImpl = (ScrollComposeBindingImpl) binding;
        // Assigning the field alone does not refresh the views. Setting dirty bit 8, announcing
        // property id 3 and calling requestRebind together make the binding re-evaluate its
        // expressions against the page view model.
        bindingImpl.viewModel = pageViewModel;
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 8L;
        }
        bindingImpl.notifyPropertyChanged(3);
        bindingImpl.requestRebind();

        View view = binding.getRoot();

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // An observer is registered each time onViewCreated runs, tied to the view lifecycle.
        IndexViewModel indicesViewModel = (IndexViewModel) this.indicesViewModelLazy.getValue();
        // Using the view's lifecycle rather than the fragment's means the observer goes away with
        // the view, so a recreated view registers a fresh observer instead of adding to an old
        // one.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        indicesViewModel.indices.observe(
                viewLifecycleOwner,
                new LiveDataObserver(
                        indices -> {
                            // The activity's indices changed: the page fills itself again.
                            fillPage();
                            // The delivered value is ignored. fillPage re-reads groups and
                            // selectedId from the view model, so any change to either that arrives
                            // with an indices update is picked up.
                            return Unit.INSTANCE;
                        }, 2));
    }

    // endregion

    public final ScrollState getPageViewModel() {
        // The first read must happen while the fragment is attached, since resolving the store of
        // a detached fragment throws. Later reads return the cached instance.
        return (ScrollState) this.pageViewModelLazy.getValue();
    }
}
