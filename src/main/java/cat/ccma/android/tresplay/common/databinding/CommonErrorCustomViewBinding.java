/*
 * Binds the common_error_custom_view layout to typed fields. Its ConstraintLayout root also serves
 * as the container field. inflate builds the views and hands the root to bind. bind resolves each
 * child in a fixed order and throws NullPointerException naming the first one absent, so a
 * returned binding never holds a null field.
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

import com.google.android.material.button.MaterialButton;

public final class CommonErrorCustomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton commonErrorCustomViewButton;

  @NonNull
  public final Guideline commonErrorCustomViewGuidelineEnd;

  @NonNull
  public final Guideline commonErrorCustomViewGuidelineStart;

  @NonNull
  public final TextView commonErrorCustomViewLabelContent;

  /**
   * Refers to the same view as rootView, under a second name.
   */
  @NonNull
  public final ConstraintLayout container;

  private CommonErrorCustomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton commonErrorCustomViewButton,
      @NonNull Guideline commonErrorCustomViewGuidelineEnd,
      @NonNull Guideline commonErrorCustomViewGuidelineStart,
      @NonNull TextView commonErrorCustomViewLabelContent, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.commonErrorCustomViewButton = commonErrorCustomViewButton;
    this.commonErrorCustomViewGuidelineEnd = commonErrorCustomViewGuidelineEnd;
    this.commonErrorCustomViewGuidelineStart = commonErrorCustomViewGuidelineStart;
    this.commonErrorCustomViewLabelContent = commonErrorCustomViewLabelContent;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonErrorCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no container layout params, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonErrorCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so that attachment happens just below. attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.common_error_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonErrorCustomViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id for the error.
    int id;
    missingId: {
      // Lookups go button, end guideline, start guideline, label. If the button and the label are
      // both missing, only the button's id is reported.
      id = R.id.commonErrorCustomViewButton;
      MaterialButton commonErrorCustomViewButton = ViewBindings.findChildViewById(rootView, id);
      if (commonErrorCustomViewButton == null) {
        break missingId;
      }

      id = R.id.commonErrorCustomViewGuidelineEnd;
      // Guidelines are views in the layout tree, so they are found by id like any other child and
      // are just as required; a missing guideline aborts the bind.
      Guideline commonErrorCustomViewGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (commonErrorCustomViewGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.commonErrorCustomViewGuidelineStart;
      Guideline commonErrorCustomViewGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (commonErrorCustomViewGuidelineStart == null) {
        break missingId;
      }

      id = R.id.commonErrorCustomViewLabelContent;
      TextView commonErrorCustomViewLabelContent = ViewBindings.findChildViewById(rootView, id);
      if (commonErrorCustomViewLabelContent == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-id error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new CommonErrorCustomViewBinding((ConstraintLayout) rootView,
          commonErrorCustomViewButton, commonErrorCustomViewGuidelineEnd,
          commonErrorCustomViewGuidelineStart, commonErrorCustomViewLabelContent, container);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName turns
    // it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
