/*
 * Base class for grocery fragments. onCreateView builds a grocery fragment component and lets the
 * subclass inject itself. It then inflates the layout from provideId, binds the views, calls
 * setupView and subscribes to the view model's message. getDependancies must set viewModel,
 * because bindObserver dereferences it right after setupView.
 */
package com.drarovel.all_in_one.grocery.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.grocery.di.components.DaggerGroceryFragmentComponent;
import com.drarovel.all_in_one.grocery.di.components.GroceryFragmentComponent;
import com.drarovel.all_in_one.grocery.di.modules.GroceryFragmentModule;

import butterknife.ButterKnife;

/**
 * A grocery fragment: its view model comes from the grocery fragment graph, injected when its
 * view is made; its views are bound before setupView, and the view model's messages are shown as
 * toasts.
 */
public abstract class GroceryBaseFragment<T extends BaseViewModel> extends Fragment {

    public T viewModel;

    protected abstract void getDependancies(GroceryFragmentComponent groceryFragmentComponent);

    protected abstract int provideId();

    protected abstract void setupView(View view, Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The component is rebuilt on every onCreateView. requireActivity throws if the fragment
        // is not attached to an activity.
        getDependancies(DaggerGroceryFragmentComponent.builder()
                .groceryFragmentModule(new GroceryFragmentModule(this))
                .applicationComponent(((MyApplication) requireActivity().getApplication()).applicationComponent)
                .build());
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(provideId(), container, false);
        ButterKnife.bind(this, view);
        setupView(view, savedInstanceState);
        bindObserver();
        return view;
    }

    protected void bindObserver() {
        // The fragment is the lifecycle owner here, so messages are delivered only while the
        // fragment is at least started.
        viewModel.message.observe(this, s -> Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show());
    }
}
