/*
 * Runs the attendance screen for the signed-in user's dictados. It loads the dictados into a
 * spinner, then for the chosen one fetches its class dates and the student list for one date. From
 * there the user can mark attendance, filter the list, open the log and attachment dialogs,
 * download a spreadsheet and send the list back through Api. Server calls share one pattern:
 * showLoader, an Api call with the user token, then in the callback hideLoader and either a branch
 * for "exito" or a toast plus an ORT_API log line. dictadoSeleccionado and fechaSeleccionada are
 * shared state read by the log, attach, send and download actions, and both are first set inside
 * initData's callback chain. Results from other screens come back through an
 * ActivityResultLauncher for the favourites search and through onActivityResult for the download
 * target, an attached file and per-student attendance changes.
 */
package com.welvadex.ortmobile.ui.libreta;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.DatePicker;
import com.applandeo.materialcalendarview.builders.DatePickerBuilder;
import com.applandeo.materialcalendarview.listeners.OnSelectDateListener;
import com.welvadex.ortmobile.R;
import com.welvadex.ortmobile.io.Api;
import com.welvadex.ortmobile.io.data.DataAlumno;
import com.welvadex.ortmobile.io.data.DataArchivoBitacora;
import com.welvadex.ortmobile.io.data.DataDictado;
import com.welvadex.ortmobile.io.response.ResponseActualizarAlumnos;
import com.welvadex.ortmobile.io.response.ResponseAdjuntarArchivoBitacora;
import com.welvadex.ortmobile.io.response.ResponseObtenerAlumnosDictadoPorFecha;
import com.welvadex.ortmobile.io.response.ResponseObtenerBitacoraDictadoCalendarioCompleto;
import com.welvadex.ortmobile.io.response.ResponseObtenerBitacoraDictadoPorFecha;
import com.welvadex.ortmobile.io.response.ResponseObtenerBitacoraDictadoPorFechaArchivos;
import com.welvadex.ortmobile.io.response.ResponseObtenerDictados;
import com.welvadex.ortmobile.io.response.ResponseObtenerFechasDictado;
import com.welvadex.ortmobile.managers.DataManager;
import com.welvadex.ortmobile.ui.adapters.AdaptadorListaAlumnosLibreta;
import com.welvadex.ortmobile.ui.common._ActividadBase;
import com.welvadex.ortmobile.ui.dialogos.DialogoBitacora;
import com.welvadex.ortmobile.ui.dialogos.DialogoBitacoraArchivos;
import com.welvadex.ortmobile.utils.Constantes;
import com.welvadex.ortmobile.utils.Utilidades;

import java.io.File;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

/**
 * The same instance is registered as click listener, date-picker listener, spinner listener and
 * permission callback, so each of those entry points lands in a method of this class.
 */
public class ActividadLibreta extends _ActividadBase implements View.OnClickListener, OnSelectDateListener, AdapterView.OnItemSelectedListener, _ActividadBase.PermissionCallback {

