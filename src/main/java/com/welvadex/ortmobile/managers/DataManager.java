/*
 * Keeps the signed-in user's session, profile and notification or app settings as key-value pairs
 * in the store returned by MyApplication.getInstance().getSp(), with one static getter and setter
 * per key. Nothing is cached here: each getter reads the store on every call, and each setter
 * opens its own editor and calls apply(), which updates the in-memory values at once and writes to
 * disk in the background. Because each setter commits on its own, saving several fields in a row
 * is not atomic. The class has no instance members.
 */
package com.welvadex.ortmobile.managers;

import com.welvadex.ortmobile.MyApplication;

public class DataManager {

    /**
     * Preference key names. The string value, not the constant's name, is what gets stored, so
     * changing a value makes data saved under the old key unreachable. Each key must keep one
     * type, because reading a key with a getter of another type throws ClassCastException.
     */
    private static String USER_TOKEN = "userToken";
    private static String USER_MOBILE = "userMobile";
    private static String REFRESH_CODE = "refreshCode";
    private static String USER_ID = "userId";
    private static String USER_FIRST_NAME = "userFirstName";
    private static String USER_LAST_NAME = "userLastName";
    private static String USER_SECOND_LAST_NAME = "userSecondLastName";
    private static String USER_FULL_NAME = "userFullName";
    private static String USER_PROFILE_PIC = "userProfilePicturePath";
    private static String NOTIFICATION_COUNT = "notificationCount";
    private static String NOTIFICATION_TUNE = "notificationTune";
    private static String NOTIFY_LIGHT_ENABLE = "notificationLightEnable";
    private static String DOWNLOAD_ON_WIFI = "downloadOnWifi";
    private static String VIBRATION_ENABLE = "vibrationEnable";
    private static String NOTIFICATION_TUNE_URI = "notificationTuneUri";
    private static String AUDIO_MUTED = "audioMuted";
    /**
     * The stored key is userCredit even though the constant and the setter say credits;
     * getUserCredit and setUserCredits still share this one key.
     */
    private static String USER_CREDITS = "userCredit";
    private static String HABILITADO_PASAR_LISTA = "habilitadoPasarLista";
    private static String FIREBASE_TOKEN = "firebaseToken";
    private static String USER_ROLES = "userRoles";
    private static String USER_GUEST = "userGuest";
    private static String USER_DOCUMENT = "userDocument";

    /**
     * Returns null until a token has been stored, so null means that no token is saved.
     */
    public static String getUserToken() {
        return MyApplication.getInstance().getSp().getString(USER_TOKEN, null);
    }

    /**
     * Passing null removes the key rather than storing null, so getUserToken falls back to its
     * null default; the same holds for every String setter in this class.
     */
    public static void setUserToken(String token) {
        MyApplication.getInstance().getSp().edit().putString(USER_TOKEN, token).apply();
    }

    public static String getUserMobile() {
        return MyApplication.getInstance().getSp().getString(USER_MOBILE, null);
    }

    public static void setUserMobile(String mobile) {
        MyApplication.getInstance().getSp().edit().putString(USER_MOBILE, mobile).apply();
    }

    public static String getRefreshCode() {
        return MyApplication.getInstance().getSp().getString(REFRESH_CODE, null);
    }

    public static void setRefreshCode(String refreshCode) {
        MyApplication.getInstance().getSp().edit().putString(REFRESH_CODE, refreshCode).apply();
    }

    public static String getUserId() {
        return MyApplication.getInstance().getSp().getString(USER_ID, null);
    }

    public static void setUserId(String id) {
        MyApplication.getInstance().getSp().edit().putString(USER_ID, id).apply();
    }

    public static String getUserFirstName() {
        return MyApplication.getInstance().getSp().getString(USER_FIRST_NAME, null);
    }

    public static void setUserFirstName(String firstName) {
        MyApplication.getInstance().getSp().edit().putString(USER_FIRST_NAME, firstName).apply();
    }

    public static String getUserLastName() {
        return MyApplication.getInstance().getSp().getString(USER_LAST_NAME, null);
    }

    public static void setUserLastName(String lastName) {
        MyApplication.getInstance().getSp().edit().putString(USER_LAST_NAME, lastName).apply();
    }

    public static String getUserSecondLastName() {
        return MyApplication.getInstance().getSp().getString(USER_SECOND_LAST_NAME, null);
    }

    public static void setUserSecondLastName(String secondLastName) {
        MyApplication.getInstance().getSp().edit().putString(USER_SECOND_LAST_NAME, secondLastName).apply();
    }

    public static String getUserFullName() {
        return MyApplication.getInstance().getSp().getString(USER_FULL_NAME, null);
    }

    public static void setUserFullName(String fullName) {
        MyApplication.getInstance().getSp().edit().putString(USER_FULL_NAME, fullName).apply();
    }

    public static String getUserProfilePic() {
        return MyApplication.getInstance().getSp().getString(USER_PROFILE_PIC, null);
    }

    public static void setUserProfilePic(String profilePic) {
        MyApplication.getInstance().getSp().edit().putString(USER_PROFILE_PIC, profilePic).apply();
    }

    public static int getNotificationCount() {
        return MyApplication.getInstance().getSp().getInt(NOTIFICATION_COUNT, 0);
    }

