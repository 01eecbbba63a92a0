/*
 * Binds the program detail layout to typed view references. The inflate overloads build the view
 * tree from the layout resource and pass its root to bind. bind finds the single required web view
 * child and wraps it, together with the root layout, in one binding object.
 */
package cat.ccma.android.tresplay.programdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cat.ccma.android.ccmawebview.CCMAWebView;
import cat.ccma.android.tresplay.programdetail.R;

public final class FragmentProgramDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CCMAWebView programDetailWebView;

    private FragmentProgramDetailBinding(ConstraintLayout rootView, CCMAWebView programDetailWebView) {
        this.rootView = rootView;
        this.programDetailWebView = programDetailWebView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentProgramDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentProgramDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_program_detail, parent, false);
        // The parent must be non-null when attachToParent is true, since the view is attached here
        // by hand after inflating with attach set to false.
        if (attachToParent) { parent.addView(root); }
        return bind(root);
    }

    public static FragmentProgramDetailBinding bind(View rootView) {
        int id;

        id = R.id.programDetailWebView;
        CCMAWebView programDetailWebView = (CCMAWebView) ViewBindings.findChildViewById(rootView, id);
        if (programDetailWebView == null) {
            // If the web view id is missing from the layout, binding fails here, and the message
            // names the missing resource instead of returning a binding with a null field.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The cast requires the root view to be a ConstraintLayout; any other root type throws
        // ClassCastException.
        return new FragmentProgramDetailBinding((ConstraintLayout) rootView, programDetailWebView);
    }
}
