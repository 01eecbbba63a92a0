/*
 * Binds the common_login_status_error_custom_view layout to typed fields. Its ConstraintLayout
 * root also serves as the container field. inflate creates the view tree and passes its root to
 * bind. bind casts the root first, then looks up each required child by id in a fixed order. It
 * throws NullPointerException with the resource name of the first missing id, so any binding
 * returned holds no null field.
 */
package cat.ccma.android.tresplay.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cat.ccma.android.tresplay.common.R;
import cat.ccma.android.tresplay.common.ui.customviews.CommonCircularProgressCustomView;

import com.google.android.material.button.MaterialButton;

public final class CommonLoginStatusErrorCustomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same view as rootView, exposed under the container name.
   */
  @NonNull
  public final ConstraintLayout commonLoginStatusErrorContainer;

  @NonNull
  public final Guideline commonLoginStatusErrorGuidelineCenter;

  @NonNull
  public final Guideline commonLoginStatusErrorGuidelineEnd;

  @NonNull
  public final Guideline commonLoginStatusErrorGuidelineStart;

  @NonNull
  public final TextView commonLoginStatusErrorLabelContent;

  /**
   * A nested custom view that this binding only holds; its own inner views are not bound here.
   */
  @NonNull
  public final CommonCircularProgressCustomView commonLoginStatusErrorLoading;

  @NonNull
  public final MaterialButton commonLoginStatusErrorRetryButton;

  private CommonLoginStatusErrorCustomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commonLoginStatusErrorContainer,
      @NonNull Guideline commonLoginStatusErrorGuidelineCenter,
      @NonNull Guideline commonLoginStatusErrorGuidelineEnd,
      @NonNull Guideline commonLoginStatusErrorGuidelineStart,
      @NonNull TextView commonLoginStatusErrorLabelContent,
      @NonNull CommonCircularProgressCustomView commonLoginStatusErrorLoading,
      @NonNull MaterialButton commonLoginStatusErrorRetryButton) {
    this.rootView = rootView;
    this.commonLoginStatusErrorContainer = commonLoginStatusErrorContainer;
    this.commonLoginStatusErrorGuidelineCenter = commonLoginStatusErrorGuidelineCenter;
    this.commonLoginStatusErrorGuidelineEnd = commonLoginStatusErrorGuidelineEnd;
    this.commonLoginStatusErrorGuidelineStart = commonLoginStatusErrorGuidelineStart;
    this.commonLoginStatusErrorLabelContent = commonLoginStatusErrorLabelContent;
    this.commonLoginStatusErrorLoading = commonLoginStatusErrorLoading;
    this.commonLoginStatusErrorRetryButton = commonLoginStatusErrorRetryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLoginStatusErrorCustomViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates a detached root; without a parent, the root's layout params from the XML are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLoginStatusErrorCustomViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation. With attachToParent true, parent must not be
    // null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.common_login_status_error_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLoginStatusErrorCustomViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id for the error.
    int id;
    missingId: {
      // Unlike the other children, the container is cast before any lookup, so a root that is not
      // a ConstraintLayout throws ClassCastException before any id is checked.
      ConstraintLayout commonLoginStatusErrorContainer = (ConstraintLayout) rootView;

      // Lookups go center, end and start guidelines, label, loading view, retry button. Only the
      // first missing one is named; for example, a missing label hides a missing retry button.
      id = R.id.commonLoginStatusErrorGuidelineCenter;
      Guideline commonLoginStatusErrorGuidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (commonLoginStatusErrorGuidelineCenter == null) {
        break missingId;
      }

      id = R.id.commonLoginStatusErrorGuidelineEnd;
      Guideline commonLoginStatusErrorGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (commonLoginStatusErrorGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.commonLoginStatusErrorGuidelineStart;
      Guideline commonLoginStatusErrorGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (commonLoginStatusErrorGuidelineStart == null) {
        break missingId;
      }

      id = R.id.commonLoginStatusErrorLabelContent;
      TextView commonLoginStatusErrorLabelContent = ViewBindings.findChildViewById(rootView, id);
      if (commonLoginStatusErrorLabelContent == null) {
        break missingId;
      }

      id = R.id.commonLoginStatusErrorLoading;
      // The generic lookup result is cast to CommonCircularProgressCustomView on assignment. A
      // view of another class under this id throws ClassCastException, not the missing-id error.
      CommonCircularProgressCustomView commonLoginStatusErrorLoading = ViewBindings.findChildViewById(rootView, id);
      if (commonLoginStatusErrorLoading == null) {
        break missingId;
      }

      id = R.id.commonLoginStatusErrorRetryButton;
      MaterialButton commonLoginStatusErrorRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (commonLoginStatusErrorRetryButton == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; rootView and commonLoginStatusErrorContainer
      // receive the same object.
      return new CommonLoginStatusErrorCustomViewBinding((ConstraintLayout) rootView,
          commonLoginStatusErrorContainer, commonLoginStatusErrorGuidelineCenter,
          commonLoginStatusErrorGuidelineEnd, commonLoginStatusErrorGuidelineStart,
          commonLoginStatusErrorLabelContent, commonLoginStatusErrorLoading,
          commonLoginStatusErrorRetryButton);
    }
    // id still holds the failing lookup when control breaks out. For example, if only the retry
    // button is absent, the message ends with id/commonLoginStatusErrorRetryButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
