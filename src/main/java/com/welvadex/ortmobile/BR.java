package com.welvadex.ortmobile;

/**
 * A convenient class to expose generated variable ids
 * for the variable names assigned in the layout files in
 * this APK.
 */
public class BR {
    /**
     * Id 0 stands for all bindable variables together.
     */
    public static final int _all = 0;
}
