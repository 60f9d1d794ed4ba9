/*
 * Lets the user browse DataDictado entries, filter them by department, shift and two text fields,
 * mark favorites, and return one chosen entry to the caller. Data moves in a chain. initData
 * requests the entries and posts a non-empty result to the view model's items. The items observer
 * copies that list into filterItems and requests the departments, and the filterItems observer
 * rebuilds the list adapter. Spinner and text changes push the current criteria into the view
 * model and call its filter, and picking an entry ends the screen with that entry as the activity
 * result.
 */
package com.welvadex.ortmobile.ui.libreta;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvadex.ortmobile.R;
import com.welvadex.ortmobile.io.Api;
import com.welvadex.ortmobile.io.data.DataDictado;
import com.welvadex.ortmobile.io.data.ObjDepartamento;
import com.welvadex.ortmobile.io.response.ResponseObtenerDepartamentos;
import com.welvadex.ortmobile.io.response.ResponseObtenerDictados;
import com.welvadex.ortmobile.managers.DataManager;
import com.welvadex.ortmobile.ui.adapters.AdaptadorDepartamento;
import com.welvadex.ortmobile.ui.adapters.AdaptadorFavoritos;
import com.welvadex.ortmobile.ui.adapters.AdaptadorTurno;
import com.welvadex.ortmobile.ui.common._ActividadBase;
import com.welvadex.ortmobile.ui.utils.FavoritosSaver;
import com.welvadex.ortmobile.utils.Constantes;

import java.sql.SQLException;
import java.util.ArrayList;

public class BusquedaFavoritosActivity extends _ActividadBase implements View.OnClickListener {

    /**
     * These fields stay null until ButterKnife.bind runs in initViews.
     */
    @BindView(R.id.etDictado)
    EditText etDictado;
    @BindView(R.id.etDocente)
    EditText etDocente;
    @BindView(R.id.recFavorito)
    RecyclerView recFavoritos;

    @BindView(R.id.spEscuela)
    Spinner spEscuela;
    @BindView(R.id.spTurno)
    Spinner spTurno;
    private AdaptadorFavoritos adapter;
    AdaptadorDepartamento departamentoAdapter;
    AdaptadorTurno turnoAdapter;

    private ImageView btnBack;
    private BusquedaFavoritosViewModel viewModel;

