/*
 * Base for screens: onCreate inflates the subclass layout, binds its views, opens a Realm and then
 * runs initView before initData, while onDestroy unbinds and closes that Realm. It also offers
 * helpers to start another activity with optional extras, show a short toast and share text.
 */
package com.billy.billylightblue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;

import io.realm.Realm;

/**
 * Subclasses supply a layout. Binding, the Realm instance and both init hooks are all ready by the
 * end of onCreate, as in BaseFragment.
 */
abstract public class BaseActivity extends AppCompatActivity {
    protected Context context;

    abstract protected void initView(Bundle savedInstanceState);

    abstract protected void initData(Bundle savedInstanceState);

    abstract protected int getLayoutId();

    private Unbinder unbinder;

    public Toolbar toolbar;

    public TextView toolbarTextView;

    public AdView mAdView;

    public Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks up the bound views in the content view, so the layout must be set
        // before bind.
        setContentView(getLayoutId());

        unbinder = ButterKnife.bind(this);

        context = this;

        realm = Realm.getDefaultInstance();

        // initView runs first so initData can fill views that are already set up; both may use
        // realm.
        initView(savedInstanceState);

        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The Realm opened in onCreate is closed here, so realm must not be used after onDestroy.
        unbinder.unbind();
        realm.close();
    }

    protected void openActivity(Class<?> clz) {
        openActivity(clz, null);
    }

    protected void openActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        // The one-argument overload passes null, which starts the activity without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /*Offer the text to other apps through the system share sheet*/
    public void showValue(String value) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, value);
        startActivity(Intent.createChooser(intent, null));
    }
}
