/*
 * Shows courses as rows with a name and a favorite toggle, keeps favorites first, and filters by
 * text on the course id. Flipping a row's favorite flag re-sorts both the full list and the
 * filtered copy. The filter rebuilds the copy from the full list. Taps go to an optional listener:
 * the icon reports a favorite change, and the rest of the row reports a course selection.
 */
package com.welvadex.ortmobile.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvadex.ortmobile.R;
import com.welvadex.ortmobile.io.data.DataDictado;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

public class AdaptadorFavoritos extends RecyclerView.Adapter<AdaptadorFavoritos.FavoritoItemHolder>
    implements Filterable {

  private ArrayList<DataDictado> mDataSet;
  private ArrayList<DataDictado> filteredData = new ArrayList<>();
  private OnFavoriteClickListener listener;

  @Override public FavoritoItemHolder onCreateViewHolder(ViewGroup parent,
      int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.fav_item, parent, false);
    return new FavoritoItemHolder(view);
  }

  /**
   * mDataSet is the caller's own list, so the in-place sort reorders it for the caller too;
   * filteredData starts as a separate copy of every item.
   */
  public AdaptadorFavoritos(ArrayList<DataDictado> list) {
    mDataSet = list;
    filteredData.clear();
    filteredData.addAll(list);
    sortList();
  }

  public ArrayList<DataDictado> getFilteredData() {
    return filteredData;
  }

  /**
   * Replaces the list the rows read from without notifying the view, and publishResults later
   * refills whichever list is set here.
   */
  public void setFilteredData(ArrayList<DataDictado> filteredData) {
    this.filteredData = filteredData;
  }

  public OnFavoriteClickListener getListener() {
    return listener;
  }

  public void setListener(OnFavoriteClickListener listener) {
    this.listener = listener;
  }

  /**
   * Rows are read from filteredData by position, like getItemCount.
   */
  @Override public void onBindViewHolder(FavoritoItemHolder holder, int position) {
    DataDictado item = filteredData.get(position);
    holder.labelFav.setText(item.getNombreMateria());
    holder.favIcon.setSelected(item.isFav());
    // Listeners are set again on every bind and capture this item, so a recycled holder acts on
    // its current course. A tap flips the flag, updates the icon, tells the listener and then
    // re-sorts, which can move the row.
    holder.favIcon.setOnClickListener(view -> {
      boolean isFav = !item.isFav();
      holder.favIcon.setSelected(isFav);
      item.setFav(isFav);
      if (null != listener) {
        listener.onFavoriteSelected(item);
      }
      sortList();
    });

    holder.favContainer.setOnClickListener(view -> {
      if (null != listener) {
        listener.onDictadoSelected(item);
      }
    });
  }

  /**
   * The comparator puts true before false, in the full and the filtered list. Sorting is stable,
   * so courses with the same favorite flag keep their earlier relative order. Example:
   * [A no, B yes, C no] becomes [B, A, C].
   */
  private void sortList() {
    mDataSet.sort((o1, o2) -> Boolean.compare(o2.isFav(), o1.isFav()));
    filteredData.sort((o1, o2) -> Boolean.compare(o2.isFav(), o1.isFav()));
    notifyDataSetChanged();
  }

  @Override public int getItemCount() {
    return filteredData.size();
  }

  static class FavoritoItemHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.favIcon) ImageView favIcon;
    @BindView(R.id.labelFav) TextView labelFav;
    @BindView(R.id.favContainer) ConstraintLayout favContainer;

    public FavoritoItemHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

  }

  @Override public Filter getFilter() {
    return new Filter() {

      @Override protected FilterResults performFiltering(CharSequence constraint) {
        ArrayList<DataDictado> filteredList = new ArrayList<>();
        // A null or empty constraint restores every course.
        if (null == constraint || constraint.toString().isEmpty()) {
          filteredList.addAll(mDataSet);
        } else {
          for (DataDictado dictado : mDataSet) {
            // Matches when the id's digits contain the constraint, ignoring case; for example "12"
            // matches ids 12, 112 and 1203 but not 21.
            if (String.valueOf(dictado.getIdDictado()).toLowerCase(Locale.ROOT).contains(constraint.toString().toLowerCase(Locale.ROOT))) {
              filteredList.add(dictado);
            }
          }
        }
        FilterResults filterResults = new FilterResults();
        filterResults.count = filteredList.size();
        filterResults.values = filteredList;
        return filterResults;
      }

      @Override protected void publishResults(CharSequence constraint, FilterResults results) {
        filteredData.clear();
        // The results keep mDataSet's order, which sortList has already put favorites first.
        filteredData.addAll((Collection<DataDictado>) results.values);
        notifyDataSetChanged();
      }

    };
  }

  public interface OnFavoriteClickListener {

    void onFavoriteSelected(DataDictado item);

    void onDictadoSelected(DataDictado item);

  }

}
