/*
 * Connects the fragment__generic_webview layout to code. Either inflate method loads the layout
 * and hands the root to bind, which finds the required CCMAWebView with id genericWebView and
 * wraps it together with the root ConstraintLayout.
 */
package cat.ccma.android.tresplay.feature.genericwebview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cat.ccma.android.ccmawebview.CCMAWebView;
import cat.ccma.android.tresplay.feature.genericwebview.R;

public final class FragmentGenericWebviewBinding implements ViewBinding {
    public final CCMAWebView genericWebView;
    private final ConstraintLayout rootView;

    private FragmentGenericWebviewBinding(ConstraintLayout rootView, CCMAWebView genericWebView) {
        this.rootView = rootView;
        this.genericWebView = genericWebView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentGenericWebviewBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attaching, no parent layout params are applied to the root.
        return inflate(inflater, null, false);
    }

    public static FragmentGenericWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and only added by hand afterwards. When
        // attachToParent is true, parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.fragment__generic_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentGenericWebviewBinding bind(View rootView) {
        int id = R.id.genericWebView;
        // Searches only the children of rootView for the id.
        CCMAWebView genericWebView = (CCMAWebView) ViewBindings.findChildViewById(rootView, id);
        if (genericWebView == null) {
            // Puts the resource name in the error so the missing view can be found in the layout.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
        return new FragmentGenericWebviewBinding((ConstraintLayout) rootView, genericWebView);
    }
}
