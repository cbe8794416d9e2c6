/*
 * Builds a custom button out of a RelativeLayout that inflates a row of left icon or progress
 * spinner, spacers, text and right icon. XML attributes are read into fields before inflation, and
 * init binds the child views through ScoopButton_ViewBinding. updateView turns the current fields
 * and pressed, selected and enabled state into height, gravity, a GradientDrawable background,
 * text color, size and underline, icon tint and child visibility. drawableStateChanged calls
 * updateView, so every press or selection change redraws the button, while some setters only take
 * effect at the next such redraw.
 */
package com.telvavan.android.scoopandroid.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.core.widget.TextViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.R2;
import com.telvavan.android.scoopandroid.utility.ScoopColorUtils;

public class ScoopButton extends RelativeLayout {

	/**
	 * A custom drawable state that onCreateDrawableState adds while appearsEnabled is true, so
	 * state-list resources can react to it.
	 */
	private static final int[] STATE_APPEARS_ENABLED = { R.attr.scoopButtonAppearsEnabled };

	private boolean appearsEnabled = true;
	private boolean isEnabled = true;
	private boolean isTextUnderlined = false;
	private boolean shouldShowOutlineWhenPressedOrToggled = false;
	private boolean progressLeft = false;

	private ButtonSize buttonSize = ButtonSize.Large;
	private ButtonVariant buttonVariant = ButtonVariant.Filled;
	private ButtonStyle buttonStyle = ButtonStyle.Primary;
	private ButtonAlignment buttonAlignment = ButtonAlignment.Center;
	private ButtonShape buttonButtonShape = ButtonShape.Rectangle;

	/**
	 * Radii in pixels, where -1 in any of the four per-corner fields means unset, so
	 * getCornerRadiusArray falls back to cornerRadius for that corner.
	 */
	private int cornerRadius;
	private int bottomLeftRadius;
	private int bottomRightRadius;
	private int topLeftRadius;
	private int topRightRadius;

	@BindView(R2.id.progress_indicator) CircularProgressIndicator progressIndicator;
	protected Drawable iconLeft;
	protected Drawable iconRight;
	protected CharSequence text;
	protected int buttonTextStyle;
	@BindView(R2.id.icon_button_image_left) ImageView imageLeft;
	@BindView(R2.id.icon_button_image_right) ImageView imageRight;
	@BindView(R2.id.icon_button_text) TextView textView;
	@BindView(R2.id.button_spacer_left) View buttonSpacerLeft;
	@BindView(R2.id.button_spacer_right) View buttonSpacerRight;

	/**
	 * This code-only constructor skips getAttributes, so every field keeps its declared default.
	 */
	public ScoopButton(Context context) {
		super(context);
		init();
	}

