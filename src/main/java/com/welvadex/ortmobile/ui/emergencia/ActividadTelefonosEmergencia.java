/*
 * Emergency contact screen with three expandable rows (medical, fire, security), a campus spinner
 * and a call button. initViews must run before initData, because initData attaches listeners to
 * the views that initViews looks up. The spinner's campus drives two things: the "must call" texts
 * under each row, which are rewritten on every selection, and the number the call button dials.
 * The security row expands only for users whose roles include "Funcionario"; for everyone else its
 * chevron is hidden and taps on it are ignored.
 */
package com.welvadex.ortmobile.ui.emergencia;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.welvadex.ortmobile.R;
import com.welvadex.ortmobile.managers.DataManager;
import com.welvadex.ortmobile.ui.common._ActividadBase;

import java.sql.SQLException;

public class ActividadTelefonosEmergencia extends _ActividadBase implements View.OnClickListener,
                                                                            AdapterView.OnItemSelectedListener {

  private TextView tvTitle;

  private ImageView mBackButton;
  /**
   * Header rows the user taps, each paired with the panel on the next line that it shows or hides.
   */
  private LinearLayout llMedical, llFire, llSecurity;
  private LinearLayout llMedicalExtra, llFireExtra, llSecurityExtra;


  /**
   * Chevron icons beside each header; they point up while the matching panel is open and down
   * while it is closed.
   */
  private ImageView ivMedicalDD, ivFireDD, ivSecurityDD;


  private TextView tvMedicalMustCall, tvFireMustCall, tvSecurityMustCall;
  private Spinner spCampus;
  private Button btnCall;


  @Override
  protected void initViews() {
    tvTitle = findViewById(R.id.tvTitle);
    mBackButton = findViewById(R.id.iv_btn_back);
    llMedical = findViewById(R.id.llMedical);
    llFire = findViewById(R.id.llFire);
    llSecurity = findViewById(R.id.llSecurity);
    llMedicalExtra = findViewById(R.id.llMedicalExtra);
    llFireExtra = findViewById(R.id.llFireExtra);
    llSecurityExtra = findViewById(R.id.llSecurityExtra);

    ivMedicalDD = findViewById(R.id.ivMedicalDD);
    ivFireDD = findViewById(R.id.ivFireDD);
    ivSecurityDD = findViewById(R.id.ivSecurityDD);


    tvMedicalMustCall = findViewById(R.id.tvMedicalMustCall);
    tvFireMustCall = findViewById(R.id.tvFireMustCall);
    tvSecurityMustCall = findViewById(R.id.tvSecurityMustCall);

    spCampus = findViewById(R.id.spCampus);
    btnCall = findViewById(R.id.btnCall);
  }


  @Override
  protected void initData() throws SQLException {

    // The title comes from the launching intent; if the extra is absent, getStringExtra returns
    // null and the TextView shows empty text.
    tvTitle.setText(getIntent().getStringExtra("extra_external_link_title"));

    mBackButton.setOnClickListener(this);
    llMedical.setOnClickListener(this);
    llFire.setOnClickListener(this);
    llSecurity.setOnClickListener(this);
    btnCall.setOnClickListener(this);

    // The entry order in the campus array matters, because the call button maps position 0 to one
    // number and every other position to another.
    ArrayAdapter<CharSequence> adapter= ArrayAdapter.createFromResource(this,
      R.array.campus, R.layout.spinner_item);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spCampus.setAdapter(adapter);
    spCampus.setOnItemSelectedListener(this);

    // Hiding the chevron goes with the role check in onClick, which ignores taps on the security
    // row for users without "Funcionario".
    if(DataManager.getUserRoles().contains("Funcionario")){

      ivSecurityDD.setVisibility(View.VISIBLE);

    }else{
      ivSecurityDD.setVisibility(View.GONE);
    }
  }


  @Override
  public void onClick(View v) {
    switch (v.getId()){

      case R.id.iv_btn_back:

        onBackPressed();

        break;

      case R.id.llMedical:

        // A GONE panel is shown with an up chevron; any other state, VISIBLE or INVISIBLE,
        // collapses to GONE with a down chevron. The fire and security cases follow the same
        // pattern.
        if(llMedicalExtra.getVisibility()==View.GONE){
          llMedicalExtra.setVisibility(View.VISIBLE);
          ivMedicalDD.setImageDrawable(getApplicationContext().getDrawable(R.drawable.ic_chevron_up_grey));

        }else{
          llMedicalExtra.setVisibility(View.GONE);
          ivMedicalDD.setImageDrawable(getApplicationContext().getDrawable(R.drawable.ic_chevron_down_grey));
        }


        break;

      case R.id.llFire:

        if(llFireExtra.getVisibility()==View.GONE){
          llFireExtra.setVisibility(View.VISIBLE);
          ivFireDD.setImageDrawable(getApplicationContext().getDrawable(R.drawable.ic_chevron_up_grey));

        }else{
          llFireExtra.setVisibility(View.GONE);
          ivFireDD.setImageDrawable(getApplicationContext().getDrawable(R.drawable.ic_chevron_down_grey));
        }


        break;

      case R.id.llSecurity:

        // The role is checked again on every tap, so the row still receives clicks but nothing
        // opens for other users.
        if(DataManager.getUserRoles().contains("Funcionario")){
          if(llSecurityExtra.getVisibility()==View.GONE){
            llSecurityExtra.setVisibility(View.VISIBLE);
            ivSecurityDD.setImageDrawable(getApplicationContext().getDrawable(R.drawable.ic_chevron_up_grey));

          }else{
            llSecurityExtra.setVisibility(View.GONE);
            ivSecurityDD.setImageDrawable(getApplicationContext().getDrawable(R.drawable.ic_chevron_down_grey));
          }
        }


        break;

      case R.id.btnCall:



        Intent intent = new Intent(Intent.ACTION_CALL);
        String phoneNumber;
        // Only two numbers exist: position 0 dials phoneCentro, and any other position, such as 1
        // or a later entry, dials phonePocitos.
        if(spCampus.getSelectedItemPosition()==0){


          phoneNumber=getString(R.string.phoneCentro);

        }else{

          phoneNumber=getString(R.string.phonePocitos);

        }

        // If phoneCentro held 123, for example, the intent data becomes tel:123, which ACTION_CALL
        // dials without first showing the dialer.
        intent.setData(Uri.parse("tel:" + phoneNumber));
        // The call starts only if CALL_PHONE is already granted; otherwise a long toast is shown
        // and nothing is dialed.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
          Toast.makeText(getBaseContext(), R.string.msg_permission_call, Toast.LENGTH_LONG).show();


        }
        else {
          startActivity(intent);

        }




        break;

    }
  }

  @Override
  public void onBackPressed () {

    super.onBackPressed();
  }

  @Override
  protected int getContentView() {
    return R.layout.actividad_emergencia;
  }



  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


    // Each label is its prefix string followed by the selected campus text, and the security label
    // uses its own prefix. The spinner also reports its initial selection, so the labels are
    // filled before the user picks anything.
    tvMedicalMustCall.setText(getText(R.string.emergency_must_call)+parent.getItemAtPosition(position).toString());
    tvFireMustCall.setText(getText(R.string.emergency_must_call)+parent.getItemAtPosition(position).toString());
    tvSecurityMustCall.setText(getText(R.string.security_emergency_must_call)+parent.getItemAtPosition(position).toString());

  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {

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
