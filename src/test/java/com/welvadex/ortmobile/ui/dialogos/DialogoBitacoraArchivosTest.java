/*
 * Drives the attendance book's log-files dialog against the stub server. It covers listing,
 * attaching a file picked through a fake content provider, opening it in a viewer and deleting it
 * after confirmation. It also covers refusals for denied permissions, empty files and files
 * already gone from the server. Helpers open the dialog for 2026-03-02 and answer the picker
 * through the activity's result shadow. They read rows and items straight from the grid's adapter.
 * Selector.bytes is static, so its value carries over to later tests in the same JVM; a test that
 * changes it must restore it.
 */
package com.welvadex.ortmobile.ui.dialogos;

import static com.welvadex.ortmobile.ui.dialogos.DialogoBitacoraTest.elegirFecha;
import static com.welvadex.ortmobile.ui.dialogos.DialogoBitacoraTest.esperarDialogo;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.welvadex.ortmobile.PruebaApp;
import com.welvadex.ortmobile.R;
import com.welvadex.ortmobile.io.data.DataArchivoBitacora;
import com.welvadex.ortmobile.ui.libreta.ActividadLibreta;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Calendar;

public class DialogoBitacoraArchivosTest extends PruebaApp {

    /** The file picker's side: content://selector.prueba/NAME gives NAME and the bytes in BYTES. */
    public static class Selector extends ContentProvider {
        /**
         * Static so a test can change what the picker returns; the change persists until it is set
         * back.
         */
        static byte[] bytes = "Acta de la clase".getBytes();

        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            c.addRow(new Object[]{uri.getLastPathSegment()});
            return c;
        }

        /**
         * Writes the current bytes to a fresh temp file on each open and hands it out read-only,
         * so every read sees what Selector.bytes holds at that moment; an IOException becomes an
         * unchecked exception that fails the test.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) {
            try {
                File f = File.createTempFile("elegido", null);
                try (FileOutputStream out = new FileOutputStream(f)) { out.write(bytes); }
                return ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (IOException e) { throw new RuntimeException(e); }
        }

        /**
         * No MIME type is given, and insert, delete and update change nothing.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Opens the files of 2026-03-02 (course 1) through the "Adjuntar" button, permission granted. */
    private static Dialog abrirArchivos(ActividadLibreta libreta) {
        // The date comes first so the dialog lists that day's files; the first test finds exactly
        // one seeded file there.
        elegirFecha(libreta, 2026, Calendar.MARCH, 2);
        // The three media read permissions are granted beforehand so the Adjuntar click opens the
        // dialog instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        libreta.findViewById(R.id.btnAdjuntar).performClick();
        // Matching on the grid's id skips any other dialog, such as the loading one, that may be
        // newest meanwhile.
        return esperarDialogo(R.id.gridArchivos);
    }

    /** Chooses a file in the picker the dialog starts; the result comes back to the book (102). */
    private static void adjuntar(ActividadLibreta libreta, Dialog archivos, String nombre) {
        archivos.findViewById(R.id.btnAdjuntar).performClick();
        // Takes the request the dialog started through the activity and checks it is a GET_CONTENT
        // pick before answering it.
        Intent selector = shadowOf(libreta).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, selector.getAction());
        // Registers the provider under the authority the result URI names, so the app's content
        // resolver reaches Selector.
        Robolectric.setupContentProvider(Selector.class, "selector.prueba");
        // The result is delivered to the libreta activity, since the picker was started for a
        // result from it.
        shadowOf(libreta).receiveResult(selector, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://selector.prueba/" + nombre)));
    }

    private static View fila(Dialog archivos, int posicion) {
        return fila(archivos, posicion, null);
    }

    /** The row at a position, drawn in a given row view as the grid does when it recycles. */
    private static View fila(Dialog archivos, int posicion, View reciclada) {
        GridView grilla = archivos.findViewById(R.id.gridArchivos);
        return grilla.getAdapter().getView(posicion, reciclada, grilla);
    }

    private static DataArchivoBitacora archivo(Dialog archivos, int posicion) {
        return (DataArchivoBitacora) archivos.<GridView>findViewById(R.id.gridArchivos).getAdapter().getItem(posicion);
    }

    private static int cantidad(Dialog archivos) {
        return archivos.<GridView>findViewById(R.id.gridArchivos).getAdapter().getCount();
    }

