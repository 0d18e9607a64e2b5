/*
 * Mutable pair of a text string and a boolean flag, both public.
 */
package com.quarevik.qggame.bizmodel.event;

public class FlaggedText {
    public String text;
    public boolean flag;
}
