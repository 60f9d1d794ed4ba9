/*
 * Binds a small layout of three text views used as buttons, under a LinearLayout root, to typed
 * fields. inflate builds the tree from the layout resource and passes it to bind. bind can also be
 * called directly on a tree already present in a larger hierarchy. bind requires all three
 * children and reports the first absent one by resource name.
 */
package com.welvadex.ortmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvadex.ortmobile.R;

/**
 * Instances are created only by bind; getRoot returns the LinearLayout holding the three buttons.
 */
public final class AsistenciaButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noAsisteButton;

  @NonNull
  public final TextView onlineButton;

  /**
   * The field name keeps the spelling of the layout ID it is looked up by in bind, so it must
   * change together with that ID.
   */
  @NonNull
  public final TextView presencialButon;

  private AsistenciaButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noAsisteButton, @NonNull TextView onlineButton,
      @NonNull TextView presencialButon) {
    this.rootView = rootView;
    this.noAsisteButton = noAsisteButton;
    this.onlineButton = onlineButton;
    this.presencialButon = presencialButon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root comes back detached, so the caller decides where the button row is added.
   */
  @NonNull
  public static AsistenciaButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsistenciaButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params to the inflater; with attachToParent true, a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.asistencia_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is noAsisteButton, onlineButton, then presencialButon; if the last two are missing, the
   * error names onlineButton.
   */
  @NonNull
  public static AsistenciaButtonsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.noAsisteButton;
      TextView noAsisteButton = ViewBindings.findChildViewById(rootView, id);
      if (noAsisteButton == null) {
        break missingId;
      }

      id = R.id.onlineButton;
      TextView onlineButton = ViewBindings.findChildViewById(rootView, id);
      if (onlineButton == null) {
        break missingId;
      }

      id = R.id.presencialButon;
      TextView presencialButon = ViewBindings.findChildViewById(rootView, id);
      if (presencialButon == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the layout's top element is that type; any other root throws
      // ClassCastException here.
      return new AsistenciaButtonsBinding((LinearLayout) rootView, noAsisteButton, onlineButton,
          presencialButon);
    }
    // The id left from the failed lookup is resolved to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
