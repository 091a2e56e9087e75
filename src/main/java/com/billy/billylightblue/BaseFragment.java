/*
 * Provides a fragment base whose onCreateView inflates the subclass's layout, binds annotated
 * views, opens a Realm and then runs the subclass's initView and initData hooks in that order.
 * onDestroyView undoes the binding and closes the Realm, so realm and the bound views are only
 * usable between these two callbacks.
 */
package com.billy.billylightblue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.realm.Realm;

abstract public class BaseFragment extends Fragment {
    /**
     * Set from getContext in onCreateView, so it stays null until the first view is created.
     */
    protected Context context;

    abstract protected void initView(Bundle savedInstanceState);

    abstract protected void initData(Bundle savedInstanceState);

    abstract protected int getLayoutRes();

    private Unbinder unbinder;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    public TextView toolbarTextView;

    public Realm realm;//realm instance

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(getLayoutRes(), container, false);

        // Binding comes before the hooks so toolbar and toolbarTextView are already set when
        // initView runs; the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        context = getContext();

        realm = Realm.getDefaultInstance();// 开启Realm

        initView(savedInstanceState);// 初始化View

        initData(savedInstanceState);// 初始化数据

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();// 取消绑定
        realm.close();// onCreateView opens a new one for the next view
    }

    /*Start Activity*/
    protected void openActivity(Class<?> clz, Bundle bundle) {

        // Extras are copied only when bundle is non-null; a null bundle starts clz with no extras.
        Intent intent = new Intent(getActivity(), clz);

        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }


}
