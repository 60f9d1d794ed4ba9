/*
 * Binds the loading dialog layout to typed fields: a LinearLayout root holding one message text
 * view. inflate builds the tree from the layout resource and calls bind. bind throws if the
 * message view is absent, so an instance always has a usable tvMessage.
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

public final class DialogoCargandoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child the binding exposes; it is the single required lookup in bind.
   */
  @NonNull
  public final TextView tvMessage;

  private DialogoCargandoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is returned detached, with no parent layout params applied.
   */
  @NonNull
  public static DialogoCargandoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogoCargandoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to the parent is left to the addView call below; requesting it with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialogo_cargando, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one lookup, the missing-view exception can only name tvMessage.
   */
  @NonNull
  public static DialogoCargandoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's top element is of another
      // type.
      return new DialogoCargandoBinding((LinearLayout) rootView, tvMessage);
    }
    // getResourceName converts the failed id into a readable name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