    private ArrayList<DataDictado> dataDictados = new ArrayList<DataDictado>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);



    }


    @Override
    protected void initViews() {
        // bind must come first so the annotated views are set before anything reads them; the view
        // model is scoped to this activity through ViewModelProvider.
        ButterKnife.bind(this);

        btnBack = findViewById(R.id.iv_btn_back);
        viewModel = new ViewModelProvider(this).get(BusquedaFavoritosViewModel.class);

    }

    @Override
    protected void initData() throws SQLException {

        btnBack.setOnClickListener(this);
        // Observers are registered before the request is sent, so posted entries go on to trigger
        // the department request and the list build.
        setupObservers();

        showLoader();
        Api.obtenerDictados(DataManager.getUserToken(), new Api.ApiCallback<ResponseObtenerDictados>() {
                    @Override
                    public void onSuccess(ResponseObtenerDictados response) throws SQLException {
                        hideLoader();
                        // A result of "exito" with at least one entry posts the list, and "exito"
                        // with none shows a toast and leaves. Any other result shows a toast, logs
                        // the server message and keeps the screen open, while onError toasts, logs
                        // and leaves.
                        if (response.getResultado().equals("exito")) {
                            if (response.getDatos().getDictados().size() > 0) {
                                dataDictados = response.getDatos().getDictados();
                                // postValue hands the list to the main thread, so the items
                                // observer runs after this callback returns.
                                viewModel.items.postValue(dataDictados);

                            } else {
                                Toast.makeText(getApplicationContext(), "No existen Dictados disponibles", Toast.LENGTH_LONG).show();
                                onBackPressed();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Ocurrió un error al obtener los datos de los Dictados", Toast.LENGTH_LONG).show();
                            Log.e("ORT_API", response.getMensaje());
                        }
                    }

                    @Override
                    public void onError(String error) {
                        hideLoader();
                        Toast.makeText(getApplicationContext(), "Ocurrió un error al obtener los datos de los Dictados", Toast.LENGTH_LONG).show();
                        Log.e("ORT_API", error);
                        onBackPressed();

                    }
                }
        );
        // Listeners are attached as soon as the request is sent, without waiting for it, so text
        // edits can reach the view model before any entries arrive.
        setupListeners();


    }

    /**
     * A placeholder goes at position 0, ahead of the server's departments. For example,
     * departments [A, B] become [placeholder, A, B], and the listener maps position 2 back to B
     * through the adapter.
     */
    private void setupSpinners( ArrayList<ObjDepartamento> items){


        ArrayList<ObjDepartamento> itemsAux = new ArrayList<ObjDepartamento>();
        ObjDepartamento departamento =new ObjDepartamento();
        departamento.setNombreExtenso("Seleccione el Departamento");
        itemsAux.add(departamento);
        itemsAux.addAll(items);

        departamentoAdapter =new AdaptadorDepartamento(getApplicationContext(), R.layout.spinner_item, itemsAux);
        departamentoAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spEscuela.setAdapter(departamentoAdapter);


        // No placeholder is added here, so the shift listener treats the array's first entry as
        // "no shift".
        String[] turnos= getResources().getStringArray(R.array.turnos_array) ;

        turnoAdapter =new AdaptadorTurno(this, R.layout.spinner_item, turnos);
        turnoAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spTurno.setAdapter(turnoAdapter);

    }

    private void setupObservers() {
        // Each new list is copied into filterItems unchanged, so the visible list starts
        // unfiltered, and the departments are requested again every time items changes.
        viewModel.items.observe(this, dictados -> {
            viewModel.filterItems.postValue(dictados);

            obtenerDepartamentos();
        });

        viewModel.filterItems.observe(this, dictados -> {
            setupListaFavorito();
        });

    }


    private void obtenerDepartamentos(){
        showLoader();
        Api.obtenerDepartamentos(DataManager.getUserToken(), new Api.ApiCallback<ResponseObtenerDepartamentos>() {
                    @Override
                    public void onSuccess(ResponseObtenerDepartamentos response) {
                        hideLoader();
                        if (response.getResultado().equals("exito")) {
                            // Both spinners get adapters only on this branch; a non-"exito" reply
                            // or an error leaves them empty, and an empty department list leaves
                            // the screen.
                            if (response.getDatos().getDepartamentos().size() > 0) {

                                setupSpinners(response.getDatos().getDepartamentos());

                            } else {
                                Toast.makeText(getApplicationContext(), "No existen Dictados disponibles", Toast.LENGTH_LONG).show();
                                onBackPressed();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Ocurrió un error al obtener los datos de los Dictados", Toast.LENGTH_LONG).show();
                            Log.e("ORT_API", response.getMensaje());
                        }
                    }

                    @Override
                    public void onError(String error) {
                        hideLoader();
                        Toast.makeText(getApplicationContext(), "Ocurrió un error al obtener los datos de las Escuelas", Toast.LENGTH_LONG).show();
                        Log.e("ORT_API", error);
                        onBackPressed();

                    }
                }
        );
    }

    private void setupListeners() {
        spEscuela.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // When the spinner passes no view, neither the styling nor the filter runs.
                // Otherwise the selected text is restyled to the menu icon color at 17sp.
                TextView txt = (TextView) view;
                if (txt != null) {
                    txt.setTextColor(getResources().getColor(R.color.iconoMenu));
                    txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                    // Position 0 is the placeholder and clears the department criterion; any
                    // higher position resolves to the ObjDepartamento at that adapter index.
                    if(position>0) {
                        viewModel.setDepartamentoSeleccionado(departamentoAdapter.getItem(position));
                    }else{
                        viewModel.setDepartamentoSeleccionado(null);
                    }
                    viewModel.filter();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spTurno.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView txt = (TextView) view;
                if (txt != null) {
                    txt.setTextColor(getResources().getColor(R.color.iconoMenu));
                    txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                    // Shifts follow the same rule: position 0 clears the criterion, and higher
                    // positions pass the array string at that index.
                    if(position>0) {
                        viewModel.setTurnoSeleccionado(turnoAdapter.getItem(position));
                    }else{
                        viewModel.setTurnoSeleccionado(null);
                    }
                    viewModel.filter();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        etDictado.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke with the full current text, so clearing the field sets
                // an empty string and then filters again.
                viewModel.setDictado(s.toString());
                viewModel.filter();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etDocente.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                viewModel.setCodigo(s.toString());
                viewModel.filter();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setupListaFavorito(){
        // A new adapter and layout manager are created on every call, and favorite flags are
        // applied to the current filterItems list first. A favorite tap is saved through the view
        // model, and a row tap returns that entry to the caller.
        adapter = new AdaptadorFavoritos (setFavorites(viewModel.filterItems.getValue()));
        recFavoritos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter.setListener(new AdaptadorFavoritos.OnFavoriteClickListener() {
            @Override
            public void onFavoriteSelected(DataDictado dictado) {
                viewModel.saveSelectedFavorito(dictado);
            }

            @Override
            public void onDictadoSelected(DataDictado dictado) {
                seleccionarDictado(dictado);
            }
        });
        recFavoritos.setAdapter(adapter);
    }

    /**
     * Flags each entry whose getIdDictado matches a favorite saved under the current user id,
     * changing the entries in place and returning the same list. The flag is only ever set to
     * true, so entries already flagged keep it. For example, saved ids 5 and 9 against entries 3
     * and 5 flag only entry 5.
     */
    public ArrayList<DataDictado> setFavorites(ArrayList<DataDictado> items){

        for(DataDictado item: items){
            for(DataDictado favorito : FavoritosSaver.getSavedFavoritos(DataManager.getUserId())){
                if(favorito.getIdDictado() == item.getIdDictado()){
                    item.setFav(true);
                }
            }
        }

        return  items;
    }

    @Override
    public void onClick(View v) {

        // Only the back arrow is handled; any other view routed here does nothing.
        switch (v.getId()){
            case R.id.iv_btn_back:
                onBackPressed();
                return;

        }

    }


    private void seleccionarDictado(DataDictado datosDictado) {

        // The chosen entry travels under "datoDictado" with CODIGO_ACTUALIZACION_DICTADO, and
        // setResult comes before finish so the caller receives it.
        Intent intentDictadoSeleccionado = new Intent();
        intentDictadoSeleccionado.putExtra("datoDictado", datosDictado);
        setResult(Constantes.CODIGO_ACTUALIZACION_DICTADO, intentDictadoSeleccionado);
        finish();
        overridePendingTransitionExit();

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_busqueda_favoritos;
    }

    @Override
    protected int getToolbarRes() {
        return R.id.toolbar;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }
}
