/*
 * Mutable static ints shared across the whole process.
 */
package com.ixsara.fake_iphone_theme_launcher;

// Per-network ad blacklist flags.
public class constants {
public static int blacklist_inner=0;
/**
 * These default to zero, matching blacklist_inner.
 */
public static int blacklist_mad;
public static int blacklist_inmobi;
public static int blacklist_lead;
}
