/*
 * Static checks of whether the app currently holds given Android runtime permissions, each calling
 * ContextCompat.checkSelfPermission with the application instance. None of them requests a
 * permission or shows a prompt. Results are read fresh on each call, so they reflect grants or
 * revocations made since the last check.
 */
package com.welvadex.ortmobile.managers;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.welvadex.ortmobile.MyApplication;

public class PermissionManager {

    /**
     * True on Android 6.0 (API 23, M) and later, where dangerous permissions are granted at
     * runtime rather than at install.
     */
    public static boolean askForPermission() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
    }

    public static boolean hasStoragePermission() {
        boolean hasPermissions = true;
        // From Android 13 (TIRAMISU) on, storage access is checked as READ_MEDIA_IMAGES, which
        // covers only images; older versions check READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(MyApplication.getInstance(), Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                hasPermissions = false;
            }
        } else {
            if (ContextCompat.checkSelfPermission(MyApplication.getInstance(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                hasPermissions = false;
            }
        }
        return hasPermissions;
    }

    public static boolean hasCameraPermission() {
        if (ContextCompat.checkSelfPermission(MyApplication.getInstance(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    public static boolean hasRecordAudioPermission() {
        if (ContextCompat.checkSelfPermission(MyApplication.getInstance(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /**
     * Requires both fine and coarse location; if fine is denied, the coarse check is skipped and
     * false is returned.
     */
    public static boolean hasLocationPermission() {
        if (ContextCompat.checkSelfPermission(MyApplication.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else
            return  ContextCompat.checkSelfPermission(MyApplication.getInstance(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * INTERNET is a normal install-time permission, so this is true whenever the manifest declares
     * it.
     */
    public static boolean hasInternetPermission() {
        if (ContextCompat.checkSelfPermission(MyApplication.getInstance(), Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    public static boolean hasPhoneStatePermission() {
        if (ContextCompat.checkSelfPermission(MyApplication.getInstance(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    public static boolean hasCallPermission() {
        if (ContextCompat.checkSelfPermission(MyApplication.getInstance(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }
}
