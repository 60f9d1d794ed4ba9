/*
 * Shows one student's attendance record and lets the caller's mode choose which mark buttons
 * appear. The student arrives as a serialized DataAlumno in the "datosAlumno" extra, together with
 * "alumnoEditable" and "tipoDictado". initData fills in the name, totals, photo and attendance
 * list from that student, so the extra is required and initViews must already have run. A mark
 * button saves nothing here: it returns the student code and a mark value to the caller as the
 * activity result, then closes the screen, while back closes it with no result.
 */
package com.welvadex.ortmobile.ui.libreta;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvadex.ortmobile.R;
import com.welvadex.ortmobile.io.data.DataAlumno;
import com.welvadex.ortmobile.ui.adapters.AdaptadorListaAsistencia;
import com.welvadex.ortmobile.ui.common._ActividadBase;
import com.welvadex.ortmobile.utils.Constantes;

import java.sql.SQLException;

public class ActividadDetalleLibreta extends _ActividadBase implements View.OnClickListener {

    private TextView tvTitle;

    private TextView tvNombreAlumno;
    private TextView tvNumeroEstudiante;


    private TextView tvPresenteValor;
    private TextView tvAusenteValor;
    private TextView tvOnlineValor;
    private ImageButton btnPresente;
    private ImageButton btnAusente;
    private ImageButton btnOnline;

    private TextView tvPresenteLabel;
    private TextView tvOnlineLabel;



    private ImageView ivFotoAlumno;
    private ListView lvAusentePresente;
    private ImageView iv_btn_back;

    private boolean editable=false;


    private LinearLayoutManager mLayoutManager;



