package com.quarevex.gullq.base.recyclerviewbase;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** The row's text; every list here shows one line of text per row. */
    public TextView text() {
        return (TextView) itemView;
    }
}
