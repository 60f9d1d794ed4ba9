/*
 * Tests the emergency phones screen opened from the menu. Each section expands and collapses,
 * swapping its chevron. The campus spinner rewrites the "must call" lines and sets the number
 * dialled. The security section works only for the staff user, and calling needs the CALL_PHONE
 * permission. The chevron helper reads which drawable resource an ImageView was created from.
 */
package com.welvadex.ortmobile.ui.emergencia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.welvadex.ortmobile.PruebaApp;
import com.welvadex.ortmobile.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ActividadTelefonosEmergenciaTest extends PruebaApp {

    private static int chevron(Activity a, int id) {
        // The resource id the drawable was loaded from, so swapping the chevron shows up as a
        // different id.
        return shadowOf(a.<ImageView>findViewById(id).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void funcionarioAbreSeccionesEligeCampusYLlama() {
        ActividadTelefonosEmergencia a = abrirDesdeMenu(iniciarSesion("3001", "funcionario123"),
                "Teléfonos de emergencia", ActividadTelefonosEmergencia.class);
        assertEquals("Teléfonos de emergencia", a.<TextView>findViewById(R.id.tvTitle).getText().toString());

        // Each entry holds the header to click, the panel it toggles and its chevron image.
        int[][] secciones = {{R.id.llMedical, R.id.llMedicalExtra, R.id.ivMedicalDD},
                {R.id.llFire, R.id.llFireExtra, R.id.ivFireDD}, {R.id.llSecurity, R.id.llSecurityExtra, R.id.ivSecurityDD}};
        // Two clicks per section: the first shows the panel with an up chevron, the second hides
        // it with a down one.
        for (int[] s : secciones) {
            a.findViewById(s[0]).performClick();
            assertEquals(View.VISIBLE, a.findViewById(s[1]).getVisibility());
            assertEquals(R.drawable.ic_chevron_up_grey, chevron(a, s[2]));
            a.findViewById(s[0]).performClick();
            assertEquals(View.GONE, a.findViewById(s[1]).getVisibility());
            assertEquals(R.drawable.ic_chevron_down_grey, chevron(a, s[2]));
        }
        // For the staff user the security chevron stays visible.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ivSecurityDD).getVisibility());

        // Idling lets the spinner's initial selection reach its listener; position 0 is Centro.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.getString(R.string.emergency_must_call) + "Centro", a.<TextView>findViewById(R.id.tvMedicalMustCall).getText().toString());
        // Selecting position 1 switches all three lines to Pocitos.
        a.<Spinner>findViewById(R.id.spCampus).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.getString(R.string.emergency_must_call) + "Pocitos", a.<TextView>findViewById(R.id.tvMedicalMustCall).getText().toString());
        assertEquals(a.getString(R.string.emergency_must_call) + "Pocitos", a.<TextView>findViewById(R.id.tvFireMustCall).getText().toString());
        // The security line uses its own prefix string.
        assertEquals(a.getString(R.string.security_emergency_must_call) + "Pocitos", a.<TextView>findViewById(R.id.tvSecurityMustCall).getText().toString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        a.findViewById(R.id.btnCall).performClick();
        // The call dials the selected campus's number.
        Intent llamada = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, llamada.getAction());
        assertEquals("tel:" + a.getString(R.string.phonePocitos), llamada.getDataString());
    }

    @Test
    public void sinFuncionarioNoHaySeguridadYSinPermisoNoLlama() {
        ActividadTelefonosEmergencia a = abrirDesdeMenu(iniciarSesion("1001", "alumno123"),
                "Teléfonos de emergencia", ActividadTelefonosEmergencia.class);
        // For the student the security chevron is hidden, and clicking the header leaves the panel
        // hidden.
        assertEquals(View.GONE, a.findViewById(R.id.ivSecurityDD).getVisibility());
        a.findViewById(R.id.llSecurity).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.llSecurityExtra).getVisibility());

        shadowOf(Looper.getMainLooper()).idle();
        // With the permission denied, no call starts and a toast is shown instead.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        a.findViewById(R.id.btnCall).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(a.getString(R.string.msg_permission_call), ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        a.findViewById(R.id.btnCall).performClick();
        // Once granted, the call goes to Centro, since this test never changed the campus.
        assertEquals("tel:" + a.getString(R.string.phoneCentro), shadowOf(a).getNextStartedActivity().getDataString());
    }
}
