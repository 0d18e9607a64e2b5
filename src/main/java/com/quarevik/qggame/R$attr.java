/*
 * Holds the integer identifiers of custom view attributes, one static final int each, which
 * R$styleable reuses by value inside its per-view int arrays. Fields are declared alphabetically,
 * but their values run from 2130771968 to 2130771999 in another order, so a value cannot be read
 * off a field's position.
 */
package com.quarevik.qggame;

/*
 * Wrapper class for accessing attr resources.
 */
public final class R$attr {
	public static final int actualImageScaleType = 2130771979;
	public static final int backgroundImage = 2130771980;
	public static final int dividerWidth = 2130771996;
	/**
	 * fadeDuration holds the lowest value, 2130771968, and is element 0 of
	 * R$styleable.GenericDraweeView, so GenericDraweeView_fadeDuration is 0; the values up to
	 * 2130771992 fill that array in order.
	 */
	public static final int fadeDuration = 2130771968;
	public static final int failureImage = 2130771974;
	public static final int failureImageScaleType = 2130771975;
	public static final int freezesAnimation = 2130771995;
	/**
	 * gifSource and isOpaque, 2130771993 and 2130771994, are the two elements of
	 * R$styleable.GifTextureView.
	 */
	public static final int gifSource = 2130771993;
	public static final int hasStickyHeaders = 2130771997;
	public static final int isDrawingListUnderStickyHeader = 2130771998;
	public static final int isOpaque = 2130771994;
	public static final int overlayImage = 2130771981;
	public static final int placeholderImage = 2130771970;
	public static final int placeholderImageScaleType = 2130771971;
	public static final int pressedStateOverlayImage = 2130771982;
	public static final int progressBarAutoRotateInterval = 2130771978;
	public static final int progressBarImage = 2130771976;
	public static final int progressBarImageScaleType = 2130771977;
	public static final int retryImage = 2130771972;
	public static final int retryImageScaleType = 2130771973;
	public static final int roundAsCircle = 2130771983;
	public static final int roundBottomLeft = 2130771988;
	public static final int roundBottomRight = 2130771987;
	public static final int roundTopLeft = 2130771985;
	public static final int roundTopRight = 2130771986;
	public static final int roundWithOverlayColor = 2130771989;
	public static final int roundedCornerRadius = 2130771984;
	public static final int roundingBorderColor = 2130771991;
	public static final int roundingBorderPadding = 2130771992;
	public static final int roundingBorderWidth = 2130771990;
	public static final int srl_direction = 2130771999;
	public static final int viewAspectRatio = 2130771969;
}
