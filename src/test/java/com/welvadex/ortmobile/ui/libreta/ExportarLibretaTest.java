/*
 * Checks the attendance book's download. The toolbar's download item asks the system to create a
 * document, and the test answers that request with a content URI whose output stream it captures.
 * It then copies the captured bytes to a temporary file, opens them as a ZIP archive and searches
 * the text of every entry for the course heading, so the check holds whichever entry of the
 * workbook carries it.
 */
package com.welvadex.ortmobile.ui.libreta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.widget.Toolbar;

import com.welvadex.ortmobile.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ExportarLibretaTest extends PruebaLibreta {

    @Test
    public void laDescargaEscribeLaExportacionDelDictadoDondeElUsuarioEligio() throws Exception {
        ActividadLibreta libreta = abrirLibreta("2001", "docente123");

        assertTrue(libreta.<Toolbar>findViewById(R.id.toolbar).getMenu().performIdentifierAction(R.id.imDescargar, 0));
        ShadowActivity.IntentForResult pedido = shadowOf(libreta).getNextStartedActivityForResult();
        // The result is delivered below through receiveResult with pedido.intent, which carries
        // this request code back to the activity.
        assertEquals(101, pedido.requestCode);
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, pedido.intent.getAction());
        assertEquals("Libreta.xlsx", pedido.intent.getStringExtra(Intent.EXTRA_TITLE));

        // The document the user created: what the app writes there is kept.
        Uri destino = Uri.parse("content://com.android.externalstorage.documents/document/Libreta.xlsx");
        ByteArrayOutputStream escrito = new ByteArrayOutputStream();
        // The stream is registered before the result is delivered, so whatever the activity writes
        // to destino through the content resolver lands in escrito.
        shadowOf(libreta.getContentResolver()).registerOutputStream(destino, escrito);
        Intent elegido = new Intent().setData(destino).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        shadowOf(libreta).receiveResult(pedido.intent, Activity.RESULT_OK, elegido);
        esperarRed();

        byte[] archivo = escrito.toByteArray();
        // An .xlsx workbook is a ZIP archive, so its first two bytes must be the ZIP signature PK.
        assertEquals("PK", new String(archivo, 0, 2, StandardCharsets.US_ASCII));
        // ZipFile reads from a file, not from a byte array, hence the temporary copy, which is
        // deleted when the JVM exits.
        File copia = File.createTempFile("libreta", ".xlsx");
        copia.deleteOnExit();
        Files.write(copia.toPath(), archivo);
        StringBuilder contenido = new StringBuilder();
        try (ZipFile zip = new ZipFile(copia)) {
            for (ZipEntry e : Collections.list(zip.entries())) contenido.append(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
        }
        // The entries are raw XML text, so the accented letter appears as a character reference,
        // and a search for the plain title would not match.
        assertTrue(contenido.toString().contains("Dictado 1 - Programaci&#xf3;n II"));
    }
}
