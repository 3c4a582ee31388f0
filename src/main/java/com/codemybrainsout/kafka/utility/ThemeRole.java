/*
 * Seven constants, held in the type field of FontItem.
 */
package com.codemybrainsout.kafka.utility;

/**
 * How an option list draws an item.
 */
public enum ThemeRole {
    Primary, Secondary, Background, Font, Color, Canvas, Divider
}
