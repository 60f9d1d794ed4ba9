package com.welvadex.ortmobile.ui.social;

import static org.junit.Assert.assertNotNull;

import android.webkit.WebView;

import com.welvadex.ortmobile.PruebaApp;
import com.welvadex.ortmobile.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ActividadSocialTest extends PruebaApp {

    @Test
    public void abreConSuLayout() {
        ActividadSocial a = Robolectric.buildActivity(ActividadSocial.class).setup().get();
        assertNotNull(a.<WebView>findViewById(R.id.webNavigator));
        assertNotNull(a.findViewById(R.id.tvTitle));
    }
}
