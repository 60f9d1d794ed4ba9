/*
 * Lists building locations for the campus picked in a spinner. initViews binds the views and gives
 * the list a vertical linear layout manager. initData, which uses those views, sets the title from
 * the launching intent, fills the spinner from the campus string array, registers the listeners
 * and loads position 0. The first load fetches every building from the API into the edificios
 * field, and later loads skip the network and filter that cached list. Each load builds a new
 * adapter with the filtered buildings and swaps it into the RecyclerView.
 */
package com.welvadex.ortmobile.ui.ubicacion;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvadex.ortmobile.R;
import com.welvadex.ortmobile.io.Api;
import com.welvadex.ortmobile.io.data.DataUbicacionEdificio;
import com.welvadex.ortmobile.io.response.ResponseObtenerUbicacionesEdificios;
import com.welvadex.ortmobile.ui.adapters.AdaptadorListaUbicacionesEdificios;
import com.welvadex.ortmobile.ui.common._ActividadBase;
import com.welvadex.ortmobile.utils.Constantes;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ActividadUbicacion extends _ActividadBase
        implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    private RecyclerView mRecyclerView;
    private AdaptadorListaUbicacionesEdificios adapterList;
    private LinearLayoutManager mLayoutManager;
    private TextView tvTitle;
    private ImageView iv_btn_back;

    private Spinner spCampus;

    /**
     * Every building returned by the API, across all campuses; an empty list is what triggers a
     * fetch, so an empty reply or a failed request leads to another request on the next selection.
     */
    private ArrayList<DataUbicacionEdificio> edificios;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initViews() {
        mLayoutManager = new LinearLayoutManager(getBaseContext());
        tvTitle = findViewById(R.id.tvTitle);
        iv_btn_back = findViewById(R.id.iv_btn_back);
        mRecyclerView = findViewById(R.id.RecyclerViewLocations);

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        spCampus = findViewById(R.id.spCampus);
    }

    @Override
    protected void initData() throws SQLException {
        //Cargo el título
        tvTitle.setText(getIntent().getStringExtra(Constantes.EXTRA_EXTERNAL_LINK_TITLE));

        //Cargo el spinner de campus
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.campus, R.layout.spinner_item);
        // Specify dropdown layout style - simple list view with 1 item per line
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spCampus.setAdapter(adapter);

        spCampus.setOnItemSelectedListener(this);
        iv_btn_back.setOnClickListener(this);

        // Must be set before loadDataByCampus, which reads its size to choose between fetching and
        // filtering.
        edificios = new ArrayList<>();

        loadDataByCampus(0);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_btn_back) {
            onBackPressed();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Spinner position maps to campus id in loadDataByCampus, so choosing the third entry,
        // position 2, shows campus id 3.
        loadDataByCampus(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Shows the loader, then either requests the buildings or filters the cache; both paths end by
     * hiding the loader.
     */
    private void loadDataByCampus(int posicionCampus) {
        showLoader();

        if (edificios.size() == 0) {
            Api.obtenerUbicacionesEdificios(new Api.ApiCallback<ResponseObtenerUbicacionesEdificios>() {
                @Override
                public void onSuccess(ResponseObtenerUbicacionesEdificios result) throws SQLException {
                    hideLoader();
                    // Replaces the cache with the server's list, so later selections take the
                    // filtering branch.
                    edificios = result.getDatos().getUbicacionEdificios();

                    // Position 0 matches campus id 1, position 1 matches campus id 2, and so on.
                    // The campus selected when the reply arrives is shown.
                    List<DataUbicacionEdificio> edificiosFiltrados = edificios.stream().filter(e -> e.getCampusId() == spCampus.getSelectedItemPosition() + 1).collect(Collectors.toList());
                    // The filtered result is copied into an ArrayList for the adapter constructor.
                    adapterList = new AdaptadorListaUbicacionesEdificios(getBaseContext(), new ArrayList<>(edificiosFiltrados));

                    mRecyclerView.setAdapter(adapterList);
                }

                @Override
                public void onError(String errorMessage) {
                    hideLoader();
                    // The cache stays empty and the RecyclerView is not touched, so the next
                    // selection retries the request.
                    Toast.makeText(getApplicationContext(), "Ocurrió un error al obtener la lista de ubicaciones", Toast.LENGTH_LONG).show();
                    Log.e("ORT_API", errorMessage);
                }
            });
        } else {
            // Cached path: there is nothing to wait for, so the loader is hidden right after being
            // shown.
            hideLoader();

            // Uses the argument rather than the spinner's current item; position 0 keeps buildings
            // with campus id 1.
            List<DataUbicacionEdificio> edificiosFiltrados = edificios.stream().filter(e -> e.getCampusId() == posicionCampus + 1).collect(Collectors.toList());

            adapterList = new AdaptadorListaUbicacionesEdificios(getBaseContext(), new ArrayList<>(edificiosFiltrados));

            mRecyclerView.setAdapter(adapterList);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.actividad_ubicacion;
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
