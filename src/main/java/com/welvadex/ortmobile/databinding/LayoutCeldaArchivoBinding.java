/*
 * Wraps the view tree of layout_celda_archivo so callers reach its image, text and two
 * RelativeLayout areas through typed final fields instead of repeated findViewById calls. Both
 * inflate overloads build the tree and pass it to bind. bind finds each required child by ID,
 * fails fast naming the first one that is absent, and only then calls the private constructor.
 * bind can also be called directly on a tree inflated elsewhere, as long as that tree has the same
 * IDs and root type.
 */
package com.welvadex.ortmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvadex.ortmobile.R;

public final class LayoutCeldaArchivoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIconoArchivo;

  @NonNull
  public final RelativeLayout rlEliminarArchivo;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView txtNombreArchivo;

  private LayoutCeldaArchivoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIconoArchivo, @NonNull RelativeLayout rlEliminarArchivo,
      @NonNull RelativeLayout rlTop, @NonNull TextView txtNombreArchivo) {
    this.rootView = rootView;
    this.ivIconoArchivo = ivIconoArchivo;
    this.rlEliminarArchivo = rlEliminarArchivo;
    this.rlTop = rlTop;
    this.txtNombreArchivo = txtNombreArchivo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCeldaArchivoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the new root gets no layout parameters from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCeldaArchivoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attach=false and adds the view afterwards, because inflating with
    // attach=true would return the parent rather than the layout's own root that bind needs. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_celda_archivo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCeldaArchivoBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching. A null result breaks out of the labeled
    // block with id still holding that ID, so only the first absent view in this fixed order is
    // reported.
    missingId: {
      id = R.id.ivIconoArchivo;
      ImageView ivIconoArchivo = ViewBindings.findChildViewById(rootView, id);
      if (ivIconoArchivo == null) {
        break missingId;
      }

      id = R.id.rlEliminarArchivo;
      RelativeLayout rlEliminarArchivo = ViewBindings.findChildViewById(rootView, id);
      if (rlEliminarArchivo == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.txtNombreArchivo;
      TextView txtNombreArchivo = ViewBindings.findChildViewById(rootView, id);
      if (txtNombreArchivo == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a tree whose root is another type fails here with
      // ClassCastException after all four lookups have succeeded.
      return new LayoutCeldaArchivoBinding((RelativeLayout) rootView, ivIconoArchivo,
          rlEliminarArchivo, rlTop, txtNombreArchivo);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
