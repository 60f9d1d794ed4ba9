package com.welvadex.ortmobile;

/**
 * Intentionally empty.
 */
public class DataBindingTriggerClass {
}
