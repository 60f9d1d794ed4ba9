/*
 * Binds an attendance list item layout to typed fields: two text views under a ConstraintLayout
 * root, one for the attendance text and one for its date. inflate builds the item from the layout
 * resource and passes it to bind, and bind can also be applied to an item view inflated elsewhere.
 * bind requires both text views and creates the binding only when both are found.
 */
package com.welvadex.ortmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvadex.ortmobile.R;

/**
 * Instances exist only through bind, so both public fields always point at views inside the root
 * from getRoot.
 */
public final class LayoutAsistenciasItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtAsistencia;

  @NonNull
  public final TextView txtFechaAsistencia;

  private LayoutAsistenciasItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtAsistencia, @NonNull TextView txtFechaAsistencia) {
    this.rootView = rootView;
    this.txtAsistencia = txtAsistencia;
    this.txtFechaAsistencia = txtFechaAsistencia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached item root with no container layout params.
   */
  @NonNull
  public static LayoutAsistenciasItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAsistenciasItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching; with attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_asistencias_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * txtAsistencia is looked up first, so if both text views are absent, the exception names it
   * rather than txtFechaAsistencia.
   */
  @NonNull
  public static LayoutAsistenciasItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.txtAsistencia;
      TextView txtAsistencia = ViewBindings.findChildViewById(rootView, id);
      if (txtAsistencia == null) {
        break missingId;
      }

      id = R.id.txtFechaAsistencia;
      TextView txtFechaAsistencia = ViewBindings.findChildViewById(rootView, id);
      if (txtFechaAsistencia == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the item's top element is another
      // type.
      return new LayoutAsistenciasItemBinding((ConstraintLayout) rootView, txtAsistencia,
          txtFechaAsistencia);
    }
    // The id held from the failed lookup becomes a readable resource name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
