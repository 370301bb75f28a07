// Stand-in for the outside TXT reader library (not served): the chapter list popup, with the
// highlighted chapter, the list's adapter and the length of the book's text.
package com.bifan.txtreaderlib.main;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

public class ChapterListPopup extends PopupWindow {
    public int currentIndex = -1;
    public ArrayAdapter<String> adapter;
    public int allCharNum;
    public final ListView listView;

    public ChapterListPopup(Context context, TxtReaderView reader) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        List<String> titles = new ArrayList<>();
        for (TxtReaderView.Chapter chapter : reader.getChapters()) titles.add(chapter.getTitle());
        allCharNum = reader.getTextLength();
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, titles) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                view.setBackgroundColor(position == currentIndex ? Color.LTGRAY : Color.WHITE);
                return view;
            }
        };
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            reader.show(reader.getChapters().get(position).getStartIndex());
            dismiss();
        });
        setContentView(listView);
        setFocusable(true);
    }
}
