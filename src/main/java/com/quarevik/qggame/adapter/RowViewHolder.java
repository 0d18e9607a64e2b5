/*
 * Empty base type that BaseInflaterAdapter stores in each row's tag.
 */
package com.quarevik.qggame.adapter;

public class RowViewHolder {
}
