/*
 * Callback that receives the adapter position and the view of a tapped row.
 */
package com.welvadex.ortmobile.ui.adapters;

import android.view.View;

public interface MyClickListener {
    void onItemClick(int position, View v);
}
