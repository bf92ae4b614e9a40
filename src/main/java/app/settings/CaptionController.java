/*
 * Manages the error and helper caption views shown under a TextInputLayout. On the first
 * addCaptionView it builds a horizontal caption area and a weighted frame inside it, then counts
 * views so the area hides when the count returns to zero. captionState records which caption is
 * shown (none, error or helper). updateCaptionState switches captions either at once or through an
 * AnimatorSet: the outgoing caption fades out, then the incoming one fades in and slides down.
 * refreshCaptionState cancels any running switch and moves from the error back to helper text or
 * to nothing.
 */
package app.settings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

import dralalio.launcher.R;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.animation.AnimatorSetCompat;
import com.google.android.material.motion.MotionUtils;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

/**
 * Controls the animations and behavior of the error and helper text.
 *
 * <p>This class manages the state changes and transitions of the error and helper text displayed by
 * the {@link TextInputLayout}.
 */
public final class CaptionController {

  /**
   * Caption state values: captionState, the state arguments and getCaptionView's argument use
   * these.
   */
  private static final int CAPTION_STATE_NONE = 0;
  private static final int CAPTION_STATE_ERROR = 1;
  private static final int CAPTION_STATE_HELPER_TEXT = 2;

  public final Context context;
  public final TextInputLayout textInputLayout;
  /**
   * Pixel offset an incoming caption slides from: it starts at minus this value and ends at 0.
   */
  public final float captionTranslationY;
  /**
   * inDurationShort and outDuration read the same theme attribute, so they differ only when the
   * theme lacks it and the fallbacks 217 and 167 apply.
   */
  public final int inDurationShort;
  public final int inDurationMedium;
  /**
   * Fade-out length, and also the start delay of an incoming caption, so the new caption waits for
   * the old one to fade.
   */
  public final int outDuration;
  public final TimeInterpolator slideInterpolator;
  public final TimeInterpolator fadeInInterpolator;
  public final TimeInterpolator fadeOutInterpolator;
  /**
   * Null until the first addCaptionView, which creates it together with captionFrame.
   */
  public LinearLayout captionArea;
  /**
   * Views added minus views removed; the caption area is hidden when this reaches 0.
   */
  public int captionViewCount;
  public FrameLayout captionFrame;
  /**
   * Set at once on the instant path; on the animated path it keeps the old state until
   * CaptionAnimatorListener.onAnimationEnd writes the target.
   */
  public int captionState;
  /**
   * Running switch animation, kept so cancelCaptionAnimator can stop it; the listener sets it back
   * to null when it ends.
   */
  @Nullable public Animator inAnimator;

  @Nullable public CharSequence errorText;
  public boolean errorEnabled;
  @Nullable public AppCompatTextView errorView;
  @Nullable public ColorStateList errorTextColor;

  @Nullable public CharSequence helperTextValue;
  public boolean helperTextEnabled;
  @Nullable public AppCompatTextView helperTextView;
  @Nullable public ColorStateList helperTextColor;
  public int helperTextAppearance;
  @Nullable public Typeface captionTypeface;

  public int captionTextSize;

  @Nullable public CharSequence pendingErrorText;

  public int pendingCaption;
  /**
   * Target state for refreshCaptionState, also compared with captionState in
   * shouldAnnounceCaption.
   */
  public int previousCaptionState;

  /**
   * Resolves the slide offset and the theme motion durations and easings once; each resolve falls
   * back to the given default when the theme has no such attribute.
   */
  public CaptionController(TextInputLayout textInputLayout) {
    context = textInputLayout.getContext();
    this.textInputLayout = textInputLayout;
    captionTranslationY =
        context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);