    private TextView tvTitle;
    private ImageView iv_btn_back;
    private RecyclerView mRecyclerView;
    private AdaptadorListaAlumnosLibreta adapterList;
    private LinearLayoutManager mLayoutManager;
    private Button btnBitacora;
    private Button btnAdjuntar;
    private Button btnEnviar;
    private ImageView ivCalendario;
    private ImageView ivFiltro;
    private ImageView ivFav;
    private TextView tvCalendarioFecha;
    private RelativeLayout rlFiltro;
    private Spinner spDictado;
    private EditText etBusqueda;
    private TextView btnPresencial;
    private TextView btnOnline;
    private TextView btnNoAsiste;
    /**
     * Dictado whose data is on screen; null until initData's callback fills the spinner, and every
     * Api call below reads its id.
     */
    private DataDictado dictadoSeleccionado;
    private ArrayAdapter<DataDictado> adapter;
    /**
     * Starts empty rather than null so goToBusquedaFavoritosActivity can call isEmpty before any
     * dictado has arrived; replaced wholesale by the server list, which also backs the spinner
     * adapter.
     */
    private ArrayList<DataDictado> dataDictados = new ArrayList<DataDictado>();
    /**
     * Latest student list from the server for the selected date; attendance changes returned from
     * another screen are applied here and pushed back into the list adapter.
     */
    private ArrayList<DataAlumno> alumnos;
    /**
     * Class dates of the selected dictado, kept so onSelect can rebuild the picker with the same
     * highlighted days without asking the server again.
     */
    private ArrayList<DateTime> fechasPrevias;
    private DatePicker datePicker;
    /**
     * Date the list, log, attachments and sent attendance refer to; defaults to the current moment
     * when a dictado is loaded without an explicit date.
     */
    private Date fechaSeleccionada;
    /**
     * Menu kept from onCreateOptionsMenu so habilitarEdicion can enable or disable its first item
     * together with the buttons.
     */
    private Menu menuDescarga;
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED; calling it later, for example from a click handler, throws.
     */
    private final ActivityResultLauncher<Intent> busquedaFavoritoActivityResultLauncher = registerBusquedaFavoritoActivityForResult();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initViews() {
        // Binds every view and routes all clickable views to onClick; initData runs afterwards and
        // relies on these fields being bound.
        tvTitle = findViewById(R.id.tvTitle);
        mLayoutManager = new LinearLayoutManager(getBaseContext());
        iv_btn_back = findViewById(R.id.iv_btn_back);
        mRecyclerView = findViewById(R.id.RecyclerViewAlumnos);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        btnBitacora = findViewById(R.id.btnBitacora);
        btnAdjuntar = findViewById(R.id.btnAdjuntar);
        btnEnviar = findViewById(R.id.btnEnviar);
        ivCalendario = findViewById(R.id.ivCalendario);
        ivFiltro = findViewById(R.id.ivFiltro);
        tvCalendarioFecha = findViewById(R.id.tvCalendarioFecha);
        rlFiltro = findViewById(R.id.rlFiltro);
        spDictado = findViewById(R.id.spDictado);
        etBusqueda = findViewById(R.id.etBusqueda);
        btnPresencial = findViewById(R.id.presencialButon);
        btnOnline = findViewById(R.id.onlineButton);
        btnNoAsiste = findViewById(R.id.noAsisteButton);
        ivFav = findViewById(R.id.ivFav);
        iv_btn_back.setOnClickListener(this);
        ivCalendario.setOnClickListener(this);
        tvCalendarioFecha.setOnClickListener(this);
        ivFiltro.setOnClickListener(this);
        btnBitacora.setOnClickListener(this);
        btnAdjuntar.setOnClickListener(this);
        btnEnviar.setOnClickListener(this);
        btnPresencial.setOnClickListener(this);
        btnOnline.setOnClickListener(this);
        btnNoAsiste.setOnClickListener(this);
        ivFav.setOnClickListener(this);
        // All three bulk-attendance buttons start activated; setearVisibilidadBotonesAsistencia
        // later decides which of presencial and online are shown.
        btnNoAsiste.setActivated(true);
        btnOnline.setActivated(true);
        btnPresencial.setActivated(true);
        spDictado.setOnItemSelectedListener(this);

        // The favourites search icon is shown only when the user's roles contain the literal
        // "Funcionario".
        if (DataManager.getUserRoles().contains("Funcionario")) {
            ivFav.setVisibility(View.VISIBLE);
        } else {
            ivFav.setVisibility(View.GONE);
        }

        // Toque sobre el icono derecho del campo de búsqueda: limpia el filtro
        etBusqueda.setOnTouchListener((v, event) -> {
            // Only the finger-up event is checked, so a drag that ends on the icon also counts as
            // a tap; returning false otherwise leaves normal text editing untouched.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Index 2 of getCompoundDrawables() is the right-hand drawable. A touch ending
                // within that drawable's width from the field's right edge counts as tapping the
                // icon. The check compares the touch's X with the field's width, both relative to
                // the field.
                if (event.getX() >= (etBusqueda.getWidth() - etBusqueda.getCompoundDrawables()[2].getBounds().width())) {
                    // filtrarLista and limpiarFiltro always set a right drawable, either the clear
                    // icon or the search icon, which keeps index 2 of the drawables populated
                    // after the first keystroke.
                    limpiarFiltro();
                    return true;
                }
            }
            return false;
        });
        etBusqueda.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Filtering runs on every keystroke; limpiarFiltro's setText("") also passes
                // through here with an empty string.
                filtrarLista();
            }
        });
    }

    @Override
    protected void initData() throws SQLException {
        // Resets shared state before the asynchronous load so actions reading it see a fresh,
        // empty state until the server answers.
        dictadoSeleccionado = null;
        alumnos = new ArrayList<>();
        fechasPrevias = new ArrayList<>();
        tvTitle.setText(getIntent().getStringExtra("extra_external_link_title"));
        // The list adapter starts with an empty list and is attached at once so the RecyclerView
        // has an adapter while the requests are in flight.
        adapterList = new AdaptadorListaAlumnosLibreta(ActividadLibreta.this, new ArrayList<>());
        mRecyclerView.setAdapter(adapterList);
        showLoader();
        Api.obtenerDictados(DataManager.getUserToken(), new Api.ApiCallback<ResponseObtenerDictados>() {
            @Override
            public void onSuccess(ResponseObtenerDictados result) throws SQLException {
                hideLoader();
                // The reply is checked against the literal "exito"; any other value counts as
                // failure and the server message is only logged.
                if (result.getResultado().equals("exito")) {
                    if (result.getDatos().getDictados().size() > 0) {
                        dataDictados = result.getDatos().getDictados();
                        adapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, dataDictados);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spDictado.setAdapter(adapter);
                        // The first dictado is selected by hand instead of waiting for the spinner
                        // callback, and the load continues with a null date, meaning today.
                        dictadoSeleccionado = adapter.getItem(0);
                        adapterList.setTipoDictado(dictadoSeleccionado.getTipoDictado());
                        setearVisibilidadBotonesAsistencia(dictadoSeleccionado.getTipoDictado());
                        cargarInformacionDictadoSeleccionado(null);
                    } else {
                        Toast.makeText(getApplicationContext(), "No existen Dictados disponibles", Toast.LENGTH_LONG).show();
                        // With no dictados the screen has nothing to show, so it closes right
                        // after the toast.
                        onBackPressed();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Ocurrió un error al obtener los datos de los Dictados", Toast.LENGTH_LONG).show();
                    Log.e("ORT_API", result.getMensaje());
                }
            }

            @Override
            public void onError(String error) {
                hideLoader();
                Toast.makeText(getApplicationContext(), "Ocurrió un error al obtener los datos de los Dictados", Toast.LENGTH_LONG).show();
                Log.e("ORT_API", error);
                // A failed request also closes the screen, whereas a non-"exito" reply above keeps
                // it open with an empty list.
                onBackPressed();
            }
        });
    }

    /**
     * Maps the dictado type to the visible bulk buttons: 1 shows only presencial, 2 shows only
     * online, any other value shows both. The no-asiste button is not touched here, so it stays
     * visible for every type.
     */
    private void setearVisibilidadBotonesAsistencia(int tipoDictado) {
        switch (tipoDictado) {
            case 1: {
                btnPresencial.setVisibility(View.VISIBLE);
                btnOnline.setVisibility(View.GONE);
                break;
            }
            case 2: {
                btnPresencial.setVisibility(View.GONE);
                btnOnline.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                btnPresencial.setVisibility(View.VISIBLE);
                btnOnline.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Called for both user taps and setSelection from the favourites result; it switches the
        // shared selection, updates the adapter's type and reloads dates and students for today.
        dictadoSeleccionado = adapter.getItem(position);
        setearVisibilidadBotonesAsistencia(dictadoSeleccionado.getTipoDictado());
        adapterList.setTipoDictado(dictadoSeleccionado.getTipoDictado());
        cargarInformacionDictadoSeleccionado(null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.download_menu, menu);
        // Kept for habilitarEdicion, which expects this menu to exist once a student list arrives.
        menuDescarga = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.imDescargar) {
            // Asks Utilidades to create the target file with the spreadsheet MIME type; the chosen
            // location comes back in onActivityResult under Constantes.CODIGO_PERMISO_ESCRITURA,
            // where the download starts.
            Utilidades.crearArchivo(this, "Libreta.xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_btn_back: {
                onBackPressed();
                break;
            }
            case R.id.ivCalendario:
            case R.id.tvCalendarioFecha: {
                // The icon and the date label both open the same picker.
                mostrarCalendario();
                break;
            }
            case R.id.ivFiltro: {
                mostrarOcultarFiltros();
                break;
            }
            case R.id.btnBitacora: {
                mostrarDialogoBitacora();
                break;
            }
            case R.id.btnAdjuntar: {
                // Attaching starts with a permission request; the flags passed here are read by
                // _ActividadBase, and the answer arrives in onPermissionResult.
                getPermission(this, Constantes.PERMISSION_REQUEST, false, true, false,
                        false, false, false, false, false);
                break;
            }
            case R.id.btnEnviar: {
                enviarListaAlumnos();
                break;
            }
            case R.id.noAsisteButton: {
                marcarTodosNoAsiste();
                break;
            }
            case R.id.presencialButon: {
                marcarTodosPresencial();
                break;
            }
            case R.id.onlineButton: {
                marcarTodosOnline();
                break;
            }
            case R.id.ivFav: {
                goToBusquedaFavoritosActivity();
                break;
            }
        }
    }

    private ActivityResultLauncher<Intent> registerBusquedaFavoritoActivityForResult() {
        return registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only the result code Constantes.CODIGO_ACTUALIZACION_DICTADO with a
                    // "datoDictado" extra changes the selection; any other result leaves the
                    // screen as it was.
                    if (result.getResultCode() == Constantes.CODIGO_ACTUALIZACION_DICTADO) {
                        Intent data = result.getData();
                        if (data != null && data.hasExtra("datoDictado")) {
                            DataDictado dataDictado = (DataDictado) data.getExtras().get("datoDictado");
                            if (dataDictado != null && dataDictados != null) {
                                // Moving the spinner leads into onItemSelected, which reloads the
                                // data for the chosen dictado.
                                spDictado.setSelection(posicionDictado(dataDictado));
                            }
                        }
                    }
                });
    }

    /**
     * Finds the dictado by id, not by object identity, because the one returned from the other
     * screen is a separate instance. Falls back to 0, the first dictado, when no id matches or the
     * list is null.
     */
    private int posicionDictado(DataDictado dataDictado) {
        if (dataDictados != null) {
            for (DataDictado dictado : dataDictados) {
                if (dictado.getIdDictado() == dataDictado.getIdDictado()) {
                    // indexOf searches again using equals; the id match above decides which
                    // element is looked up.
                    return dataDictados.indexOf(dictado);
                }
            }
        }
        return 0;
    }

    private void goToBusquedaFavoritosActivity() {
        // Guards the search screen, which is useless without dictados; it shows the toast and
        // closes this screen too.
        if (dataDictados.isEmpty()) {
            Toast.makeText(getApplicationContext(), "No existen Dictados disponibles", Toast.LENGTH_LONG).show();
            onBackPressed();
        } else {
            Intent intent = new Intent(this, BusquedaFavoritosActivity.class);
            busquedaFavoritoActivityResultLauncher.launch(intent);
        }
    }

    /**
     * The three wrappers fix the attendance codes: 1 for presencial, 2 for online and 0 for no
     * asiste. These are the same values marcarTodos writes and enviarListaAlumnos sends.
     */
    public void marcarTodosPresencial() {
        marcarTodos(1);
    }

    public void marcarTodosOnline() {
        marcarTodos(2);
    }

    public void marcarTodosNoAsiste() {
        marcarTodos(0);
    }

    /**
     * Changes each student returned by the adapter's getLista in place, then one
     * notifyDataSetChanged redraws every row. Nothing is sent until enviarListaAlumnos runs.
     */
    public void marcarTodos(int asistencia) {
        for (int i = 0; i < adapterList.getLista().size(); i++) {
            DataAlumno alumno = adapterList.getLista().get(i);
            alumno.setAsistencia(asistencia);
        }
        adapterList.notifyDataSetChanged();
        mRecyclerView.invalidate();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getContentView() {
        return R.layout.actividad_libreta;
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected int getToolbarRes() {
        return R.id.toolbar;
    }

    public void mostrarCalendario() {
        // The picker exists once the course's dates have arrived.
        if (datePicker != null) datePicker.show();
    }

    @Override
    public void onSelect(List<Calendar> calendars) {
        // Defaults to the current moment and uses the picked day only when exactly one calendar
        // comes back, which fits the one-day picker type set in actualizarCalendarioFechasDictado.
        Date fecha = new Date();
        if (calendars.size() == 1) {
            fecha = calendars.get(0).getTime();
        }
        // Pattern gives the day number, the literal "de", the full Spanish month name and the
        // year, matching the label written by cargarInformacionDictadoSeleccionado.
        SimpleDateFormat dateFormat = new SimpleDateFormat("d 'de' MMMM yyyy", new Locale("es", "ES"));
        String fechaFormateada = dateFormat.format(fecha);
        tvCalendarioFecha.setText(fechaFormateada);
        // The filter is cleared before the new list loads so rows for the new date are not hidden
        // by text typed for the old one.
        limpiarFiltro();
        obtenerAlumnosDictadoPorFecha(fecha);
        // The field is written after the request starts; the request already received the date as
        // a parameter, and the field is what later log, attach and send calls read.
        fechaSeleccionada = fecha;
        // Rebuilds the picker from the stored class dates so its next opening starts on the date
        // just chosen.
        actualizarCalendarioFechasDictado(fechasPrevias);
    }

    private void filtrarLista() {
        String textInput = String.valueOf(etBusqueda.getText());
        // The adapter does the matching; this method only passes the text and swaps the right
        // icon. Non-empty text shows the clear icon, which the touch listener treats as a clear
        // button, and empty text shows the search icon.
        adapterList.applyFilter(textInput);
        if (!textInput.equals("")) {
            etBusqueda.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_limpiar_filtro, 0);
        } else {
            etBusqueda.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_busqueda, 0);
        }
    }

    private void limpiarFiltro() {
        // Setting empty text already runs filtrarLista through the watcher; resetFilter and the
        // icon call then bring the adapter and icon to the unfiltered state directly.
        etBusqueda.setText("");
        adapterList.resetFilter();
        etBusqueda.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_busqueda, 0);
    }

    private void mostrarOcultarFiltros() {
        // Toggles between VISIBLE and GONE, so an INVISIBLE panel would become VISIBLE on the
        // first tap.
        rlFiltro.setVisibility((rlFiltro.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
        mRecyclerView.invalidate();
    }

    /**
     * Two chained requests: class dates first, then students. The loader shown here is not hidden
     * on success; obtenerAlumnosDictadoPorFecha hides it when the student list arrives, and only
     * the failure paths here hide it themselves.
     */
    private void cargarInformacionDictadoSeleccionado(Date fechaSeleccionada) {
        if (dictadoSeleccionado != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("d 'de' MMMM yyyy", new Locale("es", "ES"));
            Date hoy = new Date();
            // The parameter shadows the field. A null argument stores today in the field,
            // otherwise the given date, and the label is formatted from the field.
            if (fechaSeleccionada == null) {
                this.fechaSeleccionada = hoy;
            } else this.fechaSeleccionada = fechaSeleccionada;
            String fechaFormateada = dateFormat.format(this.fechaSeleccionada);
            tvCalendarioFecha.setText(fechaFormateada);
            showLoader();
            Api.obtenerFechasDictado(DataManager.getUserToken(), dictadoSeleccionado.getIdDictado(), new Api.ApiCallback<ResponseObtenerFechasDictado>() {
                @Override
                public void onSuccess(ResponseObtenerFechasDictado result) throws SQLException {
                    if (result.getResultado().equals("exito")) {
                        // The dates must be stored before the picker is rebuilt, because onSelect
                        // later reuses this list.
                        fechasPrevias = result.getDatos().getFechas();
                        actualizarCalendarioFechasDictado(fechasPrevias);
                        // Qualified with ActividadLibreta.this to read the field, which already
                        // holds the resolved date, today or the given one, rather than the
                        // possibly null parameter.
                        obtenerAlumnosDictadoPorFecha(ActividadLibreta.this.fechaSeleccionada);
                    } else {
                        hideLoader();
                        Toast.makeText(getApplicationContext(), "Ocurrió un error al obtener los datos del Dictado", Toast.LENGTH_LONG).show();
                        Log.e("ORT_API", result.getMensaje());
                    }
                }

                @Override
                public void onError(String error) {
                    hideLoader();
                    Toast.makeText(getApplicationContext(), "Ocurrió un error al obtener los datos del Dictado", Toast.LENGTH_LONG).show();
                    Log.e("ORT_API", error);
                }
            });
        }
    }

    /**
     * Builds a fresh one-day picker on each call, turning every class date into a highlighted
     * Calendar. Today is the maximum date and fechaSeleccionada, which must already be set, the
     * initial one. The picker is only shown later by mostrarCalendario.
     */
    private void actualizarCalendarioFechasDictado(ArrayList<DateTime> fechasPrevias) {

        Calendar today = Calendar.getInstance();
        today.add(Calendar.DAY_OF_MONTH, 0);
        List<Calendar> highlightedDates = new ArrayList<>();
        fechasPrevias.forEach(fecha -> {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(fecha.toDate());
            highlightedDates.add(calendar);
        });
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(fechaSeleccionada);
        datePicker = new DatePickerBuilder(ActividadLibreta.this, this)
                .setPickerType(CalendarView.ONE_DAY_PICKER)
                .setDate(today)
                .setHeaderColor(R.color.colorPrimary)
                .setHeaderLabelColor(R.color.tituloMenu)
                .setTodayLabelColor(R.color.colorPrimary)
                .setDialogButtonsColor(R.color.colorPrimaryDark)
                .setDisabledDaysLabelsColor(R.color.colorPrimaryDark)
                .setPreviousButtonSrc(R.drawable.ic_chevron_left)
                .setForwardButtonSrc(R.drawable.ic_chevron_right)
                .setTodayColor(R.color.colorPrimaryDark)
                .setSelectionColor(R.color.colorAccent)
                .setDate(calendar)
                .highlightedDays(highlightedDates)
                .highlightedDaysLabelsColor(R.color.colorPrimaryDark)
                .setMaximumDate(today)
                .setTodayColor(R.color.colorPrimaryDark)
                .setHeaderVisibility(View.VISIBLE).build();
    }

    /**
     * Loads the students of the selected dictado for one date and sets editability from the
     * dictado's habilitado flag. Only the exact string "SI" enables editing; any other value makes
     * the list and buttons read-only.
     */
    private void obtenerAlumnosDictadoPorFecha(Date fecha) {
        showLoader();
        Api.obtenerAlumnosDictadoPorFecha(DataManager.getUserToken(), dictadoSeleccionado.getIdDictado(), fecha, new Api.ApiCallback<ResponseObtenerAlumnosDictadoPorFecha>() {
            @Override
            public void onSuccess(ResponseObtenerAlumnosDictadoPorFecha result) throws SQLException {
                hideLoader();
                if (result.getResultado().equals("exito")) {
                    alumnos = result.getDatos().getAlumnos();
                    // The adapter receives the same list object stored in alumnos, and
                    // onActivityResult later edits that list and hands it back.
                    adapterList.setAlumnos(alumnos);
                    adapterList.setEditable(dictadoSeleccionado.getHabilitado().equals("SI"));
                    adapterList.notifyDataSetChanged();
                    habilitarEdicion(dictadoSeleccionado.getHabilitado().equals("SI"));
                } else {
                    Toast.makeText(getApplicationContext(), "Ocurrió un error al obtener los alumnos del Dictado", Toast.LENGTH_LONG).show();
                    Log.e("ORT_API", result.getMensaje());
                }
            }

            @Override
            public void onError(String error) {
                hideLoader();
                Toast.makeText(getApplicationContext(), "Ocurrió un error al obtener los alumnos del Dictado", Toast.LENGTH_LONG).show();
                Log.e("ORT_API", error);
            }
        });
    }

    /**
     * Requests the dictado's whole-calendar log file as base64 and writes it to the URI the user
     * chose. The date is not sent, only the dictado id.
     */
    private void descargarArchivo(Uri uri) {
        showLoader();
        Api.obtenerBitacoraDictadoCalendarioCompleto(DataManager.getUserToken(), dictadoSeleccionado.getIdDictado(), new Api.ApiCallback<ResponseObtenerBitacoraDictadoCalendarioCompleto>() {
            @Override
            public void onSuccess(ResponseObtenerBitacoraDictadoCalendarioCompleto result) throws SQLException {
                hideLoader();
                if (result.getResultado().equals("exito")) {
                    String base64 = result.getDatos().getArchivo();
                    Utilidades.escribirArchivoBase64(getApplicationContext(), uri, base64);
                } else {
                    Toast.makeText(getApplicationContext(), "Ocurrió un error al descargar el archivo", Toast.LENGTH_LONG).show();
                    Log.e("ORT_API", result.getMensaje());
                }
            }

            @Override
            public void onError(String error) {
                hideLoader();
                Toast.makeText(getApplicationContext(), "Ocurrió un error al descargar el archivo", Toast.LENGTH_LONG).show();
                Log.e("ORT_API", error);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intentData) {
        super.onActivityResult(requestCode, resultCode, intentData);

        // 101: archivo de destino para la descarga de la libreta
        if (requestCode == Constantes.CODIGO_PERMISO_ESCRITURA) {
            if (resultCode == Activity.RESULT_OK) {
                if (intentData != null && intentData.getData() != null) {
                    // Keeps only the read and write grant bits the picker actually set, since
                    // takePersistableUriPermission accepts just those. The persisted grant lets
                    // the URI be written after this result is handled.
                    int takeFlags = intentData.getFlags()
                            & (Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    getContentResolver()
                            .takePersistableUriPermission(intentData.getData(), takeFlags);
                    descargarArchivo(intentData.getData());

                }
            }
        // 102: archivo elegido para adjuntar a la bitácora
        } else if (requestCode == Constantes.CODIGO_ADJUNTAR_ARCHIVO) {
            if (resultCode == Activity.RESULT_OK) {
                if (intentData != null && intentData.getData() != null) {
                    Cursor cursor = null;
                    showLoader();
                    // Defaults: extension stays empty when the name has no dot, and base64 staying
                    // null marks a failure checked after the try block.
                    String filePath = null, fileName = null, extension = "";
                    String base64 = null;
                    try {
                        Uri uri = intentData.getData();
                        cursor = getContentResolver().query(uri, null, null, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            // DISPLAY_NAME is the name the content provider reports; it is read
                            // only when the cursor has a first row.
                            int columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                            fileName = cursor.getString(columnIndex);
                        }
                        // Closed straight after reading so the cursor is not held during the
                        // slower file conversion below.
                        if (cursor != null) cursor.close();
                        filePath = Environment.getExternalStorageDirectory()
                                .getAbsolutePath() + uri.getPath();
                        File archivo = new File(
                                filePath);
                        // Without a provider name, the name falls back to the last segment of a
                        // path built from external storage plus the URI path.
                        if (fileName == null) {
                            fileName = archivo.getName();
                        }
                        // Takes the text after the last dot. "informe.final.pdf" gives "pdf",
                        // while "notas" gives "".
                        extension = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf(".") + 1) : "";
                        base64 = Utilidades.convertirArchivoAByteArrayBase64(this, intentData.getData());
                    } catch (Exception e) {
                        hideLoader();
                        Toast.makeText(getApplicationContext(), "Ocurrió un error al adjuntar el archivo a la bitácora", Toast.LENGTH_LONG).show();
                        Log.e("ORT_API", e.getMessage());
                    }
                    // Upload happens only after a successful conversion; it is attached to the
                    // selected dictado and date.
                    if (base64 != null) {
                        Api.bitacoraAdjuntarArchivo(DataManager.getUserToken(), dictadoSeleccionado.getIdDictado(), fechaSeleccionada,
                                fileName, extension, base64, new Api.ApiCallback<ResponseAdjuntarArchivoBitacora>() {
                                    @Override
                                    public void onSuccess(ResponseAdjuntarArchivoBitacora result) throws SQLException {
                                        hideLoader();
                                        if (result.getResultado().equals("exito")) {
                                            DataArchivoBitacora data = new DataArchivoBitacora();
                                            data.setIdArchivoBitacoraDictado(result.getDatos().getId());
                                            data.setExtension(result.getDatos().getExtension());
                                            data.setNombreArchivo(result.getDatos().getNombreArchivo());
                                            // The server's id, extension and name are added to the
                                            // open attachments dialog so the new file appears
                                            // without reloading the list.
                                            DialogoBitacoraArchivos.getInstance().agregarArchivoData(data);
                                        } else {
                                            Toast.makeText(getApplicationContext(), result.getMensaje(), Toast.LENGTH_LONG).show();
                                            Log.e("ORT_API", result.getMensaje());
                                        }
                                    }

                                    @Override
                                    public void onError(String error) {
                                        hideLoader();
                                        Toast.makeText(getApplicationContext(), "Ocurrió un error al adjuntar el archivo a la bitácora", Toast.LENGTH_LONG).show();
                                        Log.e("ORT_API", error);

                                    }
                                });
                    } else {
                        hideLoader();
                        Toast.makeText(getApplicationContext(), "Ocurrió un error al adjuntar el archivo a la bitácora", Toast.LENGTH_LONG).show();
                    }
                }
            }
        // 1003/1004: asistencia actualizada desde la ficha del alumno
        } else if (requestCode == Constantes.CODIGO_ACTUALIZACION_ASISTENCIA) {
            // Only the change result code is handled. An idAlumno of 0, the default when the extra
            // is absent, is ignored.
            if (resultCode == Constantes.CODIGO_ACTUALIZACION_ASISTENCIA_CAMBIO) {
                if (intentData != null && intentData.hasExtra("actualizacionAsistencia")) {
                    int asistencia = intentData.getIntExtra("actualizacionAsistencia", 0);
                    int codigoPersona = intentData.getIntExtra("idAlumno", 0);
                    if (codigoPersona != 0) {
                        // Every student with a matching code gets the new value, then the same
                        // list is set on the adapter again and redrawn.
                        alumnos.forEach(alumno -> {
                            if (alumno.getCodigoPersona() == codigoPersona) {
                                alumno.setAsistencia(asistencia);
                            }
                        });
                        adapterList.setAlumnos(alumnos);
                        adapterList.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Fetches the log text for the selected dictado and date, then opens DialogoBitacora with it.
     * Needs dictadoSeleccionado set.
     */
    private void mostrarDialogoBitacora() {
        showLoader();
        Api.obtenerBitacoraDictadoPorFecha(DataManager.getUserToken(), dictadoSeleccionado.getIdDictado(), fechaSeleccionada, new Api.ApiCallback<ResponseObtenerBitacoraDictadoPorFecha>() {
            @Override
            public void onSuccess(ResponseObtenerBitacoraDictadoPorFecha result) throws SQLException {
                hideLoader();
                if (result.getResultado().equals("exito")) {
                    DialogoBitacora.getInstance().showDialog(ActividadLibreta.this, ActividadLibreta.this, dictadoSeleccionado.getIdDictado(), fechaSeleccionada, result.getDatos().getBitacora().getTextoBitacoraDictado());
                } else {
                    Toast.makeText(getApplicationContext(), "Ocurrió un error al obtener los datos de la bitácora", Toast.LENGTH_LONG).show();
                    Log.e("ORT_API", result.getMensaje());
                }
            }

            @Override
            public void onError(String error) {
                hideLoader();
                Toast.makeText(getApplicationContext(), "Ocurrió un error al obtener los datos de la bitácora", Toast.LENGTH_LONG).show();
                Log.e("ORT_API", error);
            }
        });
    }

    /**
     * Fetches the files already attached for the selected date and opens DialogoBitacoraArchivos,
     * the dialog onActivityResult later adds new uploads to.
     */
    private void mostrarDialogoBitacoraArchivos() {
        showLoader();
        Api.obtenerBitacoraDictadoPorFechaArchivos(DataManager.getUserToken(), dictadoSeleccionado.getIdDictado(), fechaSeleccionada, new Api.ApiCallback<ResponseObtenerBitacoraDictadoPorFechaArchivos>() {
            @Override
            public void onSuccess(ResponseObtenerBitacoraDictadoPorFechaArchivos result) throws SQLException {
                hideLoader();
                if (result.getResultado().equals("exito")) {
                    DialogoBitacoraArchivos.getInstance().showDialog(ActividadLibreta.this, ActividadLibreta.this, dictadoSeleccionado.getIdDictado(), fechaSeleccionada, result.getDatos().getBitacora().getColArchivos());
                } else {
                    Toast.makeText(getApplicationContext(), "Ocurrió un error al obtener los archivos de la bitácora", Toast.LENGTH_LONG).show();
                    Log.e("ORT_API", result.getMensaje());
                }
            }

            @Override
            public void onError(String error) {
                hideLoader();
                Toast.makeText(getApplicationContext(), "Ocurrió un error al obtener los archivos de la bitácora", Toast.LENGTH_LONG).show();
                Log.e("ORT_API", error);
            }
        });
    }


    /**
     * Sends only the person code and attendance of each student the adapter lists, copied into new
     * DataAlumno objects, for the selected dictado and date.
     */
    private void enviarListaAlumnos() {
        showLoader();
        ArrayList<DataAlumno> listaAlumnos = new ArrayList<DataAlumno>();
        adapterList.getLista().forEach(alumno -> {
            DataAlumno dto = new DataAlumno();
            dto.setCodigoPersona(alumno.getCodigoPersona());
            dto.setAsistencia(alumno.getAsistencia());
            listaAlumnos.add(dto);
        });
        Api.bitacoraActualizarAlumnos(DataManager.getUserToken(), dictadoSeleccionado.getIdDictado(), fechaSeleccionada, listaAlumnos, new Api.ApiCallback<ResponseActualizarAlumnos>() {
            @Override
            public void onSuccess(ResponseActualizarAlumnos result) throws SQLException {
                hideLoader();
                if (result.getResultado().equals("exito")) {
                    Toast.makeText(getApplicationContext(), "Libreta enviada correctamente", Toast.LENGTH_LONG).show();
                    // After a successful send the same date is loaded again, so the screen shows
                    // what the server stored.
                    cargarInformacionDictadoSeleccionado(fechaSeleccionada);
                } else {
                    Toast.makeText(getApplicationContext(), "Ocurrió un error al actualizar la lista de alumnos", Toast.LENGTH_LONG).show();
                    Log.e("ORT_API", result.getMensaje());
                }
            }

            @Override
            public void onError(String error) {
                hideLoader();
                Toast.makeText(getApplicationContext(), "Ocurrió un error al actualizar la lista de alumnos", Toast.LENGTH_LONG).show();
                Log.e("ORT_API", error);
            }
        });

    }

    @Override
    public void onPermissionResult(int requestCode, boolean hasPermission) {
        // With permission granted the attachments dialog opens; without it the user only sees a
        // toast.
        if (hasPermission) {
            mostrarDialogoBitacoraArchivos();
        } else {
            Toast.makeText(getApplicationContext(), "Debe proveer los permisos necesarios para acceder a los archivos", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Enables or disables every editing control together: log, attach, download menu item, send
     * and the three bulk attendance buttons.
     */
    private void habilitarEdicion(boolean editable) {
        btnBitacora.setEnabled(editable);
        btnAdjuntar.setEnabled(editable);
        menuDescarga.getItem(0).setEnabled(editable);
        btnEnviar.setEnabled(editable);
        btnPresencial.setEnabled(editable);
        btnOnline.setEnabled(editable);
        btnNoAsiste.setEnabled(editable);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
