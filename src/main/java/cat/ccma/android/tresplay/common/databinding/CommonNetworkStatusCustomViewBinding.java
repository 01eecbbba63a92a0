/*
 * Wraps the network-status layout, common_network_status_custom_view, in a holder of typed view
 * references. inflate builds the view tree and passes it to bind. bind can also run alone on a
 * tree inflated elsewhere. It finds one text label and two guidelines by id and stores them with
 * the root ConstraintLayout in final fields. If a child is missing, bind throws a
 * NullPointerException that names the first id it could not find.
 */
package cat.ccma.android.tresplay.common.databinding;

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

import cat.ccma.android.tresplay.common.R;

public final class CommonNetworkStatusCustomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commonErrorCustomViewLabelContent;

  @NonNull
  public final Guideline commonNetWorkStatusCustomViewGuidelineEnd;

  @NonNull
  public final Guideline commonNetWorkStatusCustomViewGuidelineStart;

  /**
   * bind does not look this up by id; it fills it with the root view itself, so container and
   * getRoot() return the same ConstraintLayout object.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Private, so instances come only from bind, after every required child has been found.
   */
  private CommonNetworkStatusCustomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commonErrorCustomViewLabelContent,
      @NonNull Guideline commonNetWorkStatusCustomViewGuidelineEnd,
      @NonNull Guideline commonNetWorkStatusCustomViewGuidelineStart,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.commonErrorCustomViewLabelContent = commonErrorCustomViewLabelContent;
    this.commonNetWorkStatusCustomViewGuidelineEnd = commonNetWorkStatusCustomViewGuidelineEnd;
    this.commonNetWorkStatusCustomViewGuidelineStart = commonNetWorkStatusCustomViewGuidelineStart;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNetworkStatusCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNetworkStatusCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so LayoutInflater can build matching layout params, but attachToRoot is
    // always false. The manual addView below keeps root as the inflated view rather than the
    // parent, which inflate would return if it attached. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.common_network_status_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNetworkStatusCustomViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // The labelled block is left by break on the first null lookup, which reaches the throw after
    // it; only a full match returns from inside.
    missingId: {
      id = R.id.commonErrorCustomViewLabelContent;
      // findChildViewById is generic, so a view found under this id but of another type fails here
      // with a ClassCastException instead of returning null.
      TextView commonErrorCustomViewLabelContent = ViewBindings.findChildViewById(rootView, id);
      if (commonErrorCustomViewLabelContent == null) {
        break missingId;
      }

      id = R.id.commonNetWorkStatusCustomViewGuidelineEnd;
      Guideline commonNetWorkStatusCustomViewGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (commonNetWorkStatusCustomViewGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.commonNetWorkStatusCustomViewGuidelineStart;
      Guideline commonNetWorkStatusCustomViewGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (commonNetWorkStatusCustomViewGuidelineStart == null) {
        break missingId;
      }

      // This cast, like the one below, throws ClassCastException if the given root is not a
      // ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new CommonNetworkStatusCustomViewBinding((ConstraintLayout) rootView,
          commonErrorCustomViewLabelContent, commonNetWorkStatusCustomViewGuidelineEnd,
          commonNetWorkStatusCustomViewGuidelineStart, container);
    }
    // id still holds the lookup that failed. For example, if the label and the end guideline are
    // found but the start guideline is not, id is
    // R.id.commonNetWorkStatusCustomViewGuidelineStart, and its full resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
