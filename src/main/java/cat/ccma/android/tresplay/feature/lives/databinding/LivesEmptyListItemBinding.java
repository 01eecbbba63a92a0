/*
 * Wraps the lives_empty_list_item layout, whose ConstraintLayout root is the only view this
 * binding exposes. inflate passes the root to bind, which rejects null and casts it.
 */
package cat.ccma.android.tresplay.feature.lives.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cat.ccma.android.tresplay.feature.lives.R;

public final class LivesEmptyListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LivesEmptyListItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivesEmptyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivesEmptyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lives_empty_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivesEmptyListItemBinding bind(@NonNull View rootView) {
    // There are no child lookups that would fail first, so this explicit check is what turns a
    // null root into a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws a ClassCastException here.
    return new LivesEmptyListItemBinding((ConstraintLayout) rootView);
  }
}
