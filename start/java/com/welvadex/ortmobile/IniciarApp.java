/*
 * Starts the app as the launcher would, under Robolectric. The school server starts first, then
 * the package manager resolves the launcher activity, and the test prints that screen's visible
 * texts. If codigo is set, it fills the form with codigo and clave, submits it, and drives the
 * main looper until a menu intent, a toast or a 20-second deadline. It then prints either the
 * toast text or the menu's user block and rows. imprimir walks any view tree depth-first.
 */
package com.welvadex.ortmobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvadex.ortmobile.ui.menu.ActividadMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServidorEscuela;

/**
 * The start command (README): starts the app under Robolectric as Android does, against the school
 * server stand-in, and prints the login screen; with -Dcodigo and -Dclave it logs in through the
 * form and prints the menu that opens, or the message shown instead.
 */
@RunWith(RobolectricTestRunner.class)
public class IniciarApp {

    @Test
    public void iniciar() throws Exception {
        ServidorEscuela.iniciar();
        // This is the query a launcher makes, ACTION_MAIN with CATEGORY_LAUNCHER, limited to this
        // package. get(0) throws IndexOutOfBoundsException if no activity matches.
        Intent lanzador = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo inicio = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(lanzador, 0).get(0);
        // The class is loaded by the name the manifest gives, so whatever the manifest declares as
        // launcher is what opens.
        Activity login = Robolectric.buildActivity(Class.forName(inicio.activityInfo.name).asSubclass(Activity.class)).setup().get();
        System.out.println("== Pantalla de inicio (" + inicio.activityInfo.name + ")");
        imprimir(login.getWindow().getDecorView());

        String codigo = System.getProperty("codigo");
        // With codigo unset or empty, only the login screen is printed.
        if (codigo == null || codigo.isEmpty()) {
            return;
        }
        login.<EditText>findViewById(R.id.etUsername).setText(codigo);
        // An unset clave is sent as an empty password.
        login.<EditText>findViewById(R.id.etPassword).setText(System.getProperty("clave", ""));
        login.findViewById(R.id.btnNext).performClick();

        Intent menu = null;
        long limite = System.currentTimeMillis() + 20000;
        // The loop stops at a menu intent, any toast, or the deadline. Each turn runs the main
        // looper's queued work and sleeps 20 ms so work off the main thread can progress. It then
        // drains the started intents, keeping the last one aimed at ActividadMenu.
        while (menu == null && ShadowToast.getLatestToast() == null && System.currentTimeMillis() < limite) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            for (Intent i = shadowOf(login).getNextStartedActivity(); i != null; i = shadowOf(login).getNextStartedActivity()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(ActividadMenu.class.getName())) {
                    menu = i;
                }
            }
        }
        if (menu == null) {
            // On timeout no toast exists, and getTextOfLatestToast's null is printed as "null".
            System.out.println("== Mensaje: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        ActividadMenu actividadMenu = Robolectric.buildActivity(ActividadMenu.class, menu).setup().get();
        // This runs the work the menu queued during setup before anything is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== Menú de " + codigo);
        imprimir(actividadMenu.findViewById(R.id.rlUserInfo));
        RecyclerView lista = actividadMenu.findViewById(R.id.RecyclerViewMenu);
        // The RecyclerView binds rows only once laid out, so it is measured at 1080 px wide and up
        // to 10000 px tall, then laid out so its rows exist to print.
        lista.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        lista.layout(0, 0, 1080, lista.getMeasuredHeight());
        imprimir(lista);
    }

    /** Prints the visible texts and hints of the screen, in order. */
    private static void imprimir(View vista) {
        // INVISIBLE and GONE views are skipped together with everything under them.
        if (vista.getVisibility() != View.VISIBLE) {
            return;
        }
        if (vista instanceof TextView) {
            TextView texto = (TextView) vista;
            // Text wins over hint. An empty field shows its hint in brackets, and with neither,
            // nothing is printed.
            String mostrado = texto.getText().length() > 0 ? texto.getText().toString()
                    : texto.getHint() != null ? "[" + texto.getHint() + "]" : "";
            if (!mostrado.isEmpty()) {
                System.out.println("  " + mostrado);
            }
        } else if (vista instanceof ViewGroup) {
            // Children are visited in index order, so the output follows the layout's order.
            for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) {
                imprimir(((ViewGroup) vista).getChildAt(i));
            }
        }
    }
}
