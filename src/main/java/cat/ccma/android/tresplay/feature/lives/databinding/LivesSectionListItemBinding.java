/*
 * Gives typed access to the lives_section_list_item layout, which holds a section name label and a
 * RecyclerView inside a root ConstraintLayout. The inflate methods build the layout and call bind,
 * which resolves the two required children and throws an exception naming the first one that is
 * missing.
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

public final class LivesSectionListItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout liveSectionContainer;

  @NonNull
  public final MaterialTextView liveSectionNameLabel;

  @NonNull
  public final RecyclerView livesSectionsListRecyclerView;

  private LivesSectionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout liveSectionContainer,
      @NonNull MaterialTextView liveSectionNameLabel,
      @NonNull RecyclerView livesSectionsListRecyclerView) {
    this.rootView = rootView;
    this.liveSectionContainer = liveSectionContainer;
    this.liveSectionNameLabel = liveSectionNameLabel;
    this.livesSectionsListRecyclerView = livesSectionsListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivesSectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivesSectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by addView rather than by the inflater, so attachToParent set to true
    // with a null parent fails with a NullPointerException.
    View root = inflater.inflate(R.layout.lives_section_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivesSectionListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // liveSectionContainer is the root cast to ConstraintLayout, so it and getRoot return the
      // same object. A root of any other type throws ClassCastException here, before any child
      // lookup.
      ConstraintLayout liveSectionContainer = (ConstraintLayout) rootView;

      // Setting id before each lookup lets the exception below report whichever child was missing;
      // for example, a missing RecyclerView leaves id as R.id.livesSectionsListRecyclerView.
      id = R.id.liveSectionNameLabel;
      MaterialTextView liveSectionNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveSectionNameLabel == null) {
        break missingId;
      }

      id = R.id.livesSectionsListRecyclerView;
      RecyclerView livesSectionsListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (livesSectionsListRecyclerView == null) {
        break missingId;
      }

      return new LivesSectionListItemBinding((ConstraintLayout) rootView, liveSectionContainer,
          liveSectionNameLabel, livesSectionsListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
