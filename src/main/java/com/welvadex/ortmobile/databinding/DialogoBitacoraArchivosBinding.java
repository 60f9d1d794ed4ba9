/*
 * Binds the attachment dialog layout, a button, a grid view from the app's own ui.components
 * package and the container around it, to typed fields under a RelativeLayout root. inflate
 * creates the tree from the layout resource and hands it to bind. bind can also be applied to a
 * tree inflated elsewhere. bind locates the three children in a fixed order and constructs the
 * binding only when each one is present.
 */
package com.welvadex.ortmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvadex.ortmobile.R;
import com.welvadex.ortmobile.ui.components.ExpandableHeightGridView;

/**
 * The private constructor leaves bind as the only way to obtain an instance, so each field is
 * guaranteed to reference a real view.
 */
public final class DialogoBitacoraArchivosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAdjuntar;

  /**
   * Typed as the app's own grid class; bind's lookup yields that type, so the element with this ID
   * in the layout must be that class.
   */
  @NonNull
  public final ExpandableHeightGridView gridArchivos;

  @NonNull
  public final RelativeLayout rlGridLayout;

  private DialogoBitacoraArchivosBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAdjuntar, @NonNull ExpandableHeightGridView gridArchivos,
      @NonNull RelativeLayout rlGridLayout) {
    this.rootView = rootView;
    this.btnAdjuntar = btnAdjuntar;
    this.gridArchivos = gridArchivos;
    this.rlGridLayout = rlGridLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root with no parent layout params, suited to handing the view to a dialog.
   */
  @NonNull
  public static DialogoBitacoraArchivosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogoBitacoraArchivosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater; a true flag with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialogo_bitacora_archivos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * btnAdjuntar is checked first, then gridArchivos, then rlGridLayout; a tree missing the grid
   * and its container reports gridArchivos.
   */
  @NonNull
  public static DialogoBitacoraArchivosBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.btnAdjuntar;
      Button btnAdjuntar = ViewBindings.findChildViewById(rootView, id);
      if (btnAdjuntar == null) {
        break missingId;
      }

      id = R.id.gridArchivos;
      ExpandableHeightGridView gridArchivos = ViewBindings.findChildViewById(rootView, id);
      if (gridArchivos == null) {
        break missingId;
      }

      id = R.id.rlGridLayout;
      RelativeLayout rlGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlGridLayout == null) {
        break missingId;
      }

      // Casting the root assumes the top element is a RelativeLayout; otherwise ClassCastException
      // is thrown after the lookups succeed.
      return new DialogoBitacoraArchivosBinding((RelativeLayout) rootView, btnAdjuntar, gridArchivos,
          rlGridLayout);
    }
    // getResourceName turns the failing id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
