/*
 * Turns connectivity changes into two abstract hooks for subclasses. onCreate builds a
 * NetworkStateMonitor that calls back onNetworkStateChange, which reads the active network and
 * then calls onNetworkConnectedDetected or onNetworkConnectionNotDetected on the main thread.
 * onResume runs the same check, and onDestroy unregisters the monitor from ConnectivityManager.
 */
package ie.welvitec.welvitec_android;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;

import ie.welvitec.welvitec_android.util.NetworkStateMonitor;
import moxy.MvpAppCompatActivity;

/**
 * Base of the app's activities: follows the network connection and reports it through
 * {@link #onNetworkConnectedDetected()} / {@link #onNetworkConnectionNotDetected()} (on the main thread).
 */
public abstract class BaseActivity extends MvpAppCompatActivity implements NetworkStateMonitor.NetworkStateCallback {

    private NetworkStateMonitor mNetworkStateMonitor;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNetworkStateMonitor = new NetworkStateMonitor(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the monitor reports changes only: check the current state on every resume
        onNetworkStateChange();
    }

    @Override
    protected void onDestroy() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Unregistered before super.onDestroy, so ConnectivityManager reports no further changes
        // to the monitor from this point on.
        connectivityManager.unregisterNetworkCallback(mNetworkStateMonitor);
        super.onDestroy();
    }

    @Override
    public void onNetworkStateChange() {
        // runOnUiThread runs the lambda at once when already on the main thread (as from onResume)
        // and posts it otherwise, so both hooks may touch views.
        runOnUiThread(() -> {
            if (isNetworkConnected()) {
                onNetworkConnectedDetected();
            } else {
                onNetworkConnectionNotDetected();
            }
        });
    }

    @SuppressWarnings("deprecation")
    protected boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network this is null, which counts as not connected; the state is read at
        // each call and never cached.
        return networkInfo != null && networkInfo.isConnected();
    }

    protected abstract void onNetworkConnectedDetected();

    protected abstract void onNetworkConnectionNotDetected();
}
