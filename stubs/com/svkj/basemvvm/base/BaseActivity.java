// Stand-in for the outside MVVM base library: an activity that makes its binding and its view model.
package com.svkj.basemvvm.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;

public abstract class BaseActivity<VM extends ViewModel, B extends ViewBinding> extends ComponentActivity {
    public static final String TAG = "BaseActivity";
    public B binding;
    public VM viewModel;
    public Context context;
    public Activity currentActivity;

    protected abstract B createBinding(LayoutInflater inflater);

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        currentActivity = this;
        viewModel = createViewModel(this, getClass());
        binding = createBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    /** A view model of the class given as the subclass's first type argument; none when it is abstract. */
    @SuppressWarnings("unchecked")
    static <VM extends ViewModel> VM createViewModel(ViewModelStoreOwner owner, Class<?> subclass) {
        Class<VM> type = (Class<VM>) ((ParameterizedType) subclass.getGenericSuperclass()).getActualTypeArguments()[0];
        return Modifier.isAbstract(type.getModifiers()) ? null : new ViewModelProvider(owner).get(type);
    }
}
