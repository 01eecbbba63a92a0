/*
 * Typed holder for the views of the custom_view_searcher_placeholder layout, which inflate builds
 * and bind wraps. bind treats the root itself as the container, then finds the content label, the
 * title label, the end guideline and the start guideline in that order. The first one that is
 * missing stops binding with a NullPointerException that names its id. Because the container is
 * just the root cast once, getRoot and customViewPlaceholderContainer return the same object.
 */
package cat.ccma.android.tresplay.searcher.databinding;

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

import cat.ccma.android.tresplay.searcher.R;

public final class CustomViewSearcherPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same ConstraintLayout as rootView, not a child found by id, so it can never be missing.
   */
  @NonNull
  public final ConstraintLayout customViewPlaceholderContainer;

  @NonNull
  public final TextView customViewPlaceholderLabelContent;

  @NonNull
  public final TextView customViewPlaceholderLabelTitle;

  @NonNull
  public final Guideline customViewSearcherPlaceholderGuidelineEnd;

  @NonNull
  public final Guideline customViewSearcherPlaceholderGuidelineStart;

  private CustomViewSearcherPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout customViewPlaceholderContainer,
      @NonNull TextView customViewPlaceholderLabelContent,
      @NonNull TextView customViewPlaceholderLabelTitle,
      @NonNull Guideline customViewSearcherPlaceholderGuidelineEnd,
      @NonNull Guideline customViewSearcherPlaceholderGuidelineStart) {
    this.rootView = rootView;
    this.customViewPlaceholderContainer = customViewPlaceholderContainer;
    this.customViewPlaceholderLabelContent = customViewPlaceholderLabelContent;
    this.customViewPlaceholderLabelTitle = customViewPlaceholderLabelTitle;
    this.customViewSearcherPlaceholderGuidelineEnd = customViewSearcherPlaceholderGuidelineEnd;
    this.customViewSearcherPlaceholderGuidelineStart = customViewSearcherPlaceholderGuidelineStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomViewSearcherPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewSearcherPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added to parent by hand below, so
    // bind still receives the layout root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_view_searcher_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewSearcherPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // id carries the id of the lookup in progress; breaking out of this block keeps that value, so
    // the error below names the view that was not found.
    missingId: {
      // The root view itself is the placeholder container
      ConstraintLayout customViewPlaceholderContainer = (ConstraintLayout) rootView;

      // The cast above runs before any lookup, so a root of another type fails with
      // ClassCastException before any missing-id check can happen.
      id = R.id.customViewPlaceholderLabelContent;
      TextView customViewPlaceholderLabelContent = ViewBindings.findChildViewById(rootView, id);
      if (customViewPlaceholderLabelContent == null) {
        break missingId;
      }

      id = R.id.customViewPlaceholderLabelTitle;
      TextView customViewPlaceholderLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (customViewPlaceholderLabelTitle == null) {
        break missingId;
      }

      id = R.id.customViewSearcherPlaceholderGuidelineEnd;
      Guideline customViewSearcherPlaceholderGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (customViewSearcherPlaceholderGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.customViewSearcherPlaceholderGuidelineStart;
      Guideline customViewSearcherPlaceholderGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (customViewSearcherPlaceholderGuidelineStart == null) {
        break missingId;
      }

      return new CustomViewSearcherPlaceholderBinding((ConstraintLayout) rootView,
          customViewPlaceholderContainer, customViewPlaceholderLabelContent,
          customViewPlaceholderLabelTitle, customViewSearcherPlaceholderGuidelineEnd,
          customViewSearcherPlaceholderGuidelineStart);
    }
    // getResourceName turns the numeric id into its package-qualified name, in the form
    // package:id/name, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
