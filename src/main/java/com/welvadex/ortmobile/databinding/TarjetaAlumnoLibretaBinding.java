/*
 * Binds tarjeta_alumno_libreta, exposing its card, profile and badge images, and eleven text views
 * through final fields. inflate creates the tree, optionally adds it to a parent, and passes it to
 * bind. bind casts the root first, then resolves ten required descendants by ID in a fixed order.
 * A missing ID stops the process with a NullPointerException naming it, so the constructor only
 * ever receives a complete, non-null set of views. contenedorAlumno is filled with the root view
 * rather than a found child.
 */
package com.welvadex.ortmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvadex.ortmobile.R;

public final class TarjetaAlumnoLibretaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same FrameLayout object as rootView, because bind passes the cast root into both
   * constructor slots.
   */
  @NonNull
  public final FrameLayout contenedorAlumno;

  @NonNull
  public final ImageView ivBadgeAusente;

  @NonNull
  public final ImageView ivFotoPerfil;

  @NonNull
  public final CardView mainCard;

  @NonNull
  public final TextView tvAusente;

  @NonNull
  public final TextView tvAusenteValor;

  @NonNull
  public final TextView tvCodigoPersona;

  @NonNull
  public final TextView tvNombre;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvOnlineValor;

  @NonNull
  public final TextView tvPresente;

  @NonNull
  public final TextView tvPresenteValor;

  private TarjetaAlumnoLibretaBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contenedorAlumno, @NonNull ImageView ivBadgeAusente,
      @NonNull ImageView ivFotoPerfil, @NonNull CardView mainCard, @NonNull TextView tvAusente,
      @NonNull TextView tvAusenteValor, @NonNull TextView tvCodigoPersona,
      @NonNull TextView tvNombre, @NonNull TextView tvOnline, @NonNull TextView tvOnlineValor,
      @NonNull TextView tvPresente, @NonNull TextView tvPresenteValor) {
    this.rootView = rootView;
    this.contenedorAlumno = contenedorAlumno;
    this.ivBadgeAusente = ivBadgeAusente;
    this.ivFotoPerfil = ivFotoPerfil;
    this.mainCard = mainCard;
    this.tvAusente = tvAusente;
    this.tvAusenteValor = tvAusenteValor;
    this.tvCodigoPersona = tvCodigoPersona;
    this.tvNombre = tvNombre;
    this.tvOnline = tvOnline;
    this.tvOnlineValor = tvOnlineValor;
    this.tvPresente = tvPresente;
    this.tvPresenteValor = tvPresenteValor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TarjetaAlumnoLibretaBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so the root gets no layout parameters from a container and
    // is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TarjetaAlumnoLibretaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach=false so the returned view is this layout's root, not the parent.
    // attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.tarjeta_alumno_libreta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TarjetaAlumnoLibretaBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching. The first null result breaks to the code after this
    // block, where id still holds the absent view's ID. Views after that one are never checked.
    missingId: {
      // The cast happens before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any missing-view check runs.
      FrameLayout root = (FrameLayout) rootView;

      // findChildViewById searches the views below rootView rather than rootView itself. That is
      // why the root's own field comes from the cast above and not from a lookup.
      id = R.id.ivBadgeAusente;
      ImageView ivBadgeAusente = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeAusente == null) {
        break missingId;
      }

      id = R.id.ivFotoPerfil;
      ImageView ivFotoPerfil = ViewBindings.findChildViewById(rootView, id);
      if (ivFotoPerfil == null) {
        break missingId;
      }

      id = R.id.mainCard;
      CardView mainCard = ViewBindings.findChildViewById(rootView, id);
      if (mainCard == null) {
        break missingId;
      }

      id = R.id.tvAusente;
      TextView tvAusente = ViewBindings.findChildViewById(rootView, id);
      if (tvAusente == null) {
        break missingId;
      }

      id = R.id.tvAusenteValor;
      TextView tvAusenteValor = ViewBindings.findChildViewById(rootView, id);
      if (tvAusenteValor == null) {
        break missingId;
      }

      id = R.id.tvCodigoPersona;
      TextView tvCodigoPersona = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigoPersona == null) {
        break missingId;
      }

      id = R.id.tvNombre;
      TextView tvNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvNombre == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tvOnlineValor;
      TextView tvOnlineValor = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineValor == null) {
        break missingId;
      }

      id = R.id.tvPresente;
      TextView tvPresente = ViewBindings.findChildViewById(rootView, id);
      if (tvPresente == null) {
        break missingId;
      }

      id = R.id.tvPresenteValor;
      TextView tvPresenteValor = ViewBindings.findChildViewById(rootView, id);
      if (tvPresenteValor == null) {
        break missingId;
      }

      // root fills the contenedorAlumno slot while the cast rootView fills rootView. Both refer to
      // the same view, so getRoot and contenedorAlumno are interchangeable.
      return new TarjetaAlumnoLibretaBinding((FrameLayout) rootView, root, ivBadgeAusente,
          ivFotoPerfil, mainCard, tvAusente, tvAusenteValor, tvCodigoPersona, tvNombre, tvOnline,
          tvOnlineValor, tvPresente, tvPresenteValor);
    }
    // getResourceName converts the stored numeric ID into its resource name so the exception
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
