/*
 * Shows one district's weather page and can read a greeting aloud. onCreate links a per-fragment
 * DistrictWeatherPresenter, a page-scoped WeatherOverviewViewModel and the activity-wide
 * WeatherViewModel to each other; onCreateView inflates the data-bound layout and keeps references
 * to its views; onViewCreated renders any response the presenter already holds and fills the
 * shared engine list once. For speech, a tap launches the speech-data check when no engine is
 * ready, and onInit walks ttsPackages through the static ttsEngineIndex until an engine accepts a
 * language, then marks ttsReady and speaks. TtsProgressListener keeps ttsIdle current so the same
 * tap can stop playback.
 */
package app.home;

import app.base.BaseFragment;

import app.citylist.HourlyWeatherAdapter;
import app.raldatra.TopBarHeightObserver;

import app.common.FactorySupplier;

import app.databinding.DailyCardBinding;
import app.databinding.IncludedWeatherBinding;
import app.databinding.CurrentWeatherBinding;
import app.databinding.SettingsBinding;
import app.databinding.SettingsBindingImpl;
import app.databinding.WeatherHeadCardBinding;

import app.dialog.DialogActionListener;


import app.locate.LocatePhase;
import app.locate.LocateType;
import app.locate.LocationListener2;

import app.location.AppUtils;
import app.location.LocationPreferences;

import app.raldatra.LiveDataObserver;

import app.search.SearchResultAdapter;

import state.AppState;

import app.accessibility2.ViewCallbackAdapter;

import app.databinding.HourlyCardBinding;
import app.view.OwnerLambda;
import app.view.PermissionHelper;

import app.weather.ui.ViewModelStoreSupplier;

import app.weather2.DistrictWeatherPresenter;

import weather.ui.WeatherViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevel.tailor.Logger;
import com.brivevel.weather.R;
import com.brivevel.weather.WeatherApplication;
import com.brivevel.weather.bean.DistrictInfo;
import com.brivevel.weather.bean.HourlyAndDailyResponse;
import com.brivevel.weather.district.SelectDistrictActivity;
import com.brivevel.weather.settings.view.SettingsActivity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 天气概览页。
 * <p>
 * 同时集成了 TTS 天气播报功能，自动检测可用的 TTS 服务包并朗读天气概要。
 * <h3>TTS 工作流程</h3>
 * <ol>
 *   <li>检测设备上已安装的 TTS 引擎</li>
 *   <li>通过 {@code ACTION_CHECK_TTS_DATA} 检查语音数据是否就绪</li>
 *   <li>若缺失语音数据，引导用户安装</li>
 *   <li>引擎就绪后朗读天气概要文本</li>
 *   <li>播放完毕后状态回到空闲</li>
 * </ol>
 */
