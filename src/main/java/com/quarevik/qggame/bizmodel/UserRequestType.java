/*
 * Tags that UserModel requests carry, grouped by flow: token and login, registration, binding,
 * password reset and bank binding.
 */
package com.quarevik.qggame.bizmodel;

enum UserRequestType {
    CHECK_TOKEN,
    GET_NEW_USER_INFO,
    LOGIN,

    GET_PHONE_VER_CODE,
    REGISTER_PHONE,

    QUERY_BIND,

    GET_RESET_VER_CODE,
    CHECK_RESET_VER_CODE,
    RESET_PWD,

    BIND_PHONE,

    QUERY_BIND_BANK,
    BIND_BANK,
}
