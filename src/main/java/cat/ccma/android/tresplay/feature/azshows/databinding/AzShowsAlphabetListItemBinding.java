/*
 * Gives typed access to the az_shows_alphabet_list_item layout, whose root is a single TextView
 * with no children to look up. The inflate overloads inflate the layout and pass its root to bind,
 * which casts it and uses it for both fields.
 */
package cat.ccma.android.tresplay.feature.azshows.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cat.ccma.android.tresplay.feature.azshows.R;

public final class AzShowsAlphabetListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same TextView object as rootView, exposed under its view id.
   */
  @NonNull
  public final TextView azshowsLabelAlphabet;

  private AzShowsAlphabetListItemBinding(@NonNull TextView rootView,
      @NonNull TextView azshowsLabelAlphabet) {
    this.rootView = rootView;
    this.azshowsLabelAlphabet = azshowsLabelAlphabet;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AzShowsAlphabetListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AzShowsAlphabetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the TextView itself, not the parent.
    View root = inflater.inflate(R.layout.az_shows_alphabet_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AzShowsAlphabetListItemBinding bind(@NonNull View rootView) {
    // Because bind does no child lookups, this is its only guard; a null root is reported by
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // The cast throws ClassCastException if the layout root is not a TextView.
    TextView azshowsLabelAlphabet = (TextView) rootView;

    return new AzShowsAlphabetListItemBinding((TextView) rootView, azshowsLabelAlphabet);
  }
}
