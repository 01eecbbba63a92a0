/*
 * Typed holder for the fragment_maybe_search layout: the maybe-looking-for list, the search field,
 * the separator and two guidelines, with the root doubling as searcherContainer. bind looks up the
 * list and the search view, casts the root, looks up both guidelines without checking them, then
 * requires the separator. A missing list, search view or separator raises a NullPointerException
 * naming its id. A missing guideline just leaves its field null.
 */
package cat.ccma.android.tresplay.searcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cat.ccma.android.tresplay.searcher.R;
import cat.ccma.android.tresplay.searcher.ui.customviews.maybesearch.MaybeSearchList;

public final class FragmentMaybeSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaybeSearchList maybeLookingForRecyclerview;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ConstraintLayout searcherContainer;

  /**
   * May be null after bind, as may the start guideline; callers must check before using either.
   */
  @Nullable
  public final Guideline searcherGuidelineSearcherEnd;

  @Nullable
  public final Guideline searcherGuidelineSearcherStart;

  /**
   * Typed as a plain View, so bind accepts any view type under this id.
   */
  @NonNull
  public final View separatorSearcherView;

  private FragmentMaybeSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaybeSearchList maybeLookingForRecyclerview, @NonNull SearchView searchView,
      @NonNull ConstraintLayout searcherContainer,
      @Nullable Guideline searcherGuidelineSearcherEnd,
      @Nullable Guideline searcherGuidelineSearcherStart, @NonNull View separatorSearcherView) {
    this.rootView = rootView;
    this.maybeLookingForRecyclerview = maybeLookingForRecyclerview;
    this.searchView = searchView;
    this.searcherContainer = searcherContainer;
    this.searcherGuidelineSearcherEnd = searcherGuidelineSearcherEnd;
    this.searcherGuidelineSearcherStart = searcherGuidelineSearcherStart;
    this.separatorSearcherView = separatorSearcherView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaybeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaybeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the root is added
    // to it below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_maybe_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaybeSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each required lookup so that, after a break, it names the view that was
    // missing.
    missingId: {
      id = R.id.maybeLookingForRecyclerview;
      MaybeSearchList maybeLookingForRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (maybeLookingForRecyclerview == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Cast after the first two lookups, so a missing list or search view is reported before a
      // root of the wrong type causes ClassCastException.
      ConstraintLayout searcherContainer = (ConstraintLayout) rootView;

      // The guidelines are optional in this layout
      Guideline searcherGuidelineSearcherEnd = ViewBindings.findChildViewById(rootView,
          R.id.searcherGuidelineSearcherEnd);

      // Unlike the required lookups, neither guideline lookup assigns id, so the value left from
      // the search view lookup stays untouched until the separator id overwrites it.
      Guideline searcherGuidelineSearcherStart = ViewBindings.findChildViewById(rootView,
          R.id.searcherGuidelineSearcherStart);

      id = R.id.separatorSearcherView;
      View separatorSearcherView = ViewBindings.findChildViewById(rootView, id);
      if (separatorSearcherView == null) {
        break missingId;
      }

      return new FragmentMaybeSearchBinding((ConstraintLayout) rootView,
          maybeLookingForRecyclerview, searchView, searcherContainer,
          searcherGuidelineSearcherEnd, searcherGuidelineSearcherStart, separatorSearcherView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
