// Stand-in for the outside TXT reader library (not served): the selection sliders: shown with the selected text, released when it is cleared.
package com.bifan.txtreaderlib.interfaces;

import com.bifan.txtreaderlib.bean.TxtChar;

public interface ISliderListener {
    void onShowSlider(TxtChar txtChar);

    void onShowSlider(String selected);

    void onReleaseSlider();
}
