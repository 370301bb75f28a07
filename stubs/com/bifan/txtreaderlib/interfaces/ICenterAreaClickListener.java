// Stand-in for the outside TXT reader library (not served): taps on the page. onCenterClick: a tap in the middle;
// onOutSideCenterClick: a tap at a side, true when it is consumed instead of turning the page.
package com.bifan.txtreaderlib.interfaces;

public interface ICenterAreaClickListener {
    boolean onCenterClick(float x);

    boolean onOutSideCenterClick(float x);
}