    /**
     * Overwrites the stored count; nothing here increments it, so callers must read, change and
     * write the value back themselves.
     */
    public static void setNotificationCount(int notificationCount) {
        MyApplication.getInstance().getSp().edit().putInt(NOTIFICATION_COUNT, notificationCount).apply();
    }

    /**
     * Falls back to the literal "Default" instead of null; since storing null removes the key,
     * this getter never returns null.
     */
    public static String getNotificationTune() {
        return MyApplication.getInstance().getSp().getString(NOTIFICATION_TUNE, "Default");
    }

    public static void setNotificationTune(String tune) {
        MyApplication.getInstance().getSp().edit().putString(NOTIFICATION_TUNE, tune).apply();
    }

    /**
     * Vibration, notification light and Wi-Fi download flags all default to false when they have
     * never been saved.
     */
    public static boolean getVibrationEnable() { return MyApplication.getInstance().getSp().getBoolean(VIBRATION_ENABLE, false); }

    public static void setVibrationEnable(boolean vibrationEnabled) {  MyApplication.getInstance().getSp().edit().putBoolean(VIBRATION_ENABLE, vibrationEnabled).apply(); }

    public static boolean getNotificationLight() {
        return MyApplication.getInstance().getSp().getBoolean(NOTIFY_LIGHT_ENABLE, false);
    }

    public static void setNotificationLight(boolean notifyLightEnabled) {
        MyApplication.getInstance().getSp().edit().putBoolean(NOTIFY_LIGHT_ENABLE, notifyLightEnabled).apply();
    }

    public static boolean getDownloadOnWifi() {
        return MyApplication.getInstance().getSp().getBoolean(DOWNLOAD_ON_WIFI, false);
    }

    public static void setDownloadOnWifi(boolean downloadOnWifi) {
        MyApplication.getInstance().getSp().edit().putBoolean(DOWNLOAD_ON_WIFI, downloadOnWifi).apply();
    }

    public static String getNotificationTuneUri() {
        return MyApplication.getInstance().getSp().getString(NOTIFICATION_TUNE_URI, null);
    }

    public static void setNotificationTuneUri(String notificationTuneUri) {
        MyApplication.getInstance().getSp().edit().putString(NOTIFICATION_TUNE_URI, notificationTuneUri).apply();
    }

    /**
     * Audio defaults to muted (true); this is the only boolean here whose unset value is true.
     */
    public static boolean getAudioMuted() {
        return MyApplication.getInstance().getSp().getBoolean(AUDIO_MUTED, true);
    }

    public static void setAudioMuted(boolean audioMuted) {
        MyApplication.getInstance().getSp().edit().putBoolean(AUDIO_MUTED, audioMuted).apply();
    }

    public static float getUserCredit() {
        return MyApplication.getInstance().getSp().getFloat(USER_CREDITS, 0f);
    }

    public static void setUserCredits(float userCredits) {
        MyApplication.getInstance().getSp().edit().putFloat(USER_CREDITS, userCredits).apply();
    }

    /**
     * Defaults to false, so the flag stays off until it is explicitly saved as true.
     */
    public static boolean getHabilitadoPasarLista() {
        return MyApplication.getInstance().getSp().getBoolean(HABILITADO_PASAR_LISTA, false);
    }

    public static void setHabilitadoPasarLista(boolean habilitadoPasarLista) {
        MyApplication.getInstance().getSp().edit().putBoolean(HABILITADO_PASAR_LISTA, habilitadoPasarLista).apply();
    }

    public static String getFirebaseToken() {
        return MyApplication.getInstance().getSp().getString(FIREBASE_TOKEN, null);
    }

    public static void setFirebaseToken(String firebaseToken) {
        MyApplication.getInstance().getSp().edit().putString(FIREBASE_TOKEN, firebaseToken).apply();
    }

    /**
     * Returns the raw roles string, or "Visitante" when none is stored; getUserRolesText treats @
     * as the separator.
     */
    public static String getUserRoles() {
        return MyApplication.getInstance().getSp().getString(USER_ROLES, "Visitante");
    }

    /**
     * Same value as getUserRoles with each @ turned into " | "; for example, Docente@Coordinador
     * becomes Docente | Coordinador, and the default Visitante has no @ and comes back unchanged.
     */
    public static String getUserRolesText() {
        return MyApplication.getInstance().getSp().getString(USER_ROLES, "Visitante").replace("@", " | ");
    }

    public static void setUserRoles(String userRoles) {
        MyApplication.getInstance().getSp().edit().putString(USER_ROLES, userRoles).apply();
    }

    public static boolean getUserGuest() {
        return MyApplication.getInstance().getSp().getBoolean(USER_GUEST, false);
    }

    public static void setUserGuest(boolean userGuest) {
        MyApplication.getInstance().getSp().edit().putBoolean(USER_GUEST, userGuest).apply();
    }

    /**
     * Stored as a String; getUserDocument below returns null until a value is set, and passing
     * null here clears it.
     */
    public static void setUserDocument(String userDocument) {
        MyApplication.getInstance().getSp().edit().putString(USER_DOCUMENT, userDocument).apply();
    }
    public static String getUserDocument() {
        return MyApplication.getInstance().getSp().getString(USER_DOCUMENT, null);
    }

}
