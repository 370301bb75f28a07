// Stand-in for the outside TXT reader library (not served): a load error; its text is the message.
package com.bifan.txtreaderlib.bean;

public final class TxtMsg {
    public final String message;

    public TxtMsg(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
