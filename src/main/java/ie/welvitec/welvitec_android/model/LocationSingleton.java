package ie.welvitec.welvitec_android.model;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

/**
 * Process-wide holder of the latest fused location. It passes fixes, errors and resume events to
 * the registered listeners. mContext stays null until init(), so the methods that read it must not
 * run before init().
 */
public class LocationSingleton {

    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 1000;

    // How often your app will receive location updates
    private static final int UPDATE_INTERVAL = 10000;

    // How frequently you prefer to set up location updates
    private static final int FASTEST_INTERVAL = 5000;

    // The minimum distance required to perform a location update.
    private static final int DISPLACEMENT = 10;

    private Location mLocation;
    private GoogleApiClient mGoogleApiClient;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    private Context mContext;


    /**
     * A single callback instance is kept so that the object passed to requestLocationUpdates is
     * the same one later passed to removeLocationUpdates in deleteListener.
     */
    private LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            Timber.d("locationCallback -> onLocationResult");
            // Only the newest fix of a batch is kept; earlier fixes in the same result are
            // dropped.
            mLocation = locationResult.getLastLocation();
            sendLocationToListeners();
        }

        @Override
        public void onLocationAvailability(LocationAvailability locationAvailability) {
            if (!locationAvailability.isLocationAvailable()) {
                Timber.d("locationCallback -> ERROR_LOCATION_NOT_AVAILABLE");
                // With the fix cleared, getLocation() falls back to the stored last position until
                // a new fix arrives.
                mLocation = null;
                sendErrorToListeners(Error.ERROR_LOCATION_NOT_AVAILABLE);
            } else {
               sendResumedConnectionGPS();
            }
        }
    };

    private List<FlipLocationListener> listeners = new ArrayList<>();
    private static LocationSingleton instance = null;


    /**
     * Returns the instance of the class.
     *
     * @return the instance of the class.
     */
    public static LocationSingleton getInstance() {
        // The lock is only taken while no instance exists. The inner check stops two threads that
        // both saw null from each creating an instance.
        if (instance == null) {
            synchronized (LocationSingleton.class) {
                if (instance == null) {
                    instance = new LocationSingleton();
                }
            }
        }
        return instance;
    }

    /**
     * Checks whether the device has Google Play Services available.
     *
     * @param activity the currently active activity.
     * @return true when a Google Play Services is available, false otherwise.
     */
    public static boolean checkPlayServices(Activity activity) {
        final GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        final int result = availability.isGooglePlayServicesAvailable(activity.getApplicationContext());
        if (result != ConnectionResult.SUCCESS) {
            if (availability.isUserResolvableError(result)) {
                // PLAY_SERVICES_RESOLUTION_REQUEST comes back as the request code in the
                // activity's result callback once the dialog is acted on.
                availability.getErrorDialog(activity, result, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Toast.makeText(activity.getApplicationContext(), "This device is not supported.", Toast.LENGTH_LONG).show();
                // An unresolvable error closes the calling activity. The caller gets false whether
                // or not the error was resolvable.
                activity.finish();
            }
            return false;
        }
        return true;
    }


    /**
     * Initializes Google Play Services if they are available.
     *
     * @param context the application context.
     */
    public void init(Context context) {
        Timber.d("init LocationSingleton");
        // Only the application context is kept, so the singleton never holds on to an Activity.
        mContext = context.getApplicationContext();
        // Without Play Services no client is built. mGoogleApiClient then stays null, and listener
        // add and remove skip connect and disconnect.
        if (checkPlayServices()) {
            buildGoogleApiClient();
        }
    }

    /**
     * Initializes {@link GoogleApiClient} used for {@link LocationRequest}.
     */
    private synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle bundle) {
                        Timber.d("buildGoogleApiClient -> onConnected");
                        onGoogleApiConnected();
                    }

                    @Override
                    public void onConnectionSuspended(int i) {
                        Timber.d("buildGoogleApiClient -> onConnectionSuspended");
                        // Reconnects at once. onConnected then runs again and requests updates
                        // again.
                        mGoogleApiClient.connect();
                    }
                })
                .addOnConnectionFailedListener(result -> {
                    Timber.d("buildGoogleApiClient -> OnConnectionFailed");
                    mLocation = null;
                    sendErrorToListeners(Error.ERROR_GOOGLE_CLIENT_CONNECTION_FAILED);
                })
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
    }

    private void onGoogleApiConnected() {
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(mContext.getApplicationContext());

        // Without fine location permission nothing is requested and listeners get the permission
        // error. Updates are only requested on a later connect.
        if (!isPermissionEnabled()) {
            for (FlipLocationListener listener : listeners) {
                sendError(listener, Error.ERROR_LOCATION_PERMITS_NOT_INCLUDED);
            }
            return;
        }

        // The one-off last location and the periodic request run side by side, so either may reach
        // listeners first.
        mFusedLocationProviderClient.getLocationAvailability()
                .addOnSuccessListener(locationAvailability -> {
                    if (locationAvailability.isLocationAvailable()) {
                        mFusedLocationProviderClient.getLastLocation()
                                .addOnSuccessListener(location -> {
                                    Timber.d("onGoogleApiConnected -> getLastLocation");
                                    // getLastLocation may succeed with null. That clears
                                    // mLocation, and sendLocationToListeners then sends nothing.
                                    this.mLocation = location;
                                    sendLocationToListeners();
                                });
                    } else {
                        Timber.d("onGoogleApiConnected -> ERROR_LOCATION_NOT_AVAILABLE");
                        sendErrorToListeners(Error.ERROR_LOCATION_NOT_AVAILABLE);
                    }
                });

        // A null looper makes callbacks run on the looper of the calling thread.
        mFusedLocationProviderClient.requestLocationUpdates(createLocationRequest(), locationCallback, null);
    }

    /**
     * Creates {@link LocationRequest} to receive periodic location updates.
     */
    private LocationRequest createLocationRequest() {
        // Asks for updates about every 10 s, no faster than every 5 s, and only after a move of at
        // least 10 m.
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setSmallestDisplacement(DISPLACEMENT);
        return mLocationRequest;
    }

    /**
     * Checks whether Google Play Services are available on the device.
     *
     * @return true if Google Play Services are available, false otherwise.
     */
    public boolean checkPlayServices() {
        final GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        final int result = availability.isGooglePlayServicesAvailable(mContext.getApplicationContext());
        if (result != ConnectionResult.SUCCESS) {
            return false;
        }
        return true;
    }

    /**
     * Adds the given listener to the list of listeners to inform of locations/location updates.
     *
     * @param aListener the listener that will receive the callback when a new location has been
     *                  received.
     */
    public void addLocationListener(FlipLocationListener aListener) {
        // Duplicate registrations are ignored, so a listener is not added twice.
        if (this.listeners.contains(aListener)) {
            return;
        }
        this.listeners.add(aListener);
        // Reconnects a client that deleteListener disconnected when the list emptied.
        if (mGoogleApiClient != null && !mGoogleApiClient.isConnected()) {
            mGoogleApiClient.connect();
        }
        // A new listener gets the cached fix at once instead of waiting for the next update.
        if (mLocation != null) {
            sendLocation(aListener);
        }
    }

    /**
     * Deletes the given listener from the list of listeners, and if that will result in an empty
     * list the mGoogleApiClient will be disconnected.
     *
     * @param aListener the listener to remove.
     */
    public void deleteListener(FlipLocationListener aListener) {
        try {
            // Removing through the iterator avoids ConcurrentModificationException; every entry
            // equal to aListener is removed.
            for (Iterator<FlipLocationListener> iter = listeners.iterator(); iter.hasNext(); ) {
                FlipLocationListener thisListener = iter.next();
                if (thisListener.equals(aListener)) {
                    iter.remove();
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        if (listeners.isEmpty()) {
            // Updates stop and the client disconnects only once the last listener is gone and the
            // client is connected.
            if (mGoogleApiClient != null && mGoogleApiClient.isConnected() && mFusedLocationProviderClient != null) {
                mFusedLocationProviderClient.removeLocationUpdates(locationCallback);
                mGoogleApiClient.disconnect();
            }
        }
    }

    /**
     * Returns true if a location has been received false otherwise.
     *
     * @return true if a location has been received false otherwise.
     */
    public boolean isGPSLocationExist() {
        if (mLocation != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sends the most current location to all listeners. No check is done on if the listeners
     * already has this location.
     */
    private synchronized void sendLocationToListeners() {
        if (this.mLocation != null) {
            for (FlipLocationListener listener : listeners) {
                sendLocation(listener);
            }
        }
    }


    public boolean isLocationServiceEnabled() {
        // These criteria set no requirements, and getBestProvider is asked for enabled providers
        // only, so any enabled provider qualifies.
        Criteria lowAccuracyCriteria = new Criteria();

        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) return false;

        String providerName = locationManager.getBestProvider(lowAccuracyCriteria, true);

        // The passive provider produces no fixes of its own, so it alone does not count as an
        // enabled location service.
        return !TextUtils.isEmpty(providerName) && !LocationManager.PASSIVE_PROVIDER.equals(providerName);
    }

    public boolean isPermissionEnabled() {
        // Only fine location is checked; a coarse-only grant counts as not enabled.
        return ActivityCompat.checkSelfPermission(
                mContext.getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Sends an error to all listeners when Google Play Services has been unable to find a location
     * to send.
     *
     * @param aError the error that has occurred.
     */
    private void sendErrorToListeners(Error aError) {
        Timber.d("sendErrorToListeners ");
        // Missing permission or no enabled provider replaces whatever error was passed in.
        if (!isPermissionEnabled()) {
            for (FlipLocationListener listener : listeners) {
                sendError(listener, Error.ERROR_LOCATION_PERMITS_NOT_INCLUDED);
            }
            return;
        }

        if (!isLocationServiceEnabled()) {
            for (FlipLocationListener listener : listeners) {
                sendError(listener, Error.ERROR_LOCATION_NOT_AVAILABLE);
            }
            return;
        }

        // Only a connection failure is forwarded unchanged. ERROR_LOCATION_NOT_AVAILABLE reaches
        // no listener while permission is granted and a provider is enabled.
        if (Error.ERROR_GOOGLE_CLIENT_CONNECTION_FAILED == aError) {
            for (FlipLocationListener listener : listeners) {
                sendError(listener, aError);
            }
        }
    }

    private void sendResumedConnectionGPS() {
        for (FlipLocationListener listener : listeners) {
            listener.onLocationConnectResumed();
        }
    }

    /**
     * Sends a location to the given listener.
     *
     * @param aListener the listener that will receive the callback when a new location has been
     *                  received.
     */
    private void sendLocation(FlipLocationListener aListener) {
        if (aListener != null) {
            // The custom developer position overwrites mLocation itself, so getLocation() also
            // returns it afterwards.
            DeveloperOptions options = AppSettings.getInstance().getDeveloperOptions();
            if (options.isCustomLocationEnable()) {
                mLocation.setLatitude(options.getLatitude());
                mLocation.setLongitude(options.getLongitude());
            }
            aListener.onLocationChanged(mLocation);
        }
    }

    /**
     * Sends an error to the given listener when Google Play Services has been unable to find a
     * location.
     *
     * @param aListener the listener that will receive the error callback.
     */
    private void sendError(FlipLocationListener aListener, Error error) {
        if (aListener != null) {
            aListener.onLocationConnectFailed(error);
        }
    }

    // --------------------------------
    // | Getters and setters
    // --------------------------------
    public Location getLocation() {
        if (this.mLocation == null) {
            // With no fix yet, a new Location is built from the stored last position each call;
            // the custom developer position overrides that position.
            final Location stubLocation = new Location("STUB");
            final LatLng lastKnowLatLng = AppSettings.getInstance().getLastLocation();
            stubLocation.setLatitude(lastKnowLatLng.latitude);
            stubLocation.setLongitude(lastKnowLatLng.longitude);
            DeveloperOptions options = AppSettings.getInstance().getDeveloperOptions();
            if (options.isCustomLocationEnable()) {
                stubLocation.setLatitude(options.getLatitude());
                stubLocation.setLongitude(options.getLongitude());
            }
            return stubLocation;
        }
        return this.mLocation;
    }

    public LatLng getLocationInLatLng() {
        // When mLocation is null, each getLocation() call builds its own stub.
        return new LatLng(getLocation().getLatitude(), getLocation().getLongitude());
    }

    public interface FlipLocationListener {
        void onLocationChanged(Location location);

        void onLocationConnectFailed(Error error);

        void onLocationConnectResumed();
    }

    public enum Error {
        ERROR_LOCATION_NOT_AVAILABLE,
        ERROR_GOOGLE_CLIENT_CONNECTION_FAILED,
        ERROR_LOCATION_PERMITS_NOT_INCLUDED
    }
}
