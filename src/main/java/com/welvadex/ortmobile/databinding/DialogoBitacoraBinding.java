/*
 * Binds the log entry dialog layout to typed fields: a cancel image button, a save image button
 * and a text input, under a RelativeLayout root. inflate builds the tree from the layout resource
 * and passes it to bind. bind can also be applied to a tree that already exists. bind requires all
 * three children, and the object exists only when each lookup succeeded.
 */
package com.welvadex.ortmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvadex.ortmobile.R;

/**
 * Instances come only from bind; getRoot returns the RelativeLayout that holds both buttons and
 * the input.
 */
public final class DialogoBitacoraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnCancelar;

  @NonNull
  public final ImageButton btnGuardarBitacora;

  /**
   * Input field for the entry text; the final field always points at the same EditText for the
   * life of the binding.
   */
  @NonNull
  public final EditText etBitacora;

  private DialogoBitacoraBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnCancelar, @NonNull ImageButton btnGuardarBitacora,
      @NonNull EditText etBitacora) {
    this.rootView = rootView;
    this.btnCancelar = btnCancelar;
    this.btnGuardarBitacora = btnGuardarBitacora;
    this.etBitacora = etBitacora;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root, so the caller sets it as dialog content or adds it wherever it is
   * needed.
   */
  @NonNull
  public static DialogoBitacoraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogoBitacoraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; with attachToParent true, a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialogo_bitacora, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is btnCancelar, btnGuardarBitacora, etBitacora; a tree lacking both buttons
   * reports btnCancelar.
   */
  @NonNull
  public static DialogoBitacoraBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.btnCancelar;
      ImageButton btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btnGuardarBitacora;
      ImageButton btnGuardarBitacora = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardarBitacora == null) {
        break missingId;
      }

      id = R.id.etBitacora;
      EditText etBitacora = ViewBindings.findChildViewById(rootView, id);
      if (etBitacora == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the children
      // were found.
      return new DialogoBitacoraBinding((RelativeLayout) rootView, btnCancelar, btnGuardarBitacora,
          etBitacora);
    }
    // The id from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
