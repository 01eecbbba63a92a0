/*
 * Binds the program_list layout, whose ConstraintLayout root holds a single RecyclerView. With
 * only one required child, bind checks it directly instead of through a labelled block, and throws
 * a NullPointerException with the child's resource name if it is absent.
 */
package cat.ccma.android.tresplay.searcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cat.ccma.android.tresplay.searcher.R;

public final class ProgramListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView programList;

  private ProgramListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView programList) {
    this.rootView = rootView;
    this.programList = programList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then attached explicitly so that bind receives the list root; a
    // null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.program_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramListBinding bind(@NonNull View rootView) {
    int id = R.id.programList;
    RecyclerView programList = ViewBindings.findChildViewById(rootView, id);
    if (programList == null) {
      // The id is turned into its resource name only on this failure path.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if rootView is not a ConstraintLayout.
    return new ProgramListBinding((ConstraintLayout) rootView, programList);
  }
}
