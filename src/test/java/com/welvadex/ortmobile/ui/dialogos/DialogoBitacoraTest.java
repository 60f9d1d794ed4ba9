/*
 * Tests the log editor dialog. A teacher reads and saves a date's text, the text is capped at 500
 * characters, and cancelling asks for confirmation. A save refused by the server leaves the editor
 * open with its text. elegirFecha and esperarDialogo are public static so
 * DialogoBitacoraArchivosTest can reuse them.
 */
package com.welvadex.ortmobile.ui.dialogos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.welvadex.ortmobile.PruebaApp;
import com.welvadex.ortmobile.R;
import com.welvadex.ortmobile.ui.libreta.ActividadLibreta;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Collections;

public class DialogoBitacoraTest extends PruebaApp {

    /** Picks a day in the book's date picker (its listener), as local midnight, and waits for it. */
    public static void elegirFecha(ActividadLibreta libreta, int anio, int mes, int dia) {
        Calendar fecha = Calendar.getInstance();
        // clear() drops the current time's fields, so set() gives midnight of that day with no
        // leftover hours, minutes or milliseconds.
        fecha.clear();
        fecha.set(anio, mes, dia);
        // Calls the activity's date listener directly with a one-item list instead of driving the
        // calendar widget.
        libreta.onSelect(Collections.singletonList(fecha));
        // Returns only after the loading dialog closes, so that date's data is loaded.
        esperar(() -> !DialogoCargando.getInstance().isShowing());
    }

    /** Waits for the newest dialog to be the one holding the given view, and returns it. */
    public static Dialog esperarDialogo(int idVista) {
        // Dialogs stack: a confirmation or loading dialog can be newest, so the view id decides
        // which one is waited for.
        esperar(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(idVista) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static Dialog abrirEditor(ActividadLibreta libreta) {
        libreta.findViewById(R.id.btnBitacora).performClick();
        return esperarDialogo(R.id.etBitacora);
    }

    @Test
    public void elDocenteLeeEditaYGuardaLaBitacoraDeUnaFecha() {
        ActividadLibreta libreta = abrirLibreta("2001", "docente123");
        elegirFecha(libreta, 2026, Calendar.MARCH, 2);

        Dialog editor = abrirEditor(libreta);
        EditText texto = editor.findViewById(R.id.etBitacora);
        // Course 1 on 2026-03-02 has this seeded text.
        assertEquals("Presentación del curso y repaso de punteros.", texto.getText().toString());

        texto.setText("Repaso de punteros y listas enlazadas.");
        editor.findViewById(R.id.btnGuardarBitacora).performClick();
        esperar(() -> !editor.isShowing());
        // The server stores both the new text and the user who saved it.
        assertEquals("Repaso de punteros y listas enlazadas.", servidor.estado().bitacora(1, "2026-03-02").texto);
        assertEquals("2001", servidor.estado().bitacora(1, "2026-03-02").usuario);
    }

    @Test
    public void elTextoSeCortaEn500YCancelarPideConfirmacion() {
        ActividadLibreta libreta = abrirLibreta("3001", "funcionario123");
        elegirFecha(libreta, 2026, Calendar.MARCH, 9);
        Dialog editor = abrirEditor(libreta);
        EditText texto = editor.findViewById(R.id.etBitacora);
        // 2026-03-09 has no log yet, so the editor opens empty.
        assertEquals("", texto.getText().toString());

        texto.setText(String.join("", Collections.nCopies(600, "a")));
        // 600 characters go in and only 500 are kept.
        assertEquals(500, texto.getText().length());

        editor.findViewById(R.id.btnCancelar).performClick();
        AlertDialog confirmacion = (AlertDialog) esperarDialogo(android.R.id.message);
        // Answering no to the confirmation keeps the editor open.
        confirmacion.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        esperar(() -> !confirmacion.isShowing());
        assertTrue(editor.isShowing());

        editor.findViewById(R.id.btnCancelar).performClick();
        AlertDialog otra = (AlertDialog) esperarDialogo(android.R.id.message);
        // Answering yes closes the editor, and nothing is stored for that date.
        otra.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        esperar(() -> !editor.isShowing());
        assertNull(servidor.estado().bitacora(1, "2026-03-09"));
    }

    @Test
    public void unGuardadoRechazadoDejaElEditorAbiertoConSuTexto() {
        ActividadLibreta libreta = abrirLibreta("2001", "docente123");
        elegirFecha(libreta, 2026, Calendar.MARCH, 2);
        Dialog editor = abrirEditor(libreta);
        EditText texto = editor.findViewById(R.id.etBitacora);
        texto.setText("Texto nuevo");

        // The course is closed for changes meanwhile: the server answers with an error result.
        servidor.estado().dictado(1).habilitado = false;
        editor.findViewById(R.id.btnGuardarBitacora).performClick();
        esperar(() -> "Ocurrió un error al actualizar la bitácora".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(editor.isShowing());
        assertEquals("Texto nuevo", texto.getText().toString());
        // The stored text is unchanged and the loading dialog is closed.
        assertEquals("Presentación del curso y repaso de punteros.", servidor.estado().bitacora(1, "2026-03-02").texto);
        assertFalse(DialogoCargando.getInstance().isShowing());
    }
}
