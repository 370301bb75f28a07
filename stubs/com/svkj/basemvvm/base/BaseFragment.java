// Stand-in for the outside MVVM base library: a fragment that makes its binding and its view model.
package com.svkj.basemvvm.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;

public abstract class BaseFragment<VM extends ViewModel, B extends ViewBinding> extends Fragment {
    public static final String TAG = "BaseFragment";
    public B binding;
    public VM viewModel;
    public Context context;
    public Activity currentActivity;

    protected abstract B createBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract void initView();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        currentActivity = requireActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        currentActivity = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = BaseActivity.createViewModel(this, getClass());
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }
}
