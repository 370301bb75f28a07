/*
 * Finds the url field, the go button and the web view by id once, and getRoot returns the inflated
 * root. Unlike the other bindings here, it implements ViewBinding directly. The constructor is
 * private, so inflate is the only way to get one. inflate passes the parent with attach false: the
 * parent shapes the outer layout parameters, and adding the view is left to the caller.
 */
package com.quarevex.gullq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quarevex.gullq.R;

/** Binding of layout/fragment_web_view. */
public final class FragmentWebViewBinding implements ViewBinding {
    private final View root;
    public final EditText urlInput;
    public final Button goButton;
    public final WebView webView;

    private FragmentWebViewBinding(View root) {
        this.root = root;
        urlInput = root.findViewById(R.id.url_input);
        goButton = root.findViewById(R.id.go_button);
        webView = root.findViewById(R.id.web_view);
    }

    public static FragmentWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new FragmentWebViewBinding(inflater.inflate(R.layout.fragment_web_view, parent, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
