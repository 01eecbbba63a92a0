/*
 * Connects the good_morning_section_list_item layout to typed fields: a section name label and a
 * nested RecyclerView inside a ConstraintLayout root. inflate builds the tree and passes it to
 * bind, which checks both children by id and creates the holder. It also stores the root a second
 * time as liveSectionContainer.
 */
package cat.ccma.android.tresplay.feature.lives.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cat.ccma.android.tresplay.feature.lives.R;

import com.google.android.material.textview.MaterialTextView;

public final class GoodMorningSectionListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView goodMorningLiveSectionNameLabel;

  @NonNull
  public final RecyclerView goodMorningSectionsListRecyclerView;

  /**
   * This is the root itself, obtained in bind by casting, since child lookups by id never match
   * the root.
   */
  @NonNull
  public final ConstraintLayout liveSectionContainer;

  private GoodMorningSectionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView goodMorningLiveSectionNameLabel,
      @NonNull RecyclerView goodMorningSectionsListRecyclerView,
      @NonNull ConstraintLayout liveSectionContainer) {
    this.rootView = rootView;
    this.goodMorningLiveSectionNameLabel = goodMorningLiveSectionNameLabel;
    this.goodMorningSectionsListRecyclerView = goodMorningSectionsListRecyclerView;
    this.liveSectionContainer = liveSectionContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodMorningSectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodMorningSectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation only borrows the parent for layout params. Attaching happens below, and it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.good_morning_section_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The label is checked before the RecyclerView, so if both are absent, the label's id is the one
   * reported.
   */
  @NonNull
  public static GoodMorningSectionListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.goodMorningLiveSectionNameLabel;
      MaterialTextView goodMorningLiveSectionNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (goodMorningLiveSectionNameLabel == null) {
        break missingId;
      }

      id = R.id.goodMorningSectionsListRecyclerView;
      RecyclerView goodMorningSectionsListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (goodMorningSectionsListRecyclerView == null) {
        break missingId;
      }

      // Both lookups have already succeeded here, so a root of another type fails with a
      // ClassCastException rather than the missing-view message.
      ConstraintLayout liveSectionContainer = (ConstraintLayout) rootView;

      return new GoodMorningSectionListItemBinding((ConstraintLayout) rootView,
          goodMorningLiveSectionNameLabel, goodMorningSectionsListRecyclerView,
          liveSectionContainer);
    }
    // id still holds the value set just before the failed check, which gives the name of the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
