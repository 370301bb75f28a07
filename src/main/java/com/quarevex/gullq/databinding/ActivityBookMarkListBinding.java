/*
 * Finds each view of the bookmark list layout once by id and keeps it in a public final field.
 * inflate builds the root with no parent, so the caller must attach it, for example with
 * setContentView. Extending PlainBinding makes this a ViewDataBinding that has no variables to
 * bind.
 */
package com.quarevex.gullq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarevex.gullq.R;

/** Binding of layout/activity_book_mark_list. */
public class ActivityBookMarkListBinding extends PlainBinding {
    public final RecyclerView rvLabel;
    public final RecyclerView rvBookMark;
    public final TextView tvCount;
    public final View emptyLayout;
    public final View contentLayout;
    public final TextView tvAdd;
    public final View layoutEdit;
    public final TextView tvSelectAll;
    public final TextView tvDelete;
    public final TextView tvCancel;

    /**
     * A field is null if its id does not occur in the given view tree.
     */
    public ActivityBookMarkListBinding(View root) {
        super(root);
        rvLabel = root.findViewById(R.id.rv_label);
        rvBookMark = root.findViewById(R.id.rv_book_mark);
        tvCount = root.findViewById(R.id.tv_count);
        emptyLayout = root.findViewById(R.id.empty_layout);
        contentLayout = root.findViewById(R.id.content_layout);
        tvAdd = root.findViewById(R.id.tv_add);
        layoutEdit = root.findViewById(R.id.layout_edit);
        tvSelectAll = root.findViewById(R.id.tv_select_all);
        tvDelete = root.findViewById(R.id.tv_delete);
        tvCancel = root.findViewById(R.id.tv_cancel);
    }

    public static ActivityBookMarkListBinding inflate(LayoutInflater inflater) {
        // With a null parent, the outer view's layout_ attributes are not applied, because no
        // parent creates its LayoutParams.
        return new ActivityBookMarkListBinding(inflater.inflate(R.layout.activity_book_mark_list, null));
    }
}
