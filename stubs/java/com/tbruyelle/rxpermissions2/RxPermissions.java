// Stands for RxPermissions 0.12 (com.github.tbruyelle:rxpermissions; no registry serves it): runtime permission
// requests as RxJava 2 streams. Granted permissions answer at once; the others are asked through a headless
// fragment (RxPermissionsFragment) and answer when the system reports the user's choice.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import java.util.ArrayList;
import java.util.List;

public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public boolean isGranted(String permission) {
        FragmentActivity host = activity != null ? activity : fragment.requireActivity();
        return ContextCompat.checkSelfPermission(host, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One Boolean: whether every permission asked for is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).buffer(permissions.length).map(results -> {
            for (Permission p : results) if (!p.granted) return false;
            return true;
        });
    }

    /** One Permission per permission asked for, in order. */
    public Observable<Permission> requestEach(final String... permissions) {
        // With no permissions this stub completes without emitting, while the library throws
        // IllegalArgumentException. A permission revoked by policy is asked for like any other
        // here, while the library answers it as denied at once without asking.
        return Observable.defer(() -> {
            RxPermissionsFragment headless = headlessFragment();
            List<Observable<Permission>> results = new ArrayList<>();
            List<String> toAsk = new ArrayList<>();
            for (String permission : permissions) {
                if (isGranted(permission)) {
                    results.add(Observable.just(new Permission(permission, true, false)));
                    continue;
                }
                PublishSubject<Permission> subject = headless.subjects.get(permission);
                if (subject == null) {
                    toAsk.add(permission);
                    subject = PublishSubject.create();
                    headless.subjects.put(permission, subject);
                }
                results.add(subject);
            }
            if (!toAsk.isEmpty()) headless.ask(toAsk.toArray(new String[0]));
            return Observable.concat(Observable.fromIterable(results));
        });
    }

    private RxPermissionsFragment headlessFragment() {
        FragmentManager manager = activity != null
                ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
        RxPermissionsFragment headless = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (headless == null) {
            headless = new RxPermissionsFragment();
            manager.beginTransaction().add(headless, TAG).commitNow();
        }
        return headless;
    }
}
