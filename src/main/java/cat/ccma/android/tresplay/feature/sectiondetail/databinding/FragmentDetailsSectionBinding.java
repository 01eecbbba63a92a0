/*
 * Wraps the section-detail layout, a ConstraintLayout root holding one CCMAWebView, so callers
 * reach that web view as a typed field instead of looking it up by id. Both inflate overloads
 * build the view tree and end in bind, which finds the web view, fails at once if it is absent,
 * and builds the holder. getRoot returns the view the host should display.
 */
package cat.ccma.android.tresplay.feature.sectiondetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cat.ccma.android.ccmawebview.CCMAWebView;
import cat.ccma.android.tresplay.feature.sectiondetail.R;

public final class FragmentDetailsSectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CCMAWebView detailsSectionWebView;

    private FragmentDetailsSectionBinding(@NonNull ConstraintLayout rootView, @NonNull CCMAWebView detailsSectionWebView) {
        this.rootView = rootView;
        this.detailsSectionWebView = detailsSectionWebView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentDetailsSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDetailsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the parent supply layout params without adding the view;
        // it is added just below only when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.fragment__details_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDetailsSectionBinding bind(@NonNull View rootView) {
        // The search runs below rootView, so the web view must be a descendant rather than the
        // root itself; rootView must also be a ConstraintLayout, or the cast on return throws.
        CCMAWebView detailsSectionWebView = (CCMAWebView) ViewBindings.findChildViewById(rootView, R.id.detailsSectionWebView);
        if (detailsSectionWebView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.detailsSectionWebView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new FragmentDetailsSectionBinding((ConstraintLayout) rootView, detailsSectionWebView);
    }
}
