/*
 * Binds the favourites search screen layout to typed fields: two text inputs, two spinners, a
 * recycler list, a container, a divider, a back image, a toolbar and a title. inflate builds the
 * tree from the layout resource and always passes it to bind. bind can also be given a tree
 * inflated elsewhere. bind resolves all ten children in declaration order and creates the object
 * only when none is missing. The root is a ConstraintLayout, unlike the RelativeLayout roots of
 * the location and notification screens.
 */
package com.welvadex.ortmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvadex.ortmobile.R;

/**
 * Only bind can create an instance, since the constructor is private; each public field is final
 * and points into the tree returned by getRoot.
 */
public final class ActivityBusquedaFavoritosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so bind only requires an element with this ID to exist, whatever its
   * widget class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText etDictado;

  @NonNull
  public final EditText etDocente;

  @NonNull
  public final ImageView ivBtnBack;

  @NonNull
  public final LinearLayout linearFavorito;

  @NonNull
  public final RecyclerView recFavorito;

  @NonNull
  public final Spinner spEscuela;

  @NonNull
  public final Spinner spTurno;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityBusquedaFavoritosBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull EditText etDictado, @NonNull EditText etDocente,
      @NonNull ImageView ivBtnBack, @NonNull LinearLayout linearFavorito,
      @NonNull RecyclerView recFavorito, @NonNull Spinner spEscuela, @NonNull Spinner spTurno,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.etDictado = etDictado;
    this.etDocente = etDocente;
    this.ivBtnBack = ivBtnBack;
    this.linearFavorito = linearFavorito;
    this.recFavorito = recFavorito;
    this.spEscuela = spEscuela;
    this.spTurno = spTurno;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the caller receives a detached root to place itself,
   * for example as an activity content view.
   */
  @NonNull
  public static ActivityBusquedaFavoritosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusquedaFavoritosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size layout params for it even when attachToParent is
    // false; a true flag with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_busqueda_favoritos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from divider to tvTitle; when several IDs are absent, the first in that order is
   * reported, e.g. a tree missing spTurno and toolbar reports spTurno.
   */
  @NonNull
  public static ActivityBusquedaFavoritosBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etDictado;
      EditText etDictado = ViewBindings.findChildViewById(rootView, id);
      if (etDictado == null) {
        break missingId;
      }

      id = R.id.etDocente;
      EditText etDocente = ViewBindings.findChildViewById(rootView, id);
      if (etDocente == null) {
        break missingId;
      }

      id = R.id.iv_btn_back;
      ImageView ivBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.linearFavorito;
      LinearLayout linearFavorito = ViewBindings.findChildViewById(rootView, id);
      if (linearFavorito == null) {
        break missingId;
      }

      id = R.id.recFavorito;
      RecyclerView recFavorito = ViewBindings.findChildViewById(rootView, id);
      if (recFavorito == null) {
        break missingId;
      }

      id = R.id.spEscuela;
      Spinner spEscuela = ViewBindings.findChildViewById(rootView, id);
      if (spEscuela == null) {
        break missingId;
      }

      id = R.id.spTurno;
      Spinner spTurno = ViewBindings.findChildViewById(rootView, id);
      if (spTurno == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied only after all ten lookups succeed, so a tree with a
      // different root type fails here with ClassCastException rather than with a missing-view
      // error.
      return new ActivityBusquedaFavoritosBinding((ConstraintLayout) rootView, divider, etDictado,
          etDocente, ivBtnBack, linearFavorito, recFavorito, spEscuela, spTurno, toolbar, tvTitle);
    }
    // Reached only by a break, with id set to the first ID whose lookup came back null; the name
    // comes from the root's own resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
