/*
 * Shared helpers for the attendance book tests. They find the student adapter and rows, read text,
 * pick a date in the picker and search the view tree. fila polls until the row for a code exists
 * and no layout is pending. elegirFecha waits through esperarRed after confirming the date, so
 * callers can read the list at once.
 */
package com.welvadex.ortmobile.ui.libreta;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applandeo.materialcalendarview.CalendarView;
import com.welvadex.ortmobile.PruebaApp;
import com.welvadex.ortmobile.R;
import com.welvadex.ortmobile.ui.adapters.AdaptadorListaAlumnosLibreta;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/**
 * Opens the attendance book as a user does (log in, tap "Libreta" in the menu) and reads its rows.
 * A tall screen keeps every student's row laid out.
 */
@Config(qualifiers = "w400dp-h1600dp")
abstract class PruebaLibreta extends PruebaApp {

    static AdaptadorListaAlumnosLibreta alumnos(ActividadLibreta libreta) {
        // Returns the adapter itself, so getLista and getItemCount show what the list holds at the
        // time of the call.
        return (AdaptadorListaAlumnosLibreta) libreta.<RecyclerView>findViewById(R.id.RecyclerViewAlumnos).getAdapter();
    }

    /** The row of a student, once the list shows it. */
    static View fila(ActividadLibreta libreta, int codigo) {
        RecyclerView lista = libreta.findViewById(R.id.RecyclerViewAlumnos);
        // A one-element array lets the lambda hand the row out, because local variables a lambda
        // captures must be effectively final.
        View[] fila = new View[1];
        esperar(() -> {
            for (int i = 0; i < lista.getChildCount(); i++) {
                View v = lista.getChildAt(i);
                // Rows match on the text of their code field, and a later match overwrites an
                // earlier one.
                if (String.valueOf(codigo).contentEquals(v.<TextView>findViewById(R.id.tvCodigoPersona).getText())) fila[0] = v;
            }
            // Finding the row is not enough: a pending layout could still rebind or move it, so
            // the wait also requires the list to be laid out.
            return fila[0] != null && !lista.isLayoutRequested();
        });
        return fila[0];
    }

    static String texto(View padre, int id) {
        return padre.<TextView>findViewById(id).getText().toString();
    }

    static String texto(Activity pantalla, int id) {
        return texto(pantalla.getWindow().getDecorView(), id);
    }

    /** Opens the date picker from the calendar icon and confirms the given day. */
    static void elegirFecha(ActividadLibreta libreta, int anio, int mes, int dia) throws Exception {
        libreta.findViewById(R.id.ivCalendario).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        Calendar fecha = Calendar.getInstance();
        // clear() zeroes every field so the chosen day starts at midnight; months count from zero,
        // so mes 3 becomes index 2, March.
        fecha.clear();
        fecha.set(anio, mes - 1, dia);
        buscar(picker.getWindow().getDecorView(), CalendarView.class).setDate(fecha);
        picker.findViewById(com.applandeo.materialcalendarview.R.id.positiveButton).performClick();
        esperarRed();
    }

    /**
     * Depth-first search that checks the root first and returns the first view of the given type,
     * or null when there is none.
     */
    static <T> T buscar(View v, Class<T> tipo) {
        if (tipo.isInstance(v)) return tipo.cast(v);
        // The instanceof check in the loop condition stops the loop at once for a view that is not
        // a ViewGroup.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = buscar(((ViewGroup) v).getChildAt(i), tipo);
            if (t != null) return t;
        }
        return null;
    }
}
