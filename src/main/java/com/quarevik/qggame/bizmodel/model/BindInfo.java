/*
 * Holds a user's bound mobile number and email address as strings.
 */
package com.quarevik.qggame.bizmodel.model;

public class BindInfo {
    public String mobile;
    public String email;
}
