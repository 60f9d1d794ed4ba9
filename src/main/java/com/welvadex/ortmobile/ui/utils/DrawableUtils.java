/*
 * Builds a circle badge with text: the sample_circle drawable and a white, size 12 text drawable
 * made by the calendar library's CalendarUtils are stacked in one LayerDrawable, circle first so
 * the text draws over it.
 */
package com.welvadex.ortmobile.ui.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.core.content.ContextCompat;

import com.applandeo.materialcalendarview.CalendarUtils;
import com.welvadex.ortmobile.R;

public final class DrawableUtils {

    private DrawableUtils() {
    }

    public static Drawable getCircleDrawableWithText(Context context, String text) {
        Drawable drawables[] = {
                ContextCompat.getDrawable(context, R.drawable.sample_circle),
                CalendarUtils.getDrawableText(context, text, null, android.R.color.white, 12)
        };
        return new LayerDrawable(drawables);
    }


}