	public ScoopButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Attributes must be read before init, because init and updateView use the icons, text,
		// flags and enums they set.
		getAttributes(context, attrs);
		init();
	}

	public ScoopButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		getAttributes(context, attrs);
		init();
	}

	/**
	 * The declaration order of every enum here matters, because getAttributes maps each XML
	 * integer to values()[index].
	 */
	public enum ButtonSize { Small, Medium, Large }

	public enum ButtonVariant { Filled, Alternate, Link }

	public enum ButtonStyle { Primary, Secondary, White, Danger, Caution, Dark }

	public enum ButtonAlignment { Left, Center, Right }

	public enum ButtonShape { Rectangle, Circle }

	private void getAttributes(Context context, AttributeSet attrs) {
		// All reads below must happen before recycle at the end; reading the TypedArray afterwards
		// is not allowed.
		final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ScoopButton, 0, 0);

		int typeIndex = attributes.getInt(R.styleable.ScoopButton_scoopButtonVariant, -1);
		// An absent attribute yields -1, and that or any out-of-range integer falls back to the
		// default, so 2 gives Link while 5 or -1 gives Filled.
		if (typeIndex >= 0 && typeIndex < ButtonVariant.values().length) {
			this.buttonVariant = ButtonVariant.values()[typeIndex];
		} else {
			this.buttonVariant = ButtonVariant.Filled;
		}

		int styleIndex = attributes.getInt(R.styleable.ScoopButton_scoopButtonStyle, -1);
		if (styleIndex >= 0 && styleIndex < ButtonStyle.values().length) {
			this.buttonStyle = ButtonStyle.values()[styleIndex];
		} else {
			this.buttonStyle = ButtonStyle.Primary;
		}

		int alignmentIndex = attributes.getInt(R.styleable.ScoopButton_scoopButtonAlignment, -1);
		if (alignmentIndex >= 0 && alignmentIndex < ButtonAlignment.values().length) {
			this.buttonAlignment = ButtonAlignment.values()[alignmentIndex];
		} else {
			this.buttonAlignment = ButtonAlignment.Center;
		}

		int sizeIndex = attributes.getInt(R.styleable.ScoopButton_scoopButtonSize, -1);
		if (sizeIndex >= 0 && sizeIndex < ButtonSize.values().length) {
			this.buttonSize = ButtonSize.values()[sizeIndex];
		} else {
			this.buttonSize = ButtonSize.Large;
		}

		int shapeIndex = attributes.getInt(R.styleable.ScoopButton_scoopButtonShape, -1);
		if (shapeIndex >= 0 && shapeIndex < ButtonShape.values().length) {
			this.buttonButtonShape = ButtonShape.values()[shapeIndex];
		} else {
			this.buttonButtonShape = ButtonShape.Rectangle;
		}

		this.cornerRadius = (int) attributes
				.getDimensionPixelSize(R.styleable.ScoopButton_scoopButtonCornerRadius,
						(int) getResources().getDimension(R.dimen.corner_radius));
		// The default of -1 marks a corner radius as not given in XML.
		this.topLeftRadius = (int) attributes
				.getDimensionPixelSize(R.styleable.ScoopButton_scoopButtonLeftTopRadius, -1);
		this.bottomLeftRadius = (int) attributes
				.getDimensionPixelSize(R.styleable.ScoopButton_scoopButtonLeftBottomRadius, -1);
		this.topRightRadius = (int) attributes
				.getDimensionPixelSize(R.styleable.ScoopButton_scoopButtonRightTopRadius, -1);
		this.bottomRightRadius = (int) attributes
				.getDimensionPixelSize(R.styleable.ScoopButton_scoopButtonRightBottomRadius, -1);
		this.iconLeft = attributes.getDrawable(R.styleable.ScoopButton_scoopButtonLeftIcon);
		this.iconRight = attributes.getDrawable(R.styleable.ScoopButton_scoopButtonRightIcon);
		this.progressLeft = attributes.getBoolean(R.styleable.ScoopButton_progressLeft, false);
		this.text = attributes.getString(R.styleable.ScoopButton_scoopButtonText);
		// If no text style is given, a Material Subtitle1 appearance is used.
		this.buttonTextStyle = attributes.getResourceId(R.styleable.ScoopButton_scoopButtonTextStyle,
				R.style.TextAppearance_MaterialComponents_Subtitle1);
		this.appearsEnabled = attributes.getBoolean(R.styleable.ScoopButton_scoopButtonAppearsEnabled, true);
		this.isTextUnderlined = attributes.getBoolean(R.styleable.ScoopButton_scoopButtonTextUnderlined, false);
		this.isEnabled = attributes.getBoolean(R.styleable.ScoopButton_scoopButtonIsEnabled, true);
		this.shouldShowOutlineWhenPressedOrToggled = attributes
				.getBoolean(R.styleable.ScoopButton_scoopButtonShouldShowOutlineWhenPressedOrToggled, false);

		attributes.recycle();
	}

	private Drawable getBackgroundDrawable() {
		GradientDrawable baseBackground = new GradientDrawable();

		// Alternate draws only an outline when idle, since no fill color is set. When pressed or
		// selected it fills with the outline color, adding a text-colored stroke if the outline
		// flag is on.
		switch (buttonVariant) {
			case Alternate:
				if (isPressed() || isSelected()) {
					if (shouldShowOutlineWhenPressedOrToggled) {
						baseBackground
								.setStroke(getResources().getDimensionPixelSize(R.dimen.small_line_width),
										getTextColor());
					}
					baseBackground.setColor(getBackgroundOrOutlineColor());
				} else {
					baseBackground
							.setStroke(getResources().getDimensionPixelSize(R.dimen.small_line_width),
									getBackgroundOrOutlineColor());
				}
				break;
			case Filled:
				baseBackground.setColor(getBackgroundOrOutlineColor());
				break;
			case Link:
				baseBackground.setColor(Color.TRANSPARENT);
				break;
		}

		// Circle rounds the corners by half the layout height, so a 48px tall button gets a 24px
		// radius. updateView sets the height before building the background, but nothing is
		// rounded while there are no layout params.
		switch (buttonButtonShape) {
			case Rectangle:
				baseBackground.setCornerRadii(getCornerRadiusArray());
				break;
			case Circle:
				if (getLayoutParams() != null) {
					baseBackground.setCornerRadius(((float) getLayoutParams().height) / 2);
				}
				break;
		}

		return baseBackground;
	}

	/**
	 * GradientDrawable takes eight values as x/y pairs in the order top-left, top-right,
	 * bottom-right, bottom-left. With cornerRadius 8 and topLeftRadius 0, the result is
	 * [0,0,8,8,8,8,8,8].
	 */
	private float[] getCornerRadiusArray() {
		float[] cornerRadii = new float[8];
		for (int i = 0; i < 8; i++) {
			cornerRadii[i] = cornerRadius;
		}
		if (topLeftRadius > -1) {
			cornerRadii[0] = topLeftRadius;
			cornerRadii[1] = topLeftRadius;
		}
		if (topRightRadius > -1) {
			cornerRadii[2] = topRightRadius;
			cornerRadii[3] = topRightRadius;
		}
		if (bottomRightRadius > -1) {
			cornerRadii[4] = bottomRightRadius;
			cornerRadii[5] = bottomRightRadius;
		}
		if (bottomLeftRadius > -1) {
			cornerRadii[6] = bottomLeftRadius;
			cornerRadii[7] = bottomLeftRadius;
		}
		return cornerRadii;
	}

	private int getDarkerColor(int color) {
		// Blends 20% toward opaque black, so an opaque color channel of 200 becomes 160.
		return ColorUtils.blendARGB(color, Color.BLACK, .2f);
	}

	public boolean appearsEnabled() {
		return appearsEnabled;
	}

	@Override
	public void drawableStateChanged() {
		// Runs on every press, selection, enabled or custom-state change, so the background and
		// colors follow the current state.
		super.drawableStateChanged();
		updateView();
	}

	@Override
	public CharSequence getAccessibilityClassName() {
		// Reports the widget to accessibility services as a Button rather than a layout.
		return Button.class.getName();
	}

	/**
	 * Checks run in priority order. Appearing disabled, being disabled or showing progress gives
	 * the style's theme color run through toAlphaAdjustedColor with 128. Pressed or selected comes
	 * next, then the plain theme color of the style.
	 */
	public int getBackgroundOrOutlineColor() {
		if (!appearsEnabled() || !isEnabled() || isProgressLeft()) {
			switch (buttonStyle) {
				case Primary:
					return ScoopColorUtils.toAlphaAdjustedColor(
							com.google.android.material.color.MaterialColors.getColor(this, R.attr.colorPrimary), 128);
				case Secondary:
					return ScoopColorUtils.toAlphaAdjustedColor(
							com.google.android.material.color.MaterialColors.getColor(this, R.attr.colorSecondary),
							128);
				case White:
					return ScoopColorUtils
							.toAlphaAdjustedColor(
									com.google.android.material.color.MaterialColors.getColor(this, R.attr.colorSurface),
									128);
				case Caution:
					return ScoopColorUtils.toAlphaAdjustedColor(com.google.android.material.color.MaterialColors
							.getColor(this, R.attr.colorButtonWarning), 128);
				case Danger:
					return ScoopColorUtils.toAlphaAdjustedColor(
							com.google.android.material.color.MaterialColors.getColor(this, R.attr.colorError), 128);
				case Dark:
					return ScoopColorUtils.toAlphaAdjustedColor(
							com.google.android.material.color.MaterialColors.getColor(this, R.attr.colorOnSurface),
							128);
			}
		}

		// Checked before the pressed-or-selected block so that White Alternate gets colorSurface
		// when both pressed and selected, instead of colorOnSurfaceVariant.
		if (isSelected() && isPressed() && buttonVariant == ButtonVariant.Alternate) {
			switch (buttonStyle) {
				case Primary:
					return com.google.android.material.color.MaterialColors.getColor(this, R.attr.colorPrimary);
				case Secondary:
					return com.google.android.material.color.MaterialColors.getColor(this, R.attr.colorSecondary);
				case White:
					return com.google.android.material.color.MaterialColors.getColor(this, R.attr.colorSurface);
				case Caution:
					return com.google.android.material.color.MaterialColors.getColor(this, R.attr.colorButtonWarning);
				case Danger:
					return com.google.android.material.color.MaterialColors.getColor(this, R.attr.colorError);
				case Dark:
					return com.google.android.material.color.MaterialColors.getColor(this, R.attr.colorOnSurface);
			}
		}

		// Filled and Link darken the style color by 20%, while Alternate keeps the base color
		// (White Alternate uses colorOnSurfaceVariant). Secondary is never darkened.
		if (isSelected() || isPressed()) {
			switch (buttonStyle) {
				case Primary:
					if (buttonVariant == ButtonVariant.Alternate) {
						return com.google.android.material.color.MaterialColors
								.getColor(this, R.attr.colorPrimary);
					}
					return getDarkerColor(
							com.google.android.material.color.MaterialColors.getColor(this, R.attr.colorPrimary));
				case Secondary:
					return com.google.android.material.color.MaterialColors.getColor(this, R.attr.colorSecondary);
				case White:
					if (buttonVariant == ButtonVariant.Alternate) {
						return com.google.android.material.color.MaterialColors
								.getColor(this, R.attr.colorOnSurfaceVariant);
					}
					return getDarkerColor(
							com.google.android.material.color.MaterialColors.getColor(this, R.attr.colorSurface));
				case Caution:
					if (buttonVariant == ButtonVariant.Alternate) {
						return com.google.android.material.color.MaterialColors
								.getColor(this, R.attr.colorButtonWarning);
					}
					return getDarkerColor(
							com.google.android.material.color.MaterialColors.getColor(this, R.attr.colorButtonWarning));
				case Danger:
					if (buttonVariant == ButtonVariant.Alternate) {
						return com.google.android.material.color.MaterialColors.getColor(this, R.attr.colorError);
					}
					return getDarkerColor(
							com.google.android.material.color.MaterialColors.getColor(this, R.attr.colorError));
				case Dark:
					if (buttonVariant == ButtonVariant.Alternate) {
						return com.google.android.material.color.MaterialColors.getColor(this, R.attr.colorOnSurface);
					}
					return getDarkerColor(
							com.google.android.material.color.MaterialColors.getColor(this, R.attr.colorOnSurface));
			}
		}

		switch (buttonStyle) {
			case Primary:
				return com.google.android.material.color.MaterialColors.getColor(this, R.attr.colorPrimary);
			case Secondary:
				return com.google.android.material.color.MaterialColors.getColor(this, R.attr.colorSecondary);
			case White:
				return com.google.android.material.color.MaterialColors.getColor(this, R.attr.colorSurface);
			case Caution:
				return com.google.android.material.color.MaterialColors.getColor(this, R.attr.colorButtonWarning);
			case Danger:
				return com.google.android.material.color.MaterialColors.getColor(this, R.attr.colorError);
			case Dark:
				return com.google.android.material.color.MaterialColors.getColor(this, R.attr.colorOnSurface);
		}

		// Only reached if the switch matches no case, since Java requires a return after a switch
		// over an enum.
		return com.google.android.material.color.MaterialColors.getColor(this, R.attr.colorPrimary);
	}

	public int getButtonHeight() {
		switch (buttonSize) {
			case Small:
				return getResources().getDimensionPixelSize(R.dimen.small_button_height);
			case Medium:
				return getResources().getDimensionPixelSize(R.dimen.medium_button_height);
			case Large:
				return getResources().getDimensionPixelSize(R.dimen.large_button_height);
		}
		return getResources().getDimensionPixelSize(R.dimen.large_button_height);
	}

	public float getButtonTextSize() {
		switch (buttonSize) {
			case Small:
				return getResources().getDimension(R.dimen.small_button_text);
			case Medium:
				return getResources().getDimension(R.dimen.medium_button_text);
			case Large:
				return getResources().getDimension(R.dimen.large_button_text);
		}
		return getResources().getDimension(R.dimen.large_button_text);
	}

	public CharSequence getText() {
		return text;
	}

	/**
	 * Caution always uses colorOnSurface, at alpha-adjusted 128 when disabled or appearing
	 * disabled. For Filled, showing progress gives colorOnSurface, White gives colorSecondary and
	 * other styles give colorSurface.
	 */
	public int getTextColor() {
		switch (buttonStyle) {
			case Caution:
				if (!appearsEnabled() || !isEnabled()) {
					return ScoopColorUtils.toAlphaAdjustedColor(
							com.google.android.material.color.MaterialColors.getColor(this, R.attr.colorOnSurface), 128);
				}
				return com.google.android.material.color.MaterialColors.getColor(this, R.attr.colorOnSurface);
		}

		switch (buttonVariant) {
			case Filled:
				if (isProgressLeft()) {
					return com.google.android.material.color.MaterialColors.getColor(this, R.attr.colorOnSurface);
				}
				if (buttonStyle == ButtonStyle.White) {
					return com.google.android.material.color.MaterialColors.getColor(this, R.attr.colorSecondary);
				}
				return com.google.android.material.color.MaterialColors.getColor(this, R.attr.colorSurface);
			// Link without progress and idle Alternate fall through, so their text takes the same
			// color as the background or outline.
			case Link:
				if (isProgressLeft()) {
					return com.google.android.material.color.MaterialColors.getColor(this, R.attr.colorOnSurface);
				}
				break;
			case Alternate:
				if (isPressed() || isSelected()) {
					return com.google.android.material.color.MaterialColors.getColor(this, R.attr.colorSurface);
				}
		}

		if (getBackgroundOrOutlineColor() == com.google.android.material.color.MaterialColors
				.getColor(this, R.attr.colorSecondary)) {
			return com.google.android.material.color.MaterialColors.getColor(this, R.attr.colorSecondary);
		}

		return getBackgroundOrOutlineColor();
	}

	public void init() {
		// Inflating with this as root attaches the children directly to the button, and
		// ButterKnife.bind needs them present to find them by id.
		LayoutInflater.from(getContext()).inflate(R.layout.scoop_icon_button, this);

		ButterKnife.bind(this);

		if (iconLeft != null) {
			imageLeft.setImageDrawable(iconLeft);
		}

		if (progressLeft) {
			progressIndicator.setVisibility(VISIBLE);
		}

		setClickable(true);
		// Clears the will-not-draw flag that ViewGroups set by default, so this view's own drawing
		// is not skipped.
		setWillNotDraw(false);

		updateView();

		// Pushes the XML enabled value into the framework after the first updateView, which makes
		// later isEnabled checks reflect it.
		setEnabled(isEnabled);
	}

	public boolean isProgressLeft() {
		return progressLeft;
	}

	@Override
	public int[] onCreateDrawableState(final int extraSpace) {
		// Requests one extra slot so the custom state can be merged without overflowing the array.
		final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
		if (appearsEnabled) {
			mergeDrawableStates(drawableState, STATE_APPEARS_ENABLED);
		}
		return drawableState;
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		// Layout params may exist only after inflation, so this runs again to apply the height and
		// gravity.
		updateView();
	}

	public void setAppearsEnabled(final boolean appearsEnabled) {
		this.appearsEnabled = appearsEnabled;
		// refreshDrawableState leads to drawableStateChanged and therefore to updateView, so the
		// new value shows without a direct call.
		refreshDrawableState();
	}

	public void setButtonStyle(ButtonStyle buttonStyle) {
		this.buttonStyle = buttonStyle;
		updateView();
	}

	public void setButtonVariant(ButtonVariant buttonVariant) {
		// Only stores the variant; the background changes at the next updateView, for example on
		// the next state change.
		this.buttonVariant = buttonVariant;
	}

	public void setCornerRadius(int cornerRadius) {
		// Only stores the radius, which applies when the background is next rebuilt; a corner with
		// its own radius set ignores it.
		this.cornerRadius = cornerRadius;
	}

	@Override
	public void setEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
		super.setEnabled(isEnabled);
	}

	public void setText(int resourceId) {
		setText(getContext().getString(resourceId));
	}

	public void setText(CharSequence text) {
		this.text = text;
		updateView();
	}

	public void setTextColor(int colorId) {
		// The value is passed straight to TextView as a color, and updateView replaces it with
		// getTextColor on its next run.
		textView.setTextColor(colorId);
	}

	public void setTextUnderlined(boolean isTextUnderlined) {
		this.isTextUnderlined = isTextUnderlined;
		updateView();
	}

	public void toggleProgressIndicator(boolean show) {
		// Also feeds the disabled-looking colors and progress text colors, because
		// getBackgroundOrOutlineColor and getTextColor read progressLeft.
		progressLeft = show;
		updateView();
	}

	public void updateDrawableColorToMatchText() {
		if (iconLeft != null) {
			// mutate gives this drawable its own state, so the filter does not tint other
			// drawables loaded from the same resource. MULTIPLY scales each icon pixel by the
			// current text color.
			iconLeft.mutate();
			// Update the resource so that the icon color matches the text color
			iconLeft.setColorFilter(
					new PorterDuffColorFilter(textView.getCurrentTextColor(), PorterDuff.Mode.MULTIPLY));
		}
		if (iconRight != null) {
			iconRight.mutate();
			// Update the resource so that the icon color matches the text color
			iconRight.setColorFilter(
					new PorterDuffColorFilter(textView.getCurrentTextColor(), PorterDuff.Mode.MULTIPLY));
		}
	}

	public void updateView() {
		// Layout params are null until the view gets them from XML inflation or a parent, so
		// height and gravity are applied only after that.
		if (getLayoutParams() != null) {
			getLayoutParams().height = getButtonHeight();
			switch (buttonAlignment) {
				case Left:
					setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
					break;
				case Center:
					setGravity(Gravity.CENTER);
					break;
				case Right:
					setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
					break;
			}
		}

		// The text appearance is applied first because it can reset color and size, which the next
		// lines then override.
		TextViewCompat.setTextAppearance(textView, buttonTextStyle);
		setBackground(getBackgroundDrawable());
		textView.setTextColor(getTextColor());
		// getButtonTextSize returns pixels from getDimension, so the unit must be pixels to avoid
		// scaling it twice.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getButtonTextSize());
		textView.setText(text);
		if (isTextUnderlined) {
			// Only the underline bit is set or cleared, so other paint flags are kept.
			textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		} else {
			textView.setPaintFlags(textView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
		}

		// This must follow setTextColor, because the tint reads the text view's current color.
		updateDrawableColorToMatchText();

		if (!TextUtils.isEmpty(text)) {
			textView.setVisibility(VISIBLE);
			buttonSpacerLeft.setVisibility(VISIBLE);
			buttonSpacerRight.setVisibility(VISIBLE);
		}

		if (iconLeft != null) {
			imageLeft.setImageDrawable(iconLeft);
			imageLeft.setVisibility(VISIBLE);
		} else {
			imageLeft.setVisibility(GONE);
			// Without a left icon, the left spacer is hidden too, so no gap is left before the
			// text.
			buttonSpacerLeft.setVisibility(GONE);
		}

		if (iconRight != null) {
			imageRight.setImageDrawable(iconRight);
		} else {
			imageRight.setVisibility(GONE);
			buttonSpacerRight.setVisibility(GONE);
		}

		if (progressLeft) {
			imageLeft.setVisibility(GONE);
			progressIndicator.setVisibility(VISIBLE);
			// With progress shown, the left spacer is placed after the spinner, using new
			// wrap-content params that replace its previous ones.
			RelativeLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.END_OF, R.id.progress_indicator);
			buttonSpacerLeft.setLayoutParams(layoutParams);
		} else {
			progressIndicator.setVisibility(GONE);
		}

		// This runs last so that empty text hides the text and both spacers, whatever the icon and
		// progress steps set above.
		if (TextUtils.isEmpty(text)) {
			textView.setVisibility(GONE);
			buttonSpacerLeft.setVisibility(GONE);
			buttonSpacerRight.setVisibility(GONE);
		}

		invalidate();
		// Both are needed because the background, colors and height may all have changed.
		requestLayout();
	}
}
