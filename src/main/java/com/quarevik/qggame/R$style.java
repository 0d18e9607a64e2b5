/*
 * Maps five style and theme names to int identifiers running consecutively from 2131296256,
 * AppBaseTheme, to 2131296260, mydialog.
 */
package com.quarevik.qggame;

/*
 * Wrapper class for accessing style resources.
 */
public final class R$style {
	public static final int AppBaseTheme = 2131296256;
	public static final int AppTheme = 2131296257;
	public static final int BlankTheme = 2131296258;
	public static final int loading_dialog = 2131296259;
	public static final int mydialog = 2131296260;
}
