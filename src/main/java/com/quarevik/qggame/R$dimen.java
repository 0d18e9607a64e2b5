/*
 * Maps dimension resource names to int identifiers; banner_height holds the lowest value,
 * 2131099648, although it is declared third, and the rest follow in declaration order.
 */
package com.quarevik.qggame;

/*
 * Wrapper class for accessing dimen resources.
 */
public final class R$dimen {
	public static final int activity_horizontal_margin = 2131099649;
	public static final int activity_vertical_margin = 2131099650;
	public static final int banner_height = 2131099648;
	public static final int edit_text = 2131099651;
	public static final int mini_text = 2131099652;
	public static final int sub_title_text = 2131099653;
	public static final int title_text = 2131099654;
	public static final int title_text2 = 2131099655;
}
