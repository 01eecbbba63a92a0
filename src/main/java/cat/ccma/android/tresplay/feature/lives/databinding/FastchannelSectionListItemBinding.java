/*
 * Connects the fastchannel_section_list_item layout to typed fields: a section name label and a
 * nested RecyclerView, held inside a ConstraintLayout root. inflate builds the views and passes
 * the root to bind. bind checks both children by id, then creates the holder, which also keeps the
 * root under a second name.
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

public final class FastchannelSectionListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView fastChannelLiveSectionNameLabel;

  @NonNull
  public final RecyclerView fastChannelSectionsListRecyclerView;

  /**
   * This is the root itself, filled in bind by the same cast as rootView, because the child lookup
   * never matches the root view.
   */
  @NonNull
  public final ConstraintLayout liveSectionContainer;

  private FastchannelSectionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView fastChannelLiveSectionNameLabel,
      @NonNull RecyclerView fastChannelSectionsListRecyclerView,
      @NonNull ConstraintLayout liveSectionContainer) {
    this.rootView = rootView;
    this.fastChannelLiveSectionNameLabel = fastChannelLiveSectionNameLabel;
    this.fastChannelSectionsListRecyclerView = fastChannelSectionsListRecyclerView;
    this.liveSectionContainer = liveSectionContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastchannelSectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. The view is added to parent only when
   * attachToParent is true, and then parent must not be null.
   */
  @NonNull
  public static FastchannelSectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fastchannel_section_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The label is checked before the RecyclerView, so if both are absent, the exception names the
   * label's id.
   */
  @NonNull
  public static FastchannelSectionListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fastChannelLiveSectionNameLabel;
      MaterialTextView fastChannelLiveSectionNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (fastChannelLiveSectionNameLabel == null) {
        break missingId;
      }

      id = R.id.fastChannelSectionsListRecyclerView;
      RecyclerView fastChannelSectionsListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fastChannelSectionsListRecyclerView == null) {
        break missingId;
      }

      // This cast runs after both lookups succeed, so a root that is not a ConstraintLayout fails
      // here with a ClassCastException.
      ConstraintLayout liveSectionContainer = (ConstraintLayout) rootView;

      return new FastchannelSectionListItemBinding((ConstraintLayout) rootView,
          fastChannelLiveSectionNameLabel, fastChannelSectionsListRecyclerView,
          liveSectionContainer);
    }
    // This runs only after a break, with id still holding the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
