/*
 * An abstract ViewDataBinding for the window conversion layout that holds its content
 * ConstraintLayout and its main RecyclerView. A subclass passes in views it has already found,
 * plus the local field count for the base constructor; this class looks nothing up itself.
 */
package com.quarevex.gullq.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of layout/window_conversion. */
public abstract class WindowConversionBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final RecyclerView rvMain;

    protected WindowConversionBinding(@Nullable DataBindingComponent bindingComponent, View root, int localFieldCount,
                                      ConstraintLayout clContent, RecyclerView rvMain) {
        super(bindingComponent, root, localFieldCount);
        this.clContent = clContent;
        this.rvMain = rvMain;
    }
}
