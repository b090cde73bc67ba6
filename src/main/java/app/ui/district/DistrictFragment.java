/*
 * Runs a district picker screen with a three-column grid of districts, a search box whose results
 * take the place of the grid panel, a back button that walks up the district tree, and a GPS
 * locate action. setupPresenter builds a DistrictSearchPresenter with this fragment and hands it
 * DistrictSearchCallback objects for district loads and location results. setDistrictList,
 * setCityName and showSearchResults are the public entry points that redraw the screen. Locating
 * passes through a consent dialog, the permission helper or the app settings page, and then a
 * loading dialog with a timeout posted on the presenter's handler. Flags on the presenter (paused,
 * stopped, lastKeyword, resultShown, district) are read and written from both sides, so the
 * presenter's state doubles as this screen's state.
 */
package app.ui.district;

import app.view.PermissionHelper;

import adapters.DistrictAdapter;
import adapter.SearchResultAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevel.weather.R;
import com.brivevel.weather.WeatherApplication;
import com.brivevel.weather.bean.DistrictInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import androidx.viewbinding.ViewBindings;


import binding.DistrictBinding;

import app.config.AppConfig;
import app.config.CacheManager;

import app.base.BaseFragment;

import app.dialog.AgreementDialogFragment;
import app.dialog.DialogActionListener;
import app.dialog.LoadingDialogFragment;

import app.location.AppUtils;
import app.location.LocationHelper;

import app.weather.search.DistrictSearchCallback;
import app.weather.search.DistrictSearchPresenter;

import weather.district.DistrictRepository;

import app.locate.LocatePhase;
import app.locate.LocateType;
import app.locate.LocationListener2;

import androidx.core.content.ContextCompat;

import state.AppState;

/**
 * Screen for browsing and searching districts: a grid of districts,
 * a search input and GPS location.
 *
 * <p>Uses {@link DistrictSearchPresenter} for search logic and
 * {@link DistrictAdapter} for the grid.
 */
public final class DistrictFragment extends BaseFragment implements View.OnClickListener, DialogActionListener, LocationListener2 {

    // ── Grid ──
    public DistrictAdapter districtAdapter;
    /**
     * Grid of districts with three columns; its adapter is created in setupPresenter, so
     * setupViews expects setupPresenter to have run first, or the grid gets a null adapter.
     */
    public RecyclerView districtList;

    // ── Search ──
    public TextView searchHint;
    public TextView cityNameText;
    /**
     * Starts locating with the consent dialog when tapped; it is hidden when a GPS district
     * already exists and otherwise gets a rounded background.
     */
    public TextView locateButton;

    // ── Search results ──
    public RecyclerView searchResultList;
    /**
     * Created together with searchResultList on the first call to showSearchResults and null until
     * then.
     */
    public SearchResultAdapter searchAdapter;

    // ── Panels ──
    public View districtPanel;
    /**
     * Steps one level up the district tree when tapped, but only while the presenter holds a
     * current district.
     */
    public View backButton;

    // ── Dialogs ──
    public PermissionHelper permissionHelper;
    /**
     * Set once a locating attempt has shown its loading dialog; requestLocation starts no new
     * attempt while it is non-null.
     */
    public LoadingDialogFragment locatingDialog;
    /**
     * Set when the app settings page is opened; onResumeLocate clears it and retries locating
     * without the consent dialog.
     */
    public boolean pendingSettingsReturn;

    // ── Presenter ──
    public DistrictSearchPresenter presenter;

    @Override
    public void setupPresenter(Bundle savedInstanceState) {
        super.setupPresenter(savedInstanceState);
        // Both arguments are this fragment, which is also the DialogActionListener that the
        // consent flow reports back to.
        permissionHelper = new PermissionHelper(this, this);
        presenter = new DistrictSearchPresenter(this);
        DistrictRepository repository = presenter.repository;
        // AppConfig is initialized with the application before the first district load starts.
        AppConfig.init((WeatherApplication) AppState.instance.application);
        // Starts the initial district load, and its result goes to the presenter through a
        // DistrictSearchCallback; the second argument is passed as null.
        repository.loadDistricts(new DistrictSearchCallback(presenter), null);
        districtAdapter = new DistrictAdapter(this);
    }

