/*
 * An empty type with no fields or behaviour of its own.
 */
package com.solvero.jiyuan.tourism.bean;

public class NewsBean {
}
