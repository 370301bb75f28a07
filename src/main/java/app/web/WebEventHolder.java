package app.web;

import androidx.lifecycle.MutableLiveData;

import com.quarevex.gullq.bean.WebBean;

/** Shared between screens: a page to open in the browser, and the url the browser shows. */
public final class WebEventHolder {
    public static final MutableLiveData<WebBean> webLiveData = new MutableLiveData<>();
    public static final MutableLiveData<String> currentUrl = new MutableLiveData<>();

    private WebEventHolder() {
    }
}
