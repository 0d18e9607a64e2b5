/*
 * Holds two token strings and the user name.
 */
package com.quarevik.qggame.bizmodel.model;

public class LoginInfo {

    public String token;
    public String wxToken;
    public String userName;
}
