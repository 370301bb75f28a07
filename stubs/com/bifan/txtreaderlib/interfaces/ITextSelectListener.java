// Stand-in for the outside TXT reader library (not served): text selection; onTextSelected with the selected text.
package com.bifan.txtreaderlib.interfaces;

import com.bifan.txtreaderlib.bean.TxtChar;

public interface ITextSelectListener {
    void onTextChanging(TxtChar first, TxtChar last);

    void onTextChanging(String selected);

    void onTextSelected(String selected);
}
