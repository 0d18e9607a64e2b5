package com.quarevik.qggame;

/*
 * Wrapper class for accessing anim resources.
 */
public final class R$anim {
	/**
	 * Type byte 0x05: slide_in_right is 2131034112 = 0x7F050000, entry 0, and slide_out_right is
	 * entry 1.
	 */
	public static final int slide_in_right = 2131034112;
	public static final int slide_out_right = 2131034113;
}
