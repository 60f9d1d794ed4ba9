/*
 * Holds one dated attendance record and turns it into display text. getFechaFinal and toString
 * both reformat the Joda date: they print it, parse that text with SimpleDateFormat and format it
 * as day-month-year. Any failure is logged and leaves the date part empty. The int code maps to a
 * label, and the two methods word code 0 differently.
 */
package com.welvadex.ortmobile.io.data;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;

public class DataAsistencia implements Serializable {

    @SerializedName("Fecha")
    @Expose
    private DateTime fecha;

    // El campo asistencia no es un boolean, puede ser un entero que indique si asistio, no asistio, etc.
    @SerializedName("Asistencia")
    @Expose
    private int asistencia;

    public DateTime getFecha() {
        return fecha;
    }

    public void setFecha(DateTime fecha) {
        this.fecha = fecha;
    }

    public int getAsistencia() {
        return asistencia;
    }

    public void setAsistencia(int asistencia) {
        this.asistencia = asistencia;
    }

    /**
     * Example: a fecha on 15 March 2021 gives "15-03-2021:", with a trailing colon and no label.
     * The day comes from the device's default time zone, since sdfOutput sets none. A null fecha
     * or text that fails to parse returns "".
     */
    public String getFechaFinal() {
        String dateStr = "";
        try {
            SimpleDateFormat sdfInput = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.US);
            Date date = sdfInput.parse(getFecha().toString());

            SimpleDateFormat sdfOutput = new SimpleDateFormat("dd-MM-yyyy", new Locale("es", "ES"));

            dateStr = sdfOutput.format(date);
            dateStr = dateStr + ":";

        } catch (Exception e) {
            Log.e("Date format", e.getMessage());
        }

        return dateStr;
    }

    /**
     * Codes 0, 1 and 2 map to labels; any other code returns an empty string.
     */
    public String getAsistenciaAsString() {
        String asistenciastr = "";

        if (getAsistencia() == 0)
            asistenciastr = "No Asiste";
        else if (getAsistencia() == 1)
            asistenciastr = "Presencial";
        else if (getAsistencia() == 2)
            asistenciastr = "Online";

        return asistenciastr;
    }

    @Override
    public String toString() {
        String dateStr = "";
        try {
            SimpleDateFormat sdfInput = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.US);
            Date date = sdfInput.parse(getFecha().toString());

            SimpleDateFormat sdfOutput = new SimpleDateFormat("dd-MM-yyyy", new Locale("es", "ES"));

            dateStr = sdfOutput.format(date);
        } catch (Exception e) {
            Log.e("Date format", e.getMessage());
        }

        String asistenciastr = "";

        // Uses "Ausente" for 0, where getAsistenciaAsString uses "No Asiste".
        if (getAsistencia() == 0)
            asistenciastr = "Ausente";
        else if (getAsistencia() == 1)
            asistenciastr = "Presencial";
        else if (getAsistencia() == 2)
            asistenciastr = "Online";

        // Example: 15 March 2021 with code 2 gives "15-03-2021: Online". If the date failed, the
        // result starts with ": ", and an unknown code leaves nothing after the colon.
        return dateStr + ": " + asistenciastr;
    }
}
