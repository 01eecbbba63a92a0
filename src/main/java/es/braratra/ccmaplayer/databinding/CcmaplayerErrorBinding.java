/*
 * Binds the error layout, an image and a text label inside a ConstraintLayout root, to typed
 * fields. inflate creates the views from R.layout.ccmaplayer_error and passes the root to bind.
 * bind checks the image first and the label second and throws a NullPointerException naming
 * whichever is missing first. The web view layout's binding reuses bind on its included error
 * view, so any failure there comes from this class.
 */
package es.braratra.ccmaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.braratra.ccmaplayer.R;

public final class CcmaplayerErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ccmaplayerErrorImageError;

  @NonNull
  public final TextView ccmaplayerErrorLabelError;

  /**
   * Private, so a binding exists only after bind has found both the image and the label.
   */
  private CcmaplayerErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ccmaplayerErrorImageError, @NonNull TextView ccmaplayerErrorLabelError) {
    this.rootView = rootView;
    this.ccmaplayerErrorImageError = ccmaplayerErrorImageError;
    this.ccmaplayerErrorLabelError = ccmaplayerErrorLabelError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CcmaplayerErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcmaplayerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; it is attached through addView
    // afterwards, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ccmaplayer_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CcmaplayerErrorBinding.bind(root);
  }

  @NonNull
  public static CcmaplayerErrorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A null from either lookup jumps past the return to the error path below; with both views
    // missing, only the image id is reported because it is checked first.
    missingId: {
      id = R.id.ccmaplayer_error__image__error;
      ImageView ccmaplayerErrorImageError = ViewBindings.findChildViewById(rootView, id);
      if (ccmaplayerErrorImageError == null) {
        break missingId;
      }

      id = R.id.ccmaplayer_error__label__error;
      TextView ccmaplayerErrorLabelError = ViewBindings.findChildViewById(rootView, id);
      if (ccmaplayerErrorLabelError == null) {
        break missingId;
      }

      // Succeeds only if the root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new CcmaplayerErrorBinding((ConstraintLayout) rootView, ccmaplayerErrorImageError,
          ccmaplayerErrorLabelError);
    }
    // Resolves the numeric id held in id to its resource name so the exception message shows a
    // readable identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
