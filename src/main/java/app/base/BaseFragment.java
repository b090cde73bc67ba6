/*
 * Gives the page fragments one set of overridable hooks, each tied to a Fragment lifecycle
 * callback, plus a liveness test for work that finishes late. hostContext is set in onAttach and
 * cleared in onDetach, and checkDestroyed reads it together with the state of the activity and the
 * view. Each overridden callback calls super first and then its hook, so a page's hook runs after
 * Fragment has done its own work.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's page fragments: keeps the context of the host it is attached to, and tells
 * late callbacks (the presenter's loads) whether the page is gone.
 */
public abstract class BaseFragment extends Fragment {
    /** The host's context while attached, null once detached. */
    public Context hostContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        hostContext = null;
    }

    /** The key the page is known by; each page names its own. */
    public String getPageKey() {
        return getClass().getSimpleName();
    }

    /**
     * True when the page can no longer be drawn on: detached, its activity finishing or gone, or
     * its view destroyed.
     */
    public boolean checkDestroyed() {
        FragmentActivity activity = getActivity();
        // Any one condition is enough; for example, after onDestroyView but before onDetach,
        // getView() is null and the page counts as gone.
        return hostContext == null || activity == null || activity.isFinishing() || activity.isDestroyed()
                || getView() == null;
    }

    // Hooks of the pages written against this base (DistrictFragment): each lifecycle callback
    // below hands over to its hook, which does nothing unless the page overrides it.

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so the presenter exists when the page inflates and wires its
        // views; savedInstanceState is null on a first creation.
        setupPresenter(savedInstanceState);
    }

    /** Called from onCreate: the page builds its presenter. */
    public void setupPresenter(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateLayout(inflater, container);
        // When inflateLayout returns null, the page gets Fragment's own onCreateView, which
        // inflates the layout id given to the Fragment constructor, or returns no view.
        return view != null ? view : super.onCreateView(inflater, container, savedInstanceState);
    }

    /** Called from onCreateView: the page's own view, or null for Fragment's default. */
    public View inflateLayout(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fragment calls onViewCreated only when onCreateView returned a view, so setupViews never
        // receives null.
        setupViews(view);
    }

    /** Called from onViewCreated: the page finds and wires its views. */
    public void setupViews(View view) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        onPermissionResult(requestCode, permissions, grantResults);
    }

    /** Called from onRequestPermissionsResult with the same arguments. */
    public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, the first one included, so the hook itself must tell a return from
        // the settings page apart from other resumes.
        onResumeLocate();
    }

    /** Called from onResume: a page that sent the user to the settings page retries locating. */
    public void onResumeLocate() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, so the save happens each time the page leaves the foreground, not
        // only when it is destroyed.
        saveDistrictCache();
    }

    /** Called from onPause: a page whose districts changed saves them. */
    public void saveDistrictCache() {
    }

    /** The page name the page reports to analytics; the page key unless the page names its own. */
    public String getTrackingName() {
        return getPageKey();
    }
}