    /**
     * The student on screen, read once from the intent; its code is also the key that
     * marcarAsistencia sends back.
     */
    private DataAlumno alumno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);



    }

    @Override
    protected void initViews() {

        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        tvTitle = findViewById(R.id.tvTitle);
        iv_btn_back = findViewById(R.id.iv_btn_back);
        ivFotoAlumno = findViewById(R.id.ivFotoAlumno);
        tvNombreAlumno = findViewById(R.id.tvNombreAlumno);
        tvNumeroEstudiante = findViewById(R.id.tvNumeroEstudiante);
        tvPresenteValor = findViewById(R.id.tvPresenteValor);
        tvAusenteValor = findViewById(R.id.tvAusenteValor);
        lvAusentePresente = findViewById(R.id.lvAusentePresente);
        tvOnlineValor = findViewById(R.id.tvOnlineValor);

        btnPresente = findViewById(R.id.btnPresente);
        btnAusente = findViewById(R.id.btnAusente);
        btnOnline = findViewById(R.id.btnOnline);

        tvPresenteLabel= findViewById(R.id.tvPresenteLabel);
        tvOnlineLabel= findViewById(R.id.tvOnlineLabel);


    }


    @Override
    protected void initData() throws SQLException {

        tvTitle.setText(getResources().getString(R.string.tituloDetalleLibreta));

        // The caller must pass this extra, because every line that follows dereferences alumno.
        alumno = (DataAlumno) getIntent().getSerializableExtra("datosAlumno");
        // The mark buttons stay disabled unless the caller passes "alumnoEditable" as true.
        editable=getIntent().getBooleanExtra("alumnoEditable", false);

        // The name is the first given name and first surname joined by one space; the student code
        // is shown as plain digits.
        tvNombreAlumno.setText(alumno.getPrimerNombre() + " " + alumno.getPrimerApellido());
        tvNumeroEstudiante.setText(String.valueOf(alumno.getCodigoPersona()));

        tvPresenteValor.setText(String.valueOf(alumno.getTotalPresencias()));
        tvAusenteValor.setText(String.valueOf(alumno.getTotalAusencias()));
        tvOnlineValor.setText(String.valueOf(alumno.getTotalPresenciasOnline()));

        RequestOptions options = new RequestOptions();
        options.circleCrop();
        options.dontAnimate();


        // The photo is a Base64 string decoded into bytes for Glide. When it is null, the bundled
        // profile drawable is loaded instead, with the same options in both cases.
        if(alumno.getFoto()!=null){
            Glide.with(getBaseContext())
                    .load(Base64.decode(alumno.getFoto(), Base64.DEFAULT))
                    .apply(options)
                    .into(ivFotoAlumno);

        }else{
            Glide.with(getBaseContext())
                    .load(R.drawable.profile)
                    .apply(options)
                    .into(ivFotoAlumno);
        }

        // The list adapter receives the student's attendance entries directly, together with this
        // activity.
        AdaptadorListaAsistencia adaptador = new AdaptadorListaAsistencia(alumno.getAsistencias(),this);
        lvAusentePresente.setAdapter(adaptador);


        btnAusente.setOnClickListener(this);
        btnOnline.setOnClickListener(this);
        btnPresente.setOnClickListener(this);

        iv_btn_back.setOnClickListener(this);


        // Listeners are attached whether or not the screen is editable; disabling the buttons is
        // what keeps their taps from reaching onClick when editable is false.
        btnAusente.setEnabled(editable);
        btnPresente.setEnabled(editable);
        btnOnline.setEnabled(editable);


        // Mode 1 shows only the in-person button and total, and mode 2 only the online ones. Any
        // other value, including the default 3 used when the extra is absent, shows both. The
        // absent total and absent button stay visible in every mode.
        int tipoDictado = getIntent().getIntExtra("tipoDictado", 3);

        switch (tipoDictado){

            case 1:

                btnPresente.setVisibility(View.VISIBLE);
                btnOnline.setVisibility(View.GONE);

                tvPresenteLabel.setVisibility(View.VISIBLE);
                tvPresenteValor.setVisibility(View.VISIBLE);
                tvOnlineLabel.setVisibility(View.GONE);
                tvOnlineValor.setVisibility(View.GONE);


                break;

            case 2:

                btnPresente.setVisibility(View.GONE);
                btnOnline.setVisibility(View.VISIBLE);

                tvPresenteLabel.setVisibility(View.GONE);
                tvPresenteValor.setVisibility(View.GONE);
                tvOnlineLabel.setVisibility(View.VISIBLE);
                tvOnlineValor.setVisibility(View.VISIBLE);

                break;

            default:

                // In the mixed mode the in-person total gets a trailing " /", so 12 presences
                // display as "12 /".
                tvPresenteValor.setText(String.valueOf(alumno.getTotalPresencias())+" /");
                btnPresente.setVisibility(View.VISIBLE);
                btnOnline.setVisibility(View.VISIBLE);

                tvPresenteLabel.setVisibility(View.VISIBLE);
                tvPresenteValor.setVisibility(View.VISIBLE);
                tvOnlineLabel.setVisibility(View.VISIBLE);
                tvOnlineValor.setVisibility(View.VISIBLE);



                break;

        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_btn_back:
                onBackPressed();
                break;

            case R.id.btnPresente:

                // Mark codes sent back are 1 for present, 0 for absent and 2 for online.
                marcarAsistencia(1);

                break;

            case R.id.btnAusente:

                marcarAsistencia(0);

                break;

            case R.id.btnOnline:

                marcarAsistencia(2);

                break;
        }

    }

    @Override
    public void onBackPressed () {

        // finish is called without setResult, so the caller gets RESULT_CANCELED and no attendance
        // change.
        finish();
    }


    private void marcarAsistencia(int asistencia){

        // For example, tapping absent for student 4512 returns idAlumno 4512 and
        // actualizacionAsistencia 0.
        Intent intentMarcarAsistencia = new Intent();
        intentMarcarAsistencia.putExtra("idAlumno", alumno.getCodigoPersona());
        intentMarcarAsistencia.putExtra("actualizacionAsistencia", asistencia);
        // setResult must come before finish, because the result set when the activity finishes is
        // the one delivered to the caller.
        setResult(Constantes.CODIGO_ACTUALIZACION_ASISTENCIA_CAMBIO, intentMarcarAsistencia);
        finish();

        overridePendingTransitionExit();

    }



    @Override
    protected int getContentView() {
        return R.layout.actividad_detalle_libreta;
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
