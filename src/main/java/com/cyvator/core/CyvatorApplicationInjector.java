/*
 * Nine overloads assign one dependency each to one field of CyvatorApplication, and the argument
 * type chooses the overload. Several field names differ from their type's name; for example,
 * GeofenceManager is stored in geofenceScheduler and GpsStatusMonitor in locationSettingListener.
 * Each call simply overwrites its field, so calling an overload twice keeps only the last value,
 * and none of the methods checks for null.
 */
package com.cyvator.core;

import com.cyvator.api.entities.AppConfig;
import com.cyvator.booking.geofence.GeofenceManager;
import com.cyvator.booking.geofence.GpsStatusMonitor;
import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.notifications.BookingNotificationManager;
import com.cyvator.notifications.FirebaseInitializer;
import com.cyvator.notifications.NotificationDispatcher;
import com.cyvator.xpass.managers.PreferenceStore;

/**
 * Properties injector for instances of CyvatorApplication.
 * Use the static "inject" methods to set the appropriate injected fields.
 */
public final class CyvatorApplicationInjector {

    public static void inject(CyvatorApplication instance, GeofenceManager provider) {
        instance.geofenceScheduler = provider;
    }

    public static void inject(CyvatorApplication instance, GpsStatusMonitor provider) {
        instance.locationSettingListener = provider;
    }

    /**
     * NotificationDispatcher goes to notificationsHandler, and BookingNotificationManager in the
     * next overload goes to notificationsScheduler; keep the two mappings apart when editing
     * either.
     */
    public static void inject(CyvatorApplication instance, NotificationDispatcher provider) {
        instance.notificationsHandler = provider;
    }

    public static void inject(CyvatorApplication instance, BookingNotificationManager provider) {
        instance.notificationsScheduler = provider;
    }

    public static void inject(CyvatorApplication instance, AnalyticsTracker provider) {
        instance.eventTracker = provider;
    }

    public static void inject(CyvatorApplication instance, FirebaseInitializer provider) {
        instance.notificationDelegate = provider;
    }

    public static void inject(CyvatorApplication instance, CrashlyticsTree provider) {
        instance.crashlyticsTimberTree = provider;
    }

    public static void inject(CyvatorApplication instance, AppConfig provider) {
        instance.buildInfo = provider;
    }

    public static void inject(CyvatorApplication instance, PreferenceStore provider) {
        instance.configManager = provider;
    }
}
