/*
 * Looks up the reader screen's book list and action button by id once, at construction. inflate
 * returns an unattached root, and PlainBinding supplies the empty binding behaviour.
 */
package com.quarevex.gullq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.quarevex.gullq.R;

/** Binding of layout/activity_txt_reader. */
public class ActivityTxtReaderBinding extends PlainBinding {
    public final RecyclerView bookList;
    public final Button actionButton;

    public ActivityTxtReaderBinding(View root) {
        super(root);
        bookList = root.findViewById(R.id.book_list);
        actionButton = root.findViewById(R.id.action_button);
    }

    public static ActivityTxtReaderBinding inflate(LayoutInflater inflater) {
        return new ActivityTxtReaderBinding(inflater.inflate(R.layout.activity_txt_reader, null));
    }
}
