/*
 * Binds a settings screen inside a ScrollView with fifteen required children: four text inputs,
 * seven radio buttons, three radio groups and one switch. As in the other bindings, both inflate
 * overloads funnel into bind, which resolves every child in a fixed order and throws on the first
 * missing one, so a returned binding has no null field. The binding only exposes views; it reads
 * no values from them and does not link radio buttons to their groups, so callers query the groups
 * and the individual buttons separately.
 */
package ie.welvitec.welvitec_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.welvitec.welvitec_android.R;

/**
 * Holds final references to the settings views; the selection and text state lives in the views
 * themselves, so it changes as the user edits even though the fields do not.
 */
public final class FragmentApiDeveloperOptionsBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AppCompatEditText etCustomServerUrl;

    @NonNull
    public final AppCompatEditText etCustomWlid;

    @NonNull
    public final AppCompatEditText etLatitude;

    @NonNull
    public final AppCompatEditText etLongitude;

    @NonNull
    public final AppCompatRadioButton rbConfigurationCustom;

    @NonNull
    public final AppCompatRadioButton rbConfigurationDefault;

    @NonNull
    public final AppCompatRadioButton rbCustomServer;

    @NonNull
    public final AppCompatRadioButton rbDevServer;

    @NonNull
    public final AppCompatRadioButton rbProdServer;

    @NonNull
    public final AppCompatRadioButton rbWlidCustom;

    @NonNull
    public final AppCompatRadioButton rbWlidDefault;

    @NonNull
    public final RadioGroup rgApi;

    @NonNull
    public final RadioGroup rgConfiguration;

    @NonNull
    public final RadioGroup rgWlid;

    @NonNull
    public final SwitchCompat scLocation;

    /**
     * Private so that only bind, after confirming all fifteen children exist, can build an
     * instance.
     */
    private FragmentApiDeveloperOptionsBinding(@NonNull ScrollView rootView,
            @NonNull AppCompatEditText etCustomServerUrl, @NonNull AppCompatEditText etCustomWlid,
            @NonNull AppCompatEditText etLatitude, @NonNull AppCompatEditText etLongitude,
            @NonNull AppCompatRadioButton rbConfigurationCustom,
            @NonNull AppCompatRadioButton rbConfigurationDefault,
            @NonNull AppCompatRadioButton rbCustomServer, @NonNull AppCompatRadioButton rbDevServer,
            @NonNull AppCompatRadioButton rbProdServer,
            @NonNull AppCompatRadioButton rbWlidCustom,
            @NonNull AppCompatRadioButton rbWlidDefault, @NonNull RadioGroup rgApi,
            @NonNull RadioGroup rgConfiguration, @NonNull RadioGroup rgWlid,
            @NonNull SwitchCompat scLocation) {
        this.rootView = rootView;
        this.etCustomServerUrl = etCustomServerUrl;
        this.etCustomWlid = etCustomWlid;
        this.etLatitude = etLatitude;
        this.etLongitude = etLongitude;
        this.rbConfigurationCustom = rbConfigurationCustom;
        this.rbConfigurationDefault = rbConfigurationDefault;
        this.rbCustomServer = rbCustomServer;
        this.rbDevServer = rbDevServer;
        this.rbProdServer = rbProdServer;
        this.rbWlidCustom = rbWlidCustom;
        this.rbWlidDefault = rbWlidDefault;
        this.rgApi = rgApi;
        this.rgConfiguration = rgConfiguration;
        this.rgWlid = rgWlid;
        this.scLocation = scLocation;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, for callers that place the root themselves.
     */
    @NonNull
    public static FragmentApiDeveloperOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentApiDeveloperOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here; when attachToParent is true the root is added to parent
        // afterwards, which throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.fragment_api_developer_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentApiDeveloperOptionsBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block, skipping the construction; only the return
        // leaves it normally.
        missingId: {
            // id is reassigned before every lookup so that, after a break, it names the child that
            // failed. If etCustomServerUrl through rbDevServer are found but rbProdServer is not,
            // id is R.id.rbProdServer when the block exits.
            id = R.id.etCustomServerUrl;
            AppCompatEditText etCustomServerUrl = ViewBindings.findChildViewById(rootView, id);
            if (etCustomServerUrl == null) {
                break missingId;
            }

            id = R.id.etCustomWlid;
            AppCompatEditText etCustomWlid = ViewBindings.findChildViewById(rootView, id);
            if (etCustomWlid == null) {
                break missingId;
            }

            id = R.id.etLatitude;
            AppCompatEditText etLatitude = ViewBindings.findChildViewById(rootView, id);
            if (etLatitude == null) {
                break missingId;
            }

            id = R.id.etLongitude;
            AppCompatEditText etLongitude = ViewBindings.findChildViewById(rootView, id);
            if (etLongitude == null) {
                break missingId;
            }

            id = R.id.rbConfigurationCustom;
            AppCompatRadioButton rbConfigurationCustom = ViewBindings.findChildViewById(rootView, id);
            if (rbConfigurationCustom == null) {
                break missingId;
            }

            id = R.id.rbConfigurationDefault;
            AppCompatRadioButton rbConfigurationDefault = ViewBindings.findChildViewById(rootView, id);
            if (rbConfigurationDefault == null) {
                break missingId;
            }

            id = R.id.rbCustomServer;
            AppCompatRadioButton rbCustomServer = ViewBindings.findChildViewById(rootView, id);
            if (rbCustomServer == null) {
                break missingId;
            }

            id = R.id.rbDevServer;
            AppCompatRadioButton rbDevServer = ViewBindings.findChildViewById(rootView, id);
            if (rbDevServer == null) {
                break missingId;
            }

            id = R.id.rbProdServer;
            AppCompatRadioButton rbProdServer = ViewBindings.findChildViewById(rootView, id);
            if (rbProdServer == null) {
                break missingId;
            }

            id = R.id.rbWlidCustom;
            AppCompatRadioButton rbWlidCustom = ViewBindings.findChildViewById(rootView, id);
            if (rbWlidCustom == null) {
                break missingId;
            }

            id = R.id.rbWlidDefault;
            AppCompatRadioButton rbWlidDefault = ViewBindings.findChildViewById(rootView, id);
            if (rbWlidDefault == null) {
                break missingId;
            }

            // The groups are looked up after all seven radio buttons, so a layout missing both a
            // button and a group reports the button.
            id = R.id.rgApi;
            RadioGroup rgApi = ViewBindings.findChildViewById(rootView, id);
            if (rgApi == null) {
                break missingId;
            }

            id = R.id.rgConfiguration;
            RadioGroup rgConfiguration = ViewBindings.findChildViewById(rootView, id);
            if (rgConfiguration == null) {
                break missingId;
            }

            id = R.id.rgWlid;
            RadioGroup rgWlid = ViewBindings.findChildViewById(rootView, id);
            if (rgWlid == null) {
                break missingId;
            }

            id = R.id.scLocation;
            SwitchCompat scLocation = ViewBindings.findChildViewById(rootView, id);
            if (scLocation == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed; the cast throws ClassCastException
            // if the root is not a ScrollView.
            return new FragmentApiDeveloperOptionsBinding((ScrollView) rootView, etCustomServerUrl,
                    etCustomWlid, etLatitude, etLongitude, rbConfigurationCustom,
                    rbConfigurationDefault, rbCustomServer, rbDevServer, rbProdServer,
                    rbWlidCustom, rbWlidDefault, rgApi, rgConfiguration, rgWlid, scLocation);
        }
        // Converts the failing id to its full resource name, for example
        // "ie.welvitec.welvitec_android:id/rbProdServer", and reports it in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