public final class WeatherFragment extends BaseFragment implements DialogActionListener, LocationListener2, WeatherView,
        View.OnClickListener, TextToSpeech.OnInitListener {

    /**
     * Position in ttsPackages of the engine being tried; being static, it carries over to later
     * pages and recreated fragments, and only an init failure on the last engine resets it to 0.
     */
    public static int ttsEngineIndex;
    /** 设备上可用的 TTS 引擎包名列表。 */
    public static final ArrayList ttsPackages = new ArrayList();
    /**
     * Created in onCreate, so callbacks arriving earlier find it null; onRequestPermissionsResult
     * and onAgree check for that.
     */
    public PermissionHelper permissionHelper;
    public View titleBar;
    /** 底栏视图引用。 */
    public View footerView;
    public ConstraintLayout cardLayout;
    public LinearLayout hourlyLayout;
    public RecyclerView hourlyList;
    public RecyclerView dailyList;
    public HourlyWeatherAdapter hourlyAdapter;
    public SearchResultAdapter dailyAdapter;
    public TextView dateLabel;
    public TextView lunarLabel;
    public TextView solarLabel;
    public TextView ttsStatusText;
    public View placeholderView;
    /** The current weather's views, which the presenter fills. */
    public TextView temperatureText;
    public TextView windAndAirText;
    public TextView weatherText;
    public View currentWeatherView;
    /** 天气视图绑定（DataBinding）。 */
    public SettingsBinding binding;
    /**
     * The current engine connection; onInit shuts it down and replaces it when moving to the next
     * package, and onDestroy stops and shuts it down.
     */
    public TextToSpeech tts;
    /** 当前 TTS 引擎是否就绪（OnInitListener 回调后置 true）。 */
    public boolean ttsReady;
    /**
     * Kind 0 builds a plain presenter rather than a stored view model, so it lives as long as this
     * fragment instance; onCreate is where it is first read.
     */
    public final Lazy indexViewModel = LazyKt.lazy(new ProviderSupplier(this, 0));
    public final ViewModelLazy viewModelLazy;
    /**
     * Resolved from the host activity (kind 1), so it is the same WeatherViewModel every page of
     * that activity sees.
     */
    public final Lazy parentViewModel;
    /** 当前 TTS 引擎是否空闲（未在播放中）。 */
    public boolean ttsIdle;
    /**
     * onClick uses it to launch the speech-data check; the result goes to the ViewCallbackAdapter
     * built in the constructor.
     */
    public final ActivityResultLauncher permissionLauncher;

    public WeatherFragment() {
        // 按 viewModels() 的方式延迟创建本页的 WeatherOverviewViewModel
        OwnerLambda ownerLambda = new OwnerLambda(13, this);
        Lazy lazyOwnerHolder = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerLambda(14, ownerLambda));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(WeatherOverviewViewModel.class);
        ViewModelStoreSupplier storeSupplier = new ViewModelStoreSupplier(lazyOwnerHolder, 4);
        ViewModelStoreSupplier storeSupplier2 = new ViewModelStoreSupplier(lazyOwnerHolder, 5);
        FactorySupplier factorySupplier = new FactorySupplier(4, this, lazyOwnerHolder);
        // ViewModelLazy takes the class, a store producer, a factory producer and an extras
        // producer in that order; nothing is built until getWeatherViewModel is first called,
        // which onCreate does.
        this.viewModelLazy = new ViewModelLazy(viewModelClass, storeSupplier, factorySupplier, storeSupplier2);
        this.parentViewModel = LazyKt.lazy(new ProviderSupplier(this, 1));
        // Starts idle so the first tap goes to the speak or check branch in onClick rather than to
        // stop().
        this.ttsIdle = true;
        // 注册 Activity 结果回调，必须在 Fragment 创建完成之前进行
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        ViewCallbackAdapter activityResultCallback = new ViewCallbackAdapter(4, this);
        this.permissionLauncher = registerForActivityResult(contract, activityResultCallback);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 初始化权限助手
        this.permissionHelper = new PermissionHelper(this, this);
        // 将当前地区信息注入 DistrictWeatherPresenter，建立 ViewModel 绑定
        DistrictWeatherPresenter indexViewModel = getIndexViewModel();
        WeatherOverviewViewModel weatherViewModel = getWeatherViewModel();
        indexViewModel.viewModel = weatherViewModel;
        DistrictInfo district = indexViewModel.district;
        // A district already set on the presenter overrides the one the view model holds; when it
        // is null the view model's stored district is kept.
        if (district != null) {
            weatherViewModel.district = district;
        }
        // A page that the system restores (after a rotation, say) is not made by the pager, whose
        // createFragment gives the district: it takes the one the view model kept.
        indexViewModel.district = weatherViewModel.district;
        DistrictWeatherPresenter indexViewModel2 = getIndexViewModel();
        // Presenter and overview view model both reach the activity-wide WeatherViewModel, the
        // latter as its location source.
        indexViewModel2.parentViewModel = (WeatherViewModel) this.parentViewModel.getValue();
        getWeatherViewModel().locationSource = (WeatherViewModel) this.parentViewModel.getValue();
        WeatherOverviewViewModel weatherViewModel2 = getWeatherViewModel();
        DistrictWeatherPresenter indexViewModel3 = getIndexViewModel();
        // The view model's loader is the presenter, which already holds the view model, so each
        // can call into the other; these links exist only once onCreate has run.
        weatherViewModel2.loader = indexViewModel3;
        // 让 Presenter 接收生命周期事件
        getLifecycle().addObserver(getIndexViewModel());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // 启用 DataBinding 并绑定天气概览视图
        SettingsBinding settingsBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_weather, viewGroup, false);
        WeatherHeadCardBinding weatherHeadCardBinding = settingsBinding.includedLayout3;
        weatherHeadCardBinding.viewModel = getWeatherViewModel();
        // Sets a dirty bit under the binding's own lock, notifies the property and requests a
        // rebind, so the view model assigned just above is picked up at the next rebind.
        synchronized (weatherHeadCardBinding) {
            weatherHeadCardBinding.dirtyFlags |= 2L;
        }
        weatherHeadCardBinding.notifyPropertyChanged(3);
        weatherHeadCardBinding.requestRebind();
        this.binding = settingsBinding;
        WeatherOverviewViewModel weatherViewModel3 = getWeatherViewModel();
        SettingsBindingImpl settingsBindingImpl = (SettingsBindingImpl) settingsBinding;
        settingsBindingImpl.viewModel = weatherViewModel3;
        // The same dirty, notify and rebind sequence is repeated for the outer binding's view
        // model.
        synchronized (settingsBindingImpl) {
            settingsBindingImpl.dirtyFlags |= 0x10L;
        }
        settingsBindingImpl.notifyPropertyChanged(3);
        settingsBindingImpl.requestRebind();
        SettingsBinding settingsBinding2 = this.binding;
        this.titleBar = settingsBinding2.includedLayout3.getRoot();
        IncludedWeatherBinding footerBinding = settingsBinding2.includedLayout;
        this.footerView = footerBinding.root;
        HourlyCardBinding multiHolder = settingsBinding2.includedLayout1;
        this.cardLayout = (ConstraintLayout) multiHolder.root;
        DailyCardBinding listHolder = settingsBinding2.viewBinding;
        this.hourlyLayout = (LinearLayout) listHolder.root;
        // Chained assignment: hourlyList and rightRecycler are the same view, laid out
        // horizontally, while dailyList scrolls vertically.
        RecyclerView rightRecycler = this.hourlyList = (RecyclerView) multiHolder.list;
        this.dailyList = (RecyclerView) listHolder.list;
        rightRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        RecyclerView leftRecycler = this.dailyList;
        if (leftRecycler != null) {
            leftRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        }
        this.hourlyAdapter = new HourlyWeatherAdapter(1);
        this.dailyAdapter = new SearchResultAdapter(getWeatherViewModel());
        RecyclerView hourlyRecycler = this.hourlyList;
        if (hourlyRecycler != null) {
            hourlyRecycler.setAdapter(this.hourlyAdapter);
        }
        RecyclerView dailyRecycler = this.dailyList;
        if (dailyRecycler != null) {
            dailyRecycler.setAdapter(this.dailyAdapter);
        }
        // 背景与渐变色
        View localView1 = this.footerView;
        if (localView1 != null) {
            localView1.setBackground(AppUtils.createRoundBackground(requireContext()));
        }
        View localView2 = this.cardLayout;
        if (localView2 != null) {
            localView2.setBackground(AppUtils.createRoundBackground(requireContext()));
        }
        View localView3 = this.hourlyLayout;
        if (localView3 != null) {
            localView3.setBackground(AppUtils.createRoundBackground(requireContext()));
        }

        // 渐变色背景：上下两端为白色
        View indicator1 = footerBinding.startDivider;
        // Three stops in top-to-bottom order put the resource color in the middle, so each divider
        // fades toward both ends; the color is read through the application context.
        int[] intArray1 = {-1, ContextCompat.getColor(AppState.INSTANCE.application, 2131034188), -1};
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        indicator1.setBackground(new GradientDrawable(orientation, intArray1));
        View indicator2 = footerBinding.endDivider;
        int[] intArray2 = {-1, ContextCompat.getColor(AppState.INSTANCE.application, 2131034188), -1};
        indicator2.setBackground(new GradientDrawable(orientation, intArray2));
        // 获取日期、农历、阳历文本视图
        WeatherHeadCardBinding headCardBinding = settingsBinding2.includedLayout3;
        this.dateLabel = headCardBinding.dateLabel;
        this.lunarLabel = headCardBinding.lunarLabel;
        this.solarLabel = headCardBinding.solarLabel;
        CurrentWeatherBinding currentBinding = settingsBinding2.includedLayout2;
        this.temperatureText = currentBinding.temperatureText;
        this.windAndAirText = currentBinding.windAndAirText;
        this.weatherText = currentBinding.weatherText;
        this.currentWeatherView = currentBinding.root;
        this.ttsStatusText = (TextView) listHolder.label;
        // 监听父 ViewModel 的数据变化
        MutableLiveData viewObservable = ((WeatherViewModel) this.parentViewModel.getValue()).selectedPage;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        TopBarHeightObserver topBarHeightObserver = new TopBarHeightObserver(9, this);
        // Observing with the view lifecycle owner ends the subscription when the view is
        // destroyed, so a rebuilt view does not leave a second live observer behind.
        viewObservable.observe(viewLifecycleOwner, new LiveDataObserver(topBarHeightObserver, 1));
        // 设置点击事件处理器
        settingsBinding2.imageView.setOnClickListener(this);
        View root = this.binding.getRoot();
        return root;
    }

    @Override
    public final void onDestroy() {
        // stop() ends any utterance in progress and shutdown() releases the engine connection.
        TextToSpeech textToSpeech = this.tts;
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
        // Pairs with the addObserver call in onCreate.
        getLifecycle().removeObserver(getIndexViewModel());
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // Before onCreate the helper is null and the result is dropped.
        PermissionHelper permissionHelper = this.permissionHelper;
        if (permissionHelper != null) {
            permissionHelper.handlePermissionResult(i, strArr, iArr);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        DistrictWeatherPresenter indexViewModel = getIndexViewModel();
        // A response kept by the presenter from an earlier load is rendered right away, e.g. when
        // the view is rebuilt but the fragment instance, and so its presenter, survives.
        HourlyAndDailyResponse response = indexViewModel.hourlyResponse;
        if (response != null) {
            Logger.i("Render on created");
            indexViewModel.bindResponse(response);
        }
        ArrayList arrayList = ttsPackages;
        // The list is static and queried only while empty, so once a page finds an engine, later
        // pages reuse the list.
        if (arrayList.isEmpty()) {
            // 查询设备上所有 TTS 服务
            Intent intent = new Intent("android.intent.action.TTS_SERVICE");
            List<ResolveInfo> services = requireContext().getPackageManager().queryIntentServices(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo info : services) {
                String packageName = info.serviceInfo.packageName;
                arrayList.add(packageName);
            }
            // One specific package is dropped only when another engine remains, so it is still
            // used when it is the only engine found.
            if (arrayList.size() > 1) {
                arrayList.remove("com.baidu.duersdk.opensdk");
            }
        }
    }

    @Override
    public final String getPageKey() {
        return "k_t_q";
    }

    /**
     * Reading the lazy value creates the presenter on the first call; every later call returns
     * that same instance.
     */
    public final DistrictWeatherPresenter getIndexViewModel() {
        return (DistrictWeatherPresenter) this.indexViewModel.getValue();
    }

    /**
     * The first call builds or restores the view model through viewModelLazy; later calls return
     * the same one.
     */
    public final WeatherOverviewViewModel getWeatherViewModel() {
        return (WeatherOverviewViewModel) this.viewModelLazy.getValue();
    }

    public final void openDistrictSelector() {
        Intent intent = new Intent(getContext(), SelectDistrictActivity.class);
        intent.setFlags(335544320);
        startActivity(intent);
        getIndexViewModel().getClass();
    }

    @Override
    public final void onPhaseChanged(LocateType service, LocatePhase phase) {
        // Only a request-locate phase from a source other than TYPE_LOCATE sends the user to
        // manual district selection.
        if (phase == LocatePhase.PHASE_REQUEST_LOCATE && service != LocateType.TYPE_LOCATE) {
            openDistrictSelector();
        }
    }

    /**
     * Speaks str only when an engine is ready; empty text and a not-ready engine just log. str2
     * names the utterance and falls back to defaultId; callers here pass the current time in
     * milliseconds so ids differ between taps.
     */
    public final void speakText(String str, String str2) {
        if (this.ttsReady && this.tts != null) {
            if (str != null && str.length() != 0) {
                TextToSpeech textToSpeech = this.tts;
                if (textToSpeech != null) {
                    // Stopping first clears the queue, so the speak call below, made in
                    // add-to-queue mode, starts at once instead of after an earlier utterance.
                    textToSpeech.stop();
                }
                Bundle bundle = new Bundle();
                bundle.putString("utteranceId", str2 == null ? "defaultId" : str2);
                TextToSpeech textToSpeech2 = this.tts;
                Integer result;
                if (textToSpeech2 != null) {
                    result = textToSpeech2.speak(str, 1, bundle, str2 == null ? "defaultId" : str2);
                } else {
                    result = null;
                }
                // A result of -1 is TextToSpeech.ERROR; it is only logged, and ttsIdle is left
                // unchanged.
                if (result != null && result.intValue() == -1) {
                    Log.i("ABC", "语音合成出错");
                }
                return;
            }
            Log.i("ABC", "请输入要朗读的文本");
            return;
        }
        Log.i("ABC", "TTS未就绪");
    }

    @Override
    public final void onDecline() {
        getIndexViewModel().helper.getClass();
        // Declining turns auto-locate off and lets the user pick a district by hand.
        LocationPreferences.getInstance().setAutoLocate(false);
        openDistrictSelector();
    }

    @Override
    public final void onAgree() {
        // The rationale is shown only when attached to an activity and the helper exists, but
        // auto-locate is switched on in every case.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            PermissionHelper permissionHelper = this.permissionHelper;
            if (permissionHelper != null) {
                permissionHelper.showRationale(activity);
            }
        }
        getIndexViewModel().helper.getClass();
        LocationPreferences.getInstance().setAutoLocate(true);
    }

    @Override
    public final void openAppSettings() {
        Context context = AppState.INSTANCE.application;
        // The package URI comes from the application context, so the details screen opens for this
        // app's own package.
        Uri parse = Uri.parse("package:" + context.getPackageName());
        startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", parse));
        getIndexViewModel().getClass();
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case 2131296367: {
                // While speaking, the tap stops playback; TtsProgressListener.onStop then sets
                // ttsIdle back to true, so the next tap speaks again.
                if (!ttsIdle) {
                    TextToSpeech textToSpeech = this.tts;
                    if (textToSpeech != null) {
                        textToSpeech.stop();
                    }
                    break;
                }
                if (ttsReady) {
                    // A ready engine speaks the presenter's greeting immediately, with the current
                    // time as utterance id.
                    speakText(getIndexViewModel().getTimeOfDayGreeting(), String.valueOf(System.currentTimeMillis()));
                    return;
                }
                // 先检查语音数据，结果回调中再初始化 TTS
                Intent intent = new Intent();
                intent.setAction("android.speech.tts.engine.CHECK_TTS_DATA");
                permissionLauncher.launch(intent);
                return;
            }
            case 2131296371:
                getIndexViewModel().loadWeather(true);
                return;
            case 2131296554: {
                // With a null hostContext the tap is ignored.
                Context context = hostContext;
                if (context != null) {
                    Intent intent = new Intent(context, SettingsActivity.class);
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                    return;
                }
                break;
            }
            case 2131296571:
                openDistrictSelector();
                return;
            default:
                break;
        }
    }

    /**
     * Runs for each engine connection the fragment creates, including each one made here when
     * moving to the next package. Status 0 is success; any other status goes to the next engine
     * or, on the last one, to the failure toast.
     */
    @Override
    public final void onInit(int i) {
        ArrayList arrayList = ttsPackages;
        if (i == 0) {
            Locale locale = Locale.getDefault();
            TextToSpeech textToSpeech = this.tts;
            Integer fallbackResult = null;
            Integer result;
            if (textToSpeech != null) {
                // setLanguage returns -1 for missing data and -2 for an unsupported language; any
                // other value, or null when tts is null, goes on to configure the engine and
                // speak.
                result = textToSpeech.setLanguage(locale);
            } else {
                result = null;
            }
            if (result == null || result.intValue() != -1) {
                if (result == null || result.intValue() != -2) {
                    TextToSpeech textToSpeech2 = this.tts;
                    if (textToSpeech2 != null) {
                        textToSpeech2.setPitch(1.0F);
                        textToSpeech2.setSpeechRate(0.9F);
                        textToSpeech2.setOnUtteranceProgressListener(new TtsProgressListener(this));
                    }
                    // ttsReady is set before speaking because speakText refuses to run without it;
                    // the greeting then plays without another tap.
                    this.ttsReady = true;
                    speakText(getIndexViewModel().getTimeOfDayGreeting(), String.valueOf(System.currentTimeMillis()));
                    return;
                }
                // 当前语言不受支持：先换下一个引擎，都不行再退回英语
                if (ttsEngineIndex != arrayList.size() - 1 && !arrayList.isEmpty()) {
                    // The engine given up on is released before the next one binds.
                    if (this.tts != null) {
                        this.tts.shutdown();
                    }
                    // Example: with three packages and index 0, an unsupported language moves to
                    // index 1 and onInit runs again for that engine; at index 2 the test fails and
                    // Locale.US is tried instead. The isEmpty test keeps get() from running on an
                    // empty list, where size() - 1 is -1.
                    this.tts = new TextToSpeech(requireActivity(), this, (String) arrayList.get(++ttsEngineIndex));
                    return;
                }
                TextToSpeech textToSpeech3 = this.tts;
                if (textToSpeech3 != null) {
                    // ttsEngineIndex is not reset here, so it keeps pointing at the last engine
                    // tried.
                    fallbackResult = textToSpeech3.setLanguage(Locale.US);
                }
                // The US fallback must also avoid -1 and -2; otherwise a toast is shown and
                // ttsReady is not set.
                if ((fallbackResult == null || fallbackResult.intValue() != -1) && (fallbackResult == null || fallbackResult.intValue() != -2)) {
                    TextToSpeech textToSpeech4 = this.tts;
                    if (textToSpeech4 != null) {
                        textToSpeech4.setPitch(1.0F);
                        textToSpeech4.setSpeechRate(0.9F);
                        textToSpeech4.setOnUtteranceProgressListener(new TtsProgressListener(this));
                    }
                    this.ttsReady = true;
                    speakText(getIndexViewModel().getTimeOfDayGreeting(), String.valueOf(System.currentTimeMillis()));
                    return;
                }
                Toast.makeText(getContext(), R.string.broadcast_unsupported, Toast.LENGTH_SHORT).show();
                return;
            }
            // 语言数据缺失：先换下一个引擎，都不行再提示下载语言包
            if (ttsEngineIndex != arrayList.size() - 1 && !arrayList.isEmpty()) {
                if (this.tts != null) {
                    this.tts.shutdown();
                }
                // Missing data follows the same engine-by-engine walk before the download dialog
                // is shown.
                this.tts = new TextToSpeech(requireActivity(), this, (String) arrayList.get(++ttsEngineIndex));
                return;
            }
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireActivity());
            dialogBuilder.setTitle("语言数据缺失");
            // The language name is the default locale's display name, the same locale passed to
            // setLanguage.
            dialogBuilder.setMessage("需要下载" + locale.getDisplayName() + "语言包");
            TtsInstallListener installListener = new TtsInstallListener(this);
            dialogBuilder.setPositiveButton("下载", installListener);
            // A null listener on the negative button just closes the dialog.
            dialogBuilder.setNegativeButton("取消", null);
            dialogBuilder.create().show();
            return;
        }
        if (ttsEngineIndex != arrayList.size() - 1 && !arrayList.isEmpty()) {
            if (this.tts != null) {
                this.tts.shutdown();
            }
            // An engine that failed to initialize is likewise replaced by the next package.
            this.tts = new TextToSpeech(requireActivity(), this, (String) arrayList.get(++ttsEngineIndex));
            return;
        }
        // Resetting to 0 lets the next attempt start again from the first engine.
        ttsEngineIndex = 0;
        Toast.makeText(getContext(), R.string.tts_init_fail, Toast.LENGTH_SHORT).show();
    }
}
