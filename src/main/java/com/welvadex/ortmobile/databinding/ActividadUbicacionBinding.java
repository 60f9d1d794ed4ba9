/*
 * Binds the campus location screen layout to typed fields: a recycler list, a back image, a campus
 * selection container with its spinner, a toolbar and a title. inflate builds the tree from the
 * layout resource and passes it to bind, and bind can also be called on an existing tree. bind
 * looks up the six children in a fixed order and throws as soon as one is absent, so an object
 * only exists when the whole set was found.
 */
package com.welvadex.ortmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * Built only through bind, since the constructor is private; getRoot returns the RelativeLayout
 * that the lookups ran against.
 */
public final class ActividadUbicacionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The capitalised field name mirrors the layout ID used in bind, so renaming the ID in the
   * layout changes this field name as well.
   */
  @NonNull
  public final RecyclerView RecyclerViewLocations;

  @NonNull
  public final ImageView ivBtnBack;

  @NonNull
  public final RelativeLayout rlCampusSelection;

  @NonNull
  public final Spinner spCampus;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActividadUbicacionBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView RecyclerViewLocations, @NonNull ImageView ivBtnBack,
      @NonNull RelativeLayout rlCampusSelection, @NonNull Spinner spCampus,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.RecyclerViewLocations = RecyclerViewLocations;
    this.ivBtnBack = ivBtnBack;
    this.rlCampusSelection = rlCampusSelection;
    this.spCampus = spCampus;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached and carries no container-specific
   * layout params.
   */
  @NonNull
  public static ActividadUbicacionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActividadUbicacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call and done by addView below; passing true requires
    // a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.actividad_ubicacion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * RecyclerViewLocations is checked first and tvTitle last, so if both the spinner and the title
   * are missing, the exception names spCampus.
   */
  @NonNull
  public static ActividadUbicacionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.RecyclerViewLocations;
      RecyclerView RecyclerViewLocations = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerViewLocations == null) {
        break missingId;
      }

      id = R.id.iv_btn_back;
      ImageView ivBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.rlCampusSelection;
      RelativeLayout rlCampusSelection = ViewBindings.findChildViewById(rootView, id);
      if (rlCampusSelection == null) {
        break missingId;
      }

      id = R.id.spCampus;
      Spinner spCampus = ViewBindings.findChildViewById(rootView, id);
      if (spCampus == null) {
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

      // Casts the root to RelativeLayout; a different top-level element throws ClassCastException
      // here rather than the missing-view exception.
      return new ActividadUbicacionBinding((RelativeLayout) rootView, RecyclerViewLocations,
          ivBtnBack, rlCampusSelection, spCampus, toolbar, tvTitle);
    }
    // id still holds the ID from the failed lookup, and getResourceName converts it into a
    // readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
