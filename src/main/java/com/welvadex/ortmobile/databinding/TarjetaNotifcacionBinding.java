/*
 * Binds tarjeta_notifcacion, exposing two images, a card, two RelativeLayout sections and date and
 * title text views through final fields. inflate produces the view tree and delegates to bind.
 * bind looks up seven required children by ID in a fixed order and throws a NullPointerException
 * naming the first one absent. notificationContainer is filled by casting the root itself, so it
 * is the same object getRoot returns. Nothing is constructed unless every lookup succeeds.
 */
package com.welvadex.ortmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvadex.ortmobile.R;

public final class TarjetaNotifcacionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIconRead;

  @NonNull
  public final CardView mainCard;

  /**
   * Refers to the root view, not a separate child, because bind assigns it by casting rootView.
   */
  @NonNull
  public final FrameLayout notificationContainer;

  @NonNull
  public final RelativeLayout rlBasicInfo;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  private TarjetaNotifcacionBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivIconRead, @NonNull CardView mainCard,
      @NonNull FrameLayout notificationContainer, @NonNull RelativeLayout rlBasicInfo,
      @NonNull RelativeLayout rlContainer, @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivIconRead = ivIconRead;
    this.mainCard = mainCard;
    this.notificationContainer = notificationContainer;
    this.rlBasicInfo = rlBasicInfo;
    this.rlContainer = rlContainer;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TarjetaNotifcacionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the card is created detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TarjetaNotifcacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false keeps the returned view as the layout root for bind. Attaching is done by hand
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.tarjeta_notifcacion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TarjetaNotifcacionBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup records its ID in id first, so a break on null leaves id pointing
    // at the first missing view, which the code after the block turns into the error.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivIconRead;
      ImageView ivIconRead = ViewBindings.findChildViewById(rootView, id);
      if (ivIconRead == null) {
        break missingId;
      }

      id = R.id.mainCard;
      CardView mainCard = ViewBindings.findChildViewById(rootView, id);
      if (mainCard == null) {
        break missingId;
      }

      // This cast runs after three lookups have passed. A non-FrameLayout root therefore fails
      // with ClassCastException only when ivIcon, ivIconRead and mainCard exist.
      FrameLayout notificationContainer = (FrameLayout) rootView;

      // findChildViewById searches beneath rootView only. That is why the container above comes
      // from a cast while these sections are looked up.
      id = R.id.rlBasicInfo;
      RelativeLayout rlBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlBasicInfo == null) {
        break missingId;
      }

      id = R.id.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast root fills both the rootView and notificationContainer slots.
      return new TarjetaNotifcacionBinding((FrameLayout) rootView, ivIcon, ivIconRead, mainCard,
          notificationContainer, rlBasicInfo, rlContainer, tvDate, tvTitle);
    }
    // The stored ID is turned into its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
