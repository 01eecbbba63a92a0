/*
 * Binds the settings layout: a NestedScrollView root holding text labels, separator views, a
 * notification block with an alerts switch and a version label, each exposed as a typed final
 * field. Both inflate overloads create the tree from the settings layout and hand it to bind. bind
 * looks up all fifteen child views in a fixed order and either builds the holder or throws an
 * exception naming the first view it could not find. Apart from these view references the holder
 * keeps no state.
 */
package cat.ccma.android.tresplay.feature.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cat.ccma.android.tresplay.feature.settings.R;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentSettingsBinding implements ViewBinding {
    @NonNull
    public final MaterialTextView changeEmailLabel;
    @NonNull
    public final MaterialTextView changePasswordLabel;
    /**
     * Separators are held as plain View because bind only checks that they exist and never casts
     * them.
     */
    @NonNull
    public final View changeUserSeparatorView;
    @NonNull
    public final MaterialTextView editProfileLabel;
    @NonNull
    public final MaterialTextView helpLabel;
    @NonNull
    public final MaterialTextView legalConditionsLabel;
    @NonNull
    public final MaterialTextView logoutLabel;
    @NonNull
    public final View logoutSeparatorView;
    /**
     * The only nested container exposed; bind casts it to ConstraintLayout, so the layout must
     * declare that type or a subclass of it.
     */
    @NonNull
    public final ConstraintLayout notificationContainer;
    @NonNull
    public final View notificationSeparatorView;
    @NonNull
    public final MaterialTextView notificationTitleLabel;
    @NonNull
    public final MaterialTextView receiveAlertsLabel;
    /**
     * The single switch in the binding; bind casts the found view to SwitchMaterial.
     */
    @NonNull
    public final SwitchMaterial receiveAlertsSwitch;
    /**
     * Kept private and reached through getRoot; bind casts the root it receives to
     * NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;
    @NonNull
    public final MaterialTextView unsubscribeLabel;
    @NonNull
    public final MaterialTextView versionLabel;

    private FragmentSettingsBinding(@NonNull NestedScrollView rootView, @NonNull MaterialTextView changeEmailLabel, @NonNull MaterialTextView changePasswordLabel, @NonNull View changeUserSeparatorView, @NonNull MaterialTextView editProfileLabel, @NonNull MaterialTextView helpLabel, @NonNull MaterialTextView legalConditionsLabel, @NonNull MaterialTextView logoutLabel, @NonNull View logoutSeparatorView, @NonNull ConstraintLayout notificationContainer, @NonNull View notificationSeparatorView, @NonNull MaterialTextView notificationTitleLabel, @NonNull MaterialTextView receiveAlertsLabel, @NonNull SwitchMaterial receiveAlertsSwitch, @NonNull MaterialTextView unsubscribeLabel, @NonNull MaterialTextView versionLabel) {
        this.rootView = rootView;
        this.changeEmailLabel = changeEmailLabel;
        this.changePasswordLabel = changePasswordLabel;
        this.changeUserSeparatorView = changeUserSeparatorView;
        this.editProfileLabel = editProfileLabel;
        this.helpLabel = helpLabel;
        this.legalConditionsLabel = legalConditionsLabel;
        this.logoutLabel = logoutLabel;
        this.logoutSeparatorView = logoutSeparatorView;
        this.notificationContainer = notificationContainer;
        this.notificationSeparatorView = notificationSeparatorView;
        this.notificationTitleLabel = notificationTitleLabel;
        this.receiveAlertsLabel = receiveAlertsLabel;
        this.receiveAlertsSwitch = receiveAlertsSwitch;
        this.unsubscribeLabel = unsubscribeLabel;
        this.versionLabel = versionLabel;
    }

    /**
     * Returns the narrower NestedScrollView type, so callers get the scroll container without a
     * cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only to build layout params; attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        // When attachToParent is true, parent must not be null, or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when a lookup returns null it still holds
        // exactly the id that failed. For example, if changeEmailLabel and changePasswordLabel are
        // found but changeUserSeparatorView is not, control drops out of the nest with id equal to
        // R.id.changeUserSeparatorView.
        int id = R.id.changeEmailLabel;
        MaterialTextView changeEmailLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
        if (changeEmailLabel != null) {
            id = R.id.changePasswordLabel;
            MaterialTextView changePasswordLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (changePasswordLabel != null) {
                id = R.id.changeUserSeparatorView;
                // No cast here: a separator may be any View subclass.
                View changeUserSeparatorView = ViewBindings.findChildViewById(rootView, id);
                if (changeUserSeparatorView != null) {
                    id = R.id.editProfileLabel;
                    MaterialTextView editProfileLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                    if (editProfileLabel != null) {
                        id = R.id.helpLabel;
                        MaterialTextView helpLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                        if (helpLabel != null) {
                            id = R.id.legalConditionsLabel;
                            MaterialTextView legalConditionsLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                            if (legalConditionsLabel != null) {
                                id = R.id.logoutLabel;
                                MaterialTextView logoutLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                if (logoutLabel != null) {
                                    id = R.id.logoutSeparatorView;
                                    View logoutSeparatorView = ViewBindings.findChildViewById(rootView, id);
                                    if (logoutSeparatorView != null) {
                                        id = R.id.notificationContainer;
                                        // A view with this id that is not a ConstraintLayout fails
                                        // here with ClassCastException rather than the
                                        // missing-view error.
                                        ConstraintLayout notificationContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (notificationContainer != null) {
                                            id = R.id.notificationSeparatorView;
                                            View notificationSeparatorView = ViewBindings.findChildViewById(rootView, id);
                                            if (notificationSeparatorView != null) {
                                                id = R.id.notificationTitleLabel;
                                                MaterialTextView notificationTitleLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (notificationTitleLabel != null) {
                                                    id = R.id.receiveAlertsLabel;
                                                    MaterialTextView receiveAlertsLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (receiveAlertsLabel != null) {
                                                        id = R.id.receiveAlertsSwitch;
                                                        // The found view must be a SwitchMaterial; any other
                                                        // type fails the cast.
                                                        SwitchMaterial receiveAlertsSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
                                                        if (receiveAlertsSwitch != null) {
                                                            id = R.id.unsubscribeLabel;
                                                            MaterialTextView unsubscribeLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (unsubscribeLabel != null) {
                                                                id = R.id.versionLabel;
                                                                MaterialTextView versionLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (versionLabel != null) {
                                                                    // Reached only when all fifteen lookups succeed.
                                                                    // rootView is cast here, so a root that is not a
                                                                    // NestedScrollView throws even when every child is
                                                                    // present.
                                                                    return new FragmentSettingsBinding((NestedScrollView) rootView, changeEmailLabel, changePasswordLabel, changeUserSeparatorView, editProfileLabel, helpLabel, legalConditionsLabel, logoutLabel, logoutSeparatorView, notificationContainer, notificationSeparatorView, notificationTitleLabel, receiveAlertsLabel, receiveAlertsSwitch, unsubscribeLabel, versionLabel);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of the nest at the first null. getResourceName gives the id in
        // package:type/entry form, so a missing versionLabel gives a message ending in
        // id/versionLabel.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view always ends binding with this exception; no partial holder is ever
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
