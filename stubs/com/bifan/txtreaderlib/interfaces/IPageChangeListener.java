// Stand-in for the outside TXT reader library (not served): reading progress, 0 to 1.
package com.bifan.txtreaderlib.interfaces;

public interface IPageChangeListener {
    void onCurrentPage(float progress);
}
