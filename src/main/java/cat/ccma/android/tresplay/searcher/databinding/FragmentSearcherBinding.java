/*
 * Typed holder for the fragment_searcher layout: three filter icons in their LinearLayoutCompat
 * row, the results list, the placeholder view, the search field and a separator, plus the root as
 * searcherContainer. inflate builds the tree and bind resolves the views by id in a fixed order,
 * failing with a NullPointerException on the first one that is absent. Every field of a returned
 * instance is therefore non-null, and getRoot and searcherContainer give the same
 * ConstraintLayout.
 */
package cat.ccma.android.tresplay.searcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cat.ccma.android.tresplay.searcher.R;
import cat.ccma.android.tresplay.searcher.ui.customviews.searcher.placeholder.SearcherPlaceHolderCustomView;
import cat.ccma.android.tresplay.searcher.ui.customviews.searcher.searcher.SearcherList;

public final class FragmentSearcherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView filterAll;

  @NonNull
  public final ImageView filterAudio;

  @NonNull
  public final LinearLayoutCompat filterSearcherView;

  @NonNull
  public final ImageView filterVideo;

  /**
   * Declared as SearcherList, so the view under this id must be of that class, or the assignment
   * after the generic lookup fails with ClassCastException.
   */
  @NonNull
  public final SearcherList fragmentSearcherList;

  @NonNull
  public final SearcherPlaceHolderCustomView placeholder;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ConstraintLayout searcherContainer;

  @NonNull
  public final View separatorSearcherView;

  private FragmentSearcherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView filterAll, @NonNull ImageView filterAudio,
      @NonNull LinearLayoutCompat filterSearcherView, @NonNull ImageView filterVideo,
      @NonNull SearcherList fragmentSearcherList,
      @NonNull SearcherPlaceHolderCustomView placeholder, @NonNull SearchView searchView,
      @NonNull ConstraintLayout searcherContainer, @NonNull View separatorSearcherView) {
    this.rootView = rootView;
    this.filterAll = filterAll;
    this.filterAudio = filterAudio;
    this.filterSearcherView = filterSearcherView;
    this.filterVideo = filterVideo;
    this.fragmentSearcherList = fragmentSearcherList;
    this.placeholder = placeholder;
    this.searchView = searchView;
    this.searcherContainer = searcherContainer;
    this.separatorSearcherView = separatorSearcherView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearcherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes to addView below rather than to the inflater, so bind always gets the
    // layout root; attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_searcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearcherBinding bind(@NonNull View rootView) {
    int id;
    // Required lookups run in declaration order from filterAll to separatorSearcherView. If two
    // views are missing, only the first in this order is reported, because id holds the last id
    // tried when the block breaks.
    missingId: {
      id = R.id.filterAll;
      ImageView filterAll = ViewBindings.findChildViewById(rootView, id);
      if (filterAll == null) {
        break missingId;
      }

      id = R.id.filterAudio;
      ImageView filterAudio = ViewBindings.findChildViewById(rootView, id);
      if (filterAudio == null) {
        break missingId;
      }

      id = R.id.filterSearcherView;
      LinearLayoutCompat filterSearcherView = ViewBindings.findChildViewById(rootView, id);
      if (filterSearcherView == null) {
        break missingId;
      }

      id = R.id.filterVideo;
      ImageView filterVideo = ViewBindings.findChildViewById(rootView, id);
      if (filterVideo == null) {
        break missingId;
      }

      id = R.id.fragmentSearcherList;
      SearcherList fragmentSearcherList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearcherList == null) {
        break missingId;
      }

      id = R.id.placeholder;
      SearcherPlaceHolderCustomView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Cast between the search view and separator lookups; a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-id exception.
      ConstraintLayout searcherContainer = (ConstraintLayout) rootView;

      id = R.id.separatorSearcherView;
      View separatorSearcherView = ViewBindings.findChildViewById(rootView, id);
      if (separatorSearcherView == null) {
        break missingId;
      }

      return new FragmentSearcherBinding((ConstraintLayout) rootView, filterAll, filterAudio,
          filterSearcherView, filterVideo, fragmentSearcherList, placeholder, searchView,
          searcherContainer, separatorSearcherView);
    }
    // Turns the numeric id into its resource name for the message; this call itself throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
