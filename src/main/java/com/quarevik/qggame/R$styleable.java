package com.quarevik.qggame;

/**
 * Each int[] lists attribute ids in ascending order, and each offset constant is an index into its
 * own array. obtainStyledAttributes returns a TypedArray in the same order, so reading
 * GenericDraweeView_fadeDuration reads index 0, which holds 2130771968, R$attr.fadeDuration.
 * Adding, removing or reordering an id shifts every offset after it.
 */
public final class R$styleable {
	/** Attributes that can be used with a GenericDraweeView.
	@see #GenericDraweeView_actualImageScaleType
	@see #GenericDraweeView_backgroundImage
	@see #GenericDraweeView_fadeDuration
	@see #GenericDraweeView_failureImage
	@see #GenericDraweeView_failureImageScaleType
	@see #GenericDraweeView_overlayImage
	@see #GenericDraweeView_placeholderImage
	@see #GenericDraweeView_placeholderImageScaleType
	@see #GenericDraweeView_pressedStateOverlayImage
	@see #GenericDraweeView_progressBarAutoRotateInterval
	@see #GenericDraweeView_progressBarImage
	@see #GenericDraweeView_progressBarImageScaleType
	@see #GenericDraweeView_retryImage
	@see #GenericDraweeView_retryImageScaleType
	@see #GenericDraweeView_roundAsCircle
	@see #GenericDraweeView_roundBottomLeft
	@see #GenericDraweeView_roundBottomRight
	@see #GenericDraweeView_roundTopLeft
	@see #GenericDraweeView_roundTopRight
	@see #GenericDraweeView_roundWithOverlayColor
	@see #GenericDraweeView_roundedCornerRadius
	@see #GenericDraweeView_roundingBorderColor
	@see #GenericDraweeView_roundingBorderPadding
	@see #GenericDraweeView_roundingBorderWidth
	@see #GenericDraweeView_viewAspectRatio
	 */
	public static final int[] GenericDraweeView = { 2130771968, 2130771969, 2130771970, 2130771971, 2130771972,
			2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981,
			2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990,
			2130771991, 2130771992 };
	/**
	  <p>This symbol is the offset where the {@link com.quarevik.qggame.R$attr#actualImageScaleType}
	  attribute's value can be found in the {@link #GenericDraweeView} array.
	  @attr name com.quarevik.qggame:actualImageScaleType
	*/
	public static final int GenericDraweeView_actualImageScaleType = 11;
	/**
	  <p>This symbol is the offset where the {@link com.quarevik.qggame.R$attr#backgroundImage}
	  attribute's value can be found in the {@link #GenericDraweeView} array.
	  @attr name com.quarevik.qggame:backgroundImage
	*/
	public static final int GenericDraweeView_backgroundImage = 12;
	/**
	  <p>This symbol is the offset where the {@link com.quarevik.qggame.R$attr#fadeDuration}
	  attribute's value can be found in the {@link #GenericDraweeView} array.
	  @attr name com.quarevik.qggame:fadeDuration
	*/
	public static final int GenericDraweeView_fadeDuration = 0;
	/**
	  <p>This symbol is the offset where the {@link com.quarevik.qggame.R$attr#failureImage}
	  attribute's value can be found in the {@link #GenericDraweeView} array.
	  @attr name com.quarevik.qggame:failureImage
	*/
	public static final int GenericDraweeView_failureImage = 6;
	/**
	  <p>This symbol is the offset where the {@link com.quarevik.qggame.R$attr#failureImageScaleType}
	  attribute's value can be found in the {@link #GenericDraweeView} array.
	  @attr name com.quarevik.qggame:failureImageScaleType
	*/
	public static final int GenericDraweeView_failureImageScaleType = 7;
	/**
	  <p>This symbol is the offset where the {@link com.quarevik.qggame.R$attr#overlayImage}
	  attribute's value can be found in the {@link #GenericDraweeView} array.
	  @attr name com.quarevik.qggame:overlayImage
	*/
	public static final int GenericDraweeView_overlayImage = 13;
	/**
	  <p>This symbol is the offset where the {@link com.quarevik.qggame.R$attr#placeholderImage}
	  attribute's value can be found in the {@link #GenericDraweeView} array.
	  @attr name com.quarevik.qggame:placeholderImage
	*/
	public static final int GenericDraweeView_placeholderImage = 2;
	/**
	  <p>This symbol is the offset where the {@link com.quarevik.qggame.R$attr#placeholderImageScaleType}
	  attribute's value can be found in the {@link #GenericDraweeView} array.
	  @attr name com.quarevik.qggame:placeholderImageScaleType
	*/
	public static final int GenericDraweeView_placeholderImageScaleType = 3;
	/**
	  <p>This symbol is the offset where the {@link com.quarevik.qggame.R$attr#pressedStateOverlayImage}
	  attribute's value can be found in the {@link #GenericDraweeView} array.
	  @attr name com.quarevik.qggame:pressedStateOverlayImage
	*/
	public static final int GenericDraweeView_pressedStateOverlayImage = 14;
	/**
	  <p>This symbol is the offset where the {@link com.quarevik.qggame.R$attr#progressBarAutoRotateInterval}
	  attribute's value can be found in the {@link #GenericDraweeView} array.
	  @attr name com.quarevik.qggame:progressBarAutoRotateInterval
	*/
	public static final int GenericDraweeView_progressBarAutoRotateInterval = 10;
	/**
	  <p>This symbol is the offset where the {@link com.quarevik.qggame.R$attr#progressBarImage}
	  attribute's value can be found in the {@link #GenericDraweeView} array.
	  @attr name com.quarevik.qggame:progressBarImage
	*/
	public static final int GenericDraweeView_progressBarImage = 8;
	/**
	  <p>This symbol is the offset where the {@link com.quarevik.qggame.R$attr#progressBarImageScaleType}
	  attribute's value can be found in the {@link #GenericDraweeView} array.
	  @attr name com.quarevik.qggame:progressBarImageScaleType
	*/
	public static final int GenericDraweeView_progressBarImageScaleType = 9;
	/**
	  <p>This symbol is the offset where the {@link com.quarevik.qggame.R$attr#retryImage}
	  attribute's value can be found in the {@link #GenericDraweeView} array.
	  @attr name com.quarevik.qggame:retryImage
	*/
	public static final int GenericDraweeView_retryImage = 4;
	/**
	  <p>This symbol is the offset where the {@link com.quarevik.qggame.R$attr#retryImageScaleType}
	  attribute's value can be found in the {@link #GenericDraweeView} array.
	  @attr name com.quarevik.qggame:retryImageScaleType
	*/
	public static final int GenericDraweeView_retryImageScaleType = 5;
	/**
	  <p>This symbol is the offset where the {@link com.quarevik.qggame.R$attr#roundAsCircle}
	  attribute's value can be found in the {@link #GenericDraweeView} array.
	  @attr name com.quarevik.qggame:roundAsCircle
	*/
	public static final int GenericDraweeView_roundAsCircle = 15;
	/**
	  <p>This symbol is the offset where the {@link com.quarevik.qggame.R$attr#roundBottomLeft}
	  attribute's value can be found in the {@link #GenericDraweeView} array.
	  @attr name com.quarevik.qggame:roundBottomLeft
	*/
	public static final int GenericDraweeView_roundBottomLeft = 20;
	/**
	  <p>This symbol is the offset where the {@link com.quarevik.qggame.R$attr#roundBottomRight}
	  attribute's value can be found in the {@link #GenericDraweeView} array.
	  @attr name com.quarevik.qggame:roundBottomRight
	*/
	public static final int GenericDraweeView_roundBottomRight = 19;
	/**
	  <p>This symbol is the offset where the {@link com.quarevik.qggame.R$attr#roundTopLeft}
	  attribute's value can be found in the {@link #GenericDraweeView} array.
	  @attr name com.quarevik.qggame:roundTopLeft
	*/
	public static final int GenericDraweeView_roundTopLeft = 17;
	/**
	  <p>This symbol is the offset where the {@link com.quarevik.qggame.R$attr#roundTopRight}
	  attribute's value can be found in the {@link #GenericDraweeView} array.
	  @attr name com.quarevik.qggame:roundTopRight
	*/
	public static final int GenericDraweeView_roundTopRight = 18;
	/**
	  <p>This symbol is the offset where the {@link com.quarevik.qggame.R$attr#roundWithOverlayColor}
	  attribute's value can be found in the {@link #GenericDraweeView} array.
	  @attr name com.quarevik.qggame:roundWithOverlayColor
	*/
	public static final int GenericDraweeView_roundWithOverlayColor = 21;
	/**
	  <p>This symbol is the offset where the {@link com.quarevik.qggame.R$attr#roundedCornerRadius}
	  attribute's value can be found in the {@link #GenericDraweeView} array.
	  @attr name com.quarevik.qggame:roundedCornerRadius
	*/
	public static final int GenericDraweeView_roundedCornerRadius = 16;
	/**
	  <p>This symbol is the offset where the {@link com.quarevik.qggame.R$attr#roundingBorderColor}
	  attribute's value can be found in the {@link #GenericDraweeView} array.
	  @attr name com.quarevik.qggame:roundingBorderColor
	*/
	public static final int GenericDraweeView_roundingBorderColor = 23;
	/**
	  <p>This symbol is the offset where the {@link com.quarevik.qggame.R$attr#roundingBorderPadding}
	  attribute's value can be found in the {@link #GenericDraweeView} array.
	  @attr name com.quarevik.qggame:roundingBorderPadding
	*/
	public static final int GenericDraweeView_roundingBorderPadding = 24;
	/**
	  <p>This symbol is the offset where the {@link com.quarevik.qggame.R$attr#roundingBorderWidth}
	  attribute's value can be found in the {@link #GenericDraweeView} array.
	  @attr name com.quarevik.qggame:roundingBorderWidth
	*/
	public static final int GenericDraweeView_roundingBorderWidth = 22;
	/**
	  <p>This symbol is the offset where the {@link com.quarevik.qggame.R$attr#viewAspectRatio}
	  attribute's value can be found in the {@link #GenericDraweeView} array.
	  @attr name com.quarevik.qggame:viewAspectRatio
	*/
	public static final int GenericDraweeView_viewAspectRatio = 1;
	/** Attributes that can be used with a GifTextureView.
	@see #GifTextureView_gifSource
	@see #GifTextureView_isOpaque
	 */
	public static final int[] GifTextureView = { 2130771993, 2130771994 };
	/**
	  <p>This symbol is the offset where the {@link com.quarevik.qggame.R$attr#gifSource}
	  attribute's value can be found in the {@link #GifTextureView} array.
	  @attr name com.quarevik.qggame:gifSource
	*/
	public static final int GifTextureView_gifSource = 0;
	/**
	  <p>This symbol is the offset where the {@link com.quarevik.qggame.R$attr#isOpaque}
	  attribute's value can be found in the {@link #GifTextureView} array.
	  @attr name com.quarevik.qggame:isOpaque
	*/
	public static final int GifTextureView_isOpaque = 1;
	/** Attributes that can be used with a GifView.
	@see #GifView_freezesAnimation
	 */
	public static final int[] GifView = { 2130771995 };
	/**
	  <p>This symbol is the offset where the {@link com.quarevik.qggame.R$attr#freezesAnimation}
	  attribute's value can be found in the {@link #GifView} array.
	  @attr name com.quarevik.qggame:freezesAnimation
	*/
	public static final int GifView_freezesAnimation = 0;
	/** Attributes that can be used with a HorizontalListView.
	@see #HorizontalListView_android_divider
	@see #HorizontalListView_android_fadingEdgeLength
	@see #HorizontalListView_android_requiresFadingEdge
	@see #HorizontalListView_dividerWidth
	 */
	public static final int[] HorizontalListView = { 16842976, 16843049, 16843685, 2130771996 };
	/**
	  <p>This symbol is the offset where the {@link android.R.attr#divider}
	  attribute's value can be found in the {@link #HorizontalListView} array.
	  @attr name android:divider
	*/
	public static final int HorizontalListView_android_divider = 1;
	/**
	  <p>This symbol is the offset where the {@link android.R.attr#fadingEdgeLength}
	  attribute's value can be found in the {@link #HorizontalListView} array.
	  @attr name android:fadingEdgeLength
	*/
	public static final int HorizontalListView_android_fadingEdgeLength = 0;
	/**
	  <p>This symbol is the offset where the {@link android.R.attr#requiresFadingEdge}
	  attribute's value can be found in the {@link #HorizontalListView} array.
	  @attr name android:requiresFadingEdge
	*/
	public static final int HorizontalListView_android_requiresFadingEdge = 2;
	/**
	  <p>This symbol is the offset where the {@link com.quarevik.qggame.R$attr#dividerWidth}
	  attribute's value can be found in the {@link #HorizontalListView} array.
	  @attr name com.quarevik.qggame:dividerWidth
	*/
	public static final int HorizontalListView_dividerWidth = 3;
	/** Attributes that can be used with a StickyListHeadersListView.
	@see #StickyListHeadersListView_android_cacheColorHint
	@see #StickyListHeadersListView_android_choiceMode
	@see #StickyListHeadersListView_android_clipToPadding
	@see #StickyListHeadersListView_android_divider
	@see #StickyListHeadersListView_android_dividerHeight
	@see #StickyListHeadersListView_android_drawSelectorOnTop
	@see #StickyListHeadersListView_android_fadingEdgeLength
	@see #StickyListHeadersListView_android_fastScrollAlwaysVisible
	@see #StickyListHeadersListView_android_fastScrollEnabled
	@see #StickyListHeadersListView_android_listSelector
	@see #StickyListHeadersListView_android_overScrollMode
	@see #StickyListHeadersListView_android_padding
	@see #StickyListHeadersListView_android_paddingBottom
	@see #StickyListHeadersListView_android_paddingLeft
	@see #StickyListHeadersListView_android_paddingRight
	@see #StickyListHeadersListView_android_paddingTop
	@see #StickyListHeadersListView_android_requiresFadingEdge
	@see #StickyListHeadersListView_android_scrollbarStyle
	@see #StickyListHeadersListView_android_scrollbars
	@see #StickyListHeadersListView_android_scrollingCache
	@see #StickyListHeadersListView_android_transcriptMode
	@see #StickyListHeadersListView_hasStickyHeaders
	@see #StickyListHeadersListView_isDrawingListUnderStickyHeader
	 */
	public static final int[] StickyListHeadersListView = { 16842879, 16842965, 16842966, 16842967, 16842968, 16842969,
			16842974, 16842976, 16842987, 16843003, 16843004, 16843006, 16843008, 16843009, 16843049, 16843050,
			16843051, 16843302, 16843457, 16843573, 16843685, 2130771997, 2130771998 };
	/**
	  <p>This symbol is the offset where the {@link android.R.attr#cacheColorHint}
	  attribute's value can be found in the {@link #StickyListHeadersListView} array.
	  @attr name android:cacheColorHint
	*/
	public static final int StickyListHeadersListView_android_cacheColorHint = 13;
	/**
	  <p>This symbol is the offset where the {@link android.R.attr#choiceMode}
	  attribute's value can be found in the {@link #StickyListHeadersListView} array.
	  @attr name android:choiceMode
	*/
	public static final int StickyListHeadersListView_android_choiceMode = 16;
	/**
	  <p>This symbol is the offset where the {@link android.R.attr#clipToPadding}
	  attribute's value can be found in the {@link #StickyListHeadersListView} array.
	  @attr name android:clipToPadding
	*/
	public static final int StickyListHeadersListView_android_clipToPadding = 8;
	/**
	  <p>This symbol is the offset where the {@link android.R.attr#divider}
	  attribute's value can be found in the {@link #StickyListHeadersListView} array.
	  @attr name android:divider
	*/
	public static final int StickyListHeadersListView_android_divider = 14;
	/**
	  <p>This symbol is the offset where the {@link android.R.attr#dividerHeight}
	  attribute's value can be found in the {@link #StickyListHeadersListView} array.
	  @attr name android:dividerHeight
	*/
	public static final int StickyListHeadersListView_android_dividerHeight = 15;
	/**
	  <p>This symbol is the offset where the {@link android.R.attr#drawSelectorOnTop}
	  attribute's value can be found in the {@link #StickyListHeadersListView} array.
	  @attr name android:drawSelectorOnTop
	*/
	public static final int StickyListHeadersListView_android_drawSelectorOnTop = 10;
	/**
	  <p>This symbol is the offset where the {@link android.R.attr#fadingEdgeLength}
	  attribute's value can be found in the {@link #StickyListHeadersListView} array.
	  @attr name android:fadingEdgeLength
	*/
	public static final int StickyListHeadersListView_android_fadingEdgeLength = 7;
	/**
	  <p>This symbol is the offset where the {@link android.R.attr#fastScrollAlwaysVisible}
	  attribute's value can be found in the {@link #StickyListHeadersListView} array.
	  @attr name android:fastScrollAlwaysVisible
	*/
	public static final int StickyListHeadersListView_android_fastScrollAlwaysVisible = 19;
	/**
	  <p>This symbol is the offset where the {@link android.R.attr#fastScrollEnabled}
	  attribute's value can be found in the {@link #StickyListHeadersListView} array.
	  @attr name android:fastScrollEnabled
	*/
	public static final int StickyListHeadersListView_android_fastScrollEnabled = 17;
	/**
	  <p>This symbol is the offset where the {@link android.R.attr#listSelector}
	  attribute's value can be found in the {@link #StickyListHeadersListView} array.
	  @attr name android:listSelector
	*/
	public static final int StickyListHeadersListView_android_listSelector = 9;
	/**
	  <p>This symbol is the offset where the {@link android.R.attr#overScrollMode}
	  attribute's value can be found in the {@link #StickyListHeadersListView} array.
	  @attr name android:overScrollMode
	*/
	public static final int StickyListHeadersListView_android_overScrollMode = 18;
	/**
	  <p>This symbol is the offset where the {@link android.R.attr#padding}
	  attribute's value can be found in the {@link #StickyListHeadersListView} array.
	  @attr name android:padding
	*/
	public static final int StickyListHeadersListView_android_padding = 1;
	/**
	  <p>This symbol is the offset where the {@link android.R.attr#paddingBottom}
	  attribute's value can be found in the {@link #StickyListHeadersListView} array.
	  @attr name android:paddingBottom
	*/
	public static final int StickyListHeadersListView_android_paddingBottom = 5;
	/**
	  <p>This symbol is the offset where the {@link android.R.attr#paddingLeft}
	  attribute's value can be found in the {@link #StickyListHeadersListView} array.
	  @attr name android:paddingLeft
	*/
	public static final int StickyListHeadersListView_android_paddingLeft = 2;
	/**
	  <p>This symbol is the offset where the {@link android.R.attr#paddingRight}
	  attribute's value can be found in the {@link #StickyListHeadersListView} array.
	  @attr name android:paddingRight
	*/
	public static final int StickyListHeadersListView_android_paddingRight = 4;
	/**
	  <p>This symbol is the offset where the {@link android.R.attr#paddingTop}
	  attribute's value can be found in the {@link #StickyListHeadersListView} array.
	  @attr name android:paddingTop
	*/
	public static final int StickyListHeadersListView_android_paddingTop = 3;
	/**
	  <p>This symbol is the offset where the {@link android.R.attr#requiresFadingEdge}
	  attribute's value can be found in the {@link #StickyListHeadersListView} array.
	  @attr name android:requiresFadingEdge
	*/
	public static final int StickyListHeadersListView_android_requiresFadingEdge = 20;
	/**
	  <p>This symbol is the offset where the {@link android.R.attr#scrollbarStyle}
	  attribute's value can be found in the {@link #StickyListHeadersListView} array.
	  @attr name android:scrollbarStyle
	*/
	public static final int StickyListHeadersListView_android_scrollbarStyle = 0;
	/**
	  <p>This symbol is the offset where the {@link android.R.attr#scrollbars}
	  attribute's value can be found in the {@link #StickyListHeadersListView} array.
	  @attr name android:scrollbars
	*/
	public static final int StickyListHeadersListView_android_scrollbars = 6;
	/**
	  <p>This symbol is the offset where the {@link android.R.attr#scrollingCache}
	  attribute's value can be found in the {@link #StickyListHeadersListView} array.
	  @attr name android:scrollingCache
	*/
	public static final int StickyListHeadersListView_android_scrollingCache = 11;
	/**
	  <p>This symbol is the offset where the {@link android.R.attr#transcriptMode}
	  attribute's value can be found in the {@link #StickyListHeadersListView} array.
	  @attr name android:transcriptMode
	*/
	public static final int StickyListHeadersListView_android_transcriptMode = 12;
	/**
	  <p>This symbol is the offset where the {@link com.quarevik.qggame.R$attr#hasStickyHeaders}
	  attribute's value can be found in the {@link #StickyListHeadersListView} array.
	  @attr name com.quarevik.qggame:hasStickyHeaders
	*/
	public static final int StickyListHeadersListView_hasStickyHeaders = 21;
	/**
	  <p>This symbol is the offset where the {@link com.quarevik.qggame.R$attr#isDrawingListUnderStickyHeader}
	  attribute's value can be found in the {@link #StickyListHeadersListView} array.
	  @attr name com.quarevik.qggame:isDrawingListUnderStickyHeader
	*/
	public static final int StickyListHeadersListView_isDrawingListUnderStickyHeader = 22;
	/** Attributes that can be used with a SwipyRefreshLayout.
	@see #SwipyRefreshLayout_srl_direction
	 */
	public static final int[] SwipyRefreshLayout = { 2130771999 };
	/**
	  <p>This symbol is the offset where the {@link com.quarevik.qggame.R$attr#srl_direction}
	  attribute's value can be found in the {@link #SwipyRefreshLayout} array.
	  @attr name com.quarevik.qggame:srl_direction
	*/
	public static final int SwipyRefreshLayout_srl_direction = 0;
}
