/*
 * Binds the location row holder's name, address and container fields to views in an inflated row
 * by resource id. unbind nulls them again together with the stored target.
 */
package com.welvadex.ortmobile.ui.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvadex.ortmobile.R;

public class AdaptadorListaUbicacionesEdificios$NotificationHolder_ViewBinding implements Unbinder {

    /**
     * Null after unbind, so a repeated unbind throws at the check below.
     */
    private AdaptadorListaUbicacionesEdificios.NotificationHolder target;

    public AdaptadorListaUbicacionesEdificios$NotificationHolder_ViewBinding(AdaptadorListaUbicacionesEdificios.NotificationHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view's class does not match.
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rlContainer, "field 'rlContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AdaptadorListaUbicacionesEdificios.NotificationHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLocation = null;
        target.tvAddress = null;
        target.rlContainer = null;
    }
}
