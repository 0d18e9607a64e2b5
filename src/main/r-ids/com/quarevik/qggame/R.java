package com.quarevik.qggame;

/**
 * Wrapper class for accessing resources.
 */
public final class R {

}
