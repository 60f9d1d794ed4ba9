/*
 * Gives typed access to the views of the actividad_detalle_libreta layout: a RelativeLayout root
 * plus sixteen children, including three image buttons and a ListView. Callers either inflate,
 * which loads the layout and then delegates to bind, or call bind directly on a view inflated
 * elsewhere. bind checks each required id in declaration order and constructs the object only if
 * all sixteen are present, so no field of a created instance is null. A missing id aborts binding
 * with a NullPointerException naming that id, and a root that is not a RelativeLayout fails at the
 * cast.
 */
package com.welvadex.ortmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvadex.ortmobile.R;

public final class ActividadDetalleLibretaBinding implements ViewBinding {
  /**
   * Root RelativeLayout of the layout, returned by getRoot and not otherwise exposed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnAusente;

  @NonNull
  public final ImageButton btnOnline;

  @NonNull
  public final ImageButton btnPresente;

  /**
   * Bound from the id iv_btn_back rather than one matching this field name.
   */
  @NonNull
  public final ImageView ivBtnBack;

  @NonNull
  public final ImageView ivFotoAlumno;

  /**
   * This class only stores the ListView reference and sets no adapter or items on it.
   */
  @NonNull
  public final ListView lvAusentePresente;

  @NonNull
  public final RelativeLayout rlBasicInfo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAusenteValor;

  @NonNull
  public final TextView tvNombreAlumno;

  @NonNull
  public final TextView tvNumeroEstudiante;

  @NonNull
  public final TextView tvOnlineLabel;

  @NonNull
  public final TextView tvOnlineValor;

  @NonNull
  public final TextView tvPresenteLabel;

  @NonNull
  public final TextView tvPresenteValor;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, which passes views it has already checked for null.
   */
  private ActividadDetalleLibretaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnAusente, @NonNull ImageButton btnOnline,
      @NonNull ImageButton btnPresente, @NonNull ImageView ivBtnBack,
      @NonNull ImageView ivFotoAlumno, @NonNull ListView lvAusentePresente,
      @NonNull RelativeLayout rlBasicInfo, @NonNull Toolbar toolbar,
      @NonNull TextView tvAusenteValor, @NonNull TextView tvNombreAlumno,
      @NonNull TextView tvNumeroEstudiante, @NonNull TextView tvOnlineLabel,
      @NonNull TextView tvOnlineValor, @NonNull TextView tvPresenteLabel,
      @NonNull TextView tvPresenteValor, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAusente = btnAusente;
    this.btnOnline = btnOnline;
    this.btnPresente = btnPresente;
    this.ivBtnBack = ivBtnBack;
    this.ivFotoAlumno = ivFotoAlumno;
    this.lvAusentePresente = lvAusentePresente;
    this.rlBasicInfo = rlBasicInfo;
    this.toolbar = toolbar;
    this.tvAusenteValor = tvAusenteValor;
    this.tvNombreAlumno = tvNombreAlumno;
    this.tvNumeroEstudiante = tvNumeroEstudiante;
    this.tvOnlineLabel = tvOnlineLabel;
    this.tvOnlineValor = tvOnlineValor;
    this.tvPresenteLabel = tvPresenteLabel;
    this.tvPresenteValor = tvPresenteValor;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent and no attaching; the root's layout params are then not generated from
   * a container.
   */
  @NonNull
  public static ActividadDetalleLibretaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActividadDetalleLibretaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the call returns the inflated root itself instead
    // of the parent, which is the view bind needs to search and cast.
    View root = inflater.inflate(R.layout.actividad_detalle_libreta, parent, false);
    // Attaching is done manually here; a true flag with a null parent ends in a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActividadDetalleLibretaBinding bind(@NonNull View rootView) {
    // Records the id being searched so the failure path can name the one not found.
    int id;
    // Labeled block: each null lookup jumps past the return to the error code, and ids after the
    // missing one are never searched.
    missingId: {
      id = R.id.btnAusente;
      ImageButton btnAusente = ViewBindings.findChildViewById(rootView, id);
      if (btnAusente == null) {
        break missingId;
      }

      id = R.id.btnOnline;
      ImageButton btnOnline = ViewBindings.findChildViewById(rootView, id);
      if (btnOnline == null) {
        break missingId;
      }

      id = R.id.btnPresente;
      ImageButton btnPresente = ViewBindings.findChildViewById(rootView, id);
      if (btnPresente == null) {
        break missingId;
      }

      id = R.id.iv_btn_back;
      ImageView ivBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.ivFotoAlumno;
      ImageView ivFotoAlumno = ViewBindings.findChildViewById(rootView, id);
      if (ivFotoAlumno == null) {
        break missingId;
      }

      id = R.id.lvAusentePresente;
      ListView lvAusentePresente = ViewBindings.findChildViewById(rootView, id);
      if (lvAusentePresente == null) {
        break missingId;
      }

      id = R.id.rlBasicInfo;
      RelativeLayout rlBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlBasicInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAusenteValor;
      TextView tvAusenteValor = ViewBindings.findChildViewById(rootView, id);
      if (tvAusenteValor == null) {
        break missingId;
      }

      id = R.id.tvNombreAlumno;
      TextView tvNombreAlumno = ViewBindings.findChildViewById(rootView, id);
      if (tvNombreAlumno == null) {
        break missingId;
      }

      id = R.id.tvNumeroEstudiante;
      TextView tvNumeroEstudiante = ViewBindings.findChildViewById(rootView, id);
      if (tvNumeroEstudiante == null) {
        break missingId;
      }

      id = R.id.tvOnlineLabel;
      TextView tvOnlineLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineLabel == null) {
        break missingId;
      }

      id = R.id.tvOnlineValor;
      TextView tvOnlineValor = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineValor == null) {
        break missingId;
      }

      id = R.id.tvPresenteLabel;
      TextView tvPresenteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPresenteLabel == null) {
        break missingId;
      }

      id = R.id.tvPresenteValor;
      TextView tvPresenteValor = ViewBindings.findChildViewById(rootView, id);
      if (tvPresenteValor == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all sixteen checks pass; the cast requires the layout's root element to
      // be a RelativeLayout.
      return new ActividadDetalleLibretaBinding((RelativeLayout) rootView, btnAusente, btnOnline,
          btnPresente, ivBtnBack, ivFotoAlumno, lvAusentePresente, rlBasicInfo, toolbar,
          tvAusenteValor, tvNombreAlumno, tvNumeroEstudiante, tvOnlineLabel, tvOnlineValor,
          tvPresenteLabel, tvPresenteValor, tvTitle);
    }
    // Example: with btnOnline absent, the block exits right after its lookup, id equals
    // R.id.btnOnline, and the exception text is the fixed prefix followed by that id's
    // package:id/btnOnline name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
