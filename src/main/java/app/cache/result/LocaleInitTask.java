/*
 * Runnable that performs locale startup work in three modes. Mode 0 moves the work off the calling
 * thread by starting a single-thread pool that runs mode 1, which applies ApiTables settings with
 * a LocaleCallback. Any other mode, on API 33 and up, uses the enabled state of the
 * AppLocalesMetadataHolderService component as a once-only marker. While that component is not
 * enabled, app locales saved by LocaleStorage are pushed to the platform locale manager if the
 * platform has none, and the component is then enabled. That mode always ends by setting
 * AppCompatDelegate.appLocalesSynced.
 */
package app.cache.result;

import calendar.CalendarItemStyle;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;

import locales.LocaleStorage;
import appcompat.AppCompatDelegate;
import appcompat.AppDelegateBase;
import appcompat.LocaleListParser;
import appcompat.LocaleManagerHelper;
import localecompat.LocaleListCompat;
import localecompat.LocaleSupport;
import localecompat.PlatformLocaleList;
import collection.WeakCollection;
import collection.WeakCollectionIterator;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LocaleInitTask implements Runnable {

    public final int mode;
    public final Context context;

    public LocaleInitTask(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // Zero core threads and a zero keep-alive let the single worker thread end once
                // the queued task finishes; the pool is not stored, so nothing else is submitted
                // to it.
                ThreadPoolExecutor pool = new ThreadPoolExecutor(0, 1, 0L,
                        TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
                Runnable task = new LocaleInitTask(context, 1);
                pool.execute(task);
                return;
            }
            case 1: {
                LocaleCallback loader = new LocaleCallback();
                CalendarItemStyle styling = ApiTables.styling;
                ApiTables.apply(context, loader, styling, false);
                return;
            }
            default: {
                if (Build.VERSION.SDK_INT >= 33) {
                    ComponentName probe = new ComponentName(context,
                            "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // Any state other than explicitly enabled, including the default state, means
                    // the migration below has not run yet.
                    int status = context.getPackageManager().getComponentEnabledSetting(probe);
                    if (status != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        LocaleListCompat current;
                        if (LocaleSupport.isPlatformSupported()) {
                            // Find the locale service through the first live delegate with a context
                            WeakCollection delegates = AppCompatDelegate.activeDelegates;
                            WeakCollectionIterator walk = new WeakCollectionIterator(delegates);
                            Object service;
                            while (true) {
                                if (walk.hasNext()) {
                                    WeakReference holder = (WeakReference) walk.next();
                                    AppCompatDelegate delegate = (AppCompatDelegate) holder.get();
                                    // continue returns to hasNext, so cleared references and
                                    // delegates without a context are skipped; when the walk runs
                                    // out, service stays null.
                                    if (delegate == null) {
                                        continue;
                                    }
                                    Context ctx = ((AppDelegateBase) delegate).context;
                                    if (ctx == null) {
                                        continue;
                                    }
                                    service = ctx.getSystemService("locale");
                                } else {
                                    service = null;
                                }
                                break;
                            }
                            if (service != null) {
                                LocaleList raw = LocaleManagerHelper.getLocales(service);
                                current = new LocaleListCompat(new PlatformLocaleList(raw));
                            } else {
                                // With no live delegate the platform cannot be queried, so the
                                // list counts as empty and the saved tags are restored below.
                                current = LocaleListCompat.EMPTY;
                            }
                        } else {
                            LocaleListCompat appLocales = AppCompatDelegate.cachedLocales;
                            current = appLocales != null ? appLocales : LocaleListCompat.EMPTY;
                        }
                        // Saved tags are restored only when the platform holds no app locales, so
                        // a locale list already set is not overwritten.
                        if (current.impl.localeList.isEmpty()) {
                            String saved = LocaleStorage.loadLanguageTags(context);
                            Object manager = context.getSystemService("locale");
                            if (manager != null) {
                                LocaleList awaited = LocaleListParser.parseTags(saved);
                                LocaleManagerHelper.setApplicationLocales(manager, awaited);
                            }
                        }
                        // Enabling the component marks the migration as done so later runs skip
                        // it; DONT_KILL_APP keeps the process alive through the change.
                        context.getPackageManager().setComponentEnabledSetting(probe,
                                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                                PackageManager.DONT_KILL_APP);
                    }
                }
                // Also set below API 33 and when the migration was skipped, so the flag means this
                // step finished, not that anything was written.
                AppCompatDelegate.appLocalesSynced = true;
                return;
            }
        }
    }

}
