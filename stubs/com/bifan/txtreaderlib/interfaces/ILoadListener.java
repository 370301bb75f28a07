// Stand-in for the outside TXT reader library (not served): the outcome of a load.
package com.bifan.txtreaderlib.interfaces;

import com.bifan.txtreaderlib.bean.TxtMsg;

public interface ILoadListener {
    void onSuccess();

    void onFail(TxtMsg error);

    void onMessage(String message);
}
