/*
 * Gives typed references to the required views of the actividad_libreta layout, including one
 * child group reached through its own AsistenciaButtonsBinding. Both inflate overloads build the
 * tree and hand the root to bind. bind checks eighteen ids in a fixed order, wraps the
 * asistenciaButtons view in its binding as soon as that view is found, and throws a
 * NullPointerException naming the first absent id. Instances come only from bind through the
 * private constructor, so each field refers to a view that was present when bind ran.
 */
package com.welvadex.ortmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvadex.ortmobile.R;

public final class ActividadLibretaBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, exposed through getRoot. bind casts the given root to
   * RelativeLayout, so a root of any other type fails there after every lookup has passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Capitalised like its layout id RecyclerViewAlumnos, because the lookup in bind uses that exact
   * name.
   */
  @NonNull
  public final RecyclerView RecyclerViewAlumnos;

  /**
   * Holds a binding object rather than a View. Callers reach the group's own views through it, and
   * its root is the view bind found under the id asistenciaButtons.
   */
  @NonNull
  public final AsistenciaButtonsBinding asistenciaButtons;

  @NonNull
  public final Button btnAdjuntar;

  @NonNull
  public final Button btnBitacora;

  @NonNull
  public final Button btnEnviar;

  @NonNull
  public final EditText etBusqueda;

  /**
   * Filled from the id iv_btn_back, so the field name and the layout id are spelled differently.
   */
  @NonNull
  public final ImageView ivBtnBack;

  @NonNull
  public final ImageView ivCalendario;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final ImageView ivFiltro;

  @NonNull
  public final TextView marcarTodosLabel;

  @NonNull
  public final RelativeLayout rlDictado;

  @NonNull
  public final RelativeLayout rlFiltro;

  @NonNull
  public final Spinner spDictado;

  @NonNull
  public final LinearLayout spDictadoContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCalendarioFecha;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind can build an instance, after every argument has passed its null check.
   */
  private ActividadLibretaBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView RecyclerViewAlumnos, @NonNull AsistenciaButtonsBinding asistenciaButtons,
      @NonNull Button btnAdjuntar, @NonNull Button btnBitacora, @NonNull Button btnEnviar,
      @NonNull EditText etBusqueda, @NonNull ImageView ivBtnBack, @NonNull ImageView ivCalendario,
      @NonNull ImageView ivFav, @NonNull ImageView ivFiltro, @NonNull TextView marcarTodosLabel,
      @NonNull RelativeLayout rlDictado, @NonNull RelativeLayout rlFiltro, @NonNull Spinner spDictado,
      @NonNull LinearLayout spDictadoContainer, @NonNull Toolbar toolbar,
      @NonNull TextView tvCalendarioFecha, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.RecyclerViewAlumnos = RecyclerViewAlumnos;
    this.asistenciaButtons = asistenciaButtons;
    this.btnAdjuntar = btnAdjuntar;
    this.btnBitacora = btnBitacora;
    this.btnEnviar = btnEnviar;
    this.etBusqueda = etBusqueda;
    this.ivBtnBack = ivBtnBack;
    this.ivCalendario = ivCalendario;
    this.ivFav = ivFav;
    this.ivFiltro = ivFiltro;
    this.marcarTodosLabel = marcarTodosLabel;
    this.rlDictado = rlDictado;
    this.rlFiltro = rlFiltro;
    this.spDictado = spDictado;
    this.spDictadoContainer = spDictadoContainer;
    this.toolbar = toolbar;
    this.tvCalendarioFecha = tvCalendarioFecha;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActividadLibretaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActividadLibretaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root and not the parent;
    // parent, if given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.actividad_libreta, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActividadLibretaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when a check breaks out, id names the first
      // missing view in this order. For example, if only etBusqueda is absent, the break happens
      // with id set to R.id.etBusqueda, after the earlier views were found.
      id = R.id.RecyclerViewAlumnos;
      RecyclerView RecyclerViewAlumnos = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerViewAlumnos == null) {
        break missingId;
      }

      id = R.id.asistenciaButtons;
      // Looked up as a plain View because it is only a carrier for the nested binding created
      // below.
      View asistenciaButtons = ViewBindings.findChildViewById(rootView, id);
      if (asistenciaButtons == null) {
        break missingId;
      }
      // bind is reached only after the null check above, so a missing asistenciaButtons id is
      // reported by this class and never passed on as null.
      AsistenciaButtonsBinding binding_asistenciaButtons = AsistenciaButtonsBinding.bind(asistenciaButtons);

      id = R.id.btnAdjuntar;
      Button btnAdjuntar = ViewBindings.findChildViewById(rootView, id);
      if (btnAdjuntar == null) {
        break missingId;
      }

      id = R.id.btnBitacora;
      Button btnBitacora = ViewBindings.findChildViewById(rootView, id);
      if (btnBitacora == null) {
        break missingId;
      }

      id = R.id.btnEnviar;
      Button btnEnviar = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviar == null) {
        break missingId;
      }

      id = R.id.etBusqueda;
      EditText etBusqueda = ViewBindings.findChildViewById(rootView, id);
      if (etBusqueda == null) {
        break missingId;
      }

      id = R.id.iv_btn_back;
      ImageView ivBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.ivCalendario;
      ImageView ivCalendario = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendario == null) {
        break missingId;
      }

      id = R.id.ivFav;
      ImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.ivFiltro;
      ImageView ivFiltro = ViewBindings.findChildViewById(rootView, id);
      if (ivFiltro == null) {
        break missingId;
      }

      id = R.id.marcarTodosLabel;
      TextView marcarTodosLabel = ViewBindings.findChildViewById(rootView, id);
      if (marcarTodosLabel == null) {
        break missingId;
      }

      id = R.id.rlDictado;
      RelativeLayout rlDictado = ViewBindings.findChildViewById(rootView, id);
      if (rlDictado == null) {
        break missingId;
      }

      id = R.id.rlFiltro;
      RelativeLayout rlFiltro = ViewBindings.findChildViewById(rootView, id);
      if (rlFiltro == null) {
        break missingId;
      }

      id = R.id.spDictado;
      Spinner spDictado = ViewBindings.findChildViewById(rootView, id);
      if (spDictado == null) {
        break missingId;
      }

      id = R.id.spDictadoContainer;
      LinearLayout spDictadoContainer = ViewBindings.findChildViewById(rootView, id);
      if (spDictadoContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCalendarioFecha;
      TextView tvCalendarioFecha = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarioFecha == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the stored nested binding, not the raw
      // view, goes to the constructor.
      return new ActividadLibretaBinding((RelativeLayout) rootView, RecyclerViewAlumnos,
          binding_asistenciaButtons, btnAdjuntar, btnBitacora, btnEnviar, etBusqueda, ivBtnBack,
          ivCalendario, ivFav, ivFiltro, marcarTodosLabel, rlDictado, rlFiltro, spDictado,
          spDictadoContainer, toolbar, tvCalendarioFecha, tvTitle);
    }
    // Converts the integer id into its resource name, so the exception message names the missing
    // view, such as btnEnviar, instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
