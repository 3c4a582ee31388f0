/*
 * The two constants a colour pick chooses between.
 */
package com.codemybrainsout.kafka.utility;

/**
 * What a picked colour is applied to.
 */
public enum TargetType {
    TEXT, BACKGROUND
}
