/*
 * MultiHolder is one class whose two untyped slots, primary and secondary, take a different
 * meaning for each kind given at construction. Depending on the kind, it binds a layout's child
 * views, runs a linked node queue guarded by its own monitor, keeps an int bucket array with a
 * list of position entries, tracks per-view-holder records that come from a pool, scans a layout's
 * children against padded bounds, sizes a floating action button, relays HTTP and parsed-call
 * results to listeners, and turns district search results into list items. Each method casts the
 * slots to the types its constructor stored, so a method called on a holder built for another kind
 * fails with a ClassCastException. Fields are mutated in place without locks, except where a
 * method is declared synchronized or locks a list.
 */
package app.view;

import recycler.BoundsChecker;
import recycler.ItemInfo;
import recycler.LayoutHelper;
import recycler.PositionEntry;
import recycler.ViewHolderKey;

import android.animation.Animator;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.brivevel.weather.WeatherApplication;
import com.brivevel.weather.bean.DistrictInfo;
import com.brivevel.weather.bean.GdDistrict;
import com.brivevel.weather.bean.TencentDistrict;

import app.location.AppUtils;
import app.location.DistrictCache;
import app.ui.district.DistrictFragment;
import app.weather.search.DistrictSearchPresenter;

import strings.StringSearch;
import comparators.ComparatorAdapter;
import lazyvalue.ObjectHolder;
import listutil.ListExt;
import listutil.WeatherSettings;
import containers.HolderList;
import containers.HolderMap;
import containers.Sentinel;
import windowinsets.WindowInsetsCompat;
import solver.PriorityGoalRow;
import solver.SolverVariable;
import binding.ComposeResources;
import intrinsics.Intrinsics;
import functions.Function2;
import appstate.AppState;
import adapters.DistrictAdapter;
import itemanim.HolderInfo;
import ranges.Bound;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Multi-purpose holder whose behaviour depends on {@code kind}; {@code primary} and
 * {@code secondary} hold the state used by that kind.
 */
public final class MultiHolder implements emoji.SpanHandler, calls.CallAdapter, calls.ResultListener, httpclient.Callback, observers.ViewBridge, sizing.Measurable, invocation.Invoker, windowinsets.InsetsListener {
    public Object secondary;
    /**
     * Fixed at construction and never changed; onResult, onError and toString branch on it, while
     * most other methods assume the matching slot types without checking it.
     */
    public final int kind;
    public Object primary;

    /**
     * General constructor for kinds whose slots come from the caller; the first argument goes to
     * primary and the second to secondary, with no checks.
     */
    public MultiHolder(int kind, Object first, Object second) {
        this.kind = kind;
        primary = first;
        secondary = second;
    }

    /**
     * The index of the group that holds item {@code itemCount} (counting from 0) when a group holds {@code groupSize}
     * single items: the full groups before it, as a grid's span-group index is counted.
     */
    public static int countGroups(int itemCount, int groupSize) {
        int inGroup = 0;
        int groups = 0;
        // Each pass places one single-width item; the counter resets when a group fills. For
        // itemCount 5 and groupSize 2: groups closes at 1 after index 1, at 2 after index 3, and
        // inGroup ends at 1, so item 5 falls in group 2.
        for (int index = 0; index < itemCount; index = index + 1) {
            inGroup = inGroup + 1;
            if (inGroup == groupSize) {
                groups = groups + 1;
                inGroup = 0;
            } else if (inGroup > groupSize) {
                groups = groups + 1;
                inGroup = 1;
            }
        }
        // For any groupSize of 1 or more, inGroup is reset on reaching groupSize and stays below
        // it, so this test and the else-if above only change the result when groupSize is 0 or
        // negative.
        if (inGroup + 1 > groupSize) {
            return groups + 1;
        }
        return groups;
    }

    private void onDetach() {

    }

    private void onAttach() {

    }

    private void onRemoveItem(changes.ItemChange change) {

    }

    private void onAddItem(changes.ItemChange change) {

    }

