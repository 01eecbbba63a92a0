/*
 * Binds one section list row: a label TextView, a separator view and an underline view, all
 * required, plus an optional end guideline. bind looks each one up by ID in that order and stops
 * at the first required view that is absent, throwing with its resource name. inflate only builds
 * the tree and delegates to bind, and the root is cast to ConstraintLayout.
 */
package cat.ccma.android.tresplay.feature.section.databinding;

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

import cat.ccma.android.tresplay.feature.section.R;

public final class SectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * May be null because bind does not check it, so callers must.
   */
  @Nullable
  public final Guideline guidelineEndSeparator;

  @NonNull
  public final TextView sectionLabelName;

  /**
   * Typed only as View, so bind demands no particular widget class for the separator or the
   * underline.
   */
  @NonNull
  public final View sectionSeparator;

  @NonNull
  public final View sectionViewUnderline;

  private SectionItemBinding(@NonNull ConstraintLayout rootView,
      @Nullable Guideline guidelineEndSeparator, @NonNull TextView sectionLabelName,
      @NonNull View sectionSeparator, @NonNull View sectionViewUnderline) {
    this.rootView = rootView;
    this.guidelineEndSeparator = guidelineEndSeparator;
    this.sectionLabelName = sectionLabelName;
    this.sectionSeparator = sectionSeparator;
    this.sectionViewUnderline = sectionViewUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_item, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionItemBinding bind(@NonNull View rootView) {
    // The guideline is optional and may be absent in some layout variants.
    int id;
    missingId: {
      // Looked up without assigning id, so its absence never reaches the error path.
      Guideline guidelineEndSeparator = ViewBindings.findChildViewById(rootView,
          R.id.guidelineEndSeparator);

      // From here id tracks the current required lookup; if the label and the separator are both
      // missing, the message names sectionLabelName.
      id = R.id.sectionLabelName;
      TextView sectionLabelName = ViewBindings.findChildViewById(rootView, id);
      if (sectionLabelName == null) {
        break missingId;
      }

      id = R.id.sectionSeparator;
      View sectionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (sectionSeparator == null) {
        break missingId;
      }

      id = R.id.sectionViewUnderline;
      View sectionViewUnderline = ViewBindings.findChildViewById(rootView, id);
      if (sectionViewUnderline == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new SectionItemBinding((ConstraintLayout) rootView, guidelineEndSeparator,
          sectionLabelName, sectionSeparator, sectionViewUnderline);
    }
    // getResourceName gives the package:type/entry form of whichever required ID was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
