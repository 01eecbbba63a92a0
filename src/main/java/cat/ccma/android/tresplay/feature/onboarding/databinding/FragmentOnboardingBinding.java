/*
 * Binds the onboarding screen layout to typed fields. inflate turns the layout into a view tree,
 * bind looks up each child by ID, and the private constructor stores what was found. Eight views
 * are required: four guidelines, the login and register buttons, the tab layout and the view
 * pager. bind throws if any of them is absent, while three nullable views are stored as found. The
 * root must be a ConstraintLayout because bind casts it.
 */
package cat.ccma.android.tresplay.feature.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cat.ccma.android.tresplay.feature.onboarding.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class FragmentOnboardingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline onBoardingButtonBottomGuideline;

  /**
   * Nullable: bind stores whatever the lookup returns without checking, so callers must test for
   * null before use.
   */
  @Nullable
  public final Guideline onBoardingButtonBottomGuidelinex;

  @NonNull
  public final Guideline onBoardingButtonBottomGuidelinex2;

  @NonNull
  public final Guideline onBoardingButtonEndGuideline;

  @NonNull
  public final Guideline onBoardingButtonStartGuideline;

  /**
   * Also stored unchecked by bind, so it may be null.
   */
  @Nullable
  public final Guideline onBoardingTabLayoutGuideline;

  @NonNull
  public final MaterialButton onboardingButtonLogin;

  @NonNull
  public final MaterialButton onboardingButtonRegister;

  /**
   * Unchecked like the two nullable guidelines; test for null before use.
   */
  @Nullable
  public final ConstraintLayout onboardingConstraintLayout;

  @NonNull
  public final TabLayout onboardingTabLayout;

  @NonNull
  public final ViewPager2 onboardingViewPager;

  /**
   * Only bind calls this, after every required lookup has succeeded, so the NonNull fields are
   * never null here.
   */
  private FragmentOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline onBoardingButtonBottomGuideline,
      @Nullable Guideline onBoardingButtonBottomGuidelinex,
      @NonNull Guideline onBoardingButtonBottomGuidelinex2,
      @NonNull Guideline onBoardingButtonEndGuideline,
      @NonNull Guideline onBoardingButtonStartGuideline,
      @Nullable Guideline onBoardingTabLayoutGuideline,
      @NonNull MaterialButton onboardingButtonLogin,
      @NonNull MaterialButton onboardingButtonRegister,
      @Nullable ConstraintLayout onboardingConstraintLayout, @NonNull TabLayout onboardingTabLayout,
      @NonNull ViewPager2 onboardingViewPager) {
    this.rootView = rootView;
    this.onBoardingButtonBottomGuideline = onBoardingButtonBottomGuideline;
    this.onBoardingButtonBottomGuidelinex = onBoardingButtonBottomGuidelinex;
    this.onBoardingButtonBottomGuidelinex2 = onBoardingButtonBottomGuidelinex2;
    this.onBoardingButtonEndGuideline = onBoardingButtonEndGuideline;
    this.onBoardingButtonStartGuideline = onBoardingButtonStartGuideline;
    this.onBoardingTabLayoutGuideline = onBoardingTabLayoutGuideline;
    this.onboardingButtonLogin = onboardingButtonLogin;
    this.onboardingButtonRegister = onboardingButtonRegister;
    this.onboardingConstraintLayout = onboardingConstraintLayout;
    this.onboardingTabLayout = onboardingTabLayout;
    this.onboardingViewPager = onboardingViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent without adding the view. Attaching is done below so the returned view is the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // Optional views (present only in some layout variants) are not null-checked.
    int id;
    // id always holds the last required ID looked up, so breaking out of this block leaves it
    // naming the missing view. Checks run in field order, so if both buttons are absent the error
    // names onboardingButtonLogin.
    missingId: {
      id = R.id.onBoardingButtonBottomGuideline;
      Guideline onBoardingButtonBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingButtonBottomGuideline == null) {
        break missingId;
      }

      Guideline onBoardingButtonBottomGuidelinex = ViewBindings.findChildViewById(rootView,
          R.id.onBoardingButtonBottomGuidelinex);

      id = R.id.onBoardingButtonBottomGuidelinex2;
      Guideline onBoardingButtonBottomGuidelinex2 = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingButtonBottomGuidelinex2 == null) {
        break missingId;
      }

      id = R.id.onBoardingButtonEndGuideline;
      Guideline onBoardingButtonEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingButtonEndGuideline == null) {
        break missingId;
      }

      id = R.id.onBoardingButtonStartGuideline;
      Guideline onBoardingButtonStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingButtonStartGuideline == null) {
        break missingId;
      }

      Guideline onBoardingTabLayoutGuideline = ViewBindings.findChildViewById(rootView,
          R.id.onBoardingTabLayoutGuideline);

      id = R.id.onboardingButtonLogin;
      MaterialButton onboardingButtonLogin = ViewBindings.findChildViewById(rootView, id);
      if (onboardingButtonLogin == null) {
        break missingId;
      }

      id = R.id.onboardingButtonRegister;
      MaterialButton onboardingButtonRegister = ViewBindings.findChildViewById(rootView, id);
      if (onboardingButtonRegister == null) {
        break missingId;
      }

      ConstraintLayout onboardingConstraintLayout = ViewBindings.findChildViewById(rootView,
          R.id.onboardingConstraintLayout);

      id = R.id.onboardingTabLayout;
      TabLayout onboardingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTabLayout == null) {
        break missingId;
      }

      id = R.id.onboardingViewPager;
      ViewPager2 onboardingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (onboardingViewPager == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentOnboardingBinding((ConstraintLayout) rootView,
          onBoardingButtonBottomGuideline, onBoardingButtonBottomGuidelinex,
          onBoardingButtonBottomGuidelinex2, onBoardingButtonEndGuideline,
          onBoardingButtonStartGuideline, onBoardingTabLayoutGuideline, onboardingButtonLogin,
          onboardingButtonRegister, onboardingConstraintLayout, onboardingTabLayout,
          onboardingViewPager);
    }
    // Reached only when a required lookup returned null; getResourceName gives the full name in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
