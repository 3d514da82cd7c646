// Stand-in for play-services-location's com.google.android.gms.location.LocationServices: Google Play
// services, which serves the fused location on a device, is not on this host. API gives the served
// GoogleApiClient a client that connects without Play services; FusedLocationApi answers from the
// device's LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class LocationServices {
    static final Api.ClientKey<DeviceLocationClient> CLIENT_KEY = new Api.ClientKey<>();

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API",
            new Api.AbstractClientBuilder<DeviceLocationClient, Api.ApiOptions.NoOptions>() {
                @Override
                public DeviceLocationClient buildClient(Context context, Looper looper, ClientSettings settings,
                        Api.ApiOptions.NoOptions options, GoogleApiClient.ConnectionCallbacks callbacks,
                        GoogleApiClient.OnConnectionFailedListener failedListener) {
                    return new DeviceLocationClient(context, looper, callbacks);
                }
            }, CLIENT_KEY);

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    /**
     * The client GoogleApiClient holds for API: there is no service to bind, so a connect reports
     * success on the GoogleApiClient's looper, as a bound service would.
     */
    static final class DeviceLocationClient implements Api.Client {
        final Context context;
        private final Handler handler;
        private final GoogleApiClient.ConnectionCallbacks callbacks;
        /** The device listeners standing for the callbacks that requested updates. */
        final Map<LocationCallback, LocationListener> listeners = new HashMap<>();
        private boolean connected;

        DeviceLocationClient(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks callbacks) {
            this.context = context;
            this.handler = new Handler(looper);
            this.callbacks = callbacks;
        }

        @Override
        public void connect(BaseGmsClient.ConnectionProgressReportCallbacks progress) {
            handler.post(() -> {
                connected = true;
                progress.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
                callbacks.onConnected(null);
            });
        }

        @Override
        public void disconnect() {
            connected = false;
            for (LocationListener listener : listeners.values()) {
                ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(listener);
            }
            listeners.clear();
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public boolean isConnecting() {
            // Always false, so between connect and the posted success the client reads as neither
            // connecting nor connected; a GmsClient reports true in that window.
            return false;
        }

        @Override
        public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
        }

        @Override
        public boolean requiresSignIn() {
            return false;
        }

        @Override
        public void onUserSignOut(BaseGmsClient.SignOutCallbacks signOutCallbacks) {
            signOutCallbacks.onSignOutComplete();
        }

        @Override
        public boolean requiresAccount() {
            return false;
        }

        @Override
        public boolean requiresGooglePlayServices() {
            // False here, unlike a real GmsClient, which answers true since its service lives in
            // Google Play services.
            return false;
        }

        @Override
        public boolean providesSignIn() {
            return false;
        }

        @Override
        public Intent getSignInIntent() {
            return null;
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        }

        @Override
        public IBinder getServiceBrokerBinder() {
            // Null here, where a connected GmsClient returns its service broker's binder.
            return null;
        }

        @Override
        public Feature[] getRequiredFeatures() {
            return new Feature[0];
        }

        @Override
        public String getEndpointPackageName() {
            return context.getPackageName();
        }

        @Override
        public int getMinApkVersion() {
            // Fixed at 0, unlike a real GmsClient, which asks for a minimum Google Play services
            // version.
            return 0;
        }

        @Override
        public Feature[] getAvailableFeatures() {
            return new Feature[0];
        }
    }
}
