package app.base;

import android.content.Context;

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
        return hostContext == null || activity == null || activity.isFinishing() || activity.isDestroyed()
                || getView() == null;
    }
}
