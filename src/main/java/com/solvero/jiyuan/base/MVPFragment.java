/*
 * Base fragment that inflates its layout, binds views with ButterKnife, and links a presenter to
 * this fragment and to its model before subclasses set up views and data. Subclasses supply the
 * layout, presenter, model and view setup, and get request results through onResponse or onError,
 * which NetPresenter calls on the main thread.
 */
package com.solvero.jiyuan.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class MVPFragment<P extends NetPresenter, M extends NetPresenter.Model> extends Fragment {
    protected P mPresenter;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter gets its view and model before initView and initData run, so both may
        // already start requests.
        mPresenter = initPresenter();
        mPresenter.view = this;
        mPresenter.model = initModel();
        initView();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife nulls the bound fields here, and a second unbind throws
        // IllegalStateException.
        unbinder.unbind();
    }

    protected abstract int getLayoutId();

    protected abstract P initPresenter();

    protected abstract M initModel();

    protected abstract void initView();

    protected void initData() {
    }

    public abstract void onResponse(int requestCode, Object[] result);

    public abstract void onError(String msg);
}
