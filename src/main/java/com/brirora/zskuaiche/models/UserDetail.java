package com.brirora.zskuaiche.models;

/**
 * 司机和货主资料的父类
 */
public class UserDetail {
}
