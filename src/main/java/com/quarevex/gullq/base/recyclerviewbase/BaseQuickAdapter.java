/*
 * Subclasses supply only convert. Rows live in the public mData list, each holder is a plain
 * BaseViewHolder inflated from the one layout, and click handlers are set again on every bind.
 * getItemCount and binding both read mData directly, so a new list takes effect through
 * setNewData's notify.
 */
package com.quarevex.gullq.base.recyclerviewbase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over mData: each row inflates one layout and convert fills it; taps and long
 * presses go to the listeners with the row's position.
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }

    public List<T> mData;
    private final int layoutResId;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // A null list becomes an empty one, so the list starts with zero rows rather than failing.
        this.mData = data == null ? new ArrayList<>() : data;
    }

    /** Replaces the data and redraws the list. */
    public void setNewData(List<T> data) {
        // Stores the given list itself, not a copy, so later changes to it appear after the next
        // notify.
        mData = data;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    protected abstract void convert(VH holder, T item);

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This unchecked cast holds only when VH is BaseViewHolder itself, as in every adapter
        // here.
        return (VH) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, mData.get(position));
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at tap time, so a row that has moved since binding reports
                // where it is now. A row pending removal reports NO_POSITION (-1).
                onItemClickListener.onItemClick(this, v, holder.getBindingAdapterPosition());
            }
        });
        // Consumes the long press only when a listener exists and returns true.
        holder.itemView.setOnLongClickListener(v -> onItemLongClickListener != null
                && onItemLongClickListener.onItemLongClick(this, v, holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
