/*
 * Holds the user-space layout, a ConstraintLayout root with one CCMAWebView, and exposes that web
 * view as a typed field. It follows the same path as the section-detail binding: inflate builds
 * the tree from fragment_user_space, and bind checks that the web view exists and wraps both
 * views.
 */
package cat.ccma.android.tresplay.feature.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cat.ccma.android.ccmawebview.CCMAWebView;
import cat.ccma.android.tresplay.feature.settings.R;

public final class FragmentUserSpaceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CCMAWebView userSpaceWebView;

    private FragmentUserSpaceBinding(@NonNull ConstraintLayout rootView, @NonNull CCMAWebView userSpaceWebView) {
        this.rootView = rootView;
        this.userSpaceWebView = userSpaceWebView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentUserSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always done by hand below; passing parent here only supplies layout
        // params.
        View root = inflater.inflate(R.layout.fragment_user_space, parent, false);
        // When attachToParent is true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserSpaceBinding bind(@NonNull View rootView) {
        // The web view must sit below rootView; if it is absent, the message carries its resource
        // name, which points to the layout at fault.
        CCMAWebView userSpaceWebView = (CCMAWebView) ViewBindings.findChildViewById(rootView, R.id.userSpaceWebView);
        if (userSpaceWebView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.userSpaceWebView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // rootView is cast here, so bind must be given a ConstraintLayout root.
        return new FragmentUserSpaceBinding((ConstraintLayout) rootView, userSpaceWebView);
    }
}
