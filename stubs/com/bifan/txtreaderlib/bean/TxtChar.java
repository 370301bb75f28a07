// Stand-in for the outside TXT reader library (not served): a character on the page. This reader hands none out.
package com.bifan.txtreaderlib.bean;

public final class TxtChar {
}