    /** The viewer the app started (ACTION_VIEW), passing over other started screens; null if none. */
    private static Intent visor() {
        // Drains the application's started-activity queue; non-view intents met on the way are
        // discarded, and an empty queue gives null.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(i.getAction())) return i;
        }
        return null;
    }

    @Test
    public void seListaAdjuntaAbreYEliminaUnArchivoDeLaBitacora() throws IOException {
        ActividadLibreta libreta = abrirLibreta("3001", "funcionario123");
        Dialog archivos = abrirArchivos(libreta);
        // The seeded data holds one file for that date, id 1, named 1.txt.
        assertEquals(1, cantidad(archivos));
        assertEquals(1, archivo(archivos, 0).getIdArchivoBitacoraDictado());
        assertEquals("1.txt", ((TextView) fila(archivos, 0).findViewById(R.id.txtNombreArchivo)).getText().toString());

        adjuntar(libreta, archivos, "acta.final.pdf");
        // The upload completes asynchronously; the new file is appended after the seeded one, at
        // position 1.
        esperar(() -> cantidad(archivos) == 2);
        DataArchivoBitacora nuevo = archivo(archivos, 1);
        assertEquals("acta.final.pdf", nuevo.getNombreArchivo());
        // A name with two dots, acta.final.pdf, must give the extension pdf.
        assertEquals("pdf", nuevo.getExtension());
        stubs.server.Estado.Archivo guardado = servidor.estado().archivo(nuevo.getIdArchivoBitacoraDictado());
        // The server keeps the file under the chosen date with its content Base64-encoded;
        // decoding must return exactly the picked bytes.
        assertEquals("2026-03-02", guardado.fecha);
        assertArrayEquals(Selector.bytes, Base64.getDecoder().decode(guardado.contenido));

        // Rows are recycled: each acts on the file it shows now.
        fila(archivos, 1, fila(archivos, 0)).findViewById(R.id.rlTop).performClick();
        Intent[] visor = new Intent[1];
        // The one-element array lets the lambda keep the intent it found for the assertions after
        // the wait.
        esperar(() -> (visor[0] = visor()) != null);
        assertEquals("application/pdf", visor[0].getType());
        // The viewer gets a local copy named by file id plus extension, and its bytes must equal
        // the picked ones.
        assertTrue(visor[0].getData().getPath().endsWith("/" + nuevo.getIdArchivoBitacoraDictado() + ".pdf"));
        assertArrayEquals(Selector.bytes, Files.readAllBytes(new File(visor[0].getData().getPath()).toPath()));

        // The reverse rebinding: row 1's view now shows file 1, so its delete must remove file 1
        // and keep the new one.
        fila(archivos, 0, fila(archivos, 1)).findViewById(R.id.rlEliminarArchivo).performClick();
        AlertDialog confirmacion = (AlertDialog) esperarDialogo(android.R.id.message);
        confirmacion.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        esperar(() -> cantidad(archivos) == 1);
        assertNull(servidor.estado().archivo(1));
        assertEquals(nuevo.getIdArchivoBitacoraDictado(), archivo(archivos, 0).getIdArchivoBitacoraDictado());
    }

    @Test
    public void eliminarPideConfirmacionYSinPermisoNoSeAbre() {
        ActividadLibreta libreta = abrirLibreta("2001", "docente123");
        libreta.findViewById(R.id.btnAdjuntar).performClick();
        String[] pedidos = shadowOf(libreta).getLastRequestedPermission().requestedPermissions;
        // Denies all three permissions, answering with request code 123 and the permissions the
        // activity actually asked for.
        libreta.onRequestPermissionsResult(123, pedidos, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Runs the work posted to the main looper before the toast and loading dialog are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Debe proveer los permisos necesarios para acceder a los archivos", ShadowToast.getTextOfLatestToast());
        assertFalse(DialogoCargando.getInstance().isShowing());

        // An interrupted request answers with no results: that is no permission either.
        ShadowToast.reset();
        libreta.findViewById(R.id.btnAdjuntar).performClick();
        // Empty arrays are what an interrupted request delivers.
        libreta.onRequestPermissionsResult(123, new String[0], new int[0]);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Debe proveer los permisos necesarios para acceder a los archivos", ShadowToast.getTextOfLatestToast());

        // The screen is recreated while the request is open: the new screen, which asked for
        // nothing, drops the answer and stays open.
        ActivityController<ActividadLibreta> otra = Robolectric.buildActivity(ActividadLibreta.class, libreta.getIntent()).setup();
        esperarRed();
        otra.get().findViewById(R.id.btnAdjuntar).performClick();
        otra.recreate();
        esperarRed();
        otra.get().onRequestPermissionsResult(123, pedidos, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertFalse(otra.get().isFinishing());

        // Back on the first screen; abrirArchivos grants the permissions itself, so the dialog
        // opens.
        Dialog archivos = abrirArchivos(libreta);
        fila(archivos, 0).findViewById(R.id.rlEliminarArchivo).performClick();
        AlertDialog confirmacion = (AlertDialog) esperarDialogo(android.R.id.message);
        // Cancelling the confirmation must leave file 1 both on the server and in the list.
        confirmacion.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(confirmacion.isShowing());
        assertNotNull(servidor.estado().archivo(1));
        assertEquals(1, cantidad(archivos));
    }

    @Test
    public void unArchivoVacioSeRechazaYUnoBorradoNoSeAbre() {
        ActividadLibreta libreta = abrirLibreta("2001", "docente123");
        Dialog archivos = abrirArchivos(libreta);

        // An empty pick must be refused with a toast before anything reaches the server.
        Selector.bytes = new byte[0];
        try {
            adjuntar(libreta, archivos, "vacio.txt");
            esperar(() -> "El archivo está vacío".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restored in finally so later tests still pick non-empty content even if the wait
            // fails.
            Selector.bytes = "Acta de la clase".getBytes();
        }
        assertEquals(1, cantidad(archivos));
        assertEquals(1, servidor.estado().archivos.size());

        // Deleted on the server since the list was read: the download answers an error.
        servidor.estado().archivos.clear();
        fila(archivos, 0).findViewById(R.id.rlTop).performClick();
        esperar(() -> "Ocurrió un error al descargar el archivo".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed download no viewer is started and the loading dialog is closed.
        assertNull(visor());
        assertFalse(DialogoCargando.getInstance().isShowing());
    }
}
