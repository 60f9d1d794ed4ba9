package com.welvadex.ortmobile.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Network and file helpers shared by the screens.
 */
public class Utilidades {

    /**
     * getActiveNetworkInfo needs the ACCESS_NETWORK_STATE permission.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, which counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Lets the user choose where to create the file; the chosen Uri comes back to the activity's
     * onActivityResult with request code 101.
     */
    public static void crearArchivo(Activity activity, String nombre, String tipoMime) {
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(tipoMime);
        intent.putExtra(Intent.EXTRA_TITLE, nombre);
        activity.startActivityForResult(intent, Constantes.CODIGO_PERMISO_ESCRITURA);
    }

    /**
     * Decodes the Base64 text and writes the bytes to the Uri, replacing what it held. A write
     * that fails is logged.
     */
    public static void escribirArchivoBase64(Context context, Uri uri, String base64) {
        // Invalid Base64 throws IllegalArgumentException, which the IOException handler below does
        // not catch.
        byte[] contenido = Base64.decode(base64, Base64.DEFAULT);
        // "wt" truncates, so a shorter file leaves none of the old bytes behind.
        try (OutputStream salida = context.getContentResolver().openOutputStream(uri, "wt")) {
            salida.write(contenido);
        } catch (IOException e) {
            Log.e("ORT_FILES", "No se pudo escribir " + uri, e);
        }
    }

    /**
     * An IOException from opening or reading goes to the caller; the stream is closed either way.
     */
    public static String convertirArchivoAByteArrayBase64(Context context, Uri uri) throws IOException {
        try (InputStream entrada = context.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The whole file is held in memory, read in 8 KiB chunks until read returns -1. Its
            // Base64 text is about 4/3 the size: 3 MB becomes about 4 MB.
            byte[] buffer = new byte[8192];
            int leidos;
            while ((leidos = entrada.read(buffer)) != -1) {
                bytes.write(buffer, 0, leidos);
            }
            // NO_WRAP gives one line without newlines; the DEFAULT decoding used above accepts
            // either form.
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        }
    }

    /**
     * Opens the file in whichever app views its type, known from the file's extension.
     */
    public static void abrirArchivo(Context context, File archivo) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(archivo).toString());
        // "acta.PDF" yields "PDF", which is lowered to "pdf" because the type map is keyed in
        // lowercase.
        String tipoMime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(archivo), tipoMime != null ? tipoMime : "*/*");
        // NEW_TASK is required when the context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
