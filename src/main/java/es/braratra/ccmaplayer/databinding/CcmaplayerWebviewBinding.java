/*
 * Binds the main player layout: a back button, a top container, a WebView, and two included
 * layouts for the cast and error views, each wrapped in its own nested binding. bind checks the
 * children in a fixed order and stops at the first missing one, naming it in a
 * NullPointerException. For an included layout it first finds the include's root by id and then
 * calls CcmaplayerCastBinding.bind or CcmaplayerErrorBinding.bind, which check the views inside.
 * The root ConstraintLayout also serves as ccmaplayerContainerParent.
 */
package es.braratra.ccmaplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.braratra.ccmaplayer.R;

public final class CcmaplayerWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ccmaplayerBtnBack;

  @NonNull
  public final ConstraintLayout ccmaplayerContainerParent;

  @NonNull
  public final RelativeLayout ccmaplayerContainerTop;

  /**
   * A nested binding rather than a view, so the cast images are reached through it, for example
   * ccmaplayerIncludeCast.ccmaplayerCastImagePlay.
   */
  @NonNull
  public final CcmaplayerCastBinding ccmaplayerIncludeCast;

  /**
   * Nested like the cast field; the error image and label are read through this binding's own
   * fields.
   */
  @NonNull
  public final CcmaplayerErrorBinding ccmaplayerIncludeError;

  @NonNull
  public final WebView ccmaplayerWebviewMain;

  private CcmaplayerWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ccmaplayerBtnBack,
      @NonNull ConstraintLayout ccmaplayerContainerParent,
      @NonNull RelativeLayout ccmaplayerContainerTop,
      @NonNull CcmaplayerCastBinding ccmaplayerIncludeCast,
      @NonNull CcmaplayerErrorBinding ccmaplayerIncludeError, @NonNull WebView ccmaplayerWebviewMain) {
    this.rootView = rootView;
    this.ccmaplayerBtnBack = ccmaplayerBtnBack;
    this.ccmaplayerContainerParent = ccmaplayerContainerParent;
    this.ccmaplayerContainerTop = ccmaplayerContainerTop;
    this.ccmaplayerIncludeCast = ccmaplayerIncludeCast;
    this.ccmaplayerIncludeError = ccmaplayerIncludeError;
    this.ccmaplayerWebviewMain = ccmaplayerWebviewMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CcmaplayerWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcmaplayerWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only sets layout parameters; addView then needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ccmaplayer_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CcmaplayerWebviewBinding.bind(root);
  }

  @NonNull
  public static CcmaplayerWebviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run back button, top container, cast include, error include, then web view; if both
    // the back button and the web view are missing, the message names only ccmaplayer__btn__back.
    missingId: {
      id = R.id.ccmaplayer__btn__back;
      AppCompatImageView ccmaplayerBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ccmaplayerBtnBack == null) {
        break missingId;
      }

      // The parent container is the root itself, taken without a lookup, so it can never trigger
      // the missing-view error.
      ConstraintLayout ccmaplayerContainerParent = (ConstraintLayout) rootView;

      id = R.id.ccmaplayer__container__top;
      RelativeLayout ccmaplayerContainerTop = ViewBindings.findChildViewById(rootView, id);
      if (ccmaplayerContainerTop == null) {
        break missingId;
      }

      id = R.id.ccmaplayer__include__cast;
      View ccmaplayerIncludeCast = ViewBindings.findChildViewById(rootView, id);
      if (ccmaplayerIncludeCast == null) {
        break missingId;
      }
      // A missing image inside the cast include throws from the nested bind with that image's id,
      // not from this method's error path; the include root must also be a ConstraintLayout for
      // the nested cast to succeed.
      CcmaplayerCastBinding binding_ccmaplayerIncludeCast = CcmaplayerCastBinding.bind(ccmaplayerIncludeCast);

      id = R.id.ccmaplayer__include__error;
      View ccmaplayerIncludeError = ViewBindings.findChildViewById(rootView, id);
      if (ccmaplayerIncludeError == null) {
        break missingId;
      }
      // Same rule for the error include: a missing image or label inside it is reported by
      // CcmaplayerErrorBinding.bind.
      CcmaplayerErrorBinding binding_ccmaplayerIncludeError = CcmaplayerErrorBinding.bind(ccmaplayerIncludeError);

      id = R.id.ccmaplayer__webview__main;
      WebView ccmaplayerWebviewMain = ViewBindings.findChildViewById(rootView, id);
      if (ccmaplayerWebviewMain == null) {
        break missingId;
      }

      // Reached only after all five lookups and both nested binds have succeeded; the root is cast
      // twice, once as itself and once as the parent container, and both casts yield the same
      // object.
      return new CcmaplayerWebviewBinding((ConstraintLayout) rootView, ccmaplayerBtnBack,
          ccmaplayerContainerParent, ccmaplayerContainerTop, binding_ccmaplayerIncludeCast,
          binding_ccmaplayerIncludeError, ccmaplayerWebviewMain);
    }
    // id still holds the id that failed, so the message names exactly the lookup that broke out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