    @Override
    public View inflateLayout(LayoutInflater inflater, ViewGroup container) {
        // The layout is referenced by its raw resource number and inflated without attaching it to
        // the container.
        View view = inflater.inflate(2131492928, container, false);
        // Fail early if a required child view is missing from the layout
        int[] requiredIds = {
                R.id.district_panel, R.id.back_button, R.id.city_name, R.id.locate_city,
                2131296453, R.id.district_list, R.id.search_input, 2131296579,
                R.id.search_hint, R.id.search_btn, R.id.search_result_stub
        };
        // Each id is looked up among the inflated view's descendants, and the first one missing
        // aborts with a NullPointerException that names the resource, so a broken layout fails
        // here rather than at a later lookup.
        for (int id : requiredIds) {
            if (ViewBindings.findChildViewById(view, id) == null) {
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // The root is cast to LinearLayout, so a layout with another root type fails here with a
        // ClassCastException.
        return (LinearLayout) view;
    }

    @Override
    public void setupViews(View view) {
        // Grid
        districtList = view.findViewById(R.id.district_list);
        if (districtList != null) {
            // Three columns, so a list of 7 districts fills rows of 3, 3 and 1.
            districtList.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
        }
        if (districtList != null) {
            districtList.setAdapter(districtAdapter);
        }

        // Buttons
        locateButton = view.findViewById(R.id.locate_city);
        if (locateButton != null) {
            locateButton.setOnClickListener(this);
        }

        // Labels
        searchHint = view.findViewById(R.id.search_hint);
        cityNameText = view.findViewById(R.id.city_name);
        backButton = view.findViewById(R.id.back_button);
        districtPanel = view.findViewById(R.id.district_panel);
        if (backButton != null) {
            backButton.setOnClickListener(this);
        }

        // If the presenter already holds a selected district, its name replaces the locate
        // button's text, written through presenter.view's button rather than the field that was
        // just read.
        if (presenter != null && presenter.selectedDistrict != null) {
            String name = presenter.selectedDistrict.name;
            TextView selectedLocateButton = presenter.view.locateButton;
            if (selectedLocateButton != null) {
                selectedLocateButton.setText(name);
            }
        }

        // Search input
        EditText searchInput = view.findViewById(R.id.search_input);
        // Clearing the box brings back the grid panel, and the keyboard's search action runs the
        // query.
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        searchInput.setOnEditorActionListener(new SearchEditorListener(this));

        // Hide locate button if GPS district exists
        if (presenter != null) {
            DistrictInfo gpsDistrict = null;
            // Finds the first district in the app state that is flagged as a GPS location.
            Iterator iterator = AppState.instance.districts().iterator();
            while (iterator.hasNext()) {
                DistrictInfo info = (DistrictInfo) iterator.next();
                if (info.isGpsLocation) {
                    gpsDistrict = info;
                    break;
                }
            }
            // When a GPS district exists, both the search button and the locate button are hidden
            // and the method returns early, so the locate button never gets the rounded background
            // below.
            if (gpsDistrict != null) {
                view.findViewById(R.id.search_btn).setVisibility(View.GONE);
                if (locateButton != null) {
                    locateButton.setVisibility(View.GONE);
                }
                return;
            }
        }
        // Otherwise the locate button gets a filled shape with 10dp corners, and dpToPx converts
        // that radius for the device density.
        if (locateButton != null) {
            Context context = view.getContext();
            int bgColor = ContextCompat.getColor(view.getContext(), R.color.color_physical_keyboard_divider);
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(bgColor);
            shape.setCornerRadius(AppUtils.dpToPx(context, 10f));
            locateButton.setBackground(shape);
        }
    }

    @Override
    public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are forwarded to the helper, which reports back to this fragment as
        // its listener.
        if (permissionHelper != null) {
            permissionHelper.onPermissionResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public String getTrackingName() {
        return "t_j_c_s";
    }

    @Override
    public void onResumeLocate() {
        super.onResumeLocate();
        // The flag is cleared before the retry, so each return from settings retries at most once,
        // and showDialog is false so no consent dialog appears again.
        if (pendingSettingsReturn) {
            pendingSettingsReturn = false;
            requestLocation(false);
        }
    }

    /**
     * Persists the current districts when the presenter marked them as changed.
     */
    @Override
    public void saveDistrictCache() {
        super.saveDistrictCache();
        // presenter.paused acts as the changed marker: districts are written only when it is set,
        // and it is cleared afterwards even when the list was empty.
        if (presenter != null && presenter.paused) {
            Collection districts = AppState.instance.districtList;
            // An empty list writes nothing; otherwise the whole list is stored under
            // multi_districts with a lifetime of 604800000 ms, that is 7 × 86400000 ms per day.
            if (!districts.isEmpty()) {
                // Only @Expose fields are written, so the unexposed father links do not loop.
                Gson serializer = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                boolean initialized = AppConfig.initialized;
                // Cached for seven days
                CacheManager.INSTANCE.put(604800000L, "multi_districts", serializer.toJson(districts));
            }
            presenter.paused = false;
        }
    }

    /**
     * Updates the district grid with a new list of districts.
     *
     * @param districts districts for the grid
     */
    public void setDistrictList(List districts) {
        // The adapter's own items list is cleared and refilled in place and then the whole grid is
        // redrawn; without an adapter the call does nothing.
        if (districtAdapter != null) {
            ArrayList items = districtAdapter.items;
            items.clear();
            items.addAll(districts);
            districtAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows or hides the city name label.
     *
     * @param name city name (empty hides the label)
     */
    public void setCityName(String name) {
        // An empty name hides the city label and shows the search hint, and a non-empty name does
        // the reverse; name must not be null because its length is read.
        if (cityNameText != null) {
            cityNameText.setText(name);
        }
        if (cityNameText != null) {
            cityNameText.setVisibility(name.length() == 0 ? View.GONE : View.VISIBLE);
        }
        if (searchHint != null) {
            searchHint.setVisibility(name.length() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows the search results list.
     *
     * @param districts the matching districts
     */
    public void showSearchResults(List districts) {
        // The result list sits in a ViewStub and is inflated only on the first call, because a
        // stub can be inflated once; later calls reuse the cached searchResultList and
        // searchAdapter.
        if (searchResultList == null) {
            View root = getView();
            ViewStub stub = root != null ? root.findViewById(R.id.search_result_stub) : null;
            if (stub != null) {
                View inflated = stub.inflate();
                if (inflated != null) {
                    searchResultList = inflated.findViewById(R.id.search_result_list);
                }
            }
            if (searchResultList != null) {
                searchResultList.setLayoutManager(new LinearLayoutManager(root.getContext(), RecyclerView.VERTICAL, false));
            }
            // The adapter is created even when the list could not be found, but it is attached
            // only when the list exists.
            searchAdapter = new SearchResultAdapter(this);
            if (searchResultList != null) {
                searchResultList.setAdapter(searchAdapter);
            }
        }
        // Showing results hides the district panel; SearchTextWatcher reverses this when the box
        // is cleared.
        if (searchResultList != null) {
            searchResultList.setVisibility(View.VISIBLE);
            if (districtPanel != null) {
                districtPanel.setVisibility(View.GONE);
            }
            if (searchAdapter != null) {
                // Results replace the adapter's items in place, in the same way as the grid in
                // setDistrictList.
                ArrayList items = searchAdapter.items;
                items.clear();
                items.addAll(districts);
                searchAdapter.notifyDataSetChanged();
            }
        }
    }

    // ── View.OnClickListener ────────────────────────────────────────

    @Override
    public void onClick(View v) {
        // A null view maps to a null id, so neither branch runs.
        Integer id = v != null ? v.getId() : null;
        if (id != null && id == R.id.locate_city) {
            // A tap on the locate button shows the consent dialog first if location permission is
            // missing.
            requestLocation(true);
        } else if (id != null && id == R.id.back_button && presenter != null && presenter.district != null) {
            // At the top (no father) the full list is reloaded and the current district is
            // cleared; otherwise the father's children fill the grid and the father becomes
            // current. From a county under a city under a province, taps go to the city, then to
            // the province, then to a reload.
            if (presenter.district.father == null) {
                presenter.repository.loadDistricts(new DistrictSearchCallback(presenter), null);
                presenter.district = null;
            } else {
                presenter.view.setDistrictList(presenter.district.father.districts);
                presenter.district = presenter.district.father;
                presenter.view.setCityName(presenter.district.name);
            }
        }
    }

    @Override
    public void onDecline() {
    }

    @Override
    public void onAgree() {
        FragmentActivity activity = getActivity();
        // After consent, the permission helper asks the system for location permission through the
        // activity.
        if (activity != null && permissionHelper != null) {
            permissionHelper.requestPermission(activity);
        }
    }

    @Override
    public void openAppSettings() {
        // Opens this app's details page in the system settings by its package URI, then sets the
        // flag that onResumeLocate checks.
        WeatherApplication application = (WeatherApplication) AppState.instance.application;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + application.getPackageName()));
        startActivity(intent);
        pendingSettingsReturn = true;
    }

    /**
     * Without permission and with showDialog, shows a consent dialog that reports to this
     * fragment; with permission and no attempt under way, shows the loading dialog and starts
     * locating. Without permission and with showDialog false, or without an activity, it does
     * nothing.
     */
    public void requestLocation(boolean showDialog) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        boolean hasPermission = AppUtils.hasLocationPermission(activity);
        if (!hasPermission && showDialog) {
            AgreementDialogFragment dialog = new AgreementDialogFragment();
            dialog.listener = this;
            // commitAllowingStateLoss lets the dialog be added even after the activity has saved
            // its state, at the cost that it may be lost on restore.
            activity.getSupportFragmentManager().beginTransaction()
                    .add(dialog, "location_confirm_dialog")
                    .commitAllowingStateLoss();
        } else if (hasPermission && locatingDialog == null) {
            locatingDialog = new LoadingDialogFragment();
            activity.getSupportFragmentManager().beginTransaction()
                    .add(locatingDialog, "locating_dialog")
                    .commitAllowingStateLoss();
            // The timeout and the location request need the presenter; without it, only the
            // loading dialog is shown.
            if (presenter != null) {
                // resultShown is reset before the timeout is posted, so dismissTask starts from a
                // fresh state for this attempt.
                presenter.resultShown = false;
                // Give up locating after 25 seconds
                presenter.handler.postDelayed(presenter.dismissTask, 25000L);
                WeatherApplication application = (WeatherApplication) AppState.instance.application;
                // The location result goes to the presenter through a new DistrictSearchCallback.
                LocationHelper.locate(application, new DistrictSearchCallback(presenter));
            }
        }
    }

    // ── LocationListener2 ────────────────────────────────────────────

    @Override
    public void onPhaseChanged(LocateType type, LocatePhase phase) {
        // Only the request-locate phase of the plain locate type retries, and it passes showDialog
        // false so no consent dialog appears.
        if (phase == LocatePhase.PHASE_REQUEST_LOCATE && type == LocateType.TYPE_LOCATE) {
            requestLocation(false);
        }
    }

    // ── Toast helpers ──────────────────────────────────────────────

    /**
     * Shows a toast message using a resource string.
     *
     * @param resId the string resource ID
     */
    public void showToastResource(int resId) {
        // Builds a custom toast from the DistrictBinding layout with the application context,
        // centred on screen and shown for a short duration.
        WeatherApplication application = (WeatherApplication) AppState.instance.application;
        Toast toast = new Toast(application);
        DistrictBinding binding = DistrictBinding.inflate(
                LayoutInflater.from(application));
        View toastView = binding.getRoot();
        toast.setView(toastView);
        TextView toastText = toastView.findViewById(R.id.toast_text);
        toastText.setText(resId);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Shows a toast message using a text string.
     *
     * @param message the message text
     */
    public void showToastText(String message) {
        // Works like showToastResource except that it sets the text from a string instead of a
        // resource.
        WeatherApplication application = (WeatherApplication) AppState.instance.application;
        Toast toast = new Toast(application);
        DistrictBinding binding = DistrictBinding.inflate(
                LayoutInflater.from(application));
        View toastView = binding.getRoot();
        toast.setView(toastView);
        TextView toastText = toastView.findViewById(R.id.toast_text);
        toastText.setText(message);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    // ── Search box listeners ─────────────────────────────────────────

    /**
     * Watches the district search box. Clearing it puts the district panel back in place of the
     * search results and tells the presenter to drop the results of lookups still under way.
     */
    public static final class SearchTextWatcher implements TextWatcher {
        /**
         * The screen whose views and presenter are reset when the box is cleared.
         */
        public final DistrictFragment fragment;

        public SearchTextWatcher(DistrictFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only an empty or null Editable acts; any typed text returns at once.
            if (s != null && s.length() != 0) {
                return;
            }
            // The result list is hidden only if it was ever inflated, and the district panel is
            // shown again.
            if (fragment.searchResultList != null) {
                fragment.searchResultList.setVisibility(View.GONE);
            }
            if (fragment.districtPanel != null) {
                fragment.districtPanel.setVisibility(View.VISIBLE);
            }
            if (fragment.presenter != null) {
                fragment.presenter.stopped = true;
                // The results are hidden, so the same keyword searched again shows them again.
                fragment.presenter.lastKeyword = "";
            }
        }
    }

    /**
     * The search key of the keyboard on the district search box: searches the trimmed text. Empty
     * text is not searched (the presenter's keyword highlighting cannot handle an empty keyword).
     */
    public static final class SearchEditorListener implements TextView.OnEditorActionListener {
        public final DistrictFragment fragment;

        public SearchEditorListener(DistrictFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Other editor actions return false, so the system handles them as usual.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            // For example, "  abc  " becomes "abc", while input made only of spaces becomes empty
            // and is not searched.
            String keyword = v.getText().toString().trim();
            if (keyword.length() != 0 && fragment.presenter != null) {
                fragment.presenter.search(keyword);
            }
            // Returns true for the search action even when nothing was searched, so the event
            // counts as handled.
            return true;
        }
    }
}