    /**
     * Requires both child views to be present; on success the temperature TextView goes into
     * primary and the icon into secondary under kind 12.
     */
    public static MultiHolder bindWeatherItem(View view) {
        View viewFmCurrent = view;
        // The variable holds the id currently being looked up, so the exception below names the
        // first view that was not found.
        int i = 2131296642;
        TextView textViewTemperature = (TextView) ComposeResources.findView(2131296642, viewFmCurrent);
        if (textViewTemperature != null) {
            i = 2131296719;
            ImageView weatherIcon = (ImageView) ComposeResources.findView(2131296719, viewFmCurrent);
            if (weatherIcon != null) {
                RelativeLayout root = (RelativeLayout) view;
                return new MultiHolder(12, textViewTemperature, weatherIcon);
            }
        }
        String missing = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    /**
     * The TextView is only checked for presence and is not kept; the holder stores the root
     * ConstraintLayout in primary and the RecyclerView in secondary under kind 13.
     */
    public static MultiHolder bindDistrictList(View view) {
        int i = 2131296529;
        RecyclerView recei = (RecyclerView) ComposeResources.findView(2131296529, view);
        if (recei != null) {
            i = 2131296530;
            TextView district = (TextView) ComposeResources.findView(2131296530, view);
            if (district != null) {
                return new MultiHolder(13, (ConstraintLayout) view, recei);
            }
        }
        String missing = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    /**
     * Stores an ordered pair of bounds under kind 11; lower goes to primary and upper to
     * secondary.
     */
    public MultiHolder(Bound lower, Bound upper) {
        kind = 11;
        // Rejects the pair when lower.min is greater than upper.min; equal minimums are accepted.
        if (!(lower.min <= upper.min)) {
            throw new IllegalArgumentException();
        }
        this.primary = lower;
        this.secondary = upper;
    }

    /**
     * Used on a kind 10 holder: the record in secondary supplies an optional host, and when there
     * is one, the call is handed on to the holder of the host's record before this holder's own
     * entries are visited.
     */
    public void setExpanded(boolean expanded) {
        fragments.FragmentHost transitionRequest = ((fragments.FragmentRecord) secondary).host;
        if (transitionRequest != null) {
            transitionRequest.getRecord().holder.setExpanded(true);
        }
        // Iterating a CopyOnWriteArrayList walks a snapshot, so entries removed meanwhile, as
        // removeTransition does, neither disturb this loop nor throw
        // ConcurrentModificationException.
        CopyOnWriteArrayList<fragments.TransitionEntry> copyOnWriteArrayList = (CopyOnWriteArrayList<fragments.TransitionEntry>) primary;
        Iterator<fragments.TransitionEntry> t = copyOnWriteArrayList.iterator();
        while (t.hasNext()) {
            fragments.TransitionEntry entry = t.next();
            if (expanded) {
                entry.getClass();
            } else {
                PermissionHelper helper = (PermissionHelper) entry.helper;
            }
        }
    }

    public void setCollapsed(boolean collapsed) {
        fragments.FragmentHost transitionRequest = ((fragments.FragmentRecord) secondary).host;
        if (transitionRequest != null) {
            transitionRequest.getRecord().holder.setCollapsed(true);
        }
        for (fragments.TransitionEntry entry : (CopyOnWriteArrayList<fragments.TransitionEntry>) primary) {
            if (collapsed) {
                entry.getClass();
            } else {
                PermissionHelper helper = (PermissionHelper) entry.helper;
            }
        }
    }

    public void setVisibleState(boolean visible) {
        fragments.FragmentRecord record = (fragments.FragmentRecord) secondary;
        FragmentActivity activity = record.controller.activity;
        fragments.FragmentHost transitionRequest = record.host;
        if (transitionRequest != null) {
            transitionRequest.getRecord().holder.setVisibleState(true);
        }
        for (fragments.TransitionEntry entry : (CopyOnWriteArrayList<fragments.TransitionEntry>) primary) {
            if (visible) {
                entry.getClass();
            } else {
                PermissionHelper helper = (PermissionHelper) entry.helper;
            }
        }
    }

    public void setEnabledState(boolean enabled) {
        fragments.FragmentHost transitionRequest = ((fragments.FragmentRecord) secondary).host;
        if (transitionRequest != null) {
            transitionRequest.getRecord().holder.setEnabledState(true);
        }
        for (fragments.TransitionEntry entry : (CopyOnWriteArrayList<fragments.TransitionEntry>) primary) {
            if (enabled) {
                entry.getClass();
            } else {
                PermissionHelper helper = (PermissionHelper) entry.helper;
            }
        }
    }

    public void setSelectedState(boolean selected) {
        fragments.FragmentHost transitionRequest = ((fragments.FragmentRecord) secondary).host;
        if (transitionRequest != null) {
            transitionRequest.getRecord().holder.setSelectedState(true);
        }
        for (fragments.TransitionEntry entry : (CopyOnWriteArrayList<fragments.TransitionEntry>) primary) {
            if (selected) {
                entry.getClass();
            } else {
                PermissionHelper helper = (PermissionHelper) entry.helper;
            }
        }
    }

    public void setPressedState(boolean pressed) {
        fragments.FragmentHost transitionRequest = ((fragments.FragmentRecord) secondary).host;
        if (transitionRequest != null) {
            transitionRequest.getRecord().holder.setPressedState(true);
        }
        for (fragments.TransitionEntry entry : (CopyOnWriteArrayList<fragments.TransitionEntry>) primary) {
            if (pressed) {
                entry.getClass();
            } else {
                PermissionHelper helper = (PermissionHelper) entry.helper;
            }
        }
    }

    public void setHoveredState(boolean hovered) {
        fragments.FragmentHost transitionRequest = ((fragments.FragmentRecord) secondary).host;
        if (transitionRequest != null) {
            transitionRequest.getRecord().holder.setHoveredState(true);
        }
        for (fragments.TransitionEntry entry : (CopyOnWriteArrayList<fragments.TransitionEntry>) primary) {
            if (hovered) {
                entry.getClass();
            } else {
                PermissionHelper helper = (PermissionHelper) entry.helper;
            }
        }
    }

    public void setActivatedState(boolean activated) {
        fragments.FragmentHost transitionRequest = ((fragments.FragmentRecord) secondary).host;
        if (transitionRequest != null) {
            transitionRequest.getRecord().holder.setActivatedState(true);
        }
        for (fragments.TransitionEntry entry : (CopyOnWriteArrayList<fragments.TransitionEntry>) primary) {
            if (activated) {
                entry.getClass();
            } else {
                PermissionHelper helper = (PermissionHelper) entry.helper;
            }
        }
    }

    /**
     * After handing the call on to the host's holder, each entry whose helper targets the given
     * state has its entry taken out of the record holder's list and the view detached from the
     * helper's container.
     */
    public void removeTransition(fragments.FragmentHost state, View view, boolean remove) {
        fragments.FragmentHost transitionRequest = ((fragments.FragmentRecord) secondary).host;
        if (transitionRequest != null) {
            transitionRequest.getRecord().holder.removeTransition(state, view, true);
        }
        CopyOnWriteArrayList<fragments.TransitionEntry> copyOnWriteArrayList = (CopyOnWriteArrayList<fragments.TransitionEntry>) primary;
        for (fragments.TransitionEntry entry : copyOnWriteArrayList) {
            if (remove) {
                entry.getClass();
            } else {
                PermissionHelper transitionRequest2 = (PermissionHelper) entry.helper;
                fragments.FragmentRecord record = (fragments.FragmentRecord) secondary;
                // Compares by reference: only a helper whose target is this exact state object
                // leads to removal.
                if (state == (fragments.FragmentHost) transitionRequest2.target) {
                    MultiHolder dispatcher = record.holder;
                    CopyOnWriteArrayList<fragments.TransitionEntry> transitionRequestList = (CopyOnWriteArrayList<fragments.TransitionEntry>) dispatcher.primary;
                    // Drop the entry that belongs to this helper from the dispatcher's list
                    synchronized (transitionRequestList) {
                        // The size read, the scan and the removal must run under the list's lock
                        // as one step, so another thread synchronizing on the same list cannot
                        // shift indices in between.
                        int size = transitionRequestList.size();
                        for (int i = 0; i < size; i++) {
                            fragments.TransitionEntry candidate = transitionRequestList.get(i);
                            if (candidate.helper == transitionRequest2) {
                                transitionRequestList.remove(i);
                                // Stops at the first entry for this helper; after remove(i) the
                                // later indices shift down by one, so continuing the scan would
                                // skip an element.
                                break;
                            }
                        }
                    }
                    pager.TransitionRemover tp = (pager.TransitionRemover) transitionRequest2.remover;
                    FrameLayout container = (FrameLayout) transitionRequest2.container;
                    tp.getClass();
                    // Detaching happens after the entry leaves the list, so a concurrent walk of
                    // the list no longer reaches this helper once the view is gone.
                    pager.TransitionRemover.detach(view, container);
                }
            }
        }
    }

    public void setFocusedState(boolean focused) {
        fragments.FragmentHost transitionRequest = ((fragments.FragmentRecord) secondary).host;
        if (transitionRequest != null) {
            transitionRequest.getRecord().holder.setFocusedState(true);
        }
        for (fragments.TransitionEntry entry : (CopyOnWriteArrayList<fragments.TransitionEntry>) primary) {
            if (focused) {
                entry.getClass();
            } else {
                PermissionHelper helper = (PermissionHelper) entry.helper;
            }
        }
    }

    /**
     * Appends a node to the tail of the queue and wakes up waiting threads.
     */
    public synchronized void addToQueue(eventqueue.Node eventQueue) {
        // primary is the head and secondary the tail; both are null for an empty queue, or both
        // set. A new node is linked after the old tail and becomes the tail, or becomes head and
        // tail at once when the queue is empty.
        eventqueue.Node tail = (eventqueue.Node) this.secondary;
        if (tail != null) {
            tail.next = eventQueue;
            this.secondary = eventQueue;
        } else {
            // A null tail with a non-null head breaks the head and tail rule, so this is reported
            // instead of overwriting the head and losing its nodes.
            if ((eventqueue.Node) this.primary != null) {
                throw new IllegalStateException("Head present, but no tail");
            }
            this.secondary = this.primary = eventQueue;
        }

        // Wakes every thread waiting on this object's monitor; calling it while holding the
        // monitor, as this synchronized method does, is required by Object.notifyAll.
        this.notifyAll();
    }

    /**
     * primary is an int array in which -1 marks an empty slot. First creation gives max(capacity,
     * 10) + 1 slots, so a capacity of 4 yields 11. Later calls grow only when capacity is not
     * below the length, keep old values, and fill the new slots with -1.
     */
    public void ensureCapacity(int capacity) {
        int[] buckets = (int[]) this.primary;
        if (buckets == null) {
            int[] created = new int[(Math.max(capacity, 10)) + 1];
            this.primary = created;
            Arrays.fill(created, -1);
        } else if (capacity >= buckets.length) {
            int prev = buckets.length;
            // Doubles until the length exceeds capacity: a length of 11 with a capacity of 30
            // grows to 22, then 44.
            while (prev <= capacity) {
                prev = prev + prev;
            }
            int[] bucketArray = new int[prev];
            this.primary = bucketArray;
            System.arraycopy(buckets, 0, bucketArray, 0, buckets.length);
            Arrays.fill(bucketArray, buckets.length, bucketArray.length, -1);
        }
    }

    /**
     * Walks child indices from fromIndex toward toIndex, excluding toIndex, in either direction.
     * It returns the first child passing the fullMask test, or else the last child in walk order
     * passing the acceptableMask test, or null.
     */
    public View findViewInRange(int fromIndex, int toIndex, int fullMask, int acceptableMask) {
        LayoutHelper layoutHelper = (LayoutHelper) this.primary;
        int start = layoutHelper.getStartAfterPadding();
        int end = layoutHelper.getEndAfterPadding();
        // The step follows the direction of the range, so a range running from 5 down to 0 visits
        // 5, 4, 3, 2, 1.
        int next = toIndex > fromIndex ? 1 : -1;
        View acceptableMatch = null;
        for (int i = fromIndex; i != toIndex; i = i + next) {
            View view;
            switch (layoutHelper.orientation) {
                case 0:
                    view = layoutHelper.manager.getChildAt(i);
                    break;
                default:
                    view = layoutHelper.manager.getChildAt(i);
                    break;
            }
            int childStart = layoutHelper.getDecoratedStart(view);
            int childEnd = layoutHelper.getDecoratedEnd(view);
            // The single BoundsChecker built by the kind 21 constructor is reused and overwritten
            // for every child, so this method and isViewFullyVisible must not run at the same time
            // on one holder.
            BoundsChecker checker = (BoundsChecker) this.secondary;
            checker.start = start;
            checker.end = end;
            checker.childStart = childStart;
            checker.childEnd = childEnd;
            // A mask of 0 turns that test off; a full match ends the walk at once.
            if (fullMask != 0) {
                checker.mask = fullMask;
                if (checker.check()) {
                    return view;
                }
            }
            // Later matches overwrite earlier ones, so the child kept is the last acceptable one
            // on the walk path.
            if (acceptableMask != 0) {
                checker.mask = acceptableMask;
                if (checker.check()) {
                    acceptableMatch = view;
                }
            }
        }
        return acceptableMatch;
    }

    /**
     * Only the primary SparseIntArray of a kind 19 holder is emptied; secondary is left as it is.
     */
    public void clearSparseArray() {
        ((SparseIntArray) this.primary).clear();
    }

    /**
     * Checks one child against the padded bounds of the layout, using the shared checker with a
     * fixed mask that replaces whatever mask a previous call had set.
     */
    public boolean isViewFullyVisible(View itemView) {
        LayoutHelper layoutHelper = (LayoutHelper) this.primary;
        int start = layoutHelper.getStartAfterPadding();
        int end = layoutHelper.getEndAfterPadding();
        int childStart = layoutHelper.getDecoratedStart(itemView);
        int childEnd = layoutHelper.getDecoratedEnd(itemView);
        BoundsChecker checker = (BoundsChecker) this.secondary;
        checker.start = start;
        checker.end = end;
        checker.childStart = childStart;
        checker.childEnd = childEnd;
        checker.mask = 24579;
        return checker.check();
    }

    /**
     * Opens itemCount empty slots at positionStart in the bucket array and moves position entries
     * at or after positionStart up by itemCount. Nothing happens when the array is absent or
     * positionStart lies past its end.
     */
    public void insertRange(int positionStart, int itemCount) {
        int currentSize;
        int[] buckets = (int[]) this.primary;
        if (buckets != null && positionStart < buckets.length) {
            currentSize = positionStart + itemCount;
            ensureCapacity(currentSize);
            int[] resized = (int[]) this.primary;
            // Shifts the tail right by itemCount within the grown array; the last itemCount values
            // fall off the end. For slots [a,b,c,...] with start 1 and count 2, b moves to slot 3
            // and slots 1 and 2 become -1.
            System.arraycopy(resized, positionStart, resized, currentSize, (resized.length - positionStart) - itemCount);
            Arrays.fill((int[]) this.primary, positionStart, currentSize, -1);
            ArrayList<PositionEntry> arrayList = (ArrayList<PositionEntry>) this.secondary;
            if (arrayList != null) {
                int endPosition = arrayList.size() - 1;
                // Entries exactly at positionStart move too, so an entry at 4 becomes 6 after
                // inserting 2 items at 4.
                while (endPosition >= 0) {
                    PositionEntry entry = ((ArrayList<PositionEntry>) this.secondary).get(endPosition);
                    int pos = entry.position;
                    if (pos >= positionStart) {
                        entry.position = pos + itemCount;
                    }
                    endPosition = endPosition - 1;
                }
            }
        }
    }

    /**
     * Closes the gap of itemCount slots at positionStart, pads the freed tail with -1, deletes
     * position entries inside the removed range and moves later ones down.
     */
    public void removeRange(int positionStart, int itemCount) {
        int[] buckets = (int[]) this.primary;
        if (buckets != null && positionStart < buckets.length) {
            int end = positionStart + itemCount;
            // Growing first makes sure positionStart + itemCount is a valid source offset for the
            // copy below.
            ensureCapacity(end);
            int[] resized = (int[]) this.primary;
            System.arraycopy(resized, end, resized, positionStart, (resized.length - positionStart) - itemCount);
            int[] current = (int[]) this.primary;
            // The copy leaves stale values in the last itemCount slots, so they are reset to
            // empty.
            Arrays.fill(current, current.length - itemCount, current.length, -1);
            ArrayList<PositionEntry> arrayList = (ArrayList<PositionEntry>) this.secondary;
            if (arrayList != null) {
                // Walking backwards lets remove(i) happen without shifting entries not yet
                // visited. With start 2 and count 3, entries at 2 to 4 are deleted and one at 7
                // becomes 4.
                for (int i = arrayList.size() - 1; i >= 0; i = i - 1) {
                    PositionEntry entry = ((ArrayList<PositionEntry>) this.secondary).get(i);
                    int pos = entry.position;
                    if (pos >= positionStart) {
                        if (pos < end) {
                            ((ArrayList<PositionEntry>) this.secondary).remove(i);
                        } else {
                            entry.position = pos - itemCount;
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the head node, or null when the queue is empty, without waiting.
     */
    public synchronized eventqueue.Node poll() {
        eventqueue.Node result = (eventqueue.Node) this.primary;
        // When the removed node was the last one, the tail is cleared as well, so head and tail
        // stay null together.
        if (result != null && (this.primary = result.next) == null) {
            this.secondary = null;
        }
        return result;
    }

    /**
     * Clears one phase bit, 4 for the pre-layout info or 8 for the post-layout info, and returns
     * the info stored for that phase. It returns null when the key is absent or the bit was not
     * set.
     */
    public HolderInfo clearFlags(ViewHolderKey viewHolderKeyRef, int flag) {
        HolderMap metaComponentMap = (HolderMap) this.primary;
        int index = metaComponentMap.indexOfKey(viewHolderKeyRef);
        if (index >= 0) {
            ItemInfo info = (ItemInfo) metaComponentMap.valueAt(index);
            // Only a set bit reaches the flag check below, so an unsupported flag whose bits are
            // not set just returns null.
            if (info != null && (info.flags & flag) != 0) {
                info.flags = info.flags & (~flag);
                HolderInfo component;
                if (flag == 4) {
                    component = info.preInfo;
                } else {
                    if (flag != 8) {
                        throw new IllegalArgumentException("Must provide flag PRE or POST");
                    }
                    component = info.postInfo;
                }

                // Once neither bit 4 nor bit 8 remains, the record is removed from the map, reset
                // and returned to the pool. With flags 12, clearing 4 keeps the record with flags
                // 8; clearing 8 afterwards removes it.
                if ((info.flags & 12) == 0) {
                    metaComponentMap.removeAt(index);
                    info.flags = 0;
                    info.preInfo = null;
                    info.postInfo = null;
                    ItemInfo.pool.release(info);
                }

                // The info was read before the record was reset, so the value returned stays valid
                // after recycling.
                return component;
            }
        }
        return null;
    }

    public void clearDirtyFlag(ViewHolderKey viewHolderKey) {
        ItemInfo entry = (ItemInfo) ((HolderMap) this.primary).get(viewHolderKey);
        if (entry == null) {
            return;
        }
        // Minus 2 is all bits except bit 1, so only that bit is cleared and the phase bits are
        // kept.
        entry.flags = entry.flags & (-2);
    }

    /**
     * Forgets a view holder in both structures: the list entry is marked rather than removed, and
     * the map record is recycled.
     */
    public void removeHolder(ViewHolderKey viewHolderKey) {
        HolderList list = (HolderList) this.secondary;
        for (int i = list.size() - 1; i >= 0; i = i - 1) {
            // Matches by reference, scanning from the end, and handles only the last matching
            // entry.
            if (viewHolderKey == list.get(i)) {
                // The entry is replaced by the shared marker and the list flagged dirty, so its
                // removal is deferred; an entry already marked is left untouched.
                if (list.values[i] != Sentinel.MARKER) {
                    list.values[i] = Sentinel.MARKER;
                    list.dirty = true;
                }
                break;
            }
        }

        // The record goes back to the pool only after being reset, so a later obtain does not see
        // stale flags or infos.
        ItemInfo component = (ItemInfo) ((HolderMap) this.primary).remove(viewHolderKey);
        if (component != null) {
            component.flags = 0;
            component.preInfo = null;
            component.postInfo = null;
            ItemInfo.pool.release(component);
        }
    }

    /**
     * Falls back to the measurer's default width when the button has no View parent or the
     * parent's width is WRAP_CONTENT (-2). Otherwise it fills the parent minus the parent's
     * horizontal padding and the button's horizontal margins.
     */
    @Override
    public int measureWidth() {
        ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) this.secondary;
        if (!(fab.getParent() instanceof View)) {
            sizing.Measurer carbonInternal = (sizing.Measurer) this.primary;
            return carbonInternal.getDefaultWidth();
        } else {
            View parent = (View) fab.getParent();
            android.view.ViewGroup.LayoutParams params = parent.getLayoutParams();
            if (params != null && params.width == -2) {
                sizing.Measurer carbonInternal = (sizing.Measurer) this.primary;
                return carbonInternal.getDefaultWidth();
            } else {
                int padding = parent.getPaddingLeft() + parent.getPaddingRight();
                android.view.ViewGroup.MarginLayoutParams marginLayoutParams;
                int margin;
                if (fab.getLayoutParams() instanceof android.view.ViewGroup.MarginLayoutParams && (marginLayoutParams = (android.view.ViewGroup.MarginLayoutParams) fab.getLayoutParams()) != null) {
                    margin = marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
                } else {
                    margin = 0;
                }

                // A parent 400 wide with 16 + 16 padding and 8 + 8 margins gives 400 - 16 - 32 =
                // 352.
                return parent.getWidth() - margin - padding;
            }
        }
    }

    /**
     * Takes a pooled Message, fills what, arg1, data and replyTo, and sends it through the
     * Messenger in primary; a RemoteException from send reaches the caller.
     */
    public void sendMessage(int what, Bundle extra, Messenger replyTo) throws RemoteException {
        Message message = Message.obtain();
        message.what = what;
        message.arg1 = 1;
        message.setData(extra);
        message.replyTo = replyTo;
        ((Messenger) primary).send(message);
    }

    @Override
    public int measureHeight() {
        ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) this.secondary;
        int height = fab.I;
        View view = (View) ((sizing.Measurer) this.primary).view;
        // A parent with no View type, or one whose height is WRAP_CONTENT, cannot be filled, so
        // the measured height is used instead.
        if (height == -1) {
            if (!(fab.getParent() instanceof View)) {
                return view.getMeasuredHeight();
            } else {
                View parent = (View) fab.getParent();
                android.view.ViewGroup.LayoutParams params = parent.getLayoutParams();
                if (params != null && params.height == -2) {
                    return view.getMeasuredHeight();
                } else {
                    int padding = parent.getPaddingTop() + parent.getPaddingBottom();
                    ViewGroup.MarginLayoutParams marginLayoutParams;
                    int margin;
                    if (fab.getLayoutParams() instanceof ViewGroup.MarginLayoutParams && (marginLayoutParams = (android.view.ViewGroup.MarginLayoutParams) fab.getLayoutParams()) != null) {
                        margin = marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
                    } else {
                        margin = 0;
                    }

                    return parent.getHeight() - margin - padding;
                }
            }
        } else if (height != 0 && height != -2) {
            // For example, a value of 120 is returned unchanged as 120.
            return height;
        } else {
            return view.getMeasuredHeight();
        }
    }

    @Override
    public void onReset() {
        int currentKind = this.kind;
    }

    @Override
    public void onChanged(changes.ItemChange itemChange) {
        int currentKind = this.kind;
    }

    /**
     * Kind 9 holds either a view Animation in primary or an Animator in secondary, never both; the
     * other slot stays null.
     */
    public MultiHolder(Animation anim) {
        kind = 9;
        this.primary = anim;
        this.secondary = null;
    }

    public MultiHolder(Animator anim) {
        kind = 9;
        this.primary = null;
        this.secondary = anim;
    }

    /**
     * Null until applySpan has wrapped a text; after that, it is the span holder built around that
     * text.
     */
    @Override
    public Object getSpannable() {
        return this.primary;
    }

    /**
     * With no executor the call spec is returned unchanged; otherwise it is wrapped together with
     * the executor.
     */
    @Override
    public Object adapt(calls.CallSpec call) {
        Executor executor = (Executor) this.secondary;
        if (executor == null) {
            return call;
        }
        return new calls.ExecutorDelivery(executor, call);
    }

    @Override
    public Type getType() {
        return (Type) this.primary;
    }

    @Override
    public Object invokeWith(invocation.Token token, Object obj) {
        return ((Function2) this.primary).invoke(token, obj);
    }

    /**
     * Always reports success. A style with bit 4 set adds no span, and any other style adds a
     * ClickSpan over start to end.
     */
    @Override
    public boolean applySpan(CharSequence charSequence, int start, int end, emoji.SpanStyle style) {
        if ((style.flags & 4) > 0) {
            return true;
        }
        // The holder is built once, from the first text seen, and reused for later spans. Text
        // that is not already Spannable is copied into a SpannableString, so spans go on the copy
        // rather than on the caller's sequence.
        if (this.primary == null) {
            CharSequence charSequence2;
            if (charSequence instanceof Spannable) {
                charSequence2 = charSequence;
            } else {
                charSequence2 = new SpannableString(charSequence);
            }
            this.primary = new emoji.SpanHolder((Spannable) charSequence2);
        }
        ((pools.ArrayPool) this.secondary).getClass();
        // The span is then set with flags 33, the value of Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so
        // text typed at either edge does not extend it.
        emoji.ClickSpan clickSpan = new emoji.ClickSpan(style);
        ((emoji.SpanHolder) this.primary).setSpan(clickSpan, start, end, 33);
        return true;
    }

    /**
     * Width is -1 (MATCH_PARENT); the height is the button's field I, with 0 mapped to -2
     * (WRAP_CONTENT).
     */
    @Override
    public android.view.ViewGroup.LayoutParams createLayoutParams() {
        int h = ((ExtendedFloatingActionButton) this.secondary).I;
        return new android.view.ViewGroup.LayoutParams(-1, h == 0 ? -2 : h);
    }

    @Override
    public int getPaddingHeight() {
        return ((ExtendedFloatingActionButton) this.secondary).A;
    }

    @Override
    public int getPaddingWidth() {
        return ((ExtendedFloatingActionButton) this.secondary).B;
    }

    /**
     * Does not call the listener directly; it posts a Dispatch carrying the listener and the
     * throwable to the executor held by secondary. onSuccess below does the same with the parsed
     * result and a different code.
     */
    @Override
    public void onException(calls.PendingCall call, Throwable th) {
        ((calls.ExecutorDelivery) this.secondary).executor.execute(new emoji.Dispatch(this, (calls.ResultListener) this.primary, th, 4));
    }

    @Override
    public void onSuccess(calls.PendingCall call, calls.ParsedResult parsed) {
        ((calls.ExecutorDelivery) this.secondary).executor.execute(new emoji.Dispatch(this, (calls.ResultListener) this.primary, parsed, 3));
    }

    /**
     * Parses the response with the call spec in secondary, then reports to the listener in
     * primary: onException if parsing throws, otherwise onSuccess.
     */
    @Override
    public void onResponse(httpclient.HttpCall call, httpclient.HttpResponse response) {
        calls.ResultListener resultCallback = (calls.ResultListener) this.primary;
        calls.CallSpec requestSpec = (calls.CallSpec) this.secondary;
        calls.ParsedResult parsed;
        try {
            // Parse failures of any Throwable type are caught, so a malformed body becomes a
            // reported exception rather than escaping from this callback.
            parsed = requestSpec.parse(response);
        } catch (Throwable t) {
            calls.Logger.log(t);
            try {
                resultCallback.onException(requestSpec, t);
            } catch (Throwable ex) {
                calls.Logger.log(ex);
                ex.printStackTrace();
            }
            // The early return keeps onSuccess from running after a failed parse.
            return;
        }

        // Exceptions thrown by the listener are logged and printed but not rethrown, so they never
        // reach whoever called onResponse.
        try {
            resultCallback.onSuccess(requestSpec, parsed);
        } catch (Throwable ex) {
            calls.Logger.log(ex);
            ex.printStackTrace();
        }
    }

    /**
     * An I/O failure is passed to the listener as an exception for the stored call spec, and any
     * error thrown by the listener is logged instead of propagated.
     */
    @Override
    public void onFailure(httpclient.HttpCall call, IOException exception) {
        try {
            ((calls.ResultListener) this.primary).onException((calls.CallSpec) this.secondary, exception);
        } catch (Throwable th) {
            calls.Logger.log(th);
            th.printStackTrace();
        }
    }

    /**
     * Kind 17 shows a district with its sorted sub-districts; every other kind turns keyword
     * search results into at most 30 list items for the presenter in primary.
     */
    @Override
    public void onResult(Object obj) {
        switch (this.kind) {
            case 17: {
                List districts = (List) obj;
                Intrinsics.checkNotNullParameter(districts, "list");
                DistrictSearchPresenter districtSearchPresenter = (DistrictSearchPresenter) this.primary;
                // paused is set on every result, before the formatting check, so it is true even
                // when formatting is skipped.
                districtSearchPresenter.paused = true;
                GdDistrict gdDistrict = (GdDistrict) this.secondary;
                // Sorting, caching and parent linking run once per district; isFormatted makes
                // later results reuse the stored list.
                if (!(gdDistrict.isFormatted)) {
                    // The sorted list is stored in the shared cache under the district's name and
                    // also kept on the district itself.
                    List sorted = WeatherSettings.sortedWith(districts, new ComparatorAdapter(3));
                    ((ConcurrentHashMap) AppState.state.districtCache).put(gdDistrict.name, sorted);
                    gdDistrict.districts = sorted;
                    DistrictSearchPresenter.linkFathers(gdDistrict);
                    gdDistrict.isFormatted = true;
                }

                districtSearchPresenter.showDistrict(gdDistrict);
                return;
            }
        }

        List districts = (List) obj;
        Intrinsics.checkNotNullParameter(districts, "list");
        DistrictSearchPresenter districtSearchPresenter = (DistrictSearchPresenter) this.primary;
        // Results that arrive after the presenter stopped are dropped, with no toast and no
        // record.
        if (districtSearchPresenter.stopped) {
            return;
        }
        String keyword = (String) this.secondary;
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        ArrayList<DistrictInfo> items = new ArrayList<>();
        for (Object entry : districts) {
            TencentDistrict dis = (TencentDistrict) entry;
            String addr = dis.address;
            // Skip entries without any usable name, location or id
            if (addr == null || addr.length() == 0) {
                String fullname = dis.fullname;
                if (fullname == null || fullname.length() == 0) {
                    continue;
                }
            }

            if (dis.location == null) {
                continue;
            }

            String adcode = dis.id;
            if (adcode == null || adcode.length() == 0) {
                continue;
            }

            String fullname;
            CharSequence address;
            // Re-read here because the filter above only proved that the address or the fullname
            // is non-empty.
            addr = dis.address;
            if (addr != null && addr.length() != 0) {
                String addressText = dis.address;
                Intrinsics.checkNotNullExpressionValue(addressText, "address");
                // The address is split on commas into parts.
                ArrayList addressParts = WeatherSettings.toArrayList(StringSearch.splitBy(addressText, new String[]{","}));
                String districtName = dis.fullname;
                if (districtName != null && districtName.length() != 0) {
                    String currentName = dis.fullname;
                    Intrinsics.checkNotNullExpressionValue(currentName, "fullname");
                    // If the fullname contains the last address part, that part is replaced by the
                    // fullname. For address "A,B,C" and fullname "CX", the parts become [A, B,
                    // CX], the name is "CX", and after reversal the text is "CX，B，A".
                    if (StringSearch.containsText(currentName, (CharSequence) addressParts.get(ListExt.lastIndex(addressParts)), false)) {
                        int lastIndex = ListExt.lastIndex(addressParts);
                        String replacement = dis.fullname;
                        Intrinsics.checkNotNullExpressionValue(replacement, "fullname");
                        addressParts.set(lastIndex, replacement);
                    }

                    fullname = dis.fullname;
                    Intrinsics.checkNotNull(fullname);
                } else {
                    fullname = (String) addressParts.get(ListExt.lastIndex(addressParts));
                }

                List orderedParts;
                // A single part is copied as it is; longer lists are reversed so the last part of
                // the address comes first.
                if (addressParts.size() <= 1) {
                    orderedParts = WeatherSettings.toList(addressParts);
                } else {
                    orderedParts = WeatherSettings.toMutableList(addressParts);
                    Collections.reverse(orderedParts);
                }

                // Parts are joined with a full-width comma before the keyword is highlighted.
                String joined = WeatherSettings.joinToString(orderedParts, "，", null, null, null, 62);
                address = DistrictSearchPresenter.highlightKeyword(joined, keyword);
            } else {
                fullname = dis.fullname;
                Intrinsics.checkNotNullExpressionValue(fullname, "fullname");
                address = DistrictSearchPresenter.highlightKeyword(fullname, keyword);
            }

            DistrictInfo info = new DistrictInfo(fullname, address, dis.location);
            String districtId = dis.id;
            info.adCode = districtId;
            // Ids longer than 6 characters get a parent code from their first 6, so "110105001"
            // gives "110105"; shorter ids keep a null parentAdCode.
            if (districtId.length() > 6) {
                String idText = dis.id;
                Intrinsics.checkNotNullExpressionValue(idText, "id");
                String parentId = idText.substring(0, 6);
                Intrinsics.checkNotNullExpressionValue(parentId, "substring(...)");
                info.parentAdCode = parentId;
            }

            items.add(info);
            // Stops collecting at 30 items; entries dropped by the filter do not count toward the
            // limit.
            if (items.size() == 30) {
                break;
            }
        }

        // An empty result only shows a toast and records the search; the presenter's last keyword
        // and district list keep their previous values.
        if (items.isEmpty()) {
            districtSearchPresenter.view.showToastResource(2131755333);
            DistrictSearchPresenter.recordSearch(districtSearchPresenter, keyword, "tencent", 8);
        } else {
            districtSearchPresenter.lastKeyword = keyword;
            districtSearchPresenter.view.showSearchResults((List) items);
            districtSearchPresenter.districts = (List) items;
            DistrictCache.saveDistricts(districtSearchPresenter.lastKeyword, items);
            DistrictSearchPresenter.recordSearch(districtSearchPresenter, keyword, "tencent", 12);
        }
    }

    /**
     * Kind 17 only shows a toast, choosing the resource the search path labels network_disconnect
     * when the device is offline. Other kinds pick the toast, record the failure and may remember
     * the keyword.
     */
    @Override
    public void onError(Throwable th) {
        int resId = 2131755333;
        int currentKind = this.kind;
        Intrinsics.checkNotNullParameter(th, "e");
        switch (currentKind) {
            case 17: {
                DistrictFragment fragmentView = ((DistrictSearchPresenter) this.primary).view;
                WeatherApplication weatherApp = (WeatherApplication) AppState.state.application;
                Intrinsics.checkNotNull(weatherApp);
                fragmentView.showToastResource(!AppUtils.isNetworkConnected(weatherApp) ? 2131755157 : resId);
                return;
            }
        }

        boolean flag = false;
        String message = th.getMessage();
        if (message != null) {
            // A message containing "query ok" marks the keyword as not a district, and this check
            // comes before the connectivity test.
            flag = StringSearch.containsText(message, "query ok", false);
        }

        DistrictSearchPresenter districtSearchPresenter = (DistrictSearchPresenter) this.primary;
        boolean stopped = districtSearchPresenter.stopped;
        String keyword = (String) this.secondary;
        if (!stopped) {
            if (flag) {
                resId = 2131755158;
            } else {
                WeatherApplication weatherApp = (WeatherApplication) AppState.state.application;
                Intrinsics.checkNotNull(weatherApp);
                if (!AppUtils.isNetworkConnected(weatherApp)) {
                    resId = 2131755157;
                }
            }

            districtSearchPresenter.view.showToastResource(resId);
            String reason = th.getMessage();
            // The reason follows the chosen resource, so the offline and not-a-district cases
            // override the message. An empty or null message with the generic resource becomes
            // server_error.
            if (resId == 2131755158) {
                reason = "illegal_district";
            } else if (resId == 2131755157) {
                reason = "network_disconnect";
            } else if (reason == null || reason.length() == 0) {
                reason = "server_error";
            }

            DistrictSearchPresenter.recordSuggestSource(keyword, "tencent", false, reason);
        }

        if (flag) {
            // Remember keywords the service reported as nonexistent districts
            ObjectHolder mmkvHolder = DistrictCache.mmkvLazy;
            Intrinsics.checkNotNullParameter(keyword, "keywords");
            // The set is read with an empty default and written back only when the keyword is new,
            // so repeated errors for one keyword do not rewrite the store.
            Set s = DistrictCache.mmkv().getStringSet("unexist_districts", new HashSet<>());
            if (s == null || !s.contains(keyword)) {
                if (s != null) {
                    s.add(keyword);
                }

                DistrictCache.mmkv().putStringSet("unexist_districts", s);
            }
        }
    }

    /**
     * True once secondary holds a Boolean of either value, false while it is null.
     */
    public boolean hasValue() {
        return ((Boolean) this.secondary) != null;
    }

    /**
     * Creates a pooled record on first use for the key, then stores the post-layout info and sets
     * bit 8, which clearFlags with 8 later clears and returns.
     */
    public void putInfo(ViewHolderKey viewHolderKey, HolderInfo component) {
        HolderMap metaComponentMap = (HolderMap) this.primary;
        ItemInfo info = (ItemInfo) metaComponentMap.get(viewHolderKey);
        if (info == null) {
            info = ItemInfo.obtain();
            metaComponentMap.put(viewHolderKey, info);
        }
        info.postInfo = component;
        info.flags = info.flags | 8;
    }

    /**
     * Treats two items as the same entry when name and location are equal, using null-safe
     * equality, so a moved or renamed address text does not change identity.
     */
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        DistrictInfo oldItem = (DistrictInfo) ((java.util.List) ((DistrictAdapter) this.primary).items).get(oldItemPosition);
        DistrictInfo newItem = (DistrictInfo) ((java.util.List) this.secondary).get(newItemPosition);
        boolean same;
        if (Intrinsics.areEqual(oldItem.name, newItem.name) && Intrinsics.areEqual(oldItem.location, newItem.location)) {
            same = true;
        } else {
            same = false;
        }

        return same;
    }

    /**
     * Compares whole items with equals, so any field difference counts as changed content even
     * when areItemsTheSame holds.
     */
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Intrinsics.areEqual(((DistrictAdapter) this.primary).items.get(oldItemPosition), ((java.util.List) this.secondary).get(newItemPosition));
    }

    /**
     * Copies the stored padding into a fresh snapshot on each pass, so the applier can change the
     * copy while the stored values stay as they were for the next insets pass.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        insetpadding.InsetsSnapshot snapshot = new insetpadding.InsetsSnapshot();
        snapshot.left = ((insetpadding.InsetsSnapshot) this.secondary).left;
        snapshot.top = ((insetpadding.InsetsSnapshot) this.secondary).top;
        snapshot.right = ((insetpadding.InsetsSnapshot) this.secondary).right;
        snapshot.bottom = ((insetpadding.InsetsSnapshot) this.secondary).bottom;
        return ((insetpadding.InsetsApplier) this.primary).apply(v, insets, snapshot);
    }

    /**
     * Kind 26 prints the first nine coefficients of the variable in primary inside brackets,
     * followed by the variable; all other kinds use Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 26: {
                String s3 = "[ ";
                if (((SolverVariable) this.primary) != null) {
                    for (int i = 0; i < 9; i = i + 1) {
                        s3 = StringHelper.newBuilder(s3).append(((SolverVariable) this.primary).coefficients[i]).append(" ").toString();
                    }
                }

                return StringHelper.wrap(s3, "] ").append((SolverVariable) this.primary).toString();
            }
        }

        return super.toString();
    }

    public void setLoading(boolean loading) {
        fragments.FragmentHost transitionRequest = ((fragments.FragmentRecord) secondary).host;
        if (transitionRequest != null) {
            transitionRequest.getRecord().holder.setLoading(true);
        }
        for (fragments.TransitionEntry entry : (CopyOnWriteArrayList<fragments.TransitionEntry>) primary) {
            if (loading) {
                entry.getClass();
            } else {
                PermissionHelper helper = (PermissionHelper) entry.helper;
            }
        }
    }

    public void setRefreshing(boolean refreshing) {
        fragments.FragmentRecord record = (fragments.FragmentRecord) secondary;
        FragmentActivity activity = record.controller.activity;
        fragments.FragmentHost transitionRequest = record.host;
        if (transitionRequest != null) {
            transitionRequest.getRecord().holder.setRefreshing(true);
        }
        for (fragments.TransitionEntry entry : (CopyOnWriteArrayList<fragments.TransitionEntry>) primary) {
            if (refreshing) {
                entry.getClass();
            } else {
                PermissionHelper helper = (PermissionHelper) entry.helper;
            }
        }
    }

    public void setEmpty(boolean empty) {
        fragments.FragmentHost transitionRequest = ((fragments.FragmentRecord) secondary).host;
        if (transitionRequest != null) {
            transitionRequest.getRecord().holder.setEmpty(true);
        }
        for (fragments.TransitionEntry entry : (CopyOnWriteArrayList<fragments.TransitionEntry>) primary) {
            if (empty) {
                entry.getClass();
            } else {
                PermissionHelper helper = (PermissionHelper) entry.helper;
            }
        }
    }

    public void setError(boolean error) {
        fragments.FragmentHost transitionRequest = ((fragments.FragmentRecord) secondary).host;
        if (transitionRequest != null) {
            transitionRequest.getRecord().holder.setError(true);
        }
        for (fragments.TransitionEntry entry : (CopyOnWriteArrayList<fragments.TransitionEntry>) primary) {
            if (error) {
                entry.getClass();
            } else {
                PermissionHelper helper = (PermissionHelper) entry.helper;
            }
        }
    }

    /**
     * The argument order is reversed against the first constructor: second goes to secondary and
     * first to primary; the boolean is ignored.
     */
    public MultiHolder(int kind, Object second, Object first, boolean swapped) {
        this.kind = kind;
        this.secondary = second;
        this.primary = first;
    }

    /**
     * Both slots stay null; the boolean is ignored.
     */
    public MultiHolder(int kind, boolean empty) {
        this.kind = kind;
    }

    /**
     * Only secondary is set; primary stays null.
     */
    public MultiHolder(PriorityGoalRow goalRow) {
        kind = 26;
        this.secondary = goalRow;
    }

    /**
     * Kind 10 starts with an empty CopyOnWriteArrayList of transition entries, which the set
     * methods and removeTransition walk.
     */
    public MultiHolder(fragments.FragmentRecord record) {
        kind = 10;
        this.primary = new CopyOnWriteArrayList<>();
        this.secondary = record;
    }

    /**
     * Kind 0 keeps the owner in primary and an empty insertion-ordered map in secondary.
     */
    public MultiHolder(StateOwner owner) {
        kind = 0;
        this.primary = owner;
        this.secondary = new LinkedHashMap<>();
    }

    /**
     * One BoundsChecker with mask 0 is created here and reused by every findViewInRange and
     * isViewFullyVisible call on this holder.
     */
    public MultiHolder(LayoutHelper layoutHelper) {
        kind = 21;
        this.primary = layoutHelper;
        BoundsChecker checker = new BoundsChecker();
        checker.mask = 0;
        this.secondary = checker;
    }

    /**
     * Kind 8 attaches a watcher to the EditText and installs a shared editable factory, so text
     * the field creates from now on comes from that factory.
     */
    public MultiHolder(EditText editText) {
        kind = 8;
        this.primary = editText;
        emojiedit.EditWatcher watcher = new emojiedit.EditWatcher(editText);
        this.secondary = watcher;
        editText.addTextChangedListener(watcher);
        // Lazily create the shared editable factory (double-checked under its lock)
        if (emojiedit.WatchingEditableFactory.instance == null) {
            Object lock = emojiedit.WatchingEditableFactory.lock;
            synchronized (lock) {
                if (emojiedit.WatchingEditableFactory.instance == null) {
                    emojiedit.WatchingEditableFactory factory = new emojiedit.WatchingEditableFactory();
                    try {
                        // Loads the framework class by name without initializing it; any failure
                        // is swallowed, leaving watcherClass unset while the factory is still
                        // published.
                        emojiedit.WatchingEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                emojiedit.WatchingEditableFactory.class.getClassLoader());
                    } catch (Throwable ignored) {}
                    emojiedit.WatchingEditableFactory.instance = factory;
                }
            }
        }
        // Runs after the lock is released; every EditText set up this way shares the one factory
        // instance.
        editText.setEditableFactory(emojiedit.WatchingEditableFactory.instance);
    }

    /**
     * Kinds 6, 7, 19 and 22 get their own pair of empty containers; every other kind gets two
     * empty Rect objects.
     */
    public MultiHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                this.secondary = new LinkedHashMap<>();
                this.primary = new LinkedHashMap<>();
                return;
            case 7:
                this.primary = new pools.ArrayPool(23);
                this.secondary = new emoji.ProcessorState();
                return;
            case 19:
                this.primary = new SparseIntArray();
                this.secondary = new SparseIntArray();
                return;
            case 22:
                this.primary = new HolderMap(0);
                this.secondary = new HolderList(null);
                return;
            default:
                this.primary = new Rect();
                this.secondary = new Rect();
                return;
        }
    }
}
