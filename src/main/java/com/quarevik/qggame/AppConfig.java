package com.quarevik.qggame;

/**
 * App-wide switches. debugMode is the money switch from the server (SplashActivity sets it):
 * false hides the money and recharge parts.
 */
public class AppConfig {
    public static boolean debugMode = false;
}
