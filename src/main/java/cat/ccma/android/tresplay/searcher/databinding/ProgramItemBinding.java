/*
 * Binds the program_item layout: a radio image, an aspect-ratio image and a title label inside a
 * ConstraintLayout root. inflate builds the view tree and hands it to bind, and bind can also be
 * called on its own with a view inflated elsewhere. In both cases the three children are looked up
 * by id before the binding is built. A missing child stops binding with a NullPointerException
 * that names that child's resource.
 */
package cat.ccma.android.tresplay.searcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cat.ccma.android.tresplay.common.ui.customviews.CommonAspectRatioImageView;
import cat.ccma.android.tresplay.searcher.R;

import com.google.android.material.textview.MaterialTextView;

public final class ProgramItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView programImageRadio;

  @NonNull
  public final CommonAspectRatioImageView programImageView;

  @NonNull
  public final MaterialTextView programTitleLabel;

  private ProgramItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView programImageRadio,
      @NonNull CommonAspectRatioImageView programImageView,
      @NonNull MaterialTextView programTitleLabel) {
    this.rootView = rootView;
    this.programImageRadio = programImageRadio;
    this.programImageView = programImageView;
    this.programTitleLabel = programTitleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added afterwards, so bind always gets the item root;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.program_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported: programImageRadio is checked first.
      id = R.id.programImageRadio;
      ImageView programImageRadio = ViewBindings.findChildViewById(rootView, id);
      if (programImageRadio == null) {
        break missingId;
      }

      id = R.id.programImageView;
      CommonAspectRatioImageView programImageView = ViewBindings.findChildViewById(rootView, id);
      if (programImageView == null) {
        break missingId;
      }

      id = R.id.programTitleLabel;
      MaterialTextView programTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (programTitleLabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise it fails with
      // ClassCastException instead of a missing-view error.
      return new ProgramItemBinding((ConstraintLayout) rootView, programImageRadio, programImageView,
          programTitleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
