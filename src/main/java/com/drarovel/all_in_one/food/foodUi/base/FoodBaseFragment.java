/*
 * Fixes the order every food fragment's view creation follows: build the graph and inject, inflate
 * the subclass's layout, bind views, run the subclass setup, then start observing messages.
 */
package com.drarovel.all_in_one.food.foodUi.base;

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
import com.drarovel.all_in_one.food.di.components.DaggerFoodFragmentComponent;
import com.drarovel.all_in_one.food.di.components.FoodFragmentComponent;
import com.drarovel.all_in_one.food.di.modules.FoodFragmentModule;

import javax.inject.Inject;

import butterknife.ButterKnife;

/**
 * A food fragment: its view model comes from the food fragment graph, injected each time its view
 * is created; its views are bound before setupView, and the view model's messages are shown as
 * toasts.
 */
public abstract class FoodBaseFragment<T extends BaseViewModel> extends Fragment {

    /**
     * Stays null unless the subclass's getDependancies injects it; bindObserver dereferences it,
     * so a missing injection throws NullPointerException when the view is created.
     */
    @Inject
    public T viewModel;

    protected abstract void getDependancies(FoodFragmentComponent foodFragmentComponent);

    protected abstract int provideId();

    protected abstract void setupView(View view, Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The component is rebuilt on every onCreateView, so each view creation runs a fresh
        // injection; requireActivity throws IllegalStateException if the fragment is not attached.
        getDependancies(DaggerFoodFragmentComponent.builder()
                .foodFragmentModule(new FoodFragmentModule(this))
                .applicationComponent(((MyApplication) requireActivity().getApplication()).applicationComponent)
                .build());
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(provideId(), container, false);
        // Binding runs before setupView so the subclass's bound view fields are already set when
        // it uses them.
        ButterKnife.bind(this, view);
        setupView(view, savedInstanceState);
        bindObserver();
        return view;
    }

    protected void bindObserver() {
        // The fragment itself is the lifecycle owner here, so messages are delivered only while
        // the fragment is at least started, each as a short toast.
        viewModel.message.observe(this, s -> Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show());
    }
}