    inDurationShort =
        MotionUtils.resolveThemeDuration(context, R.attr.motionDurationShort4, 217);
    inDurationMedium =
        MotionUtils.resolveThemeDuration(context, R.attr.motionDurationMedium4, 167);
    outDuration =
        MotionUtils.resolveThemeDuration(context, R.attr.motionDurationShort4, 167);
    slideInterpolator =
        MotionUtils.resolveThemeInterpolator(
            context, R.attr.motionEasingEmphasizedDecelerateInterpolator, AnimationUtils.DECELERATE_INTERPOLATOR);
    fadeInInterpolator =
        MotionUtils.resolveThemeInterpolator(
            context,
            R.attr.motionEasingEmphasizedDecelerateInterpolator,
            AnimationUtils.LINEAR_INTERPOLATOR);
    fadeOutInterpolator =
        MotionUtils.resolveThemeInterpolator(
            context, R.attr.motionEasingLinearInterpolator, AnimationUtils.LINEAR_INTERPOLATOR);
  }

  ///////////////////////////////////////////////////////////////////////////////////////////////
  // Caption animation
  ///////////////////////////////////////////////////////////////////////////////////////////////

  public final void cancelCaptionAnimator() {
    if (inAnimator != null) {
      // Cancelling a started AnimatorSet also calls onAnimationEnd, so the listener still commits
      // its target state and clears inAnimator.
      inAnimator.cancel();
    }
  }

  public final void removeCaptionView(final TextView captionTextView, int captionType) {
    // Nothing has been added yet, so there is nothing to remove and the count stays unchanged.
    if (captionArea == null) {
      return;
    }
    // Indices 0 and 1 are hosted in the shared caption frame.
    if ((captionType == 0 || captionType == 1) && captionFrame != null) {
      captionFrame.removeView(captionTextView);
    } else {
      captionArea.removeView(captionTextView);
    }
    captionViewCount--;
    if (captionViewCount == 0) {
      captionArea.setVisibility(View.GONE);
    }
  }

  /**
   * Switches the displayed caption (error, helper text) from one state to another.
   */
  public final void updateCaptionState(int fromState, int toState, boolean canAnnounceCaption) {
    // Returning here also skips refreshDrawableState.
    if (fromState == toState) {
      return;
    }
    if (canAnnounceCaption) {
      // Animated path: each caption type adds animators only if it is enabled, has a view, and is
      // the outgoing or incoming state.
      AnimatorSet set = new AnimatorSet();
      this.inAnimator = set;
      ArrayList<Animator> animatorSet = new ArrayList<>();
      addCaptionAnimators(
          animatorSet,
          helperTextEnabled,
          helperTextView,
          CAPTION_STATE_HELPER_TEXT,
          fromState,
          toState);
      addCaptionAnimators(
          animatorSet, errorEnabled, errorView, CAPTION_STATE_ERROR, fromState, toState);
      AnimatorSetCompat.playTogether(set, animatorSet);
      // getCaptionView gives null for CAPTION_STATE_NONE; the listener checks both views for null.
      final TextView captionToShow = getCaptionView(toState);
      final TextView captionToHide = getCaptionView(fromState);
      set.addListener(
          new CaptionAnimatorListener(
              this, toState, captionToHide, fromState, captionToShow));
      set.start();
    } else if (fromState != toState) {
      // Instant path: shows the new caption at full opacity and hides the old one.
      if (toState != CAPTION_STATE_NONE) {
        final TextView captionToShow = getCaptionView(toState);
        if (captionToShow != null) {
          captionToShow.setVisibility(View.VISIBLE);
          captionToShow.setAlpha(1);
        }
      }
      if (fromState != CAPTION_STATE_NONE) {
        final TextView captionToHide = getCaptionView(fromState);
        if (captionToHide != null) {
          // INVISIBLE rather than GONE keeps the hidden caption's layout space.
          captionToHide.setVisibility(View.INVISIBLE);
          if (fromState == CAPTION_STATE_ERROR) {
            // A hidden error keeps no text, matching what the animation listener does.
            captionToHide.setText(null);
          }
        }
      }
      captionState = toState;
    }
    // Runs on both paths, after the switch has been started or applied.
    // The layout's drawable-state refresh updates its edit text background, label and box state.
    textInputLayout.refreshDrawableState();
  }

  /**
   * Appends the animators for one caption type; the captionState parameter is the from state and
   * hides the field of that name. Example, error (1) to helper (2): the error fades to alpha 0
   * over outDuration with no delay. The helper fades to 1 over inDurationMedium and slides from
   * -captionTranslationY to 0 over inDurationShort, both after a delay of outDuration. From state
   * 0, the incoming caption only fades in, with no delay and no slide.
   */
  public final void addCaptionAnimators(
      ArrayList<Animator> captionAnimators,
      boolean captionEnabled,
      TextView captionView,
      int captionType,
      int captionState,
      int stateToAnimateTo) {
    if (captionView == null || !captionEnabled) {
      return;
    }
    if (captionType == stateToAnimateTo || captionType == captionState) {
      boolean captionArriving =
          stateToAnimateTo == captionType;
      ObjectAnimator opacityAnimator =
          ObjectAnimator.ofFloat(captionView, View.ALPHA, captionArriving ? 1 : 0)
              .setDuration(captionArriving ? inDurationMedium : outDuration);
      opacityAnimator.setInterpolator(captionArriving ? fadeInInterpolator : fadeOutInterpolator);

      // The delay and the slide apply only when another caption is leaving, so the incoming one
      // starts once the fade-out has run.
      if (stateToAnimateTo == captionType && captionState != CAPTION_STATE_NONE) {
        opacityAnimator.setStartDelay(outDuration);
      }
      captionAnimators.add(opacityAnimator);
      if (stateToAnimateTo == captionType && captionState != CAPTION_STATE_NONE) {
        ObjectAnimator translationYAnimator =
            ObjectAnimator.ofFloat(captionView, View.TRANSLATION_Y, -captionTranslationY, 0f)
                .setDuration(inDurationShort);
        translationYAnimator.setInterpolator(slideInterpolator);
        translationYAnimator.setStartDelay(outDuration);
        captionAnimators.add(translationYAnimator);
      }
    }
  }

  /**
   * Returns whether a caption should be announced when its state is changed.
   *
   * <p>A caption should be announced when the following conditions are all true:
   *
   * <ul>
   *   <li>The TextInputLayout is enabled
   *   <li>The TextInputLayout is laid out
   *   <li>The caption state is changing or the captionView text is changing
   * </ul>
   */
  public final boolean shouldAnnounceCaption(@Nullable TextView captionView, @Nullable CharSequence newCaptionText) {
    // True only when the layout is laid out and enabled, and the state is changing, the view is
    // null, or its text differs from newCaptionText.
    return (ViewCompat.isLaidOut(textInputLayout)
            && textInputLayout.isEnabled())
        && (previousCaptionState != captionState
            || captionView == null
            || !TextUtils.equals(captionView.getText(), newCaptionText));
  }

  /**
   * Cancelling first lets the listener commit any running switch to captionState before the next
   * switch is worked out.
   */
  public final void refreshCaptionState() {
    pendingErrorText = null;
    cancelCaptionAnimator();

    // From the error state the target becomes helper text if it is enabled and non-empty,
    // otherwise none; from other states the stored previousCaptionState is used as it is.
    if (captionState == CAPTION_STATE_ERROR) {
      previousCaptionState = (helperTextEnabled && !TextUtils.isEmpty(helperTextValue))
              ? CAPTION_STATE_HELPER_TEXT
              : CAPTION_STATE_NONE;
    }
    // shouldAnnounceCaption runs after previousCaptionState is set, so its state comparison sees
    // the new target.
    updateCaptionState(captionState, previousCaptionState, shouldAnnounceCaption(errorView, ""));
  }

  public final void addCaptionView(TextView captionView, int index) {
    // Built once: the frame gets width 0 and weight 1, so it fills the row's width not taken by
    // views added beside it.
    if (captionArea == null && captionFrame == null) {
      captionArea = new LinearLayout(context);
      captionArea.setOrientation(LinearLayout.HORIZONTAL);
      textInputLayout.addView(
          captionArea, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

      captionFrame = new FrameLayout(context);
      LinearLayout.LayoutParams frameLayoutParams =
          new LinearLayout.LayoutParams(
              0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
      captionArea.addView(captionFrame, frameLayoutParams);

      // Padding depends on the edit text; updateCaptionPadding also returns early without one.
      if (textInputLayout.getEditText() != null) {
        updateCaptionPadding();
      }
    }

    // Indices 0 and 1 share the caption frame; others go directly into the caption area.
    if (index == 0 || index == 1) {
      captionFrame.setVisibility(View.VISIBLE);
      captionFrame.addView(captionView);
    } else {
      LinearLayout.LayoutParams lp =
          new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      captionArea.addView(captionView, lp);
    }

    captionArea.setVisibility(View.VISIBLE);
    captionViewCount++;
  }

  @Nullable
  public final TextView getCaptionView( int captionType) {
    // CAPTION_STATE_NONE and any unknown value give null.
    switch (captionType) {
      case CAPTION_STATE_ERROR:
        return errorView;
      case CAPTION_STATE_HELPER_TEXT:
        return helperTextView;
      default:
        return null;
    }
  }

  /** Updates the caption area padding from the edit text's padding and the font scale. */
  public final void updateCaptionPadding() {
    // At a font scale of 1.3 or more, start and end padding come from a fixed dimension. Otherwise
    // they copy the edit text's start and end padding, so captions line up with the typed text.
    // Top padding comes from a dimension and bottom padding is 0.
    if (captionArea == null || textInputLayout.getEditText() == null) {
      return;
    }
    EditText editText = textInputLayout.getEditText();
    boolean isFontScaleAtLeast1_3 = MaterialResources.isFontScaleAtLeast1_3(context);
    ViewCompat.setPaddingRelative(
        captionArea,
        isFontScaleAtLeast1_3
            ? context
                .getResources()
                .getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal)
            : ViewCompat.getPaddingStart(editText),
        context
            .getResources()
            .getDimensionPixelSize(
                isFontScaleAtLeast1_3
                    ? R.dimen.material_helper_text_font_1_3_padding_top
                    : R.dimen.material_helper_text_default_padding_top),
        isFontScaleAtLeast1_3
            ? context
                .getResources()
                .getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal)
            : ViewCompat.getPaddingEnd(editText),
        0);
  }

  /** Ends a caption switch: shows the new caption, hides the old one (clearing an error's text). */
  private static final class CaptionAnimatorListener extends AnimatorListenerAdapter {
    private final CaptionController controller;
    private final int toState;
    private final TextView captionToHide;
    private final int fromState;
    private final TextView captionToShow;

    CaptionAnimatorListener(CaptionController controller, int toState, TextView captionToHide, int fromState, TextView captionToShow) {
      this.controller = controller;
      this.toState = toState;
      this.captionToHide = captionToHide;
      this.fromState = fromState;
      this.captionToShow = captionToShow;
    }

    @Override
    public void onAnimationStart(Animator animator) {
      // Makes the incoming caption visible at alpha 0 before its delayed fade, so it does not show
      // at full opacity during the delay.
      if (captionToShow != null) {
        captionToShow.setVisibility(View.VISIBLE);
        captionToShow.setAlpha(0f);
      }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
      // The state changes only here, once the switch has ended or been cancelled.
      controller.captionState = toState;
      controller.inAnimator = null;
      if (captionToHide != null) {
        captionToHide.setVisibility(View.INVISIBLE);
        // Clears the controller's errorView text, only when the error is the caption being hidden.
        if (fromState == CAPTION_STATE_ERROR && controller.errorView != null) {
          controller.errorView.setText(null);
        }
      }
      if (captionToShow != null) {
        // Resets slide and opacity, so a cancelled switch still leaves the shown caption in place
        // and opaque.
        captionToShow.setTranslationY(0f);
        captionToShow.setAlpha(1f);
      }
    }
  }
}
